package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoContasIr extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
