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
 * Result screen for unemployment insurance: the average of the last three salaries, the
 * instalment by the 2020 table (the year of Impostos' figures), never below the minimum wage, and
 * the number of instalments by months worked and by whether the benefit was requested before.
 */
public class ResultadoCalculoSeguroDesemprego extends ActivityBase {

    private final String TAG = this.getClass().getName();

    // Tabela 2020: ate FAIXA1, 80% da media; ate FAIXA2, PARCELA_FAIXA2 mais 50% do que passar
    // de FAIXA1; acima, PARCELA_TETO.
    private static final double FAIXA1 = 1599.61;
    private static final double FAIXA2 = 2666.29;
    private static final double PARCELA_FAIXA2 = 1279.69;
    private static final double PARCELA_TETO = 1813.03;

    private AdView adView;
    private AdRequest adRequest;

    private String vlSalarioUltimo;
    private String vlSalarioPenultimo;
    private String vlSalarioAntipenultimo;
    private String QuantidadeMesesTrabalhados;
    private Boolean tbSeguroDesemprego;

    private AppCompatTextView vlMediaSalarial;
    private AppCompatTextView vlValorParcela;
    private AppCompatTextView vlNumeroParcelas;
    private AppCompatTextView txtSituacao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Seguro Desemprego!");

        Intent intent = getIntent();
        vlSalarioUltimo = (String) intent.getSerializableExtra("SalarioUltimo");
        vlSalarioPenultimo = (String) intent.getSerializableExtra("SalarioPenultimo");
        vlSalarioAntipenultimo = (String) intent.getSerializableExtra("SalarioAntipenultimo");
        QuantidadeMesesTrabalhados = (String) intent.getSerializableExtra("QuantidadeMesesTrabalhados");
        // true when the benefit was requested before: fewer months are then needed.
        tbSeguroDesemprego = intent.getBooleanExtra("SeguroDesemprego", false);

        setContentView(R.layout.resultadocalculosegurodesemprego);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        DecimalFormat dcf = new DecimalFormat(",##0.00");

        Double media = (Double.valueOf(vlSalarioUltimo.trim()) + Double.valueOf(vlSalarioPenultimo.trim())
                + Double.valueOf(vlSalarioAntipenultimo.trim())) / 3;
        int meses = Integer.valueOf(QuantidadeMesesTrabalhados.trim());

        // Example: an average of 2000.00 gives 1279.69 + (2000.00 - 1599.61) / 2 = 1479.89.
        Double parcela;
        if (media <= FAIXA1) {
            parcela = media * 0.8;
        } else if (media <= FAIXA2) {
            parcela = PARCELA_FAIXA2 + (media - FAIXA1) * 0.5;
        } else {
            parcela = PARCELA_TETO;
        }
        if (parcela < Impostos.getSalarioMinimo()) {
            parcela = Impostos.getSalarioMinimo();
        }

        // First request: 12 to 23 months give 4 instalments, 24 or more 5. A later request also
        // gives 3 from 6 to 11 months.
        int parcelas = 0;
        if (meses >= 24) {
            parcelas = 5;
        } else if (meses >= 12) {
            parcelas = 4;
        } else if (meses >= 6 && tbSeguroDesemprego) {
            parcelas = 3;
        }

        vlMediaSalarial.setText(dcf.format(media));
        vlValorParcela.setText(dcf.format(parcela));
        vlNumeroParcelas.setText(String.valueOf(parcelas));
        if (parcelas == 0) {
            txtSituacao.setText(R.string.r2_seguro_sem_direito);
        } else {
            txtSituacao.setText(R.string.r2_seguro_com_direito);
        }
    }

    public void vinculaVariaveisForm() {
        vlMediaSalarial = (AppCompatTextView) findViewById(R.id.vlMediaSalarial);
        vlValorParcela = (AppCompatTextView) findViewById(R.id.vlValorParcela);
        vlNumeroParcelas = (AppCompatTextView) findViewById(R.id.vlNumeroParcelas);
        txtSituacao = (AppCompatTextView) findViewById(R.id.txtSituacao);
    }
}
