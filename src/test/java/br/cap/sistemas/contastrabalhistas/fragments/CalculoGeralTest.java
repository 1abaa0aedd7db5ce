/*
 * Exercises the screen that holds six calculators behind one spinner. open picks a drawer row and
 * a panel, then each test fills that panel's suffixed fields and reads the started intent, the
 * field error, a toast, or text found anywhere in the window. The result tests launch the started
 * intent as a real activity and read its formatted figures and chart. root and activity are shared
 * by all helpers, so open must run first. Later picks switch panels on the same screen, and typed
 * values stay in place.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import static br.cap.sistemas.contastrabalhistas.AppTestSupport.startMain;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.tapRow;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.text;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.MainActivity;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoAumento;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasFerias;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasInss;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasIr;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasIrPlr;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasSalarioLiquido;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Cálculo Geral used as a user does: drawer row, panel chosen in the spinner, fields, button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculoGeralTest {

    private static final String VALOR = "Favor Informar o Valor para C\u00e1lculo";

    private MainActivity activity;
    /**
     * The view of what tapRow returns; every helper looks fields up here, not in the result
     * activities.
     */
    private View root;

    private void open(int row, String panel) {
        activity = startMain();
        root = tapRow(activity, row).getView();
        pick(R.id.sp_calculo, panel);
    }

    /**
     * Matches items by their toString text. Throwing when nothing matches stops a test that would
     * otherwise go on with the previous panel or value still selected.
     */
    private void pick(int spinnerId, String item) {
        Spinner spinner = root.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                // Idling runs the selection listener that swaps the visible panel layouts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent press(int button) {
        click(button);
        return shadowOf(activity).getNextStartedActivity();
    }

    private CharSequence error(int layoutId) {
        return ((TextInputLayout) root.findViewById(layoutId)).getError();
    }

    /** Whether the window shows this text (a Snackbar's, for instance). */
    private boolean shows(String message) {
        return shows(activity.getWindow().getDecorView(), message);
    }

    /**
     * Searches the view tree depth first for a TextView whose full text matches exactly. The loop
     * test repeats the instanceof check, so leaves are never cast.
     */
    private static boolean shows(View view, String message) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(message)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), message)) {
                return true;
            }
        }
        return false;
    }

    private Intent started(Class<? extends Activity> cls, int button) {
        Intent intent = press(button);
        // Throws a null pointer when nothing was started, which fails the test.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private View result(Class<? extends Activity> cls, int button) {
        // Launches the result class with the started intent, runs it through setup, and returns
        // its decor view so the figures can be read.
        return Robolectric.buildActivity(cls, started(cls, button)).setup().get().getWindow().getDecorView();
    }

    /** True when the chart's card is shown and the chart paints something (nothing without data). */
    private static boolean chartDrawn(View screen) {
        // When the graphs option is unchecked, the card is gone and the chart counts as not drawn.
        if (screen.findViewById(R.id.cwGraphicos).getVisibility() != View.VISIBLE) {
            return false;
        }
        View chart = screen.findViewById(R.id.chart1);
        // The chart is measured and laid out at 300 by 300 exactly, because an unmeasured view
        // would draw nothing.
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        chart.measure(spec, spec);
        chart.layout(0, 0, 300, 300);
        // The bitmap starts fully transparent, so any non-zero pixel was painted by the chart;
        // NATIVE graphics mode is what makes the canvas really paint.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // Every fifth pixel on both axes, 60 by 60 or 3600 samples, is enough to catch the chart's
        // drawing.
        for (int x = 0; x < 300; x += 5) {
            for (int y = 0; y < 300; y += 5) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachPanelStartsItsResultWithTheTypedValues() {
        open(213, "Ir");
        // Only the chosen panel's layout is visible; picking another hides this one.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ly_calculo1).getVisibility());
        type(root, R.id.vlSalarioBruto_1, "3000,50");
        type(root, R.id.vlDeduzDependentes_1, "2");
        Intent ir = started(ResultadoContasIr.class, R.id.btnContinua_1);
        assertEquals("3000.5", ir.getStringExtra("SalarioBruto"));
        assertEquals("2", ir.getStringExtra("DeduzDependentes"));
        // The default here is true, so a false result shows the extra was really sent as false.
        assertFalse(ir.getBooleanExtra("cbGraficos", true));

        pick(R.id.sp_calculo, "Ir Plr");
        assertEquals(View.GONE, root.findViewById(R.id.ly_calculo1).getVisibility());
        type(root, R.id.vlSalarioBruto_2, "12000");
        // Each panel has its own button with the panel's suffix and starts its own result
        // activity.
        Intent plr = started(ResultadoContasIrPlr.class, R.id.btnContinua_2);
        assertEquals("12000.0", plr.getStringExtra("SalarioBruto"));

        pick(R.id.sp_calculo, "Inss");
        type(root, R.id.vlSalarioBruto_3, "2500");
        click(R.id.cb_graphicos_3);
        Intent inss = started(ResultadoContasInss.class, R.id.btnContinua_3);
        assertEquals("2500.0", inss.getStringExtra("SalarioBruto"));
        assertTrue(inss.getBooleanExtra("cbGraficos", false));

        pick(R.id.sp_calculo, "Aumento");
        type(root, R.id.vlValorBase_4, "2000");
        type(root, R.id.vlValorPerc_4, "10,50");
        click(R.id.cbImpostos_4);
        Intent aumento = started(ResultadoCalculoAumento.class, R.id.btnContinua_4);
        assertEquals("2000.0", aumento.getStringExtra("vlSalarioBase"));
        assertEquals("10.5", aumento.getStringExtra("vlPercentual"));
        assertTrue(aumento.getBooleanExtra("cbImpostos", false));

        pick(R.id.sp_calculo, "Ferias");
        type(root, R.id.vlValorBaseCalculo_5, "3000,00");
        // Spinner choices are sent as the item text, for example "20" days.
        pick(R.id.diasdeferias_5, "20");
        pick(R.id.sp_dependentes_5, "2");
        Intent ferias = started(ResultadoContasFerias.class, R.id.btnContinua_5);
        assertEquals("3000.0", ferias.getStringExtra("ValorBaseCalculo"));
        assertEquals("20", ferias.getStringExtra("diasdeferias"));
        assertEquals("2", ferias.getStringExtra("NumDependentes"));
        // With the pension toggle off, the percentage is sent as "0.00".
        assertEquals("0.00", ferias.getStringExtra("PercentualPensao"));

        pick(R.id.sp_calculo, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "3000");
        type(root, R.id.vlDiasTrabalhados_6, "30");
        click(R.id.tbAdicionalInsalubridade6);
        pick(R.id.faixaInsalubridade6, "20% (grau m\u00e9dio)");
        click(R.id.tbHorasExtras6);
        type(root, R.id.QtdHorasExtras506, "10");
        Intent liquido = started(ResultadoContasSalarioLiquido.class, R.id.btnContinua_6);
        assertEquals("3000.0", liquido.getStringExtra("SalarioBruto"));
        assertEquals("30", liquido.getStringExtra("DiasTrabalhados"));
        assertEquals("0.00", liquido.getStringExtra("vlTransporteDiario"));
        // The insalubrity band "20% (grau médio)" is sent as the code "2", not as its label.
        assertEquals("2", liquido.getStringExtra("tFaixaInsalubridade"));
        assertEquals("10", liquido.getStringExtra("QtdHorasExtras50"));
        // Untouched overtime and transport fields are sent as "0" and "0.00".
        assertEquals("0", liquido.getStringExtra("QtdHorasExtras100"));
    }

    @Test
    public void eachPanelReadsOneFractionDigitAsTenthsAndRefusesALoneComma() {
        open(213, "Ir");
        // The other required fields are filled first, so on each panel the only gap left is the
        // value field under test.
        type(root, R.id.vlValorPerc_4, "10");
        pick(R.id.diasdeferias_5, "30");
        type(root, R.id.vlDiasTrabalhados_6, "30");
        // Each row gives the panel name, value field, error layout, button, and extra key for one
        // panel.
        Object[][] panels = {{"Ir", R.id.vlSalarioBruto_1, R.id.ete_valorbase_1, R.id.btnContinua_1, "SalarioBruto"},
                {"Ir Plr", R.id.vlSalarioBruto_2, R.id.ete_valorbase_2, R.id.btnContinua_2, "SalarioBruto"},
                {"Inss", R.id.vlSalarioBruto_3, R.id.ete_valorbase_3, R.id.btnContinua_3, "SalarioBruto"},
                {"Aumento", R.id.vlValorBase_4, R.id.ete_valorbase_4, R.id.btnContinua_4, "vlSalarioBase"},
                {"Ferias", R.id.vlValorBaseCalculo_5, R.id.ete_valorbase_5, R.id.btnContinua_5, "ValorBaseCalculo"},
                {"Sal\u00e1rio Liquido", R.id.vlSalarioBruto_6, R.id.ete_valorbase_6, R.id.btnContinua_6, "SalarioBruto"}};
        for (Object[] panel : panels) {
            pick(R.id.sp_calculo, (String) panel[0]);
            type(root, (int) panel[1], ",");
            assertNull(press((int) panel[3]));
            assertEquals(VALOR, error((int) panel[2]));
            type(root, (int) panel[1], "1500,5");
            // The panel name is the failure message, so a wrong panel is easy to spot.
            assertEquals((String) panel[0], "1500.5", press((int) panel[3]).getStringExtra((String) panel[4]));
        }
    }

    @Test
    public void emptyRequiredFieldShowsTheFormsMessageAndStartsNothing() {
        // Row 201 opens the same spinner screen as 213.
        open(201, "Ir");
        assertNull(press(R.id.btnContinua_1));
        assertEquals(VALOR, error(R.id.ete_valorbase_1));
        type(root, R.id.vlSalarioBruto_1, "3000");
        type(root, R.id.vlDeduzDependentes_1, "99999999999");
        assertNull(press(R.id.btnContinua_1));
        // An overflowing dependants count is reported in a toast, not on a field layout.
        assertEquals("Para continuar informe a Quantidade de Dependentes.", ShadowToast.getTextOfLatestToast());

        pick(R.id.sp_calculo, "Aumento");
        type(root, R.id.vlValorBase_4, "2000");
        assertNull(press(R.id.btnContinua_4));
        // The filled base clears its own error, and only the percentage is refused.
        assertNull(error(R.id.ete_valorbase_4));
        assertEquals(VALOR, error(R.id.ete_percentual_4));

        pick(R.id.sp_calculo, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "3000");
        assertNull(press(R.id.btnContinua_6));
        assertEquals("Favor Informar os Dias Trabalhados", error(R.id.ete_diastrabalhados_6));
        type(root, R.id.vlDiasTrabalhados_6, "30");
        click(R.id.tbComissao6);
        assertNull(press(R.id.btnContinua_6));
        // Turning the commission toggle on makes its value required.
        assertEquals("Favor Informar o valor de Comiss\u00e3o para C\u00e1lculo", error(R.id.ete_valorcomissao6));
    }

    @Test
    public void switchedOnOptionsLeftBlankAreRefused() {
        open(206, "Ferias");
        type(root, R.id.vlValorBaseCalculo_5, "3000");
        assertNull(press(R.id.btnContinua_5));
        // Missing vacation days are reported as text somewhere in the window, as a Snackbar would
        // be, not as a field error.
        assertTrue(shows("Para continuar precisa selcionar o numero de Dias de Ferias."));
        pick(R.id.diasdeferias_5, "30");
        click(R.id.tbPensao_5);
        assertNull(press(R.id.btnContinua_5));
        assertEquals("Para continuar precisa preecher o campo Percentual", error(R.id.ete_valorpensao_5));
        type(root, R.id.vlPercentual_5, "34");
        assertNull(press(R.id.btnContinua_5));
        // An out-of-range percentage on this panel goes to a toast, while an empty one goes to the
        // field.
        assertEquals("Para continuar informe o Percentual para a pens\u00e3o entre (1 e 33)%.",
                ShadowToast.getTextOfLatestToast());
        // The overflowing percentage is only required to start nothing; no message is checked.
        type(root, R.id.vlPercentual_5, "99999999999");
        assertNull(press(R.id.btnContinua_5));

        pick(R.id.sp_calculo, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "3000");
        type(root, R.id.vlDiasTrabalhados_6, "30");
        click(R.id.tbAdicionalInsalubridade6);
        assertNull(press(R.id.btnContinua_6));
        assertTrue(shows("Para continuar informe a Faixa de Insalubridade."));
        // A second click turns insalubrity off again, so it no longer blocks the press.
        click(R.id.tbAdicionalInsalubridade6);
        click(R.id.tbHorasExtras6);
        type(root, R.id.QtdHorasExtras506, "0");
        type(root, R.id.QtdHorasExtras806, "0");
        type(root, R.id.QtdHorasExtras1006, "0");
        // Three zeros count as no overtime, so the toggle is refused.
        assertNull(press(R.id.btnContinua_6));
        assertTrue(shows("Para continuar informe a Quantidade de Horas Extras em algum dos campos"));
    }

    @Test
    public void feriasShowsItsFiguresAndChart() {
        open(206, "Ferias");
        type(root, R.id.vlValorBaseCalculo_5, "3000,00");
        pick(R.id.diasdeferias_5, "30");
        click(R.id.cb_graphicos_5);
        View r = result(ResultadoContasFerias.class, R.id.btnContinua_5);
        // 3000 + 1/3 = 4000; INSS 14% = 560; IRRF (4000 - 560) * 15% - 354.80 = 161.20
        assertEquals("4,000.00", text(r, R.id.totalDeFerias));
        assertEquals("560.00", text(r, R.id.inssSobreFerias));
        assertEquals("161.20", text(r, R.id.irSobreFerias));
        // 560.00 + 161.20 = 721.20 in deductions, so 4000.00 - 721.20 = 3278.80 is paid.
        assertEquals("721.20", text(r, R.id.totalDeDescontosSobreFerias));
        assertEquals("3,278.80", text(r, R.id.vlSerPago));
        // With no pension, its row stays hidden.
        assertEquals(View.GONE, r.findViewById(R.id.lyPensao1).getVisibility());
        // The chart is drawn because cb_graphicos_5 was clicked.
        assertTrue(chartDrawn(r));
    }

    @Test
    public void feriasWithSoldDaysAdvanceAndPension() {
        open(206, "Ferias");
        type(root, R.id.vlValorBaseCalculo_5, "3000,00");
        pick(R.id.diasdeferias_5, "30");
        pick(R.id.sp_dependentes_5, "0");
        click(R.id.tbvendeferias_5);
        click(R.id.tbAd13Ferias_5);
        click(R.id.tbPensao_5);
        type(root, R.id.vlPercentual_5, "30");
        View r = result(ResultadoContasFerias.class, R.id.btnContinua_5);
        // gross 4000 + sold 1000 + 333.33 = 5333.33; INSS 14% = 746.67; 4586.67 less the pension lies in
        // the 15% bracket: pension ((4586.67 - 688.00 + 354.80) * 30%) / (1 - 4.5%) = 1336.17;
        // IRRF (4586.67 - 1336.17) * 15% - 354.80 = 132.77; 13th advance 1500
        assertEquals("1.000,00", text(r, R.id.vlAbonoPenuniario));
        // In the default locale, totals use comma thousands and point decimals, while the sold
        // days, their third, and the pension use dot thousands and comma decimals.
        assertEquals("333,33", text(r, R.id.vlUmtercoPecuniario));
        assertEquals("1,500.00", text(r, R.id.vlad13ferias));
        // 5333.33 plus the 1500.00 advance gives 6833.33.
        assertEquals("6,833.33", text(r, R.id.totalDeFerias));
        assertEquals("746.67", text(r, R.id.inssSobreFerias));
        assertEquals("132.77", text(r, R.id.irSobreFerias));
        assertEquals("1.336,17", text(r, R.id.valorpensao1));
        // 6833.33 - 746.67 - 132.77 - 1336.17 = 4617.72.
        assertEquals("4,617.72", text(r, R.id.vlSerPago));
        assertEquals(View.VISIBLE, r.findViewById(R.id.lyPensao1).getVisibility());
        // The graphs option was not clicked here, so the card stays hidden.
        assertEquals(View.GONE, r.findViewById(R.id.cwGraphicos).getVisibility());
        // a Brazilian device's formatter already writes "1.000,00": the sold days and pension keep that form
        Locale before = Locale.getDefault();
        // The default locale is changed only for this block, and finally restores it so later
        // tests see the original.
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            // The form is still filled, so pressing again starts a new intent with the same
            // values, now formatted under the Brazilian locale.
            r = result(ResultadoContasFerias.class, R.id.btnContinua_5);
            assertEquals("1.000,00", text(r, R.id.vlAbonoPenuniario));
            assertEquals("1.336,17", text(r, R.id.valorpensao1));
            assertEquals("6.833,33", text(r, R.id.totalDeFerias));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The daily rate divides by a 30-day month: working all of it earns the full salary. */
    private static String diasDoMes() {
        return "30";
    }

    @Test
    public void salarioLiquidoShowsItsFiguresAndChart() {
        open(205, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "3000,00");
        type(root, R.id.vlDiasTrabalhados_6, diasDoMes());
        click(R.id.cb_graphicos_6);
        View r = result(ResultadoContasSalarioLiquido.class, R.id.btnContinua_6);
        // INSS 12% of 3000 = 360; IRRF (3000 - 360) * 7.5% - 142.80 = 55.20
        assertEquals("3.000,00 [INSS:360,00]", text(r, R.id.vlSalarioContribuicao));
        assertEquals("Faixa de Dedu\u00e7\u00e3o: 12% 360,00", text(r, R.id.inssSobreSalarios));
        assertEquals("55,20", text(r, R.id.irSobreSalarios));
        // 360.00 + 55.20 = 415.20; 3000.00 - 415.20 = 2584.80.
        assertEquals("415,20", text(r, R.id.totalDeDescontos));
        assertEquals("2.584,80", text(r, R.id.vlSerPago));
        // Transport was not toggled, so its layout stays hidden.
        assertEquals(View.GONE, r.findViewById(R.id.layout_valetransporte).getVisibility());
        assertTrue(chartDrawn(r));
    }

    @Test
    public void salarioLiquidoWithCommissionTransportAndInsalubrity() {
        open(205, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "3000,00");
        type(root, R.id.vlDiasTrabalhados_6, diasDoMes());
        click(R.id.tbComissao6);
        type(root, R.id.vlComissao6, "500");
        click(R.id.tbValeTransporte6);
        type(root, R.id.vlTransporteDiario6, "10");
        click(R.id.tbAdicionalInsalubridade6);
        pick(R.id.faixaInsalubridade6, "20% (grau m\u00e9dio)");
        View r = result(ResultadoContasSalarioLiquido.class, R.id.btnContinua_6);
        // insalubrity 20% of the minimum wage 1039 = 207.80; with commission 3707.80, INSS 14% = 519.09;
        // IRRF (3707.80 - 519.09) * 15% - 354.80 = 123.51; transport min(6% of 3000, 22 * 10) = 180
        assertEquals("207,80", text(r, R.id.vlAdicionalInsalubridade));
        assertEquals("3.707,80", text(r, R.id.totalSalario));
        assertEquals("Faixa de Dedu\u00e7\u00e3o: 12% 519,09", text(r, R.id.inssSobreSalarios));
        assertEquals("123,51", text(r, R.id.irSobreSalarios));
        // 6 percent of 3000 is 180, below 22 days at 10, or 220, so the smaller 180 is deducted.
        assertEquals("180,00", text(r, R.id.vlDescontoSalario));
        // 519.09 + 123.51 + 180.00 = 822.60; 3707.80 - 822.60 = 2885.20.
        assertEquals("822,60", text(r, R.id.totalDeDescontos));
        assertEquals("2.885,20", text(r, R.id.vlSerPago));
        assertEquals(View.GONE, r.findViewById(R.id.cwGraphicos).getVisibility());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void salarioLiquidoOvertimePremiumOnABrazilianDevice() {
        open(205, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "3000,00");
        // 15 of 30 days halves the 3000 base to 1500.00.
        type(root, R.id.vlDiasTrabalhados_6, "15");
        click(R.id.tbHorasExtras6);
        type(root, R.id.QtdHorasExtras506, "10");
        View r = result(ResultadoContasSalarioLiquido.class, R.id.btnContinua_6);
        // 15 days: 1500.00; 10 hours at 12.50 plus 50%: 187.50; the thousands keep the dot
        assertEquals("3.000,00", text(r, R.id.vlSalarioBase));
        assertEquals("187,50", text(r, R.id.vlHorasExtras50));
        // 1500.00 prorated plus 187.50 overtime gives 1687.50.
        assertEquals("1.687,50", text(r, R.id.totalSalario));
    }

    @Test
    public void salarioLiquidoAmountsFromAThousandUseTheDotForThousands() {
        open(205, "Sal\u00e1rio Liquido");
        type(root, R.id.vlSalarioBruto_6, "20000,00");
        type(root, R.id.vlDiasTrabalhados_6, diasDoMes());
        click(R.id.tbValeTransporte6);
        type(root, R.id.vlTransporteDiario6, "50");
        View r = result(ResultadoContasSalarioLiquido.class, R.id.btnContinua_6);
        // INSS at the ceiling 854.15; IRRF (20000 - 854.15) * 27.5% - 869.36 = 4395.75;
        // transport min(6% of 20000 = 1200, 22 * 50 = 1100) = 1100
        assertEquals("4.395,75", text(r, R.id.irSobreSalarios));
        // The smaller amount wins, and both the deduction row and the fare total show it.
        assertEquals("1.100,00", text(r, R.id.vlDescontoSalario));
        assertEquals("1.100,00", text(r, R.id.txValorTotalPassagem));
    }
}
