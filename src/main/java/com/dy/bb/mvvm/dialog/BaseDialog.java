/*
 * Base for dialogs that supply a layout and two setup hooks, all run once from Dialog.onCreate,
 * which happens when the dialog is first created or shown.
 */
package com.dy.bb.mvvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 对话框基类：onCreate 中依次 setContentView(getLayoutID())、initView()、initEvent()
 */
public abstract class BaseDialog extends Dialog {

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so the hooks can already look up its views.
        setContentView(getLayoutID());
        initView();
        initEvent();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Both callbacks receive the same url, whichever button is chosen.
     */
    public interface OnDialogCopyClickListener {
        void Confirm(String url);

        void Cancel(String url);
    }
}
