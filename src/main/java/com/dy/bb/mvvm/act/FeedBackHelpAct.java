/*
 * Titles the screen and, on first creation only, places the Taobao and JD help fragments into
 * their two containers in one transaction.
 */
package com.dy.bb.mvvm.act;

import com.dy.bb.R;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.mvvm.fragment.HelpJingDFragment;
import com.dy.bb.mvvm.fragment.TaoBaoHelpFragment;

/**
 * 反馈帮助：淘宝与京东的使用说明
 */
public class FeedBackHelpAct extends BaseActivity {

    @Override
    public int getRootViewId() {
        return R.layout.act_d_feedback;
    }

    @Override
    public void initEvent() {
        setTitle("反馈帮助");
        if (savedInstanceState == null) {
            TaoBaoHelpFragment taoBaoHelpFragment = new TaoBaoHelpFragment();
            // Called with false before the fragment is added.
            taoBaoHelpFragment.setbShowTry(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.helpTaobao, taoBaoHelpFragment)
                    .add(R.id.helpJd, new HelpJingDFragment())
                    .commit();
        }
    }
}
