/*
 * Feeds a ViewPager from a caller-held fragment list, one page per element, with getItem and
 * getCount reading whatever list is current. Because getItemPosition answers POSITION_NONE for
 * every page, calling reload and then notifyDataSetChanged makes the pager destroy all existing
 * pages and rebuild them from the new list.
 */
package com.dy.bb.mvvm.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment 页面适配器；reload 换入新页面后全部重建
 */
public class CurrentPageAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the caller's list itself, not a copy; reload swaps in a new reference.
     */
    private List<Fragment> fragments;

    public CurrentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Uses BEHAVIOR_SET_USER_VISIBLE_HINT when the caller does not choose a behaviour.
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }

    public CurrentPageAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    public void reload(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning an actual index here would let the pager keep the old fragments after reload.
        return POSITION_NONE;
    }
}
