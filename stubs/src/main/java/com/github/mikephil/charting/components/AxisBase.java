/* Stand-in for the unserved library MPAndroidChart: only the members this app calls, written for this project. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY, gridColor = Color.LTGRAY, textColor = Color.BLACK;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    /**
     * Stores the width as given, unlike MPAndroidChart, which converts it from dp to pixels.
     */
    public void setAxisLineWidth(float widthDp) { axisLineWidth = widthDp; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setGridColor(int color) { gridColor = color; }
    public void setTextColor(int color) { textColor = color; }

    public boolean isDrawGridLines() { return drawGridLines; }
    public float getAxisLineWidth() { return axisLineWidth; }
    public int getAxisLineColor() { return axisLineColor; }
    public int getGridColor() { return gridColor; }
    public int getTextColor() { return textColor; }
}
