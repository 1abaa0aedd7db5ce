package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaFinanceiraSalarioMinimo extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
