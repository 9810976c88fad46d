/*
 * Binds each AuthDBean to a pool_d_item row with an optional rounded image, a title and a detail
 * line. The image container is hidden when the item has no image. Otherwise the image is loaded
 * center-cropped with 8-pixel rounded corners.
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
import com.dy.bb.pojo.AuthDBean;

import java.util.List;

public class ResolutionAdapter extends BaseQuickAdapter<AuthDBean, BaseViewHolder> {
    /**
     * Holds the same list reference that is handed to the base adapter; convert does not read it.
     */
    List<AuthDBean> authDBeans;
    public ResolutionAdapter(List<AuthDBean> authDBeans) {
        super(R.layout.pool_d_item, authDBeans);
      this.authDBeans=authDBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthDBean item) {
        ImageView storeIv=helper.getView(R.id.storeIoc);
        // Visibility is set in both branches, because a reused row may still show the previous
        // item's state.
        if (ObjectUtils.isEmpty(item.getImg())){
            helper.getView(R.id.qmuiLayoutIv).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.qmuiLayoutIv).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(storeIv);

        }
        // Removes every occurrence of a fixed suffix string from the name, so "Brand - <suffix>"
        // is shown as "Brand".
        helper.setText(R.id.titleTv,item.getName().replace(" - 香烟网",""));
        helper.setText(R.id.detailTv,item.getDetail());
    }
}
