/*
 * Parses two dates given as strings in the intent with Joda-Time and splits the span between them
 * into whole years, then whole months, then leftover days. It shows these counts together with the
 * two dates and the total day count. The views come from vinculaVariaveisForm, which runs after
 * setContentView.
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

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;

/**
 * Result screen for the length of service: the whole years, months and days between the two
 * dates (dd/MM/yyyy) and the total number of days.
 */
public class ResultadoCalculoTempoDeTrabalho extends ActivityBase {

    private final String TAG = this.getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    private String vlDataInicial;
    private String vlDataFinal;

    private AppCompatTextView dtInicial;
    private AppCompatTextView dtFinal;
    private AppCompatTextView vlAnos;
    private AppCompatTextView vlMeses;
    private AppCompatTextView vlDias;
    private AppCompatTextView vlTotalDias;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Tempo de Trabalho!");

        Intent intent = getIntent();
        // The dates arrive as strings; parseLocalDate throws IllegalArgumentException on any shape
        // other than dd/MM/yyyy, such as "2021-05-20".
        vlDataInicial = (String) intent.getSerializableExtra("datainicial");
        vlDataFinal = (String) intent.getSerializableExtra("datafinal");

        setContentView(R.layout.resultadocalculotempodetrabalho);

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm();

        // LocalDate carries no time or zone, so the counts do not depend on the device's time
        // zone.
        LocalDate dataInicio = DateTimeFormat.forPattern("dd/MM/yyyy").parseLocalDate(vlDataInicial);
        LocalDate dataFim = DateTimeFormat.forPattern("dd/MM/yyyy").parseLocalDate(vlDataFinal);

        // Whole years first, then whole months after them, then the days left: 15/03/2018 to
        // 20/05/2021 is 3 years, 2 months and 5 days.
        int anos = Years.yearsBetween(dataInicio, dataFim).getYears();
        // Months are counted from the start date moved forward by the whole years, so this value
        // stays below 12.
        int meses = Months.monthsBetween(dataInicio.plusYears(anos), dataFim).getMonths();
        // Days are counted from the start moved by both years and months, so they stay below one
        // month; if the final date is before the initial one, Joda-Time gives negative counts, and
        // they are shown as they are.
        int dias = Days.daysBetween(dataInicio.plusYears(anos).plusMonths(meses), dataFim).getDays();

        // The dates are shown exactly as received, not reformatted from the parsed values.
        dtInicial.setText(vlDataInicial);
        dtFinal.setText(vlDataFinal);
        vlAnos.setText(String.valueOf(anos));
        vlMeses.setText(String.valueOf(meses));
        vlDias.setText(String.valueOf(dias));
        // The total counts days straight from start to end, excluding the end day: 15/03/2018 to
        // 20/05/2021 gives 1096 + 61 + 5 = 1162.
        vlTotalDias.setText(String.valueOf(Days.daysBetween(dataInicio, dataFim).getDays()));
    }

    public void vinculaVariaveisForm() {
        dtInicial = (AppCompatTextView) findViewById(R.id.dtInicial);
        dtFinal = (AppCompatTextView) findViewById(R.id.dtFinal);
        vlAnos = (AppCompatTextView) findViewById(R.id.vlAnos);
        vlMeses = (AppCompatTextView) findViewById(R.id.vlMeses);
        vlDias = (AppCompatTextView) findViewById(R.id.vlDias);
        vlTotalDias = (AppCompatTextView) findViewById(R.id.vlTotalDias);
    }
}
