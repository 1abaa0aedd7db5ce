package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaFinanceira extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
