package br.cap.sistemas.contastrabalhistas.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoSaldoFGTS;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form for the FGTS balance. It collects a gross salary and a month count and passes both as
 * string extras to ResultadoCalculoSaldoFGTS.
 */
public class CalculoSaldoFGTS extends FragmentBase {

    private AppCompatButton btnContinuar;

    private AppCompatEditText vlSalarioBruto;

    private AppCompatEditText vlNumeroMeses;
    private final String TAG = this.getClass().getName();

    private TextInputLayout ete_numeromeses;
    private TextInputLayout ete_salariobruto;

    private AdView adView;

    private AdRequest adRequest;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.calculosaldofgts, container, false);
        Log.w(TAG, "Iniciando Modulo Calculo de Saldo FGTS Fragment!");

        adView = (AdView) v.findViewById(R.id.adView);
        // The ad request registers a test device, so that device gets test ads.
        adRequest = new AdRequest.Builder().addTestDevice("216C78E845C8C5572172C4BD25903396").build();
        adView.loadAd(adRequest);

        // Views must be bound before the listener is attached, because addListenerOnButton reads
        // btnContinuar.
        addRegister(v);
        addListenerOnButton();
        return v;
    }

    public void addRegister(View v) {
        btnContinuar = (AppCompatButton) v.findViewById(R.id.btnContinua);
        vlSalarioBruto = (AppCompatEditText) v.findViewById(R.id.vlSalarioBruto);
        vlNumeroMeses = (AppCompatEditText) v.findViewById(R.id.vlNumeroDeMeses);

        ete_salariobruto = (TextInputLayout) v.findViewById(R.id.ete_salariobruto);
        ete_numeromeses = (TextInputLayout) v.findViewById(R.id.ete_numeromeses);
    }

    public void addListenerOnButton() {
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidaForm()) {
                    String salarioBruto = vlSalarioBruto.getText().toString();
                    // The salary is typed with a comma decimal. When there is no comma, ",00" is
                    // appended, and the comma becomes a dot. "1500" becomes "1500.00" and then
                    // "1500.0"; "1500,5" becomes "1500.5". ValidaForm has refused a lone comma.
                    if (salarioBruto.indexOf(",") == -1) {
                        salarioBruto = salarioBruto + ",00";
                    }
                    salarioBruto = salarioBruto.replace(",", ".");
                    try {
                        salarioBruto = String.valueOf(Double.parseDouble(salarioBruto));
                    } catch (NumberFormatException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    Intent intent = new Intent(getActivity(), ResultadoCalculoSaldoFGTS.class);
                    intent.putExtra("vlSalarioBruto", salarioBruto);
                    // The month count is sent as raw text; the only check on it is that it is not
                    // empty.
                    intent.putExtra("NumeroMeses", vlNumeroMeses.getText().toString());

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Checks the fields top to bottom and stops at the first empty one, so only one error shows at
     * a time. A field that passes has its error cleared. A lone comma in the salary counts as empty;
     * content is not otherwise checked for being numeric.
     */
    private boolean ValidaForm() {

        if (vlSalarioBruto.getText().toString().replace(",", "").isEmpty()) {
            ete_salariobruto.setErrorEnabled(true);
            ete_salariobruto.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else ete_salariobruto.setErrorEnabled(false);

        if (vlNumeroMeses.getText().toString().isEmpty()) {
            ete_numeromeses.setErrorEnabled(true);
            ete_numeromeses.setError("Numero de meses");
            return false;
        } else ete_numeromeses.setErrorEnabled(false);

        return true;
    }
}
