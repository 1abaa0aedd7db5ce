/*
 * Reads the vacation inputs from the launching Intent, computes vacation pay with its one-third
 * bonus, an optional sold-days allowance and an optional half-salary advance, then fills the
 * result layout and, when asked, a pie chart. onCreate drives everything in one pass: it binds
 * views through vinculaVariaveisForm, stores the computed amounts in fields, and takes the pension
 * and tax figures from Impostos. setData then builds the chart from those same fields, so it must
 * run only after the amounts are computed.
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
import br.cap.sistemas.contastrabalhistas.classes.ItemsPensao;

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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen state lives in fields: the input strings from the Intent, the bound views, and the Double
 * amounts that onCreate fills in and setData later reads.
 */
public class ResultadoContasFerias extends ActivityBase {

    /**
     * Holds the runtime class's fully qualified name, used as the log tag.
     */
    private final String TAG = getClass().getName();

    private AdView adView;
    private AdRequest adRequest;

    /**
     * Raw extras as received. Amounts and counts stay strings until onCreate parses them, so a
     * non-numeric value throws at parse time.
     */
    private String vlValorBaseCalculo;
    private String diasdeferias;
    private Boolean tbPensao;
    private Boolean tbvendeferias;
    private String vlpercentual;
    private String vlnumdependentes;
    /**
     * Stays 0 when the dependants extra is an empty string, because it is parsed only when pension
     * is on and the text is non-empty.
     */
    private int NumDependentes = 0;
    private String tbFeriasVencidas;
    private Boolean tbAd13Ferias;
    private Boolean cbGraphicos;

    //Declaracao de objetos do formulario
    private AppCompatTextView vlValorBase;
    private AppCompatTextView vlSerPago;
    private AppCompatTextView vlad13ferias;
    private AppCompatTextView inssSobreSalarios;
    private AppCompatTextView totalDeDescontos;
    private AppCompatTextView totalLiquido;
    private AppCompatTextView feriasProporcionais;
    private AppCompatTextView umtercodeFerias;
    private AppCompatTextView totalDeFerias;
    private AppCompatTextView inssSobreFerias;
    private AppCompatTextView irSobreFerias;
    private AppCompatTextView totalDeDescontosSobreFerias;
    private AppCompatTextView valorpensao1;
    private AppCompatTextView valorpensao2;
    private AppCompatTextView Dependentes;
    private AppCompatTextView DiasFerias;
    private AppCompatTextView AbonoPenuniario;
    private AppCompatTextView vlAbonoPenuniario;
    private AppCompatTextView vlUmtercoPecuniario;
    private AppCompatTextView Adiana13;

    private LinearLayout lyPensao1;
    private LinearLayout lyPensao2;
    private LinearLayout lyad13Ferias;
    private LinearLayout lyAbonoFerias;

    /**
     * SalarioDeContribuicao first holds the base salary. From the vacation step on, it holds the
     * gross vacation total: days' pay plus one third, plus the sold allowance when that option is
     * chosen.
     */
    private Double SalarioDeContribuicao;
    private Double SalarioFeriasInss;
    private Double SalarioFeriasIrrf;
    private Double SalarioDecimoTerceiroAdFerias;
    private Double SalarioFeriasUmTerco;
    /**
     * Defaults of zero let the sums and the chart work when the matching option is off.
     */
    private Double SalarioVendaFeriasUmTerco = 0.0;
    private Double SalarioFerias;
    private Double SalarioVendaFerias = 0.0;
    private Double SalarioBaseIrpf = 0.0;
    private Double ValorInss;
    private Double ValorLiquido = 0.0;
    private Double ValorPensao = 0.0;
    private Double ValorIr = 0.0;
    private Double ValorPago = 0.0;
    private Double PercentualPensao;
    private CardView cwGrapicos;
    private PieChart mChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;

        Log.w(TAG, "Iniciando Parte Calculo do Modulo Ferias!");

        intent = super.getIntent();
        //Pego cada variavel passada
        vlValorBaseCalculo = (String) intent.getSerializableExtra("ValorBaseCalculo");
        diasdeferias = (String) intent.getSerializableExtra("diasdeferias");
        // Each boolean flag falls back to false when its extra is absent.
        tbPensao = intent.getBooleanExtra("tbPensao", false);
        tbvendeferias = intent.getBooleanExtra("tbvendeferias", false);
        // The pension percentage is read only under the pension flag, which matches the only place
        // it is parsed.
        if (tbPensao) {
            vlpercentual = (String) intent.getSerializableExtra("PercentualPensao");
        }
        vlnumdependentes = (String) intent.getSerializableExtra("NumDependentes");
        tbAd13Ferias = intent.getBooleanExtra("tbAd13Ferias", false);
        cbGraphicos = intent.getBooleanExtra("cbGraficos",false);

