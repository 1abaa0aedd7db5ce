/*
 * Reads the gross salary and the chart flag from the starting Intent, computes the INSS
 * contribution and the net pay, and shows both with two decimals below a banner ad. Everything
 * runs once in onCreate, in a fixed order: the layout is set, then the views are bound, then the
 * values are parsed, computed and written. The pie chart gets two slices, INSS and net, which add
 * back up to the gross salary, and mostraGrafico is handed cbGraphicos together with the card and
 * the chart.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Result screen for the INSS on a salary: its band, the contribution and the net pay, with a pie
 * chart when the form's "gráficos" box was ticked.
 */
public class ResultadoContasInss extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioBruto;
    private Boolean cbGraphicos;

    private AppCompatTextView vlSalario;
    private AppCompatTextView faixaInss;
    private AppCompatTextView inssSobreSalario;
    private AppCompatTextView totalLiquido;
    private CardView cwGrapicos;
    private PieChart mChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo INSS!");

        Intent intent = getIntent();
        // The salary arrives as a String extra and is parsed only later, so this key must match
        // the one the sending form puts.
        vlSalarioBruto = (String) intent.getSerializableExtra("SalarioBruto");
        cbGraphicos = intent.getBooleanExtra("cbGraficos", false);

        // Must come before every findViewById here and in vinculaVariaveisForm, which would
        // otherwise get null.
        setContentView(R.layout.resultadocontasinss);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        // Groups thousands and forces two decimals, with the default locale's symbols: 1234.5
        // shows as 1,234.50 with English symbols and 1.234,50 with Brazilian ones.
        DecimalFormat dcf = new DecimalFormat(",##0.00");

        // trim drops spaces around the text, but the text must already use a dot as its decimal
        // separator for Double.valueOf.
        Double salario = Double.valueOf(vlSalarioBruto.trim());
        Double ValorInss = Impostos.calculaInss(salario);
        // Only the contribution comes off here. No income tax is taken, unlike on the IR screen.
        Double ValorLiquido = salario - ValorInss;

        vlSalario.setText(dcf.format(salario));
        faixaInss.setText(Impostos.faixasInssString(salario));
        inssSobreSalario.setText(dcf.format(ValorInss));
        totalLiquido.setText(dcf.format(ValorLiquido));

        // floatValue narrows the amounts only for the chart library. The text fields above keep
        // the double values.
        mostraGrafico(cbGraphicos, cwGrapicos, mChart, "Cálculo INSS",
                new PieEntry(ValorInss.floatValue(), "Inss"),
                new PieEntry(ValorLiquido.floatValue(), "Liquido"));
    }

    /**
     * Binds the four result fields, the chart card and the chart from resultadocontasinss, so it
     * is valid only after setContentView.
     */
    public void vinculaVariaveisForm() {
        vlSalario = findViewById(R.id.vlSalario);
        faixaInss = findViewById(R.id.faixaInss);
        inssSobreSalario = findViewById(R.id.inssSobreSalario);
        totalLiquido = findViewById(R.id.totalLiquido);
        cwGrapicos = findViewById(R.id.cwGraphicos);
        mChart = findViewById(R.id.chart1);
    }
}
