// Stand-in for MPAndroidChart's pie chart (the library is not available here): a small View that
// draws one slice per entry of its data set, sized by the entry's share of the total, in the data
// set's colours, with each slice's value and label on it and an optional hole with centre text.
// No legend, description, touch, rotation gesture, highlight or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The legend and description are kept only so callers can configure them; this stub never
     * draws them, unlike MPAndroidChart, which draws both by default.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();

    private PieData data;
    private boolean usePercentValues;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom; // dp
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f; // percent of the pie radius
    private float transparentCircleRadius = 55f; // percent of the pie radius
    private float rotationAngle = 270f; // degrees, clockwise from 3 o'clock
    private float entryLabelTextSize = 13f; // dp

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(12f * density());
    }

    private float density() { return getResources().getDisplayMetrics().density; }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setCenterText(CharSequence text) { centerText = text; }
    public void setCenterTextTypeface(Typeface typeface) { centerPaint.setTypeface(typeface); }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setEntryLabelColor(int color) { labelPaint.setColor(color); }
    public void setEntryLabelTypeface(Typeface typeface) { labelPaint.setTypeface(typeface); }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    // Touch, rotation gestures and highlighting are not handled by the stand-in: ignored
    // (the app only passes null to highlightValues).
    public void setDragDecelerationFrictionCoef(float coefficient) { }
    public void setRotationEnabled(boolean enabled) { }
    public void setHighlightPerTapEnabled(boolean enabled) { }
    public void highlightValues(Object[] highlights) { }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (300 * density());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing at all, unlike MPAndroidChart, whose chart shows
        // its "no data" text when no data is set.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.max(0f, e.getValue());
        }
        float d = density();
        float left = getPaddingLeft() + offsetLeft * d;
        float top = getPaddingTop() + offsetTop * d;
        float right = getWidth() - getPaddingRight() - offsetRight * d;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * d;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices, with a gap of sliceSpace dp at the rim between neighbours.
        float gap = (float) Math.toDegrees(set.getSliceSpace() * d / radius);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f;
            float space = entries.size() > 1 && sweep > gap ? gap : 0f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + space / 2f, sweep - space, true, slicePaint);
            angle += sweep;
        }

        float holeR = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                holePaint.setColor(transparentCircleColor);
                holePaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, holePaint);
            }
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeR, holePaint);
        }

        // Value (formatted) and label in the middle of each slice's ring.
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTypeface(data.getValueTypeface());
        valuePaint.setTextSize(data.getValueTextSize() * d);
        labelPaint.setTextSize(entryLabelTextSize * d);
        float textR = drawHole ? (holeR + radius) / 2f : radius * 0.6f;
        angle = rotationAngle;
        for (PieEntry e : entries) {
            float value = Math.max(0f, e.getValue());
            float sweep = value / total * 360f;
            if (value > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + textR * (float) Math.cos(mid);
                float y = cy + textR * (float) Math.sin(mid);
                float shown = usePercentValues ? value / total * 100f : e.getValue();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                canvas.drawText(text, x, y, valuePaint);
                if (e.getLabel() != null) {
                    canvas.drawText(e.getLabel(), x, y + labelPaint.getTextSize() * 1.2f, labelPaint);
                }
            }
            angle += sweep;
        }

        // Centre text (spans such as size and style are honoured), wrapped to fit the hole.
        if (drawCenterText && centerText != null && centerText.length() > 0) {
            int width = (int) ((drawHole ? holeR : radius) * 2f * 0.8f);
            if (width > 0) {
                StaticLayout layout = StaticLayout.Builder
                        .obtain(centerText, 0, centerText.length(), centerPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .build();
                canvas.save();
                canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }
}
