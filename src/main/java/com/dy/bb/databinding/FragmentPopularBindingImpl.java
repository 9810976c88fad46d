/*
 * Builds the popular layout binding from a 3-slot array: the root in slot 0, the indicator in slot
 * 1 and the pager in slot 2. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings
 * clears the flags without touching any view. setFragment leaves the flags unchanged.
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
import com.dy.bb.mvvm.fragment.PopularFragment;

/**
 * Concrete binding for fragment_popular. The fragment is stored only; no expression reads it.
 */
public class FragmentPopularBindingImpl extends FragmentPopularBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mIndicator goes to slot 1 and viewPager1 to slot 2; the casts in the private constructor
        // use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIndicator, 1);
        sViewsWithIds.put(R.id.viewPager1, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only bit 0x2 is ever set; the start value of -1 keeps the binding dirty until invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    @Keep
    public FragmentPopularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root plus two mapped views.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Keep
    private FragmentPopularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the layout's view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's placement tag, then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.fragment.
        if (BR.fragment == variableId) {
            setFragment((PopularFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PopularFragment Fragment) {
        // No dirty bit and no rebind follow this assignment.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
