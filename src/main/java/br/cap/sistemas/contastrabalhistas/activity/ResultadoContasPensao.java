package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoContasPensao extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
