/*
 * Shows the app name and version. Once BBCommunalUtils.showPriDialog calls back, it starts
 * skipView with 3 and goMain, and goMain opens MainActivity.
 */
package com.dy.bb.mvvm.act;

import com.blankj.utilcode.util.AppUtils;
import com.dy.bb.MainActivity;
import com.dy.bb.R;
import com.dy.bb.databinding.ActDFirstBinding;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.utils.BBCommunalUtils;

/**
 * 启动页：先征得隐私政策同意，再倒计时进入主界面
 */
public class FirstAct extends BaseActivity<ActDFirstBinding> {

    @Override
    public int getRootViewId() {
        return R.layout.act_d_first;
    }

    @Override
    public void initEvent() {
        mBinding.splanshTextName.setText(AppUtils.getAppName());
        mBinding.splanshTextVer.setText("v" + AppUtils.getAppVersionName());
        BBCommunalUtils.showPriDialog(this, () -> mBinding.skipView.start(3, this::goMain));
    }

    private void goMain() {
        startActivity(MainActivity.class);
        // finish removes this screen, so pressing back in MainActivity does not return here.
        finish();
    }
}
