/*
 * Binds each SimShopDBean to a similar_d_item row. The row has a product image and a shop image,
 * both rounded, plus title, price and shop name. An optional comment line is hidden when the
 * comment is absent.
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
import com.dy.bb.pojo.SimShopDBean;

import java.util.List;

public class SimilarAdapter extends BaseQuickAdapter<SimShopDBean, BaseViewHolder> {
    /**
     * Holds the same list reference as the base adapter's data; convert does not read it.
     */
    List<SimShopDBean> simShopBeanList;
    public SimilarAdapter(List<SimShopDBean> simShopBeanList) {
        super(R.layout.similar_d_item, simShopBeanList);
       this.simShopBeanList=simShopBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimShopDBean item) {
        ImageView goodIv=helper.getView(R.id.goodIv);
        ImageView siteIv=helper.getView(R.id.siteIv);
        // Images load only when the adapter has a context, but the title, price and shop name are
        // set either way.
        if (ObjectUtils.isNotEmpty(mContext)){
            Glide.with(mContext).load(item.getImgurl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(goodIv);
            // The shop URL field is loaded as an image into siteIv.
            Glide.with(mContext).load(item.getShopUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(siteIv);

        }
        helper.setText(R.id.nameTv,item.getShopTitle());
        helper.setText(R.id.priceTv,item.getMoney());
        helper.setText(R.id.siteNameTv,item.getShopName());



        if (ObjectUtils.isNotEmpty(item.getComment())){
            // 复用的条目可能之前被隐藏
            helper.getView(R.id.commentTv).setVisibility(View.VISIBLE);
            // replace removes every occurrence of the character, not only a leading one, so the
            // character also disappears from the middle of the text.
            helper.setText(R.id.commentTv,item.getComment().replace("有",""));
        }else {
            helper.getView(R.id.commentTv).setVisibility(View.GONE);
        }



    }

}
