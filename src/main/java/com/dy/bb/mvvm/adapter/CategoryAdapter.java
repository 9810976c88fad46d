/*
 * Binds each Category to a filterate_d_item row by showing its name in item_tv; categoryList keeps
 * a reference to the same list handed to the base adapter.
 */
package com.dy.bb.mvvm.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.pricedata.bijiag.Category;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    List<Category> categoryList;


    public CategoryAdapter(@Nullable List<Category> data) {
        super(R.layout.filterate_d_item, data);
        this.categoryList = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Category item) {
        TextView item_tv = helper.getView(R.id.item_tv);

        item_tv.setText(item.getName());

    }
}
