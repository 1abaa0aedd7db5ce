package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoCalculoPIS extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
