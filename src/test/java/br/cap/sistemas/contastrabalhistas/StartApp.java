/*
 * Runs the app under Robolectric as a tool with no assertions. It starts MainActivity, taps the
 * drawer row named by the menu property if one is given, and opens any activity that tap starts.
 * It then prints every non-empty text in the resulting window and saves a PNG of it.
 */
package br.cap.sistemas.contastrabalhistas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric: mvn -B test -Dtest=StartApp [-Dmenu=ROW_ID].
 * With -Dmenu it taps that drawer row. It prints the texts the screen shows and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppTestSupport.startMain();
        String menu = System.getProperty("menu");
        // Without the property, the home screen is printed as it first appears.
        if (menu != null) {
            AppTestSupport.tapRow((MainActivity) screen, Integer.parseInt(menu));
            // Under Robolectric, a row that opens another activity only records an Intent, so that
            // activity is built from the Intent here and its screen is the one captured.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                System.out.println("started: " + started);
                // An Intent that names no component is printed but not launched.
                if (started.getComponent() != null) {
                    Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(cls, started).setup().get();
                }
            }
        }
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets the view
        // draw real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. Any TextView with text is printed, including
     * subclasses such as buttons.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
