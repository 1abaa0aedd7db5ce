// Stand-in for MPAndroidChart's chart description (the library is not available here).
// The stand-in PieChart draws no description, so the setting is ignored.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) { }
}
