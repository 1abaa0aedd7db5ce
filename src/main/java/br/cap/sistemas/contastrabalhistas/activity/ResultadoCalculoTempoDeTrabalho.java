package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoCalculoTempoDeTrabalho extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
