/*
 * Fragment that inflates the fragment_jd_d_help layout and does no data setup of its own.
 */
package com.dy.bb.mvvm.fragment;

import com.dy.bb.R;
import com.dy.bb.mvvm.base.BaseFragment;

public class HelpJingDFragment extends BaseFragment {

    @Override
    public int getRootViewId() {
        return R.layout.fragment_jd_d_help;
    }

    @Override
    public void initData() {

    }
}
