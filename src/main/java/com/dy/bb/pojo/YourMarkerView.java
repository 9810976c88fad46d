/*
 * Marker for the MPAndroidChart price chart. Each highlight truncates the entry's x to an index
 * into timeList, formats that time as yyyy-MM-dd, and shows the date above "¥" and the entry's y
 * value.
 */
package com.dy.bb.pojo;

import android.content.Context;
import android.widget.TextView;

import com.dy.bb.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The price chart's marker: the date of the selected point (x is an index into timeList) and its price. */
public class YourMarkerView extends MarkerView {
    private final TextView tvContent;
    /**
     * Held by reference, so later changes to the caller's list show up in the marker.
     */
    private final List<Long> timeList;
    /**
     * Formats in the device's default time zone and locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public YourMarkerView(Context context, int layoutResource, List<Long> timeList) {
        super(context, layoutResource);
        this.timeList = timeList;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates, e.g. x 3.7 becomes index 3.
        int index = (int) e.getX();
        // An out-of-range index gives an empty date instead of throwing, e.g. x 30 with 30 times.
        String date = index >= 0 && index < timeList.size() ? format.format(new Date(timeList.get(index))) : "";
        tvContent.setText(date + "\n¥" + e.getY());
        // Called after setText, because the base refreshContent measures and lays out the view
        // with the new text.
        super.refreshContent(e, highlight);
    }
}
