/*
 * Drives the calculator forms through the real main activity under Robolectric: each test opens a
 * form, types values through AppTestSupport, presses its button, and checks either the error left
 * on a TextInputLayout or the extras of the intent that was started. open must run before press,
 * because press reads started activities from the main field that open fills. Every press idles
 * the main looper before reading, so click handlers and posted work finish first. Money fields are
 * typed in Brazilian form and are expected to arrive as the string of a double.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import static br.cap.sistemas.contastrabalhistas.AppTestSupport.startMain;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.tapRow;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.text;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.MainActivity;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoAumento;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoMediaSalarial;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoPIS;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoSaldoFGTS;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoSeguroDesemprego;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoCalculoTempoDeTrabalho;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasDecimoTerceiro;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasPensao;
import br.cap.sistemas.contastrabalhistas.activity.ResultadoContasVale;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The nine calculator forms, used from their drawer rows: validation messages and the extras sent. */
@RunWith(RobolectricTestRunner.class)
public class CalculoFormsTest {

    /**
     * Replaced on every open; press reads this activity's started intents, so calling press before
     * open fails with a null pointer.
     */
    private MainActivity main;

    /**
     * Starts a fresh main activity each time, so no typed value or started intent carries over
     * between tests.
     */
    private View open(int row) {
        main = startMain();
        return tapRow(main, row).getView();
    }

    /**
     * getNextStartedActivity pops the queued intent, so each intent is seen by one press only;
     * null means the click started nothing.
     */
    private Intent press(View root, int button) {
        root.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Most forms submit through btnContinua; the date buttons use the two-argument form instead.
     */
    private Intent press(View root) {
        return press(root, R.id.btnContinua);
    }

    /** Pressing leaves this error on the field's layout and starts nothing. */
    private void assertRefused(View root, int layout, String message) {
        // String.valueOf turns a missing error into the text "null", so the equality fails and
        // shows what was really there.
        assertNull(press(root));
        assertEquals(message, String.valueOf(((TextInputLayout) root.findViewById(layout)).getError()));
    }

    /** The intent opens cls and holds each key/value pair given. */
    private static void assertStarted(Intent intent, Class<?> cls, Object... extras) {
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            // The key is the failure message, so a mismatch names the extra that differed.
            assertEquals((String) extras[i], extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
    }

    @Test
    public void aumento() {
        // With every field empty, the first refusal lands on the base value; the percentage is
        // checked only once the base is filled.
        View v = open(204);
        assertRefused(v, R.id.ete_valorbase, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlValorBase, "1.500,00"); // the money field keeps digits and the comma
        assertRefused(v, R.id.ete_percentual, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlValorPerc, "10");
        v.findViewById(R.id.cbImpostos).performClick();
        // "1.500,00" arrives as "1500.0": the thousands dot is dropped and the comma becomes the
        // decimal point. The clicked cbImpostos is sent as true, and the untouched cbGraficos as
        // false.
        assertStarted(press(v), ResultadoCalculoAumento.class, "vlSalarioBase", "1500.0",
                "vlPercentual", "10.0", "cbImpostos", true, "cbGraficos", false);
        type(v, R.id.vlValorBase, "1500,5"); // one fraction digit is tenths
        // "1500,5" must give 1500.5 and not 1500.05.
        assertStarted(press(v), ResultadoCalculoAumento.class, "vlSalarioBase", "1500.5");
    }

    @Test
    public void decimoTerceiroWithPensionAndAdvance() {
        View v = open(207);
        assertRefused(v, R.id.ete_valorbase, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlValorBaseCalculo, "2.000,00");
        // 13 lies outside the 1 to 12 range the message states.
        type(v, R.id.vlMesesTrabalhados, "13");
        assertRefused(v, R.id.ete_mesestrabalhados, "Para usar meses trabalhados digite um valor de (1 a 12)!");
        type(v, R.id.vlMesesTrabalhados, "99999999999"); // past an int: the same error, no crash
        assertRefused(v, R.id.ete_mesestrabalhados, "Para usar meses trabalhados digite um valor de (1 a 12)!");
        type(v, R.id.vlMesesTrabalhados, "6");

        // The pension block stays hidden until its toggle is clicked, and its fields are checked
        // only while it is shown.
        assertEquals(View.GONE, v.findViewById(R.id.lyPensao).getVisibility());
        v.findViewById(R.id.tbPensao).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.lyPensao).getVisibility());
        assertRefused(v, R.id.ete_pensao, "Para continuar precisa preecher o campo Percentual");
        type(v, R.id.vlPercentual, "34");
        // 34 is one above the 33 percent limit.
        assertRefused(v, R.id.ete_pensao, "Para continuar informe o Percentual para a pensão entre (1 e 33)%");
        type(v, R.id.vlPercentual, "99999999999");
        assertRefused(v, R.id.ete_pensao, "Para continuar informe o Percentual para a pensão entre (1 e 33)%");
        type(v, R.id.vlPercentual, "20");
        // An overflowing dependants count is refused on its own layout rather than crashing the
        // parse.
        type(v, R.id.vlDeduzDependentes, "99999999999");
        assertRefused(v, R.id.ete_DeduzDependentes, "Para continuar informe a Quantidade de Dependentes");
        type(v, R.id.vlDeduzDependentes, "1");

        // The advance block follows the same toggle rule as the pension block.
        assertEquals(View.GONE, v.findViewById(R.id.lyAd13Ferias).getVisibility());
        v.findViewById(R.id.tbAd13Ferias).performClick();
        assertRefused(v, R.id.ete_valor13ferias,
                "Para continuar precisa preecher o campo Valor do Adiantamento de 13 de Ferias.");
        type(v, R.id.vlDecimoTerceiroFerias, "1000,50");
        // Counts and percentages are sent as the typed text ("20", "1", "6"), while money fields
        // are sent as doubles ("2000.0", "1000.5").
        assertStarted(press(v), ResultadoContasDecimoTerceiro.class, "ValorBaseCalculo", "2000.0",
                "MesesTrabalhados", "6", "tbPensao", true, "PercentualPensao", "20", "NumDependentes", "1",
                "tbAd13Ferias", true, "vl13adFerias", "1000.5");
        // The screen keeps its other fields and toggles, so only the retyped amounts change in the
        // second intent.
        type(v, R.id.vlValorBaseCalculo, "2000,5");
        type(v, R.id.vlDecimoTerceiroFerias, "1000,5");
        assertStarted(press(v), ResultadoContasDecimoTerceiro.class, "ValorBaseCalculo", "2000.5",
                "vl13adFerias", "1000.5");
    }

