/* Stand-in for the unserved library SmartTable: only the members this app calls, written for this project. */
package com.bin.david.form.core;

import android.graphics.Color;

import com.bin.david.form.data.style.FontStyle;

/** What the table shows and in which styles; read by SmartTable on its next layout and draw. */
public class TableConfig {
    FontStyle tableTitleStyle = new FontStyle(48, Color.BLACK);
    FontStyle columnTitleStyle = new FontStyle(40, Color.BLACK);
    FontStyle contentStyle = new FontStyle(36, Color.DKGRAY);
    boolean showTableTitle = true, showXSequence = true, showYSequence = true;

    public void setTableTitleStyle(FontStyle style) { tableTitleStyle = style; }
    public void setColumnTitleStyle(FontStyle style) { columnTitleStyle = style; }
    public void setContentStyle(FontStyle style) { contentStyle = style; }
    public void setShowTableTitle(boolean show) { showTableTitle = show; }
    public void setShowXSequence(boolean show) { showXSequence = show; }
    public void setShowYSequence(boolean show) { showYSequence = show; }
}
