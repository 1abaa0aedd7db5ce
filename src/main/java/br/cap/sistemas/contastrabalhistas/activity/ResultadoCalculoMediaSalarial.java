package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoCalculoMediaSalarial extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
