/*
 * Works out the alimony on a prorated salary and what remains for the worker. The gross salary is
 * first scaled to the days worked on a 30-day month. That prorated amount, the percentage, the
 * dependants count and the additional amount then go to Impostos.RetornaPensao. Its ItemsPensao
 * result supplies the pension, INSS, IRRF and net shown on screen. All five inputs arrive as
 * String extras and are parsed in onCreate after the views are bound.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;
import br.cap.sistemas.contastrabalhistas.classes.ItemsPensao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Result screen for the alimony (pensão alimentícia) on the salary of the days worked: the
 * pension with its additional amount, INSS, IRRF and the net pay.
 */
public class ResultadoContasPensao extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioBruto;
    private String DiasTrabalhados;
    private String vlValorAdPensao;
    private String vlpercentual;
    private String vlnumdependentes;
    /**
     * The value kept when the dependants extra is empty.
     */
    private int NumDependentes = 0;

    private AppCompatTextView vlSalario;
    private AppCompatTextView diasTrabalhados;
    private AppCompatTextView vlSalarioDias;
    private AppCompatTextView PercentualPensao;
    private AppCompatTextView Dependentes;
    private AppCompatTextView vlAdicionalPensao;
    private AppCompatTextView valorpensao;
    private AppCompatTextView inssSobreSalario;
    private AppCompatTextView irSobreSalario;
    private AppCompatTextView totalLiquido;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Pensao!");

        Intent intent = getIntent();
        vlSalarioBruto = (String) intent.getSerializableExtra("SalarioBruto");
        DiasTrabalhados = (String) intent.getSerializableExtra("DiasTrabalhados");
        vlValorAdPensao = (String) intent.getSerializableExtra("vlValorAdPensao");
        vlpercentual = (String) intent.getSerializableExtra("PercentualPensao");
        // Each value is a String extra, and the keys must match the ones the sending form puts.
        vlnumdependentes = (String) intent.getSerializableExtra("NumDependentes");

        setContentView(R.layout.resultadocontaspensao);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double salario = Double.valueOf(vlSalarioBruto.trim());
        // Prorated as ResultadoContasSalarioLiquido does: the daily rate divides by a 30-day month.
        int numDay = 30;
        // Daily rate times days: 3000.00 with 15 days gives 3000.00 / 30 * 15 = 1500.00. The
        // division runs in double because salario is a Double, so cents are kept.
        Double SalarioDias = salario / numDay * Integer.valueOf(DiasTrabalhados.trim());
        // The percentage is sent as typed, so it may hold a decimal comma.
        Double percentual = Double.valueOf(vlpercentual.trim().replace(",", "."));
        // Unlike the percentage, this amount is parsed without a comma replacement, so it must
        // already use a dot.
        Double ValorAdPensao = Double.valueOf(vlValorAdPensao.trim());
        // An empty field leaves NumDependentes at 0.
        if (!vlnumdependentes.isEmpty()) NumDependentes = Integer.valueOf(vlnumdependentes);

        // The prorated salary, not the full one, is what goes in as the base.
        ItemsPensao ItensPensao = Impostos.RetornaPensao(SalarioDias, percentual, NumDependentes, ValorAdPensao);

        vlSalario.setText(dcf.format(salario));
        // Shows the days exactly as sent, without the trim applied when they were parsed.
        diasTrabalhados.setText(DiasTrabalhados);
        vlSalarioDias.setText(dcf.format(SalarioDias));
        // The percentage goes through the money format too, so 30 shows as 30.00, or 30,00 with
        // Brazilian symbols.
        PercentualPensao.setText(dcf.format(percentual));
        Dependentes.setText(String.valueOf(NumDependentes));
        vlAdicionalPensao.setText(dcf.format(ValorAdPensao));
        valorpensao.setText(dcf.format(ItensPensao.getPensao()));
        inssSobreSalario.setText(dcf.format(ItensPensao.getInss()));
        irSobreSalario.setText(dcf.format(ItensPensao.getIr()));
        totalLiquido.setText(dcf.format(ItensPensao.getLiquido()));
    }

    /**
     * Binds the ten result fields of resultadocontaspensao. Call it only after setContentView.
     */
    public void vinculaVariaveisForm() {
        vlSalario = findViewById(R.id.vlSalario);
        diasTrabalhados = findViewById(R.id.diasTrabalhados);
        vlSalarioDias = findViewById(R.id.vlSalarioDias);
        PercentualPensao = findViewById(R.id.PercentualPensao);
        Dependentes = findViewById(R.id.Dependentes);
        vlAdicionalPensao = findViewById(R.id.vlAdicionalPensao);
        valorpensao = findViewById(R.id.valorpensao);
        inssSobreSalario = findViewById(R.id.inssSobreSalario);
        irSobreSalario = findViewById(R.id.irSobreSalario);
        totalLiquido = findViewById(R.id.totalLiquido);
    }
}
