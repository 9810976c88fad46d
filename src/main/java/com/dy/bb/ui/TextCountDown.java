/*
 * Runs a countdown on a main-thread Handler loop. Each tick shows the seconds left, decrements
 * them and reposts itself one second later until left reaches 0, then calls finish. Both the end
 * of the count and a click go through finish, which drops pending ticks and runs the stored
 * callback at most once.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 启动页 "跳过 N" 倒计时；点击提前结束
 */
public class TextCountDown extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onFinish;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                finish();
                return;
            }
            setText("跳过 " + left);
            // start(3, r) shows 3, 2 and 1 a second apart and runs r on the tick a second after 1;
            // start(0, r) runs r at once.
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public TextCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> finish());
    }

    /**
     * Shows "跳过 seconds", counts down each second and runs onFinish once at 0 or on click.
     */
    public void start(int seconds, Runnable onFinish) {
        this.onFinish = onFinish;
        left = seconds;
        // Drops any tick left from an earlier start so that two loops never run together.
        handler.removeCallbacks(tick);
        tick.run();
    }

    private void finish() {
        handler.removeCallbacks(tick);
        Runnable r = onFinish;
        // Cleared before running, so a click after the count has ended cannot run it again.
        onFinish = null;
        if (r != null) {
            r.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves its window; onFinish is not run in that case.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
