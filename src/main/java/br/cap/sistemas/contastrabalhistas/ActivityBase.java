package br.cap.sistemas.contastrabalhistas;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity of the app. PackageName is the app's store id, handed to AppRater;
 * the two typefaces are used by the pie charts of the result screens.
 */
public class ActivityBase extends AppCompatActivity {

    protected String PackageName;

    protected Typeface mTfLight;
    protected Typeface mTfRegular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageName = getPackageName();
        mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mTfRegular = Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
