/* Stand-in for the unserved library Walle: only the members this app calls, written for this project. */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    /** The channel lives in an installed APK's signing block, which this build has none of: no channel. */
    public static String getChannel(Context context) {
        return null;
    }
}
