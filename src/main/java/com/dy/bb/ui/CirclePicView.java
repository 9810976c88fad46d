/*
 * Draws the image as an anti-aliased circle instead of a rectangle when the drawable is a bitmap.
 * onMeasure records the measured size and derives the radius from the shorter side. onDraw then
 * builds a bitmap shader scaled to cover the view and fills a centred circle with it.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CirclePicView extends AppCompatImageView {

    /**
     * Set on every measure pass and read in onDraw, so drawing uses the size from the most recent
     * layout.
     */
    private float width, height, radius;
    private Paint paint = new Paint();
    private Matrix matrix;

    public CirclePicView(Context context) {
        this(context, null);
    }

    public CirclePicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Half the shorter side keeps the circle inside the view, e.g. 200x100 gives a radius of
        // 50 centred at (100, 50).
        radius = Math.min(width, height) / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a bitmap can be drawn as a circle; anything else draws as a plain ImageView.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }
        // A new shader is built on every draw, so a bitmap swapped in later is picked up without
        // extra bookkeeping.
        paint.setShader(initBitmapShader());
        canvas.drawCircle(width/2, height/2, radius, paint);
    }

    // Scales the bitmap so it covers the whole view before it is clipped to a circle
    private BitmapShader initBitmapShader() {
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Taking the larger ratio makes the image cover both dimensions, e.g. a 400x400 bitmap in
        // a 200x100 view gives max(0.5, 0.25) = 0.5. The bitmap is drawn at 200x200 from the
        // top-left, and CLAMP repeats edge pixels if any area is left uncovered.
        float scale = Math.max(width/bitmap.getWidth(), height/bitmap.getHeight());
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        return shader;
    }
}
