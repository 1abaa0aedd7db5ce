/*
 * Robolectric tests of the termination result screen, RescisaoCalculo. The result helpers start
 * MainActivity and fill the form through RescisaoParte1Test.fill with a 3000 salary. They set the
 * notice spinner, click the listed toggles, press the form to get the intent it starts, and build
 * RescisaoCalculo from that intent. Expected amounts are mostly built with money() in the default
 * locale. The pt-rBR test and a few rows compare literal comma-decimal strings instead.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import br.cap.sistemas.contastrabalhistas.AppTestSupport;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.fragments.RescisaoParte1Test;

import java.text.DecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Figures worked out by hand from RescisaoCalculo's rules, for a 3000,00 salary. */
@RunWith(RobolectricTestRunner.class)
public class RescisaoCalculoTest {

    /**
     * Formats with grouping by three and two decimals using the default locale's symbols, so the
     * expected string uses the same separators the screen uses in that locale; 8166.67 gives
     * "8,166.67" where grouping is a comma.
     */
    private static String money(double value) {
        return new DecimalFormat(",##0.00").format(value);
    }

    /**
     * Reads a view's text from the screen's decor view, so any view in the inflated layout can be
     * checked by id.
     */
    private static String text(Activity screen, int id) {
        return AppTestSupport.text(screen.getWindow().getDecorView(), id);
    }

    /**
     * setup() drives the activity through create, start and resume, so its computed fields are
     * filled before the test reads them.
     */
    private static Activity open(Intent sent) {
        return Robolectric.buildActivity(RescisaoCalculo.class, sent).setup().get();
    }

    /**
     * Shorthand for notice 0, the "trabalhado" case.
     */
    private static Activity result(int motive, String admission, String termination, int... switches) {
        return result(0, motive, admission, termination, switches);
    }

    /** Fills the form from row 301 (notice "trabalhado" 0 or "indenizado" 1), presses it and opens the result screen it starts. */
    private static Activity result(int notice, int motive, String admission, String termination, int... switches) {
        // Each call starts its own MainActivity, so toggles clicked for one result never carry
        // over into the next.
        MainActivity main = AppTestSupport.startMain();
        View form = RescisaoParte1Test.fill(main, "3000", motive, admission, termination);
        ((Spinner) form.findViewById(R.id.spMotivoAviso)).setSelection(notice);
        // Switches are clicked in the order given; clicking the same toggle id twice would switch
        // it back off.
        for (int id : switches) {
            form.findViewById(id).performClick();
        }
        // press returns the intent the form started, and open builds the result screen from
        // exactly those extras.
        return open(RescisaoParte1Test.press(main, form));
    }

    @Test
    public void motive2DismissalWithoutCause() {
        // 20/30 of June: 2000, INSS 9% 180; 13th 6/12: 1500, INSS 7.5% 112.50; vacation 5/12 from the
        // anniversary 10/02/2021: 1250 + 416.67; art. 477 fine (not paid on time): 3000. FGTS over 16 months.
        Activity screen = result(2, "10/02/2020", "20/06/2021", R.id.tbFGTSCalcula);
        assertEquals("10/02/2020", text(screen, R.id.dtAdmissao));
        assertEquals("20/06/2021", text(screen, R.id.dtAfastamento));
        assertEquals("Dispensa sem justa causa", text(screen, R.id.mtAfastamento));
        assertEquals(money(3000), text(screen, R.id.vlSalarioBase));
        assertEquals(" (6/12) " + money(1500), text(screen, R.id.decimoTerceiro));
        assertEquals(" (5/12) " + money(1250), text(screen, R.id.feriasProporcionais_ly2));
        assertEquals(money(416.67), text(screen, R.id.umtercodeFerias_ly2));
        // Months counted for FGTS from 10/02/2020 to 20/06/2021.
        assertEquals("16", text(screen, R.id.vlNumeroMeses));
        // The fine row shows because the form was not marked as paid on time.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyMultaForaDoPraso).getVisibility());
        // Earnings 2000 + 1500 + 1250 + 416.67 + 3000 = 8166.67.
        assertEquals(money(8166.67), text(screen, R.id.totalDeVencimentos));
        // Deductions are only the two INSS amounts, 180 + 112.50 = 292.50, so 8166.67 - 292.50
        // leaves 7874.17 net.
        assertEquals(money(292.5), text(screen, R.id.totalDeDesconto));
        assertEquals(money(7874.17), text(screen, R.id.totalLiquido));
    }

