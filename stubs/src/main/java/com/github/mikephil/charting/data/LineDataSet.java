/* Stand-in for the unserved library MPAndroidChart: only the members this app calls, written for this project. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true, drawFilled, drawCircles = true, highlightEnabled = true;
    private float lineWidth = 1f;
    private int color = Color.rgb(140, 234, 255), circleColor = color, highLightColor = Color.rgb(255, 187, 115);
    private Drawable fillDrawable;
    private Mode mode = Mode.LINEAR;

    /**
     * A null list stays null here, unlike MPAndroidChart, which replaces it with an empty list.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    /**
     * Stores the width as given, unlike MPAndroidChart, which limits its range and converts it
     * from dp to pixels.
     */
    public void setLineWidth(float widthDp) { lineWidth = widthDp; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public void setColor(int color) { this.color = color; }
    /** The line is drawn in the first colour. */
    public void setColors(int... colors) { color = colors[0]; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setMode(Mode mode) { this.mode = mode; }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public boolean isDrawValues() { return drawValues; }
    public float getLineWidth() { return lineWidth; }
    public int getCircleColor() { return circleColor; }
    public boolean isDrawFilled() { return drawFilled; }
    public boolean isDrawCircles() { return drawCircles; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public int getColor() { return color; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public int getHighLightColor() { return highLightColor; }
    public Mode getMode() { return mode; }
}
