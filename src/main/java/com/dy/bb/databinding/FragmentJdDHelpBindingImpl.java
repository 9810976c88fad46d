/*
 * Builds the help layout binding from a 2-slot array: the root ScrollView in slot 0 and one
 * LinearLayout found by id in slot 1. invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings only clears the flags. setFragment stores the fragment without touching the
 * flags.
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
import com.dy.bb.mvvm.fragment.HelpJingDFragment;

/**
 * Concrete binding for fragment_jd_d_help. The layout has no expressions.
 */
public class FragmentJdDHelpBindingImpl extends FragmentJdDHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only mapped id, placed in slot 1.
        sViewsWithIds.put(R.id.fgHistoryHintLin, 1);
    }
    /**
     * The root is a ScrollView; it is kept privately and not exposed by the base class.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    @Keep
    public FragmentJdDHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the root plus the one mapped view.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Keep
    private FragmentJdDHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed fields, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that located the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2.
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
        // Returns false for any id other than BR.fragment; a non-null value of the wrong type
        // throws at the cast.
        if (BR.fragment == variableId) {
            setFragment((HelpJingDFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable HelpJingDFragment Fragment) {
        // Stores the fragment only; the flags and views stay unchanged.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass just clears the flags.
            mDirtyFlags = 0;
        }
    }
}
