/*
 * Implements the image browser's ImageEngine with one Glide request per call. The URL is loaded
 * into the given ImageView, and a RequestListener switches the progress and custom views when the
 * request ends, using the null-tolerant show helper.
 */
package com.dy.bb.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 大图浏览的图片加载：加载结束隐藏进度，失败时显示自定义视图
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                show(progressView, false);
                show(customImageView, true);
                // Returning false lets Glide carry on with its own failure handling of the target;
                // only the two side views change here.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                show(progressView, false);
                show(customImageView, false);
                // False keeps Glide's normal path, which puts the loaded drawable into imageView.
                return false;
            }
        }).into(imageView);
    }

    private static void show(View view, boolean visible) {
        // Either side view may be null; it is then skipped.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
