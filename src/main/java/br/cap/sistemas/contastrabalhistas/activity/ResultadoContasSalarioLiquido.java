/*
 * Shows a net-salary breakdown built from values passed in the launching Intent. onCreate reads
 * the extras, binds the views through vinculaVariaveisForm, and then builds the gross amount step
 * by step in SalarioDeContribuicao: a 30-day pro-rata of the salary, plus the overtime bands,
 * minus absences, plus ValorAdInsalubridade. ValorAdNoturno and ValorComissao stay in their own
 * fields and join that amount only when INSS, IRRF, the transport deduction and the net pay are
 * worked out through Impostos. When the chart flag is set, setData turns the computed fields into
 * pie slices, so it has to run after the net pay is known. A banner ad and a rewarded video ad are
 * also loaded, and the lifecycle callbacks pass resume, pause and destroy on to the rewarded ad.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads every input once in onCreate and keeps the intermediate amounts in fields, so setData can
 * later read ValorInss, ValorIrrf, VlSerPago, DescontoDoSalario and the absence values without
 * recomputing them. The activity also acts as its own rewarded-video listener.
 */
public class ResultadoContasSalarioLiquido extends ActivityBase implements RewardedVideoAdListener {
    /**
     * Runtime class name, used as the tag by each Log call in this class.
     */
    private final String TAG = this.getClass ().getName ();

    /**
     * Raw text extras from the Intent. A missing extra leaves the field null, and most of them are
     * trimmed only at the moment they are parsed.
     */
    private String vlUltimoSalario;
    private String DiasTrabalhados;
    private Double ValorInss;
    private Double SalarioIndelizacao;
    private Double ValorIrrf;
    private Boolean tbValeTransporte;
    private Boolean tbComissao;
    private Boolean tbAdicionalNoturno;
    private Boolean tbAdicionalInsalubridade;
    private Boolean tbHorasExtras;
    /**
     * Running gross amount. It starts as the informed salary, is replaced by the pro-rata for the
     * days worked, then gets the overtime bands added, the absence deductions subtracted and
     * ValorAdInsalubridade added, in that order.
     */
    private Double SalarioDeContribuicao;
    private Double SalarioBaseIrpf;
    /**
     * Set only when tbValeTransporte is true; setData reads it only under the same flag.
     */
    private Double DescontoDoSalario;
    /**
     * Net pay, assigned in onCreate before setData reads it for the chart.
     */
    private Double VlSerPago;
    private Boolean tbTemFaltas;
    private String vlTransporteDiario;
    private String valorComissao;
    /**
     * Parsed from valorComissao and, like ValorAdNoturno, kept out of SalarioDeContribuicao; it
     * joins that amount only in the tax, total and net sums.
     */
    private Double ValorComissao;
    private AppCompatTextView vlSalarioBase;
    private AppCompatTextView vldiasTrabalhados;
    private AppCompatTextView vlSalarioContribuicao;
    private AppCompatTextView totalSalario;
    private AppCompatTextView vlSerPago;
    private AppCompatTextView inssSobreSalarios;
    private AppCompatTextView irSobreSalarios;
    private AppCompatTextView totalDeDescontos;
    private AppCompatTextView totalLiquido;
    private AppCompatTextView txValorPassagemDia;
    private AppCompatTextView txDiasUteis;
    private AppCompatTextView txValorTotalPassagem;
    private AppCompatTextView vlComissao;
    private AppCompatTextView totalComissao;
    private LinearLayout lyTotalComissao;
    private LinearLayout lyComissao;
    private AppCompatTextView vlDescontoSalario;
    /**
     * Informed monthly salary before any pro-rata. It feeds the displayed base, the INSS band
     * label and the 6% transport ceiling.
     */
    private Double SalarioBaseInformado;
    private AppCompatTextView vlAdcionalNoturno;
    private LinearLayout lyAdicionalNoturno;
    private LinearLayout lyAdicionalNoturno2;
    /**
     * Not added to SalarioDeContribuicao in the shown code. It enters only the INSS and IRRF
     * inputs, the contribution and total labels, and the net pay.
     */
    private Double ValorAdNoturno;
    private String QtdHorasNoturnas;
    private Integer HorasTrabalhadas;
    private String QtdDiasDeFalta;
    private Double ValorDescontoDia;
    private String QtdHorasEmAtraso;
    private Double ValorDescontoHora;
    private Double ValorAdInsalubridade;
    private AppCompatTextView vlAdicionalInsalubridade;
    private String tFaixaInsalubridade;
    private LinearLayout lyAdicionalInsalubridade;

