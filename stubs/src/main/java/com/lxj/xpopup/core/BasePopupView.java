/* Stand-in for the unserved library XPopup: only the members this app calls, written for this project. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup view; the Builder sets the side it is shown on. */
public abstract class BasePopupView extends FrameLayout {
    public PopupPosition popupPosition;

    public BasePopupView(Context context) {
        super(context);
    }

    public abstract BasePopupView show();
}
