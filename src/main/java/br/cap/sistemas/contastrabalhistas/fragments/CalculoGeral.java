/*
 * Lets the user pick one of six labor calculations from a spinner, shows only the input panel for
 * that choice, validates it, and opens that calculation's result activity with the inputs as
 * Intent extras. onCreateView binds every widget to a field and registers the button and switch
 * listeners. It then fills the selector, whose listener hides all six panels and reveals the one
 * whose id matches. Each continue button runs its own ValidaForm method first. Only when that
 * returns true are the typed amounts converted from comma to dot decimals and sent. Switch
 * listeners keep boolean fields in step with their switches and show or hide linked sub-panels,
 * and the validators and click handlers read those fields, not the switches.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoAumento;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasFerias;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasInss;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasIr;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasIrPlr;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasSalarioLiquido;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * All widget fields are filled in onCreateView, so the listener-registering methods and validators
 * assume onCreateView has already run for the current view.
 */
public class CalculoGeral extends FragmentBase {

    /**
     * getClass().getName() yields the full runtime class name with its package, so log entries
     * carry that qualified name rather than a short tag.
     */
    private final String TAG = this.getClass().getName();


    /**
     * Selector whose position picks which of the six calculation panels is shown.
     */
    private AppCompatSpinner sp_calculo;
    /**
     * Entries are kept in display order, so a spinner position is also the index the selection
     * listener uses to read the chosen model back from this list.
     */
    private List<CalculoModel> sp_calculo_list;

    /**
     * Panels for the six calculations; panel N is the one shown when the selected entry's id is
     * "N".
     */
    private LinearLayout ly_calculo1;
    private LinearLayout ly_calculo2;
    private LinearLayout ly_calculo3;
    private LinearLayout ly_calculo4;
    private LinearLayout ly_calculo5;
    private LinearLayout ly_calculo6;

    /**
     * One continue button per panel; each gets its click handler in the addListenerOnButton method
     * with the same number.
     */
    private AppCompatButton btnContinuar, btnContinuar2, btnContinuar3, btnContinuar4, btnContinuar5, btnContinuar6;

    /**
     * The trailing digit of each name tells which panel the field belongs to. The amount fields
     * take a comma as the decimal mark and are converted before they are sent.
     */
    private AppCompatEditText vlSalarioBruto, vlDeduzDependentes, vlSalarioBruto2, vlSalarioBruto3, vlSalarioBase4,
            vlPercentual4, vlValorBaseCalculo5, vlPercentual5, vlSalarioBruto6, vlDiasTrabalhados6, vlTransporteDiario6, vlComissao6,
            QtdHorasNoturnas6, QtdHorasExtras506, QtdHorasExtras806, QtdHorasExtras1006, QtdHorasEmAtraso6, QtdDiasDeFalta6,
            vlDeduzDependentes5;
    /**
     * Wrappers of the input fields; the validators switch their error display on when a check
     * fails and off when it passes.
     */
    private TextInputLayout ete_valorbase,ete_valorbase2, ete_valorbase3, ete_valorbase4, ete_percentual4, ete_valorbase5, ete_valorpensao5,
            ete_valorbase6, ete_diastrabalhados6, ete_valorpassagemdiaria6, ete_valorcomissao6, ete_horasnoturnas6,
            ete_horasextras506, ete_horasextras806, ete_horasextras1006, ete_temhorasematraso6, ete_temdiasdefalta6;

    /**
     * Sub-panels that the switch listeners show or hide along with the matching boolean flag.
     */
    private LinearLayout lyPensaoDados5, lyTranporteDiario6, lyAdicionalNoturno6, lyAdicionalInsalubridade6, lyRelativeComissao6, lyHorasExtras6, lyFaltas6;

    /**
     * Each switch's change listener copies its checked state into one of the boolean flags below,
     * and most of them also toggle a sub-panel.
     */
    private SwitchCompat tbPensao5, tbAd13Ferias5, tbvendeferias5,
            tbValeTransporte6, tbComissao6, tbAdicionalNoturno6, tbAdicionalInsalubridade6, tbHorasExtras6, tbTemFaltas6;

    /**
     * cb_graphicos and its numbered variants are read directly with isChecked when a button is
     * clicked, while cbImpostos4 is mirrored into the calcula flag by a listener.
     */
    private AppCompatCheckBox cbImpostos4, cb_graphicos,cb_graphicos3,cb_graphicos4, cb_graphicos5, cb_graphicos6;

    /**
     * The selected item's text from these spinners is sent as an extra on the vacation screen.
     */
    private AppCompatSpinner diasdeferias5, numdedependentes5;

    /**
     * Each flag starts false and changes only when its switch or checkbox listener sees a change
     * of checked state. Validation and the click handlers trust these flags to decide which
     * optional fields to check and send.
     */
    private boolean ad13ferias = false, vendeferias = false, pensao = false, calcula = false, valetransporte = false,
            adicionalnoturno = false, adicionaldeinsalubridade = false, horasextras = false, temfaltas = false, comissao = false;

    /**
     * Insalubrity band selector; addListenerSpinner6 stores its choice into tFaixaInsalubridade.
     */
    private AppCompatSpinner faixaInsalubridade6;
    /**
     * Empty until the band spinner reports a row id other than 0, then that row id as text.
     * ValidaForm6 refuses the insalubrity option while it is still empty.
     */
    private String tFaixaInsalubridade = "";

    /**
     * Request built in onCreateView and loaded into the banner found in the layout.
     */
    private AdRequest adRequest;
    private AdView adView;

    /**
     * A public no-argument constructor lets the Android framework re-create the fragment by
     * reflection, for example after a configuration change.
     */
    public CalculoGeral() {
        //Construtor Padrao
    }

