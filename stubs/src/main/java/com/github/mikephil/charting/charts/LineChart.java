/* Stand-in for the unserved library MPAndroidChart: only the members this app calls, written for this project. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/** A plain line chart: axes with labels, the data sets' lines, a tap selects the nearest value. No zoom. */
public class LineChart extends View {
    private static final DecimalFormat NUMBER = new DecimalFormat("0.##");
    private static final int Y_LABELS = 6;

    /**
     * The description can be set up by callers, but onDraw never draws it, whereas the library
     * draws an enabled description's text in the lower right corner of the chart.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float dp;
    private float xMin, xMax, yMin, yMax;
    private boolean drawGridBackground, touchEnabled = true, dragEnabled = true;
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public Description getDescription() { return description; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    /** Scaling is not offered by this stand-in. */
    public void setScaleEnabled(boolean enabled) { }
    /** Pinch zoom is not offered by this stand-in. */
    public void setPinchZoom(boolean enabled) { }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /**
     * The y range here is the exact data range, or the left axis's fixed minimum and maximum, and
     * it is used for both axes; the library by default adds ten percent of space above and below
     * the data.
     */
    private boolean computeRange() {
        boolean any = false;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = any ? Math.min(xMin, e.getX()) : e.getX();
                xMax = any ? Math.max(xMax, e.getX()) : e.getX();
                yMin = any ? Math.min(yMin, e.getY()) : e.getY();
                yMax = any ? Math.max(yMax, e.getY()) : e.getY();
                any = true;
            }
        }
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        return any;
    }

    private float px(float x) { return content.left + (x - xMin) / (xMax - xMin) * content.width(); }
    private float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height(); }

    private String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : NUMBER.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data set, or no entries in any set, nothing at all is drawn here, whereas the
        // library draws its no-data text in the middle of the view.
        if (data == null || !computeRange()) return;
        paint.setTextSize(10 * dp);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textH = fm.descent - fm.ascent, gap = 4 * dp, yLabelW = 0;
        String[] yLabels = new String[Y_LABELS];
        for (int i = 0; i < Y_LABELS; i++) {
            // The y labels are six evenly spaced values between the range ends, written with the
            // fixed number pattern, whereas the library picks rounded intervals based on the axis
            // label count.
            yLabels[i] = NUMBER.format(yMin + (yMax - yMin) * i / (Y_LABELS - 1));
            yLabelW = Math.max(yLabelW, paint.measureText(yLabels[i]));
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelH = xAxis.isEnabled() ? textH + gap : 0, legendH = legend.isEnabled() ? textH + gap : 0;
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? yLabelW + 2 * gap : 4 * gap),
                getPaddingTop() + 2 * gap + (bottom ? 0 : xLabelH),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? yLabelW + 2 * gap : 4 * gap),
                getHeight() - getPaddingBottom() - gap - (bottom ? xLabelH : 0) - legendH);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, yLabels, content.left, Paint.Align.RIGHT, -gap);
        drawYAxis(canvas, axisRight, yLabels, content.right, Paint.Align.LEFT, gap);
        if (xAxis.isEnabled()) drawXAxis(canvas, fm, bottom ? content.bottom : content.top, bottom);
        for (LineDataSet set : data.getDataSets()) drawSet(canvas, set, fm);
        if (highlight != null) {
            float x = px(highlight.getX()), y = py(highlight.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            paint.setColor(data.getDataSets().get(highlight.getDataSetIndex()).getHighLightColor());
            // The selection is marked only by a vertical line, whereas the library's line data
            // sets also draw a horizontal highlight line by default.
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (marker != null) marker.draw(canvas, x, y);
        }
        if (legend.isEnabled()) drawLegend(canvas, getHeight() - getPaddingBottom() - fm.descent);
    }

    private void axisLinePaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(axis.getAxisLineWidth() * dp);
        paint.setColor(axis.getAxisLineColor());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, String[] labels, float lineX, Paint.Align align, float offset) {
        if (!axis.isEnabled()) return;
        for (int i = 0; i < labels.length; i++) {
            float y = content.bottom - content.height() * i / (labels.length - 1);
            if (axis.isDrawGridLines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp / 2);
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(align);
            canvas.drawText(labels[i], lineX + offset, y + paint.getTextSize() / 3, paint);
        }
        axisLinePaint(axis);
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas, Paint.FontMetrics fm, float lineY, boolean bottom) {
        float g = xAxis.getGranularity(), step = (xMax - xMin) / Math.max(1, xAxis.getLabelCount() - 1);
        if (g > 0) step = Math.max(g, (float) Math.ceil(step / g) * g);
        float textY = bottom ? lineY + 4 * dp - fm.ascent : lineY - 4 * dp - fm.descent;
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = xMin; x <= xMax + step / 1000; x += step) {
            if (xAxis.isDrawGridLines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp / 2);
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(format(xAxis.getValueFormatter(), x), px(x), textY, paint);
        }
        axisLinePaint(xAxis);
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
    }

    private void drawSet(Canvas canvas, LineDataSet set, Paint.FontMetrics fm) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path path = new Path();
        float lastX = px(entries.get(0).getX()), lastY = py(entries.get(0).getY());
        path.moveTo(lastX, lastY);
        for (int i = 1; i < entries.size(); i++) {
            float x = px(entries.get(i).getX()), y = py(entries.get(i).getY());
            // Both control points of each curve segment sit at its horizontal midpoint, so the
            // curve differs from the library's, which places its control points by a cubic
            // intensity.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (lastX + x) / 2;
                path.cubicTo(mid, lastY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            if (set.isDrawCircles()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 4 * dp, paint);
            }
            if (set.isDrawValues()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(format(set.getValueFormatter(), e.getY()), px(e.getX()), py(e.getY()) - 5 * dp - fm.descent, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float baseline) {
        float x = content.left, size = 8 * dp, mid = baseline - paint.getTextSize() / 3;
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * dp);
                canvas.drawLine(x, mid, x + 2 * size, mid, paint);
                x += 2 * size;
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, paint);
                x += size;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), x + size / 2, baseline, paint);
            x += size + paint.measureText(set.getLabel()) + 2 * size;
        }
    }

    /** A tap selects the value nearest in x (dragging moves the selection when drag is on). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        int action = event.getActionMasked();
        // Tapping the value that is already selected selects it again here, whereas the library
        // clears the selection in that case and reports that nothing is selected.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE && dragEnabled) select(event.getX());
        return true;
    }

    private void select(float touchX) {
        Entry best = null;
        int bestSet = -1;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) continue;
            for (Entry e : sets.get(i).getEntries()) {
                if (best == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(best.getX()) - touchX)) {
                    best = e;
                    bestSet = i;
                }
            }
        }
        highlight = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
        if (best == null) {
            if (listener != null) listener.onNothingSelected();
        } else {
            if (marker != null) marker.refreshContent(best, highlight);
            if (listener != null) listener.onValueSelected(best, highlight);
        }
        invalidate();
    }
}
