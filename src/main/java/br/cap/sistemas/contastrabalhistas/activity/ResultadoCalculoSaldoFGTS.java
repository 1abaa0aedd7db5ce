package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoCalculoSaldoFGTS extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
