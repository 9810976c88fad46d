/*
 * Concrete binding for the home layout. Nine ids map to slots 3 through 11 of a 12-slot array,
 * while slots 0, 1 and 2 hold the root FrameLayout, scanIv and hisToryIv. setFragment sets dirty
 * bit 0x1, notifies BR.fragment and requests a rebind, and invalidateAll sets bit 0x2. When either
 * bit is set, executeBindings wraps the fragment in a reused OnClickListenerImpl and installs it
 * on hisToryIv and scanIv. Clicks on both views then go to the fragment's onViewClicked along with
 * the clicked view.
 */
package com.dy.bb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.BR;
import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.HomePageFragment;

public class FragmentHomeDPageBindingImpl extends FragmentHomeDPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.line_search maps to slot 3, and bindings[3] is passed to the
        // constructor as lineSearch.
        sViewsWithIds.put(R.id.line_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.editHist, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.mHomeHint, 9);
        sViewsWithIds.put(R.id.mIndicator, 10);
        sViewsWithIds.put(R.id.qmuiViewPager, 11);
    }
    /**
     * The root FrameLayout from slot 0, kept only here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created on first need and reused across rebinds; only the fragment it points to changes.
     */
    @Nullable
    private OnClickListenerImpl mFragmentOnViewClickedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    @Keep
    public FragmentHomeDPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots, numbered 0 to 11, where 11 is the highest value in sViewsWithIds.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @Keep
    private FragmentHomeDPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[11]
            , (android.widget.ImageView) bindings[1]
            );
        // The three views taken from slots 0, 1 and 2 have their plain tags cleared after mapping.
        this.hisToryIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanIv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings installs listeners, which are null ones if no
        // fragment is set yet.
        invalidateAll();
    }

    /**
     * Bit 0x2 falls inside the 0x3 mask that executeBindings checks, so a full invalidation always
     * re-installs the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit from setFragment or invalidateAll is still unprocessed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.fragment. For BR.fragment, a value that is not a
     * HomePageFragment fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((HomePageFragment) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies BR.fragment, so observers of this binding see the change before
     * the rebind runs.
     */
    public void setFragment(@Nullable HomePageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setFragment during this pass then sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.bb.mvvm.fragment.HomePageFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnViewClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both 0x1 from setFragment and 0x2 from invalidateAll. For example, after
        // setFragment alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the listener stays null, so the two views below have their
                // click listeners removed.
                if (fragment != null) {
                    // read fragment::onViewClicked
                    fragmentOnViewClickedAndroidViewViewOnClickListener = (((mFragmentOnViewClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnViewClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Uses the same mask as above, so the listener computed there is applied in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.hisToryIv.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.scanIv.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * One listener object forwards clicks to whichever fragment it last received through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomePageFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener and onClick is
         * never reached without a target.
         */
        public OnClickListenerImpl setValue(HomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passing the clicked view lets a single onViewClicked tell hisToryIv apart from
            // scanIv.
            this.value.onViewClicked(arg0);
        }
    }
}
