/*
 * Collects three recent salaries, a month count and a yes/no switch, and opens
 * ResultadoCalculoSeguroDesemprego with them as string and boolean extras. onCreateView inflates
 * the layout, loads a banner ad, binds the widgets in addRef and then wires the listeners, so
 * addRef must run before addListenerOnButton or the listeners would be set on null fields. The
 * switch listener keeps fseguro in step with the switch. The button click runs ValidaForm, turns
 * each salary from comma-decimal text into a dot-decimal string, and starts the activity only when
 * validation passes.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoSeguroDesemprego;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public class CalculoSeguroDesemprego extends FragmentBase {

    /**
     * Declared as Button but holds the AppCompatButton found in addRef; only its click listener is
     * used.
     */
    private Button btnContinuar;
    private SwitchCompat tbSeguroDesemprego;

    private AppCompatEditText vlSalarioAntipenultimo;
    private AppCompatEditText vlSalarioPenultimo;
    private AppCompatEditText vlSalarioUltimo;
    private AppCompatEditText vlQuantidadeMesesTrabalhados;

    private TextInputLayout ete_quantidademesestrabalhados;
    private TextInputLayout ete_salarioantipenultimo;
    private TextInputLayout ete_salariopenultimo;
    private TextInputLayout ete_valorultimosalario;

    /**
     * Starts false and changes only when the switch fires its checked-change callback; the click
     * handler reads it at the moment of the click and sends it as the SeguroDesemprego extra.
     */
    private boolean fseguro;
    private final String TAG = this.getClass().getName();

    private AdView adView;

    private AdRequest adRequest;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.calculosegurodesemprego, container, false);
        Log.w(TAG, "Iniciando Modulo CalculoSeguroDesemprego!");

        adView = (AdView) v.findViewById(R.id.adView);
        // The ad is requested before the form is bound; loadAd returns without waiting for the ad,
        // so binding and listeners follow straight away.
        adRequest = new AdRequest.Builder().addTestDevice("21BCC8E326CA17DB7336FAF00692451F").build();
        adView.loadAd(adRequest);

        addRef(v);
        addListenerOnButton();
        return v;
    }

    /**
     * Looks up every widget by id in the inflated view; a cast throws ClassCastException if an id
     * points to a widget of another type.
     */
    private void addRef(View v) {
        btnContinuar = (AppCompatButton) v.findViewById(R.id.btnContinua);
        tbSeguroDesemprego = (SwitchCompat) v.findViewById(R.id.tbSeguroDesemprego);

        vlSalarioAntipenultimo = (AppCompatEditText) v.findViewById(R.id.vlSalarioAntipenultimo);
        vlSalarioPenultimo = (AppCompatEditText) v.findViewById(R.id.vlSalarioPenultimo);
        vlSalarioUltimo = (AppCompatEditText) v.findViewById(R.id.vlSalarioUltimo);
        vlQuantidadeMesesTrabalhados = (AppCompatEditText) v.findViewById(R.id.vlQuantidadeMesesTrabalhados);

        ete_quantidademesestrabalhados = (TextInputLayout) v.findViewById(R.id.ete_quantidademesestrabalhados);
        ete_salarioantipenultimo = (TextInputLayout) v.findViewById(R.id.ete_salarioantipenultimo);
        ete_salariopenultimo = (TextInputLayout) v.findViewById(R.id.ete_salariopenultimo);
        ete_valorultimosalario = (TextInputLayout) v.findViewById(R.id.ete_valorultimosalario);
    }

    public void addListenerOnButton() {

        // Copies each reported checked state into fseguro, so the value sent matches the switch's
        // last toggle.
        tbSeguroDesemprego.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fseguro = true;
                } else {
                    fseguro = false;
                }
            }
        });

        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while any field is empty; ValidaForm has already shown the error
                // on the first empty one.
                if (ValidaForm()) {
                    // Every salary goes through the same conversion: add ",00" if there is no
                    // comma, then turn the comma into a dot. "2000" becomes "2000.00" and then
                    // "2000.0"; "1999,9" becomes "1999.9". ValidaForm has refused a lone comma.
                    String salarioUltimo = vlSalarioUltimo.getText().toString();
                    if (salarioUltimo.indexOf(",") == -1) {
                        salarioUltimo = salarioUltimo + ",00";
                    }
                    salarioUltimo = salarioUltimo.replace(",", ".");
                    // If the text is not a number the exception is logged and the dot-form text is
                    // passed on unconverted: "1.500,00" keeps its comma check, becomes "1.500.00",
                    // fails to parse and is sent as "1.500.00".
                    try {
                        salarioUltimo = String.valueOf(Double.parseDouble(salarioUltimo));
                    } catch (NumberFormatException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    // The three salaries are converted independently, so the order of these blocks
                    // does not matter and a failure on one leaves the others as converted.
                    String salarioAntipenultimo = vlSalarioAntipenultimo.getText().toString();
                    if (salarioAntipenultimo.indexOf(",") == -1) {
                        salarioAntipenultimo = salarioAntipenultimo + ",00";
                    }
                    salarioAntipenultimo = salarioAntipenultimo.replace(",", ".");
                    try {
                        salarioAntipenultimo = String.valueOf(Double.parseDouble(salarioAntipenultimo));
                    } catch (NumberFormatException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    String salarioPenultimo = vlSalarioPenultimo.getText().toString();
                    if (salarioPenultimo.indexOf(",") == -1) {
                        salarioPenultimo = salarioPenultimo + ",00";
                    }
                    salarioPenultimo = salarioPenultimo.replace(",", ".");
                    try {
                        salarioPenultimo = String.valueOf(Double.parseDouble(salarioPenultimo));
                    } catch (NumberFormatException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    Intent intent = new Intent(getActivity(), ResultadoCalculoSeguroDesemprego.class);

                    // The receiving activity must read these exact keys; the salaries arrive as
                    // strings such as "2000.0", not as numbers.
                    intent.putExtra("SalarioUltimo", salarioUltimo);
                    intent.putExtra("SalarioAntipenultimo", salarioAntipenultimo);
                    intent.putExtra("SalarioPenultimo", salarioPenultimo);
                    // The month count is sent exactly as typed, with no conversion; ValidaForm
                    // only makes sure it is not empty.
                    intent.putExtra("QuantidadeMesesTrabalhados", vlQuantidadeMesesTrabalhados.getText().toString());

                    // The only boolean extra; the other four are strings.
                    intent.putExtra("SeguroDesemprego", fseguro);

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Checks in this order: antepenultimate, penultimate and last salary, then months. It stops at
     * the first empty field. Fields before it get their errors cleared; fields after it keep any
     * earlier error. Only emptiness is tested; a lone comma in a salary counts as empty.
     */
    private boolean ValidaForm() {
        if (vlSalarioAntipenultimo.getText().toString().replace(",", "").isEmpty()) {
            ete_salarioantipenultimo.setErrorEnabled(true);
            ete_salarioantipenultimo.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else ete_salarioantipenultimo.setErrorEnabled(false);

        if (vlSalarioPenultimo.getText().toString().replace(",", "").isEmpty()) {
            ete_salariopenultimo.setErrorEnabled(true);
            ete_salariopenultimo.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else ete_salariopenultimo.setErrorEnabled(false);

        if (vlSalarioUltimo.getText().toString().replace(",", "").isEmpty()) {
            ete_valorultimosalario.setErrorEnabled(true);
            ete_valorultimosalario.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else ete_valorultimosalario.setErrorEnabled(false);

        // No commas are stripped here: the month field is tested for emptiness exactly as typed.
        if (vlQuantidadeMesesTrabalhados.getText().toString().isEmpty()) {
            ete_quantidademesestrabalhados.setErrorEnabled(true);
            ete_quantidademesestrabalhados.setError("Favor Informar a Quantidade de Meses para Cálculo");
            return false;
        } else ete_quantidademesestrabalhados.setErrorEnabled(false);

        return true;
    }
}
