/*
 * Shows two TuckFragment pages in a ViewPager under a tab indicator, with the tab titles taken
 * from TITLES. initEvent first builds the pager adapter, then a CommonNavigator whose adapter
 * makes one title per TITLES entry. Last, it binds indicator and pager so a swipe moves the tab
 * and a tab tap moves the page.
 */
package com.dy.bb.mvvm.act;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dy.bb.R;
import com.dy.bb.databinding.ActDCollectBinding;
import com.dy.bb.mvvm.adapter.CurrentPageAdapter;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.mvvm.fragment.TuckFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏与浏览历史
 */
public class CollectAct extends BaseActivity<ActDCollectBinding> {

    /**
     * The order must match the fragments list: index 0 is TuckFragment.getInstance(1) and index 1
     * is getInstance(2). getCount reads this length, so both lists must stay at two entries.
     */
    private static final String[] TITLES = {"收藏", "浏览历史"};

    @Override
    public int getRootViewId() {
        return R.layout.act_d_collect;
    }

    @Override
    public void initEvent() {
        // Passes the activity as the binding's fragment variable.
        mBinding.setFragment(this);
        List<Fragment> fragments = Arrays.asList(TuckFragment.getInstance(1), TuckFragment.getInstance(2));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
        // other page stays at most STARTED.
        mBinding.mViewPager.setAdapter(new CurrentPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the indicator width evenly between the two titles instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#e94220"));
                // index is captured per title, so tapping the second title sets page 1.
                titleView.setOnClickListener(v -> mBinding.mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // Fill colour of the box drawn behind the selected title.
                indicator.setFillColor(Color.parseColor("#ebe4e3"));
                return indicator;
            }
        });
        mBinding.mIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the indicator; without it, the tabs would not
        // follow swipes.
        ViewPagerHelper.bind(mBinding.mIndicator, mBinding.mViewPager);
    }
}
