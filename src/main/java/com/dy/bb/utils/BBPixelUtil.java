/*
 * Converts between dp and pixels using the system display density, and sizes a home-screen item
 * from the window width.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * 像素工具类
 */
public class BBPixelUtil {

    public BBPixelUtil() {
        this.density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncation: density 2.0 and 10.3 dp give 20.6 + 0.5 =
     * 21.1, so 21 px.
     */
    public static int dp2px(float dpValue) {
        float scale=Resources.getSystem().getDisplayMetrics().density;
        return (int)(dpValue*scale+0.5f);
    }

    public static float px2dp(int pxValue) {
        float scale=Resources.getSystem().getDisplayMetrics().density;
        return pxValue/scale;
    }
    /**
     * Read from system resources at class load; constructing an instance reads it again.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * @param dipValue dp值
     * @return
     */
    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     * @param pxValue
     * @return
     */
    public float px2dip(int pxValue) {
        return pxValue / density;
    }

    /**
     * context must be an Activity. Example: width 1080 and density 3 give (1080 - 72) * 0.33 =
     * 332.64, truncated to 332.
     */
    public static int getHomeH(Context context) {
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        return (int) ((width-BBPixelUtil.dip2px(24))*0.33);
    }
}
