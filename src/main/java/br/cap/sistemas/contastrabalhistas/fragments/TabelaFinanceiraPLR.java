package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaFinanceiraPLR extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
