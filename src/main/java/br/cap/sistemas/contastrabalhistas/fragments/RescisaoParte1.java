/*
 * Collects the data for a termination calculation and starts RescisaoCalculo with it. onCreateView
 * binds the views, presets the three dates (admission a year back, leave and contract end today)
 * and wires the listeners. Each switch or check box shows its block, the motive spinner shows the
 * contract-end date only for positions 5 and 6, and each date button opens a picker that writes
 * back into its label. On Continue, ValidaForm stops at the first missing field; otherwise every
 * value goes out as an extra, with amounts normalized by valor, counts by quantidade, and fields
 * whose switch is off sent as zero.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.RescisaoCalculo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Termination form. It checks its fields as CalculoGeral's panel 6 does, turns the amounts typed
 * with a comma into dot-decimal strings and sends everything RescisaoCalculo reads as extras.
 * The motive is the spinner position: 1 to 7, with the prompt at 0.
 */
public class RescisaoParte1 extends FragmentBase {

    private final String TAG = this.getClass().getName();

    /**
     * Spinner positions, not item texts, carry the codes sent on: the motive position itself, the
     * notice position plus one, and the insalubrity band position.
     */
    private AppCompatSpinner spMotivoRescisao, spMotivoAviso, spFaixaInsalubridade;

    /**
     * Hold the dates as dd/MM/yyyy text. showDatePicker reads them back by fixed character
     * offsets, so the labels double as the form's date state.
     */
    private AppCompatTextView tvDataInicial, tvDataFinal, tvDataFimContrato;

    private AppCompatButton btnContinuar, btnDataInicial, btnDataFinal, btnDataFimContrato;

    private AppCompatEditText vlUltimoSalario, vlPercentualPensao, vlad13FeriasValor, vlTransporteDiario, QtdHorasNoturnas,
            QtdHorasExtras50, QtdHorasExtras80, QtdHorasExtras100, QtdHorasEmAtraso, QtdDiasDeFalta;

    private TextInputLayout ete_ultimosalario, ete_percentualpensao, ete_ad13feriasvalor, ete_valorpassagemdiaria,
            ete_horasnoturnas;

    /**
     * Blocks shown or hidden by the switches and check boxes tied to them in addListenerOnButton.
     */
    private LinearLayout lyDataFimContrato, lyPensao, lyAd13Ferias, lyTransporteDiario, lyAdicionalNoturno,
            lyAdicionalInsalubridade, lyHorasExtras, lyFaltas;

    private SwitchCompat tbFeriasVencidas, tbFGTSCalcula, tbValeTransporte, tbAdicionalNoturno, tbAdicionalInsalubridade,
            tbHorasExtras, tbTemFaltas;

    /**
     * cbPensaoFolha and cbad13Ferias behave like the switches: they show their blocks and decide
     * whether their fields are validated and sent.
     */
    private AppCompatCheckBox cbResNoPrazo, cbPensaoFolha, cbad13Ferias;

    private AdView adView;

