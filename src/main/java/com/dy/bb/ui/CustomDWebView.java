/*
 * A WebView, from the Tencent smtt SDK, that always reports touch events as consumed. It still
 * passes each event to the base class before returning.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.WebView;

    public class CustomDWebView extends WebView {
        public CustomDWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
            super(context, attrs, defStyleAttr, privateBrowsing);
        }

        public CustomDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CustomDWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomDWebView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The super call is inside the log argument but always runs, because Java evaluates
            // arguments first, so the page still receives the touch.
            LogUtils.d("touchevent", "touchevent"+super.onTouchEvent(event));

            // Returning true regardless of the base result keeps the whole gesture on this view.
            return true;
        }
    }
