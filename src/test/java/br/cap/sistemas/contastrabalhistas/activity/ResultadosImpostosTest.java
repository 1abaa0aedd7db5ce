package br.cap.sistemas.contastrabalhistas.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.cap.sistemas.contastrabalhistas.AppTestSupport;
import br.cap.sistemas.contastrabalhistas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The six result screens IR, IR PLR, INSS, aumento, 13º and pensão, opened with the extras their
 * forms put (amounts as String.valueOf(Double), counts as typed, flags as booleans), in the users'
 * locale. Expected figures are worked out by hand from the tables in classes/Impostos.java.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class ResultadosImpostosTest {

    private View root;

    /** Opens the screen with extras given as name, value pairs (String or Boolean values). */
    private void abre(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        root = Robolectric.buildActivity(cls, intent).setup().get().getWindow().getDecorView();
    }

    private void confere(int id, String expected) {
        assertEquals(expected, AppTestSupport.text(root, id));
    }

    private void visivel(int id, boolean expected) {
        assertEquals(expected ? View.VISIBLE : View.GONE, root.findViewById(id).getVisibility());
    }

    @Test
    public void irOnSalaryWithAndWithoutDependantsAndChart() {
        // 3000: INSS 12% = 360; IR base 2640 -> 7.5% - 142.80 = 55.20. The form sends "" for no dependants.
        abre(ResultadoContasIr.class, "SalarioBruto", "3000.0", "DeduzDependentes", "", "cbGraficos", true);
        confere(R.id.Dependentes, "0");
        confere(R.id.vlDeducaoDependentes, "0,00");
        confere(R.id.inssSobreSalario, "360,00");
        confere(R.id.irSobreSalario, "55,20");
        confere(R.id.totalLiquido, "2.584,80");
        visivel(R.id.cwGraphicos, true);

        // One dependant: base 2640 - 189.59 = 2450.41 -> 183.78 - 142.80 = 40.98.
        abre(ResultadoContasIr.class, "SalarioBruto", "3000.0", "DeduzDependentes", "1", "cbGraficos", false);
        confere(R.id.vlDeducaoDependentes, "189,59");
        confere(R.id.irSobreSalario, "40,98");
        confere(R.id.totalLiquido, "2.599,02");
        visivel(R.id.cwGraphicos, false);
    }

    @Test
    public void irOnPlr() {
        // PLR table: 10000 -> 15% - 1244.99 = 255.01.
        abre(ResultadoContasIrPlr.class, "SalarioBruto", "10000.0");
        confere(R.id.vlPlr, "10.000,00");
        confere(R.id.irSobrePlr, "255,01");
        confere(R.id.totalLiquido, "9.744,99");
    }

    @Test
    public void inssWithItsBand() {
        // 2000 lies in the 9% band: 180.00.
        abre(ResultadoContasInss.class, "SalarioBruto", "2000.0", "cbGraficos", true);
        confere(R.id.faixaInss, "9%");
        confere(R.id.inssSobreSalario, "180,00");
        confere(R.id.totalLiquido, "1.820,00");
        visivel(R.id.cwGraphicos, true);
    }

    @Test
    public void raiseWithAndWithoutTaxes() {
        // 10% of 3000 = 300. New salary 3300: INSS 14% = 462; IR base 2838 -> 15% - 354.80 = 70.90.
        abre(ResultadoCalculoAumento.class, "vlSalarioBase", "3000.0", "vlPercentual", "10.0",
                "cbImpostos", true, "cbGraficos", true);
        confere(R.id.vlAumento, "300,00");
        confere(R.id.vlNovoSalario, "3.300,00");
        visivel(R.id.lyImpostos, true);
        confere(R.id.inssAtual, "360,00");
        confere(R.id.irAtual, "55,20");
        confere(R.id.liquidoAtual, "2.584,80");
        confere(R.id.inssNovo, "462,00");
        confere(R.id.irNovo, "70,90");
        confere(R.id.liquidoNovo, "2.767,10");
        visivel(R.id.cwGraphicos, true);

        abre(ResultadoCalculoAumento.class, "vlSalarioBase", "3000.0", "vlPercentual", "10.0",
                "cbImpostos", false, "cbGraficos", false);
        confere(R.id.vlNovoSalario, "3.300,00");
        visivel(R.id.lyImpostos, false);
        visivel(R.id.cwGraphicos, false);
    }

    @Test
    public void decimoTerceiroWithoutAndWithPensionAndAdvance() {
        // As the form sends it with the pension and the advance off.
        abre(ResultadoContasDecimoTerceiro.class, "ValorBaseCalculo", "3000.0", "MesesTrabalhados", "12",
                "tbPensao", false, "PercentualPensao", "0.0", "NumDependentes", "0", "tbAd13Ferias", false);
        confere(R.id.vlDecimoTerceiro, "3.000,00");
        confere(R.id.inssSobreDecimo, "360,00");
        confere(R.id.irSobreDecimo, "55,20");
        confere(R.id.totalDeDescontos, "415,20");
        confere(R.id.totalLiquido, "2.584,80");
        visivel(R.id.lyPensao, false);
        visivel(R.id.lyad13Ferias, false);

        // 8000 / 12 x 6 = 4000: INSS 14% = 560; 20% pension, the base less it in IR band 1 (7.5%, 142.80):
        // P = 0.2 x (4000 - 560 - 0.075 x 3440 + 142.80) / (1 - 0.075 x 0.2) = 675.09;
        // IR base 4000 - 560 - 675.09 = 2764.91 -> 207.37 - 142.80 = 64.57; advance 2000.
        abre(ResultadoContasDecimoTerceiro.class, "ValorBaseCalculo", "8000.0", "MesesTrabalhados", "6",
                "tbPensao", true, "PercentualPensao", "20", "NumDependentes", "", "tbAd13Ferias", true,
                "vl13adFerias", "2000.0");
        confere(R.id.vlDecimoTerceiro, "4.000,00");
        confere(R.id.valorpensao, "675,09");
        confere(R.id.inssSobreDecimo, "560,00");
        confere(R.id.irSobreDecimo, "64,57");
        confere(R.id.vlad13ferias, "2.000,00");
        confere(R.id.totalDeDescontos, "3.299,65");
        confere(R.id.totalLiquido, "700,35");
        visivel(R.id.lyPensao, true);
        visivel(R.id.lyad13Ferias, true);
    }

    @Test
    public void pensionOnAFullMonth() {
        // A full month (30 days) gives the whole salary.
        String mes = "30";

        // 3000, 30%: INSS 360; IR base 2640 less the pension is exempt, so P = 0.3 x 2640 = 792.00.
        abre(ResultadoContasPensao.class, "SalarioBruto", "3000.0", "DiasTrabalhados", mes,
                "vlValorAdPensao", "0.0", "PercentualPensao", "30", "NumDependentes", "");
        confere(R.id.vlSalarioDias, "3.000,00");
        confere(R.id.valorpensao, "792,00");
        confere(R.id.inssSobreSalario, "360,00");
        confere(R.id.irSobreSalario, "0,00");
        confere(R.id.totalLiquido, "1.848,00");

        // 5000, "20,5"% typed with a comma, 1 dependant, 100 more: INSS 700; the base 4010.41
        // less the pension lies in IR band 2 (15%, 354.80): P = 0.205 x (4300 - 0.15 x 4110.41
        // + 354.80) / (1 - 0.15 x 0.205) + 100 = 954.10; IR base 5000 - 700 - 189.59 - 954.10
        // = 3156.31 -> 473.45 - 354.80 = 118.65.
        abre(ResultadoContasPensao.class, "SalarioBruto", "5000.0", "DiasTrabalhados", mes,
                "vlValorAdPensao", "100.0", "PercentualPensao", "20,5", "NumDependentes", "1");
        confere(R.id.valorpensao, "954,10");
        confere(R.id.inssSobreSalario, "700,00");
        confere(R.id.irSobreSalario, "118,65");
        confere(R.id.totalLiquido, "3.227,25");
    }
}
