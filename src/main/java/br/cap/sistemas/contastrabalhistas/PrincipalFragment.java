/*
 * Inflates the home layout as the fragment's view, without attaching it, since the fragment
 * manager adds it to the container.
 */
package br.cap.sistemas.contastrabalhistas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home screen, shown at drawer position 0.
 */
public class PrincipalFragment extends FragmentBase {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.principal, container, false);
    }
}
