/* Stand-in for the unserved library MagicIndicator: only the members this app calls, written for this project. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark drawn behind the titles (a View laid over the same area as the title row). */
public interface IPagerIndicator {
    void setTitleViews(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}
