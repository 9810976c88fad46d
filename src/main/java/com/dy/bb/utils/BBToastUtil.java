/*
 * Shows short or long toasts through one shared Toast, so a new message replaces the visible text
 * instead of queueing another toast.
 */
package com.dy.bb.utils;

import android.content.Context;
import android.widget.Toast;

public class BBToastUtil {
    /**
     * Created on first use from that call's application context and kept afterwards. Both methods
     * share it, so each one sets its own duration before showing.
     */
    private static Toast toast;      //复用的Toast

    public static void showToast(Context context, String message) {    //消除重复toast
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void longToast(Context context, String message) {    //消除重复toast
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