    @Test
    public void decimoTerceiroWithoutSwitchesSendsDefaults() {
        View v = open(207);
        type(v, R.id.vlValorBaseCalculo, "2000");
        type(v, R.id.vlMesesTrabalhados, "12");
        // The field holds an invalid count, yet the press succeeds because the hidden block is
        // neither validated nor read.
        type(v, R.id.vlDeduzDependentes, "99999999999"); // hidden and not sent while the pension is off
        Intent intent = press(v);
        // With both toggles off, the defaults are sent: percentage "0.0", dependants "0", and both
        // toggles false.
        assertStarted(intent, ResultadoContasDecimoTerceiro.class, "ValorBaseCalculo", "2000.0",
                "tbPensao", false, "PercentualPensao", "0.0", "NumDependentes", "0", "tbAd13Ferias", false);
        // The advance value is left out entirely rather than sent as zero.
        assertEquals(false, intent.hasExtra("vl13adFerias"));
    }

    @Test
    public void valeTransporte() {
        View v = open(208);
        assertRefused(v, R.id.ete_valorbase, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlSalarioBase, "2.200,00");
        type(v, R.id.vlDiasUteis, "22");
        assertRefused(v, R.id.ete_valorpassagemdiaria, "Favor Informar o Valor da Passagem Diario");
        type(v, R.id.vlValorPassagemDia, "4,40");
        // Working days keep their typed form "22"; "4,40" becomes "4.4".
        assertStarted(press(v), ResultadoContasVale.class,
                "SalarioBase", "2200.0", "DiasUteis", "22", "ValorPassagemDia", "4.4");
        type(v, R.id.vlSalarioBase, "2200,5");
        type(v, R.id.vlValorPassagemDia, "4,5");
        assertStarted(press(v), ResultadoContasVale.class, "SalarioBase", "2200.5", "ValorPassagemDia", "4.5");
    }

