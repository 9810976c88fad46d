/* Stand-in for the unserved library MagicIndicator: only the members this app calls, written for this project. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from its adapter with the indicator behind them. In adjust mode the titles share
 * the width evenly; otherwise the row scrolls and the selected title is brought to scrollPivotX.
 */
public class CommonNavigator extends FrameLayout {
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private float lastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /**
     * Builds the title row, indicator and scroll container at once, reading adjustMode as it
     * stands now, so setAdjustMode called later has no effect until the next setAdapter. The
     * library instead builds these when MagicIndicator.setNavigator attaches the navigator, and it
     * watches the adapter for data changes, which this stub does not.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        indicator = adapter.getIndicator(context);
        indicator.setTitleViews(titles);
        FrameLayout box = new FrameLayout(context);
        box.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        box.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    /** Marks the selected title and puts titles and indicator at rest there (a scroll may follow). */
    public void onPageSelected(int position) {
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) title.onSelected(i, titles.size());
            else title.onDeselected(i, titles.size());
        }
        onPageScrolled(position, 0);
        HorizontalScrollView scroll = scrollView;
        if (scroll != null && position < titles.size()) {
            View title = titles.get(position);
            scroll.post(() -> scroll.smoothScrollTo(
                    (title.getLeft() + title.getRight()) / 2 - (int) (scroll.getWidth() * scrollPivotX), 0));
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = titles.size();
        if (count == 0) return;
        boolean leftToRight = position + positionOffset >= lastPosition;
        lastPosition = position + positionOffset;
        if (positionOffset == 0) {
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titles.get(i);
                if (i == position) title.onEnter(i, count, 1f, leftToRight);
                else title.onLeave(i, count, 1f, leftToRight);
            }
        } else if (position + 1 < count) {
            ((IPagerTitleView) titles.get(position)).onLeave(position, count, positionOffset, leftToRight);
            ((IPagerTitleView) titles.get(position + 1)).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        indicator.onPageScrolled(position, positionOffset);
    }
}
