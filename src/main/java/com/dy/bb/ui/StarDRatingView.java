/*
 * Draws five stars in a row, each as a grey star overdrawn by an orange copy that is clipped to
 * the filled share of that star. setRate stores the rating and asks for a redraw, and onDraw
 * rebuilds one star path and reuses it for every slot.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分：按 rate (0..5) 填充
 */
public class StarDRatingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rate;

    public StarDRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(float rate) {
        // For example, 7 becomes 5 and -1 becomes 0.
        this.rate = Math.max(0f, Math.min(5f, rate));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 16dp per star, five wide and one high; resolveSize lets the parent's spec
        // override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star side fits both the height and a fifth of the width, whichever is tighter.
        float size = Math.min(getHeight(), getWidth() / 5f);
        float c = size / 2;
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points lie 36 degrees apart, starting at the top (-90 degrees), and alternate
            // between the outer radius c and the inner radius 0.4c.
            double a = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? c : c * 0.4f;
            float x = c + (float) (r * Math.cos(a));
            float y = c + (float) (r * Math.sin(a));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate(i * size, 0);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // With rate 3.4, stars 0 to 2 get 1, star 3 gets about 0.4 and star 4 gets a negative
            // value, so it stays grey.
            float fill = Math.min(1f, rate - i);
            if (fill > 0) {
                // The clip keeps only the left part of the orange star; restore undoes the clip
                // and the translate before the next star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }
}
