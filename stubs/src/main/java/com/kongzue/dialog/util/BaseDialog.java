/* Stand-in for the unserved library DialogV3: only the members this app calls, written for this project. */
package com.kongzue.dialog.util;

import androidx.appcompat.app.AlertDialog;

/** A shown dialog. */
public abstract class BaseDialog {
    protected AlertDialog dialog;

    public void doDismiss() {
        dialog.dismiss();
    }
}
