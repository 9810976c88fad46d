/* Stand-in for the unserved library DialogV3: only the members this app calls, written for this project. */
package com.kongzue.dialog.util;

/** Global dialog style. */
public class DialogSettings {
    /** The style of the dialogs' buttons; null keeps the theme's. */
    public static TextInfo buttonTextInfo;
}
