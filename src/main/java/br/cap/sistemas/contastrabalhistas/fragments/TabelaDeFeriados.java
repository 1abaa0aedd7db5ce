package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class TabelaDeFeriados extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
