package br.cap.sistemas.contastrabalhistas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.cap.sistemas.contastrabalhistas.activity.MainActivity;
import br.cap.sistemas.contastrabalhistas.activity.nav.NavDrawerItem;

import org.robolectric.Robolectric;

/** Drives the app as a user does: start it, tap a drawer row, type into a field. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer row whose id is given and returns the screen then shown in content_frame. */
    public static Fragment tapRow(MainActivity activity, int id) {
        ListView list = activity.findViewById(R.id.left_drawer);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (((NavDrawerItem) list.getAdapter().getItem(position)).getId() == id) {
                list.performItemClick(null, position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            }
        }
        throw new AssertionError("no drawer row " + id);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
