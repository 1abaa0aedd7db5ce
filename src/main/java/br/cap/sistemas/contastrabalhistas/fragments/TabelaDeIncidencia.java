package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaDeIncidencia extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