    private LinearLayout lyHorasExtras80;
    private LinearLayout lyHorasExtras50;
    private LinearLayout lyHorasExtras100;
    private Double ValorHoraExtra50;
    private Double ValorHoraExtra80;
    private Double ValorHoraExtra100;
    /**
     * Daily rate divided by 8 hours. It is the base for every overtime band and for the late-hour
     * deduction.
     */
    private Double ValorHoraNormal;
    private String QtdHorasExtras50;
    private String QtdHorasExtras80;
    private String QtdHorasExtras100;
    /**
     * Informed salary divided by 30. It is used for the pro-rata and for each absent day.
     */
    private Double SalarioPorDia;
    private AppCompatTextView vlHorasExtras50;
    private AppCompatTextView vlHorasExtras80;
    private AppCompatTextView vlHorasExtras100;
    private LinearLayout lyDescontoHoras;
    private AppCompatTextView vlDescontoHorasDeAtraso;
    private AppCompatTextView vlDescontoFaltaDias;
    private AppCompatTextView txtFaltaDias;
    private AppCompatTextView txtHorasDeAtraso;
    private LinearLayout lyDescontoDiasDeFalta;
    private CardView cwGrapicos;
    private PieChart mChart;

    /**
     * Chart flag from the extra "cbGraficos"; false when that extra is absent.
     */
    private Boolean cbGraphicos;

    /**
     * Created at the end of onCreate. onStart, onResume, onPause and onDestroy call it directly,
     * so they rely on onCreate having reached that point.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Holds the banner request first, then is replaced by each rewarded-video request built in
     * loadRewardedVideoAd.
     */
    private AdRequest adRequest;
    private AdView adView;
    private Boolean tbFeriasVencidas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Salario Liquido!");

        // Boolean extras default to false. String extras are null when absent, which makes the
        // later trim or equals call throw whenever its flag asks for that value.
        Intent it = this.getIntent ();
        vlUltimoSalario = (String) it.getSerializableExtra ("SalarioBruto");
        DiasTrabalhados = (String) it.getSerializableExtra ("DiasTrabalhados");
        tbValeTransporte = it.getBooleanExtra ("tbValeTransporte", false);
        tbComissao = it.getBooleanExtra ("tbComissao", false);
        tbAdicionalNoturno = it.getBooleanExtra ("tbAdicionalNoturno", false);
        tbAdicionalInsalubridade = it.getBooleanExtra ("tbAdicionalInsalubridade", false);
        tbHorasExtras = it.getBooleanExtra ("tbHorasExtras", false);
        tbTemFaltas = it.getBooleanExtra ("tbTemFaltas", false);
        cbGraphicos = it.getBooleanExtra("cbGraficos", false);


        vlTransporteDiario = (String) it.getSerializableExtra ("vlTransporteDiario");
        valorComissao = (String) it.getSerializableExtra ("vlComissao");
        QtdHorasNoturnas = (String) it.getSerializableExtra ("QtdHorasNoturnas");
        tFaixaInsalubridade = it.getStringExtra ("tFaixaInsalubridade");
        QtdHorasExtras50 = it.getStringExtra ("QtdHorasExtras50");
        QtdHorasExtras80 = it.getStringExtra ("QtdHorasExtras80");
        QtdHorasExtras100 = it.getStringExtra ("QtdHorasExtras100");
        QtdHorasEmAtraso = it.getStringExtra ("QtdHorasEmAtraso");
        QtdDiasDeFalta = it.getStringExtra ("QtdDiasDeFalta");

        Log.w(TAG, "Salario : " + vlUltimoSalario);

        // Must come before vinculaVariaveisForm and the adView lookup, because findViewById
        // searches the layout set here.
        setContentView (R.layout.resultadosalarioliquido);

        //Exibe AdMob
        adView = (AdView)findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        adView.loadAd(adRequest);

        // Binds every view field used below; a setText or setVisibility placed before this call
        // would hit a null field.
        vinculaVariaveisForm ();

        // DecimalFormat uses the US symbols, "." for decimals and "," for grouping, whatever the
        // device locale is, as the replace chains below assume. Up to 999.99 there is no grouping,
        // so only the point becomes a comma. Above that, "," and "." are swapped through a
        // temporary ";", so 1234.5 goes from "1,234.50" to "1.234,50".
        DecimalFormat df = new DecimalFormat(",##0.00", new DecimalFormatSymbols(Locale.US));

