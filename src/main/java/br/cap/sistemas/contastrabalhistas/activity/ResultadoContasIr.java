/*
 * Computes the monthly income tax on a salary from the gross amount and the number of dependants
 * sent by the form, and shows each step. The dependants' deduction is the count times
 * Impostos.getIrpfDependente. The INSS is computed first because calculaIrrf takes it as an
 * argument, and the net pay subtracts both withholdings. Views are bound after setContentView and
 * filled once in onCreate. The pie chart receives three slices, INSS, IRRF and net, which add back
 * up to the gross salary.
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
 * Result screen for the income tax (IRRF) on a salary: INSS, the dependants' deduction, IRRF and
 * the net pay, with a pie chart when the form's "gráficos" box was ticked.
 */
public class ResultadoContasIr extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioBruto;
    private String vlDependentes;
    private Boolean cbGraphicos;
    /**
     * Stays 0 unless the dependants extra is non-empty. It is both what the screen shows and what
     * scales the deduction.
     */
    private int NumDependentes = 0;

    private AppCompatTextView vlSalario;
    private AppCompatTextView Dependentes;
    private AppCompatTextView vlDeducaoDependentes;
    private AppCompatTextView inssSobreSalario;
    private AppCompatTextView irSobreSalario;
    private AppCompatTextView totalLiquido;
    private CardView cwGrapicos;
    private PieChart mChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo IR!");

        Intent intent = getIntent();
        vlSalarioBruto = (String) intent.getSerializableExtra("SalarioBruto");
        // Read as a String like the salary, and parsed only after the empty check below.
        vlDependentes = (String) intent.getSerializableExtra("DeduzDependentes");
        cbGraphicos = intent.getBooleanExtra("cbGraficos", false);

        setContentView(R.layout.resultadocontasir);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double salario = Double.valueOf(vlSalarioBruto.trim());
        // The form sends "" when no dependant (or 0) was typed.
        if (!vlDependentes.isEmpty()) NumDependentes = Integer.valueOf(vlDependentes);
        // The per-dependant amount times the count: 2 dependants give twice
        // Impostos.getIrpfDependente(), and 0 dependants give 0.0.
        Double deducao = NumDependentes * Impostos.getIrpfDependente();
        Double ValorInss = Impostos.calculaInss(salario);
        // The INSS computed just above goes in with the deduction. The fourth argument is fixed at
        // 0.0 on this screen.
        Double ValorIrrf = Impostos.calculaIrrf(salario, ValorInss, deducao, 0.0);
        // Both withholdings come off the gross, so the three chart slices add back up to the
        // salary.
        Double ValorLiquido = salario - ValorInss - ValorIrrf;

        vlSalario.setText(dcf.format(salario));
        // Shows the parsed count, so an empty field displays 0.
        Dependentes.setText(String.valueOf(NumDependentes));
        vlDeducaoDependentes.setText(dcf.format(deducao));
        inssSobreSalario.setText(dcf.format(ValorInss));
        irSobreSalario.setText(dcf.format(ValorIrrf));
        totalLiquido.setText(dcf.format(ValorLiquido));

        mostraGrafico(cbGraphicos, cwGrapicos, mChart, "Cálculo IR",
                new PieEntry(ValorInss.floatValue(), "Inss"),
                new PieEntry(ValorIrrf.floatValue(), "Irpf"),
                new PieEntry(ValorLiquido.floatValue(), "Liquido"));
    }

    /**
     * Binds the six result fields, the chart card and the chart from resultadocontasir. Call it
     * only after setContentView.
     */
    public void vinculaVariaveisForm() {
        vlSalario = findViewById(R.id.vlSalario);
        Dependentes = findViewById(R.id.Dependentes);
        vlDeducaoDependentes = findViewById(R.id.vlDeducaoDependentes);
        inssSobreSalario = findViewById(R.id.inssSobreSalario);
        irSobreSalario = findViewById(R.id.irSobreSalario);
        totalLiquido = findViewById(R.id.totalLiquido);
        cwGrapicos = findViewById(R.id.cwGraphicos);
        mChart = findViewById(R.id.chart1);
    }
}
