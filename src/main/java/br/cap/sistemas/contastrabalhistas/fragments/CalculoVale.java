/*
 * Reads a base salary, a count of working days and a daily fare, and opens ResultadoContasVale
 * with them as string extras. onCreateView loads a banner ad, binds the widgets in addRegister and
 * then wires the button, in that order so the listener is set on a bound button. A click runs
 * ValidaForm; when it passes, salary and fare go through the comma-to-dot conversion and the day
 * count is sent as typed.
 */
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
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasVale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public class CalculoVale extends FragmentBase {

    private AppCompatButton btnContinuar;

    private AppCompatEditText vlSalarioBase;
    private AppCompatEditText vlValorPassagemDia;
    private AppCompatEditText vlDiasUteis;

    private TextInputLayout ete_diasuteistrabalhados;
    private TextInputLayout ete_salariobase;
    private TextInputLayout ete_valorpassagemdiaria;

    private final String TAG = this.getClass().getName();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.calculovale, container, false);
        Log.w(TAG, "Iniciando Modulo CalculoValeTransporte!");

        // Held in locals rather than fields; the AdView itself stays reachable through the
        // inflated layout.
        AdView adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();
        adView.loadAd(adRequest);

        addRegister(v);
        addListenerOnButton();
        return v;
    }

    public void addRegister(View v) {
        btnContinuar = (AppCompatButton) v.findViewById(R.id.btnContinua);
        vlSalarioBase = (AppCompatEditText) v.findViewById(R.id.vlSalarioBase);
        vlDiasUteis = (AppCompatEditText) v.findViewById(R.id.vlDiasUteis);
        vlValorPassagemDia = (AppCompatEditText) v.findViewById(R.id.vlValorPassagemDia);

        // ete_salariobase is bound to the layout id ete_valorbase; renaming either side must keep
        // this lookup matching.
        ete_salariobase = (TextInputLayout) v.findViewById(R.id.ete_valorbase);
        ete_diasuteistrabalhados = (TextInputLayout) v.findViewById(R.id.ete_diasuteistrabalhados);
        ete_valorpassagemdiaria = (TextInputLayout) v.findViewById(R.id.ete_valorpassagemdiaria);
    }

    public void addListenerOnButton() {
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When ValidaForm fails nothing is sent and only the first empty field shows its
                // error.
                if (ValidaForm()) {
                    String salarioStringVale = vlSalarioBase.getText().toString();

                    // Same money conversion as the other forms: "220" becomes "220.00" and then
                    // "220.0"; "4,5" becomes "4.5". ValidaForm has refused a lone comma.
                    if (salarioStringVale.indexOf(",") == -1) {
                        salarioStringVale = salarioStringVale + ",00";
                    }
                    salarioStringVale = salarioStringVale.replace(",", ".");

                    // On a NumberFormatException the message is logged and the dot-form text is
                    // sent unconverted: "1.200,50" becomes "1.200.50" and is passed on as such.
                    try {
                        salarioStringVale = String.valueOf(Double.parseDouble(salarioStringVale));
                    } catch (NumberFormatException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    // The fare gets the same conversion independently of the salary: "4" becomes
                    // "4,00", then "4.00", then "4.0".
                    String valorPassagemStringVale = vlValorPassagemDia.getText().toString();

                    if (valorPassagemStringVale.indexOf(",") == -1) {
                        valorPassagemStringVale = valorPassagemStringVale + ",00";
                    }
                    valorPassagemStringVale = valorPassagemStringVale.replace(",", ".");

                    try {
                        valorPassagemStringVale = String.valueOf(Double.parseDouble(valorPassagemStringVale));
                    } catch (NumberFormatException e) {
                        Log.d(TAG, e.getMessage());
                    }

                    Intent intent = new Intent(getActivity(), ResultadoContasVale.class);

                    // The receiver must read these keys; SalarioBase and ValorPassagemDia carry
                    // dot-decimal text such as "220.0".
                    intent.putExtra("SalarioBase", salarioStringVale);
                    // The day count is not converted; it is sent as typed and only checked for
                    // emptiness.
                    intent.putExtra("DiasUteis", vlDiasUteis.getText().toString());
                    intent.putExtra("ValorPassagemDia", valorPassagemStringVale);

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Checks salary, days and fare in that order and stops at the first empty field. Only
     * emptiness is tested; a lone comma in an amount counts as empty.
     */
    private boolean ValidaForm() {

        if (vlSalarioBase.getText().toString().replace(",", "").isEmpty()) {
            ete_salariobase.setErrorEnabled(true);
            ete_salariobase.setError("Favor Informar o Valor para Cálculo");
            return false;
        } else ete_salariobase.setErrorEnabled(false);

        // The day field is tested as typed, without removing commas, unlike the two amount fields.
        if (vlDiasUteis.getText().toString().isEmpty()) {
            ete_diasuteistrabalhados.setErrorEnabled(true);
            ete_diasuteistrabalhados.setError("Numero de Dias Uteis");
            return false;
        } else ete_diasuteistrabalhados.setErrorEnabled(false);

        if (vlValorPassagemDia.getText().toString().replace(",", "").isEmpty()) {
            ete_valorpassagemdiaria.setErrorEnabled(true);
            ete_valorpassagemdiaria.setError("Favor Informar o Valor da Passagem Diario");
            return false;
        } else ete_valorpassagemdiaria.setErrorEnabled(false);

        return true;
    }
}
