/*
 * Reads a field count and up to twelve values (extras "valor1" to "valor12") from the intent,
 * fills one row per counted value, hides the other rows and shows the total and the average. When
 * "calcula" is set, the average also goes through Impostos for INSS and IRRF, and the net pay is
 * the average less both. vinculaVariaveisForm fills the twelve-slot array of row views after
 * setContentView, and the loop relies on slot i holding the view for extra "valor" + (i + 1).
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * Result screen for the salary average: the first "campos" values (3, 6, 9 or 12), their total
 * and average, and with "calcula" also INSS, IRRF and the net pay on the average.
 */
public class ResultadoCalculoMediaSalarial extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String campos;
    private Boolean calcula;

    /**
     * Twelve slots, one per possible row; slot i displays extra "valor" + (i + 1).
     */
    private AppCompatTextView[] vlValores = new AppCompatTextView[12];
    private AppCompatTextView vlTotal;
    private AppCompatTextView vlMediaSalarial;
    private AppCompatTextView inssSobreSalarios;
    private AppCompatTextView irSobreSalarios;
    private AppCompatTextView totalLiquido;
    private LinearLayout lyImpostos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Media Salarial!");

        Intent intent = getIntent();
        // The count arrives as a string and is parsed after trimming; calcula reads as false when
        // the extra is absent.
        campos = (String) intent.getSerializableExtra("campos");
        calcula = intent.getBooleanExtra("calcula", false);

        setContentView(R.layout.resultadocalculomediasalarial);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        // Only the first "campos" values count; the hidden fields of the form may still hold text,
        // so the rows after them are hidden and left out of the sum.
        int cp = Integer.parseInt(campos.trim());
        Double total = 0.0;
        // One pass over all twelve rows either fills a row or hides it: with campos "6", slots 0
        // to 5 get values and the parents of slots 6 to 11 are set to GONE, which removes each
        // whole row, not only the value text.
        for (int i = 0; i < 12; i++) {
            if (i < cp) {
                // Every extra from valor1 to valor(cp) must be present and numeric, since each is
                // cast, trimmed and parsed in turn.
                Double valor = Double.valueOf(((String) intent.getSerializableExtra("valor" + (i + 1))).trim());
                total = total + valor;
                vlValores[i].setText(dcf.format(valor));
            } else {
                ((View) vlValores[i].getParent()).setVisibility(View.GONE);
            }
        }
        // Only counted values enter the average: 1000.00, 2000.00 and 3000.00 with campos "3" give
        // a total of 6000.00 and a media of 2000.00.
        Double media = total / cp;

        vlTotal.setText(dcf.format(total));
        vlMediaSalarial.setText(dcf.format(media));

        if (calcula) {
            // As in ResultadoCalculoAumento: INSS, then IRRF on the average less the INSS.
            Double ValorInss = Impostos.calculaInss(media);
            Double ValorIrrf = Impostos.calculaIrrf(media, ValorInss, 0.0, 0.0);
            inssSobreSalarios.setText(dcf.format(ValorInss));
            irSobreSalarios.setText(dcf.format(ValorIrrf));
            // Net pay deducts only the two taxes from the average.
            totalLiquido.setText(dcf.format(media - ValorInss - ValorIrrf));
            lyImpostos.setVisibility(View.VISIBLE);
        } else {
            lyImpostos.setVisibility(View.GONE);
        }
    }

    /**
     * R.id.vlValor1 to vlValor12 go into slots 0 to 11 in order, which is the order the loop in
     * onCreate relies on.
     */
    public void vinculaVariaveisForm() {
        vlValores[0] = (AppCompatTextView) findViewById(R.id.vlValor1);
        vlValores[1] = (AppCompatTextView) findViewById(R.id.vlValor2);
        vlValores[2] = (AppCompatTextView) findViewById(R.id.vlValor3);
        vlValores[3] = (AppCompatTextView) findViewById(R.id.vlValor4);
        vlValores[4] = (AppCompatTextView) findViewById(R.id.vlValor5);
        vlValores[5] = (AppCompatTextView) findViewById(R.id.vlValor6);
        vlValores[6] = (AppCompatTextView) findViewById(R.id.vlValor7);
        vlValores[7] = (AppCompatTextView) findViewById(R.id.vlValor8);
        vlValores[8] = (AppCompatTextView) findViewById(R.id.vlValor9);
        vlValores[9] = (AppCompatTextView) findViewById(R.id.vlValor10);
        vlValores[10] = (AppCompatTextView) findViewById(R.id.vlValor11);
        vlValores[11] = (AppCompatTextView) findViewById(R.id.vlValor12);
        vlTotal = (AppCompatTextView) findViewById(R.id.vlTotal);
        vlMediaSalarial = (AppCompatTextView) findViewById(R.id.vlMediaSalarial);
        inssSobreSalarios = (AppCompatTextView) findViewById(R.id.inssSobreSalarios);
        irSobreSalarios = (AppCompatTextView) findViewById(R.id.irSobreSalarios);
        totalLiquido = (AppCompatTextView) findViewById(R.id.totalLiquido);
        lyImpostos = (LinearLayout) findViewById(R.id.lyImpostos);
    }
}
