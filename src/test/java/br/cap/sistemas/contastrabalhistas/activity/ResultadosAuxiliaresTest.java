/*
 * Robolectric tests, in the pt-rBR locale, of six result screens: FGTS, vale, seguro-desemprego,
 * PIS, média salarial and tempo de trabalho. Each screen is built directly from an intent carrying
 * the string extras its form would send. The open helper sets the activity class on a given
 * intent, adds name and value pairs and returns the decor view. The seguro, pis and media helpers
 * prepare fixed extra sets for their screens, and the tests read formatted texts by id.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import static br.cap.sistemas.contastrabalhistas.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.cap.sistemas.contastrabalhistas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The six result screens FGTS, vale, seguro-desemprego, PIS, média salarial and tempo de trabalho,
 * started with the extras their forms put (amounts as String.valueOf(Double), counts as typed).
 * Brazilian locale, so figures read as a user there sees them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class ResultadosAuxiliaresTest {

    /**
     * Extras come as alternating names and values; an odd count makes extras[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static View open(Class<? extends Activity> screen, Intent intent, String... extras) {
        // The class is set on the caller's intent, so boolean extras already put on it, as in
        // seguro and media, are kept.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
    }

    /**
     * The boolean "SeguroDesemprego" extra carries whether benefit was requested before, which
     * changes the months needed.
     */
    private static View seguro(String s1, String s2, String s3, String meses, boolean pediuAntes) {
        return open(ResultadoCalculoSeguroDesemprego.class, new Intent().putExtra("SeguroDesemprego", pediuAntes),
                "SalarioUltimo", s1, "SalarioPenultimo", s2, "SalarioAntipenultimo", s3,
                "QuantidadeMesesTrabalhados", meses);
    }

    @Test
    public void saldoFgts() {
        // 8% of 3000 is 240 a month, 240 x 10 = 2400 balance, the fine is 40% of it (960), and
        // 2400 + 960 = 3360.
        View v = open(ResultadoCalculoSaldoFGTS.class, new Intent(), "vlSalarioBruto", "3000.0", "NumeroMeses", "10");
        assertEquals("240,00", text(v, R.id.vlValorFGTSMes));
        assertEquals("2.400,00", text(v, R.id.vlSaldoFGTS));
        assertEquals("960,00", text(v, R.id.vlValorFGTSMulta));
        assertEquals("3.360,00", text(v, R.id.vlValorFGTSTotal));
    }

    @Test
    public void valeTransporteWorkerPaysAtMostSixPercent() {
        // The fare 22 x 10 = 220 exceeds 6% of 3000 (180), so the worker pays 180 and the company
        // the 40 left.
        View v = open(ResultadoContasVale.class, new Intent(),
                "SalarioBase", "3000.0", "DiasUteis", "22", "ValorPassagemDia", "10.0");
        assertEquals("220,00", text(v, R.id.txValorTotalPassagem));
        assertEquals("180,00", text(v, R.id.vlDescontoSalario));
        assertEquals("40,00", text(v, R.id.vlValorEmpresa));
        // fare below 6% of the salary: the worker pays all of it
        v = open(ResultadoContasVale.class, new Intent(),
                "SalarioBase", "3000.0", "DiasUteis", "20", "ValorPassagemDia", "4.4");
        // 20 x 4.40 = 88 stays below 180, so the whole fare is deducted and the company pays
        // nothing.
        assertEquals("88,00", text(v, R.id.vlDescontoSalario));
        assertEquals("0,00", text(v, R.id.vlValorEmpresa));
    }

    @Test
    public void seguroDesemprego() {
        // The average of 3200, 3000 and 2800 is 3000; with 15 months and no earlier request the
        // result is 4 instalments.
        View v = seguro("3200.0", "3000.0", "2800.0", "15", false);
        assertEquals("3.000,00", text(v, R.id.vlMediaSalarial));
        assertEquals("1.813,03", text(v, R.id.vlValorParcela));
        assertEquals("4", text(v, R.id.vlNumeroParcelas));
        assertEquals("Tem direito ao seguro-desemprego.", text(v, R.id.txtSituacao));
    }

    @Test
    public void seguroDesempregoTableRangesAndMinimumWageFloor() {
        // up to 1599.61: 80% of the average
        assertEquals("1.200,00", text(seguro("1500.0", "1500.0", "1500.0", "12", false), R.id.vlValorParcela));
        // up to 2666.29: 1279.69 + half of what exceeds 1599.61 (average 2199.61)
        assertEquals("1.579,69", text(seguro("2298.83", "2200.0", "2100.0", "12", false), R.id.vlValorParcela));
        // 80% of 1200.00 is 960.00, below the minimum wage 1039.00
        assertEquals("1.039,00", text(seguro("1200.0", "1200.0", "1200.0", "12", false), R.id.vlValorParcela));
    }

    @Test
    public void seguroDesempregoInstalmentsByMonthsAndEarlierRequest() {
        // With no earlier request, 12 months give 4 instalments and 24 give 5. With an earlier
        // request, 6 months give 3 and 12 give 4.
        String[][] cases = {
            // months, requested before, instalments
            {"11", "false", "0"}, {"12", "false", "4"}, {"23", "false", "4"}, {"24", "false", "5"},
            {"5", "true", "0"}, {"6", "true", "3"}, {"11", "true", "3"}, {"12", "true", "4"}, {"24", "true", "5"},
        };
        for (String[] c : cases) {
            View v = seguro("2000.0", "2000.0", "2000.0", c[0], Boolean.parseBoolean(c[1]));
            // The message names the case, so a failure shows which months and flag broke.
            assertEquals(c[0] + " months, before=" + c[1], c[2], text(v, R.id.vlNumeroParcelas));
        }
        // Too few months gives instalments 0 and this status text.
        assertEquals("Sem direito: meses trabalhados insuficientes.",
                text(seguro("2000.0", "2000.0", "2000.0", "11", false), R.id.txtSituacao));
    }

    /**
     * 26 extras hold the minimum-wage pair plus twelve "SalarioN" pairs; months after meses get
     * "0.0".
     */
    private static View pis(String salario, int meses) {
        String[] extras = new String[26];
        extras[0] = "SalarioMinimo";
        extras[1] = "1039.0";
        for (int i = 1; i <= 12; i++) {
            extras[2 * i] = "Salario" + i;
            extras[2 * i + 1] = i <= meses ? salario : "0.0";
        }
        return open(ResultadoCalculoPIS.class, new Intent(), extras);
    }

    @Test
    public void pisAbonoForMonthsWorked() {
        View v = pis("1500.0", 6);
        // Zero months are left out, so 6 months of 1500 average 1500, not 750.
        assertEquals("6", text(v, R.id.vlMesesTrabalhados));
        assertEquals("1.500,00", text(v, R.id.vlMediaSalarial));
        // The allowance is 6/12 of the 1039 minimum wage = 519.50.
        assertEquals("519,50", text(v, R.id.vlValorAbono));
        assertEquals("Tem direito ao abono do PIS.", text(v, R.id.txtSituacao));
    }

    @Test
    public void pisNotEntitledAboveTwoMinimumWages() {
        // 2 x 1039.00 = 2078.00 is the limit
        View v = pis("2100.0", 12);
        // The average 2100 exceeds 2 x 1039 = 2078, so the allowance is 0.00.
        assertEquals("2.100,00", text(v, R.id.vlMediaSalarial));
        assertEquals("0,00", text(v, R.id.vlValorAbono));
        assertEquals("Sem direito: média acima de dois salários mínimos.", text(v, R.id.txtSituacao));
    }

    @Test
    public void pisNoMonthWorked() {
        // With every month at zero, the average shows 0,00 and the status explains that no month
        // was worked.
        View v = pis("0.0", 0);
        assertEquals("0", text(v, R.id.vlMesesTrabalhados));
        assertEquals("0,00", text(v, R.id.vlMediaSalarial));
        assertEquals("0,00", text(v, R.id.vlValorAbono));
        assertEquals("Sem direito: nenhum mês trabalhado.", text(v, R.id.txtSituacao));
    }

    private static View media(boolean calcula) {
        // campos "3": valor4 still holds stale text from a longer period chosen before
        return open(ResultadoCalculoMediaSalarial.class, new Intent().putExtra("calcula", calcula), "campos", "3",
                "valor1", "2000.0", "valor2", "3000.0", "valor3", "4000.0", "valor4", "9999.0",
                "valor5", "0.0", "valor6", "0.0", "valor7", "0.0", "valor8", "0.0",
                "valor9", "0.0", "valor10", "0.0", "valor11", "0.0", "valor12", "0.0");
    }

    @Test
    public void mediaSalarialOnlyChosenValuesWithTaxes() {
        View v = media(true);
        assertEquals("4.000,00", text(v, R.id.vlValor3));
        // Only the first three values count, so the row holding vlValor4 is hidden despite its
        // stale 9999.
        assertEquals(View.GONE, ((View) v.findViewById(R.id.vlValor4).getParent()).getVisibility());
        // 2000 + 3000 + 4000 = 9000, with the stale 9999 left out.
        assertEquals("9.000,00", text(v, R.id.vlTotal));
        assertEquals("3.000,00", text(v, R.id.vlMediaSalarial));
        // 12% INSS band; IRRF on 2640.00: 7.5% - 142.80
        assertEquals("360,00", text(v, R.id.inssSobreSalarios));
        assertEquals("55,20", text(v, R.id.irSobreSalarios));
        // 3000 - 360 - 55.20 = 2584.80.
        assertEquals("2.584,80", text(v, R.id.totalLiquido));
        assertEquals(View.VISIBLE, v.findViewById(R.id.lyImpostos).getVisibility());
    }

    @Test
    public void mediaSalarialWithoutCalculaHidesTaxes() {
        // With "calcula" false, the taxes block is hidden.
        assertEquals(View.GONE, media(false).findViewById(R.id.lyImpostos).getVisibility());
    }

    @Test
    public void tempoDeTrabalho() {
        View v = open(ResultadoCalculoTempoDeTrabalho.class, new Intent(),
                "datainicial", "15/03/2018", "datafinal", "20/05/2021");
        // From 15/03/2018 to 20/05/2021 is 3 years, 2 months and 5 days. Total days are 1096
        // (three years including 29/02/2020) + 61 (15/03 to 15/05) + 5 = 1162.
        assertEquals("3", text(v, R.id.vlAnos));
        assertEquals("2", text(v, R.id.vlMeses));
        assertEquals("5", text(v, R.id.vlDias));
        assertEquals("1162", text(v, R.id.vlTotalDias));
    }
}
