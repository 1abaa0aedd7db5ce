/*
 * Reads the base, the months, the pension options and the advance from the intent, then derives
 * the 13th-salary share. With a pension, INSS, IRRF and the pension come together from
 * Impostos.RetornaPensao; without one, INSS and IRRF come from calculaInss and calculaIrrf. The
 * advance joins the deductions only when tbAd13Ferias is set, and the net pay is the share less
 * every deduction. The pension and advance rows are shown or hidden to match their flags.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;
import br.cap.sistemas.contastrabalhistas.classes.ItemsPensao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Result screen for the 13th salary: the months' share of the base, INSS, IRRF, the pension when
 * asked for, the advance already paid with the vacation, the deductions' total and the net pay.
 */
public class ResultadoContasDecimoTerceiro extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlValorBaseCalculo;
    private String vlMesesTrabalhados;
    private Boolean tbPensao;
    private String vlpercentual;
    private String vlnumdependentes;
    /**
     * Starts at 0 and is changed only when a pension is asked for and the dependants field is not
     * empty.
     */
    private int NumDependentes = 0;
    private Boolean tbAd13Ferias;
    private String vl13adFerias;

    private AppCompatTextView vlValorBase;
    private AppCompatTextView MesesTrabalhados;
    private AppCompatTextView vlDecimoTerceiro;
    private AppCompatTextView inssSobreDecimo;
    private AppCompatTextView irSobreDecimo;
    private AppCompatTextView valorpensao;
    private AppCompatTextView vlad13ferias;
    private AppCompatTextView totalDeDescontos;
    private AppCompatTextView totalLiquido;
    private LinearLayout lyPensao;
    private LinearLayout lyad13Ferias;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Decimo Terceiro!");

        Intent intent = getIntent();
        vlValorBaseCalculo = (String) intent.getSerializableExtra("ValorBaseCalculo");
        vlMesesTrabalhados = (String) intent.getSerializableExtra("MesesTrabalhados");
        tbPensao = intent.getBooleanExtra("tbPensao", false);
        vlpercentual = (String) intent.getSerializableExtra("PercentualPensao");
        vlnumdependentes = (String) intent.getSerializableExtra("NumDependentes");
        tbAd13Ferias = intent.getBooleanExtra("tbAd13Ferias", false);
        // Sent only when tbAd13Ferias is on.
        vl13adFerias = (String) intent.getSerializableExtra("vl13adFerias");

        setContentView(R.layout.resultadocontasdecimoterceiro);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double base = Double.valueOf(vlValorBaseCalculo.trim());
        // The base is divided by 12 before multiplying by the months: a base of 3000.00 with "8"
        // gives 250.00 times 8, which is 2000.00.
        Double Salario13 = base / 12 * Integer.valueOf(vlMesesTrabalhados.trim());
        Double ValorInss;
        Double ValorIrrf;
        // Pension and advance start at 0 so the deductions' sum holds when either option is off.
        Double ValorPensao = 0.0;
        Double ValorAdiantamento = 0.0;

        if (tbPensao) {
            // An empty field leaves NumDependentes at 0.
            if (!vlnumdependentes.isEmpty()) NumDependentes = Integer.valueOf(vlnumdependentes);
            // RetornaPensao returns pension, INSS and IR together in one ItemsPensao, and these
            // replace the separate tax calls used in the else branch.
            ItemsPensao ItensPensao = Impostos.RetornaPensao(Salario13, Double.valueOf(vlpercentual), NumDependentes);
            ValorPensao = ItensPensao.getPensao();
            ValorInss = ItensPensao.getInss();
            ValorIrrf = ItensPensao.getIr();
            lyPensao.setVisibility(View.VISIBLE);
            valorpensao.setText(dcf.format(ValorPensao));
        } else {
            // Without a pension the taxes follow the other screens: INSS first, then IRRF on it
            // with no dependants and no pension.
            ValorInss = Impostos.calculaInss(Salario13);
            ValorIrrf = Impostos.calculaIrrf(Salario13, ValorInss, 0.0, 0.0);
            lyPensao.setVisibility(View.GONE);
        }

        if (tbAd13Ferias) {
            // The advance is parsed only in this branch because the extra is sent only when the
            // flag is on.
            ValorAdiantamento = Double.valueOf(vl13adFerias.trim());
            lyad13Ferias.setVisibility(View.VISIBLE);
            vlad13ferias.setText(dcf.format(ValorAdiantamento));
        } else {
            lyad13Ferias.setVisibility(View.GONE);
        }

        // The advance counts as a deduction since it was already paid: a share of 2000.00 with an
        // advance of 1000.00 leaves at most 1000.00 before the taxes and the pension.
        Double TotalDescontos = ValorInss + ValorIrrf + ValorPensao + ValorAdiantamento;

        vlValorBase.setText(dcf.format(base));
        // The months are shown as the received string, not as the parsed integer.
        MesesTrabalhados.setText(vlMesesTrabalhados);
        vlDecimoTerceiro.setText(dcf.format(Salario13));
        inssSobreDecimo.setText(dcf.format(ValorInss));
        irSobreDecimo.setText(dcf.format(ValorIrrf));
        totalDeDescontos.setText(dcf.format(TotalDescontos));
        totalLiquido.setText(dcf.format(Salario13 - TotalDescontos));
    }

    /**
     * Binds views without casts, relying on the generic findViewById; it must run after
     * setContentView.
     */
    public void vinculaVariaveisForm() {
        vlValorBase = findViewById(R.id.vlValorBase);
        MesesTrabalhados = findViewById(R.id.MesesTrabalhados);
        vlDecimoTerceiro = findViewById(R.id.vlDecimoTerceiro);
        inssSobreDecimo = findViewById(R.id.inssSobreDecimo);
        irSobreDecimo = findViewById(R.id.irSobreDecimo);
        valorpensao = findViewById(R.id.valorpensao);
        vlad13ferias = findViewById(R.id.vlad13ferias);
        totalDeDescontos = findViewById(R.id.totalDeDescontos);
        totalLiquido = findViewById(R.id.totalLiquido);
        lyPensao = findViewById(R.id.lyPensao);
        lyad13Ferias = findViewById(R.id.lyad13Ferias);
    }
}
