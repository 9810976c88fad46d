/*
 * Builds the app's loading and confirmation dialogs, catching any construction error so a failed
 * dialog never reaches the caller as an exception. The CommonDialog factories only configure the
 * dialog and return it, leaving showing to the caller. getCommonDialogs, by contrast, shows a
 * library MessageDialog directly.
 */
package com.dy.bb.utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dy.bb.mvvm.dialog.CommonDialog;
import com.dy.bb.mvvm.dialog.ViewLoadDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

/**
 * 弹窗工具
 */
public class BBPopUtils {
    /**
     * 加载弹窗
     *
     * @param context
     * @param loadTxt
     * @return
     */
    public static ViewLoadDialog getLoadDialog(Context context, String loadTxt) {
        // Returns null if construction throws, so callers must null-check before showing. A null
        // loadTxt selects the constructor without text.
        ViewLoadDialog viewLoadDialog = null;
        try {
            if (loadTxt == null) {
                viewLoadDialog = new ViewLoadDialog(context);
            } else {
                viewLoadDialog = new ViewLoadDialog(context, loadTxt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewLoadDialog;
    }

    /**
     * 通用弹窗确认
     *
     * @param context
     */
    public static void getCommonDialogs(Context context, boolean bmescenter, boolean bmestop, String mmessage, String mrightStr, String mleftStr, CommonDialog.ICommonListen clickListener) {
        try {
            // The OK button runs clickListener and the cancel button only dismisses.
            // setCancelable(true) also lets back or outside taps close it without calling
            // clickListener.
            MessageDialog.show(((AppCompatActivity) context), "提示", mmessage, mrightStr, mleftStr)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            clickListener.onClick();
                            return false;
                        }
                    })
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            return false;
                        }
                    })
                    .setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用弹窗确认
     *
     * @param context
     */
    public static CommonDialog getCommonDialog(Context context, boolean bmescenter, boolean bmestop, String mmessage, String mleftStr, String mrightStr, CommonDialog.ICommonListen clickListener, CommonDialog.ICommonListen clickNoListener) {
        CommonDialog commonDialog = null;
        try {
            commonDialog = new CommonDialog(context);
            commonDialog.setBmescenter(bmescenter);
            commonDialog.setbMesTop(bmestop);
            commonDialog.setMmessage(mmessage);
            commonDialog.setmRightStr(mrightStr);
            commonDialog.setmLeftStr(mleftStr);
            commonDialog.setmICommonListen(clickListener);
            commonDialog.setmICommonNoListen(clickNoListener);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return commonDialog;
    }

    /**
     * 通用弹窗确认
     *
     * @param context
     */
    public static CommonDialog getCommonDialog(Context context, String leftColor, boolean bmescenter, boolean bmestop, String mmessage, String mleftStr, String mrightStr, CommonDialog.ICommonListen clickListener, CommonDialog.ICommonListen clickNoListener) {
        CommonDialog commonDialog = null;
        try {
            commonDialog = new CommonDialog(context);
            commonDialog.setBmescenter(bmescenter);
            commonDialog.setbMesTop(bmestop);
            commonDialog.setmLeftColor(leftColor);
            commonDialog.setMmessage(mmessage);
            commonDialog.setmRightStr(mrightStr);
            commonDialog.setmLeftStr(mleftStr);
            commonDialog.setmICommonListen(clickListener);
            commonDialog.setmICommonNoListen(clickNoListener);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return commonDialog;
    }
    /**
     * Two-way choice callback; onYes passes a boolean along with the confirmation.
     */
    public interface ISelectCall {

        void onCancel();

        void onYes(boolean isCom);
    }

}
