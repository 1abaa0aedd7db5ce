// Stand-in for MPAndroidChart's legend settings (the library is not available here).
// The stand-in PieChart draws no legend: these settings are accepted and ignored.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { }
    public void setOrientation(LegendOrientation orientation) { }
    public void setDrawInside(boolean drawInside) { }
    public void setXEntrySpace(float space) { }
    public void setYEntrySpace(float space) { }
    public void setYOffset(float offset) { }
}
