package br.cap.sistemas.contastrabalhistas.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Base of the table screens (drawer rows 331 and 333-339): one layout, tabela.xml, with a title and
 * a TableLayout. Each subclass gives only its title and its rows; a row is one string whose cells
 * are separated by ";". The first cell holds the label: its column is the one that wraps.
 */
public abstract class TabelaBase extends FragmentBase {

    private final String TAG = this.getClass().getName();

    // Brazilian symbols whatever the device locale: 1830.29 gives "1.830,29".
    protected final DecimalFormat df = new DecimalFormat(",##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

    private TextView txtTituloTabela;
    private TableLayout tbTabela;

    protected abstract int titulo();

    protected abstract List<String> linhas();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tabela, container, false);
        Log.w(TAG, "Iniciando Modulo Tabela!");

        addRegister(v);
        txtTituloTabela.setText(titulo());

        for (String linha : linhas()) {
            TableRow tableRow = new TableRow(getActivity());
            for (String celula : linha.split(";")) {
                TextView tvCelula = new TextView(getActivity());
                tvCelula.setText(celula);
                tvCelula.setTextColor(0xFF212121);
                tvCelula.setPadding(8, 8, 8, 8);
                tableRow.addView(tvCelula);
            }
            tbTabela.addView(tableRow);
        }
        return v;
    }

    public void addRegister(View v) {
        txtTituloTabela = (TextView) v.findViewById(R.id.txtTituloTabela);
        tbTabela = (TableLayout) v.findViewById(R.id.tbTabela);
    }

    /**
     * Rows of an IR table: exempt up to faixas[0], then one row per band with its rate and
     * deduction. A limit belongs to the band it closes, as in Impostos.
     */
    protected void addTabelaIr(List<String> linhas, Double[] faixas, Double[] percentuais, Double[] deducoes) {
        linhas.add(getString(R.string.tabela_ate, df.format(faixas[0])) + ";" + getString(R.string.tabela_isento) + ";-");
        for (int i = 1; i < faixas.length; i++) {
            linhas.add(getString(R.string.tabela_faixa, df.format(faixas[i - 1]), df.format(faixas[i]))
                    + ";" + df.format(percentuais[i - 1]) + "%;" + df.format(deducoes[i - 1]));
        }
        linhas.add(getString(R.string.tabela_acima, df.format(faixas[faixas.length - 1]))
                + ";" + df.format(percentuais[faixas.length - 1]) + "%;" + df.format(deducoes[faixas.length - 1]));
    }
}
