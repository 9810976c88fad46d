/*
 * Collapsible text. render rebuilds the shown text from originalText, the two suffixes, the layout
 * width and the expanded flag, and every setter calls it again. When collapsed and longer than
 * maxLines, it lays the text out with StaticLayout, trims the last allowed line until it fits with
 * "... " and the open suffix, and colours that suffix. When expanded, it shows the whole text with
 * the close suffix. A click toggles the state and remembers the collapsed line limit. Without a
 * width from initWidth or from layout, collapsed text is shown untrimmed.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开文本：收起时显示 maxLines 行并以展开后缀结尾，点击切换
 */
public class ExpandableDTextView extends AppCompatTextView {

    /**
     * Stored with trailing whitespace removed.
     */
    private CharSequence originalText = "";
    private String openSuffix = "";
    private String closeSuffix = "";
    private int openSuffixColor;
    private int closeSuffixColor;
    private int width;
    /**
     * Captured on each collapse-to-expand click from getMaxLines, so the limit set beforehand
     * comes back on collapse.
     */
    private int collapsedLines;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private boolean expanded;

    public ExpandableDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both suffixes start in the text colour at construction time.
        openSuffixColor = closeSuffixColor = getCurrentTextColor();
        setOnClickListener(v -> {
            if (!expanded) {
                // Read only while collapsed, because once expanded, getMaxLines returns
                // Integer.MAX_VALUE and the real limit would be lost.
                collapsedLines = getMaxLines();
            }
            expanded = !expanded;
            // Started before the max-lines change, so that change animates.
            if (hasAnimation && getParent() instanceof ViewGroup) {
                TransitionManager.beginDelayedTransition((ViewGroup) getParent());
            }
            // Set before render, because the collapsed path reads getMaxLines.
            setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
            render();
        });
    }

    /**
     * Width in px the text is laid out in (padding included).
     */
    public void initWidth(int width) {
        // A positive value here wins over getWidth, which is 0 before the view is laid out.
        this.width = width;
        render();
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setOriginalText(CharSequence originalText) {
        int end = originalText.length();
        // Trailing whitespace is stripped, e.g. "abc \n" becomes "abc"; a null argument would
        // throw.
        while (end > 0 && Character.isWhitespace(originalText.charAt(end - 1))) {
            end--;
        }
        this.originalText = originalText.subSequence(0, end);
        render();
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
        render();
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
        render();
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
        render();
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
        render();
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
        render();
    }

    private void render() {
        CharSequence text = originalText;
        // Padding is removed from either width, e.g. 720 minus 24 and 24 gives 672.
        int avail = (width > 0 ? width : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (expanded) {
            // Expanded text is never measured; the close suffix follows on a new line or after a
            // space.
            setText(withSuffix(text, closeInNewLine ? "\n" : " ", closeSuffix, closeSuffixColor));
            return;
        }
        int lines = getMaxLines();
        // With no width known, no positive limit, or an unlimited limit, the text is shown plain
        // with no suffix.
        if (avail <= 0 || lines <= 0 || lines == Integer.MAX_VALUE) {
            setText(text);
            return;
        }
        StaticLayout layout = new StaticLayout(text, getPaint(), avail, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text that fits within the limit gets no open suffix.
        if (layout.getLineCount() <= lines) {
            setText(text);
            return;
        }
        // The last allowed line, e.g. a limit of 3 means line index 2; the lines above it are kept
        // whole.
        int start = layout.getLineStart(lines - 1);
        int end = layout.getLineEnd(lines - 1);
        // Measured with the same "... " that is appended, so the check matches what is drawn.
        float suffixWidth = getPaint().measureText("... " + openSuffix);
        // One character at a time is cut from the line's end while it ends in whitespace or it
        // plus the suffix is wider than avail. For example, with avail 600 and a suffix of 80, a
        // 560-wide line shrinks to 520 or less. It stops at the line start, so at worst that
        // line's text is dropped.
        while (end > start && (Character.isWhitespace(text.charAt(end - 1))
                || getPaint().measureText(text, start, end) + suffixWidth > avail)) {
            end--;
        }
        setText(withSuffix(text.subSequence(0, end), "... ", openSuffix, openSuffixColor));
    }

    private static CharSequence withSuffix(CharSequence text, String separator, String suffix, int color) {
        // from is taken after the separator, so only the suffix gets coloured.
        SpannableStringBuilder sb = new SpannableStringBuilder(text).append(separator);
        int from = sb.length();
        sb.append(suffix);
        // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span does not take
        // the colour.
        sb.setSpan(new ForegroundColorSpan(color), from, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
