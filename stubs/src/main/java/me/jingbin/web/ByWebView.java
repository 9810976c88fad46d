/* Stand-in for the unserved library ByWebView: only the members this app calls, written for this project. */
package me.jingbin.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** An android.webkit.WebView (JavaScript on) put into a parent, with an optional top progress bar. */
public class ByWebView {
    private final WebView webView;

    private ByWebView(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public static class Builder {
        private final Activity activity;
        private final WebView webView;
        private final FrameLayout frame;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private ProgressBar progress;
        private OnTitleProgressCallback titleCallback = new OnTitleProgressCallback() { };
        private OnByWebClientCallback clientCallback = new OnByWebClientCallback() { };

        Builder(Activity activity) {
            this.activity = activity;
            webView = new WebView(activity);
            // Only JavaScript is switched on here, unlike ByWebView, whose own setup also turns on
            // further WebSettings such as DOM storage, so pages that rely on those settings may
            // not work in this stub.
            webView.getSettings().setJavaScriptEnabled(true);
            frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useWebProgress(int color) {
            progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progress.setProgressTintList(ColorStateList.valueOf(color));
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(progress, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            return this;
        }

        public Builder setOnTitleProgressCallback(OnTitleProgressCallback callback) {
            titleCallback = callback;
            return this;
        }

        public Builder setOnByWebClientCallback(OnByWebClientCallback callback) {
            clientCallback = callback;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }

        public ByWebView loadUrl(String url) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (progress == null) return;
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    titleCallback.onReceivedTitle(title);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    clientCallback.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    clientCallback.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (!clientCallback.onReceivedSslError(view, handler, error)) super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String link = request.getUrl().toString();
                    if (!clientCallback.isOpenThirdApp(link)) return false;
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
            });
            parent.addView(frame, params);
            webView.loadUrl(url);
            return new ByWebView(webView);
        }
    }
}
