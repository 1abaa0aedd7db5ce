/*
 * Shows the tax on a profit-sharing payment. The amount comes in the "SalarioBruto" extra,
 * Impostos.calculaIrrfPlr gives the tax, and the net is the amount minus that tax. There is no
 * chart and there are no dependants; everything is computed and shown once in onCreate, after the
 * views are bound.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Result screen for the income tax on a PLR (profit sharing) payment, by the PLR table.
 */
public class ResultadoContasIrPlr extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlValorPlr;

    private AppCompatTextView vlPlr;
    private AppCompatTextView irSobrePlr;
    private AppCompatTextView totalLiquido;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo IR PLR!");

        Intent intent = getIntent();
        // The PLR amount travels under the same key the salary screens use.
        vlValorPlr = (String) intent.getSerializableExtra("SalarioBruto");

        setContentView(R.layout.resultadocontasirplr);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double valor = Double.valueOf(vlValorPlr.trim());
        Double ValorIr = Impostos.calculaIrrfPlr(valor);

        vlPlr.setText(dcf.format(valor));
        irSobrePlr.setText(dcf.format(ValorIr));
        // The net is derived inline and not kept in a field: 10000.00 with a tax t shows 10000.00
        // − t.
        totalLiquido.setText(dcf.format(valor - ValorIr));
    }

    /**
     * Binds the three result fields of resultadocontasirplr. Call it only after setContentView.
     */
    public void vinculaVariaveisForm() {
        vlPlr = findViewById(R.id.vlPlr);
        irSobrePlr = findViewById(R.id.irSobrePlr);
        totalLiquido = findViewById(R.id.totalLiquido);
    }
}
