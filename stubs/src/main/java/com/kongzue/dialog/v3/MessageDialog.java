/* Stand-in for the unserved library DialogV3: only the members this app calls, written for this project. */
package com.kongzue.dialog.v3;

import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/** A message dialog with an OK button and optionally a cancel one; a button closes it unless its listener returns true. */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message) {
        return show(activity, title, message, "确定", null);
    }

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog md = new MessageDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) builder.setNegativeButton(cancelButton, null);
        md.dialog = builder.show();
        md.bind(AlertDialog.BUTTON_POSITIVE, true);
        md.bind(AlertDialog.BUTTON_NEGATIVE, false);
        return md;
    }

    private void bind(int which, boolean ok) {
        Button button = dialog.getButton(which);
        // Only the font colour is taken from buttonTextInfo, and 0 counts as not set; DialogV3's
        // TextInfo also carries a font size and boldness, which it applies to the buttons.
        if (DialogSettings.buttonTextInfo != null && DialogSettings.buttonTextInfo.getFontColor() != 0) {
            button.setTextColor(DialogSettings.buttonTextInfo.getFontColor());
        }
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = ok ? okListener : cancelListener;
            if (listener == null || !listener.onClick(this, v)) dialog.dismiss();
        });
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }
}
