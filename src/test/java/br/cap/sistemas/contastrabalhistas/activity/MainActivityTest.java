/*
 * Checks MainActivity through the same drawer taps a user makes, with each test starting a fresh
 * activity through AppTestSupport. The tests cover the start screen and drawer contents, rows that
 * open another activity or finish, the store link and its web fallback, back navigation, and the
 * rating prompt that needs a network connection.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;



import br.cap.sistemas.contastrabalhistas.AppTestSupport;
import br.cap.sistemas.contastrabalhistas.PrincipalFragment;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.nav.NavDrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithEveryDrawerRow() {
        MainActivity activity = AppTestSupport.startMain();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PrincipalFragment);
        assertEquals("Contas Trabalhistas", activity.getSupportActionBar().getTitle());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // The count includes section headers as well as tappable rows: position 0 is a disabled
        // header and position 1 is the first enabled row.
        assertEquals(54, drawer.getAdapter().getCount());
        NavDrawerItem section = (NavDrawerItem) drawer.getAdapter().getItem(0);
        assertEquals("Cálculos", section.getLabel());
        assertTrue(!drawer.getAdapter().isEnabled(0) && drawer.getAdapter().isEnabled(1));
        assertEquals("Cálculo Geral", ((NavDrawerItem) drawer.getAdapter().getItem(1)).getLabel());
    }

    @Test
    public void aboutRowOpensAboutScreenAndSairFinishes() {
        MainActivity activity = AppTestSupport.startMain();

        AppTestSupport.tapRow(activity, 501);
        // This row starts an activity rather than swapping the fragment, so the test reads the
        // Intent the shadow recorded.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SobreActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the test builds one from the
        // recorded Intent to read its view.
        SobreActivity sobre = org.robolectric.Robolectric.buildActivity(SobreActivity.class, started).setup().get();
        assertEquals("Versão 1.0", ((TextView) sobre.findViewById(R.id.txtVersao)).getText().toString());

        // The test checks only that the tap sets isFinishing, not that the activity is destroyed.
        AppTestSupport.tapRow(activity, 503);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeRowOpensStoreOrFallsBackToWebPage() {
        MainActivity activity = AppTestSupport.startMain();
        // checkActivities is still off here, so the store Intent is recorded as started even
        // though nothing resolves it.
        AppTestSupport.tapRow(activity, 391);
        assertEquals(Uri.parse("market://details?id=br.cap.sistemas.bibliotecadeleis"),
                shadowOf(activity).getNextStartedActivity().getData());

        // no store app: only a browser handles the http address
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checks on, startActivity fails for any Intent nothing resolves, so the store Intent
        // for row 405 fails and the recorded Intent is expected to be the web one. The filter lets
        // the fake browser match ACTION_VIEW with CATEGORY_DEFAULT on http.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        AppTestSupport.tapRow(activity, 405);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=br.sis.android.spturismo"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backReturnsHomeThenExits() {
        MainActivity activity = AppTestSupport.startMain();
        // The test leaves home first so that the first back has a screen to return from.
        AppTestSupport.tapRow(activity, 213);

        activity.onBackPressed();
        // The fragment change caused by back runs on the main looper, so the looper is idled
        // before content_frame is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PrincipalFragment);
        assertTrue(!activity.isFinishing());

        // On home, back finishes the activity instead of changing the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingPromptOnThirdLaunchOnlyWhenConnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is saved before it is nulled, so it can be restored later.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Each startMain creates a new MainActivity, so whatever counts launches must persist
        // between instances.
        for (int i = 0; i < 3; i++) {
            AppTestSupport.startMain();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(cm).setActiveNetworkInfo(connected);
        AppTestSupport.startMain();
        AppTestSupport.startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppTestSupport.startMain();
        // The first dialog appears on the third launch made while connected, which is the sixth
        // launch in all.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Avalie-me", shadowOf(dialog).getTitle().toString());
    }
}
