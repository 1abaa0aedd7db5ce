// Stand-in for MPAndroidChart's pie data set (the library is not available here):
// the entries and the colours the stand-in PieChart paints them with (cycling through the list).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace; // dp

    /** The label names the set in a legend, which the stand-in does not draw. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getEntries() { return entries; }

    /** Colour of the entry at index, cycling through the colours set. */
    public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            this.colors.clear();
            this.colors.addAll(colors);
        }
    }

    /** Gap between slices at the rim, in dp. */
    public void setSliceSpace(float space) { sliceSpace = Math.max(0f, space); }
    public float getSliceSpace() { return sliceSpace; }

    // Icons and highlighting are not drawn by the stand-in: ignored.
    public void setDrawIcons(boolean drawIcons) { }
    public void setIconsOffset(MPPointF offset) { }
    public void setSelectionShift(float shift) { }
}
