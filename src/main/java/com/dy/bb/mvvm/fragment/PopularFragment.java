/*
 * Hosts a ViewPager with a single TuckFragment page, together with a MagicIndicator tab strip that
 * is configured and bound to the pager but set to GONE. The strip's title count and texts come
 * from the titles list, and its line indicator and click handling follow the pager through
 * ViewPagerHelper.
 */
package com.dy.bb.mvvm.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dy.bb.R;
import com.dy.bb.databinding.FragmentPopularBinding;
import com.dy.bb.mvvm.adapter.CurrentPageAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.ui.ScaleDTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PopularFragment extends BaseFragment<FragmentPopularBinding> implements BaseFragment.IBackListener {
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Holds one entry per tab title; getCount reads its size, so its length is the number of
     * titles the strip draws.
     */
    List<String> titles = new ArrayList<>();

    /**
     * Returns a new fragment with no arguments on every call.
     */
    public static PopularFragment getInstance() {
        return new PopularFragment();
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);

        magicIndicator = mBinding.mIndicator;
        // The strip is hidden here but is still set up and bound below, so making it visible needs
        // no other change.
        magicIndicator.setVisibility(View.GONE);
        viewPager = mBinding.viewPager1;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TuckFragment.getInstance(1));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        CurrentPageAdapter pageAdapter = new CurrentPageAdapter(getChildFragmentManager(), fragments);
        initMagicIndicator();
        viewPager.setAdapter(pageAdapter);

    }

    public void onViewClicked(View view) {

    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.color.white);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the title views evenly across the strip's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleDTitleView(context);
                // The index comes from getCount, so it is always within titles.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(20);
                // Normal and selected colours are identical, so text colour alone does not mark
                // the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#6b55fb"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#6b55fb"));
                // Tapping a title moves the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 12dp width set below instead of the title's width.
                // The 3dp radius is half the 6dp height, so both ends of the line are fully round.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Accelerating the start edge and decelerating the end edge makes the line stretch
                // and then catch up while the user swipes.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#6b55fb"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks so the indicator tracks the
        // current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_popular;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