    /**
     * Id of the calculation last chosen in the selector; it stays "" until a non-blank entry is
     * picked.
     */
    private String id = "";
    /**
     * Title of the entry last chosen, set together with id.
     */
    private String titulo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching here would add it twice.
        View rootView = inflater.inflate(R.layout.calculogeral, container, false);
        Log.w(TAG, "Iniciando Modulo CalculoIr Fragment!");

        // The ad banner gets a new request and starts loading each time the view is created.
        adView = rootView.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().addTestDevice( "YOUR_TEST_DEVICE_ID" ).build();
        adView.loadAd( adRequest );

        // The list is rebuilt on every view creation. Ids "0" to "6" are added in order, so
        // position and id agree: position 4 is "Aumento" with id "4", which reveals ly_calculo4.
        sp_calculo = rootView.findViewById(R.id.sp_calculo);
        sp_calculo_list = new ArrayList<CalculoModel>();
        // Blank first entry with id "0"; the selection listener ignores it, so no panel is chosen
        // by default.
        sp_calculo_list.add(new CalculoModel("0", ""));
        sp_calculo_list.add(new CalculoModel("1", "Ir"));
        sp_calculo_list.add(new CalculoModel("2", "Ir Plr"));
        sp_calculo_list.add(new CalculoModel("3", "Inss"));
        sp_calculo_list.add(new CalculoModel("4", "Aumento"));
        sp_calculo_list.add(new CalculoModel("5", "Ferias"));
        sp_calculo_list.add(new CalculoModel("6", "Sal\u00e1rio Liquido"));

        // The six panels are looked up once here; the selection listener only toggles their
        // visibility.
        ly_calculo1 = rootView.findViewById(R.id.ly_calculo1);
        ly_calculo2 = rootView.findViewById(R.id.ly_calculo2);
        ly_calculo3 = rootView.findViewById(R.id.ly_calculo3);
        ly_calculo4 = rootView.findViewById(R.id.ly_calculo4);
        ly_calculo5 = rootView.findViewById(R.id.ly_calculo5);
        ly_calculo6 = rootView.findViewById(R.id.ly_calculo6);

        //Cal1
        btnContinuar = rootView.findViewById(R.id.btnContinua_1);
        vlSalarioBruto = rootView.findViewById(R.id.vlSalarioBruto_1);
        ete_valorbase = rootView.findViewById(R.id.ete_valorbase_1);
        cb_graphicos = rootView.findViewById(R.id.cb_graphicos_1);
        vlDeduzDependentes = rootView.findViewById(R.id.vlDeduzDependentes_1);
        // Registered only after this panel's views are bound, because addListenerOnButton1 calls
        // setOnClickListener on btnContinuar, which is still null before the lookup.
        addListenerOnButton1();

        //Cal2
        btnContinuar2 = rootView.findViewById(R.id.btnContinua_2);
        vlSalarioBruto2 = rootView.findViewById(R.id.vlSalarioBruto_2);
        ete_valorbase2 = rootView.findViewById(R.id.ete_valorbase_2);
        // Same ordering rule: btnContinuar2 and its fields must be bound before the listener is
        // attached.
        addListenerOnButton2();

        //Cal3
        btnContinuar3 = rootView.findViewById(R.id.btnContinua_3);
        vlSalarioBruto3 = rootView.findViewById(R.id.vlSalarioBruto_3);
        ete_valorbase3 = rootView.findViewById(R.id.ete_valorbase_3);
        cb_graphicos3 = rootView.findViewById(R.id.cb_graphicos_3);
        addListenerOnButton3();

        //Cal4
        btnContinuar4 = rootView.findViewById(R.id.btnContinua_4);
        vlSalarioBase4 = rootView.findViewById(R.id.vlValorBase_4);
        vlPercentual4 = rootView.findViewById(R.id.vlValorPerc_4);
        cbImpostos4 = rootView.findViewById(R.id.cbImpostos_4);
        cb_graphicos4 = rootView.findViewById(R.id.cb_graphicos_4);
        ete_valorbase4 = rootView.findViewById(R.id.ete_valorbase_4);
        ete_percentual4 = rootView.findViewById(R.id.ete_percentual_4);
        // The checkbox listener inside needs cbImpostos4 bound, as well as the button.
        addListenerOnButton4();

        //Cal5 - Ferias
        lyPensaoDados5 = rootView.findViewById(R.id.lyPensaoDados_5);
        diasdeferias5 = rootView.findViewById(R.id.diasdeferias_5);
        numdedependentes5 = rootView.findViewById(R.id.sp_dependentes_5);
        btnContinuar5 = rootView.findViewById(R.id.btnContinua_5);
        vlValorBaseCalculo5  = rootView.findViewById(R.id.vlValorBaseCalculo_5);
        vlPercentual5 = rootView.findViewById(R.id.vlPercentual_5);
        ete_valorpensao5 = rootView.findViewById(R.id.ete_valorpensao_5);
        ete_valorbase5 = rootView.findViewById(R.id.ete_valorbase_5);
        tbPensao5 = rootView.findViewById(R.id.tbPensao_5);
        tbAd13Ferias5 = rootView.findViewById(R.id.tbAd13Ferias_5);
        tbvendeferias5 = rootView.findViewById(R.id.tbvendeferias_5);
        cb_graphicos5 = rootView.findViewById(R.id.cb_graphicos_5);
        // rootView is handed on so ValidaForm5 has a view to anchor its Snackbar messages to.
        addListenerOnButton5(rootView);