        // The layout must be set before any findViewById call, including the ad view and
        // vinculaVariaveisForm, or those lookups return null.
        setContentView(R.layout.resultadocalculoferias);

        //Pegando o campo do layout na memoria ( ID )
        adView = (AdView) findViewById(R.id.adView);

        //Solicitando a criacao do anuncio.
        adRequest = new AdRequest.Builder().addTestDevice("F34D41B7B448126E095D31691DFE9B00").build();

        //Carregando o anuncio.
        adView.loadAd(adRequest);

        //Declara as variaveis dos campos do formulario
        vinculaVariaveisForm();

        //seta o padrao de moeda com separador de milhar e duas casas decimais
        DecimalFormat dcf = new DecimalFormat(",##0.00");
        // The swaps below take the US form, so the amounts they turn get the US symbols whatever
        // the device locale is.
        DecimalFormat dcfUs = new DecimalFormat(",##0.00", new DecimalFormatSymbols(Locale.US));

        // The value is trimmed before parsing. A missing or non-numeric extra makes Double.valueOf
        // throw, and the screen fails to open.
        SalarioDeContribuicao = Double.valueOf(vlValorBaseCalculo.trim());
        vlValorBase.setText(dcf.format(SalarioDeContribuicao));

        // The daily rate is a thirtieth of the salary, times the vacation days. Example: a base of
        // 3000 and 30 days gives 3000, one third of that is 1000, and the total two lines down
        // becomes 4000.
        SalarioFerias = (SalarioDeContribuicao / 30) * Integer.valueOf(diasdeferias);
        SalarioFeriasUmTerco = SalarioFerias / 3;
        SalarioDeContribuicao = SalarioFerias + SalarioFeriasUmTerco;

        // Echoes the inputs; the two flags show as the literal text true or false.
        Dependentes.setText(vlnumdependentes);
        DiasFerias.setText(diasdeferias);
        AbonoPenuniario.setText(tbvendeferias.toString());
        Adiana13.setText(tbAd13Ferias.toString());

