/*
 * Collects a base value, a percentage and two checkbox choices, and once ValidaForm passes opens
 * ResultadoCalculoAumento with them as extras. onCreateView loads a banner ad, finds the views and
 * then wires the listeners. The checkbox listeners keep calcula and graficos in step with the
 * boxes. The click handler reads those two flags with the two texts, which it first turns from
 * comma decimals into Double strings.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoAumento;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public class CalculoAumento extends FragmentBase {

    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getName();
    private TextInputLayout ete_valorbase, ete_percentual;
    private AppCompatButton btnContinuar;
    private AppCompatEditText  vlSalarioBase, vlPercentual;
    private AppCompatCheckBox  cbImpostos, cb_graphicos;
    private AdView adView;
    private AdRequest adRequest;
    /**
     * Both start false to match unchecked boxes and change only in the listeners below; the click
     * handler sends them as cbImpostos and cbGraficos.
     */
    private boolean calcula = false;
    private Boolean graficos = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.calculoaumento, container, false);

        Log.w(TAG, "Iniciando Modulo Calculo de Aumento Fragment!");

        adView = (AdView) view.findViewById(R.id.adView);

        // Builds the ad request with a test device id and loads it into the banner before the form
        // is wired.
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);

        btnContinuar = (AppCompatButton) view.findViewById(R.id.btnContinua);
        vlSalarioBase = (AppCompatEditText) view.findViewById(R.id.vlValorBase);
        vlPercentual = (AppCompatEditText) view.findViewById(R.id.vlValorPerc);
        cbImpostos = (AppCompatCheckBox) view.findViewById(R.id.cbImpostos);
        cb_graphicos = (AppCompatCheckBox) view.findViewById(R.id.cb_graphicos);
        ete_valorbase = (TextInputLayout) view.findViewById(R.id.ete_valorbase);
        ete_percentual = (TextInputLayout) view.findViewById(R.id.ete_percentual);

        // Must follow the findViewById calls, since the listeners dereference the boxes and the
        // button found above.
        addListenerOnButton();

        return view;
    }

    // Wires the checkboxes and the continue button
    public void addListenerOnButton() {

        cbImpostos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    calcula = true;
                } else {
                    calcula = false;
                }

            }
        });

        // graficos is a Boolean object, but it starts false and these listeners only set true or
        // false, so it is never null when it is unboxed for the extra.
        cb_graphicos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    graficos = true;
                } else {
                    graficos = false;
                }

            }
        });


        btnContinuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Nothing is read or sent unless ValidaForm finds a digit in both fields.
                if (ValidaForm()) {

                    String salarioBaseCalculo, vlAPercentual;

                    salarioBaseCalculo = vlSalarioBase.getText().toString();
                    vlAPercentual = vlPercentual.getText().toString();

                    // Turns comma text into a plain decimal. A missing fraction gets ",00" and the
                    // comma becomes a dot. "1500" becomes "1500.00" and then "1500.0"; "1234,5"
                    // becomes "1234.5".
                    if (salarioBaseCalculo.indexOf(",") == -1) {
                        // Only a value with no comma gets ",00"; "1," keeps its comma, becomes
                        // "1." and parses to 1.0.
                        salarioBaseCalculo = salarioBaseCalculo + ",00";
                    }

                    if (vlAPercentual.indexOf(",") == -1) {
                        vlAPercentual = vlAPercentual + ",00";
                    }

                    salarioBaseCalculo = salarioBaseCalculo.replace(",", ".");
                    vlAPercentual = vlAPercentual.replace(",", ".");

                    // ValidaForm has refused a field without digits, so both texts parse here.
                    try {
                        // If parsing fails, the error is only logged and the dotted text is sent
                        // unchanged.
                        salarioBaseCalculo = String.valueOf(Double.parseDouble(salarioBaseCalculo));

                        vlAPercentual = String.valueOf(Double.parseDouble(vlAPercentual));

                    } catch (NumberFormatException nfe) {
                        Log.d(TAG, nfe.getMessage());
                    }

                    // Both values go as Double.toString text with a dot, such as "1500.0", not in
                    // the comma form that was typed.
                    Intent ResultadoAumento = new Intent(getActivity(), ResultadoCalculoAumento.class);
                    ResultadoAumento.putExtra("vlSalarioBase", salarioBaseCalculo);
                    ResultadoAumento.putExtra("vlPercentual", vlAPercentual);
                    ResultadoAumento.putExtra("cbImpostos", calcula);
                    ResultadoAumento.putExtra("cbGraficos", graficos);
                    CalculoAumento.this.startActivity(ResultadoAumento);

                }
            }

        });

    }

    /**
     * Only checks that each field holds a digit (a lone comma counts as empty). It stops at the
     * first empty field, so the percentage error is not updated while the base value is missing.
     */
    private boolean ValidaForm() {

        // Removing commas before isEmpty makes a lone "," count as empty.
        if (vlSalarioBase.getText().toString().replace(",", "").isEmpty()) {

            ete_valorbase.setErrorEnabled(true);
            ete_valorbase.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else {
            ete_valorbase.setErrorEnabled(false);
        }
        if (vlPercentual.getText().toString().replace(",", "").isEmpty()) {

            ete_percentual.setErrorEnabled(true);
            ete_percentual.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else {
            ete_percentual.setErrorEnabled(false);
        }

        // Reached only when both fields hold a digit; the values are not range-checked here.
        return true;
    }
}