        // Double.valueOf throws NumberFormatException for text such as "3.000,00", so the salary
        // must use a point as its decimal separator and carry no grouping.
        Double sal = Double.valueOf (vlUltimoSalario.trim ());
        SalarioDeContribuicao = sal;
        SalarioBaseInformado = sal;
        SalarioIndelizacao = sal;
        // Days worked must be plain integer text; a value like "30.0" throws here.
        int DiasTrabalhado = Integer.valueOf (DiasTrabalhados.trim ());

        // The daily rate divides by a 30-day month whatever the date the screen is opened, so
        // 3000.00 gives 100.00 per day and 30 days worked give the whole salary.
        int numDay = 30;
        SalarioPorDia = SalarioDeContribuicao / numDay; //Salário Por dia
        // Pro-rata step: 3000.00 with 15 days worked gives 1500.00.
        SalarioDeContribuicao = SalarioPorDia * DiasTrabalhado;

        // 8-hour day, so 100.00 per day gives 12.50 per hour.
        ValorHoraNormal = SalarioPorDia / 8; // Valor da hora Normal

        ValorHoraExtra50 = 0.0;
        ValorHoraExtra80 = 0.0;
        ValorHoraExtra100 = 0.0;
        // Bands are read only when tbHorasExtras is set. Each count must then be non-null, and
        // only the exact text "0" skips a band; a count such as " 0" is parsed and adds 0.00.
        if (tbHorasExtras) {

            if (!QtdHorasExtras50.equals ("0")) {
                lyHorasExtras50.setVisibility (View.VISIBLE);
                // Each band multiplies the normal hourly rate with its premium (50%, 80% or 100%)
                // by its hour count and adds the result to SalarioDeContribuicao, so 10 hours at
                // 12.50 plus 50% add 187.50.
                ValorHoraExtra50 = ValorHoraNormal * 1.5 * Integer.valueOf (QtdHorasExtras50.trim ());
                SalarioDeContribuicao = SalarioDeContribuicao + ValorHoraExtra50;

                // A value just above 999.99 that still rounds to 999.99 takes the swap branch. It
                // still shows "999,99", because the formatted text has no grouping comma to swap.
                if (ValorHoraExtra50 <= 999.99) {
                    vlHorasExtras50.setText (df.format (ValorHoraExtra50).replace (".", ","));
                } else {
                    vlHorasExtras50.setText (df.format (ValorHoraExtra50).replace (",", ";").replace (".", ",").replace (";", "."));
                }
            }

            if (!QtdHorasExtras80.equals ("0")) {
                lyHorasExtras80.setVisibility (View.VISIBLE);
                // 80% band: 10 hours at 12.50 × 1.8 add 225.00.
                ValorHoraExtra80 = ValorHoraNormal * 1.8 * Integer.valueOf (QtdHorasExtras80.trim ());
                SalarioDeContribuicao = SalarioDeContribuicao + ValorHoraExtra80;

                if (ValorHoraExtra80 <= 999.99) {
                    vlHorasExtras80.setText (df.format (ValorHoraExtra80).replace (".", ","));
                } else {
                    vlHorasExtras80.setText (df.format (ValorHoraExtra80).replace (",", ";").replace (".", ",").replace (";", "."));
                }
            }

            if (!QtdHorasExtras100.equals ("0")) {
                lyHorasExtras100.setVisibility (View.VISIBLE);
                // 100% band: 10 hours at 12.50 × 2.0 add 250.00.
                ValorHoraExtra100 = ValorHoraNormal * 2.0 * Integer.valueOf (QtdHorasExtras100.trim ());
                SalarioDeContribuicao = SalarioDeContribuicao + ValorHoraExtra100;

                if(ValorHoraExtra100 <= 999.99){
                    vlHorasExtras100.setText (df.format (ValorHoraExtra100).replace (".", ","));
                } else {
                    vlHorasExtras100.setText (df.format (ValorHoraExtra100).replace (",", ";").replace (".", ",").replace (";", "."));
                }
            }
        }else {
            // With the flag off, all three overtime rows are hidden and their amounts stay 0.0.
            lyHorasExtras100.setVisibility (View.GONE);
            lyHorasExtras80.setVisibility (View.GONE);
            lyHorasExtras50.setVisibility (View.GONE);
        }

