/* Stand-in for the unserved library DialogV3: only the members this app calls, written for this project. */
package com.kongzue.dialog.util;

/** A text style. */
public class TextInfo {
    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
