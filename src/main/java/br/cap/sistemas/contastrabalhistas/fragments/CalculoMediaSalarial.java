/*
 * Collects monthly amounts for a chosen period of 3, 6, 9 or 12 months and passes them to the
 * ResultadoCalculoMediaSalarial activity. onCreateView inflates the layout, loads a banner ad,
 * looks up the views through adicionaReferencia, fills the period spinner and wires the spinner,
 * checkbox and button listeners. Picking a period stores its field count in campos and reveals the
 * matching input groups, and the checkbox sets calcula. On a button click, ValidaForm checks the
 * fields that campos covers, then all twelve amounts are turned into Double text and sent with
 * calcula and campos as intent extras.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoMediaSalarial;
import br.cap.sistemas.contastrabalhistas.classes.MesesModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners share state through fields: the spinner listener writes campos and the checkbox
 * listener writes calcula, and the button handler reads both only when clicked, so it always sees
 * the latest choices.
 */
public class CalculoMediaSalarial extends FragmentBase {
    /**
     * Tag for this class's log lines, taken from the runtime class name.
     */
    private final String TAG = getClass().getName();
    /**
     * ete_valorN shows the validation error for et_valorN of the same number in ValidaForm.
     */
    private TextInputLayout ete_valor1, ete_valor2, ete_valor3, ete_valor4, ete_valor5, ete_valor6, ete_valor7, ete_valor8, ete_valor9, ete_valor10, ete_valor11, ete_valor12;
    private AppCompatEditText et_valor1, et_valor2, et_valor3, et_valor4, et_valor5, et_valor6, et_valor7, et_valor8, et_valor9, et_valor10, et_valor11, et_valor12;

    /**
     * Input groups that the spinner reveals cumulatively; all four start hidden.
     */
    private LinearLayout ly_tipo3, ly_tipo6, ly_tipo9, ly_tipo12;
    /**
     * Backs the spinner, so a spinner position is also an index into this list.
     */
    private List<MesesModel> meses_list;
    private AppCompatSpinner sp_meses;
    private AppCompatButton btnContinuar;
    private AppCompatCheckBox ckb_calculo;
    /**
     * Mirrors the checkbox; it stays false when the box is never touched, which is then the value
     * sent.
     */
    private boolean calcula = false;
    /**
     * Field count of the chosen period as text, such as "6"; it stays null until a non-blank
     * spinner entry is picked, and ValidaForm returns false while it is null.
     */
    private String campos;

    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery.
        final View rootView = inflater.inflate(R.layout.calculomediasalarial, container, false);
        Log.w(TAG, "Iniciando Modulo CalculoMediaSalarial!");
        adView = rootView.findViewById(R.id.adView);
        // The banner request is built with a test device registered and is loaded before the form
        // is set up.
        adRequest = new AdRequest.Builder()
                .addTestDevice("21BCC8E326CA17DB7336FAF00692451F")
                .build();
        adView.loadAd(adRequest);

        // Must run first: the visibility calls, the adapter and all listeners below use the fields
        // this fills, and they would be null without it.
        adicionaReferencia(rootView);
        // No group is shown until a period is picked, because the blank first entry leaves them
        // unchanged.
        ly_tipo3.setVisibility(View.GONE);
        ly_tipo6.setVisibility(View.GONE);
        ly_tipo9.setVisibility(View.GONE);
        ly_tipo12.setVisibility(View.GONE);

        // Position 0 is a blank entry with IdMes "0" that the listener ignores; for the others the
        // third argument becomes campos, e.g. "6 Meses" gives campos "6".
        meses_list = new ArrayList<MesesModel>();
        meses_list.add(new MesesModel("0", "", ""));
        meses_list.add(new MesesModel("1", "3 Meses", "3"));
        meses_list.add(new MesesModel("2", "6 Meses", "6"));
        meses_list.add(new MesesModel("3", "9 meses", "9"));
        meses_list.add(new MesesModel("4", "12 meses", "12"));

        // The spinner shows each MesesModel through ArrayAdapter's default item text, its
        // toString.
        ArrayAdapter<MesesModel> arrayMeses = new ArrayAdapter<MesesModel>(getActivity(), android.R.layout.simple_spinner_item, meses_list);
        arrayMeses.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_meses.setAdapter(arrayMeses);

