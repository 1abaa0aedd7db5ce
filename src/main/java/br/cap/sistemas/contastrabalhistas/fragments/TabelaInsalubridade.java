/*
 * Turns two resource arrays, grade names and integer percentages, into rows of grade, percentage
 * and the amount that percentage gives on the minimum wage Impostos uses.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import java.util.ArrayList;
import java.util.List;

/**
 * Insalubridade grades (CLT art. 192): a percentage of the minimum wage Impostos calculates with.
 */
public class TabelaInsalubridade extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_insalubridade;
    }

    protected List<String> linhas() {
        String[] graus = getResources().getStringArray(R.array.tabela_insalubridade_graus);
        int[] percentuais = getResources().getIntArray(R.array.tabela_insalubridade_percentuais);

        List<String> linhas = new ArrayList<>();
        linhas.add(getString(R.string.tabela_insalubridade_cabecalho));
        for (int i = 0; i < graus.length; i++) {
            // Both arrays are read at the same index, so percentuais needs at least as many
            // entries as graus. With a wage of 1000,00, a 20% grade shows 200,00.
            linhas.add(graus[i] + ";" + percentuais[i] + "%;" + df.format(Impostos.getSalarioMinimo() * percentuais[i] / 100));
        }
        return linhas;
    }
}
