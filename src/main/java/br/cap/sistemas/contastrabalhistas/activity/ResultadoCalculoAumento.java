/*
 * Reads the salary and the raise percentage as strings from the launching intent, derives the
 * raise and the new salary, and writes them into the views that vinculaVariaveisForm binds.
 * vinculaVariaveisForm has to run after setContentView and before any setText. When taxes are
 * asked for, mostraImpostos fills INSS, IRRF and net pay twice, once for the current salary and
 * once for the new one, using Impostos. The inherited mostraGrafico then draws or hides the
 * two-slice chart.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
 * Result screen for a salary raise: the raise and the new salary and, when the form's "impostos"
 * box was ticked, INSS, IRRF and net pay for the current and the new salary.
 */
public class ResultadoCalculoAumento extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioBase;
    private String vlPercentual;
    private Boolean cbImpostos;
    private Boolean cbGraphicos;

    /**
     * The pattern groups thousands and always keeps two decimals; the separators follow the
     * default locale, so 1234.5 shows as 1.234,50 under a Brazilian locale and as 1,234.50 under
     * an English one.
     */
    private DecimalFormat dcf = new DecimalFormat(",##0.00");

    private AppCompatTextView vlSalarioAtual;
    private AppCompatTextView vlPercentualAumento;
    private AppCompatTextView vlAumento;
    private AppCompatTextView vlNovoSalario;
    private AppCompatTextView inssAtual;
    private AppCompatTextView irAtual;
    private AppCompatTextView liquidoAtual;
    private AppCompatTextView inssNovo;
    private AppCompatTextView irNovo;
    private AppCompatTextView liquidoNovo;
    private LinearLayout lyImpostos;
    private CardView cwGrapicos;
    private PieChart mChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Aumento!");

        Intent intent = getIntent();
        // The form sends these values as strings, hence the casts; Double.valueOf later accepts
        // only a dot as decimal separator and throws NumberFormatException on text such as
        // "1.234,56".
        vlSalarioBase = (String) intent.getSerializableExtra("vlSalarioBase");
        vlPercentual = (String) intent.getSerializableExtra("vlPercentual");
        // A missing boolean extra reads as false, which hides the tax block and the chart.
        cbImpostos = intent.getBooleanExtra("cbImpostos", false);
        cbGraphicos = intent.getBooleanExtra("cbGraficos", false);

        setContentView(R.layout.resultadocalculoaumento);

        // The ad view can only be found after setContentView, since findViewById searches the
        // layout that has been set.
        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        Double salario = Double.valueOf(vlSalarioBase.trim());
        Double percentual = Double.valueOf(vlPercentual.trim());
        // The percentage comes as typed: "10.0" means 10%.
        Double ValorAumento = salario * percentual / 100;
        // Example: 2000.00 at 10 gives ValorAumento 200.00 and NovoSalario 2200.00.
        Double NovoSalario = salario + ValorAumento;

        vlSalarioAtual.setText(dcf.format(salario));
        // The percentage goes through the money format too, so 10 is shown as 10.00.
        vlPercentualAumento.setText(dcf.format(percentual));
        vlAumento.setText(dcf.format(ValorAumento));
        vlNovoSalario.setText(dcf.format(NovoSalario));

        if (cbImpostos) {
            lyImpostos.setVisibility(View.VISIBLE);
            // The current and new salaries go to separate sets of views, so the tax block compares
            // both side by side.
            mostraImpostos(salario, inssAtual, irAtual, liquidoAtual);
            mostraImpostos(NovoSalario, inssNovo, irNovo, liquidoNovo);
        } else {
            lyImpostos.setVisibility(View.GONE);
        }

        // The slices are the current salary and the raise, not the new salary, so 2000.00 and
        // 200.00 show as about 90.9% and 9.1% of the chart.
        mostraGrafico(cbGraphicos, cwGrapicos, mChart, "Cálculo Aumento",
                new PieEntry(salario.floatValue(), "Salário Atual"),
                new PieEntry(ValorAumento.floatValue(), "Aumento"));
    }

    /**
     * INSS, IRRF (no dependants, no pension) and net pay of one salary.
     */
    private void mostraImpostos(Double salario, AppCompatTextView inss, AppCompatTextView ir, AppCompatTextView liquido) {
        Double ValorInss = Impostos.calculaInss(salario);
        // calculaIrrf takes the INSS as its second argument, so INSS has to be computed first.
        Double ValorIrrf = Impostos.calculaIrrf(salario, ValorInss, 0.0, 0.0);
        inss.setText(dcf.format(ValorInss));
        ir.setText(dcf.format(ValorIrrf));
        // Net pay here deducts only the two taxes: a salary less ValorInss less ValorIrrf.
        liquido.setText(dcf.format(salario - ValorInss - ValorIrrf));
    }

    /**
     * Binds every result view by id; called after setContentView, otherwise findViewById returns
     * null and the setText calls in onCreate throw.
     */
    public void vinculaVariaveisForm() {
        vlSalarioAtual = findViewById(R.id.vlSalarioAtual);
        vlPercentualAumento = findViewById(R.id.vlPercentualAumento);
        vlAumento = findViewById(R.id.vlAumento);
        vlNovoSalario = findViewById(R.id.vlNovoSalario);
        inssAtual = findViewById(R.id.inssAtual);
        irAtual = findViewById(R.id.irAtual);
        liquidoAtual = findViewById(R.id.liquidoAtual);
        inssNovo = findViewById(R.id.inssNovo);
        irNovo = findViewById(R.id.irNovo);
        liquidoNovo = findViewById(R.id.liquidoNovo);
        lyImpostos = findViewById(R.id.lyImpostos);
        cwGrapicos = findViewById(R.id.cwGraphicos);
        mChart = findViewById(R.id.chart1);
    }
}
