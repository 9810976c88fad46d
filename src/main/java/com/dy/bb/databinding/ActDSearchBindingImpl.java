/*
 * Concrete binding for act_d_search: a static table assigns the thirty id-bearing views slots 1 to
 * 30, and mapBindings fills a 31-slot array from the inflated tree with the root FrameLayout at
 * slot 0. The private constructor casts each slot to the type of the matching parent argument. It
 * then clears the root's tag, stores itself on the root and calls invalidateAll. Dirty state is a
 * single long guarded by this object's lock; there are no variables or observed fields, so
 * executeBindings only resets it and never touches a view.
 */
package com.dy.bb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.R;

public class ActDSearchBindingImpl extends ActDSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table's order, not the field order: line_search gets 1 and rvTaskList
        // gets 30, the highest slot.
        sViewsWithIds.put(R.id.line_search, 1);
        sViewsWithIds.put(R.id.ivLeft, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.fragmentContent, 4);
        sViewsWithIds.put(R.id.edit_search, 5);
        sViewsWithIds.put(R.id.deleteIV, 6);
        sViewsWithIds.put(R.id.line_back, 7);
        sViewsWithIds.put(R.id.headCardView, 8);
        sViewsWithIds.put(R.id.ac_search_money_lin, 9);
        sViewsWithIds.put(R.id.tvMoney, 10);
        sViewsWithIds.put(R.id.tvGoodName, 11);
        sViewsWithIds.put(R.id.tvAddress, 12);
        sViewsWithIds.put(R.id.tvSpc, 13);
        sViewsWithIds.put(R.id.acSearchHintLin, 14);
        sViewsWithIds.put(R.id.acSearchHintRv, 15);
        sViewsWithIds.put(R.id.acHistLin, 16);
        sViewsWithIds.put(R.id.historyRv, 17);
        sViewsWithIds.put(R.id.tvClear, 18);
        sViewsWithIds.put(R.id.tvEmptys, 19);
        sViewsWithIds.put(R.id.acSearchLoadLin, 20);
        sViewsWithIds.put(R.id.acSearchLoadView, 21);
        sViewsWithIds.put(R.id.acSearchDataLin, 22);
        sViewsWithIds.put(R.id.mIndicator, 23);
        sViewsWithIds.put(R.id.ll_container, 24);
        sViewsWithIds.put(R.id.tv_all, 25);
        sViewsWithIds.put(R.id.tv_price, 26);
        sViewsWithIds.put(R.id.tv_sales, 27);
        sViewsWithIds.put(R.id.tv_filter, 28);
        sViewsWithIds.put(R.id.viewPager, 29);
        sViewsWithIds.put(R.id.rvTaskList, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActDSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the thirty table slots plus slot 0 for the root; sIncludes is null, so no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActDSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from slots to fit the parent's alphabetical order: the first,
        // acHistLin, is bindings[16], the second, acSearchDataLin, is bindings[22], and the last,
        // viewPager, is bindings[29]. A wrong index fails with ClassCastException only when the
        // two types differ; between same-typed views it goes unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.mingle.widget.LoadingView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[29]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the data binding tag on the root view once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1L is the only bit this binding uses after
                // construction.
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
        // Accepts every variable id and stores nothing, since this binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