    @Test
    public void seguroDesemprego() {
        View v = open(209);
        assertRefused(v, R.id.ete_salarioantipenultimo, "Favor Informar o Valor para Cálculo");
        // The three salaries cover plain digits, a comma, and dot thousands, and all three parse.
        type(v, R.id.vlSalarioAntipenultimo, "1800");
        type(v, R.id.vlSalarioPenultimo, "1900,00");
        type(v, R.id.vlSalarioUltimo, "2.000,10");
        assertRefused(v, R.id.ete_quantidademesestrabalhados, "Favor Informar a Quantidade de Meses para Cálculo");
        type(v, R.id.vlQuantidadeMesesTrabalhados, "15");
        v.findViewById(R.id.tbSeguroDesemprego).performClick();
        // The clicked tbSeguroDesemprego toggle is sent as true.
        assertStarted(press(v), ResultadoCalculoSeguroDesemprego.class, "SalarioAntipenultimo", "1800.0",
                "SalarioPenultimo", "1900.0", "SalarioUltimo", "2000.1",
                "QuantidadeMesesTrabalhados", "15", "SeguroDesemprego", true);
        // A lone comma counts as empty and brings back the same refusal as a blank field.
        type(v, R.id.vlSalarioAntipenultimo, ",");
        assertRefused(v, R.id.ete_salarioantipenultimo, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlSalarioAntipenultimo, "1800,5");
        assertStarted(press(v), ResultadoCalculoSeguroDesemprego.class, "SalarioAntipenultimo", "1800.5");
    }

    @Test
    public void saldoFgts() {
        View v = open(210);
        assertRefused(v, R.id.ete_salariobruto, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlSalarioBruto, "1500,00");
        // Once the salary is filled, the months field gets its own short message.
        assertRefused(v, R.id.ete_numeromeses, "Numero de meses");
        type(v, R.id.vlNumeroDeMeses, "12");
        assertStarted(press(v), ResultadoCalculoSaldoFGTS.class, "vlSalarioBruto", "1500.0", "NumeroMeses", "12");
        type(v, R.id.vlSalarioBruto, ",");
        assertRefused(v, R.id.ete_salariobruto, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlSalarioBruto, "1500,5");
        assertStarted(press(v), ResultadoCalculoSaldoFGTS.class, "vlSalarioBruto", "1500.5");
    }

    @Test
    public void pis() {
        View v = open(211);
        // The minimum wage field starts prefilled with "1039,00", so only the first salary blocks
        // an empty form.
        assertEquals("1039,00", text(v, R.id.vlSalarioMinimo));
        assertRefused(v, R.id.ete_valor1, "Favor informar o valor 1");
        int[] ids = {R.id.vlSalario1, R.id.vlSalario2, R.id.vlSalario3, R.id.vlSalario4, R.id.vlSalario5,
                R.id.vlSalario6, R.id.vlSalario7, R.id.vlSalario8, R.id.vlSalario9, R.id.vlSalario10,
                R.id.vlSalario11, R.id.vlSalario12};
        for (int id : ids) {
            type(v, id, "1.500,00");
        }
        // Zero is accepted in the last month and sent as "0.0"; only the first salary is required.
        type(v, R.id.vlSalario12, "0");
        assertStarted(press(v), ResultadoCalculoPIS.class, "SalarioMinimo", "1039.0",
                "Salario1", "1500.0", "Salario11", "1500.0", "Salario12", "0.0");
        type(v, R.id.vlSalario1, ",");
        assertRefused(v, R.id.ete_valor1, "Favor informar o valor 1");
        type(v, R.id.vlSalarioMinimo, "1039,5");
        type(v, R.id.vlSalario1, "1500,5");
        assertStarted(press(v), ResultadoCalculoPIS.class, "SalarioMinimo", "1039.5", "Salario1", "1500.5");
    }

