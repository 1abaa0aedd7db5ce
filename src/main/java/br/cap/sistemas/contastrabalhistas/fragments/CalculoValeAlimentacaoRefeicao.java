package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class CalculoValeAlimentacaoRefeicao extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
