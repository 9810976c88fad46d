/*
 * Renders each coupon as a single text line of the form 满X减Y, built from its minimum spend and
 * coupon amount. For example, a minimum of 100 and an amount of 20 give 满100减20.
 */
package com.dy.bb.mvvm.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.pricedata.bijiag.TicketList;

import java.util.List;

public class GoodsTicketAdapter extends BaseQuickAdapter<TicketList, BaseViewHolder> {

    List<TicketList> ticketListList;

    public GoodsTicketAdapter(@Nullable List<TicketList> data) {
        super(R.layout.ticket_d_item,data);
        this.ticketListList = data;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketList item) {
        TextView ticketTv = helper.getView(R.id.ticketTv);

        ticketTv.setText("满" + item.getMinLimitPrice() + "减" + item.getCouponAmount());
    }
}
