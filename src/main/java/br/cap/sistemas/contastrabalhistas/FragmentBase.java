package br.cap.sistemas.contastrabalhistas;

import androidx.fragment.app.Fragment;

/**
 * Base of every form fragment of the app.
 */
public class FragmentBase extends Fragment {
}
