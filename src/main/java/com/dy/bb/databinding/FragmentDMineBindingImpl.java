/*
 * Routes clicks on nine views to the fragment. setFragment sets bit 0x1, notifies BR.fragment and
 * requests a rebind. executeBindings then takes the dirty bits and clears them under the lock. If
 * bit 0x1 or 0x2 was set, it gives all nine views one listener: a single reused
 * OnClickListenerImpl that holds the current fragment, or null when no fragment is set.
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
import com.dy.bb.mvvm.fragment.MineFragment;

/**
 * Concrete binding for fragment_d_mine. It wires onViewClicked of the fragment to the nine
 * clickable views, which are found by their binding_1 to binding_9 tags.
 */
public class FragmentDMineBindingImpl extends FragmentDMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so mapBindings places every view by its tag rather than by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mFragmentOnViewClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means invalidate everything. The start value
     * of -1 keeps the binding dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Keep
    public FragmentDMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @Keep
    private FragmentDMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for example
        // mySetting comes from slot 9 and textView from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ivHeadImage.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mySetting.setTag(null);
        this.qmuiFrameLayout.setTag(null);
        this.textView.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvPrivacy1.setTag(null);
        this.tvStar.setTag(null);
        // Records this binding on the root view so a later bind on it returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but that loses nothing because 0x2 alone
                // passes the 0x3 test in executeBindings.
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
        if (BR.fragment == variableId) {
            setFragment((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any pending 0x2, so an invalidate that has not yet run still triggers the
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the fragment property changed.
        notifyPropertyChanged(BR.fragment);
        // Schedules executeBindings so the new fragment's listener reaches the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a setFragment that arrives
        // after the copy marks the flags for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once into a local variable, so both blocks below work with the same
        // value.
        com.dy.bb.mvvm.fragment.MineFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnViewClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 catches either bit. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so this block runs on the first pass even before any fragment is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // read fragment::onViewClicked
                    fragmentOnViewClickedAndroidViewViewOnClickListener = (((mFragmentOnViewClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnViewClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // With a null listener, each view's earlier click listener is replaced by null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHeadImage.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.ivVip.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.mySetting.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.qmuiFrameLayout.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.textView.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvFeedback.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvPrivacy.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvPrivacy1.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvStar.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the fragment and passes each click on with the clicked view, so onViewClicked can tell
     * which of the nine views was tapped.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view as the argument.
            this.value.onViewClicked(arg0);
        }
    }
}
