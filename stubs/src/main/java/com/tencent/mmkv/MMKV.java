/* Stand-in for MMKV (served, but its native library cannot load on the JVM): only the members this app calls. */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    /** Creates the storage folder and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
