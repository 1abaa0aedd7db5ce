/*
 * Derives the domestic worker's minimum pay from the national minimum wage in Impostos: a header
 * row, then the monthly, daily and hourly values.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import java.util.Arrays;
import java.util.List;

/**
 * The domestic worker's minimum pay: the national minimum wage (LC 150/2015), by month, day (÷ 30)
 * and hour (÷ 220).
 */
public class TabelaFinanceiraSalarioMinimoDomesticas extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_salario_minimo_domesticas;
    }

    protected List<String> linhas() {
        // The day and hour values divide the month by 30 and 220, and df formats each result with
        // two decimals. For example, 6.600,00 a month gives 220,00 a day and 30,00 an hour.
        return Arrays.asList(
                getString(R.string.tabela_domesticas_cabecalho),
                getString(R.string.tabela_domesticas_mes, df.format(Impostos.getSalarioMinimo())),
                getString(R.string.tabela_domesticas_dia, df.format(Impostos.getSalarioMinimo() / 30)),
                getString(R.string.tabela_domesticas_hora, df.format(Impostos.getSalarioMinimo() / 220)));
    }
}
