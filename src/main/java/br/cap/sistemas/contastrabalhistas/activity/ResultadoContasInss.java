package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoContasInss extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