        sp_meses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Picking the blank entry does nothing, so after choosing a period and then the
                // blank entry, campos and the visible groups stay as they were.
                if (!meses_list.get(position).getIdMes().equals("0")) {
                    String IdMes = meses_list.get(position).getIdMes();
                    campos = meses_list.get(position).getEditJanelas();

                    // Groups add up with the period: IdMes "2" (campos "6") shows ly_tipo3 and
                    // ly_tipo6 and hides the other two, matching the fields 1 to 6 that ValidaForm
                    // checks for that campos.
                    if (IdMes.equals("1")) {
                        ly_tipo3.setVisibility(View.VISIBLE);
                        ly_tipo6.setVisibility(View.GONE);
                        ly_tipo9.setVisibility(View.GONE);
                        ly_tipo12.setVisibility(View.GONE);
                    }

                    if (IdMes.equals("2")) {
                        ly_tipo3.setVisibility(View.VISIBLE);
                        ly_tipo6.setVisibility(View.VISIBLE);
                        ly_tipo9.setVisibility(View.GONE);
                        ly_tipo12.setVisibility(View.GONE);
                    }

                    if (IdMes.equals("3")) {
                        ly_tipo3.setVisibility(View.VISIBLE);
                        ly_tipo6.setVisibility(View.VISIBLE);
                        ly_tipo9.setVisibility(View.VISIBLE);
                        ly_tipo12.setVisibility(View.GONE);
                    }

                    if (IdMes.equals("4")) {
                        ly_tipo3.setVisibility(View.VISIBLE);
                        ly_tipo6.setVisibility(View.VISIBLE);
                        ly_tipo9.setVisibility(View.VISIBLE);
                        ly_tipo12.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ckb_calculo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // calcula just follows the check state; it is read only when the button is
                // clicked.
                if (isChecked) {
                    calcula = true;
                } else {
                    calcula = false;
                }
            }
        });

        // Called after adicionaReferencia, since it uses btnContinuar.
        addListenerOnButton();

        return rootView;
    }

    /**
     * Registers the click handler that validates, normalizes and sends the amounts; campos and
     * calcula are read inside the handler, not at registration.
     */
    public void addListenerOnButton() {
        btnContinuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Nothing is sent unless ValidaForm passes.
                if (ValidaForm(campos)) {
                    // All twelve fields are read even when some are hidden; an empty one goes ""
                    // -> ",00" -> ".00" -> 0.0 and is sent as "0.0".
                    String valor1 = et_valor1.getText().toString();
                    String valor2 = et_valor2.getText().toString();
                    String valor3 = et_valor3.getText().toString();
                    String valor4 = et_valor4.getText().toString();
                    String valor5 = et_valor5.getText().toString();
                    String valor6 = et_valor6.getText().toString();
                    String valor7 = et_valor7.getText().toString();
                    String valor8 = et_valor8.getText().toString();
                    String valor9 = et_valor9.getText().toString();
                    String valor10 = et_valor10.getText().toString();
                    String valor11 = et_valor11.getText().toString();
                    String valor12 = et_valor12.getText().toString();

                    // Any value without a comma gets ",00" appended, so each one has a decimal
                    // part before the comma is swapped for a dot, e.g. "1500" -> "1500,00" ->
                    // "1500.00" -> "1500.0".
                    if (valor1.indexOf(",") == -1) {
                        valor1 = valor1 + ",00";
                    }
                    if (valor2.indexOf(",") == -1) {
                        valor2 = valor2 + ",00";
                    }
                    if (valor3.indexOf(",") == -1) {
                        valor3 = valor3 + ",00";
                    }
                    if (valor4.indexOf(",") == -1) {
                        valor4 = valor4 + ",00";
                    }
                    if (valor5.indexOf(",") == -1) {
                        valor5 = valor5 + ",00";
                    }
                    if (valor6.indexOf(",") == -1) {
                        valor6 = valor6 + ",00";
                    }
                    if (valor7.indexOf(",") == -1) {
                        valor7 = valor7 + ",00";
                    }
                    if (valor8.indexOf(",") == -1) {
                        valor8 = valor8 + ",00";
                    }
                    if (valor9.indexOf(",") == -1) {
                        valor9 = valor9 + ",00";
                    }
                    if (valor10.indexOf(",") == -1) {
                        valor10 = valor10 + ",00";
                    }
                    if (valor11.indexOf(",") == -1) {
                        valor11 = valor11 + ",00";
                    }
                    if (valor12.indexOf(",") == -1) {
                        valor12 = valor12 + ",00";
                    }

                    // The comma becomes a dot, e.g. "1500,5" -> "1500.5"; ValidaForm has refused
                    // a lone comma in the fields of the chosen period.
                    valor1 = valor1.replace(",", ".");
                    valor2 = valor2.replace(",", ".");
                    valor3 = valor3.replace(",", ".");
                    valor4 = valor4.replace(",", ".");
                    valor5 = valor5.replace(",", ".");
                    valor6 = valor6.replace(",", ".");
                    valor7 = valor7.replace(",", ".");
                    valor8 = valor8.replace(",", ".");
                    valor9 = valor9.replace(",", ".");
                    valor10 = valor10.replace(",", ".");
                    valor11 = valor11.replace(",", ".");
                    valor12 = valor12.replace(",", ".");

                    // If a parse throws, its message is logged, that value and the ones after it
                    // keep their dotted text, and the intent below is still started.
                    try {
                        // Sent as Double's text, e.g. the string "1500.5".
                        valor1 = String.valueOf(Double.parseDouble(valor1));
                        valor2 = String.valueOf(Double.parseDouble(valor2));
                        valor3 = String.valueOf(Double.parseDouble(valor3));
                        valor4 = String.valueOf(Double.parseDouble(valor4));
                        valor5 = String.valueOf(Double.parseDouble(valor5));
                        valor6 = String.valueOf(Double.parseDouble(valor6));
                        valor7 = String.valueOf(Double.parseDouble(valor7));
                        valor8 = String.valueOf(Double.parseDouble(valor8));
                        valor9 = String.valueOf(Double.parseDouble(valor9));
                        valor10 = String.valueOf(Double.parseDouble(valor10));
                        valor11 = String.valueOf(Double.parseDouble(valor11));
                        valor12 = String.valueOf(Double.parseDouble(valor12));
                    } catch (NumberFormatException nfe) {
                        Log.d(TAG, nfe.getMessage());
                    }

                    // valor1 to valor12 and campos go out as Strings and calcula as a boolean; the
                    // result activity has to read these same keys.
                    Intent intent = new Intent(getActivity(), ResultadoCalculoMediaSalarial.class);
                    intent.putExtra("calcula", calcula);
                    intent.putExtra("valor1", valor1);
                    intent.putExtra("valor2", valor2);
                    intent.putExtra("valor3", valor3);
                    intent.putExtra("valor4", valor4);
                    intent.putExtra("valor5", valor5);
                    intent.putExtra("valor6", valor6);
                    intent.putExtra("valor7", valor7);
                    intent.putExtra("valor8", valor8);
                    intent.putExtra("valor9", valor9);
                    intent.putExtra("valor10", valor10);
                    intent.putExtra("valor11", valor11);
                    intent.putExtra("valor12", valor12);
                    intent.putExtra("campos", campos);

                    startActivity(intent);

                }


            }
        });
    }

    /**
     * Returns true when every field up to the chosen count has content. Fields are checked in
     * order from 1 and the check stops at the first empty one, which gets an error message, while
     * each field passed before it has its error cleared. Example: with campos "6" and field 4
     * empty, errors on 1 to 3 are cleared, field 4 is flagged, false is returned, and fields 5 and
     * 6 keep whatever error state they had.
     */
    private boolean ValidaForm(String campos) {
        // no period chosen in the spinner yet
        if (campos == null) {
            return false;
        }
        // campos is set only from the spinner's third values, so parseInt receives "3", "6", "9"
        // or "12".
        int cp = Integer.parseInt(campos);

        // The thresholds are cumulative: cp 9 runs this block and the ones for 6 and 9, covering
        // fields 1 to 9.
        if (cp >= 3) {
            // Only emptiness is checked, a lone comma counting as empty; the money fields let
            // nothing but digits and one comma through, so the rest parses as a number.
            if (et_valor1.getText().toString().replace(",", "").isEmpty()) {
                ete_valor1.setErrorEnabled(true);
                ete_valor1.setError("Preencha o campo Valor 1");
                return false;
            } else {
                ete_valor1.setErrorEnabled(false);
            }

            if (et_valor2.getText().toString().replace(",", "").isEmpty()) {
                ete_valor2.setErrorEnabled(true);
                ete_valor2.setError("Preencha o campo Valor 2");
                return false;
            } else {
                ete_valor2.setErrorEnabled(false);
            }

            if (et_valor3.getText().toString().replace(",", "").isEmpty()) {
                ete_valor3.setErrorEnabled(true);
                ete_valor3.setError("Preencha o campo Valor 3");
                return false;
            } else {
                ete_valor3.setErrorEnabled(false);
            }
        }


        if (cp >= 6) {
            if (et_valor4.getText().toString().replace(",", "").isEmpty()) {
                ete_valor4.setErrorEnabled(true);
                ete_valor4.setError("Preencha o campo Valor 4");
                return false;
            } else {
                ete_valor4.setErrorEnabled(false);
            }

            if (et_valor5.getText().toString().replace(",", "").isEmpty()) {
                ete_valor5.setErrorEnabled(true);
                ete_valor5.setError("Preencha o campo Valor 5");
                return false;
            } else {
                ete_valor5.setErrorEnabled(false);
            }

            if (et_valor6.getText().toString().replace(",", "").isEmpty()) {
                ete_valor6.setErrorEnabled(true);
                ete_valor6.setError("Preencha o campo Valor 6");
                return false;
            } else {
                ete_valor6.setErrorEnabled(false);
            }
        }

        if (cp >= 9) {
            if (et_valor7.getText().toString().replace(",", "").isEmpty()) {
                ete_valor7.setErrorEnabled(true);
                ete_valor7.setError("Preencha o campo Valor 7");
                return false;
            } else {
                ete_valor7.setErrorEnabled(false);
            }

            if (et_valor8.getText().toString().replace(",", "").isEmpty()) {
                ete_valor8.setErrorEnabled(true);
                ete_valor8.setError("Preencha o campo Valor 8");
                return false;
            } else {
                ete_valor8.setErrorEnabled(false);
            }

            if (et_valor9.getText().toString().replace(",", "").isEmpty()) {
                ete_valor9.setErrorEnabled(true);
                ete_valor9.setError("Preencha o campo Valor 9");
                return false;
            } else {
                ete_valor9.setErrorEnabled(false);
            }
        }

        // 12 is the largest count the spinner offers, so this equality covers the same case as the
        // >= tests above.
        if (cp == 12) {
            if (et_valor10.getText().toString().replace(",", "").isEmpty()) {
                ete_valor10.setErrorEnabled(true);
                ete_valor10.setError("Preencha o campo Valor 10");
                return false;
            } else {
                ete_valor10.setErrorEnabled(false);
            }

            if (et_valor11.getText().toString().replace(",", "").isEmpty()) {
                ete_valor11.setErrorEnabled(true);
                ete_valor11.setError("Preencha o campo Valor 11");
                return false;
            } else {
                ete_valor11.setErrorEnabled(false);
            }

            if (et_valor12.getText().toString().replace(",", "").isEmpty()) {
                ete_valor12.setErrorEnabled(true);
                ete_valor12.setError("Preencha o campo Valor 12");
                return false;
            } else {
                ete_valor12.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Caches references to the inflated layout's views; the button's id is btnContinua. Every
     * later use of these fields depends on this having run in onCreateView.
     */
    private void adicionaReferencia(View rootView) {
        ly_tipo3 = (LinearLayout) rootView.findViewById(R.id.ly_tipo3);
        ly_tipo6 = (LinearLayout) rootView.findViewById(R.id.ly_tipo6);
        ly_tipo9 = (LinearLayout) rootView.findViewById(R.id.ly_tipo9);
        ly_tipo12 = (LinearLayout) rootView.findViewById(R.id.ly_tipo12);
        sp_meses = (AppCompatSpinner) rootView.findViewById(R.id.sp_meses);
        btnContinuar = (AppCompatButton) rootView.findViewById(R.id.btnContinua);
        ckb_calculo = (AppCompatCheckBox) rootView.findViewById(R.id.ckb_calculo);

        et_valor1 = (AppCompatEditText) rootView.findViewById(R.id.et_valor1);
        et_valor2 = (AppCompatEditText) rootView.findViewById(R.id.et_valor2);
        et_valor3 = (AppCompatEditText) rootView.findViewById(R.id.et_valor3);
        et_valor4 = (AppCompatEditText) rootView.findViewById(R.id.et_valor4);
        et_valor5 = (AppCompatEditText) rootView.findViewById(R.id.et_valor5);
        et_valor6 = (AppCompatEditText) rootView.findViewById(R.id.et_valor6);
        et_valor7 = (AppCompatEditText) rootView.findViewById(R.id.et_valor7);
        et_valor8 = (AppCompatEditText) rootView.findViewById(R.id.et_valor8);
        et_valor9 = (AppCompatEditText) rootView.findViewById(R.id.et_valor9);
        et_valor10 = (AppCompatEditText) rootView.findViewById(R.id.et_valor10);
        et_valor11 = (AppCompatEditText) rootView.findViewById(R.id.et_valor11);
        et_valor12 = (AppCompatEditText) rootView.findViewById(R.id.et_valor12);

        ete_valor1 = (TextInputLayout) rootView.findViewById(R.id.ete_valor1);
        ete_valor2 = (TextInputLayout) rootView.findViewById(R.id.ete_valor2);
        ete_valor3 = (TextInputLayout) rootView.findViewById(R.id.ete_valor3);
        ete_valor4 = (TextInputLayout) rootView.findViewById(R.id.ete_valor4);
        ete_valor5 = (TextInputLayout) rootView.findViewById(R.id.ete_valor5);
        ete_valor6 = (TextInputLayout) rootView.findViewById(R.id.ete_valor6);
        ete_valor7 = (TextInputLayout) rootView.findViewById(R.id.ete_valor7);
        ete_valor8 = (TextInputLayout) rootView.findViewById(R.id.ete_valor8);
        ete_valor9 = (TextInputLayout) rootView.findViewById(R.id.ete_valor9);
        ete_valor10 = (TextInputLayout) rootView.findViewById(R.id.ete_valor10);
        ete_valor11 = (TextInputLayout) rootView.findViewById(R.id.ete_valor11);
        ete_valor12 = (TextInputLayout) rootView.findViewById(R.id.ete_valor12);
    }
}
