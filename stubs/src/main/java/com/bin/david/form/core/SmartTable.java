/* Stand-in for the unserved library SmartTable: only the members this app calls, written for this project. */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.style.FontStyle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain table of rows of T: one column per declared non-static field of T (read by reflection, the
 * field name as column title), optional table title (T's simple name), letter row and row numbers.
 * Cells may hold several lines. Drag scrolls when the table is larger than the view.
 */
public class SmartTable<T> extends View {
    private static final int PAD = 12;
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String[]> rows = new ArrayList<>();
    private final List<FontStyle> rowStyles = new ArrayList<>();
    private List<T> data;
    private String title;
    private float[] colW = new float[0], rowH = new float[0];
    private float titleH, contentW, contentH, lastX, lastY;

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        this.data = data;
        requestLayout();
        invalidate();
    }

    public TableConfig getConfig() {
        return config;
    }

    private void addRow(String[] cells, FontStyle style, String sequence) {
        if (config.showYSequence) {
            String[] row = new String[cells.length + 1];
            row[0] = sequence;
            System.arraycopy(cells, 0, row, 1, cells.length);
            cells = row;
        }
        rows.add(cells);
        rowStyles.add(style);
    }

    private float lineHeight(FontStyle style) {
        paint.setTextSize(style.getTextSize());
        return paint.getFontSpacing();
    }

    private void build() {
        rows.clear();
        rowStyles.clear();
        title = null;
        titleH = contentW = contentH = 0;
        colW = new float[0];
        rowH = new float[0];
        if (data == null || data.isEmpty()) return;
        List<Field> fields = new ArrayList<>();
        // Columns come from every non-static, non-synthetic field declared on the first item's
        // class, titled by the field name, and Java does not fix the order of getDeclaredFields,
        // whereas the library builds its columns and titles from its own annotations.
        for (Field f : data.get(0).getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        int n = fields.size();
        String[] cells = new String[n];
        if (config.showXSequence) {
            for (int c = 0; c < n; c++) cells[c] = String.valueOf((char) ('A' + c));
            addRow(cells.clone(), config.columnTitleStyle, "");
        }
        for (int c = 0; c < n; c++) cells[c] = fields.get(c).getName();
        addRow(cells.clone(), config.columnTitleStyle, "");
        for (int r = 0; r < data.size(); r++) {
            for (int c = 0; c < n; c++) {
                Object value = null;
                try {
                    value = fields.get(c).get(data.get(r));
                } catch (IllegalAccessException ignored) {
                }
                cells[c] = value == null ? "" : String.valueOf(value);
            }
            addRow(cells.clone(), config.contentStyle, String.valueOf(r + 1));
        }
        int cols = rows.get(0).length;
        colW = new float[cols];
        rowH = new float[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            float lineH = lineHeight(rowStyles.get(r));
            for (int c = 0; c < cols; c++) {
                String[] lines = rows.get(r)[c].split("\n");
                for (String line : lines) colW[c] = Math.max(colW[c], paint.measureText(line) + 2 * PAD);
                rowH[r] = Math.max(rowH[r], lines.length * lineH + 2 * PAD);
            }
            contentH += rowH[r];
        }
        for (float w : colW) contentW += w;
        if (config.showTableTitle) {
            // The table title is the item class's simple name, whereas the library takes the title
            // from its table annotation.
            title = data.get(0).getClass().getSimpleName();
            titleH = lineHeight(config.tableTitleStyle) + 2 * PAD;
            contentH += titleH;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        build();
        setMeasuredDimension(resolveSize((int) Math.ceil(contentW), widthMeasureSpec),
                resolveSize((int) Math.ceil(contentH), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        build();
        // Columns share any spare width of the view.
        float extra = colW.length == 0 ? 0 : Math.max(0, getWidth() - contentW) / colW.length;
        float width = Math.max(getWidth(), contentW), y = 0;
        paint.setTextAlign(Paint.Align.CENTER);
        if (title != null) {
            drawLines(canvas, title, config.tableTitleStyle, width / 2, y);
            y += titleH;
        }
        for (int r = 0; r < rows.size(); r++) {
            float x = 0;
            for (int c = 0; c < colW.length; c++) {
                float w = colW[c] + extra;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(x, y, x + w, y + rowH[r], paint);
                drawLines(canvas, rows.get(r)[c], rowStyles.get(r), x + w / 2, y);
                x += w;
            }
            y += rowH[r];
        }
    }

    private void drawLines(Canvas canvas, String text, FontStyle style, float centerX, float top) {
        float lineH = lineHeight(style), baseline = top + PAD - paint.ascent();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(style.getTextColor());
        for (String line : text.split("\n")) {
            canvas.drawText(line, centerX, baseline, paint);
            baseline += lineH;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int x = (int) Math.max(0, Math.min(getScrollX() + lastX - event.getX(), contentW - getWidth()));
            int y = (int) Math.max(0, Math.min(getScrollY() + lastY - event.getY(), contentH - getHeight()));
            scrollTo(x, y);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
