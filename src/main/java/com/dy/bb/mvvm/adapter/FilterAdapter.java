/*
 * Shows each Brand's brand_name in a filterate_d_item row, the same layout CategoryAdapter uses;
 * brandList keeps a reference to the list handed to the base adapter.
 */
package com.dy.bb.mvvm.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.pricedata.bijiag.Brand;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {

    List<Brand> brandList;
    public FilterAdapter(@Nullable List<Brand> data) {
        super(R.layout.filterate_d_item, data);
        this.brandList = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Brand item) {
        helper.setText(R.id.itemTv , item.getBrand_name());
    }
}
