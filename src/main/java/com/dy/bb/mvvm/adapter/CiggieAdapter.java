/*
 * Binds product entries to ciggie_d_item cards showing a title, cover image, score and either a
 * text price or two images, chosen by typemark. Typemark 1 shows tar as text along with a pack or
 * box price. Any other typemark hides the text values and loads tar and barprice as images
 * instead.
 */
package com.dy.bb.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.bb.pojo.smoke.Productlist;

import java.util.List;

public class CiggieAdapter extends BaseQuickAdapter<Productlist, BaseViewHolder> {

    List<Productlist> productlistList;

    public CiggieAdapter(@Nullable List<Productlist> data) {
        super(R.layout.ciggie_d_item, data);
        this.productlistList = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Productlist item) {
        ImageView siteiv = helper.getView(R.id.siteiv);
        ImageView moneyiv = helper.getView(R.id.moneyiv);
        ImageView contiv = helper.getView(R.id.contiv);
        helper.setText(R.id.titleTv, item.getProductname());
        // The label is reset on every bind because a recycled view may still carry the per-box
        // label set below.
        helper.setText(R.id.tvNames, "一包价格：");
        if (item.getTypemark() == 1) {
            moneyiv.setVisibility(View.GONE);
            contiv.setVisibility(View.GONE);
            helper.setText(R.id.tvContents, item.getTar());
            // Pack price wins when it is non-empty and not the literal string "null". Otherwise a
            // non-zero box price is shown with the label switched to per-box, or else 暂无. Example:
            // packprice "null" with boxprice 250 gives "250元" labelled 一盒价格.
            if (ObjectUtils.isNotEmpty(item.getPackprice()) && !ObjectUtils.equals("null", item.getPackprice())) {
                helper.setText(R.id.moneyTV, item.getPackprice() + "元");
            } else {
                if (ObjectUtils.isNotEmpty(item.getBoxprice()) && item.getBoxprice() != 0) {
                    helper.setText(R.id.moneyTV, item.getBoxprice() + "元");
                    helper.setText(R.id.tvNames, "一盒价格：");
                } else {
                    helper.setText(R.id.moneyTV, "暂无");
                }

            }
        } else {
            //childView是否可见
            helper.setText(R.id.tvContents, "");
            helper.setText(R.id.moneyTV, "");
            moneyiv.setVisibility(View.VISIBLE);
            contiv.setVisibility(View.VISIBLE);
            // In this branch tar and barprice are treated as image URLs, each center-cropped with
            // 8 px rounded corners.
            Glide.with(mContext).load(item.getTar()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))).into(contiv);
            Glide.with(mContext).load(item.getBarprice()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))).into(moneyiv);
        }

        // Cover image and score are set for both typemark branches.
        Glide.with(mContext).load(item.getCoverpic_thumb400x300()).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(8))).into(siteiv);
        helper.setText(R.id.btnScore, item.getComscore() + "分");
    }
}
