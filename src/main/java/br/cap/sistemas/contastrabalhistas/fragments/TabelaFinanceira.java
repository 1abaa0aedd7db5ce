/*
 * Builds one table with two sections, INSS and then IRRF, from the figures Impostos exposes, so
 * the screen shows the values the calculations use. Each section opens with a header string, and
 * each row's cells are joined with ";" for TabelaBase to split.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import java.util.ArrayList;
import java.util.List;

/**
 * INSS and IRRF tables, with the figures Impostos calculates with.
 */
public class TabelaFinanceira extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabelas;
    }

    protected List<String> linhas() {
        List<String> linhas = new ArrayList<>();
        linhas.add(getString(R.string.tabela_inss_cabecalho));
        // INSS rows have two cells, a label and a rate, while the IRRF rows below have three:
        // label, rate and deduction.
        linhas.add(getString(R.string.tabela_ate, df.format(Impostos.getInssFaixa1())) + ";" + df.format(Impostos.getInssPerc1()) + "%");
        // Each middle row takes the previous band's upper limit as its lower one, so four limits
        // give one "up to" row, three ranged rows and one "above" row.
        linhas.add(getString(R.string.tabela_faixa, df.format(Impostos.getInssFaixa1()), df.format(Impostos.getInssFaixa2()))
                + ";" + df.format(Impostos.getInssPerc2()) + "%");
        linhas.add(getString(R.string.tabela_faixa, df.format(Impostos.getInssFaixa2()), df.format(Impostos.getInssFaixa3()))
                + ";" + df.format(Impostos.getInssPerc3()) + "%");
        linhas.add(getString(R.string.tabela_faixa, df.format(Impostos.getInssFaixa3()), df.format(Impostos.getInssFaixa4()))
                + ";" + df.format(Impostos.getInssPerc4()) + "%");
        // The last INSS row has no rate: its second cell states the ceiling base from getBaseTeto
        // instead.
        linhas.add(getString(R.string.tabela_acima, df.format(Impostos.getInssFaixa4()))
                + ";" + getString(R.string.tabela_inss_teto, df.format(Impostos.getBaseTeto())));

        linhas.add(getString(R.string.tabela_irrf_cabecalho));
        // Rate and deduction entry 0 (perc1, deduz1) belong to the band from faixa 0 to faixa 1,
        // so these arrays give five rows: exempt, three bands, and above faixa 3.
        addTabelaIr(linhas,
                new Double[] {Impostos.getIrpfFaixa0(), Impostos.getIrpfFaixa1(), Impostos.getIrpfFaixa2(), Impostos.getIrpfFaixa3()},
                new Double[] {Impostos.getIrpfPerc1(), Impostos.getIrpfPerc2(), Impostos.getIrpfPerc3(), Impostos.getIrpfPerc4()},
                new Double[] {Impostos.getIrpfDeduz1(), Impostos.getIrpfDeduz2(), Impostos.getIrpfDeduz3(), Impostos.getIrpfDeduz4()});
        linhas.add(getString(R.string.tabela_dependente, df.format(Impostos.getIrpfDependente())));
        return linhas;
    }
}
