/*
 * Reads a gross salary, a number of days, a pension percentage, an optional dependents count and
 * an optional extra pension amount, checks them, and opens ResultadoContasPensao with them as
 * String extras. onCreateView inflates the layout, loads a banner ad, binds every widget inline
 * and then attaches the button listener, which needs btnContinuar already bound. On a click
 * ValidaForm runs first. Only the salary and the extra amount are converted from comma-decimal
 * text to the string form of a double. Days, percentage and dependents are sent exactly as typed.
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
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasPensao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public class CalculoPensao extends FragmentBase {

    private final String TAG = getClass().getName();

    /**
     * vlPensaoExtra is bound to the layout id vlValorAdPensao, and its text goes out under the
     * extra key of that same name.
     */
    private AppCompatEditText vlSalarioBruto;
    private AppCompatEditText vlPensaoExtra;
    private AppCompatEditText vlDiasTrabalhados;
    private AppCompatEditText vlDeduzDependentes;
    private AppCompatEditText vlPercentual;

    /**
     * ete_valorbase shows errors for vlSalarioBruto and ete_valoradpensao for vlPensaoExtra; the
     * other wrappers match their inputs by name.
     */
    private TextInputLayout ete_valorbase;
    private TextInputLayout ete_diastrabalhados;
    private TextInputLayout ete_percentualpensao;
    private TextInputLayout ete_dependentes;
    private TextInputLayout ete_valoradpensao;

    private AppCompatButton btnContinuar;

    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculopensao, container, false);

        Log.w(TAG, "Iniciando Modulo CalculoPensao Fragment!");

        adView = (AdView) view.findViewById(R.id.adView);

        String deviceId = "YOUR_TEST_DEVICE_ID";

        // One request per created view, loaded into the banner at once.
        adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        adView.loadAd(adRequest);

        // Widgets are bound here, before addListenerOnButton below attaches the listener to
        // btnContinuar.
        btnContinuar = (AppCompatButton) view.findViewById(R.id.btnContinua);
        vlSalarioBruto = (AppCompatEditText) view.findViewById(R.id.vlSalarioBruto);
        vlPensaoExtra = (AppCompatEditText) view.findViewById(R.id.vlValorAdPensao);
        vlDiasTrabalhados = (AppCompatEditText) view.findViewById(R.id.vlDiasTrabalhados);
        vlDeduzDependentes = (AppCompatEditText) view.findViewById(R.id.vlDeduzDependentes);
        vlPercentual = (AppCompatEditText) view.findViewById(R.id.vlPercentual);
        ete_valorbase = (TextInputLayout) view.findViewById(R.id.ete_valorbase);
        ete_diastrabalhados = (TextInputLayout) view.findViewById(R.id.ete_diastrabalhados);
        ete_percentualpensao = (TextInputLayout) view.findViewById(R.id.ete_percentualpensao);
        ete_dependentes = (TextInputLayout) view.findViewById(R.id.ete_dependentes);
        ete_valoradpensao = (TextInputLayout) view.findViewById(R.id.ete_valoradpensao);

        addListenerOnButton();

        return view;
    }

    public void addListenerOnButton(){
        btnContinuar.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view)
                                            {
                                                // Nothing is read or sent unless all five checks
                                                // pass.
                                                if(ValidaForm()){


                                                    String SalBruto = vlSalarioBruto.getText().toString();
                                                    // The extra pension amount is optional. When empty it
                                                    // becomes ",00", then ".00", then 0.0, so "0.0" is
                                                    // sent.
                                                    String PesaoExtra = vlPensaoExtra.getText().toString();

                                                    // No comma means ",00" is appended: "3000" becomes
                                                    // "3000,00", then "3000.00", then 3000.0, and is
                                                    // sent as "3000.0".
                                                    SalBruto = SalBruto.indexOf(",") == -1 ? SalBruto + ",00" : SalBruto;
                                                    PesaoExtra = PesaoExtra.indexOf(",") == -1 ? PesaoExtra + ",00" : PesaoExtra;

                                                    SalBruto = SalBruto.replace(",",".");
                                                    PesaoExtra = PesaoExtra.replace(",",".");

                                                    // Both parses share one try. ValidaForm has refused
                                                    // a lone comma in either field, so both parse.
                                                    try {
                                                        // If the salary parse throws, the extra amount is
                                                        // never parsed and keeps its dotted text, so an
                                                        // empty extra would be sent as ".00" rather than
                                                        // "0.0".
                                                        SalBruto = String.valueOf(Double.parseDouble(SalBruto));
                                                        PesaoExtra = String.valueOf(Double.parseDouble(PesaoExtra));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    Intent intent = new Intent(getActivity(), ResultadoContasPensao.class);
                                                    intent.putExtra("SalarioBruto", SalBruto);
                                                    // Days are sent as raw text with no conversion;
                                                    // ValidaForm only checked that the field is not
                                                    // empty.
                                                    intent.putExtra("DiasTrabalhados", vlDiasTrabalhados.getText().toString());
                                                    intent.putExtra("vlValorAdPensao", PesaoExtra);
                                                    // The percentage is also sent raw, so text typed as
                                                    // "30,5" arrives with its comma.
                                                    intent.putExtra("PercentualPensao", vlPercentual.getText().toString());
                                                    // This may be the empty string, since an empty
                                                    // dependents field passes validation.
                                                    intent.putExtra("NumDependentes", vlDeduzDependentes.getText().toString());

                                                    startActivity(intent);

                                                }

                                            }
                                        });

    }

    /**
     * Salary, days and percentage are required and dependents and the extra amount are optional;
     * a lone comma counts as no amount. The method stops at the first failing check, so only one
     * error shows at a time.
     */
    private boolean ValidaForm() {

        if (vlSalarioBruto.getText().toString().replace(",", "").isEmpty()) {

            ete_valorbase.setErrorEnabled(true);
            ete_valorbase.setError("Favor Informar o Valor para C?lculo");
            return false;
        } else {

            ete_valorbase.setErrorEnabled(false);
        }
        // Unlike the amounts, days are tested without stripping commas, so a lone comma here
        // passes.
        if (vlDiasTrabalhados.getText().toString().isEmpty()) {

            ete_diastrabalhados.setErrorEnabled(true);
            ete_diastrabalhados.setError("Favor Informar o Numero de Dias para C?lculo");
            return false;
        } else {

            ete_diastrabalhados.setErrorEnabled(false);
        }

        // An empty dependents field passes. A value above 99 stops the form, also one with more
        // digits than an Integer holds.
        if (!vlDeduzDependentes.getText().toString().isEmpty()) {

            Integer Dependentes;
            try {
                Dependentes = Integer.valueOf(vlDeduzDependentes.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not a number, or that does not fit an int such as "99999999999",
                // becomes Integer.MAX_VALUE so that it fails the range check below.
                Dependentes = Integer.MAX_VALUE;
            }

            // Only an upper bound is checked: "3" and "99" pass, "100" fails, and any value at or
            // below 99 passes.
            if ( Dependentes.compareTo(99) > 0) {
                ete_dependentes.setErrorEnabled(true);
                ete_dependentes.setError("Para continuar informe a Quantidade de Dependentes entre (1 e 99)");
                return false;
            } else {

                ete_dependentes.setErrorEnabled(false);
            }


        } else {

            ete_dependentes.setErrorEnabled(false);
        }

        // The percentage is required; as with the salary, a lone comma counts as empty.
        if (vlPercentual.getText().toString().replace(",", "").isEmpty()) {

            ete_percentualpensao.setErrorEnabled(true);
            ete_percentualpensao.setError("Para continuar precisa preecher o campo Percentual");
            return false;
        } else {

            ete_percentualpensao.setErrorEnabled(false);
        }

        // Only the exact text "," is refused here; an empty field passes.
        if (vlPensaoExtra.getText().toString().equals(",")) {

            ete_valoradpensao.setErrorEnabled(true);
            ete_valoradpensao.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {

            ete_valoradpensao.setErrorEnabled(false);
        }

        // Reached only after all five checks have passed, each having cleared its own error from
        // any earlier click.
        return true;
    }
}
