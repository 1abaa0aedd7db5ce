/*
 * Takes the gross salary and a month count as string extras, derives the monthly deposit, the
 * balance, the fine and the total, and writes them into views that vinculaVariaveisForm binds
 * after setContentView. Everything happens in one pass in onCreate, and no state is kept beyond
 * the bound views.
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
 * Result screen for the FGTS balance: 8% of the salary deposited each month, the balance for the
 * months informed, the 40% fine and the total, as RescisaoCalculo's FGTS table computes them.
 */
public class ResultadoCalculoSaldoFGTS extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioBruto;
    private String NumeroMeses;

    private AppCompatTextView vlSalarioBase;
    private AppCompatTextView vlNumeroMeses;
    private AppCompatTextView vlValorFGTSMes;
    private AppCompatTextView vlSaldoFGTS;
    private AppCompatTextView vlValorFGTSMulta;
    private AppCompatTextView vlValorFGTSTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Saldo FGTS!");

        Intent intent = getIntent();
        // Both values arrive as strings: the salary is parsed as a double, the months as an int,
        // so a count such as "10.5" makes Integer.valueOf throw NumberFormatException.
        vlSalarioBruto = (String) intent.getSerializableExtra("vlSalarioBruto");
        NumeroMeses = (String) intent.getSerializableExtra("NumeroMeses");

        setContentView(R.layout.resultadocalculosaldofgts);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double salario = Double.valueOf(vlSalarioBruto.trim());
        int meses = Integer.valueOf(NumeroMeses.trim());

        // 8% of the salary a month, plus a 40% fine on the balance: 3000.00 for 10 months gives
        // 240.00 a month, 2400.00, a 960.00 fine and 3360.00 in all.
        Double valorfgtsmes = salario * 8 / 100;
        // The balance is the monthly deposit times the months, with nothing added for interest or
        // correction.
        Double valorfgtstotal = valorfgtsmes * meses;
        Double valormulta = valorfgtstotal * 0.40;

        vlSalarioBase.setText(dcf.format(salario));
        // The month count is shown as a plain integer, without the money format.
        vlNumeroMeses.setText(String.valueOf(meses));
        vlValorFGTSMes.setText(dcf.format(valorfgtsmes));
        vlSaldoFGTS.setText(dcf.format(valorfgtstotal));
        vlValorFGTSMulta.setText(dcf.format(valormulta));
        // The total is only computed for display and is not stored in any field.
        vlValorFGTSTotal.setText(dcf.format(valorfgtstotal + valormulta));
    }

    /**
     * Binds the six result views; it must run after setContentView.
     */
    public void vinculaVariaveisForm() {
        vlSalarioBase = (AppCompatTextView) findViewById(R.id.vlSalarioBase);
        vlNumeroMeses = (AppCompatTextView) findViewById(R.id.vlNumeroMeses);
        vlValorFGTSMes = (AppCompatTextView) findViewById(R.id.vlValorFGTSMes);
        vlSaldoFGTS = (AppCompatTextView) findViewById(R.id.vlSaldoFGTS);
        vlValorFGTSMulta = (AppCompatTextView) findViewById(R.id.vlValorFGTSMulta);
        vlValorFGTSTotal = (AppCompatTextView) findViewById(R.id.vlValorFGTSTotal);
    }
}
