/*
 * Builds the binding object for the goods detail layout in two steps. The public constructor has
 * mapBindings walk the root view into a 40-slot array, and the private constructor casts each slot
 * to its view type and hands the views to the base class. The static id table decides which slot
 * each id-bearing view lands in. One dirty-bit word records pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it. setFragment stores the fragment
 * without marking anything dirty.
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
import com.dy.bb.mvvm.fragment.GoodsDetailFragment;

/**
 * Concrete binding for fragment_d_goods_detail. The root is fragmentContent, slot 0; the other
 * 39 views are found by id. No expression reads the fragment.
 */
public class FragmentDGoodsDetailBindingImpl extends FragmentDGoodsDetailBinding  {

    /**
     * Null because no included layout needs its own binding, so mapBindings has no includes to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array, filling slots 1 to 39, with slot 0
        // taken by the root. A changed id or slot here must be matched by the cast at the same
        // index in the private constructor, or the wrong view reaches the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fg_history_lin, 1);
        sViewsWithIds.put(R.id.leftIv, 2);
        sViewsWithIds.put(R.id.line_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.edit_search, 5);
        sViewsWithIds.put(R.id.shareIv, 6);
        sViewsWithIds.put(R.id.fgHistoryHintLin, 7);
        sViewsWithIds.put(R.id.tvHint, 8);
        sViewsWithIds.put(R.id.fgHistoryHintVp, 9);
        sViewsWithIds.put(R.id.fg_history_data_lin, 10);
        sViewsWithIds.put(R.id.goodIv, 11);
        sViewsWithIds.put(R.id.goodsName, 12);
        sViewsWithIds.put(R.id.goodsPrice, 13);
        sViewsWithIds.put(R.id.storeLayout, 14);
        sViewsWithIds.put(R.id.storeIv, 15);
        sViewsWithIds.put(R.id.storeName, 16);
        sViewsWithIds.put(R.id.siteIv, 17);
        sViewsWithIds.put(R.id.collectLin, 18);
        sViewsWithIds.put(R.id.collectIv, 19);
        sViewsWithIds.put(R.id.collectTv, 20);
        sViewsWithIds.put(R.id.ticketList, 21);
        sViewsWithIds.put(R.id.topLowLine, 22);
        sViewsWithIds.put(R.id.maxTv, 23);
        sViewsWithIds.put(R.id.minTv, 24);
        sViewsWithIds.put(R.id.ctRbLin, 25);
        sViewsWithIds.put(R.id.acRg, 26);
        sViewsWithIds.put(R.id.rbMonth, 27);
        sViewsWithIds.put(R.id.rbYear, 28);
        sViewsWithIds.put(R.id.rbAll, 29);
        sViewsWithIds.put(R.id.layoutLoad, 30);
        sViewsWithIds.put(R.id.animationView, 31);
        sViewsWithIds.put(R.id.chart, 32);
        sViewsWithIds.put(R.id.llEmpty, 33);
        sViewsWithIds.put(R.id.rvSimTv, 34);
        sViewsWithIds.put(R.id.rvSimList, 35);
        sViewsWithIds.put(R.id.webView, 36);
        sViewsWithIds.put(R.id.webViewGo, 37);
        sViewsWithIds.put(R.id.bottomLayout, 38);
        sViewsWithIds.put(R.id.buyBtnTwo, 39);
    }
    /**
     * Only bit 0x2 is ever set, by invalidateAll. The start value of -1 has every bit set, so the
     * binding counts as dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Keep
    public FragmentDGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 is the array length: the root plus 39 mapped views. It must be larger than the
        // highest slot in sViewsWithIds, which is 39.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    @Keep
    private FragmentDGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false. The arguments follow the base constructor's parameter order, not slot
        // order; for example slot 26, the radio group, comes first. A cast that does not match the
        // layout's view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.github.mikephil.charting.charts.LineChart) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (com.tencent.smtt.sdk.WebView) bindings[36]
            , (android.webkit.WebView) bindings[37]
            );
        // Clears the tag that the root frame layout carried so that mapBindings could place it.
        this.fragmentContent.setTag(null);
        // Records this binding on the root view, so a later bind on the same view finds it instead
        // of building a new one.
        setRootTag(root);
        // Leaves the flags at 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits with 0x2 instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment is the only id accepted; any other id returns false. A non-null value that
        // is not a GoodsDetailFragment throws ClassCastException at the cast, while null passes
        // through.
        if (BR.fragment == variableId) {
            setFragment((GoodsDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable GoodsDetailFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole rebind, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
