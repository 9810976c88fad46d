/*
 * Gates app features on privacy-policy consent and lets the user withdraw it. checkPri runs the
 * given action only when BBCommunalUtils.isPri() returns true, and otherwise offers to open
 * FirstAct. revokePolicy, after confirmation, wipes stored preferences and restarts at FirstAct in
 * a fresh task. Both cast context to AppCompatActivity to show the dialog, so callers must pass
 * one or get a ClassCastException.
 */
package com.dy.bb.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.mvvm.act.FirstAct;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

/**
 * 隐私政策工具类
 */
public class BBYSUtils {

    /**
     * 撤回政策
     */
    public static void revokePolicy(Context context) {
        MessageDialog.show((AppCompatActivity) context, "温馨提示", "您已同意隐私政策，是否撤回？撤回后将清空您的数据以及授权状态，使应用回到初始状态。", "撤回", "继续使用")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        //清空数据，跳转询问
                        SharedPreferences initData = context.getSharedPreferences("initData", Context.MODE_PRIVATE);
                        // Two stores are wiped: the "initData" preferences file and the default
                        // SPUtils store, so nothing kept in either survives into FirstAct.
                        SharedPreferences.Editor edit = initData.edit();
                        edit.clear();
                        edit.apply();
                        //清除spu
                        SPUtils.getInstance().clear();
                        try {
                            Intent subIntent = new Intent(context, FirstAct.class);
                            //设置启动模式，新任务启动并清空原有任务栈
                            subIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(subIntent);
                        } catch (Exception e) {
                            // A failed launch is only printed; the data has already been cleared
                            // by then.
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
    }

    public static void checkPri(Context context, Runnable runnable) {
        if (!BBCommunalUtils.isPri()) {
            MessageDialog.show((AppCompatActivity) context, "温馨提示", "您尚未同意隐私政策，请您同意隐私政策后使用应用主体功能", "确认", "取消")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // This opens FirstAct on top of the current stack; the runnable is not
                            // run, and cancelling does nothing.
                            context.startActivity(new Intent(context, FirstAct.class));
                            return false;
                        }
                    });
        } else {
            // With consent the action runs at once on the caller's thread, with no dialog.
            runnable.run();
        }
    }

}
