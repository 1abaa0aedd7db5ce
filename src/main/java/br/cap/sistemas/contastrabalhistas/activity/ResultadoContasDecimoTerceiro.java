package br.cap.sistemas.contastrabalhistas.activity;

// TEMPORARY SCAFFOLD
public class ResultadoContasDecimoTerceiro extends br.cap.sistemas.contastrabalhistas.ActivityBase {
}
