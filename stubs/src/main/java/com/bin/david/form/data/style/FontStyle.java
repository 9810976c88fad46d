/* Stand-in for the unserved library SmartTable: only the members this app calls, written for this project. */
package com.bin.david.form.data.style;

/** Text size in pixels and colour of a part of the table. */
public class FontStyle {
    private final int textSize, textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }
}
