/*
 * Binds comments to press_d_item rows, showing nickname, time, remark text and localprice, with
 * the nickname field split into a name and a time when possible.
 */
package com.dy.bb.mvvm.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.bb.pojo.SmokeComment;

import java.util.List;

public class PressAdapter extends BaseQuickAdapter<SmokeComment, BaseViewHolder> {

    public PressAdapter(@Nullable List<SmokeComment> data) {
        super(R.layout.press_d_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SmokeComment item) {
        if (ObjectUtils.isNotEmpty(item.getNickname())) {
            // Splits on single spaces. "abc 3d" gives exactly two parts, name abc and time 3d. Any
            // other count, such as "a b c" giving three, shows the whole nickname and a blank
            // time.
            String[] nameAndTime = item.getNickname().split(" ");
            if (ObjectUtils.isNotEmpty(nameAndTime) && nameAndTime.length == 2) {
                helper.setText(R.id.tvName, nameAndTime[0]);
                helper.setText(R.id.tvtime, nameAndTime[1]);
            } else {
                helper.setText(R.id.tvName, item.getNickname());
                helper.setText(R.id.tvtime, "");
            }
        }

        helper.setText(R.id.tvCon, item.getRemark());
        helper.setText(R.id.tvBar, item.getLocalprice());
    }
}
