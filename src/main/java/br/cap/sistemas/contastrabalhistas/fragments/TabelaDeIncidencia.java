package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;

import java.util.Arrays;
import java.util.List;

/**
 * Whether INSS, FGTS and IRRF apply to each payroll item.
 */
public class TabelaDeIncidencia extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_de_incidencia;
    }

    protected List<String> linhas() {
        return Arrays.asList(getResources().getStringArray(R.array.tabela_incidencia));
    }
}
