package br.cap.sistemas.contastrabalhistas.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;

/**
 * About screen: the app's name, version and what it does.
 */
public class SobreActivity extends ActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sobre);

        String versao = "";
        try {
            versao = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
        ((TextView) findViewById(R.id.txtVersao)).setText(getString(R.string.sobre_versao, versao));
    }
}
