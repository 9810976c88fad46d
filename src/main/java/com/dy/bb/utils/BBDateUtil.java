/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone; getTodayTime uses
 * a 24-hour, seconds-precise pattern.
 */
package com.dy.bb.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BBDateUtil {

    public static String getString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getTodayTime() {
        return getString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
