/*
 * Loads each SmokeDPicture's imgurl into the pic_d_item image view, center-cropped with rounded
 * corners of radius 8 pixels.
 */
package com.dy.bb.mvvm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.R;
import com.dy.bb.pojo.SmokeDPicture;

import java.util.List;

public class ListPicAdapter extends BaseQuickAdapter<SmokeDPicture, BaseViewHolder> {
    public ListPicAdapter(@Nullable List<SmokeDPicture> data) {
        super(R.layout.pic_d_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SmokeDPicture item) {

        ImageView imageView = helper.getView(R.id.imageView);

        // disallowHardwareConfig makes Glide decode into a software bitmap instead of a hardware
        // one, so the pixels stay readable. The crop runs before the rounding, so the corners
        // apply to the cropped bounds.
        Glide.with(mContext)
                .load(item.getImgurl())
                .disallowHardwareConfig()
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(8)))
                .into(imageView);

    }
}
