/*
 * Shows a help page whose try area, unless hidden with setbShowTry(false), posts a "help_test"
 * MessageDEvent carrying a product URL on the default EventBus when tapped.
 */
package com.dy.bb.mvvm.fragment;

import android.view.View;

import com.dy.bb.R;
import com.dy.bb.databinding.FragmentTaobaoBinding;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.pojo.MessageDEvent;

import org.greenrobot.eventbus.EventBus;

public class TaoBaoHelpFragment extends BaseFragment<FragmentTaobaoBinding> {

    /**
     * Defaults to true; the setter must be called before initData runs, because the flag is only
     * read there.
     */
    private boolean bShowTry = true;

    public void setbShowTry(boolean bShowTry) {
        this.bShowTry = bShowTry;
    }

    @Override

    public int getRootViewId() {
        return R.layout.fragment_taobao;
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        if (!bShowTry) {
            mBinding.linearLayout.setVisibility(View.GONE);
        }
        // The listener is attached even when the area is hidden, and whatever subscribes to the
        // event elsewhere handles the URL.
        mBinding.linearLayout.setOnClickListener(view -> {
            MessageDEvent event = new MessageDEvent();
            event.setMessage("help_test");
            event.setObj("https://detail.tmall.com/item.htm?id=622966874369");
            EventBus.getDefault().post(event);
        });
    }
}
