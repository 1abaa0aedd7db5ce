/*
 * Collects a minimum-wage amount and twelve monthly amounts on one screen, converts each from
 * comma-decimal text to the string form of a double, and opens the ResultadoCalculoPIS activity
 * with them as intent extras. onCreateView inflates the layout, loads a banner ad, binds the
 * widgets through addRef, pre-fills the minimum wage and then wires the button. addRef has to run
 * before the other two steps because both use fields it sets. On a click, ValidaForm must pass
 * before any text is read or converted, and the thirteen values leave under the keys SalarioMinimo
 * and Salario1 to Salario12.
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
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoPIS;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The fragment's state is only the bound widgets and the ad objects; the entered values live in
 * the widgets and are read afresh on every click.
 */
public class CalculoPIS extends FragmentBase {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getName();

    /**
     * Minimum-wage input. It stays null until addRef binds it, so any use before onCreateView has
     * run would throw a NullPointerException.
     */
    private AppCompatEditText vlSalarioMinimo;
    /**
     * Twelve monthly inputs, vlSalario1 to vlSalario12. ValidaForm checks them in this order, and
     * each is sent under the extra key Salario followed by the same number.
     */
    private AppCompatEditText vlSalario1;
    private AppCompatEditText vlSalario2;
    private AppCompatEditText vlSalario3;
    private AppCompatEditText vlSalario4;
    private AppCompatEditText vlSalario5;
    private AppCompatEditText vlSalario6;
    private AppCompatEditText vlSalario7;
    private AppCompatEditText vlSalario8;
    private AppCompatEditText vlSalario9;
    private AppCompatEditText vlSalario10;
    private AppCompatEditText vlSalario11;
    private AppCompatEditText vlSalario12;
    /**
     * Error wrappers matched number for number with the vlSalario fields; ValidaForm turns their
     * errors on and off.
     */
    private TextInputLayout ete_valor1;
    private TextInputLayout ete_valor2;
    private TextInputLayout ete_valor3;
    private TextInputLayout ete_valor4;
    private TextInputLayout ete_valor5;
    private TextInputLayout ete_valor6;
    private TextInputLayout ete_valor7;
    private TextInputLayout ete_valor8;
    private TextInputLayout ete_valor9;
    private TextInputLayout ete_valor10;
    private TextInputLayout ete_valor11;
    private TextInputLayout ete_valor12;
    /**
     * Error wrapper for the minimum-wage field, checked before any month.
     */
    private TextInputLayout ete_valorsalariominimo;

    /**
     * The only trigger for validation and navigation; its listener is attached by
     * addListenerOnButton.
     */
    private AppCompatButton btnContinuar;