        //Cal6 - Salário Liquido
        btnContinuar6 = rootView.findViewById(R.id.btnContinua_6);
        vlSalarioBruto6 = rootView.findViewById(R.id.vlSalarioBruto_6);
        vlDiasTrabalhados6 = rootView.findViewById(R.id.vlDiasTrabalhados_6);
        vlTransporteDiario6 = rootView.findViewById(R.id.vlTransporteDiario6);
        vlComissao6 = rootView.findViewById(R.id.vlComissao6);
        tbValeTransporte6 = rootView.findViewById(R.id.tbValeTransporte6);
        tbComissao6 = rootView.findViewById(R.id.tbComissao6);
        tbAdicionalNoturno6 = rootView.findViewById(R.id.tbAdicionalNoturno6);
        tbAdicionalInsalubridade6 = rootView.findViewById(R.id.tbAdicionalInsalubridade6);
        tbHorasExtras6 = rootView.findViewById(R.id.tbHorasExtras6);
        tbTemFaltas6 = rootView.findViewById(R.id.tbTemFaltas6);
        QtdHorasNoturnas6 = rootView.findViewById(R.id.QtdHorasNoturnas6);
        QtdHorasExtras506 = rootView.findViewById(R.id.QtdHorasExtras506);
        QtdHorasExtras806 = rootView.findViewById(R.id.QtdHorasExtras806);
        QtdHorasExtras1006 = rootView.findViewById(R.id.QtdHorasExtras1006);
        QtdHorasEmAtraso6 = rootView.findViewById(R.id.QtdHorasEmAtraso6);
        QtdDiasDeFalta6 = rootView.findViewById(R.id.QtdDiasDeFalta6);
        //TextInputsLyoat
        ete_valorbase6 = rootView.findViewById(R.id.ete_valorbase_6);
        ete_diastrabalhados6 = rootView.findViewById(R.id.ete_diastrabalhados_6);
        ete_valorpassagemdiaria6 = rootView.findViewById(R.id.ete_valorpassagemdiaria6);
        ete_valorcomissao6 = rootView.findViewById(R.id.ete_valorcomissao6);
        ete_horasnoturnas6 = rootView.findViewById(R.id.ete_horasnoturnas6);
        ete_temhorasematraso6 = rootView.findViewById(R.id.ete_temhorasematraso6);
        ete_temdiasdefalta6 = rootView.findViewById(R.id.ete_temdiasdefalta6);
        ete_horasextras1006 = rootView.findViewById(R.id.ete_horasextras1006);
        ete_horasextras806 = rootView.findViewById(R.id.ete_horasextras806);
        ete_horasextras506 = rootView.findViewById(R.id.ete_horasextras506);
        //LinearLayouts
        lyTranporteDiario6 = rootView.findViewById(R.id.lyTransporteDiario6);
        lyAdicionalNoturno6 = rootView.findViewById(R.id.lyAdicionalNoturno6);
        lyAdicionalInsalubridade6 = rootView.findViewById(R.id.lyAdicionalInsalubridade6);
        lyRelativeComissao6 = rootView.findViewById(R.id.lyRelativeComissao6);
        lyHorasExtras6 = rootView.findViewById(R.id.lyHorasExtras6);
        lyFaltas6 = rootView.findViewById(R.id.lyFaltas6);
        // Spinner
        faixaInsalubridade6 = rootView.findViewById(R.id.faixaInsalubridade6);
        //CheckBox
        cb_graphicos6 = rootView.findViewById(R.id.cb_graphicos_6);
        // Gets the root view for the same reason, Snackbar anchoring in ValidaForm6, and also
        // wires the six option switches.
        addListenerOnButton6(rootView);
        // Registered after faixaInsalubridade6 is bound above, since it sets a listener on that
        // spinner.
        addListenerSpinner6();

        // ArrayAdapter shows each CalculoModel in the spinner through its toString text.
        ArrayAdapter<CalculoModel> SPadapter = new ArrayAdapter<CalculoModel>(getActivity(), android.R.layout.simple_spinner_item, sp_calculo_list);
        SPadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is set before the listener; the selection the spinner reports for position 0
        // hits the blank entry and changes nothing.
        sp_calculo.setAdapter(SPadapter);

