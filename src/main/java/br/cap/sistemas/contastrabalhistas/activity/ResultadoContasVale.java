/*
 * Splits the month's transport cost between worker and employer. The base salary, working days and
 * daily fare come as String extras. The month's fare is days times daily fare, the worker's
 * discount is 6% of the salary capped at that fare, and the employer's share is the difference.
 * Everything is computed once in onCreate after the views are bound. The employer's share is
 * derived while the text is set and can't be negative, since the discount never exceeds the fare.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Result screen for the transport voucher: the month's fare, the worker's share (the smaller of
 * 6% of the salary and the fare, as ResultadoContasSalarioLiquido deducts it) and the employer's.
 */
public class ResultadoContasVale extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioBase;
    private String DiasUteis;
    private String vlValorPassagemDia;

    private AppCompatTextView vlSalario;
    private AppCompatTextView txDiasUteis;
    private AppCompatTextView txValorPassagemDia;
    private AppCompatTextView txValorTotalPassagem;
    private AppCompatTextView vlDescontoSalario;
    private AppCompatTextView vlValorEmpresa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Vale Transporte!");

        Intent intent = getIntent();
        vlSalarioBase = (String) intent.getSerializableExtra("SalarioBase");
        DiasUteis = (String) intent.getSerializableExtra("DiasUteis");
        vlValorPassagemDia = (String) intent.getSerializableExtra("ValorPassagemDia");

        setContentView(R.layout.resultadocontasvale);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double salario = Double.valueOf(vlSalarioBase.trim());
        // The days must be a whole number, trimmed before parsing like the other inputs.
        int dias = Integer.valueOf(DiasUteis.trim());
        Double vltransporte = Double.valueOf(vlValorPassagemDia.trim());

        // The worker pays at most 6% of the salary and the employer the rest: 3000.00 and 22
        // days at 10.00 give a 220.00 fare, 180.00 from the worker and 40.00 from the employer.
        Double tpassagem = dias * vltransporte;
        // Starts as 6% of the salary: 3000.00 gives 180.00.
        Double DescontoDoSalario = (6 * salario) / 100;
        // When the fare is the lower amount, the worker pays all of it and the employer nothing.
        // For example, 10 days at 10.00 give 100.00 against 180.00, so the discount is 100.00 and
        // the employer's share 0.00. A tie takes the same branch with the same result.
        if (tpassagem <= DescontoDoSalario) {
            DescontoDoSalario = tpassagem;
        }

        vlSalario.setText(dcf.format(salario));
        txDiasUteis.setText(String.valueOf(dias));
        txValorPassagemDia.setText(dcf.format(vltransporte));
        txValorTotalPassagem.setText(dcf.format(tpassagem));
        vlDescontoSalario.setText(dcf.format(DescontoDoSalario));
        vlValorEmpresa.setText(dcf.format(tpassagem - DescontoDoSalario));
    }

    /**
     * Binds the six result fields. The salary label is looked up by the id vlSalarioBase.
     */
    public void vinculaVariaveisForm() {
        vlSalario = (AppCompatTextView) findViewById(R.id.vlSalarioBase);
        txDiasUteis = (AppCompatTextView) findViewById(R.id.txDiasUteis);
        txValorPassagemDia = (AppCompatTextView) findViewById(R.id.txValorPassagemDia);
        txValorTotalPassagem = (AppCompatTextView) findViewById(R.id.txValorTotalPassagem);
        vlDescontoSalario = (AppCompatTextView) findViewById(R.id.vlDescontoSalario);
        vlValorEmpresa = (AppCompatTextView) findViewById(R.id.vlValorEmpresa);
    }
}
