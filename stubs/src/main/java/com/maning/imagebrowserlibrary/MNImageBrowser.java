/* Stand-in for the unserved library MNImageBrowser: only the members this app calls, written for this project. */
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

/**
 * A full-screen dialog paging through images loaded by the ImageEngine. A custom shade view, if
 * given, is laid over the pages in place of the built-in "n/N" indicator. With the pull-down gesture
 * on, a downward fling closes the browser.
 */
public class MNImageBrowser {
    private static MNImageBrowser current;
    private final Context context;
    private Dialog dialog;
    private ArrayList<String> imageList = new ArrayList<>();
    private int position, progressLayoutId;
    private boolean indicatorHide, fullScreen, pullDownClose;
    private View shadeView;
    private ImageEngine engine;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private OnPageChangeListener onPageChangeListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /** Pages slide without a transform; the default is the only kind here. */
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType type) { return this; }
    /** The number indicator is the only kind here. */
    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType type) { return this; }
    /** The browser follows the device's orientation; the default is the only kind here. */
    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) { return this; }
    public MNImageBrowser setIndicatorHide(boolean hide) { indicatorHide = hide; return this; }
    public MNImageBrowser setCustomShadeView(View view) { shadeView = view; return this; }
    /** 0 means the default round progress bar. */
    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) { progressLayoutId = layoutId; return this; }
    public MNImageBrowser setCurrentPosition(int position) { this.position = position; return this; }
    public MNImageBrowser setImageEngine(ImageEngine engine) { this.engine = engine; return this; }
    public MNImageBrowser setImageList(ArrayList<String> imageList) { this.imageList = imageList; return this; }
    public MNImageBrowser setOnClickListener(OnClickListener l) { onClickListener = l; return this; }
    public MNImageBrowser setOnLongClickListener(OnLongClickListener l) { onLongClickListener = l; return this; }
    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener l) { onPageChangeListener = l; return this; }
    public MNImageBrowser setFullScreenMode(boolean fullScreen) { this.fullScreen = fullScreen; return this; }
    public MNImageBrowser setOpenPullDownGestureEffect(boolean open) { pullDownClose = open; return this; }

    public static void finishImageBrowser() {
        if (current != null) current.dialog.dismiss();
    }

    public static ArrayList<String> getImageList() {
        return current == null ? new ArrayList<>() : current.imageList;
    }

    /** Opens the browser; the tapped view is not animated from in this stand-in. */
    public void show(View view) {
        current = this;
        // Shows the browser in a Dialog over the calling screen, whereas the library starts its
        // own activity, so the caller's activity is not paused while the browser is open.
        dialog = new Dialog(context, fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        TextView indicator = new TextView(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                return createPage(container, pos);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                indicator.setText((pos + 1) + "/" + imageList.size());
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(pos);
            }
        });
        pager.setCurrentItem(position, false);
        root.addView(pager);
        if (shadeView != null) {
            root.addView(shadeView, new FrameLayout.LayoutParams(-1, -1));
        } else if (!indicatorHide) {
            indicator.setText((position + 1) + "/" + imageList.size());
            indicator.setTextColor(Color.WHITE);
            root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (current == this) current = null;
        });
        dialog.show();
    }

    private View createPage(ViewGroup container, int pos) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(-1, -1));
        View progress = progressLayoutId == 0 ? new ProgressBar(context)
                : LayoutInflater.from(context).inflate(progressLayoutId, page, false);
        page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        String url = imageList.get(pos);
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) onClickListener.onClick(activity, image, pos, url);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) onLongClickListener.onLongClick(activity, image, pos, url);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (pullDownClose && velocityY > Math.abs(velocityX)) dialog.dismiss();
                return true;
            }
        });
        image.setOnTouchListener((v, e) -> gestures.onTouchEvent(e));
        container.addView(page);
        // No custom image-view layout exists in this stand-in, so customImageView is null.
        engine.loadImage(context, url, image, progress, null);
        return page;
    }
}
