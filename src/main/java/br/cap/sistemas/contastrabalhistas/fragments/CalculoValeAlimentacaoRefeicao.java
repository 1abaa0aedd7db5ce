package br.cap.sistemas.contastrabalhistas.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import br.cap.sistemas.contastrabalhistas.FragmentBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.NumericEditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Meal / food voucher form (rows 602 and 603, argument "formulario" "1" or "2"). It collects the
 * daily value, the working days and the share the worker pays, and shows on the same screen the
 * month's benefit, the worker's discount and the employer's cost.
 */
public class CalculoValeAlimentacaoRefeicao extends FragmentBase {

    private AppCompatButton btnContinuar;

    private TextView txtTituloFormulario;
    private NumericEditText vlValorDiario;
    private AppCompatEditText vlDiasUteis;
    private NumericEditText vlPercentualDesconto;

    private TextInputLayout ete_valordiario;
    private TextInputLayout ete_diasuteis;

    private TextView txtValorMensal;
    private TextView txtDescontoTrabalhador;
    private TextView txtCustoEmpregador;

    private final String TAG = this.getClass().getName();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.calculovalealimentacaorefeicao, container, false);
        Log.w(TAG, "Iniciando Modulo CalculoValeAlimentacaoRefeicao!");

        AdView adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        addRegister(v);

        // "1" vale alimentação, "2" vale refeição, as MainActivity puts it.
        String formulario = (String) getArguments().getSerializable("formulario");
        txtTituloFormulario.setText("2".equals(formulario) ? R.string.t_calculovalerefeicao : R.string.t_calculovalealimentacao);

        addListenerOnButton();
        return v;
    }

    public void addRegister(View v) {
        btnContinuar = (AppCompatButton) v.findViewById(R.id.btnContinua);
        txtTituloFormulario = (TextView) v.findViewById(R.id.txtTituloFormulario);
        vlValorDiario = (NumericEditText) v.findViewById(R.id.vlValorDiario);
        vlDiasUteis = (AppCompatEditText) v.findViewById(R.id.vlDiasUteis);
        vlPercentualDesconto = (NumericEditText) v.findViewById(R.id.vlPercentualDesconto);

        ete_valordiario = (TextInputLayout) v.findViewById(R.id.ete_valordiario);
        ete_diasuteis = (TextInputLayout) v.findViewById(R.id.ete_diasuteis);

        txtValorMensal = (TextView) v.findViewById(R.id.txtValorMensal);
        txtDescontoTrabalhador = (TextView) v.findViewById(R.id.txtDescontoTrabalhador);
        txtCustoEmpregador = (TextView) v.findViewById(R.id.txtCustoEmpregador);
    }

    public void addListenerOnButton() {
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ValidaForm()) {
                    // Amounts are typed with a comma ("30,00"); an empty percentage counts as 0%.
                    Double valorMensal = vlValorDiario.getDouble() * Integer.valueOf(vlDiasUteis.getText().toString());
                    Double descontoTrabalhador = valorMensal * (vlPercentualDesconto.getDouble() / 100);

                    // Brazilian symbols whatever the device locale: 660 gives "660,00".
                    DecimalFormat df = new DecimalFormat(",##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
                    txtValorMensal.setText(df.format(valorMensal));
                    txtDescontoTrabalhador.setText(df.format(descontoTrabalhador));
                    txtCustoEmpregador.setText(df.format(valorMensal - descontoTrabalhador));
                }
            }
        });
    }

    /**
     * Checks the daily value and the days in that order and stops at the first empty field (a lone
     * comma counts as empty). The percentage is optional.
     */
    private boolean ValidaForm() {

        if (vlValorDiario.getText().toString().replace(",", "").isEmpty()) {
            ete_valordiario.setErrorEnabled(true);
            ete_valordiario.setError(getString(R.string.vale_empty_valordiario));
            return false;
        } else ete_valordiario.setErrorEnabled(false);

        if (vlDiasUteis.getText().toString().isEmpty()) {
            ete_diasuteis.setErrorEnabled(true);
            ete_diasuteis.setError(getString(R.string.vale_empty_diasuteis));
            return false;
        } else ete_diasuteis.setErrorEnabled(false);

        return true;
    }
}
