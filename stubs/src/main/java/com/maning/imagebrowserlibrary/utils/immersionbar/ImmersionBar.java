/* Stand-in for the unserved library MNImageBrowser: only the members this app calls, written for this project. */
package com.maning.imagebrowserlibrary.utils.immersionbar;

import android.os.Build;

public class ImmersionBar {
    /** Dark status-bar icons are offered by Android itself from 6.0 (API 23). */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