        if (tbvendeferias == true) {
            // The sold allowance is a third of the vacation pay, with its own third on top.
            // Continuing with a base of 3000 and 30 days, that is 1000 plus 333.33, which raises
            // the vacation total to 5333.33.
            SalarioVendaFerias = (SalarioFerias / 3);
            SalarioVendaFeriasUmTerco = SalarioVendaFerias / 3;
            lyAbonoFerias.setVisibility(View.VISIBLE);
            // Up to 999.99 no grouping separator appears, so swapping '.' for ',' is enough to get
            // a comma decimal. For example, 500.5 shows as 500,50 under a locale with '.'
            // decimals.
            if (SalarioVendaFerias <= 999.99){
                vlAbonoPenuniario.setText(dcf.format(SalarioVendaFerias).replace(".", ","));
            }else {
                // The ';' is a temporary placeholder so the two swaps do not undo each other. For
                // example "1,234.56" becomes "1.234,56", from dcfUs's ',' grouping and '.' decimal.
                vlAbonoPenuniario.setText(dcfUs.format(SalarioVendaFerias).replace(",",";").replace(".",",").replace(";","."));
            }
            // The same threshold rule is applied separately here, so the allowance and its third
            // can take different branches, for example 1000 and 333.33.
            if (SalarioVendaFeriasUmTerco <= 999.99){
                vlUmtercoPecuniario.setText(dcf.format(SalarioVendaFeriasUmTerco).replace(".", ","));
            }else {
                vlUmtercoPecuniario.setText(dcfUs.format(SalarioVendaFeriasUmTerco).replace(",",";").replace(".",",").replace(";","."));
            }
            SalarioDeContribuicao += (SalarioVendaFerias + SalarioVendaFeriasUmTerco);
        } else {
            lyAbonoFerias.setVisibility(View.GONE);
        }
        // The advance is half the base salary, re-read from the raw extra rather than from the
        // reassigned total, so a base of 3000 gives 1500. When the option is off it is 0, which
        // keeps the later sums valid.
        if (tbAd13Ferias == true) {
            lyad13Ferias.setVisibility(View.VISIBLE);
            SalarioDecimoTerceiroAdFerias = Double.valueOf(vlValorBaseCalculo) / 2;
        } else {
            lyad13Ferias.setVisibility(View.GONE);
            SalarioDecimoTerceiroAdFerias = 0.00;
        }
        if (tbPensao == true) {
            PercentualPensao = Double.valueOf(vlpercentual);
            if (!vlnumdependentes.isEmpty()) NumDependentes = Integer.valueOf(vlnumdependentes);
            // The pension path passes the whole vacation total, the percentage and the dependant
            // count to Impostos.RetornaPensao. It takes pension, INSS, income tax and net values
            // from the returned ItemsPensao, and those INSS and tax values feed the vacation
            // deduction lines.
            ItemsPensao ItensPensao = Impostos.RetornaPensao(SalarioDeContribuicao, PercentualPensao, NumDependentes);
            lyPensao1.setVisibility(View.VISIBLE);
            lyPensao2.setVisibility(View.VISIBLE);
            ValorPensao = ItensPensao.getPensao();
            ValorInss = ItensPensao.getInss();
            ValorIr = ItensPensao.getIr();
            ValorLiquido = ItensPensao.getLiquido();
            SalarioBaseIrpf = ValorIr;
            // Both pension labels get the same text, formatted with the threshold rule used for
            // the allowance.
            if (ValorPensao <= 999.99){
                valorpensao1.setText(dcf.format(ValorPensao).replace(".", ","));
                valorpensao2.setText(dcf.format(ValorPensao).replace(".", ","));
            }else {
                valorpensao1.setText(dcfUs.format(ValorPensao).replace(",", ";").replace(".", ",").replace(";", "."));
                valorpensao2.setText(dcfUs.format(ValorPensao).replace(",", ";").replace(".", ",").replace(";", "."));
            }
            SalarioFeriasInss = ValorInss;
            SalarioFeriasIrrf = ValorIr;
        } else {

            lyPensao1.setVisibility(View.GONE);
            lyPensao2.setVisibility(View.GONE);
            // Without pension, the displayed vacation INSS and IRRF are computed on days' pay plus
            // one third only. They leave out the sold allowance and the advance, while ValorInss
            // covers the full total. The IRRF call receives that INSS value as one argument and
            // 0.00 for two others.
            ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
            SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
            SalarioFeriasInss = Impostos.calculaInss(SalarioFerias + SalarioFeriasUmTerco);
            SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFerias + SalarioFeriasUmTerco, 0.00, SalarioFeriasInss, 0.00);
            // A zero pension keeps the deduction sums below valid.
            ValorPensao = 0.00;
        }

        //
        // Apresentando o resultado no formulario
        //
        //Folha de Pagamento
        feriasProporcionais.setText(dcf.format(SalarioFerias));
        umtercodeFerias.setText(dcf.format(SalarioFeriasUmTerco));
        // The gross total is the vacation total plus the advance. Example without pension or sale:
        // 4000 plus 1500 gives 5500.
        totalDeFerias.setText(dcf.format(SalarioDeContribuicao + SalarioDecimoTerceiroAdFerias));
        inssSobreFerias.setText(dcf.format(SalarioFeriasInss));
        irSobreFerias.setText(dcf.format(SalarioFeriasIrrf));
        totalDeDescontosSobreFerias.setText(dcf.format(SalarioFeriasIrrf + SalarioFeriasInss + ValorPensao));
        vlad13ferias.setText(dcf.format(SalarioDecimoTerceiroAdFerias));
        // Net pay is gross minus INSS, IRRF and pension. Both labels show it, and ValorPago stores
        // the same figure for the chart.
        vlSerPago.setText(dcf.format( (SalarioDeContribuicao + SalarioDecimoTerceiroAdFerias) - (SalarioFeriasInss + SalarioFeriasIrrf + ValorPensao)));
        totalLiquido.setText(dcf.format( (SalarioDeContribuicao + SalarioDecimoTerceiroAdFerias) - (SalarioFeriasInss + SalarioFeriasIrrf + ValorPensao)));
        ValorPago = (SalarioDeContribuicao + SalarioDecimoTerceiroAdFerias) - (SalarioFeriasInss + SalarioFeriasIrrf + ValorPensao);

        // The chart is configured only when requested. Otherwise its card is hidden and setData is
        // never called.
        if (cbGraphicos) {
            cwGrapicos.setVisibility(View.VISIBLE);

            // Percent mode makes each slice show its share of the sum of all entries rather than
            // the amount itself.
            mChart.setUsePercentValues(true);
            mChart.getDescription().setEnabled(false);
            mChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
            mChart.setDragDecelerationFrictionCoef(0.95f);
            // mTfLight and mTfRegular are not declared in this class, so they are inherited from
            // ActivityBase.
            mChart.setCenterTextTypeface(mTfLight);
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
            // setData runs after every amount is computed, because it reads the tax, net and
            // pension fields.
            setData();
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
        }else {
            cwGrapicos.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one slice each for INSS, income tax and net pay, plus a pension slice when pension is
     * on, and hands them to the chart with a percent formatter.
     */
    private void setData() {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Each Double becomes a float through its string form. These fields are non-null here
        // because both branches of onCreate assign them before the chart step.
        float inss = Float.parseFloat(SalarioFeriasInss.toString());
        float irrf = Float.parseFloat(SalarioFeriasIrrf.toString());
        float liquido = Float.parseFloat(ValorPago.toString());

        entries.add(new PieEntry(inss, "Inss"));
        entries.add(new PieEntry(irrf, "Irpf"));
        entries.add(new PieEntry(liquido, "Liquido"));

        if (tbPensao) {
            float pensao = Float.parseFloat(ValorPensao.toString());
            entries.add(new PieEntry(pensao, "Pensão"));
        }

        // The data set name is the label shown in the legend.
        PieDataSet dataSet = new PieDataSet(entries, "Cálculo Ferias");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colors are given to slices in list order, so three or four slices use only the first
        // entries of this combined list. The pastel set is appended only when pension is on.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        if (tbPensao) {
            for (int c : ColorTemplate.PASTEL_COLORS)
                colors.add(c);
        }

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter pairs with setUsePercentValues, so the slice values print with a
        // percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // invalidate makes the chart redraw with the new data.
        mChart.invalidate();
    }

    /**
     * Both spans cover the whole center text, enlarging it by a factor of 1.6 and making it bold.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Seu Resultado\nContas Trabalhistas Facil");
        s.setSpan(new RelativeSizeSpan(1.6f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }

    /**
     * Binds every view field from the layout. It must run after setContentView; because the method
     * is public, any other caller must keep that order too.
     */
    public void vinculaVariaveisForm() {
        this.vlValorBase = findViewById(R.id.vlValorBase);
        this.vlSerPago = findViewById(R.id.vlSerPago);
        this.vlad13ferias = findViewById(R.id.vlad13ferias);
        this.inssSobreSalarios = findViewById(R.id.inssSobreSalarios);
        this.totalDeDescontos = findViewById(R.id.totalDeDescontos);
        this.totalLiquido = findViewById(R.id.totalLiquido);
        this.feriasProporcionais = findViewById(R.id.feriasProporcionais);
        this.umtercodeFerias = findViewById(R.id.umtercodeFerias);
        this.totalDeFerias = findViewById(R.id.totalDeFerias);
        this.inssSobreFerias = findViewById(R.id.inssSobreFerias);
        this.irSobreFerias = findViewById(R.id.irSobreFerias);
        this.totalDeDescontosSobreFerias = findViewById(R.id.totalDeDescontosSobreFerias);
        this.valorpensao1 = findViewById(R.id.valorpensao1);
        this.valorpensao2 = findViewById(R.id.valorpensao2);
        this.Dependentes = findViewById(R.id.Dependentes);
        this.DiasFerias = findViewById(R.id.DiasFerias);
        this.AbonoPenuniario = findViewById(R.id.AbonoPenuniario);
        this.Adiana13 = findViewById(R.id.Adiana13);
        this.vlAbonoPenuniario = findViewById(R.id.vlAbonoPenuniario);
        this.vlUmtercoPecuniario = findViewById(R.id.vlUmtercoPecuniario);
        this.lyPensao1 = findViewById(R.id.lyPensao1);
        this.lyPensao2 = findViewById(R.id.lyPensao2);
        this.lyad13Ferias = findViewById(R.id.lyad13Ferias);
        this.lyAbonoFerias = findViewById(R.id.lyAbonoFerias);
        this.cwGrapicos = findViewById(R.id.cwGraphicos);
        // The view with id chart1 must be a PieChart, because the generic findViewById result is
        // cast to the field's type when it is assigned.
        this.mChart = findViewById(R.id.chart1);
    }


}
