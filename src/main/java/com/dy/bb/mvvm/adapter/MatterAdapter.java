/*
 * Binds listing entries to matter_item cards showing a store badge picked by user_type, a product
 * picture, title, final price, shop name and a sales count abbreviated at ten thousand and above.
 * Picture URLs without "http" get an https: prefix before loading.
 */
package com.dy.bb.mvvm.adapter;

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
import com.dy.bb.pojo.select.MapData;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class MatterAdapter extends BaseQuickAdapter<MapData, BaseViewHolder> {

    List<MapData> mapDataList;

    public MatterAdapter(@Nullable List<MapData> mapDataList) {
        super(R.layout.matter_item, mapDataList);
        this.mapDataList = mapDataList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MapData item) {

        ImageView goodIv = helper.getView(R.id.goodIv);
        ImageView siteIv = helper.getView(R.id.siteIv);

        //店铺类型图标
        if (item.getUser_type() == 0) {
            Glide.with(mContext).load(R.drawable.type_tb_icon).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))).into(siteIv);

        } else if (item.getUser_type() == 1) {
            Glide.with(mContext).load(R.drawable.type_tm_icon).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))).into(siteIv);
        }

        //商品图片
        if (ObjectUtils.isNotEmpty(item.getPict_url())) {
            String pictContents;
            if (item.getPict_url().contains("http")) {
                pictContents = item.getPict_url();
            } else {
                pictContents = "https:" + item.getPict_url();
            }

            Glide.with(mContext).load(pictContents)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(8)))
                    .into(goodIv);
        } else {
            // Clearing cancels any pending load and empties the recycled view, so it does not keep
            // showing another item's picture.
            Glide.with(mContext).clear(goodIv);
        }

        //优惠卷
        if (ObjectUtils.isNotEmpty(item.getKuadian_promotion_info())) {
            helper.setVisible(R.id.ticketBtn, false);
        } else {
            helper.setVisible(R.id.ticketBtn, false);
        }

        helper.setText(R.id.nameTv, item.getTitle());
        // An empty final price blanks the text instead of leaving a recycled value in place.
        if (ObjectUtils.isNotEmpty(item.getZk_final_price())) {
            helper.setText(R.id.priceTv, String.valueOf(item.getZk_final_price()));
        } else {
            helper.setText(R.id.priceTv, "");
        }

        helper.setText(R.id.siteNameTv, item.getShop_title());

        // Volumes of 10000 or more are shown in units of ten thousand with two decimals rounded
        // half up. For example, 12345 becomes 1.2345, shown as "1.23w销量", and 20000 gives
        // "2.00w销量". Smaller volumes show the raw count.
        if (item.getVolume() >= 10000) {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            helper.setText(R.id.commentTv, df.format(item.getVolume() / 10000.0) + "w销量");
        } else {
            helper.setText(R.id.commentTv, item.getVolume() + "销量");
        }
    }
}
