/* Stand-in for the unserved library XPopup: only the members this app calls, written for this project. */
package com.lxj.xpopup.enums;

/** The side a drawer comes from (the left unless Right is chosen). */
public enum PopupPosition {
    Right
}
