package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaInsalubridade extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
