/*
 * A singleton that writes messages, or an exception's full stack trace, to Logcat at error level
 * under one tag.
 */
package com.dy.bb.utils;

import android.util.Log;

public class BBLogcatUtils {

    private static final String TAG = "BBLogcat";
    private static final BBLogcatUtils INSTANCE = new BBLogcatUtils();

    public static BBLogcatUtils getInstance() {
        return INSTANCE;
    }

    public void log(Exception e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    public void log(String msg) {
        Log.e(TAG, msg);
    }
}
