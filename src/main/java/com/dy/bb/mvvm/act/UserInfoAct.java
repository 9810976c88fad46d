/*
 * Account management screen offering two actions, account deletion and logout, each confirmed
 * through a QMUI message dialog. Both paths write the same three SharedPreferences entries
 * (IS_LOGIN_KEY and VIP_INFO set to an empty string, user_id set to 0) and then finish the
 * activity. Deletion is refused with an informational dialog while a non-empty VIP_INFO value is
 * stored. Otherwise it shows a loading dialog and writes the entries only after a 3000 ms delay
 * posted on the shared Handler. initEvent binds the two views and attaches both listeners, and
 * getRootViewId supplies the layout.
 */
package com.dy.bb.mvvm.act;

import android.os.Handler;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.mvvm.dialog.ViewLoadDialog;
import com.dy.bb.pojo.Constants;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class UserInfoAct extends BaseActivity {

    TextView mclose, mExit;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * the delayed deletion runnable runs on that thread and may dismiss dialogs and call finish.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void initEvent() {
        setTitle("账号管理");

        mclose = findViewById(R.id.mclose);
        mExit = findViewById(R.id.mExit);

        mclose.setOnClickListener(v -> {
            // A null default and an empty string both count as empty here, so a VIP_INFO already
            // cleared by logout or deletion lets the deletion path proceed.
            if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("VIP_INFO", null))) {
                new QMUIDialog.MessageDialogBuilder(UserInfoAct.this)
                        .setTitle("提示")
                        .setMessage("您的账号存在VIP未取消，注销请您联系人工QQ:123456789 协助您进行账号的数据留存和注销服务。")
                        .addAction(0, "确认", 0, (dialog, index) -> dialog.dismiss())
                        .create(Constants.MCURRENTDIALOGSTYLE).show();
            } else {
                new QMUIDialog.MessageDialogBuilder(UserInfoAct.this)
                        .setTitle("提示")
                        .setMessage("确定注销账号吗？注销后您的账号数据将被完全清除。")
                        .addAction(0, "取消", 0, (dialog, index) -> dialog.dismiss())
                        .addAction(0, "确认", 1, (dialog, index) -> {

                            ViewLoadDialog viewLoadDialog = new ViewLoadDialog(UserInfoAct.this);
                            viewLoadDialog.show();
                            // The preferences are written only when the 3000 ms delay elapses. The
                            // confirm dialog is dismissed right away below, while the loading
                            // dialog stays open until this runnable dismisses it.
                            mHandler.postDelayed(() -> {
                                SPUtils.getInstance().put("IS_LOGIN_KEY", "");
                                SPUtils.getInstance().put("user_id", 0);
                                SPUtils.getInstance().put("VIP_INFO", "");
                                viewLoadDialog.dismiss();
                                ToastUtils.showShort("账号已经注销");
                                finish();
                            }, 3000);

                            dialog.dismiss();
                        }).create(Constants.MCURRENTDIALOGSTYLE).show();
            }
        });

        mExit.setOnClickListener(v -> {
            new QMUIDialog.MessageDialogBuilder(UserInfoAct.this)
                    .setTitle("提示")
                    .setMessage("是否退出登录")
                    .addAction("否", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "是", 0, (dialog, index) -> {
                        // Logout writes the same keys as deletion but immediately, with no loading
                        // dialog and no delay.
                        SPUtils.getInstance().put("IS_LOGIN_KEY", "");
                        SPUtils.getInstance().put("user_id", 0);
                        SPUtils.getInstance().put("VIP_INFO", "");

                        dialog.dismiss();
                        finish();
                    })
                    .create(Constants.MCURRENTDIALOGSTYLE).show();
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_user_d_info;
    }
}
