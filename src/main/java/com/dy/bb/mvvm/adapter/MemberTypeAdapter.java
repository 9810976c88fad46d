/*
 * Plain RecyclerView adapter for VIP plan choices, showing each plan's name, price and a
 * struck-through original price. The adapter itself is the click listener on every row view. Each
 * bind stores the row position in the view tag, and onClick reads it back and passes it to the
 * registered OnItemClickListener. reload swaps the contents of the held list and redraws every
 * row.
 */
package com.dy.bb.mvvm.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.dy.bb.R;
import com.dy.bb.pojo.VipType;

import java.util.List;

public class MemberTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<VipType> vipTypeList;

    private Activity activity;

    public MemberTypeAdapter(@Nullable List<VipType> data, Activity activity) {
        this.vipTypeList = data;
        this.activity = activity;
    }

    public void reload(List<VipType> vipTypeList) {
        // The list passed to the constructor is cleared and refilled in place, so it must be
        // non-null and mutable, and the caller's list changes too. If the argument is that same
        // list, clear empties it first and nothing is added back.
        this.vipTypeList.clear();
        this.vipTypeList.addAll(vipTypeList);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_type_item, parent, false);
        // The listener is attached once per created view, but the position comes from the tag
        // refreshed in onBindViewHolder, so a recycled view reports its current row.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return vipTypeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_money;

        TextView nameTv;

        TextView acVipOldTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.moneyTv);
            nameTv = itemView.findViewById(R.id.tvName);
            acVipOldTv = itemView.findViewById(R.id.acVipOldTv);
        }

        public void setData(int position) {
            // 原价加删除线
            acVipOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            VipType vipType = vipTypeList.get(position);
            nameTv.setText(vipType.getName());
            tv_money.setText("￥" + vipType.getMoney());
            // remark1 supplies the original price shown with the strike-through.
            acVipOldTv.setText("￥" + vipType.getRemark1());
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when no listener is registered. The cast relies on onBindViewHolder
        // having stored an Integer tag.
        if (ObjectUtils.isNotEmpty(onItemClickListener)) {
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
