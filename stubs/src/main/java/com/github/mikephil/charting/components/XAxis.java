/* Stand-in for the unserved library MPAndroidChart: only the members this app calls, written for this project. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private ValueFormatter valueFormatter;
    private float granularity;
    private int labelCount = 6;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    /**
     * Stores any count, unlike MPAndroidChart, which clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }

    public XAxisPosition getPosition() { return position; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public float getGranularity() { return granularity; }
    public int getLabelCount() { return labelCount; }
}
