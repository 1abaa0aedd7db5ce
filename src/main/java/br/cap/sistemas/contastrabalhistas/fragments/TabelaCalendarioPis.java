/*
 * Shows the PIS payment calendar as rows read straight from a string-array resource, with
 * TabelaBase splitting each row into cells on ";".
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;

import java.util.Arrays;
import java.util.List;

/**
 * PIS/abono salarial payment calendar.
 */
public class TabelaCalendarioPis extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_calendario_pis;
    }

    protected List<String> linhas() {
        return Arrays.asList(getResources().getStringArray(R.array.tabela_calendario_pis));
    }
}
