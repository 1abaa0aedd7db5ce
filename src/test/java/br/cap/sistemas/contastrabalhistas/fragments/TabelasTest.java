/*
 * Robolectric tests for the tables under the "Conteúdo" drawer rows. Each test passes a row id, a
 * title and some expected rows to assertTable. That helper opens the row in a fresh MainActivity,
 * checks the title, flattens tbTabela into one string per row and requires each expected string to
 * be among them. Row order and extra rows are not checked, so a test pins only the figures it
 * names.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import static br.cap.sistemas.contastrabalhistas.AppTestSupport.startMain;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.tapRow;
import static br.cap.sistemas.contastrabalhistas.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each "Conteúdo" drawer row opens its table with its rows (cells joined by ";"). */
@RunWith(RobolectricTestRunner.class)
public class TabelasTest {

    /**
     * Every child of tbTabela must be a TableRow and every cell a TextView; anything else fails
     * with a ClassCastException.
     */
    private static void assertTable(int rowId, String title, String... expectedRows) {
        View root = tapRow(startMain(), rowId).getView();
        assertEquals(title, text(root, R.id.txtTituloTabela));
        TableLayout table = root.findViewById(R.id.tbTabela);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(((TextView) row.getChildAt(c)).getText().toString());
            }
            // For example, the cells "Mínimo", "10%" and "103,90" become "Mínimo;10%;103,90". A
            // cell that itself held ";" could not be told apart from two cells.
            rows.add(String.join(";", cells));
        }
        for (String expected : expectedRows) {
            // contains compares whole rows, not substrings. The failure message lists every row
            // found.
            assertTrue(expected + " not in " + rows, rows.contains(expected));
        }
    }

    @Test
    public void inssAndIrrfShowImpostosFigures() {
        assertTable(331, "Tabelas INSS e IRRF",
                "Até 1.830,29;7,50%",
                "Acima de 1.830,29 até 2.089,60;9,00%",
                "Acima de 3.134,40 até 6.101,06;14,00%",
                "Acima de 6.101,06;Teto: 854,15",
                "Até 1.903,98;Isento;-",
                "Acima de 1.903,98 até 2.826,66;7,50%;142,80",
                "Acima de 4.664,68;27,50%;869,36",
                "Dedução por dependente (R$);189,59");
    }

    @Test
    public void irrfPlrShowsImpostosFigures() {
        assertTable(333, "Tabela do IR sobre PLR",
                "Até 6.677,55;Isento;-",
                "Acima de 9.922,28 até 13.167,00;15,00%;1.244,99",
                "Acima de 16.380,38;27,50%;3.051,53");
    }

    @Test
    public void minimumWageByYearAndTheOneUsed() {
        // Both rows must appear: the 2020 figure of 1.045,00 and the lower 1.039,00 used in
        // calculations.
        assertTable(334, "Salário Mínimo", "2020 (a partir de fevereiro);1.045,00", "Usado nos cálculos;1.039,00");
    }

    @Test
    public void domesticMinimumByMonthDayAndHour() {
        // Worked: 1.039,00 ÷ 30 = 34,633…, shown as 34,63; 1.039,00 ÷ 220 = 4,722…, shown as 4,72.
        assertTable(335, "Salário Mínimo das Domésticas",
                "Mês (salário mínimo);1.039,00", "Dia (mês ÷ 30);34,63", "Hora (mês ÷ 220);4,72");
    }

    @Test
    public void pisCalendar() {
        assertTable(336, "Calendário do PIS", "Janeiro;15/02/2024", "Novembro e dezembro;15/08/2024");
    }

    @Test
    public void insalubridadeGradesOfTheMinimumWage() {
        // The grades are 10%, 20% and 40% of the 1.039,00 used in calculations: 103,90, 207,80 and
        // 415,60.
        assertTable(337, "Adicional de Insalubridade", "Mínimo;10%;103,90", "Médio;20%;207,80", "Máximo;40%;415,60");
    }

    @Test
    public void incidenceOfInssFgtsIrrf() {
        // The first expected row is the table's header row.
        assertTable(338, "Tabela de Incidência",
                "Verba;INSS;FGTS;IRRF", "Aviso prévio indenizado;Não;Sim;Não", "PLR;Não;Não;Sim");
    }

    @Test
    public void nationalHolidays() {
        assertTable(339, "Feriados Nacionais", "Confraternização Universal;01/01", "Natal;25/12");
    }
}
