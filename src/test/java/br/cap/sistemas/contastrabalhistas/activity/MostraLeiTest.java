/*
 * Checks that tapping each of two rows on the main screen starts an activity carrying an asset
 * file name in the "documento_lei" extra. It then checks that MostraLei, built from that same
 * intent, shows text beginning with the expected prefix.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import static br.cap.sistemas.contastrabalhistas.AppTestSupport.startMain;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.tapRow;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import br.cap.sistemas.contastrabalhistas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MostraLeiTest {

    @Test
    public void lawRowsShowTheirAssetText() {
        // Each triple holds the row number passed to tapRow, the expected "documento_lei" extra
        // and the prefix the shown text must start with.
        String[][] laws = {{"351", "DL5452.txt", "Decreto-Lei n"}, {"352", "LEI13467.txt", "Lei n"}};
        for (String[] law : laws) {
            // A fresh MainActivity per row means getNextStartedActivity only sees the intent this
            // tap started.
            MainActivity main = startMain();
            tapRow(main, Integer.parseInt(law[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(law[1], started.getStringExtra("documento_lei"));

            // Building MostraLei from the captured intent tests the real handoff of the extra, not
            // a hand-made intent.
            MostraLei screen = Robolectric.buildActivity(MostraLei.class, started).setup().get();
            String shown = text(screen.getWindow().getDecorView(), R.id.txtMostraLei);
            // The shown text is the failure message, so a mismatch prints what the screen actually
            // displayed.
            assertTrue(shown, shown.startsWith(law[2]));
        }
    }
}
