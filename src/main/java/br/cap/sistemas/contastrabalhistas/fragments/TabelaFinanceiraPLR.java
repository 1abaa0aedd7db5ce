/*
 * Shows the IRRF table for PLR: a header row, then the rows addTabelaIr builds from the PLR
 * figures in Impostos.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import java.util.ArrayList;
import java.util.List;

/**
 * IRRF table for PLR, with the figures Impostos calculates with.
 */
public class TabelaFinanceiraPLR extends TabelaBase {

    protected int titulo() {
        return R.string.t_tabela_ir_plr;
    }

    protected List<String> linhas() {
        List<String> linhas = new ArrayList<>();
        linhas.add(getString(R.string.tabela_plr_cabecalho));
        // The layout matches the monthly IRRF table: faixa 0 is the exempt limit, rate and
        // deduction 1 apply between faixa 0 and faixa 1, and rate 4 applies above faixa 3.
        addTabelaIr(linhas,
                new Double[] {Impostos.getIrpfFaixa0plr(), Impostos.getIrpfFaixa1plr(), Impostos.getIrpfFaixa2plr(), Impostos.getIrpfFaixa3plr()},
                new Double[] {Impostos.getIrpfPerc1plr(), Impostos.getIrpfPerc2plr(), Impostos.getIrpfPerc3plr(), Impostos.getIrpfPerc4plr()},
                new Double[] {Impostos.getIrpfDeduz1plr(), Impostos.getIrpfDeduz2plr(), Impostos.getIrpfDeduz3plr(), Impostos.getIrpfDeduz4plr()});
        return linhas;
    }
}
