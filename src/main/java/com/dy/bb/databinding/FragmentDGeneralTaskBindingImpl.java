/*
 * Concrete binding for fragment_d_general_task. It maps the inflated tree into a twenty-one-slot
 * array and passes those views to the abstract binding in the order its constructor expects. Slot
 * 0 is the root LinearLayout, which becomes llContainer, and slots 1 to 20 come from the id table
 * in the static block. The layout holds no expressions or variables, so the single dirty-flag word
 * only records that a rebind is pending, and executeBindings merely clears it.
 */
package com.dy.bb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.R;

public class FragmentDGeneralTaskBindingImpl extends FragmentDGeneralTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter, 1);
        sViewsWithIds.put(R.id.tv_all, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_sales, 4);
        sViewsWithIds.put(R.id.tv_filter, 5);
        sViewsWithIds.put(R.id.loadlin, 6);
        sViewsWithIds.put(R.id.acSearchLoadView, 7);
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.headAuth, 11);
        sViewsWithIds.put(R.id.mSmokeTFHintRe, 12);
        sViewsWithIds.put(R.id.mSmokeTFHintlin, 13);
        sViewsWithIds.put(R.id.rvAuthList, 14);
        sViewsWithIds.put(R.id.showMore, 15);
        sViewsWithIds.put(R.id.smartRefreshLayout, 16);
        sViewsWithIds.put(R.id.rvtasklist, 17);
        sViewsWithIds.put(R.id.emptyHint, 18);
        sViewsWithIds.put(R.id.fgVipHintLin, 19);
        sViewsWithIds.put(R.id.button, 20);
    }

    public FragmentDGeneralTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the twenty ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDGeneralTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields. The casts pick slots by the table
        // above, for example slot 7 for acSearchLoadView and slot 0 for llContainer, in the parent
        // constructor's alphabetical order.
        super(bindingComponent, root, 0
            , (com.mingle.widget.LoadingView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // llContainer is the root, so its plain tag is cleared before setRootTag records this
        // binding on the same view for later lookups.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets. Any nonzero value keeps
                // hasPendingBindings true until the requested rebind runs executeBindings.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so running the pending bindings reduces to resetting
            // the flags under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