        sp_calculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {

                // Choosing the blank entry returns early in effect: the visible panel, id and
                // titulo all stay as they were.
                if (!sp_calculo_list.get(position).getIdCalculo().equals("0")) {

                    id = sp_calculo_list.get(position).getIdCalculo();
                    titulo = sp_calculo_list.get(position).getTitulo();

                    // All panels are hidden before one is shown, so only one is visible. Without
                    // this, going from "Ferias" to "Ir Plr" would leave panels 5 and 2 both on
                    // screen.
                    ly_calculo1.setVisibility(View.GONE);
                    ly_calculo2.setVisibility(View.GONE);
                    ly_calculo3.setVisibility(View.GONE);
                    ly_calculo4.setVisibility(View.GONE);
                    ly_calculo5.setVisibility(View.GONE);
                    ly_calculo6.setVisibility(View.GONE);

                    // These are separate ifs rather than else-ifs, but id holds a single value, so
                    // at most one of them matches.
                    if (id.equals("1")) {
                        ly_calculo1.setVisibility(View.VISIBLE);
                    }
                    if (id.equals("2")) {
                        ly_calculo2.setVisibility(View.VISIBLE);
                    }
                    if (id.equals("3")) {
                        ly_calculo3.setVisibility(View.VISIBLE);
                    }
                    if (id.equals("4")) {
                        ly_calculo4.setVisibility(View.VISIBLE);
                    }
                    if (id.equals("5")) {
                        ly_calculo5.setVisibility(View.VISIBLE);
                    }
                    if (id.equals("6")) {
                        ly_calculo6.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //sem Seleção
            }
        });
        return rootView;
    }

    /**
     * Attaches the income-tax handler. On a click it validates, normalises the gross salary and
     * dependents count, and opens ResultadoContasIr with the chart flag, salary and dependents as
     * extras.
     */
    public void addListenerOnButton1() {
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the texts are read because ValidaForm may rewrite the
                // dependents field, clearing "0" to empty text.
                if (ValidaForm()) {
                    String s_vlSalarioBruto = vlSalarioBruto.getText().toString();
                    String s_vlDeduzDependentes = vlDeduzDependentes.getText().toString();
                    //Se n\u00e3o conter virgula "," Adiciona ",00"
                    if (s_vlSalarioBruto.indexOf(",") == -1) {
                        s_vlSalarioBruto = s_vlSalarioBruto + ",00";
                    }
                    // Amounts are typed with a comma as the decimal mark. The text gets ",00" if
                    // it has no comma, the comma becomes a dot, and the text is parsed. For
                    // example "1500" becomes "1500.00", then 1500.0, and "1500,5" becomes
                    // "1500.5", then 1500.5. The extra always carries the dot form from
                    // String.valueOf. The ValidaForm methods refuse a lone comma.
                    s_vlSalarioBruto = s_vlSalarioBruto.replace(",", ".");
                    // Both parses share one try block. If the salary parse fails, for example
                    // "1.500,00" becoming "1.500.00", the dependents text is not normalised
                    // either, and both are sent as they stood when the exception was thrown.
                    try {
                        Double d = Double.parseDouble(s_vlSalarioBruto);
                        // Double.toString switches to exponent form from ten million upward, so
                        // "10000000" is sent as "1.0E7", while "1500" is sent as "1500.0".
                        s_vlSalarioBruto = String.valueOf(d);
                        // Parsing and re-formatting drops leading zeros, so "03" becomes "3".
                        // Empty text left by ValidaForm throws here and is caught, so it is sent
                        // unchanged.
                        int i = Integer.parseInt(s_vlDeduzDependentes);
                        s_vlDeduzDependentes = String.valueOf(i);
                    } catch (NumberFormatException n) {
                        Log.d(TAG, n.getMessage());
                    }
                    Intent nextScreen = new Intent(getActivity(), ResultadoContasIr.class);
                    // The chart checkbox is read at click time, not tracked by a listener.
                    nextScreen.putExtra("cbGraficos", cb_graphicos.isChecked());
                    nextScreen.putExtra("SalarioBruto", s_vlSalarioBruto);
                    nextScreen.putExtra("DeduzDependentes", s_vlDeduzDependentes);

                    startActivity(nextScreen);
                }
            }
        });
    }

    /**
     * Attaches the profit-sharing tax handler. It sends only the normalised gross salary to
     * ResultadoContasIrPlr, with no chart flag.
     */
    public void addListenerOnButton2() {
        btnContinuar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidaForm2()) {
                    String s_vlSalarioBruto = vlSalarioBruto2.getText().toString();

                    //Se n\u00e3o conter virgula "," Adiciona ",00"
                    if (s_vlSalarioBruto.indexOf(",") == -1) {
                        s_vlSalarioBruto = s_vlSalarioBruto + ",00";
                    }

                    s_vlSalarioBruto = s_vlSalarioBruto.replace(",", ".");
                    // On a parse failure the comma-replaced text is sent as is, since only the log
                    // records the exception.
                    try {
                        Double d = Double.parseDouble(s_vlSalarioBruto);
                        s_vlSalarioBruto = String.valueOf(d);
                    } catch (NumberFormatException n) {
                        Log.d(TAG, n.getMessage());
                    }

                    Intent nextScreen = new Intent(getActivity(), ResultadoContasIrPlr.class);
                    nextScreen.putExtra("SalarioBruto", s_vlSalarioBruto);
                    startActivity(nextScreen);
                }
            }
        });
    }

    /**
     * Attaches the social-security handler. It sends the chart flag and the normalised salary to
     * ResultadoContasInss.
     */
    public void addListenerOnButton3() {
        btnContinuar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidaForm3()) {
                    String s_vlSalarioBruto = vlSalarioBruto3.getText().toString();

                    //Se n\u00e3o conter virgula "," Adiciona ",00"
                    if (s_vlSalarioBruto.indexOf(",") == -1) {
                        s_vlSalarioBruto = s_vlSalarioBruto + ",00";
                    }

                    s_vlSalarioBruto = s_vlSalarioBruto.replace(",", ".");
                    // Same failure rule as the other panels: unparsable text goes out with its
                    // commas already turned into dots.
                    try {
                        Double d = Double.parseDouble(s_vlSalarioBruto);
                        s_vlSalarioBruto = String.valueOf(d);
                    } catch (NumberFormatException n) {
                        Log.d(TAG, n.getMessage());
                    }
                    Intent nextScreen = new Intent(getActivity(), ResultadoContasInss.class);
                    nextScreen.putExtra("cbGraficos", cb_graphicos3.isChecked());
                    nextScreen.putExtra("SalarioBruto", s_vlSalarioBruto);
                    startActivity(nextScreen);
                }
            }
        });
    }

    /**
     * Wires the raise panel: a listener that mirrors the taxes checkbox into calcula, and the
     * continue button that opens ResultadoCalculoAumento.
     */
    public void addListenerOnButton4() {

        cbImpostos4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // calcula tracks only changes of checked state. It holds false until the box is
                // first toggled, whatever the box shows.
                if (isChecked) {
                    calcula = true;
                } else {
                    calcula = false;
                }
            }
        });

        btnContinuar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both base and percentage must be non-empty, and not commas only, before any
                // conversion happens.
                if (ValidaForm4()) {

                    String s_vlSalarioBase = vlSalarioBase4.getText().toString();
                    String s_vlPercentual = vlPercentual4.getText().toString();

                    // The percentage goes through the same comma conversion as the amount. For
                    // example "10" becomes "10,00", then "10.00", then 10.0.
                    if (s_vlSalarioBase.indexOf(",") == -1) {
                        s_vlSalarioBase = s_vlSalarioBase + ",00";
                    }

                    if (s_vlPercentual.indexOf(",") == -1) {
                        s_vlPercentual = s_vlPercentual + ",00";
                    }

                    s_vlSalarioBase = s_vlSalarioBase.replace(",", ".");
                    s_vlPercentual = s_vlPercentual.replace(",", ".");
                    // If the base fails to parse, the percentage parse is skipped too, and both
                    // strings are sent with dots but not re-formatted.
                    try {
                        Double d = Double.parseDouble(s_vlSalarioBase);
                        s_vlSalarioBase = String.valueOf(d);
                        d = Double.parseDouble(s_vlPercentual);
                        s_vlPercentual = String.valueOf(d);
                    } catch (NumberFormatException n) {
                        Log.d(TAG, n.getMessage());
                    }

                    Intent nextScreen = new Intent(getActivity(), ResultadoCalculoAumento.class);
                    nextScreen.putExtra("vlSalarioBase", s_vlSalarioBase);
                    nextScreen.putExtra("vlPercentual", s_vlPercentual);
                    // The taxes option is sent from the mirrored flag, while the chart option just
                    // below is read straight from its checkbox.
                    nextScreen.putExtra("cbImpostos", calcula);
                    nextScreen.putExtra("cbGraficos", cb_graphicos4.isChecked());

                    startActivity(nextScreen);
                }
            }

        });
    }

    /**
     * Wires the vacation panel: three switch listeners that feed pensao, ad13ferias and
     * vendeferias, and the continue button that validates with rootView and opens
     * ResultadoContasFerias.
     */
    public void addListenerOnButton5(final View rootView) {

        // The pension switch both reveals the pension-percentage panel and sets pensao, which
        // decides whether ValidaForm5 checks the percentage and what is sent for it.
        tbPensao5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyPensaoDados5.setVisibility(View.VISIBLE);
                    pensao = true;
                } else {
                    lyPensaoDados5.setVisibility(View.GONE);
                    pensao = false;
                }
            }
        });

        // Mirrors the switch into ad13ferias, sent unchanged as tbAd13Ferias.
        tbAd13Ferias5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ad13ferias = true;
                } else {
                    ad13ferias = false;
                }
            }
        });

        // Mirrors the switch into vendeferias, sent unchanged as tbvendeferias.
        tbvendeferias5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vendeferias = true;
                } else {
                    vendeferias = false;
                }
            }
        });

        btnContinuar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rootView serves as the Snackbar anchor for the days-of-vacation message.
                if (ValidaForm5(rootView)) {
                    String s_vlValorBase = vlValorBaseCalculo5.getText().toString();

                    if (s_vlValorBase.indexOf(",") == -1) {
                        s_vlValorBase = s_vlValorBase + ",00";
                    }

                    s_vlValorBase = s_vlValorBase.replace(",", ".");
                    try {
                        Double d = Double.parseDouble(s_vlValorBase);
                        s_vlValorBase = String.valueOf(d);
                    } catch (NumberFormatException n) {
                        Log.d(TAG, n.getMessage());
                    }

                    // ValidaForm5 has already refused an empty selection text, so this text is
                    // non-empty when it is sent.
                    String diasdeferias5Selecionado = diasdeferias5.getSelectedItem().toString();

                    Intent nextScreen = new Intent(getActivity(),ResultadoContasFerias.class);
                    nextScreen.putExtra("ValorBaseCalculo", s_vlValorBase);
                    nextScreen.putExtra("diasdeferias", diasdeferias5Selecionado);
                    nextScreen.putExtra("tbPensao", pensao);
                    // The pension percentage is sent as the raw typed text, not through the
                    // comma conversion.
                    if (pensao){
                        nextScreen.putExtra("PercentualPensao", vlPercentual5.getText().toString());
                    }else{
                        // Without a pension a fixed "0.00" is sent, so the extra is present either
                        // way.
                        nextScreen.putExtra("PercentualPensao", "0.00");
                    }
                    // The dependents spinner text is sent as shown, with no validation.
                    String numdedependentes5Selecionado = numdedependentes5.getSelectedItem().toString();
                    nextScreen.putExtra("NumDependentes", numdedependentes5Selecionado);
                    nextScreen.putExtra("tbAd13Ferias", ad13ferias);
                    nextScreen.putExtra("tbvendeferias", vendeferias);
                    nextScreen.putExtra("cbGraficos",cb_graphicos5.isChecked());
                    startActivity(nextScreen);
                }
            }
        });
    }

    /**
     * Wires the net-salary panel: the continue button, which validates with the given view, and
     * six switch listeners that set the optional-item flags and show their sub-panels.
     */
    public void addListenerOnButton6(final View view) {
        btnContinuar6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ValidaForm6 runs first and fills blank overtime and absence fields with "0", so
                // the reads below see "0" instead of empty text for those.
                if (ValidaForm6(view)) {
                    String s_vlSalarioBruto = vlSalarioBruto6.getText().toString();
                    // These defaults stay empty unless their flag is on; when a flag is off the
                    // extras below send "0.00" instead.
                    String s_vlTransporteDiario = "";
                    String s_vlComissao = "";

                    if (s_vlSalarioBruto.indexOf(",") == -1) {
                        s_vlSalarioBruto = s_vlSalarioBruto + ",00";
                    }

                    s_vlSalarioBruto = s_vlSalarioBruto.replace(",", ".");
                    try {
                        Double d = Double.parseDouble(s_vlSalarioBruto);
                        s_vlSalarioBruto = String.valueOf(d);
                    } catch (NumberFormatException n) {
                        Log.d(TAG, n.getMessage());
                    }

                    // The daily transport amount goes through the same comma-to-dot conversion as
                    // the salary, only when that option is on.
                    if (valetransporte) {
                        s_vlTransporteDiario = vlTransporteDiario6.getText().toString();

                        if (s_vlTransporteDiario.indexOf(",") == -1) {
                            s_vlTransporteDiario = s_vlTransporteDiario + ",00";
                        }

                        s_vlTransporteDiario = s_vlTransporteDiario.replace(",", ".");
                        try {
                            Double d = Double.parseDouble(s_vlTransporteDiario);
                            s_vlTransporteDiario = String.valueOf(d);
                        } catch (NumberFormatException n) {
                            Log.d(TAG, n.getMessage());
                        }
                    }
                    // The commission amount is converted the same way, again only when that option
                    // is on.
                    if (comissao) {
                        s_vlComissao = vlComissao6.getText().toString();

                        if (s_vlComissao.indexOf(",") == -1) {
                            s_vlComissao = s_vlComissao + ",00";
                        }

                        s_vlComissao = s_vlComissao.replace(",", ".");
                        try {
                            Double d = Double.parseDouble(s_vlComissao);
                            s_vlComissao = String.valueOf(d);
                        } catch (NumberFormatException n) {
                            Log.d(TAG, n.getMessage());
                        }
                    }

                    Intent nextScreen = new Intent(getActivity(), ResultadoContasSalarioLiquido.class);

                    nextScreen.putExtra("SalarioBruto", s_vlSalarioBruto);
                    // Days worked are sent as the raw typed text; ValidaForm6 only checks that it
                    // is not empty.
                    nextScreen.putExtra("DiasTrabalhados", vlDiasTrabalhados6.getText().toString());
                    nextScreen.putExtra("tbValeTransporte", valetransporte);
                    if (valetransporte) {
                        nextScreen.putExtra("vlTransporteDiario", s_vlTransporteDiario);
                    } else {
                        nextScreen.putExtra("vlTransporteDiario", "0.00");
                    }
                    nextScreen.putExtra("tbComissao", comissao);
                    if (comissao) {
                        nextScreen.putExtra("vlComissao", s_vlComissao);
                    } else {
                        nextScreen.putExtra("vlComissao", "0.00");
                    }
                    // Each optional item sends its on or off flag followed by its value, with "0"
                    // or "0.00" in place of the value when the item is off.
                    nextScreen.putExtra("tbAdicionalNoturno", adicionalnoturno);
                    if (adicionalnoturno) {
                        // Night hours are sent as the raw typed text; ValidaForm6 has checked that
                        // it is non-empty.
                        nextScreen.putExtra("QtdHorasNoturnas", QtdHorasNoturnas6.getText().toString());
                    } else {
                        nextScreen.putExtra("QtdHorasNoturnas", "0");
                    }
                    nextScreen.putExtra("tbAdicionalInsalubridade", adicionaldeinsalubridade);
                    if (adicionaldeinsalubridade) {
                        // The band is the spinner row id stored as text, for example "2" for row
                        // id 2.
                        nextScreen.putExtra("tFaixaInsalubridade", tFaixaInsalubridade);
                    } else {
                        nextScreen.putExtra("tFaixaInsalubridade", "0");
                    }
                    nextScreen.putExtra("tbHorasExtras", horasextras);
                    // With this flag on, ValidaForm6 has already turned every blank overtime field
                    // into "0" before these reads.
                    if (horasextras) {
                        if (QtdHorasExtras506.length() != 0) {
                            nextScreen.putExtra("QtdHorasExtras50", QtdHorasExtras506.getText().toString());
                        } else {
                            nextScreen.putExtra("QtdHorasExtras50", "0");
                        }
                        if (QtdHorasExtras506.length() != 0) {
                            nextScreen.putExtra("QtdHorasExtras80", QtdHorasExtras806.getText().toString());
                        } else {
                            nextScreen.putExtra("QtdHorasExtras80", "0");
                        }
                        if (QtdHorasExtras506.length() != 0) {
                            nextScreen.putExtra("QtdHorasExtras100", QtdHorasExtras1006.getText().toString());
                        } else {
                            nextScreen.putExtra("QtdHorasExtras100", "0");
                        }
                    } else {
                        nextScreen.putExtra("QtdHorasExtras50", "0");
                        nextScreen.putExtra("QtdHorasExtras80", "0");
                        nextScreen.putExtra("QtdHorasExtras100", "0");
                    }
                    nextScreen.putExtra("tbTemFaltas", temfaltas);
                    // With absences on, ValidaForm6 has already turned blank late-hours and
                    // absence-days fields into "0".
                    if (temfaltas) {
                        if (QtdHorasEmAtraso6.length() != 0) {
                            nextScreen.putExtra("QtdHorasEmAtraso", QtdHorasEmAtraso6.getText().toString());
                        } else {
                            nextScreen.putExtra("QtdHorasEmAtraso", "0");
                        }
                        if (QtdDiasDeFalta6.length() != 0) {
                            nextScreen.putExtra("QtdDiasDeFalta", QtdDiasDeFalta6.getText().toString());
                        } else {
                            nextScreen.putExtra("QtdDiasDeFalta", "0");
                        }
                    } else {
                        nextScreen.putExtra("QtdHorasEmAtraso", "0");
                        nextScreen.putExtra("QtdDiasDeFalta", "0");
                    }
                    nextScreen.putExtra("cbGraficos", cb_graphicos6.isChecked());
                    startActivity(nextScreen);
                }
            }
        });
        // The switch listeners are attached here during view creation but run only on later user
        // toggles. Each one shows or hides its sub-panel and sets the flag the validator and click
        // handler read.
        tbValeTransporte6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyTranporteDiario6.setVisibility(View.VISIBLE);
                    valetransporte = true;
                } else {
                    lyTranporteDiario6.setVisibility(View.GONE);
                    valetransporte = false;
                }
            }
        });
        tbComissao6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyRelativeComissao6.setVisibility(View.VISIBLE);
                    comissao = true;
                } else {
                    lyRelativeComissao6.setVisibility(View.GONE);
                    comissao = false;
                }
            }
        });
        tbAdicionalNoturno6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyAdicionalNoturno6.setVisibility(View.VISIBLE);
                    adicionalnoturno = true;
                } else {
                    lyAdicionalNoturno6.setVisibility(View.GONE);
                    adicionalnoturno = false;
                }
            }
        });
        // Turning this option on only reveals the band spinner. The band itself must still be
        // picked, since ValidaForm6 checks tFaixaInsalubridade.
        tbAdicionalInsalubridade6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyAdicionalInsalubridade6.setVisibility(View.VISIBLE);
                    adicionaldeinsalubridade = true;
                } else {
                    lyAdicionalInsalubridade6.setVisibility(View.GONE);
                    adicionaldeinsalubridade = false;
                }
            }
        });
        tbHorasExtras6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyHorasExtras6.setVisibility(View.VISIBLE);
                    horasextras = true;
                } else {
                    lyHorasExtras6.setVisibility(View.GONE);
                    horasextras = false;
                }
            }
        });
        tbTemFaltas6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lyFaltas6.setVisibility(View.VISIBLE);
                    temfaltas = true;
                } else {
                    lyFaltas6.setVisibility(View.GONE);
                    temfaltas = false;
                }
            }
        });
    }

    //Inicio vaildação de campos calc01
    private boolean ValidaForm() {
        String valueTo;

        valueTo = vlSalarioBruto.getText().toString();
        // Stripping commas first means a field holding only commas counts as empty: "," and ",,"
        // are both refused, while "0" passes.
        if (valueTo.replace(",", "").isEmpty()) {
            ete_valorbase.setErrorEnabled(true);
            ete_valorbase.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            // Clearing the error on success removes a message left over from an earlier failed
            // attempt.
            ete_valorbase.setErrorEnabled(false);
        }

        valueTo = vlDeduzDependentes.getText().toString();

        // An empty dependents field is accepted without further checks.
        if (!valueTo.isEmpty()) {
            // A dependents count of 0 is cleared to empty text. The click handler then sends
            // "DeduzDependentes" as empty text. A count with more digits than an int holds is
            // refused.
            try {
                // The text is trimmed before parsing, so " 2 " is accepted. "00" also parses to 0
                // and is cleared like "0".
                if (Integer.valueOf(vlDeduzDependentes.getText().toString().trim()) == 0) {
                    vlDeduzDependentes.setText("");
                }
            } catch (NumberFormatException n) {
                // Any non-integer entry, such as "2,5" or "-", stops the calculation with a toast
                // instead of a field error.
                Toast.makeText(getActivity(), "Para continuar informe a Quantidade de Dependentes.", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }
    //Fim vaildação de campos calc01

    //Inicio vaildação de campos calc02
    private boolean ValidaForm2() {
        String valueTo;

        valueTo = vlSalarioBruto2.getText().toString();
        if (valueTo.replace(",", "").isEmpty()) {
            ete_valorbase2.setErrorEnabled(true);
            ete_valorbase2.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_valorbase2.setErrorEnabled(false);
        }

        return true;
    }
    //Fim vaildação de campos calc02

    //Inicio vaildação de campos calc03
    private boolean ValidaForm3() {
        String valueTo;

        valueTo = vlSalarioBruto3.getText().toString();
        if (valueTo.replace(",", "").isEmpty()) {
            ete_valorbase3.setErrorEnabled(true);
            ete_valorbase3.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_valorbase3.setErrorEnabled(false);
        }

        return true;
    }
    //Fim vaildação de campos calc03

    //Inicio vaildação de campos calc04
    private boolean ValidaForm4() {
        String valueTo = vlSalarioBase4.getText().toString();

        if (valueTo.replace(",", "").isEmpty()) {
            ete_valorbase4.setErrorEnabled(true);
            ete_valorbase4.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_valorbase4.setErrorEnabled(false);
        }
        valueTo = vlPercentual4.getText().toString();
        if (valueTo.replace(",", "").isEmpty()) {
            ete_percentual4.setErrorEnabled(true);
            ete_percentual4.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_percentual4.setErrorEnabled(false);
        }

        return true;
    }
    //Fim vaildação de campos calc04

    //Inicio vaildação de campos calc05
    private boolean ValidaForm5(View view) {
        String valueTo = vlValorBaseCalculo5.getText().toString();

        if (valueTo.replace(",", "").isEmpty()) {
            ete_valorbase5.setErrorEnabled(true);
            ete_valorbase5.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_valorbase5.setErrorEnabled(false);
        }

        // The days spinner's selected item text must be non-empty to continue.
        valueTo = diasdeferias5.getSelectedItem().toString();
        if (valueTo.isEmpty()) {
            Snackbar.make(view, "Para continuar precisa selcionar o numero de Dias de Ferias.", Snackbar.LENGTH_LONG).show();
            return false;
        }
        // The percentage is checked only when the pension switch is on, matching the handler,
        // which sends "0.00" otherwise.
        if (pensao) {
            valueTo = vlPercentual5.getText().toString();
            if (valueTo.isEmpty()) {
                ete_valorpensao5.setErrorEnabled(true);
                ete_valorpensao5.setError("Para continuar precisa preecher o campo Percentual");
                return false;
            } else {
                ete_valorpensao5.setErrorEnabled(false);
            }
            if (!vlPercentual5.getText().toString().isEmpty()) {
                // The percentage must be a whole number from 1 to 33. For example "0" and "34" are
                // refused and "33" passes; text that is no int counts as 0. It is read with
                // Integer.valueOf, and the extra sent later is this raw text.
                Integer percentual5;
                try {
                    percentual5 = Integer.valueOf(vlPercentual5.getText().toString());
                } catch (NumberFormatException n) {
                    percentual5 = 0;
                }
                // With the int conversion above, "34" gives 34 > 33 and is refused, "1" passes,
                // and "abc" becomes 0 and is refused.
                if (percentual5.compareTo(0) == 0
                        || vlPercentual5.getText().length() == 0 || percentual5.compareTo(33) > 0) {
                    Toast.makeText(getActivity(), "Para continuar informe o Percentual para a pens\u00e3o entre (1 e 33)%.", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;

    }
    //Fim vaildação de campos calc05

    //Inicio vaildação de campos calc06
    public void addListenerSpinner6() {

        faixaInsalubridade6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //se selecionou um valor
                if (id != 0) {
                    // getSelectedItemId gives the same row id the listener received, turned into
                    // text.
                    tFaixaInsalubridade = String.valueOf(faixaInsalubridade6.getSelectedItemId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //sem Seleção
            }
        });
    }

    /**
     * Runs the net-salary checks in order: salary, days worked, then each optional item whose flag
     * is on. It returns false at the first failure, after showing that failure's message.
     */
    private boolean ValidaForm6(View view) {
        String valueTo;

        // Same comma-only rule as the other amount fields.
        valueTo = vlSalarioBruto6.getText().toString();
        if (valueTo.replace(",", "").isEmpty()) {
            ete_valorbase6.setErrorEnabled(true);
            ete_valorbase6.setError("Favor Informar o Valor para C\u00e1lculo");
            return false;
        } else {
            ete_valorbase6.setErrorEnabled(false);
        }

        // Days worked only has to be non-empty; a plain isEmpty test is used, so a lone comma
        // would pass here.
        valueTo = vlDiasTrabalhados6.getText().toString();
        if (valueTo.isEmpty()) {
            ete_diastrabalhados6.setErrorEnabled(true);
            ete_diastrabalhados6.setError(getString(R.string.empty_vldiastrabalhados));
            return false;
        } else {
            ete_diastrabalhados6.setErrorEnabled(false);
        }

        // Transport and commission amounts are checked only while their flags are on, using the
        // comma-stripping test.
        if (valetransporte) {
            valueTo = vlTransporteDiario6.getText().toString();
            if (valueTo.replace(",", "").isEmpty()) {
                ete_valorpassagemdiaria6.setErrorEnabled(true);
                ete_valorpassagemdiaria6.setError("Favor Informar o valor de Transporte Diario para C\u00e1lculo");
                return false;
            } else {
                ete_valorpassagemdiaria6.setErrorEnabled(false);
            }
        }
        if (comissao) {
            valueTo = vlComissao6.getText().toString();
            if (valueTo.replace(",", "").isEmpty()) {
                ete_valorcomissao6.setErrorEnabled(true);
                ete_valorcomissao6.setError("Favor Informar o valor de Comiss\u00e3o para C\u00e1lculo");
                return false;
            } else {
                ete_valorcomissao6.setErrorEnabled(false);
            }
        }
        // Night hours only need to be non-empty when that option is on.
        if (adicionalnoturno) {
            valueTo = QtdHorasNoturnas6.getText().toString();
            if (valueTo.isEmpty()) {
                ete_horasnoturnas6.setErrorEnabled(true);
                ete_horasnoturnas6.setError("Favor Informar a Quantidade de Horas Noturnas para C\u00e1lculo");
                return false;
            } else {
                ete_horasnoturnas6.setErrorEnabled(false);
            }
        }

        // With the insalubrity option on, the band must have been picked through the spinner
        // listener.
        if (adicionaldeinsalubridade) {
            if (tFaixaInsalubridade.isEmpty()) {
                Snackbar.make(view, "Para continuar informe a Faixa de Insalubridade.", Snackbar.LENGTH_LONG).show();
                return false;
            }
        }
        // All three blank is refused, and so is all three exactly "0". A mix passes: blank, "0",
        // blank is neither, so it passes and the blanks are filled, sending "0", "0", "0". "00" is
        // not equal to "0", so three "00" entries also pass.
        if (horasextras) {
            if (QtdHorasExtras506.getText().toString().isEmpty() && QtdHorasExtras806.getText().toString().isEmpty()
                    && QtdHorasExtras1006.getText().toString().isEmpty()){
                Snackbar.make(view, "Para continuar informe a Quantidade de Horas Extras em " +
                        "algum dos campos", Snackbar.LENGTH_LONG).show();
                return false;
            } else if (QtdHorasExtras506.getText().toString().equals("0")&&
                        QtdHorasExtras806.getText().toString().equals("0")&&
                        QtdHorasExtras1006.getText().toString().equals("0")){
                Snackbar.make(view, "Para continuar informe a Quantidade de Horas Extras em " +
                        "algum dos campos", Snackbar.LENGTH_LONG).show();
                return false;
            } else {
                // The blank fields are filled in the widgets themselves, which is what lets the
                // click handler send "0" for a field left empty.
                if (QtdHorasExtras506.getText().toString().isEmpty()){
                    QtdHorasExtras506.setText("0");
                }
                if (QtdHorasExtras806.getText().toString().isEmpty()){
                    QtdHorasExtras806.setText("0");
                }
                if (QtdHorasExtras1006.getText().toString().isEmpty()){
                    QtdHorasExtras1006.setText("0");
                }
            }
        }
        if (temfaltas) {
            // Java's && binds tighter than ||, so this refuses both blank or both "0". One blank
            // and one "0" passes and then has its blank set to "0".
            if (QtdHorasEmAtraso6.getText().toString().isEmpty() && QtdDiasDeFalta6.getText().toString().isEmpty() ||
                    QtdHorasEmAtraso6.getText().toString().equals("0") && QtdDiasDeFalta6.getText().toString().equals("0")) {
                Snackbar.make(view, "Para continuar precisa informar a Quantidade de Horas de Atrazo ou Numero de Dias de Falta.", Snackbar.LENGTH_LONG).show();
                return false;
            } else {
                // The same in-place fill as for overtime, so the absence extras are never sent as
                // empty text.
                if (QtdHorasEmAtraso6.getText().toString().isEmpty()){
                    QtdHorasEmAtraso6.setText("0");
                }
                if (QtdDiasDeFalta6.getText().toString().isEmpty()){
                    QtdDiasDeFalta6.setText("0");
                }
            }
        }

        // Reached only when every enabled option passed; the optional fields may have been
        // rewritten to "0" along the way.
        return true;
    }
    //Fim vaildação de campos calc06

}
