/*
 * Robolectric tests for the daily-benefit form, which opens from drawer rows 602 and 603. They
 * type amounts with a comma as the decimal mark, press the continue button and read the monthly
 * value, the worker discount and the employer cost. Each test starts its own MainActivity through
 * startMain, so no state carries from one test to the next. Within a test the same form view is
 * reused: typing replaces a field's earlier text before the next click.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import static br.cap.sistemas.contastrabalhistas.AppTestSupport.startMain;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.tapRow;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.text;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import br.cap.sistemas.contastrabalhistas.R;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculoValeAlimentacaoRefeicaoTest {

    /** Opens the row's form, checks its title, fills 30,00 x 22 days with 20% and presses the button. */
    private static View fillAndCalculate(int rowId, String title) {
        // The form's root view holds both the inputs and the result fields, so every later read
        // and click goes through this one view.
        View form = tapRow(startMain(), rowId).getView();
        assertEquals(title, text(form, R.id.txtTituloFormulario));
        type(form, R.id.vlValorDiario, "30,00");
        type(form, R.id.vlDiasUteis, "22");
        type(form, R.id.vlPercentualDesconto, "20");
        form.findViewById(R.id.btnContinua).performClick();
        // Worked figures: 30,00 × 22 = 660,00 monthly; 20% of 660,00 = 132,00 discounted from the
        // worker; 660,00 − 132,00 = 528,00 left to the employer.
        assertEquals("660,00", text(form, R.id.txtValorMensal));
        assertEquals("132,00", text(form, R.id.txtDescontoTrabalhador));
        assertEquals("528,00", text(form, R.id.txtCustoEmpregador));
        return form;
    }

    @Test
    public void valeAlimentacaoShowsBenefitDiscountAndEmployerCost() {
        // Row 602 shares every figure with row 603; only the row id and the title differ.
        fillAndCalculate(602, "Vale Alimentação");
    }

    @Test
    public void valeRefeicaoShowsBenefitDiscountAndEmployerCost() {
        View form = fillAndCalculate(603, "Vale Refeição");

        // The worker's share is optional: left empty, nothing is discounted.
        type(form, R.id.vlPercentualDesconto, "");
        // Pressing again recalculates with the same value and days, so the employer cost becomes
        // the whole 660,00.
        form.findViewById(R.id.btnContinua).performClick();
        assertEquals("0,00", text(form, R.id.txtDescontoTrabalhador));
        assertEquals("660,00", text(form, R.id.txtCustoEmpregador));
    }

    @Test
    public void emptyFieldShowsItsMessageAndComputesNothing() {
        View form = tapRow(startMain(), 602).getView();
        // With nothing typed, the daily value field gets the message.
        form.findViewById(R.id.btnContinua).performClick();
        assertEquals("Favor Informar o Valor Diário do Benefício",
                ((TextInputLayout) form.findViewById(R.id.ete_valordiario)).getError().toString());

        type(form, R.id.vlValorDiario, "30,00");
        form.findViewById(R.id.btnContinua).performClick();
        assertEquals("Favor Informar os Dias Úteis do Mês",
                ((TextInputLayout) form.findViewById(R.id.ete_diasuteis)).getError().toString());
        // The result stays empty, so nothing is calculated while a field is missing.
        assertEquals("", text(form, R.id.txtValorMensal));

        type(form, R.id.vlDiasUteis, "22");
        // A lone comma has no digits and gets the same message as an empty field.
        type(form, R.id.vlValorDiario, ",");
        form.findViewById(R.id.btnContinua).performClick();
        assertEquals("Favor Informar o Valor Diário do Benefício",
                ((TextInputLayout) form.findViewById(R.id.ete_valordiario)).getError().toString());
        assertEquals("", text(form, R.id.txtValorMensal));
    }
}