    /**
     * Banner ad and the request it loads; both are replaced each time the view is created.
     */
    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen in a fixed order. addRef binds the fields first, and only then can the
     * minimum wage be pre-filled and the button listener be attached, since both dereference
     * fields addRef sets.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.calculopis, container, false);

        Log.w(TAG, "Iniciando Modulo CalculoPIS!");

        adView = (AdView) view.findViewById(R.id.adView);

        String deviceId = "YOUR_TEST_DEVICE_ID";

        // The request is built once per view and loaded into the banner straight away.
        adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        adView.loadAd(adRequest);

        // Must come before the next two lines, which would otherwise call methods on null fields.
        addRef(view);
        // The pre-filled text uses a comma as decimal separator, like typed input, so it passes
        // ValidaForm. Left unchanged it is sent as "1039.0": the comma becomes a dot to give
        // "1039.00", which parses to 1039.0.
        vlSalarioMinimo.setText("1039,00");

        addListenerOnButton();

        return view;
    }



    /**
     * Looks up every widget in the inflated view and keeps it in a field. If an id is missing from
     * the layout, findViewById returns null and the first later call on that field throws.
     */
    public void addRef(View view){

        btnContinuar = (AppCompatButton) view.findViewById(R.id.btnContinua);
        vlSalarioMinimo = (AppCompatEditText) view.findViewById(R.id.vlSalarioMinimo);
        vlSalario1 = (AppCompatEditText) view.findViewById(R.id.vlSalario1);
        vlSalario2 = (AppCompatEditText) view.findViewById(R.id.vlSalario2);
        vlSalario3 = (AppCompatEditText) view.findViewById(R.id.vlSalario3);
        vlSalario4 = (AppCompatEditText) view.findViewById(R.id.vlSalario4);
        vlSalario5 = (AppCompatEditText) view.findViewById(R.id.vlSalario5);
        vlSalario6 = (AppCompatEditText) view.findViewById(R.id.vlSalario6);
        vlSalario7 = (AppCompatEditText) view.findViewById(R.id.vlSalario7);
        vlSalario8 = (AppCompatEditText) view.findViewById(R.id.vlSalario8);
        vlSalario9 = (AppCompatEditText) view.findViewById(R.id.vlSalario9);
        vlSalario10 = (AppCompatEditText) view.findViewById(R.id.vlSalario10);
        vlSalario11 = (AppCompatEditText) view.findViewById(R.id.vlSalario11);
        vlSalario12 = (AppCompatEditText) view.findViewById(R.id.vlSalario12);

        // The error wrappers follow the same numbering as the inputs bound above; a wrapper paired
        // with the wrong input would show its error beside the wrong field.
        ete_valor1 = (TextInputLayout) view.findViewById(R.id.ete_valor1);
        ete_valor2 = (TextInputLayout) view.findViewById(R.id.ete_valor2);
        ete_valor3 = (TextInputLayout) view.findViewById(R.id.ete_valor3);
        ete_valor4 = (TextInputLayout) view.findViewById(R.id.ete_valor4);
        ete_valor5 = (TextInputLayout) view.findViewById(R.id.ete_valor5);
        ete_valor6 = (TextInputLayout) view.findViewById(R.id.ete_valor6);
        ete_valor7 = (TextInputLayout) view.findViewById(R.id.ete_valor7);
        ete_valor8 = (TextInputLayout) view.findViewById(R.id.ete_valor8);
        ete_valor9 = (TextInputLayout) view.findViewById(R.id.ete_valor9);
        ete_valor10 = (TextInputLayout) view.findViewById(R.id.ete_valor10);
        ete_valor11 = (TextInputLayout) view.findViewById(R.id.ete_valor11);
        ete_valor12 = (TextInputLayout) view.findViewById(R.id.ete_valor12);
        ete_valorsalariominimo = (TextInputLayout) view.findViewById(R.id.ete_valorsalariominimo);
    }

    /**
     * Attaches the click handler. It must run after addRef, because btnContinuar is null until
     * then.
     */
    public void addListenerOnButton(){
        btnContinuar.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view)
                                            {
                                                // Nothing is read or converted unless every field
                                                // passes. On failure ValidaForm has already shown
                                                // the error, and the click does nothing more.
                                                if(ValidaForm()){

                                                    // Stays 0 if parsing fails. It is only used to
                                                    // rebuild s_salminimo and is never sent itself.
                                                    double vlSalMin=0;


                                                    //Obter valores

                                                    String auxSalMin= vlSalarioMinimo.getText().toString();
                                                    // Raw text of each month; each variable is
                                                    // overwritten below by its converted form.
                                                    String aSalario1= vlSalario1.getText().toString();
                                                    String aSalario2= vlSalario2.getText().toString();
                                                    String aSalario3= vlSalario3.getText().toString();
                                                    String aSalario4= vlSalario4.getText().toString();
                                                    String aSalario5= vlSalario5.getText().toString();
                                                    String aSalario6= vlSalario6.getText().toString();
                                                    String aSalario7= vlSalario7.getText().toString();
                                                    String aSalario8= vlSalario8.getText().toString();
                                                    String aSalario9= vlSalario9.getText().toString();
                                                    String aSalario10= vlSalario10.getText().toString();
                                                    String aSalario11= vlSalario11.getText().toString();
                                                    String aSalario12= vlSalario12.getText().toString();

                                                    // Every amount goes through the same steps: if there
                                                    // is no comma, ",00" is appended; then the comma
                                                    // becomes a dot and the text is parsed. For example,
                                                    // "1039,5" becomes "1039.5", then 1039.5, then
                                                    // "1039.5". "1500" becomes "1500,00", then "1500.00",
                                                    // then "1500.0".
                                                    String s_salminimo=null;



                                                    // Formatando os Valores
                                                    auxSalMin = auxSalMin.indexOf(",") == -1 ? auxSalMin + ",00" : auxSalMin;
                                                    // Every comma is replaced, not only the first, so
                                                    // text holding two commas such as "1,0,0" becomes
                                                    // "1.0.0", which Double.parseDouble rejects.
                                                    s_salminimo = auxSalMin.replace(",",".");
                                                    // ValidaForm has refused a lone comma, so this parses;
                                                    // a NumberFormatException would only be logged.
                                                    try {
                                                        // A leading comma is accepted: ",5" becomes ".5",
                                                        // which parses as 0.5 and is sent as "0.5".
                                                        vlSalMin=Double.parseDouble(s_salminimo);
                                                        // String.valueOf(double) keeps at least one decimal
                                                        // digit and uses exponent form from ten million up,
                                                        // so "10000000" is sent as "1.0E7".
                                                        s_salminimo = String.valueOf(vlSalMin);
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    // Same conversion for the first month: "2500"
                                                    // becomes "2500.00", then "2500.0".
                                                    aSalario1 = aSalario1.indexOf(",") == -1 ? aSalario1 + ",00" : aSalario1;
                                                    aSalario1 =  aSalario1.replace(",",".");
                                                    // If parsing fails, this month keeps its
                                                    // dotted text and the remaining months are
                                                    // still processed.
                                                    try {
                                                        // Replacing the text with the parsed value's string
                                                        // drops leading and trailing zeros: "0150,50"
                                                        // becomes "0150.50", then 150.5, then "150.5".
                                                        aSalario1 = String.valueOf(Double.parseDouble(aSalario1));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    // Months 2 to 12 repeat the month 1 steps on their
                                                    // own variables. A change to the conversion has to
                                                    // be copied into all twelve blocks and the
                                                    // minimum-wage block, or the extras will come out in
                                                    // different formats.
                                                    aSalario2 = aSalario2.indexOf(",") == -1 ? aSalario2 + ",00" : aSalario2;
                                                    aSalario2 =  aSalario2.replace(",",".");
                                                    try {
                                                        aSalario2 = String.valueOf(Double.parseDouble(aSalario2));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario3 = aSalario3.indexOf(",") == -1 ? aSalario3 + ",00" : aSalario3;
                                                    aSalario3 =  aSalario3.replace(",",".");
                                                    try {
                                                        aSalario3 = String.valueOf(Double.parseDouble(aSalario3));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario4 = aSalario4.indexOf(",") == -1 ? aSalario4 + ",00" : aSalario4;
                                                    aSalario4 =  aSalario4.replace(",",".");
                                                    try {
                                                        aSalario4 = String.valueOf(Double.parseDouble(aSalario4));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario5 = aSalario5.indexOf(",") == -1 ? aSalario5 + ",00" : aSalario5;
                                                    aSalario5 =  aSalario5.replace(",",".");
                                                    try {
                                                        aSalario5 = String.valueOf(Double.parseDouble(aSalario5));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario6 = aSalario6.indexOf(",") == -1 ? aSalario6 + ",00" : aSalario6;
                                                    aSalario6 =  aSalario6.replace(",",".");
                                                    try {
                                                        aSalario6 = String.valueOf(Double.parseDouble(aSalario6));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario7 = aSalario7.indexOf(",") == -1 ? aSalario7 + ",00" : aSalario7;
                                                    aSalario7 =  aSalario7.replace(",",".");
                                                    try {
                                                        aSalario7 = String.valueOf(Double.parseDouble(aSalario7));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario8 = aSalario8.indexOf(",") == -1 ? aSalario8 + ",00" : aSalario8;
                                                    aSalario8 =  aSalario8.replace(",",".");
                                                    try {
                                                        aSalario8 = String.valueOf(Double.parseDouble(aSalario8));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario9 = aSalario9.indexOf(",") == -1 ? aSalario9 + ",00" : aSalario9;
                                                    aSalario9 =  aSalario9.replace(",",".");
                                                    try {
                                                        aSalario9 = String.valueOf(Double.parseDouble(aSalario9));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    aSalario10 = aSalario10.indexOf(",") == -1 ? aSalario10 + ",00" : aSalario10;
                                                    aSalario10 =  aSalario10.replace(",",".");
                                                    try {
                                                        aSalario10 = String.valueOf(Double.parseDouble(aSalario10));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    // Same steps for month 11; a value such as "800" is
                                                    // sent as "800.0".
                                                    aSalario11 = aSalario11.indexOf(",") == -1 ? aSalario11 + ",00" : aSalario11;
                                                    aSalario11 =  aSalario11.replace(",",".");
                                                    try {
                                                        aSalario11 = String.valueOf(Double.parseDouble(aSalario11));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}

                                                    // Last month. After this block all thirteen strings
                                                    // use a dot as decimal separator, whether or not
                                                    // each parse succeeded.
                                                    aSalario12 = aSalario12.indexOf(",") == -1 ? aSalario12 + ",00" : aSalario12;
                                                    aSalario12 =  aSalario12.replace(",",".");
                                                    try {
                                                        aSalario12 = String.valueOf(Double.parseDouble(aSalario12));
                                                    } catch (NumberFormatException  e){Log.d(TAG, e.getMessage());}


                                                    // All thirteen values go out as String extras in the
                                                    // dotted form built above, not as doubles.
                                                    Intent intent = new Intent(getActivity(), ResultadoCalculoPIS.class);

                                                    // The keys are plain string literals, so the code
                                                    // that reads this intent has to use the same
                                                    // spelling.
                                                    intent.putExtra("SalarioMinimo", s_salminimo);
                                                    intent.putExtra("Salario1", aSalario1);
                                                    intent.putExtra("Salario2", aSalario2);
                                                    intent.putExtra("Salario3", aSalario3);
                                                    intent.putExtra("Salario4", aSalario4);
                                                    intent.putExtra("Salario5", aSalario5);
                                                    intent.putExtra("Salario6", aSalario6);
                                                    intent.putExtra("Salario7", aSalario7);
                                                    intent.putExtra("Salario8", aSalario8);
                                                    intent.putExtra("Salario9", aSalario9);
                                                    intent.putExtra("Salario10", aSalario10);
                                                    intent.putExtra("Salario11", aSalario11);
                                                    intent.putExtra("Salario12", aSalario12);


                                                    // Launched only after every extra is set; nothing
                                                    // comes back to this fragment from the started
                                                    // activity.
                                                    startActivity(intent);

                                                }

                                            }
                                        });

    }

    /**
     * Checks only that each field is non-empty, in screen order: minimum wage first, then months 1
     * to 12. It returns at the first empty field, so only that field shows an error and later
     * fields keep whatever error state they already had. A lone comma counts as empty; the money
     * fields let nothing but digits and one comma through, so the rest is a number.
     */
    private boolean ValidaForm() {

        // Commas are stripped before the emptiness test, so "," fails like an empty field while
        // ",5" passes.
        if (vlSalarioMinimo.getText().toString().replace(",", "").isEmpty()) {

            ete_valorsalariominimo.setErrorEnabled(true);
            ete_valorsalariominimo.setError("Favor Informar o Valor do Sal?rio Minimo para o C?lculo");
            return false;
        } else {

            // A passing field has its error turned off, which clears a message left by an earlier
            // click.
            ete_valorsalariominimo.setErrorEnabled(false);
        }

        // Month checks follow the same pattern. Each is reached only when every earlier field has
        // passed, so the user is told about one missing field per click.
        if (vlSalario1.getText().toString().replace(",", "").isEmpty()) {

            ete_valor1.setErrorEnabled(true);
            ete_valor1.setError("Favor informar o valor 1");
            return false;
        } else {

            ete_valor1.setErrorEnabled(false);
        }
        // Month 2 is checked only after month 1 has passed; the same holds for every later month.
        if (vlSalario2.getText().toString().replace(",", "").isEmpty()) {

            ete_valor2.setErrorEnabled(true);
            ete_valor2.setError("Favor informar o valor 2");
            return false;
        } else {

            ete_valor2.setErrorEnabled(false);
        }
        if (vlSalario3.getText().toString().replace(",", "").isEmpty()) {

            ete_valor3.setErrorEnabled(true);
            ete_valor3.setError("Favor informar o valor 3");
            return false;
        } else {

            ete_valor3.setErrorEnabled(false);
        }
        if (vlSalario4.getText().toString().replace(",", "").isEmpty()) {

            ete_valor4.setErrorEnabled(true);
            ete_valor4.setError("Favor informar o valor 4");
            return false;
        } else {

            ete_valor4.setErrorEnabled(false);
        }
        if (vlSalario5.getText().toString().replace(",", "").isEmpty()) {

            ete_valor5.setErrorEnabled(true);
            ete_valor5.setError("Favor informar o valor 5");
            return false;
        } else {

            ete_valor5.setErrorEnabled(false);
        }
        if (vlSalario6.getText().toString().replace(",", "").isEmpty()) {

            ete_valor6.setErrorEnabled(true);
            ete_valor6.setError("Favor informar o valor 6");
            return false;
        } else {

            ete_valor6.setErrorEnabled(false);
        }
        if (vlSalario7.getText().toString().replace(",", "").isEmpty()) {

            ete_valor7.setErrorEnabled(true);
            ete_valor7.setError("Favor informar o valor 7");
            return false;
        } else {

            ete_valor7.setErrorEnabled(false);
        }
        if (vlSalario8.getText().toString().replace(",", "").isEmpty()) {

            ete_valor8.setErrorEnabled(true);
            ete_valor8.setError("Favor informar o valor 8");
            return false;
        } else {

            ete_valor8.setErrorEnabled(false);
        }
        if (vlSalario9.getText().toString().replace(",", "").isEmpty()) {

            ete_valor9.setErrorEnabled(true);
            ete_valor9.setError("Favor informar o valor 9");
            return false;
        } else {

            ete_valor9.setErrorEnabled(false);
        }
        if (vlSalario10.getText().toString().replace(",", "").isEmpty()) {

            ete_valor10.setErrorEnabled(true);
            ete_valor10.setError("Favor informar o valor 10");
            return false;
        } else {

            ete_valor10.setErrorEnabled(false);
        }
        if (vlSalario11.getText().toString().replace(",", "").isEmpty()) {

            ete_valor11.setErrorEnabled(true);
            ete_valor11.setError("Favor informar o valor 11");
            return false;
        } else {

            ete_valor11.setErrorEnabled(false);
        }
        // Final month check; failing here leaves all earlier errors cleared and only this one
        // showing.
        if (vlSalario12.getText().toString().replace(",", "").isEmpty()) {

            ete_valor12.setErrorEnabled(true);
            ete_valor12.setError("Favor informar o valor 12");
            return false;
        } else {

            ete_valor12.setErrorEnabled(false);
        }

        // Reached only when all thirteen fields hold text other than commas.
        return true;
    }

}