    @Test
    public void pensao() {
        View v = open(212);
        // Nothing is pressed before the percentage is missing, so the first refusal shows on the
        // pension percentage.
        type(v, R.id.vlSalarioBruto, "3.000,00");
        type(v, R.id.vlDiasTrabalhados, "30");
        assertRefused(v, R.id.ete_percentualpensao, "Para continuar precisa preecher o campo Percentual");
        type(v, R.id.vlPercentual, "30");
        // 100 is past the 1 to 99 range in the message.
        type(v, R.id.vlDeduzDependentes, "100");
        assertRefused(v, R.id.ete_dependentes, "Para continuar informe a Quantidade de Dependentes entre (1 e 99)");
        type(v, R.id.vlDeduzDependentes, "2");
        // The advance left blank is sent as "0.0".
        assertStarted(press(v), ResultadoContasPensao.class, "SalarioBruto", "3000.0", "DiasTrabalhados", "30",
                "PercentualPensao", "30", "NumDependentes", "2", "vlValorAdPensao", "0.0");
        // A lone comma is refused here, whereas a blank advance is not.
        type(v, R.id.vlValorAdPensao, ",");
        assertRefused(v, R.id.ete_valoradpensao, "Favor Informar o Valor para Cálculo");
        type(v, R.id.vlSalarioBruto, "3000,5");
        type(v, R.id.vlValorAdPensao, "100,5");
        assertStarted(press(v), ResultadoContasPensao.class, "SalarioBruto", "3000.5", "vlValorAdPensao", "100.5");
    }

    @Test
    public void mediaSalarialOfThreeMonths() {
        View v = open(601);
        assertEquals(View.GONE, v.findViewById(R.id.ly_tipo3).getVisibility());
        // No period is chosen yet, so pressing starts nothing and the three-field layout stays
        // hidden.
        assertNull("no period chosen", press(v));
        ((AppCompatSpinner) v.findViewById(R.id.sp_meses)).setSelection(1);
        // Idling lets the spinner's selection listener run; position 1 shows the three-value
        // layout, which matches the "campos" extra of "3".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ly_tipo3).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ly_tipo6).getVisibility());
        assertRefused(v, R.id.ete_valor1, "Preencha o campo Valor 1");
        type(v, R.id.et_valor1, "1.000,00");
        type(v, R.id.et_valor2, "2000");
        type(v, R.id.et_valor3, "3000,50");
        v.findViewById(R.id.ckb_calculo).performClick();
        // The fourth value, with no field shown for it, is sent as "0.0"; the clicked checkbox is
        // sent as calcula true.
        assertStarted(press(v), ResultadoCalculoMediaSalarial.class, "campos", "3", "calcula", true,
                "valor1", "1000.0", "valor2", "2000.0", "valor3", "3000.5", "valor4", "0.0");
        type(v, R.id.et_valor1, ",");
        assertRefused(v, R.id.ete_valor1, "Preencha o campo Valor 1");
        type(v, R.id.et_valor1, "1000,5");
        assertStarted(press(v), ResultadoCalculoMediaSalarial.class, "valor1", "1000.5");
    }

    @Test
    public void tempoDeTrabalhoDatesPickedInTheDialog() {
        View v = open(604);
        // DatePickerDialog months count from zero: 0 is January, shown as "10/01/2020", and 2 is
        // March, giving "05/03/2021". Days and months are zero-padded.
        pickDate(v, R.id.btnDataInicial, 2020, 0, 10);
        pickDate(v, R.id.btnDataFinal, 2021, 2, 5);
        assertEquals("10/01/2020", text(v, R.id.tvDataInicial));
        assertStarted(press(v), ResultadoCalculoTempoDeTrabalho.class,
                "datainicial", "10/01/2020", "datafinal", "05/03/2021");
    }

    /**
     * The date button starts no activity, only a dialog; the newest dialog is cast, set, and
     * confirmed with its positive button. Idling then lets its listener write the date into the
     * form.
     */
    private void pickDate(View root, int button, int year, int month, int day) {
        assertNull(press(root, button));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