        ValorDescontoHora = 0.0;
        ValorDescontoDia = 0.0;
        // Both deductions start at 0.0, so setData and the sums below stay valid when tbTemFaltas
        // is false or a count is "0".
        if (tbTemFaltas) {
            if(!QtdDiasDeFalta.equals("0")){
                lyDescontoDiasDeFalta.setVisibility (View.VISIBLE);
                // 2 absent days at 100.00 per day subtract 200.00; the label shows the day count
                // as typed, after trim.
                ValorDescontoDia = SalarioPorDia * Integer.valueOf (QtdDiasDeFalta.trim ());
                SalarioDeContribuicao = SalarioDeContribuicao - ValorDescontoDia;
                txtFaltaDias.setText (QtdDiasDeFalta.trim ());
                if(ValorDescontoDia <= 999.99){
                    vlDescontoFaltaDias.setText (df.format (ValorDescontoDia).replace (".", ","));
                } else {
                    vlDescontoFaltaDias.setText (df.format (ValorDescontoDia).replace (",", ";").replace (".", ",").replace (";", "."));
                }
            }

            if(!QtdHorasEmAtraso.equals("0")){
                lyDescontoHoras.setVisibility (View.VISIBLE);
                // Late hours use the plain hourly rate: 3 hours at 12.50 subtract 37.50.
                ValorDescontoHora = ValorHoraNormal * Integer.valueOf (QtdHorasEmAtraso.trim ());
                SalarioDeContribuicao = SalarioDeContribuicao - ValorDescontoHora;
                txtHorasDeAtraso.setText (QtdHorasEmAtraso.trim ());
                if(ValorDescontoHora <= 999.99){
                    vlDescontoHorasDeAtraso.setText (df.format (ValorDescontoHora).replace (".", ","));
                } else {
                    vlDescontoHorasDeAtraso.setText (df.format (ValorDescontoHora).replace (",", ";").replace (".", ",").replace (";", "."));
                }
            }
        } else {
            // With no absences flagged, both deduction rows are hidden.
            lyDescontoHoras.setVisibility (View.GONE);
            lyDescontoDiasDeFalta.setVisibility (View.GONE);
        }

        ValorAdInsalubridade = 0.0;
        if (tbAdicionalInsalubridade) {
            // An empty band skips the premium and leaves the row's visibility as the layout sets
            // it. Any value other than "1", "2" or "3" keeps faixa at 0, so the row is shown with
            // 0,00.
            if (!tFaixaInsalubridade.isEmpty ()) {
                int faixa = 0;

                if (tFaixaInsalubridade.equals ("1")) {
                    faixa = 10;
                }

                if (tFaixaInsalubridade.equals ("2")) {
                    faixa = 20;
                }

                if (tFaixaInsalubridade.equals ("3")) {
                    faixa = 40;
                }

                lyAdicionalInsalubridade.setVisibility (View.VISIBLE);

                // The percentage applies to Impostos.getSalarioMinimo(), not to the salary. With a
                // minimum of 1000.00, band "2" gives 200.00.
                Double salmin = Impostos.getSalarioMinimo ();
                Double valorInsalubridade = (salmin * faixa) / 100;

                if(valorInsalubridade <= 999.99){
                    vlAdicionalInsalubridade.setText (df.format (valorInsalubridade).replace (".", ","));
                } else {
                    vlAdicionalInsalubridade.setText (df.format (valorInsalubridade).replace (",", ";").replace (".", ",").replace (";", "."));
                }
                ValorAdInsalubridade = valorInsalubridade;
                // Added after the overtime and absence steps, so it plays no part in the day or
                // hour rates above, but it does raise the hourly base used for ValorAdNoturno
                // below.
                SalarioDeContribuicao = SalarioDeContribuicao + valorInsalubridade;

            }
        } else {
            lyAdicionalInsalubridade.setVisibility (View.GONE);
        }


        ValorAdNoturno = 0.0;
        if (tbAdicionalNoturno) {

            // 8 hours per day worked, so 30 days give 240 hours.
            HorasTrabalhadas = DiasTrabalhado * 8;
            // Divides the accumulated SalarioDeContribuicao, including overtime, absences and
            // ValorAdInsalubridade. With 0 days, the Double division yields Infinity or NaN
            // instead of throwing.
            Double ValorHora = SalarioDeContribuicao / HorasTrabalhadas;
            Double ValotHoraNoturna = 20 * ValorHora;
            // ValorHora plus 20% of itself. For example, 3000.00 over 240 hours is 12.50, which
            // becomes 15.00, so 10 QtdHorasNoturnas give 150.00.
            ValotHoraNoturna = ValorHora + (ValotHoraNoturna / 100);
            ValorAdNoturno = ValotHoraNoturna * Integer.valueOf (QtdHorasNoturnas.trim ());
            lyAdicionalNoturno.setVisibility (View.VISIBLE);
            lyAdicionalNoturno2.setVisibility (View.VISIBLE);

            if (ValorAdNoturno <= 999.99) {
                vlAdcionalNoturno.setText (df.format (ValorAdNoturno).replace (".", ","));
            } else {
                vlAdcionalNoturno.setText (df.format (ValorAdNoturno).replace (",", ";").replace (".", ",").replace (";", "."));
            }
        } else {
            lyAdicionalNoturno.setVisibility (View.GONE);
            lyAdicionalNoturno2.setVisibility (View.GONE);
        }

