/*
 * Binds GoodList rows of task_d_item in one of two layouts chosen by type_. Type 1 fills the
 * compact qmuiLess block. Any other type fills the qmuiTask block with a site icon, site names, a
 * price tag and a sales or comment count. In both layouts a non-zero drop price replaces the plain
 * price with a drop label and the formatted current price, and hides the currency icon. Type 101
 * changes where the site icon comes from and which count suffix is used.
 */
package com.dy.bb.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.pricedata.bijiag.GoodList;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class WaresItemAdapter extends BaseQuickAdapter<GoodList, BaseViewHolder> {
    List<GoodList> goodListList;
    public WaresItemAdapter(List<GoodList> goodListList) {
        super(R.layout.task_d_item, goodListList);
       this.goodListList=goodListList;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodList item) {
        // Marks this holder as not recyclable, so RecyclerView does not return it to the pool for
        // another item.
        helper.setIsRecyclable(false);

        ImageView goodsIv=helper.getView(R.id.goodIv);
        ImageView storeIv=helper.getView(R.id.storeIv);
        ImageView siteIv=helper.getView(R.id.siteIv);
        ImageView ivRmb=helper.getView(R.id.ivRmb);
        QMUIFrameLayout qmuiLess=helper.getView(R.id.qmuiLess);
        QMUIFrameLayout qmuiTask=helper.getView(R.id.qmui_task);
        // Each branch shows one container and hides the other, so a row shows only one layout.
        if (item.getType_()==1){
            qmuiLess.setVisibility(View.VISIBLE);
            qmuiTask.setVisibility(View.GONE);
            if (ObjectUtils.isNotEmpty(item.getImg())){
                Glide.with(mContext).load(item.getImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(storeIv);

            }
            helper.setText(R.id.titleTv,item.getTitle());
            //是否降价
            if (ObjectUtils.isNotEmpty(item.getDropPrice())&&item.getDropPrice()!=0){
                // Example: dropPrice 5 and price 99.9 put the drop label followed by 5.00 into
                // moneyTv and 99.90 into newMoneyTv; the pattern always prints two decimals.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                helper.setText(R.id.moneyTv,"降价了"+decimalFormat.format(item.getDropPrice()));
                ivRmb.setVisibility(View.GONE);

                helper.setText(R.id.newMoneyTv, decimalFormat.format(item.getPrice()));
                helper.getView(R.id.newMoneyTv).setVisibility(View.VISIBLE);

            }else {
                helper.getView(R.id.newMoneyTv).setVisibility(View.GONE);
                ivRmb.setVisibility(View.VISIBLE);

                // Without a drop, the price goes through String.valueOf, so 99.9 prints as 99.9,
                // not 99.90.
                helper.setText(R.id.moneyTv,String.valueOf(item.getPrice()));
            }
        }else {
            qmuiLess.setVisibility(View.GONE);
            qmuiTask.setVisibility(View.VISIBLE);
            if (ObjectUtils.isNotEmpty(item.getImg())){
                Glide.with(mContext).load(item.getImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(goodsIv);

            }
            // Type 101 takes the site icon from ptype; other types use the item's site_icon URL.
            if (item.getType_()!=101){

                if (ObjectUtils.isNotEmpty(item.getSite_icon())){
                    Glide.with(mContext).load(item.getSite_icon()).into(siteIv);

                }
                // This second load into siteIv replaces the site_icon request, so an item with
                // this fixed site name always shows the bundled drawable.
                if (ObjectUtils.equals(item.getE_site_name(), "京东商城")){
                    Glide.with(mContext).load(R.drawable.site_jd_dy).into(siteIv);
                }

            }else {
                // A ptype other than 0 or 1 loads nothing, and siteIv keeps whatever it showed.
                if (item.getPtype()==0){
                    Glide.with(mContext).load(R.drawable.type_tb_icon).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(siteIv);

                }else if (item.getPtype()==1){
                    Glide.with(mContext).load(R.drawable.type_tm_icon).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(siteIv);

                }

            }


            // typeNameBtn shows e_site_name, while siteNameTv below shows site_name; these are
            // separate fields.
            helper.setText(R.id.typeNameBtn,item.getE_site_name());
            helper.setText(R.id.nameTv,item.getTitle());

            //是否降价
            if (ObjectUtils.isNotEmpty(item.getDropPrice())&&item.getDropPrice()!=0){
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                helper.setText(R.id.priceTv,"降价了"+decimalFormat.format(item.getDropPrice()));
                ivRmb.setVisibility(View.GONE);
                helper.getView(R.id.newPriceTv).setVisibility(View.VISIBLE);
                helper.setText(R.id.newPriceTv, decimalFormat.format(item.getPrice()));

            }else {

            helper.getView(R.id.newPriceTv).setVisibility(View.GONE);
            ivRmb.setVisibility(View.VISIBLE);
            // The price falls back in this order: a non-zero price, then the coupon price when a
            // coupon exists, then the promo's current price. When none of these is present,
            // priceTv is not set.
            if (ObjectUtils.isNotEmpty(item.getPrice())&&item.getPrice()!=0){
                helper.setText(R.id.priceTv,String.valueOf(item.getPrice()));

            }else {
                if (ObjectUtils.isEmpty(item.getCoupon())){
                    if (ObjectUtils.isNotEmpty(item.getPromo())){
                        helper.setText(R.id.priceTv,item.getPromo().getCurrent_price());

                    }
                }else {
                    helper.setText(R.id.priceTv, String.valueOf(item.getCoupon().getPrice()));
                }
            }
            }
            helper.setText(R.id.price_tag_str, item.getPrice_tag_str());

            helper.setText(R.id.siteNameTv,item.getSite_name());
            // Counts of 10000 or more are shown in units of ten thousand with two decimals,
            // rounded half up, so 12345 becomes 1.23 plus the w suffix. Smaller counts are shown
            // whole. Both branches pick the suffix by whether type_ is 101.
            if (item.getSale_cnt()>=10000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                //设置四舍五入模式
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                helper.setText(R.id.commentTv,decimalFormat.format((double) item.getSale_cnt()/10000)+(item.getType_()==101?"w销量":"w评论"));
            }else {
                helper.setText(R.id.commentTv,item.getSale_cnt()+(item.getType_()==101?"销量":"评论"));

            }
        }

    }

}