    @Test
    public void overtimePremiumAndNightBonusAtTheTerminationMonthsRates() {
        // February 2024 has 29 days: 3000 / 29 / 8 = 12.93 an hour; 10 hours plus 50%: 193.97;
        // 10 night hours at 3000 / 232 plus 20%: 155.17; salary 20/29: 2068.97 + both = 2418.10
        MainActivity main = AppTestSupport.startMain();
        // The termination in February 2024, a 29-day month, is what makes the day and hour
        // divisors 29.
        View form = RescisaoParte1Test.fill(main, "3000", 2, "10/02/2020", "20/02/2024");
        form.findViewById(R.id.tbHorasExtras).performClick();
        AppTestSupport.type(form, R.id.QtdHorasExtras50, "10");
        form.findViewById(R.id.tbAdicionalNoturno).performClick();
        AppTestSupport.type(form, R.id.QtdHorasNoturnas, "10");
        Activity screen = open(RescisaoParte1Test.press(main, form));
        assertEquals("193,97", text(screen, R.id.vlHorasExtras50));
        assertEquals("155,17", text(screen, R.id.vlAdicionalNoturno));
        // The total is summed from the unrounded parts, 2068.9655 + 193.9655 + 155.1724 =
        // 2418.1034, hence 2418.10.
        assertEquals(money(2418.10), text(screen, R.id.totalSalario));
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void motive2PensionOnTheIndemnifiedNoticeIsChargedOnce() {
        // paid on time, notice indemnified, pension 30%: salary 2000 (pension 546) with the notice
        // 3300 gives the pension 1328.51; 13th 1500 + 250: 485.63; vacation 1250 + 416.67 (462.50)
        // with the notice's 250 + 83.33 gives 546.00 on the whole vacation
        MainActivity main = AppTestSupport.startMain();
        View form = RescisaoParte1Test.fill(main, "3000", 2, "10/02/2020", "20/06/2021");
        ((Spinner) form.findViewById(R.id.spMotivoAviso)).setSelection(1);
        // Clicking cbResNoPrazo marks payment on time, so no art. 477 fine enters these totals.
        form.findViewById(R.id.cbResNoPrazo).performClick();
        form.findViewById(R.id.cbPensaoFolha).performClick();
        AppTestSupport.type(form, R.id.vlPercentualPensao, "30");
        Activity screen = open(RescisaoParte1Test.press(main, form));
        assertEquals("1.328,51", text(screen, R.id.vlPensaoSalario));
        assertEquals("546,00", text(screen, R.id.vlPensaoFerias_ly3));
        // The pension total is the three pensions added up, 1328.51 + 485.63 + 546.00 = 2360.14.
        assertEquals("2.360,14", text(screen, R.id.valorpensao2));
        // Earnings 2000 salary + 3300 notice + 1750 thirteenth + 1666.67 vacation + 333.33 from
        // the notice's vacation twelfth = 9050.
        assertEquals("9.050,00", text(screen, R.id.totalDeVencimentos));
        // Deductions 2360.14 pension + 180 INSS on the salary + 131.25 (7.5% of 1750) on the 13th
        // = 2671.39, with no income tax left.
        assertEquals("2.671,39", text(screen, R.id.totalDeDesconto));
        assertEquals("6.378,61", text(screen, R.id.totalLiquido));
    }

    @Test
    public void motive3DismissalForCause() {
        // Salary 2000 (INSS 180) and overdue vacation 3000 + 1000: INSS 14% of 4000 = 560, IRRF on
        // 3440 = 15% - 354.80 = 161.20. No 13th, no proportional vacation, no fine.
        Activity screen = result(3, "10/02/2020", "20/06/2021", R.id.tbFeriasVencidas);
        // Dismissal for cause shows neither the proportional 13th nor the notice rows.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutDecimoTerceiroProporcional).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutAvisoPrevio).getVisibility());
        assertEquals(money(560), text(screen, R.id.inssSobreFerias));
        assertEquals(money(161.2), text(screen, R.id.irSobreFerias));
        // Earnings 2000 salary + 3000 overdue vacation + 1000 third = 6000.
        assertEquals(money(6000), text(screen, R.id.totalDeVencimentos));
        // Deductions 180 + 560 + 161.20 = 901.20, leaving 5098.80.
        assertEquals(money(901.2), text(screen, R.id.totalDeDesconto));
        assertEquals(money(5098.8), text(screen, R.id.totalLiquido));
    }

    @Test
    public void thirteenthAcrossNewYearInFirstYearCountsTerminationYearMonths() {
        // Admission 10/11/2020, termination 20/03/2021: January to March, 3/12 of 3000.
        for (int motive : new int[] {1, 2, 7}) {
            // Motives 1, 2 and 7 all count the same three months.
            Activity screen = result(motive, "10/11/2020", "20/03/2021");
            assertEquals(" (3/12) " + money(750), text(screen, R.id.decimoTerceiro));
            // 7.5% of 750 = 56.25.
            assertEquals(money(56.25), text(screen, R.id.inssSobreDecimoTerceiro));
        }
    }

    @Test
    public void thirteenthAtOneMonthOrLessCountsTheTerminationMonthAfterThe15th() {
        // 10/05 to 20/06/2024 counts May and June, June because it ends after the 15th.
        assertEquals(" (2/12) " + money(500), text(result(1, "10/05/2024", "20/06/2024"), R.id.decimoTerceiro));
        // With the admission in an earlier year, January and February count since 20/02 is past
        // the 15th.
        assertEquals(" (2/12) " + money(500), text(result(2, "10/03/2021", "20/02/2024"), R.id.decimoTerceiro));
        assertEquals(" (1/12) " + money(250), text(result(2, "10/03/2021", "20/01/2024"), R.id.decimoTerceiro));
        // Ending on the 10th, January itself does not count, giving 0/12 and 0.00.
        assertEquals(" (0/12) " + money(0), text(result(2, "10/03/2021", "10/01/2024"), R.id.decimoTerceiro));
    }

    @Test
    public void vacationBeforeTheAnniversaryCountsFromTheAnniversaryAYearEarlier() {
        // 20/07/2023 to 25/03/2024: 8 months, 9/12 after the 15th
        for (int motive : new int[] {4, 5, 6}) {
            Activity screen = result(motive, "20/07/2021", "25/03/2024");
            // 9/12 of 3000 = 2250 and its third 750, the same for motives 4 to 6.
            assertEquals(" (9/12) " + money(2250), text(screen, R.id.feriasProporcionais_ly2));
            assertEquals(money(750), text(screen, R.id.umtercodeFerias_ly2));
        }
    }

    @Test
    public void motive2IndemnifiedNoticeAddsItsVacationTwelfthWithoutPension() {
        // paid on time; salary 18/30: 1800; notice 3000; 13th 8/12 + 1/12: 2250; vacation 8/12 + 1/3: 2666.67;
        // the notice's vacation twelfth and third: 250 + 83.33
        Activity screen = result(1, 2, "03/02/2024", "18/09/2024", R.id.tbFGTSCalcula, R.id.cbResNoPrazo);
        // Earnings 1800 + 3000 + 2250 + 2666.67 + 250 + 83.33 = 10050.
        assertEquals(money(10050), text(screen, R.id.totalDeVencimentos));
        // With no fine or pension, the amount to pay and the net are both 9735, that is 315 below
        // the earnings.
        assertEquals(money(9735), text(screen, R.id.vlSerPago));
        assertEquals(money(9735), text(screen, R.id.totalLiquido));
    }

    @Test
    public void motive7OverdueVacationShowsTheProportionalRows() {
        // 05/02/2024 to 20/12/2024: 11/12
        Activity screen = result(7, "05/02/2023", "20/12/2024", R.id.tbFeriasVencidas);
        // With overdue vacation on, the proportional figures appear in the non-"_ly2" rows: 11/12
        // of 3000 = 2750 and its third 916.67.
        assertEquals(money(2750), text(screen, R.id.feriasProporcionais));
        assertEquals(money(916.67), text(screen, R.id.umtercodeFerias));
    }

    @Test
    public void motive7OneYearAndUnderOneMonthContracts() {
        // 25/03/2023 to 24/03/2024: the vacation counts from 25/03/2023, 11 months, 12/12 after the 15th;
        // salary 24/30: 2400; 13th 3/12: 750
        Activity screen = result(7, "25/03/2023", "24/03/2024");
        assertEquals(" (12/12) " + money(3000), text(screen, R.id.feriasProporcionais_ly2));
        assertEquals(money(1000), text(screen, R.id.umtercodeFerias_ly2));
        assertEquals(" (3/12) " + money(750), text(screen, R.id.decimoTerceiro));
        // Earnings 2400 salary + 3000 vacation + 1000 third + 750 thirteenth = 7150.
        assertEquals(money(7150), text(screen, R.id.totalDeVencimentos));
        // The amount to pay is 359.85 below the earnings.
        assertEquals(money(6790.15), text(screen, R.id.vlSerPago));
        // 01/03/2024 to 30/03/2024: under a full month, ending after the 15th gives 1/12
        screen = result(7, "01/03/2024", "30/03/2024");
        assertEquals(" (1/12) " + money(250), text(screen, R.id.decimoTerceiro));
        // 7.5% of the 250 thirteenth = 18.75.
        assertEquals(money(18.75), text(screen, R.id.inssSobreDecimoTerceiro));
    }

    @Test
    public void endOfFixedTermContractOn20December() {
        // From 05/01/2020 to 20/12/2021, both the 13th and the vacation reach a full 12/12.
        Activity screen = result(7, "05/01/2020", "20/12/2021");
        assertEquals(" (12/12) " + money(3000), text(screen, R.id.decimoTerceiro));
        assertEquals(" (12/12) " + money(3000), text(screen, R.id.feriasProporcionais_ly2));
    }

    @Test
    public void everyMotiveOpensItsResult() {
        MainActivity main = AppTestSupport.startMain();
        // One form is reused; only the motive spinner changes between presses.
        View form = RescisaoParte1Test.fill(main, "3000", 1, "10/02/2020", "20/06/2021");
        Spinner motives = form.findViewById(R.id.spMotivoRescisao);
        for (int motive = 1; motive <= 7; motive++) {
            motives.setSelection(motive);
            Activity screen = open(RescisaoParte1Test.press(main, form));
            // The screen shows the label of the spinner item that was pressed.
            assertEquals(motives.getSelectedItem().toString(), text(screen, R.id.mtAfastamento));
            // the motive's label keeps the width the salary row's label has, and the value stays inside the row
            View value = screen.findViewById(R.id.mtAfastamento);
            ViewGroup row = (ViewGroup) value.getParent();
            // The salary row's label is taken as the first child of the row holding
            // vlSalarioContribuicao.
            View salaryLabel = ((ViewGroup) screen.findViewById(R.id.vlSalarioContribuicao).getParent()).getChildAt(0);
            // Without a real width, the equality below would pass trivially as 0 equals 0.
            assertTrue(salaryLabel.getWidth() > 0);
            assertEquals(salaryLabel.getWidth(), row.getChildAt(0).getWidth());
            // The value's right edge must not pass the row's width, or it would be clipped.
            assertTrue(value.getRight() <= row.getWidth());
            assertFalse(text(screen, R.id.totalLiquido).isEmpty());
        }
    }
}