        ValorComissao = 0.0;
        if (tbComissao) {
            // Commission text must parse as a Double. Its amount is shown both as a line item and
            // as its own total.
            ValorComissao = Double.valueOf (valorComissao.trim ());
            lyComissao.setVisibility (View.VISIBLE);
            lyTotalComissao.setVisibility (View.VISIBLE);
            if (ValorComissao <= 999.99) {
                vlComissao.setText (df.format (ValorComissao).replace (".", ","));
                totalComissao.setText (df.format (ValorComissao).replace (".", ","));
            } else {
                vlComissao.setText (df.format (ValorComissao).replace (",", ";").replace (".", ",").replace (";", "."));
                totalComissao.setText (df.format (ValorComissao).replace (",", ";").replace (".", ",").replace (";", "."));
            }
        } else {
            lyComissao.setVisibility (View.GONE);
            lyTotalComissao.setVisibility (View.GONE);
        }

        //Realizando o Calculo  de Inss sobre o Salário:
        ValorInss = Impostos.calculaInss (SalarioDeContribuicao + ValorAdNoturno + ValorComissao);

        //Realizando o Calculo de IRRF em cima do salário:
        SalarioBaseIrpf = SalarioDeContribuicao + ValorAdNoturno + ValorComissao - ValorInss;
        // Receives the same gross sum together with ValorInss, so the INSS call above must run
        // first. ValorIrrf then feeds the discount total, the net pay and the chart.
        ValorIrrf = Impostos.calculaIrrf (SalarioDeContribuicao + ValorAdNoturno + ValorComissao, 0.0, ValorInss, 0.0);

        // Shows the parsed integer, so " 30" is displayed as "30".
        vldiasTrabalhados.setText (String.valueOf (DiasTrabalhado));
        // The informed salary and the sums with night work and commission may pass 999.99 while
        // the base does not, so all three take the swap that suits any amount.
        vlSalarioBase.setText (df.format (SalarioBaseInformado).replace (",", ";").replace (".", ",").replace (";", ".")); //Exibe salário Informado pelo Usuário
        // Exibe o Salário que Varia dependendo dos dias informados
        vlSalarioContribuicao.setText (df.format (SalarioDeContribuicao + ValorAdNoturno).replace (",", ";").replace (".", ",").replace (";", ".")
                + " [INSS:" + df.format (ValorInss).replace (".", ",") + "]");
        // Gross total: SalarioDeContribuicao plus ValorAdNoturno and ValorComissao, the same sum
        // used for INSS and IRRF.
        totalSalario.setText (df.format (SalarioDeContribuicao + ValorAdNoturno + ValorComissao).replace (",", ";").replace (".", ",").replace (";", "."));

        // The band label comes from the informed salary through Impostos.faixasInssString, while
        // the amount comes from the full gross sum.
        if (ValorInss <= 999.99) {
            // Exibe o valor de INSS sobre o  Salário
            inssSobreSalarios.setText ("Faixa de Dedução: " + Impostos.faixasInssString (SalarioBaseInformado) + " " + df.format (ValorInss).replace (".", ","));
        } else {
            // Exibe o valor de INSS sobre o  Salário
            inssSobreSalarios.setText ("Faixa de Dedução: " + Impostos.faixasInssString (SalarioBaseInformado) + " " + df.format (ValorInss).replace (",", ";").replace (".", ",").replace (";", "."));
        }

        // Uses the same threshold formatting as the other amounts; an IRRF of 0.0 shows as 0,00.
        if (ValorIrrf <= 999.99) {
            irSobreSalarios.setText (df.format (ValorIrrf).replace (".", ","));
        } else {
            irSobreSalarios.setText (df.format (ValorIrrf).replace (",", ";").replace (".", ",").replace (";", "."));
        }

