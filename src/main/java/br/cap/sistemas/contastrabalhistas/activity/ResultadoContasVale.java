package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoContasVale extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
