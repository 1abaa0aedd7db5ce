package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoCalculoAumento extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
