/* Stand-in for the unserved library ByWebView: only the members this app calls, written for this project. */
package me.jingbin.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/** Page-loading callbacks; override what is needed. */
public abstract class OnByWebClientCallback {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** Return true when handled here; false leaves the error to the WebView's default (cancel). */
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    /** True hands the link to another app instead of loading it; by default non-web links. */
    public boolean isOpenThirdApp(String url) {
        return !url.startsWith("http");
    }
}