        // Realizando o Calculo de desconto do Vale Transporte sobre o Salário:
        if (tbValeTransporte) {
            Double salbaseinss = SalarioBaseInformado;
            // Parsed without trim, unlike the other numeric extras.
            Double vltransporte = Double.valueOf (vlTransporteDiario);
            // A fixed count of 22 working days prices the monthly fare, whatever DiasTrabalhado
            // holds.
            Double diastrabalho = 22.0; //Dia do Trabalho ultilizado para Calcular a passagem.

            Double tpassagem = diastrabalho * vltransporte;
            // 6% of the informed salary, not of the pro-rata or the gross. 3000.00 gives 180.00;
            // with a 5.00 fare, 22 days cost 110.00, which becomes the deduction.
            DescontoDoSalario = (6 * salbaseinss) / 100;
            // The lower of the two values wins; on a tie both are the same value.
            if (tpassagem <= DescontoDoSalario) {
                DescontoDoSalario = tpassagem;
            }

            //Exibindo o Valor da Passagem por Dia
            txValorPassagemDia.setText (df.format (vltransporte).replace (".", ","));
            //Exibe os dias Trabalhados para Desconto do Vale Transporte
            txDiasUteis.setText ("22");
            //Exibe o Valor do Desconto do Vale Transporte:
            if (DescontoDoSalario <= 999.99) {
                vlDescontoSalario.setText (df.format (DescontoDoSalario).replace (".", ","));
            } else {
                vlDescontoSalario.setText (df.format (DescontoDoSalario).replace (",", ";").replace (".", ",").replace (";", "."));
            }
            //Exibe o Valor Total da Passagem por Mes:
            if (tpassagem <= 999.99) {
                txValorTotalPassagem.setText (df.format (tpassagem).replace (".", ","));
            } else {
                txValorTotalPassagem.setText (df.format (tpassagem).replace (",", ";").replace (".", ",").replace (";", "."));
            }

            // Exibe o Total de Descontos
            Double totaldescontos = ValorInss + ValorIrrf + DescontoDoSalario;
            // The total of deductions here is INSS + IRRF + the transport deduction; the absence
            // amounts were already subtracted inside SalarioDeContribuicao.
            if(totaldescontos <= 999.99){
                totalDeDescontos.setText (df.format (totaldescontos).replace (".", ","));
            } else {
                totalDeDescontos.setText (df.format (totaldescontos).replace (",", ";").replace (".", ",").replace (";", "."));
            }

            //Exibe o Valor Liquido
            VlSerPago = SalarioDeContribuicao + ValorAdNoturno + ValorComissao - (ValorInss + ValorIrrf + DescontoDoSalario);
            // Net = gross total − (INSS + IRRF + transport), written to both the line item and the
            // total label.
            if (VlSerPago <= 999.99) {
                vlSerPago.setText (df.format (VlSerPago).replace (".", ","));
                totalLiquido.setText (df.format (VlSerPago).replace (".", ","));
            } else {
                vlSerPago.setText (df.format (VlSerPago).replace (",", ";").replace (".", ",").replace (";", "."));
                totalLiquido.setText (df.format (VlSerPago).replace (",", ";").replace (".", ",").replace (";", "."));
            }
        } else {
            // Looked up here rather than in vinculaVariaveisForm, because only this branch touches
            // it.
            LinearLayout lyvt = (LinearLayout) findViewById (R.id.layout_valetransporte);
            lyvt.setVisibility (View.GONE);
            //Exibe o Valor do Desconto do Vale Transporte Zerado
            txValorPassagemDia.setText ("0.00");
            txDiasUteis.setText ("22");
            vlDescontoSalario.setText ("0.00");
            txValorTotalPassagem.setText ("0.00");

            // Exibe o Total de Descontos
            Double totaldescontos = ValorInss + ValorIrrf;
            // Without transport, the total of deductions is just INSS + IRRF.
            if(totaldescontos <= 999.99){
                totalDeDescontos.setText (df.format (totaldescontos).replace (".", ","));
            } else {
                totalDeDescontos.setText (df.format (totaldescontos).replace (",", ";").replace (".", ",").replace (";", "."));
            }

            //Exibe o Valor Liquido
            VlSerPago = SalarioDeContribuicao + ValorAdNoturno + ValorComissao - (ValorInss + ValorIrrf);
            // Same net formula as the transport branch, minus the transport term.
            if (VlSerPago <= 999.99) {
                vlSerPago.setText (df.format (VlSerPago).replace (".", ","));
                totalLiquido.setText (df.format (VlSerPago).replace (".", ","));
            } else {
                vlSerPago.setText (df.format (VlSerPago).replace (",", ";").replace (".", ",").replace (";", "."));
                totalLiquido.setText (df.format (VlSerPago).replace (",", ";").replace (".", ",").replace (";", "."));
            }
        }