    private AdRequest adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rescisaoparte1, container, false);
        Log.w(TAG, "Iniciando Modulo Rescisao Parte 1!");

        adView = (AdView) v.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);

        vinculaVariaveisForm(v);

        // Admissao um ano atras; afastamento e fim de contrato hoje
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        // One Calendar is reused, so order matters: today is formatted for the two end dates
        // first, then moved back a year for the admission date.
        Calendar cal = Calendar.getInstance();
        // Locale.ROOT keeps plain ASCII digits, which showDatePicker later parses with
        // Integer.valueOf.
        tvDataFinal.setText(df.format(cal.getTime()));
        tvDataFimContrato.setText(df.format(cal.getTime()));
        // Calendar.add clamps the day, so on 29 February the admission date becomes 28 February of
        // the year before.
        cal.add(Calendar.YEAR, -1);
        tvDataInicial.setText(df.format(cal.getTime()));

        addListenerOnButton(v);
        return v;
    }

    /**
     * Binds every view of rescisaoparte1. All later methods assume these fields are set, so it
     * must run before addListenerOnButton.
     */
    public void vinculaVariaveisForm(View v) {
        spMotivoRescisao = (AppCompatSpinner) v.findViewById(R.id.spMotivoRescisao);
        spMotivoAviso = (AppCompatSpinner) v.findViewById(R.id.spMotivoAviso);
        spFaixaInsalubridade = (AppCompatSpinner) v.findViewById(R.id.spFaixaInsalubridade);
        tvDataInicial = (AppCompatTextView) v.findViewById(R.id.tvDataInicial);
        tvDataFinal = (AppCompatTextView) v.findViewById(R.id.tvDataFinal);
        tvDataFimContrato = (AppCompatTextView) v.findViewById(R.id.tvDataFimContrato);
        btnContinuar = (AppCompatButton) v.findViewById(R.id.btnContinua);
        btnDataInicial = (AppCompatButton) v.findViewById(R.id.btnDataInicial);
        btnDataFinal = (AppCompatButton) v.findViewById(R.id.btnDataFinal);
        btnDataFimContrato = (AppCompatButton) v.findViewById(R.id.btnDataFimContrato);
        vlUltimoSalario = (AppCompatEditText) v.findViewById(R.id.vlUltimoSalario);
        vlPercentualPensao = (AppCompatEditText) v.findViewById(R.id.vlPercentualPensao);
        vlad13FeriasValor = (AppCompatEditText) v.findViewById(R.id.vlad13FeriasValor);
        vlTransporteDiario = (AppCompatEditText) v.findViewById(R.id.vlTransporteDiario);
        QtdHorasNoturnas = (AppCompatEditText) v.findViewById(R.id.QtdHorasNoturnas);
        QtdHorasExtras50 = (AppCompatEditText) v.findViewById(R.id.QtdHorasExtras50);
        QtdHorasExtras80 = (AppCompatEditText) v.findViewById(R.id.QtdHorasExtras80);
        QtdHorasExtras100 = (AppCompatEditText) v.findViewById(R.id.QtdHorasExtras100);
        QtdHorasEmAtraso = (AppCompatEditText) v.findViewById(R.id.QtdHorasEmAtraso);
        QtdDiasDeFalta = (AppCompatEditText) v.findViewById(R.id.QtdDiasDeFalta);
        ete_ultimosalario = (TextInputLayout) v.findViewById(R.id.ete_ultimosalario);
        ete_percentualpensao = (TextInputLayout) v.findViewById(R.id.ete_percentualpensao);
        ete_ad13feriasvalor = (TextInputLayout) v.findViewById(R.id.ete_ad13feriasvalor);
        ete_valorpassagemdiaria = (TextInputLayout) v.findViewById(R.id.ete_valorpassagemdiaria);
        ete_horasnoturnas = (TextInputLayout) v.findViewById(R.id.ete_horasnoturnas);
        lyDataFimContrato = (LinearLayout) v.findViewById(R.id.lyDataFimContrato);
        lyPensao = (LinearLayout) v.findViewById(R.id.lyPensao);
        lyAd13Ferias = (LinearLayout) v.findViewById(R.id.lyAd13Ferias);
        lyTransporteDiario = (LinearLayout) v.findViewById(R.id.lyTransporteDiario);
        lyAdicionalNoturno = (LinearLayout) v.findViewById(R.id.lyAdicionalNoturno);
        lyAdicionalInsalubridade = (LinearLayout) v.findViewById(R.id.lyAdicionalInsalubridade);
        lyHorasExtras = (LinearLayout) v.findViewById(R.id.lyHorasExtras);
        lyFaltas = (LinearLayout) v.findViewById(R.id.lyFaltas);
        tbFeriasVencidas = (SwitchCompat) v.findViewById(R.id.tbFeriasVencidas);
        tbFGTSCalcula = (SwitchCompat) v.findViewById(R.id.tbFGTSCalcula);
        tbValeTransporte = (SwitchCompat) v.findViewById(R.id.tbValeTransporte);
        tbAdicionalNoturno = (SwitchCompat) v.findViewById(R.id.tbAdicionalNoturno);
        tbAdicionalInsalubridade = (SwitchCompat) v.findViewById(R.id.tbAdicionalInsalubridade);
        tbHorasExtras = (SwitchCompat) v.findViewById(R.id.tbHorasExtras);
        tbTemFaltas = (SwitchCompat) v.findViewById(R.id.tbTemFaltas);
        cbResNoPrazo = (AppCompatCheckBox) v.findViewById(R.id.cbResNoPrazo);
        cbPensaoFolha = (AppCompatCheckBox) v.findViewById(R.id.cbPensaoFolha);
        cbad13Ferias = (AppCompatCheckBox) v.findViewById(R.id.cbad13Ferias);
    }

    /**
     * view is kept as the Snackbar anchor for ValidaForm.
     */
    public void addListenerOnButton(final View view) {
        // Only listeners are attached here. A block's visibility is not set now, so each block
        // follows the layout until its control is first toggled.
        mostraAoLigar(cbPensaoFolha, lyPensao);
        mostraAoLigar(cbad13Ferias, lyAd13Ferias);
        mostraAoLigar(tbValeTransporte, lyTransporteDiario);
        mostraAoLigar(tbAdicionalNoturno, lyAdicionalNoturno);
        mostraAoLigar(tbAdicionalInsalubridade, lyAdicionalInsalubridade);
        mostraAoLigar(tbHorasExtras, lyHorasExtras);
        mostraAoLigar(tbTemFaltas, lyFaltas);

        // A data de fim do contrato so vale para os motivos 5 e 6
        spMotivoRescisao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Any position other than 5 and 6 hides the block, including the prompt at 0. Its
                // date is still sent on Continue whatever the motive.
                lyDataFimContrato.setVisibility(position == 5 || position == 6 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //sem Selecao
            }
        });

        // Each date button edits only its own label, and the picker starts from that label's
        // current text.
        btnDataInicial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(tvDataInicial);
            }
        });
        btnDataFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(tvDataFinal);
            }
        });
        btnDataFimContrato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(tvDataFimContrato);
            }
        });

        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // view, the fragment's root, anchors the Snackbars. Nothing is sent unless every
                // check passes.
                if (ValidaForm(view)) {
                    Intent nextScreen = new Intent(getActivity(), RescisaoCalculo.class);
                    // The raw position goes on, so 1 to 7, since ValidaForm has refused 0.
                    nextScreen.putExtra("idMotivoRescisao", String.valueOf(spMotivoRescisao.getSelectedItemPosition()));
                    nextScreen.putExtra("txtMotivoRescisao", spMotivoRescisao.getSelectedItem().toString());
                    // Unlike the motive, this position is sent plus one, so the first item goes as
                    // "1".
                    nextScreen.putExtra("idMotivoRescisaoAviso", String.valueOf(spMotivoAviso.getSelectedItemPosition() + 1));
                    nextScreen.putExtra("txtMotivoRescisaoAviso", spMotivoAviso.getSelectedItem().toString());
                    // Dates go as the dd/MM/yyyy text of the labels, unparsed.
                    nextScreen.putExtra("DataInicial", tvDataInicial.getText().toString());
                    nextScreen.putExtra("DataFinal", tvDataFinal.getText().toString());
                    nextScreen.putExtra("DataFimContrato", tvDataFimContrato.getText().toString());
                    // Passing true means the salary is always converted. ValidaForm has already
                    // required it.
                    nextScreen.putExtra("vlUltimoSalario", valor(true, vlUltimoSalario));
                    // Switch and box states go as booleans, while every amount and count goes as a
                    // String.
                    nextScreen.putExtra("tbFeriasVencidas", tbFeriasVencidas.isChecked());
                    nextScreen.putExtra("tbFGTSCalcula", tbFGTSCalcula.isChecked());
                    nextScreen.putExtra("ResNoPrazo", cbResNoPrazo.isChecked());
                    nextScreen.putExtra("PensaoFolha", cbPensaoFolha.isChecked());
                    // O percentual vai como digitado, como no painel de ferias do CalculoGeral
                    nextScreen.putExtra("PercentualPensao",
                            cbPensaoFolha.isChecked() ? vlPercentualPensao.getText().toString() : "0.00");
                    nextScreen.putExtra("ad13Ferias", cbad13Ferias.isChecked());
                    // Each amount or count is gated by its own switch or box. When that control is
                    // off, "0.00" or "0" is sent whatever the field holds.
                    nextScreen.putExtra("ad13FeriasValor", valor(cbad13Ferias.isChecked(), vlad13FeriasValor));
                    nextScreen.putExtra("tbValeTransporte", tbValeTransporte.isChecked());
                    nextScreen.putExtra("vlTransporteDiario", valor(tbValeTransporte.isChecked(), vlTransporteDiario));
                    nextScreen.putExtra("tbAdicionalNoturno", tbAdicionalNoturno.isChecked());
                    nextScreen.putExtra("QtdHorasNoturnas", quantidade(tbAdicionalNoturno.isChecked(), QtdHorasNoturnas));
                    // A posicao 1, 2 ou 3 da faixa e o que RescisaoCalculo le (10%, 20% ou 40%)
                    nextScreen.putExtra("tbAdicionalInsalubridade", tbAdicionalInsalubridade.isChecked());
                    // Sends "0" when the switch is off. When it is on, ValidaForm has already
                    // refused position 0.
                    nextScreen.putExtra("tFaixaInsalubridade", tbAdicionalInsalubridade.isChecked()
                            ? String.valueOf(spFaixaInsalubridade.getSelectedItemPosition()) : "0");
                    nextScreen.putExtra("tbHorasExtras", tbHorasExtras.isChecked());
                    // Each hour field falls back to "0" by itself: 10 hours at 50% with the other
                    // two empty sends "10", "0", "0".
                    nextScreen.putExtra("QtdHorasExtras50", quantidade(tbHorasExtras.isChecked(), QtdHorasExtras50));
                    nextScreen.putExtra("QtdHorasExtras80", quantidade(tbHorasExtras.isChecked(), QtdHorasExtras80));
                    nextScreen.putExtra("QtdHorasExtras100", quantidade(tbHorasExtras.isChecked(), QtdHorasExtras100));
                    nextScreen.putExtra("tbTemFaltas", tbTemFaltas.isChecked());
                    nextScreen.putExtra("QtdHorasEmAtraso", quantidade(tbTemFaltas.isChecked(), QtdHorasEmAtraso));
                    nextScreen.putExtra("QtdDiasDeFalta", quantidade(tbTemFaltas.isChecked(), QtdDiasDeFalta));
                    startActivity(nextScreen);
                }
            }
        });
    }

    /**
     * Shows the block while its switch or check box is on.
     */
    private void mostraAoLigar(CompoundButton chave, final View bloco) {
        // Replaces any earlier listener on the same control, so each control drives exactly one
        // block.
        chave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE rather than INVISIBLE, so a hidden block takes no room in the form.
                bloco.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Opens DatePickerFragment preset with the date the label shows and writes the chosen date
     * back as dd/MM/yyyy.
     */
    private void showDatePicker(final AppCompatTextView campo) {
        // Relies on the label being exactly dd/MM/yyyy: characters 0–1 are the day, 3–4 the month,
        // and everything from 6 on the year.
        String data = campo.getText().toString();
        Bundle args = new Bundle();
        args.putInt("year", Integer.valueOf(data.substring(6)));
        // Made 0-based as DatePickerDialog expects, so "03" becomes 2.
        args.putInt("month", Integer.valueOf(data.substring(3, 5)) - 1);
        args.putInt("day", Integer.valueOf(data.substring(0, 2)));
        DatePickerFragment date = new DatePickerFragment();
        date.setArguments(args);
        date.setCallBack(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Turns the 0-based month back to 1-based and zero-pads to the fixed width, so the
                // next opening can parse the label again by the same offsets.
                campo.setText(String.format(Locale.ROOT, "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year));
            }
        });
        // Shown through the manager that holds this fragment, under the tag "Data".
        date.show(getParentFragmentManager(), "Data");
    }

    /**
     * Amount typed with a comma to dot-decimal text, as the other forms convert it: "1500" gives
     * "1500.0" and "1500,5" gives "1500.5". A switch that is off sends "0.00". ValidaForm has
     * refused a lone comma.
     */
    private String valor(boolean ligado, AppCompatEditText campo) {
        // A control that is off short-circuits to the literal "0.00" without reading the field.
        if (!ligado) {
            return "0.00";
        }
        String s_valor = campo.getText().toString();
        // Adding ",00" when there is no comma means the replace below always yields a decimal
        // point: "1500" becomes "1500,00" and then "1500.00".
        if (s_valor.indexOf(",") == -1) {
            s_valor = s_valor + ",00";
        }
        s_valor = s_valor.replace(",", ".");
        try {
            // Reparsing normalizes the text: "1500.00" comes back as "1500.0".
            Double d = Double.parseDouble(s_valor);
            s_valor = String.valueOf(d);
        } catch (NumberFormatException n) {
            Log.d(TAG, n.getMessage());
        }
        return s_valor;
    }

    /**
     * Count as typed; an empty field or a switch that is off sends "0".
     */
    private String quantidade(boolean ligado, AppCompatEditText campo) {
        String s_qtd = campo.getText().toString();
        // The text is returned untrimmed, and a control that is off wins even over a filled field.
        return ligado && !s_qtd.isEmpty() ? s_qtd : "0";
    }

    /**
     * Each error goes either to the field's layout or to a Snackbar on view. Each field that
     * passes has its layout's error cleared.
     */
    private boolean ValidaForm(View view) {
        // Returns false at the first bad field. The salary is always required, every other field
        // only while its switch is on.
        if (vlUltimoSalario.getText().toString().replace(",", "").isEmpty()) {
            ete_ultimosalario.setErrorEnabled(true);
            ete_ultimosalario.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_ultimosalario.setErrorEnabled(false);
        }

        // Position 0 is the spinner's prompt, not a motive.
        if (spMotivoRescisao.getSelectedItemPosition() == 0) {
            Snackbar.make(view, "Para continuar selecione o Motivo da Rescis\u00e3o.", Snackbar.LENGTH_LONG).show();
            return false;
        }

        // These four checks run in order and the first failure stops the rest. Fields after it
        // keep whatever error state they showed before.
        if (!campoPreenchido(cbPensaoFolha, vlPercentualPensao, ete_percentualpensao,
                "Para continuar precisa preencher o campo Percentual")) {
            return false;
        }
        if (!campoPreenchido(cbad13Ferias, vlad13FeriasValor, ete_ad13feriasvalor,
                "Favor Informar o valor do Adiantamento de 13\u00ba/F\u00e9rias")) {
            return false;
        }
        if (!campoPreenchido(tbValeTransporte, vlTransporteDiario, ete_valorpassagemdiaria,
                "Favor Informar o valor de Transporte Diario para C\u00e1lculo")) {
            return false;
        }
        if (!campoPreenchido(tbAdicionalNoturno, QtdHorasNoturnas, ete_horasnoturnas,
                "Favor Informar a Quantidade de Horas Noturnas para C\u00e1lculo")) {
            return false;
        }

        // The band matters only with insalubrity on, and only positions from 1 up pass.
        if (tbAdicionalInsalubridade.isChecked() && spFaixaInsalubridade.getSelectedItemPosition() == 0) {
            Snackbar.make(view, "Para continuar informe a Faixa de Insalubridade.", Snackbar.LENGTH_LONG).show();
            return false;
        }
        // One filled field out of the three is enough: 50% filled with 80% and 100% empty passes.
        if (tbHorasExtras.isChecked() && QtdHorasExtras50.getText().toString().isEmpty()
                && QtdHorasExtras80.getText().toString().isEmpty() && QtdHorasExtras100.getText().toString().isEmpty()) {
            Snackbar.make(view, "Para continuar informe a Quantidade de Horas Extras em algum dos campos",
                    Snackbar.LENGTH_LONG).show();
            return false;
        }
        // Either the late hours or the days absent is enough.
        if (tbTemFaltas.isChecked() && QtdHorasEmAtraso.getText().toString().isEmpty()
                && QtdDiasDeFalta.getText().toString().isEmpty()) {
            Snackbar.make(view, "Para continuar precisa informar a Quantidade de Horas de Atraso ou Numero de Dias de Falta.",
                    Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * False, with the message on the field, when the switch is on and the field is empty (a lone
     * comma counts as empty).
     */
    private boolean campoPreenchido(CompoundButton chave, AppCompatEditText campo, TextInputLayout ete, String mensagem) {
        // With the control off, the field is ignored and its error is cleared, even one left by an
        // earlier attempt.
        if (chave.isChecked() && campo.getText().toString().replace(",", "").isEmpty()) {
            ete.setErrorEnabled(true);
            ete.setError(mensagem);
            return false;
        }
        ete.setErrorEnabled(false);
        return true;
    }
}
