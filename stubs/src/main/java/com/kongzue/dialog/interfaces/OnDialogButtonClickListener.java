/* Stand-in for the unserved library DialogV3: only the members this app calls, written for this project. */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/** A dialog button callback; returning false lets the dialog close, true keeps it open. */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
