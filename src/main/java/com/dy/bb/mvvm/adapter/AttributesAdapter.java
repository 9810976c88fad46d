/*
 * Renders each attribute group as its name plus a nested three-column grid of its subs that does
 * not scroll on its own, collapsed to the first six when there are more. initSubList sets the
 * collapsed state whenever a row is bound. toggleSubList switches between all subs and the first
 * six, triggered from either the arrow or the "all" text. Tapping a sub posts a MessageDEvent on
 * the default EventBus with message "reload_data" and the sub's aid as brand id, so a subscriber
 * elsewhere can reload its data.
 */
package com.dy.bb.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.pricedata.bijiag.Attributes;
import com.dy.pricedata.bijiag.Sub;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttributesAdapter extends BaseQuickAdapter<Attributes, BaseViewHolder> {
    /**
     * Scratch list reassigned on every init or toggle call. Each SubAdapter receives its own new
     * instance, so this field only holds the most recently built one.
     */
    List<Sub> subArrayList = new ArrayList<>();

    List<Attributes> attributesList;

    public AttributesAdapter(List<Attributes> data) {
        super(R.layout.attributes_d_item, data);
        this.attributesList = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Attributes item) {
        RecyclerView rv = helper.getView(R.id.rvAttrs);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAll = helper.getView(R.id.tvAll);
        ImageView ivAttr = helper.getView(R.id.ivAttr);


        tvName.setText(item.getName());

        // A fresh SubAdapter and layout manager are created on every bind, so a recycled row
        // always restarts in the collapsed state set by initSubList.
        SubAdapter attrsAdapter = new SubAdapter(item.getSub());

        // Vertical scrolling is disabled so the inner grid does not consume scroll gestures meant
        // for the outer list.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(attrsAdapter);

        ivAttr.setOnClickListener(v -> {
            toggleSubList(item, ivAttr, attrsAdapter);
        });

        tvAll.setOnClickListener(v -> {
            toggleSubList(item, ivAttr, attrsAdapter);
        });

        initSubList(item, ivAttr, tvAll, attrsAdapter);

        attrsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the full sub list, which matches the displayed list because the
            // collapsed list is exactly its first six entries.
            Sub sub = item.getSub().get(position);

            MessageDEvent messageDEvent = new MessageDEvent();
            messageDEvent.setBrand_id(sub.getAid());
            messageDEvent.setMessage("reload_data");
            EventBus.getDefault().post(messageDEvent);
        });
    }

    /**
     * Toggles the row between all subs, with the arrow flipped 180, and the first six: a row that
     * shows fewer than all expands. The toggle views are visible only when there are more than six
     * subs.
     */
    public void toggleSubList(Attributes attributes, ImageView ivAttr, SubAdapter attrsAdapter) {
        // each sub adapter keeps its own list
        subArrayList = new ArrayList<>();
        // Example with 10 subs: collapsed shows 6, and 6 < 10, so all 10 are shown and the arrow
        // flips. The next press finds 10, which is not less than 10, so the list returns to the
        // first 6.
        if (attrsAdapter.getItemCount() < attributes.getSub().size()) {
            subArrayList.addAll(attributes.getSub());
            ivAttr.setRotationX(180);
        } else {
            if (attributes.getSub().size() > 6)
                subArrayList.addAll(attributes.getSub().subList(0, 6));

            ivAttr.setRotationX(0);
        }
        attrsAdapter.setNewData(subArrayList);
    }

    public void initSubList(Attributes attributes, ImageView ivAttr, TextView tvAll, SubAdapter attrsAdapter) {
        subArrayList = new ArrayList<>();
        // Example: 8 subs show 6 in two grid rows with both toggle views visible. 4 subs show all
        // 4, one full row plus one item, with the toggles hidden.
        if (attributes.getSub().size() > 6) {
            subArrayList.addAll(attributes.getSub().subList(0, 6));
            ivAttr.setRotationX(0);

            tvAll.setVisibility(View.VISIBLE);
            ivAttr.setVisibility(View.VISIBLE);
        } else {
            subArrayList.addAll(attributes.getSub());
            tvAll.setVisibility(View.GONE);
            ivAttr.setVisibility(View.GONE);
        }
        attrsAdapter.setNewData(subArrayList);
    }
}
