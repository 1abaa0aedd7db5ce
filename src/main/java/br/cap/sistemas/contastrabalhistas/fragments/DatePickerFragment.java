package br.cap.sistemas.contastrabalhistas.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog. It is preset from the arguments "year", "month" (0-based) and "day", and
 * hands the chosen date to the listener given in setCallBack.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener ondateSet;

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), ondateSet,
                args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
