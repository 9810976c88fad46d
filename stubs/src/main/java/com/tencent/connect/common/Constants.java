/* Stand-in for the unserved QQ open SDK: only the members this app calls, written for this project. */
package com.tencent.connect.common;

/** Keys of the login parameter map. */
public class Constants {
    public static final String KEY_RESTORE_LANDSCAPE = "key_restore_landscape";
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_QRCODE = "key_qrcode";
    public static final String KEY_ENABLE_SHOW_DOWNLOAD_URL = "key_enable_show_download_url";
}
