/*
 * Concrete binding for the detail layout. A static table maps 42 view ids to slots 1 through 42 of
 * a 43-slot array, with slot 0 holding the root FrameLayout, and the constructor hands those slots
 * to the base class by position. mDirtyFlags records whether a rebind is owed: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it. executeBindings updates no views, and
 * setFragment only stores the fragment. setVariable routes the BR.fragment id to setFragment and
 * reports every other id as unknown.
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
import com.dy.bb.mvvm.fragment.CigaretteFragment;

public class FragmentDetailDSmokeBindingImpl extends FragmentDetailDSmokeBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.boxPriceIv maps to
     * 29, and bindings[29] is what the constructor passes as boxPriceIv.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fg_history_lin, 1);
        sViewsWithIds.put(R.id.leftIv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.customScrollView, 4);
        sViewsWithIds.put(R.id.goodIv, 5);
        sViewsWithIds.put(R.id.tvMoreImg, 6);
        sViewsWithIds.put(R.id.fg_history_data_lin, 7);
        sViewsWithIds.put(R.id.goodsName, 8);
        sViewsWithIds.put(R.id.collectLin, 9);
        sViewsWithIds.put(R.id.siteIv, 10);
        sViewsWithIds.put(R.id.priceIv, 11);
        sViewsWithIds.put(R.id.goodsPrice, 12);
        sViewsWithIds.put(R.id.starRatingView, 13);
        sViewsWithIds.put(R.id.tvTaste, 14);
        sViewsWithIds.put(R.id.tvScore, 15);
        sViewsWithIds.put(R.id.tvBrand, 16);
        sViewsWithIds.put(R.id.tvType, 17);
        sViewsWithIds.put(R.id.tvTar, 18);
        sViewsWithIds.put(R.id.tvNicotine, 19);
        sViewsWithIds.put(R.id.tvCo, 20);
        sViewsWithIds.put(R.id.tvLenght, 21);
        sViewsWithIds.put(R.id.tvMonth_Lenght, 22);
        sViewsWithIds.put(R.id.tvPerimeter, 23);
        sViewsWithIds.put(R.id.tvPacking, 24);
        sViewsWithIds.put(R.id.tvMainColor, 25);
        sViewsWithIds.put(R.id.tvViceColor, 26);
        sViewsWithIds.put(R.id.tvNumber, 27);
        sViewsWithIds.put(R.id.tvBoxPrice, 28);
        sViewsWithIds.put(R.id.boxPriceIv, 29);
        sViewsWithIds.put(R.id.tvArticlePrice, 30);
        sViewsWithIds.put(R.id.tvBoxCode, 31);
        sViewsWithIds.put(R.id.tvArticleCode, 32);
        sViewsWithIds.put(R.id.expandableTextView, 33);
        sViewsWithIds.put(R.id.tvNot, 34);
        sViewsWithIds.put(R.id.tableLine, 35);
        sViewsWithIds.put(R.id.tvProvince1, 36);
        sViewsWithIds.put(R.id.tvDes1, 37);
        sViewsWithIds.put(R.id.tableRow, 38);
        sViewsWithIds.put(R.id.tvProvince2, 39);
        sViewsWithIds.put(R.id.tvDes2, 40);
        sViewsWithIds.put(R.id.tvMorePro, 41);
        sViewsWithIds.put(R.id.recyclerView, 42);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Keep
    public FragmentDetailDSmokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the slot count: slot 0 for the root plus 42 id-mapped views. It must exceed the
        // largest slot in sViewsWithIds, which is 42, or that index would fall outside the array.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    @Keep
    private FragmentDetailDSmokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dy.bb.ui.CustomDScrollView) bindings[4]
            , (com.dy.bb.ui.ExpandableDTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (com.dy.bb.ui.StarDRatingView) bindings[13]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TableRow) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the plain tag the root view carried from inflation. setRootTag then attaches this
        // binding to the root view.
        this.fragmentContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full invalidation. The lock keeps this write consistent with
     * hasPendingBindings and executeBindings before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.fragment returns false so the caller knows the variable is unknown
        // to this layout.
        if (BR.fragment == variableId) {
            setFragment((CigaretteFragment) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, which matches
     * executeBindings having no views to update.
     */
    public void setFragment(@Nullable CigaretteFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Always false, because zero local fields were registered and no observed field can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock. Afterwards hasPendingBindings returns false until the
     * next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
