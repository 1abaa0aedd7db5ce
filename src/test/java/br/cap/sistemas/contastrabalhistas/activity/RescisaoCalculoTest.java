package br.cap.sistemas.contastrabalhistas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import br.cap.sistemas.contastrabalhistas.AppTestSupport;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.fragments.RescisaoParte1Test;

import java.text.DecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Figures worked out by hand from RescisaoCalculo's rules, for a 3000,00 salary. */
@RunWith(RobolectricTestRunner.class)
public class RescisaoCalculoTest {

    private static String money(double value) {
        return new DecimalFormat(",##0.00").format(value);
    }

    private static String text(Activity screen, int id) {
        return AppTestSupport.text(screen.getWindow().getDecorView(), id);
    }

    private static Activity open(Intent sent) {
        return Robolectric.buildActivity(RescisaoCalculo.class, sent).setup().get();
    }

    /** Fills the form from row 301, presses it and opens the result screen it starts. */
    private static Activity result(int motive, String admission, String termination, int... switches) {
        MainActivity main = AppTestSupport.startMain();
        View form = RescisaoParte1Test.fill(main, "3000", motive, admission, termination);
        for (int id : switches) {
            form.findViewById(id).performClick();
        }
        return open(RescisaoParte1Test.press(main, form));
    }

    @Test
    public void motive2DismissalWithoutCause() {
        // 20/30 of June: 2000, INSS 9% 180; 13th 6/12: 1500, INSS 7.5% 112.50; vacation 12/12: 3000 + 1000;
        // art. 477 fine (not paid on time): 3000. FGTS over 16 months.
        Activity screen = result(2, "10/02/2020", "20/06/2021", R.id.tbFGTSCalcula);
        assertEquals("10/02/2020", text(screen, R.id.dtAdmissao));
        assertEquals("20/06/2021", text(screen, R.id.dtAfastamento));
        assertEquals("Dispensa sem justa causa", text(screen, R.id.mtAfastamento));
        assertEquals(money(3000), text(screen, R.id.vlSalarioBase));
        assertEquals(" (6/12) " + money(1500), text(screen, R.id.decimoTerceiro));
        assertEquals(" (12/12) " + money(3000), text(screen, R.id.feriasProporcionais_ly2));
        assertEquals("16", text(screen, R.id.vlNumeroMeses));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyMultaForaDoPraso).getVisibility());
        assertEquals(money(10500), text(screen, R.id.totalDeVencimentos));
        assertEquals(money(292.5), text(screen, R.id.totalDeDesconto));
        assertEquals(money(10207.5), text(screen, R.id.totalLiquido));
    }

    @Test
    public void motive3DismissalForCause() {
        // Salary 2000 (INSS 180) and overdue vacation 3000 + 1000: INSS 14% of 4000 = 560, IRRF on
        // 3440 = 15% - 354.80 = 161.20. No 13th, no proportional vacation, no fine.
        Activity screen = result(3, "10/02/2020", "20/06/2021", R.id.tbFeriasVencidas);
        assertEquals(View.GONE, screen.findViewById(R.id.layoutDecimoTerceiroProporcional).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutAvisoPrevio).getVisibility());
        assertEquals(money(560), text(screen, R.id.inssSobreFerias));
        assertEquals(money(161.2), text(screen, R.id.irSobreFerias));
        assertEquals(money(6000), text(screen, R.id.totalDeVencimentos));
        assertEquals(money(901.2), text(screen, R.id.totalDeDesconto));
        assertEquals(money(5098.8), text(screen, R.id.totalLiquido));
    }

    @Test
    public void thirteenthAcrossNewYearInFirstYearCountsTerminationYearMonths() {
        // Admission 10/11/2020, termination 20/03/2021: January to March, 3/12 of 3000.
        for (int motive : new int[] {1, 2}) {
            Activity screen = result(motive, "10/11/2020", "20/03/2021");
            assertEquals(" (3/12) " + money(750), text(screen, R.id.decimoTerceiro));
            assertEquals(money(56.25), text(screen, R.id.inssSobreDecimoTerceiro));
        }
    }

    @Test
    public void endOfFixedTermContractOn20December() {
        Activity screen = result(7, "05/01/2020", "20/12/2021");
        assertEquals(" (12/12) " + money(3000), text(screen, R.id.decimoTerceiro));
        assertEquals(" (12/12) " + money(3000), text(screen, R.id.feriasProporcionais_ly2));
    }

    @Test
    public void everyMotiveOpensItsResult() {
        MainActivity main = AppTestSupport.startMain();
        View form = RescisaoParte1Test.fill(main, "3000", 1, "10/02/2020", "20/06/2021");
        Spinner motives = form.findViewById(R.id.spMotivoRescisao);
        for (int motive = 1; motive <= 7; motive++) {
            motives.setSelection(motive);
            Activity screen = open(RescisaoParte1Test.press(main, form));
            assertEquals(motives.getSelectedItem().toString(), text(screen, R.id.mtAfastamento));
            assertFalse(text(screen, R.id.totalLiquido).isEmpty());
        }
    }
}
