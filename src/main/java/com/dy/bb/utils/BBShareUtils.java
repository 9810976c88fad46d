/*
 * Opens the system share chooser for a plain-text message that carries the given string.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.Intent;

public class BBShareUtils {

    public static void shareText(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
