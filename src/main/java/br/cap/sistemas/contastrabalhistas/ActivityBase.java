/*
 * Gives the result activities their shared setup. onCreate records the package name and creates
 * two typefaces. mostraGrafico either hides a chart card or turns a PieChart into a donut with a
 * bold two-line centre title, a top-right horizontal legend, material colours and percent labels,
 * then loads the given slices. Subclasses must let super.onCreate run before calling
 * mostraGrafico, because the chart reads mTfLight and mTfRegular, which stay null until then.
 */
package br.cap.sistemas.contastrabalhistas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base of every activity of the app. PackageName is the app's store id, handed to AppRater;
 * the two typefaces are used by the pie charts of the result screens.
 */
public class ActivityBase extends AppCompatActivity {

    protected String PackageName;

    protected Typeface mTfLight;
    protected Typeface mTfRegular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageName = getPackageName();
        // Both typefaces are built once per activity by family name, so every chart this activity
        // draws reuses the same two objects.
        mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mTfRegular = Typeface.create("sans-serif", Typeface.NORMAL);
    }

    /**
     * Shows the card with a pie chart of the given slices, set up as the result screens draw it,
     * when the form's "gráficos" box was ticked; hides the card otherwise.
     */
    protected void mostraGrafico(Boolean cbGraficos, CardView cwGrapicos, PieChart mChart, String titulo, PieEntry... entries) {
        // cbGraficos is a boxed Boolean, so a null would throw on unboxing; the callers shown pass
        // values read with getBooleanExtra, which defaults to false.
        if (!cbGraficos) {
            cwGrapicos.setVisibility(View.GONE);
            return;
        }
        cwGrapicos.setVisibility(View.VISIBLE);

        SpannableString s = new SpannableString("Seu Resultado\nContas Trabalhistas Facil");
        // Both spans cover the whole string, so both lines of the centre text are enlarged 1.6
        // times and bold; flag 0 sets no special span behaviour.
        s.setSpan(new RelativeSizeSpan(1.6f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        // With percent values on, each slice shows its share of the sum of all entries: slices of
        // 2000 and 200 show about 90.9% and 9.1%, and PercentFormatter adds the percent sign.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
        mChart.setCenterTextTypeface(mTfLight);
        mChart.setCenterText(s);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the chart radius; the transparent circle is set a little
        // larger than the hole so it shows as a thin ring around it.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTypeface(mTfRegular);
        mChart.setEntryLabelTextSize(11f);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // The varargs are copied into a new ArrayList because PieDataSet takes a List of entries.
        PieDataSet dataSet = new PieDataSet(new ArrayList<PieEntry>(Arrays.asList(entries)), titulo);
        dataSet.setSliceSpace(3f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // When there are more slices than colours in MATERIAL_COLORS, the data set reuses the
        // colours from the start of the list.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        mChart.setData(data);
        // invalidate makes the chart redraw with the new data; without it a chart already on
        // screen could keep showing the old drawing.
        mChart.invalidate();
    }
}
