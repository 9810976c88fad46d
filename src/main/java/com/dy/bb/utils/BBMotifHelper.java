package com.dy.bb.utils;

import android.content.Context;

/**
 * 主题：1 pink, 2 purple, 3 blue, 4 green, 5 green_light, 6 yellow, 7 orange, 8 red
 */
public class BBMotifHelper {

    public static int getTheme(Context context) {
        return context.getSharedPreferences("initData", Context.MODE_PRIVATE).getInt("theme", 3);
    }
}
