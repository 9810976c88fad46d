/*
 * Lists suggestion strings. When one is tapped, it passes that string to the ICallBack given at
 * construction, printing and swallowing any exception the callback throws.
 */
package com.dy.bb.mvvm.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.bb.utils.BBNetWorkHelper;

import java.util.List;

public class CueWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> stringList;

    BBNetWorkHelper.ICallBack iCallBack;

    public CueWordAdapter(@Nullable List<String> data, BBNetWorkHelper.ICallBack iCallBack) {
        super(R.layout.cue_word_d_item, data);
        this.stringList = data;
        this.iCallBack = iCallBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView searchTv = helper.getView(R.id.searchTv);
        searchTv.setText(item);

        // The lambda captures this row's item, and the listener is replaced on each bind, so a tap
        // always reports the string currently shown.
        searchTv.setOnClickListener(v -> {
            try {
                iCallBack.onCallBack(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
