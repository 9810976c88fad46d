/*
 * Binds each LedDCoupon to an item_led_coupon row. Glide loads imageurl into item_iv with no extra
 * transform, the name goes into item_tv, and ledCouponList keeps the list given to the base
 * adapter.
 */
package com.dy.bb.mvvm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.bb.pojo.LedDCoupon;

import java.util.List;

public class LedCouponAdapter extends BaseQuickAdapter<LedDCoupon, BaseViewHolder> {

    List<LedDCoupon> ledCouponList;

    public LedCouponAdapter(@Nullable List<LedDCoupon> data) {
        super(R.layout.item_led_coupon, data);
        this.ledCouponList = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LedDCoupon item) {

        ImageView item_iv = helper.getView(R.id.item_iv);
        TextView item_tv  = helper.getView(R.id.item_tv);

        // Loading through Glide into a recycled view replaces any earlier request on that view, so
        // a late image from a previous row does not land here.
        Glide.with(mContext).load(item.getImageurl())
                .into(item_iv);

        item_tv.setText(item.getName());
    }
}
