package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaFinanceiraSalarioMinimoDomesticas extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
