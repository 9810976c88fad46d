/*
 * Shows each Sub's name as the only text of a filterate_d_item row; the stored list is the same
 * reference passed to the base adapter.
 */
package com.dy.bb.mvvm.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.pricedata.bijiag.Sub;

import java.util.List;

public class SubAdapter extends BaseQuickAdapter<Sub, BaseViewHolder> {
    /**
     * Stored but never read by convert.
     */
    List<Sub> subList;
    public SubAdapter(List<Sub> subList) {
        super(R.layout.filterate_d_item, subList);
        this.subList=subList;

    }

    @Override
    protected void convert(BaseViewHolder helper, Sub item) {

        TextView itemTv = helper.getView(R.id.item_tv);
        itemTv.setText(item.getName());



    }
}
