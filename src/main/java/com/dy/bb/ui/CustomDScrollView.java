/*
 * A ScrollView that lets children keep drags that are more horizontal than vertical. Each
 * gesture's movement is summed on both axes from ACTION_DOWN onward, and interception is declined
 * while the horizontal total leads.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

    public class CustomDScrollView extends ScrollView
    {
        /**
         * Accumulated absolute movement for the current gesture, not net displacement, so
         * back-and-forth motion still counts.
         */
        private float xDistance = .0f,yDistance = .0f;
        private float xLast = .0f,yLast = .0f;

        public CustomDScrollView(Context context) {
            super(context);
        }

        public CustomDScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

    // Mostly horizontal drags are not intercepted, so children can handle them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each new gesture so earlier drags do not bias the comparison.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // For example, moves of (10, 3) then (2, 4) give totals 12 and 7, so the scroll
                // view still declines. Ties and vertical-leading totals fall through to the normal
                // ScrollView decision.
                if(xDistance > yDistance){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
