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
 * Result screen for the PIS bonus: the months with a salary, their average pay, whether that
 * average is at most two minimum wages, and the bonus of one twelfth of the minimum wage a month.
 */
public class ResultadoCalculoPIS extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioMinimo;

    private AppCompatTextView vlSalMinimo;
    private AppCompatTextView vlMesesTrabalhados;
    private AppCompatTextView vlMediaSalarial;
    private AppCompatTextView vlValorAbono;
    private AppCompatTextView txtSituacao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo PIS!");

        Intent intent = getIntent();
        vlSalarioMinimo = (String) intent.getSerializableExtra("SalarioMinimo");

        setContentView(R.layout.resultadocalculopis);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double salmin = Double.valueOf(vlSalarioMinimo.trim());

        // Months with a salary above 0 count as worked, and only they enter the average.
        int meses = 0;
        Double total = 0.0;
        for (int i = 1; i <= 12; i++) {
            Double salario = Double.valueOf(((String) intent.getSerializableExtra("Salario" + i)).trim());
            if (salario > 0) {
                meses++;
                total = total + salario;
            }
        }
        // With no month worked there is no average: it shows 0.00 and the bonus is not due.
        Double media = meses > 0 ? total / meses : 0.0;

        // Example: 6 months and a minimum wage of 1039.00 give 1039.00 * 6 / 12 = 519.50.
        Double abono = 0.0;
        if (meses == 0) {
            txtSituacao.setText(R.string.r2_pis_sem_meses);
        } else if (media <= 2 * salmin) {
            abono = salmin * meses / 12;
            txtSituacao.setText(R.string.r2_pis_com_direito);
        } else {
            txtSituacao.setText(R.string.r2_pis_sem_direito);
        }

        vlSalMinimo.setText(dcf.format(salmin));
        vlMesesTrabalhados.setText(String.valueOf(meses));
        vlMediaSalarial.setText(dcf.format(media));
        vlValorAbono.setText(dcf.format(abono));
    }

    public void vinculaVariaveisForm() {
        vlSalMinimo = (AppCompatTextView) findViewById(R.id.vlSalarioMinimo);
        vlMesesTrabalhados = (AppCompatTextView) findViewById(R.id.vlMesesTrabalhados);
        vlMediaSalarial = (AppCompatTextView) findViewById(R.id.vlMediaSalarial);
        vlValorAbono = (AppCompatTextView) findViewById(R.id.vlValorAbono);
        txtSituacao = (AppCompatTextView) findViewById(R.id.txtSituacao);
    }
}
