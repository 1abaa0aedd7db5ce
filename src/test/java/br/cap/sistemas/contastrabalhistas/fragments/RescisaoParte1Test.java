/*
 * Robolectric tests for the termination form on drawer row 301. Its continue button either starts
 * RescisaoCalculo, with the form's values as Intent extras, or refuses and shows an error. The
 * public static helpers fill, pickDate and press let other tests reuse these steps. pickDate
 * drives the DatePickerDialog shown under the fragment tag "Data", and press returns the next
 * started Intent, or null when no activity started. After each click the main looper is idled so
 * that fragments, dialogs and posted work finish before anything is read.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import br.cap.sistemas.contastrabalhistas.AppTestSupport;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.MainActivity;
import br.cap.sistemas.contastrabalhistas.activity.RescisaoCalculo;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RescisaoParte1Test {

    /** Row 301, then salary, motive and the two dates (dd/MM/yyyy) entered as a user does. */
    public static View fill(MainActivity main, String salary, int motive, String admission, String termination) {
        View form = AppTestSupport.tapRow(main, 301).getView();
        AppTestSupport.type(form, R.id.vlUltimoSalario, salary);
        ((Spinner) form.findViewById(R.id.spMotivoRescisao)).setSelection(motive);
        // Admission is picked before termination, through the dialog as a user would, so the
        // form's own handling of each picked date runs.
        pickDate(main, form, R.id.btnDataInicial, admission);
        pickDate(main, form, R.id.btnDataFinal, termination);
        return form;
    }

    /** Opens the date picker of the button, sets the date and presses OK. */
    public static void pickDate(MainActivity main, View form, int button, String date) {
        form.findViewById(button).performClick();
        // Showing the dialog fragment commits a pending transaction, so until the looper runs,
        // findFragmentByTag("Data") finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog)
                ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Data")).getDialog();
        // The date must be exactly dd/MM/yyyy. For "05/01/2020": year "2020", month "01" − 1 = 0,
        // because DatePicker months start at zero, and day "05".
        dialog.updateDate(Integer.parseInt(date.substring(6)), Integer.parseInt(date.substring(3, 5)) - 1,
                Integer.parseInt(date.substring(0, 2)));
        // The positive button acts as OK; idling afterwards lets the dialog's result reach the
        // form before the next step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses "Calcular rescisão" and returns the Intent started, or null. */
    public static Intent press(MainActivity main, View form) {
        form.findViewById(R.id.btnContinua).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns, so each press sees only what its
        // own click started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void click(View form, int id) {
        form.findViewById(id).performClick();
    }

    @Test
    public void refusesEmptySalaryUnchosenMotiveAndEmptySwitchedOnField() {
        MainActivity main = AppTestSupport.startMain();
        View form = AppTestSupport.tapRow(main, 301).getView();

        // With nothing entered, the salary field is the first one refused.
        assertNull(press(main, form));
        assertEquals("Favor Informar o Valor para C\u00e1lculo",
                ((TextInputLayout) form.findViewById(R.id.ete_ultimosalario)).getError().toString());
        // A lone comma still counts as no salary.
        AppTestSupport.type(form, R.id.vlUltimoSalario, ",");
        assertNull(press(main, form));
        assertEquals("Favor Informar o Valor para C\u00e1lculo",
                ((TextInputLayout) form.findViewById(R.id.ete_ultimosalario)).getError().toString());

        // Once the salary is valid, the next refusal is the unchosen motive. It appears as a
        // Snackbar, not a field error, so it is found by the Material snackbar_text id in the
        // decor view.
        AppTestSupport.type(form, R.id.vlUltimoSalario, "3000");
        assertNull(press(main, form));
        TextView snackbar = main.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Para continuar selecione o Motivo da Rescis\u00e3o.", snackbar.getText().toString());

        ((Spinner) form.findViewById(R.id.spMotivoRescisao)).setSelection(2);
        // Switching a toggle on makes its field required: transport is on with no daily value, so
        // the form refuses with the transport message.
        click(form, R.id.tbValeTransporte);
        assertNull(press(main, form));
        assertEquals("Favor Informar o valor de Transporte Diario para C\u00e1lculo",
                ((TextInputLayout) form.findViewById(R.id.ete_valorpassagemdiaria)).getError().toString());
    }

    @Test
    public void sendsTheExtrasRescisaoCalculoReads() {
        MainActivity main = AppTestSupport.startMain();
        // Spinner position 5 is the early end of a fixed-term contract; it shows
        // lyDataFimContrato, so a third date has to be picked.
        View form = fill(main, "2500,50", 5, "05/01/2020", "20/03/2021");
        assertEquals(View.VISIBLE, form.findViewById(R.id.lyDataFimContrato).getVisibility());
        pickDate(main, form, R.id.btnDataFimContrato, "30/06/2021");
        ((Spinner) form.findViewById(R.id.spMotivoAviso)).setSelection(1);
        click(form, R.id.tbFeriasVencidas);
        click(form, R.id.cbResNoPrazo);
        click(form, R.id.cbPensaoFolha);
        AppTestSupport.type(form, R.id.vlPercentualPensao, "20");
        click(form, R.id.tbValeTransporte);
        AppTestSupport.type(form, R.id.vlTransporteDiario, "10,50");
        click(form, R.id.tbAdicionalInsalubridade);
        ((Spinner) form.findViewById(R.id.spFaixaInsalubridade)).setSelection(2);
        click(form, R.id.tbHorasExtras);
        AppTestSupport.type(form, R.id.QtdHorasExtras50, "4");

        Intent sent = press(main, form);
        assertEquals(RescisaoCalculo.class.getName(), sent.getComponent().getClassName());
        // Amounts arrive with a dot: "2500,50" is sent as "2500.5" and "10,50" as "10.5". Spinner
        // positions map to ids: aviso position 1 sends id "2" with the text "indenizado", and
        // motive 5 sends "5". Fields whose toggle is off still arrive as zeros, such as "0.00" and
        // "0".
        String[][] texts = {{"idMotivoRescisao", "5"},
                {"txtMotivoRescisao", "T\u00e9rmino antecipado de contrato por prazo determinado, pelo empregador"},
                {"DataInicial", "05/01/2020"}, {"DataFinal", "20/03/2021"}, {"DataFimContrato", "30/06/2021"},
                {"vlUltimoSalario", "2500.5"}, {"txtMotivoRescisaoAviso", "indenizado"}, {"idMotivoRescisaoAviso", "2"},
                {"PercentualPensao", "20"}, {"ad13FeriasValor", "0.00"}, {"vlTransporteDiario", "10.5"},
                {"QtdHorasNoturnas", "0"}, {"tFaixaInsalubridade", "2"}, {"QtdHorasExtras50", "4"},
                {"QtdHorasExtras80", "0"}, {"QtdHorasExtras100", "0"}, {"QtdHorasEmAtraso", "0"}, {"QtdDiasDeFalta", "0"}};
        for (String[] extra : texts) {
            // The key is passed as the assertion message, so a failure names the extra that
            // differs.
            assertEquals(extra[0], extra[1], sent.getStringExtra(extra[0]));
        }
        for (String on : new String[] {"tbFeriasVencidas", "ResNoPrazo", "PensaoFolha", "tbValeTransporte",
                "tbAdicionalInsalubridade", "tbHorasExtras"}) {
            assertTrue(on, sent.getBooleanExtra(on, false));
        }
        for (String off : new String[] {"tbFGTSCalcula", "ad13Ferias", "tbAdicionalNoturno", "tbTemFaltas"}) {
            // Using true as the default catches an absent extra as well: a switched-off toggle
            // must be present and false.
            assertTrue(off, sent.hasExtra(off) && !sent.getBooleanExtra(off, true));
        }
        // The same form is pressed again; one decimal digit instead of two gives the same
        // "2500.5".
        AppTestSupport.type(form, R.id.vlUltimoSalario, "2500,5");
        assertEquals("2500.5", press(main, form).getStringExtra("vlUltimoSalario"));
    }
}