        if(cbGraphicos){
            cwGrapicos.setVisibility (View.VISIBLE);
            // Percent mode shows each slice as its share of the sum of all entries, and that sum
            // includes the net pay alongside the deductions.
            mChart.setUsePercentValues(true);
            mChart.getDescription().setEnabled(false);
            mChart.setExtraOffsets(5, 10, 5, 5);
            mChart.setDragDecelerationFrictionCoef(0.95f);
            mChart.setCenterTextTypeface(mTfLight);
            // Uses the two-line bold text built by generateCenterSpannableText.
            mChart.setCenterText(generateCenterSpannableText());
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColor(Color.WHITE);
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);
            mChart.setHoleRadius(58f);
            mChart.setTransparentCircleRadius(61f);
            mChart.setDrawCenterText(true);
            mChart.setRotationAngle(0);
            mChart.setRotationEnabled(true);
            mChart.setHighlightPerTapEnabled(true);
            // Runs only after every amount above is final, since it reads ValorInss, ValorIrrf,
            // VlSerPago and the optional deductions.
            setData();
            // The legend sits at the top right, laid out horizontally outside the chart area.
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setYOffset(0f);

            mChart.setEntryLabelColor(Color.BLACK);
            mChart.setEntryLabelTypeface(mTfRegular);
            mChart.setEntryLabelTextSize(11f);
        } else {
            cwGrapicos.setVisibility (View.GONE);
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.Key_AppFirebase));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so that the load and close callbacks reach
        // this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the video only if a load has already finished, for example when the activity comes
        // back to the foreground; otherwise nothing happens.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Builds a fresh request for each load and reuses the adRequest field for it.
     */
    private void loadRewardedVideoAd() {
        adRequest = new AdRequest.Builder().build();
        mRewardedVideoAd.loadAd(getString(R.string.Key_banner_rewarded),
                adRequest);
    }

    /**
     * Builds one slice each for INSS, IRRF and net pay, plus a transport slice and an absence
     * slice when their flags are set, then attaches the data to mChart and redraws.
     */
    private void setData() {

        ArrayList<PieEntry> values = new ArrayList<>();

        // Each Double goes through its decimal string into a float, because PieEntry takes float
        // values.
        float inss = Float.parseFloat(ValorInss.toString());
        float irff = Float.parseFloat(ValorIrrf.toString());
        float liquido = Float.parseFloat(VlSerPago.toString());
        values.add(new PieEntry(inss , "Inss"));
        values.add(new PieEntry(irff, "Irff"));
        values.add(new PieEntry(liquido, "Liquido"));
        if(tbValeTransporte){
            float transporte = Float.parseFloat(DescontoDoSalario.toString());
            values.add(new PieEntry(transporte, "Transporte"));
        }
        if(tbTemFaltas){
            // One slice covers both absence deductions; with tbTemFaltas set and both counts "0",
            // it is a zero slice.
            float atraso = Float.parseFloat(String.valueOf (ValorDescontoHora+ValorDescontoDia));
            values.add(new PieEntry(atraso, "Atraso/Falta"));
        }

        PieDataSet dataSet = new PieDataSet(values, "Cálculo Salário");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // Slices take colours by position in this list, so the palettes appended after the first
        // matter only once the earlier entries run out.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        if(tbValeTransporte){
            for (int c : ColorTemplate.LIBERTY_COLORS)
                colors.add(c);
        }

        if(tbTemFaltas){
            for (int c : ColorTemplate.PASTEL_COLORS)
                colors.add(c);
        }

        // One extra colour at the end of the list.
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Formats each slice value as a percentage, matching the percent mode set in onCreate.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Clears any highlight first, then forces a redraw so the new data shows at once.
        mChart.invalidate();
    }

    /**
     * Applies 1.6× size and bold across the whole two-line text, with flags 0 on each span.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Seu Resultado\nContas Trabalhistas Facil");
        s.setSpan(new RelativeSizeSpan(1.6f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }


    /**
     * Binds each view field from the layout set in onCreate; it must run after setContentView, or
     * findViewById finds nothing.
     */
    public void vinculaVariaveisForm() {
        vlSalarioBase = (AppCompatTextView)findViewById (R.id.vlSalarioBase);
        vldiasTrabalhados = (AppCompatTextView)findViewById (R.id.diasTrabalhados);
        vlSerPago = (AppCompatTextView)findViewById (R.id.vlSerPago);
        vlSalarioContribuicao = (AppCompatTextView)findViewById (R.id.vlSalarioContribuicao);
        totalSalario = (AppCompatTextView)findViewById (R.id.totalSalario);
        inssSobreSalarios = (AppCompatTextView)findViewById (R.id.inssSobreSalarios);
        irSobreSalarios = (AppCompatTextView)findViewById (R.id.irSobreSalarios);
        totalDeDescontos = (AppCompatTextView)findViewById (R.id.totalDeDescontos);
        totalLiquido = (AppCompatTextView)findViewById (R.id.totalLiquido);

        txValorPassagemDia = (AppCompatTextView)findViewById (R.id.txValorPassagemDia);
        txDiasUteis = (AppCompatTextView)findViewById (R.id.txDiasUteis);

        vlComissao = (AppCompatTextView)findViewById (R.id.vlComissao);
        totalComissao = (AppCompatTextView)findViewById (R.id.totalComissao);
        lyComissao = (LinearLayout)findViewById (R.id.lyComissao);
        lyTotalComissao = (LinearLayout)findViewById (R.id.lyTotalComissao);

        vlDescontoSalario = (AppCompatTextView)findViewById (R.id.vlDescontoSalario);
        txValorTotalPassagem = (AppCompatTextView)findViewById (R.id.txValorTotalPassagem);

        lyAdicionalNoturno = (LinearLayout)findViewById (R.id.lyAdicionalNoturno);
        lyAdicionalNoturno2 = (LinearLayout)findViewById (R.id.lyAdicionalNoturno2);

        lyHorasExtras50 = (LinearLayout)findViewById (R.id.lyHorasExtras50);
        lyHorasExtras80 = (LinearLayout)findViewById (R.id.lyHorasExtras80);
        lyHorasExtras100 = (LinearLayout)findViewById (R.id.lyHorasExtras100);

        vlHorasExtras50 = (AppCompatTextView)findViewById (R.id.vlHorasExtras50);
        vlHorasExtras80 = (AppCompatTextView)findViewById (R.id.vlHorasExtras80);
        vlHorasExtras100 = (AppCompatTextView)findViewById (R.id.vlHorasExtras100);

        lyDescontoHoras = (LinearLayout)findViewById (R.id.lyDescontoHoras);
        lyDescontoDiasDeFalta = (LinearLayout)findViewById (R.id.lyDescontoDiasDeFalta);

        vlDescontoFaltaDias = (AppCompatTextView)findViewById (R.id.vlDescontoFaltaDias);
        vlDescontoHorasDeAtraso = (AppCompatTextView)findViewById (R.id.vlDescontoHorasDeAtraso);

        txtFaltaDias = (AppCompatTextView)findViewById (R.id.txtFaltaDias);
        txtHorasDeAtraso = (AppCompatTextView)findViewById (R.id.txtHorasDeAtraso);

        // The field is spelt vlAdcionalNoturno while the view id is vlAdicionalNoturno.
        vlAdcionalNoturno = (AppCompatTextView)findViewById (R.id.vlAdicionalNoturno);

        lyAdicionalInsalubridade = (LinearLayout)findViewById (R.id.lyAdicionalInsalubridade);
        vlAdicionalInsalubridade = (AppCompatTextView)findViewById (R.id.vlAdicionalInsalubridade);

        // Chart container and chart; the container is shown or hidden by cbGraphicos.
        cwGrapicos = (CardView)findViewById (R.id.cwGraphicos);
        mChart = (PieChart)findViewById (R.id.chart1);
    }

    @Override
    public void onResume() {
        // Passes the event to the rewarded ad before the superclass call, the same order used in
        // onPause and onDestroy.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad before the activity is torn down.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only logs the reward type and amount; nothing in this class acts on the reward.
        Log.v(TAG, "onRewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.v(TAG, "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.v(TAG, "onRewardedVideoAdClosed");
        // Starts a new load after each close, so a later onStart can show another video.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Logs without the errorCode, and no new load is started from here.
        Log.v(TAG, "onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Logging only; the loaded video is shown from onStart, not from this callback.
        Log.v(TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.v(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.v(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.v(TAG, "onRewardedVideoCompleted");
    }

}
