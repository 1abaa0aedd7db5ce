/*
 * Lists the national holidays by handing a string-array resource to TabelaBase as its row list, so
 * the resource's order is the table's order.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;

import java.util.Arrays;
import java.util.List;

/**
 * National holidays.
 */
public class TabelaDeFeriados extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_feriados_nacionais;
    }

    protected List<String> linhas() {
        return Arrays.asList(getResources().getStringArray(R.array.tabela_feriados));
    }
}
