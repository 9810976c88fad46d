/* Stand-in for the unserved library MNImageBrowser: only the members this app calls, written for this project. */
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
