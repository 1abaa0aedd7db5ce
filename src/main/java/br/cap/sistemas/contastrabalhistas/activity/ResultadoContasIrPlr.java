package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoContasIrPlr extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
