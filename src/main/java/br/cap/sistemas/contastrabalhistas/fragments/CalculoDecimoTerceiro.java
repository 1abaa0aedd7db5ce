/*
 * Collects a base value, a count of months worked from 1 to 12, an optional pension percentage
 * with a dependents count, and an optional advance value. Once ValidaForm passes, it opens
 * ResultadoContasDecimoTerceiro with these as extras. onCreateView loads a banner ad, then
 * vinculaComponentes finds the views and addListenerOnButton wires two switches and the continue
 * button. The switch listeners show or hide their sections and set pensao and ad13ferias, which
 * decide what ValidaForm checks and what the click handler sends. Money values are turned from
 * comma decimals into Double strings, while the month count, percentage and dependents count go as
 * text.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasDecimoTerceiro;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public class CalculoDecimoTerceiro extends FragmentBase {

    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getName();
    private LinearLayout lyPensaoDados, lyAd13Ferias;
    private TextInputLayout ete_pensao, ete_mesestrabalhados, ete_valorbase, ete_valor13ferias, ete_DeduzDependentes;
    private AppCompatButton btnContinuar;
    private AppCompatEditText vlMesesTrabalhados, vlValorBaseCalculo, vlPercentual, vlDeduzDependentes, vlDecimoTerceiroFerias;
    private SwitchCompat tbPensao, tbAd13Ferias;
    /**
     * Both start false to match switches left off. Only the switch listeners change them, and
     * ValidaForm and the click handler read them to pick which fields are checked and sent.
     */
    private Boolean pensao = false, ad13ferias = false;
    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.calculodecimoterceiro, container, false);

        Log.w(TAG, "Iniciando Modulo CalculoFerias Fragments!");

        adView = (AdView) view.findViewById(R.id.adView);

        // Builds the ad request with a test device id and loads it into the banner before any
        // views are bound.
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);

        // Must run before addListenerOnButton, which dereferences the switches and the button this
        // call assigns.
        vinculaComponentes(view);

        addListenerOnButton();

        return view;
    }

    public void addListenerOnButton() {

        tbPensao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Hiding the section leaves its text in place; with pensao false the percentage is
                // not validated and fixed defaults are sent instead.
                if (isChecked) {

                    // show All Views
                    lyPensaoDados.setVisibility(View.VISIBLE);
                    pensao = true;

                } else {

                    // hide All Views
                    lyPensaoDados.setVisibility(View.GONE);
                    pensao = false;
                }
            }
        });

        tbAd13Ferias.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Hiding leaves the text in place; with ad13ferias false, ValidaForm skips the
                // advance value and no vl13adFerias extra is added at all.
                if (isChecked) {
                    // show All Views
                    lyAd13Ferias.setVisibility(View.VISIBLE);
                    ad13ferias = true;

                } else {
                    // hide All Views
                    lyAd13Ferias.setVisibility(View.GONE);
                    ad13ferias = false;
                }

            }
        });

        btnContinuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ValidaForm()) {

                    String meses, vlbase, vlferias13, vlPerc, vlDeduzDep;
                    // The month count is sent as typed; ValidaForm has parsed it as an int from 1
                    // to 12, so "05" passes and goes unchanged.
                    meses = vlMesesTrabalhados.getText().toString();
                    vlbase = vlValorBaseCalculo.getText().toString();

                    // Same conversion as the base value: "2500" becomes "2500.00" and then
                    // "2500.0"; "2500,5" becomes "2500.5". ValidaForm has refused a lone comma.
                    if (vlbase.indexOf(",") == -1) {
                        vlbase = vlbase + ",00";
                    }
                    vlbase = vlbase.replace(",", ".");

                    // If parsing fails, the error is only logged and the dotted text is sent.
                    try {
                        vlbase = String.valueOf(Double.parseDouble(vlbase));
                    } catch (NumberFormatException nfe) {
                        Log.d(TAG, nfe.getMessage());
                    }

                    if (ad13ferias) {
                        vlferias13 = vlDecimoTerceiroFerias.getText().toString();

                        // The advance value gets the same conversion: "300" becomes "300.00" and
                        // then "300.0".
                        if (vlferias13.indexOf(",") == -1) {
                            vlferias13 = vlferias13 + ",00";
                        }

                        vlferias13 = vlferias13.replace(",", ".");

                        try {
                            vlferias13 = String.valueOf(Double.parseDouble(vlferias13));
                        } catch (NumberFormatException nfe) {
                            Log.d(TAG, nfe.getMessage());
                        }

                    } else {

                        // Never sent, since vl13adFerias is added only when ad13ferias is true;
                        // the empty string just gives the variable a value on every path.
                        vlferias13 = "";

                    }

                    if (pensao) {
                        // The percentage is trimmed as ValidaForm parsed it; it and the dependents
                        // count stay as text rather than being converted like the money values.
                        vlPerc = vlPercentual.getText().toString().trim();
                        vlDeduzDep = vlDeduzDependentes.getText().toString();
                    } else {
                        vlPerc = "";
                        vlDeduzDep = "";
                    }

                    Intent CalculoLiquido = new Intent(getActivity(), ResultadoContasDecimoTerceiro.class);
                    CalculoLiquido.putExtra("ValorBaseCalculo", vlbase);
                    CalculoLiquido.putExtra("MesesTrabalhados", meses);

                    CalculoLiquido.putExtra("tbPensao", pensao);

                    if (pensao) {
                        CalculoLiquido.putExtra("PercentualPensao", vlPerc);
                        CalculoLiquido.putExtra("NumDependentes", vlDeduzDep);
                    } else {
                        // Without the pension, "0.0" and "0" go in place of the empty strings set
                        // above, so the receiver finds both keys either way.
                        CalculoLiquido.putExtra("PercentualPensao", "0.0");
                        CalculoLiquido.putExtra("NumDependentes", "0");
                    }

                    CalculoLiquido.putExtra("tbAd13Ferias", ad13ferias);

                    if (ad13ferias) {
                        CalculoLiquido.putExtra("vl13adFerias", vlferias13);
                    }

                    CalculoDecimoTerceiro.this.startActivity(CalculoLiquido);
                }


            }
        });


    }

    private void vinculaComponentes(View view) {

        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // when the view is created.
        btnContinuar = (AppCompatButton) view.findViewById(R.id.btnContinua);
        lyAd13Ferias = (LinearLayout) view.findViewById(R.id.lyAd13Ferias);
        vlValorBaseCalculo = (AppCompatEditText) view.findViewById(R.id.vlValorBaseCalculo);
        vlDeduzDependentes = (AppCompatEditText) view.findViewById(R.id.vlDeduzDependentes);
        vlPercentual = (AppCompatEditText) view.findViewById(R.id.vlPercentual);
        vlDecimoTerceiroFerias = (AppCompatEditText) view.findViewById(R.id.vlDecimoTerceiroFerias);
        vlMesesTrabalhados = (AppCompatEditText) view.findViewById(R.id.vlMesesTrabalhados);
        tbPensao = (SwitchCompat) view.findViewById(R.id.tbPensao);
        tbAd13Ferias = (SwitchCompat) view.findViewById(R.id.tbAd13Ferias);
        ete_pensao = (TextInputLayout) view.findViewById(R.id.ete_pensao);
        ete_mesestrabalhados = (TextInputLayout) view.findViewById(R.id.ete_mesestrabalhados);
        ete_valorbase = (TextInputLayout) view.findViewById(R.id.ete_valorbase);
        ete_valor13ferias = (TextInputLayout) view.findViewById(R.id.ete_valor13ferias);
        ete_DeduzDependentes = (TextInputLayout) view.findViewById(R.id.ete_DeduzDependentes);
        lyPensaoDados = (LinearLayout) view.findViewById(R.id.lyPensao);

    }

    private boolean ValidaForm() {

        // A lone comma counts as empty, while any text with a digit passes; "1," passes, and the
        // click handler turns it into 1.0.
        if (vlValorBaseCalculo.getText().toString().replace(",", "").isEmpty()) {

            ete_valorbase.setErrorEnabled(true);
            ete_valorbase.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else {
            ete_valorbase.setErrorEnabled(false);
        }

        // Only a blank field gets this message; other text that is not an int falls to the range
        // check below.
        if (vlMesesTrabalhados.getText().toString().isEmpty()) {

            ete_mesestrabalhados.setErrorEnabled(true);
            ete_mesestrabalhados.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else {
            ete_mesestrabalhados.setErrorEnabled(false);
        }

        // Text that is not a plain integer, such as "1,5" or more digits than an int holds,
        // counts as 0 and so gets the range error below.
        int mesesCalculo;
        try {
            mesesCalculo = Integer.parseInt(vlMesesTrabalhados.getText().toString());
        } catch (NumberFormatException nfe) {
            mesesCalculo = 0;
        }

        // So "12" passes, while "0", "13" and any unparsable text fail with the same message.
        if ((mesesCalculo < 1) || (mesesCalculo > 12)) {

            ete_mesestrabalhados.setErrorEnabled(true);
            ete_mesestrabalhados.setError("Para usar meses trabalhados digite um valor de (1 a 12)!");
            return false;

        } else {

            ete_mesestrabalhados.setErrorEnabled(false);

            // A dependents count of 0 is cleared to empty text, even when the pension switch is
            // off. With the pension on, NumDependentes is then sent as "". A count that is not an
            // int is refused while the pension is on and ignored, as it is not sent, while off.
            ete_DeduzDependentes.setErrorEnabled(false);
            if (!vlDeduzDependentes.getText().toString().isEmpty()) {
                try {
                    int numdepsID = Integer.valueOf(vlDeduzDependentes.getText().toString().trim());
                    if (numdepsID == 0) {
                        vlDeduzDependentes.setText("");
                    }
                } catch (NumberFormatException nfe) {
                    if (pensao) {
                        ete_DeduzDependentes.setErrorEnabled(true);
                        ete_DeduzDependentes.setError("Para continuar informe a Quantidade de Dependentes");
                        return false;
                    }
                }
            }

            // The advance value needs only a digit here; its comma conversion happens in the click
            // handler.
            if (ad13ferias) {

                if (vlDecimoTerceiroFerias.getText().toString().replace(",", "").isEmpty()) {

                    ete_valor13ferias.setErrorEnabled(true);
                    ete_valor13ferias.setError("Para continuar precisa preecher o campo Valor do Adiantamento de 13 de Ferias.");
                    return false;
                }

                ete_valor13ferias.setErrorEnabled(false);

            }

            if (pensao) {

                // Checks length only: a field of spaces passes here, then trims to "" and fails
                // the parse below as 0.
                if (vlPercentual.getText().length() == 0) {

                    ete_pensao.setErrorEnabled(true);
                    ete_pensao.setError("Para continuar precisa preecher o campo Percentual");
                    return false;

                }

                ete_pensao.setErrorEnabled(false);

                // Same parseInt rule as the month count: text that is not a plain integer, once
                // trimmed as it is sent, counts as 0 and gets the range error.
                int ipercentual;
                try {
                    ipercentual = Integer.parseInt(vlPercentual.getText().toString().trim());
                } catch (NumberFormatException nfe) {
                    ipercentual = 0;
                }

                // So 1 and 33 pass, while 0 and 34 fail.
                if ((ipercentual < 1 || ipercentual > 33)) {
                    ete_pensao.setErrorEnabled(true);
                    ete_pensao.setError("Para continuar informe o Percentual para a pensão entre (1 e 33)%");
                    return false;
                } else {
                    ete_pensao.setErrorEnabled(false);

                }
            }
        }

        // Reached once every check that applies to the current switch states has passed.
        return true;
    }
}
