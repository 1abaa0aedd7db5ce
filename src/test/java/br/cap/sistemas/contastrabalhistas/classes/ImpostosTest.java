package br.cap.sistemas.contastrabalhistas.classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A value exactly on a band limit belongs to the band it closes ("up to"). */
public class ImpostosTest {

    private static final double CENT = 0.01;

    @Test
    public void inssLimitsFallInTheBandTheyClose() {
        assertEquals(137.27, Impostos.calculaInss(1830.29), CENT);  // 7.5%
        assertEquals(188.06, Impostos.calculaInss(2089.60), CENT);  // 9%
        assertEquals(376.13, Impostos.calculaInss(3134.40), CENT);  // 12%
        assertEquals(854.15, Impostos.calculaInss(6101.06), CENT);  // 14%
        assertEquals(854.15, Impostos.calculaInss(6101.07), CENT);  // teto: no drop above the limit

        assertEquals(7.5, Impostos.faixasInss(1830.29), 0);
        assertEquals(9.0, Impostos.faixasInss(2089.60), 0);
        assertEquals(12.0, Impostos.faixasInss(3134.40), 0);
        assertEquals(14.0, Impostos.faixasInss(6101.06), 0);

        assertEquals("Isento", Impostos.faixasInssString(1830.29));
        assertEquals("9%", Impostos.faixasInssString(2089.60));
        assertEquals("12%", Impostos.faixasInssString(3134.40));
        assertEquals("14%", Impostos.faixasInssString(6101.06));
    }

    @Test
    public void irrfLimitsFallInTheBandTheyClose() {
        assertEquals(0.0, Impostos.calculaIrrf(1903.98, 0.0, 0.0, 0.0), 0);
        assertEquals(69.20, Impostos.calculaIrrf(2826.66, 0.0, 0.0, 0.0), CENT);   // 7.5% - 142.80
        assertEquals(207.86, Impostos.calculaIrrf(3751.05, 0.0, 0.0, 0.0), CENT);  // 15% - 354.80
        assertEquals(413.42, Impostos.calculaIrrf(4664.68, 0.0, 0.0, 0.0), CENT);  // 22.5% - 636.13

        assertEquals(243.35, Impostos.calculaIrrfPlr(9922.28), CENT);    // 7.5% - 500.82
        assertEquals(730.06, Impostos.calculaIrrfPlr(13167d), CENT);     // 15% - 1244.99
        assertEquals(1453.08, Impostos.calculaIrrfPlr(16380.38), CENT);  // 22.5% - 2232.51
    }

    @Test
    public void pensionPicksTheIrBandOfItsLimit() {
        // 6284.75 - 5 x 189.59 - 854.15 (teto) = 4482.65 lies in the 22.5% band, but less the
        // pension in the 15% band: P = 0.3 x (5430.60 - 0.15 x (4482.65 - P) + 354.80) = 1606.18.
        assertEquals(1606.18, Impostos.RetornaPensao(6284.75, 30.0, 5).getPensao(), CENT);
        // 4000 - 560 (14%) - 613.34 = 2826.66: the 7.5% band, exempt less the pension, so
        // 30% x 3440 = 1032; the other deductions are added to the pension.
        assertEquals(1645.34, Impostos.RetornaPensao(4000.0, 30.0, 0, 613.34).getPensao(), CENT);
    }
}
