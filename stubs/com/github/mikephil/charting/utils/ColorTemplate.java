// Stand-in for MPAndroidChart's colour palettes (the library is not available here).
// The colours are this stand-in's own choice, all distinct (opaque ARGB ints).
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    public static final int[] MATERIAL_COLORS = { 0xFF26A69A, 0xFFFFCA28, 0xFFEF5350, 0xFF42A5F5 };
    public static final int[] VORDIPLOM_COLORS = { 0xFFC5E1A5, 0xFFFFF59D, 0xFFFFCC80, 0xFF90CAF9, 0xFFF48FB1 };
    public static final int[] COLORFUL_COLORS = { 0xFFD32F2F, 0xFF388E3C, 0xFF1976D2, 0xFFFBC02D, 0xFF7B1FA2 };
    public static final int[] LIBERTY_COLORS = { 0xFFB2DFDB, 0xFF80CBC4, 0xFF4DB6AC, 0xFF00897B, 0xFF00695C };
    public static final int[] PASTEL_COLORS = { 0xFFD1C4E9, 0xFFFFE0B2, 0xFFDCEDC8, 0xFFB3E5FC, 0xFFF8BBD0 };

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
