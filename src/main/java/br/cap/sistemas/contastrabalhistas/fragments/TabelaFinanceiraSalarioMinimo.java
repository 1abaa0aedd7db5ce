/*
 * Lists the minimum wage by year from a string-array resource, then appends one row with the value
 * Impostos uses in its calculations.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * National minimum wage by year, and the one Impostos calculates with.
 */
public class TabelaFinanceiraSalarioMinimo extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_salario_minimo;
    }

    protected List<String> linhas() {
        // The resource is copied into an ArrayList because Arrays.asList returns a fixed-size
        // list, and the add below would throw on it.
        List<String> linhas = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.tabela_salario_minimo)));
        linhas.add(getString(R.string.tabela_salario_minimo_calculos, df.format(Impostos.getSalarioMinimo())));
        return linhas;
    }
}
