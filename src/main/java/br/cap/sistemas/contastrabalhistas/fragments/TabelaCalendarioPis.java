package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaCalendarioPis extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
