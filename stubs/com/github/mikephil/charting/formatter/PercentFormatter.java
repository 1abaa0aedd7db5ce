// Stand-in for MPAndroidChart's percent formatter (the library is not available here).
// Turns a percentage value into text such as "12,5 %" (decimal mark of the default locale).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,##0.0");

    public PercentFormatter() {
    }

    /** Text drawn by the stand-in PieChart for a value already expressed in percent. */
    public String getFormattedValue(float percent) {
        return format.format(percent) + " %";
    }
}
