package br.cap.sistemas.contastrabalhistas.fragments;

// TEMPORARY SCAFFOLD
public class RescisaoParte1 extends br.cap.sistemas.contastrabalhistas.FragmentBase {
}
