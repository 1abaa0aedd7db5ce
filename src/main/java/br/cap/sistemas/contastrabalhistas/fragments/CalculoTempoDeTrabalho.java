/*
 * Lets the user pick a start and an end date and opens ResultadoCalculoTempoDeTrabalho with both
 * as dd/MM/yyyy text. onCreateView binds the widgets, then setCurrentDateOnView fills both labels
 * and the stored day, month and year groups with one year ago and today, and then the listeners
 * are wired. Each date button opens a DatePickerFragment seeded from its stored date; the matching
 * listener, ondate1 or ondate2, stores the picked date and rewrites its label. The continue button
 * reads the labels, not the stored numbers, so the label text is what reaches the next screen.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoTempoDeTrabalho;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalculoTempoDeTrabalho extends FragmentBase {

    /**
     * Start-date parts; the fields ending in 2 hold the end date. Months are zero-based as in
     * Calendar and DatePicker, so March is 2.
     */
    private int t_day;
    private int t_day2;
    private int t_month;
    private int t_month2;
    private int t_year;
    private int t_year2;

    private AppCompatTextView tvDataInicial;
    private AppCompatTextView tvDataFinal;

    private AppCompatButton btnContinuar;
    private AppCompatButton btnDataInicial;
    private AppCompatButton btnDataFinal;

    private final String TAG = this.getClass().getName();

    /**
     * These ids only select which stored date and which listener showDatePicker uses; any other
     * value makes it do nothing.
     */
    static final int DATE_DIALOG1_ID = 998;
    static final int DATE_DIALOG2_ID = 999;

    /**
     * Both are set in setCurrentDateOnView and read only there.
     */
    private Calendar cal;
    private DateFormat df;

    private AdView adView;

    private AdRequest adRequest;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: adicionaReferencia must come before setCurrentDateOnView, which writes to the
     * labels, and before addListenerOnButton, which sets listeners on the buttons.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.calculotempodetrabalho, container, false);
        Log.w(TAG, "Iniciando Modulo CalculoDoTempoDeTrabalho!");

        adView = (AdView) v.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("21BCC8E326CA17DB7336FAF00692451F").build();
        adView.loadAd(adRequest);

        adicionaReferencia(v);
        setCurrentDateOnView();
        addListenerOnButton();
        return v;
    }

    public void addListenerOnButton() {
        btnDataInicial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(DATE_DIALOG1_ID);
            }
        });

        btnDataFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(DATE_DIALOG2_ID);
            }
        });

        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are sent as the labels show them, for example "05/03/2024", in
                // whatever order the user set them.
                String dtinicio = String.valueOf(tvDataInicial.getText());
                String dtfinal = String.valueOf(tvDataFinal.getText());
                Intent intent = new Intent(getActivity(), ResultadoCalculoTempoDeTrabalho.class);
                intent.putExtra("datainicial", dtinicio);
                intent.putExtra("datafinal", dtfinal);
                startActivity(intent);
            }
        });
    }

    private void adicionaReferencia(View v) {
        tvDataInicial = (AppCompatTextView) v.findViewById(R.id.tvDataInicial);
        tvDataFinal = (AppCompatTextView) v.findViewById(R.id.tvDataFinal);

        btnContinuar = (AppCompatButton) v.findViewById(R.id.btnContinua);
        btnDataInicial = (AppCompatButton) v.findViewById(R.id.btnDataInicial);
        btnDataFinal = (AppCompatButton) v.findViewById(R.id.btnDataFinal);
    }

    /**
     * The stored date for the chosen side goes under the keys year, month and day, month
     * zero-based, and that side's listener becomes the callback, so reopening a picker starts on
     * the last date picked for it.
     */
    private void showDatePicker(int id) {
        DatePickerFragment date = new DatePickerFragment();
        Bundle args = new Bundle();
        switch (id) {
            case DATE_DIALOG1_ID:
                args.putInt("year", t_year);
                args.putInt("month", t_month);
                args.putInt("day", t_day);

                date.setArguments(args);
                date.setCallBack(ondate1);
                date.show(getFragmentManager(), "Data");
                break;
            case DATE_DIALOG2_ID:
                args.putInt("year", t_year2);
                args.putInt("month", t_month2);
                args.putInt("day", t_day2);

                date.setArguments(args);
                date.setCallBack(ondate2);
                date.show(getFragmentManager(), "Data");
                break;
        }
    }

    DatePickerDialog.OnDateSetListener ondate1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The stored parts are updated first, so the next showDatePicker for the start date
            // opens on this choice.
            t_year = year;
            t_month = monthOfYear;
            t_day = dayOfMonth;

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");

            Date selectedDate = new Date();

            try {
                // The zero-based month is raised by one for the text: day 5, month 2, year 2024
                // gives "5-3-2024", which parses and is shown as "05/03/2024". If parsing fails,
                // selectedDate keeps its initial value, the current time, and today's date is
                // shown.
                selectedDate = sdf.parse(String.valueOf(t_day) + "-"
                        + String.valueOf(t_month + 1) + "-"
                        + String.valueOf(t_year));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvDataInicial.setText(sdf2.format(selectedDate));
        }
    };

    DatePickerDialog.OnDateSetListener ondate2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            t_year2 = year;
            t_month2 = monthOfYear;
            t_day2 = dayOfMonth;

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");

            Date selectedDate = new Date();

            try {
                // Same round trip as in ondate1, writing the end-date parts and label instead.
                selectedDate = sdf.parse(String.valueOf(t_day2) + "-"
                        + String.valueOf(t_month2 + 1) + "-"
                        + String.valueOf(t_year2));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvDataFinal.setText(sdf2.format(selectedDate));
        }
    };

    /**
     * Writes to both labels, so it must run after adicionaReferencia has bound them.
     */
    public void setCurrentDateOnView() {

        df = new SimpleDateFormat("dd/MM/yyyy");
        cal = Calendar.getInstance();

        // Defaults are one year ago for the start and today for the end. Each t_ group is read
        // right after cal is set, before cal changes again.
        cal.add(Calendar.YEAR, -1);
        tvDataInicial.setText(df.format(cal.getTime()));

        t_year = cal.get(Calendar.YEAR);
        t_month = cal.get(Calendar.MONTH);
        t_day = cal.get(Calendar.DAY_OF_MONTH);

        // Today is read again: adding the year back would land on the 28th after a leap day.
        cal = Calendar.getInstance();
        tvDataFinal.setText(df.format(cal.getTime()));

        t_year2 = cal.get(Calendar.YEAR);
        t_month2 = cal.get(Calendar.MONTH);
        t_day2 = cal.get(Calendar.DAY_OF_MONTH);
    }
}
