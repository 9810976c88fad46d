/* Stand-in for the unserved library MNImageBrowser: only the members this app calls, written for this project. */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Loads one image of the browser into its ImageView and hides progressView when done. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
