package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoCalculoSeguroDesemprego extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
