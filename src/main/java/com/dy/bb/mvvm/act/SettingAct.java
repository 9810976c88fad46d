/*
 * Titles the screen and wires tvRevoke to BBYSUtils.revokePolicy, passing this activity.
 */
package com.dy.bb.mvvm.act;

import com.dy.bb.R;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.utils.BBYSUtils;

/**
 * 设置：撤回隐私政策
 */
public class SettingAct extends BaseActivity {

    @Override
    public int getRootViewId() {
        return R.layout.act_d_setting;
    }

    @Override
    public void initEvent() {
        setTitle("设置");
        findViewById(R.id.tvRevoke).setOnClickListener(v -> BBYSUtils.revokePolicy(this));
    }
}
