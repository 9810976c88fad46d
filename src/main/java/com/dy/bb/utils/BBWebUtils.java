/*
 * Configures embedded web views and then strips chosen page elements from whatever they load by
 * injecting JavaScript. init sets up a Tencent X5 WebView, and initHisWv sets up a platform
 * android.webkit.WebView with nearly the same settings; the two differ in the zoom state they
 * leave behind. removeWebViewData starts a background loop that, about every half second while its
 * Activity lives, moves onto the UI thread and issues a batch of removals. remove builds one
 * javascript: URL per element from a selector kind (CLASS, ID or TAG), a name and an index, and
 * removeTF repeats it for one class.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.apache.commons.lang3.StringUtils;

public class BBWebUtils {

    /**
     * 读取数据方式
     */
    public static final String CLASS = "0";
    /**
     * These strings are the keys compared in remove()'s switch; any other type string matches no
     * case and nothing is loaded.
     */
    public static final String ID = "1";
    public static final String TAG = "2";

    /**
     * 腾讯内核控件初始化
     * @param x5Webview 腾讯内核控件
     * @param activity 来源Activity
     */
    public static void init(WebView x5Webview, Activity activity) {
        //缓存本地
        x5Webview.getSettings().setAppCacheEnabled(true);
        //文件URL中的脚本不可跨源访问
        x5Webview.getSettings().setAllowFileAccessFromFileURLs(false);
        x5Webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //设置移动端UA
        x5Webview.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 " +
                "(KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1");
        /**
         *   新开窗口。
         */
        x5Webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        x5Webview.requestFocus();
        CookieManager.getInstance()
                .setAcceptCookie(true);
        x5Webview.getSettings().setAllowFileAccess(true);
        x5Webview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Zoom is turned on here, but the last two calls of this method turn both zoom flags off
        // again; because the later calls win, the X5 view ends up without zoom.
        x5Webview.getSettings().setSupportZoom(true);
        x5Webview.getSettings().setBuiltInZoomControls(true);
        x5Webview.getSettings().setUseWideViewPort(true);
        x5Webview.getSettings().setSupportMultipleWindows(false);
        x5Webview.getSettings().setAppCacheEnabled(true);
        x5Webview.getSettings().setDomStorageEnabled(true);
        x5Webview.getSettings().setJavaScriptEnabled(true);
        x5Webview.getSettings().setGeolocationEnabled(true);
        x5Webview.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation paths come from Activity.getDir, which creates the
        // named private directory under the app's data directory if it is absent.
        x5Webview.getSettings()
                .setAppCachePath(activity.getDir("appcache", Context.MODE_PRIVATE).getPath());
        x5Webview.getSettings()
                .setDatabasePath(activity.getDir("databases", Context.MODE_PRIVATE).getPath());
        x5Webview.getSettings().setGeolocationDatabasePath(
                activity.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        x5Webview.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 允许加载网络图片
        x5Webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21. MIXED_CONTENT_ALWAYS_ALLOW lets https pages
        // load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            x5Webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 取消缩放按钮
        x5Webview.getSettings().setBuiltInZoomControls(false);
        x5Webview.getSettings().setSupportZoom(false);
    }

    /**
     * 安卓原生control
     * @param webView
     */
    public static void initHisWv(android.webkit.WebView webView, Handler handler) {
        // The cache, including disk files, is cleared before configuring, so each set-up starts
        // without cached resources.
        webView.clearCache(true);
        //缓存本地
        webView.getSettings().setAppCacheEnabled(true);
        android.webkit.WebSettings webSettings = webView.getSettings();
        //文件URL中的脚本不可跨源访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        /**
         *   新开窗口。
         */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocus();
        android.webkit.CookieManager.getInstance()
                .setAcceptCookie(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(
                android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND);

        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Unlike init, these closing calls leave zoom enabled, setting both flags to true.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
    }

    /**
     * A background thread does the timing, but the removals are posted to the UI thread because
     * WebView methods must run on the view's thread. last starts at 0, so the first pass runs at
     * once; after that a pass is scheduled whenever more than 500 ms have passed, e.g. a pass at
     * now=10000 means the next one waits until now exceeds 10500. The thread returns only once the
     * activity is empty or destroyed.
     */
    public static void removeWebViewData(android.webkit.WebView webView, Activity activity) {
        new Thread(() -> {
            long last = 0;
            while (true) {
                long now = System.currentTimeMillis();
                if ((now - last) > 500) {
                    if(ObjectUtils.isEmpty(activity) || activity.isDestroyed()){
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //判断webView页面有无地址
                                if(StringUtils.isBlank(webView.getUrl())){
                                    return ;
                                }
                                // Each removal is its own javascript: load, so when a selector
                                // finds nothing and [0].remove() throws inside the page, only that
                                // one script stops and the later ones still run.
                                // window.java_obj.showSource is looked up before its argument
                                // runs, so if the page has no window.java_obj the script throws
                                // before remove() is reached.
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('view_nav mlr10')[0].remove());");
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('footwrap')[0].remove());");
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('top dfa')[0].remove());");
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('navbar')[0].remove());");
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('bread top dfa')[0].remove());");
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('footer')[0].remove());");
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('storead_name')[0].remove());");
                                // Only pages whose URL contains this product path get the two
                                // extra removals below.
                                if(ObjectUtils.isNotEmpty(webView.getUrl()) && webView.getUrl().contains("yanyue.cn/product/")) {
                                    webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('dfa')[0].remove());");
                                    webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('plr10')[0].remove());");
                                }
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementById('productmiddle_gzhqrcode').remove());");
                                //清空自定义的控件数据
                                //判断b_clear_d是否有
                                if(BBSPXmlUtils.getData("b_clear_d",0) == 1){
                                    //如果有的话，移除
                                    BBSPXmlUtils.putData("b_clear_d",0);
                                    // The stored flag is reset to 0 just before this removal, so
                                    // the second div is removed once each time the value is set to
                                    // 1, not on every 500 ms pass.
                                    webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('div')[1].remove());");
                                }
                                //屏蔽广告
                                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('iframe')[0].remove());");
                                //屏蔽右侧浮窗
                                remove(webView,CLASS,"intro guide",0);
                                //介绍移除
                                remove(webView,CLASS,"intro",0);
                                //移除详情顶部
                                remove(webView,CLASS,"head",0);
                                //移除商品知识普及信息
                                remove(webView,CLASS,"zhishi",0);
                            }catch (Exception e){
                                // Exceptions are printed and swallowed, so a failing pass does not
                                // crash the UI thread and later passes still run.
                                e.printStackTrace();
                            }

                        }
                    });
                    last = now;
                }
            }
        }).start();
    }

    /**
     * Builds a javascript: URL that deletes one element and loads it into the view. For CLASS and
     * TAG, index picks from the matching collection, e.g. (CLASS, "intro", 0) runs
     * document.getElementsByClassName('intro')[0].remove(); ID ignores index because
     * getElementById returns at most one element. A null type throws NullPointerException from the
     * string switch.
     */
    public static void remove(android.webkit.WebView webView, String type, String node, int index){
        switch (type) {
            case CLASS:
                String byClass = "javascript:window.java_obj.showSource(document.getElementsByClassName('" + node + "')[" + index + "].remove());";
                webView.loadUrl(byClass);
                break;
            case ID:
                String byId = "javascript:window.java_obj.showSource(document.getElementById('" + node + "').remove());";
                webView.loadUrl(byId);
                break;
            case TAG:
                String byTag = "javascript:window.java_obj.showSource(document.getElementsByTagName('" + node + "')[" + index + "].remove());";
                webView.loadUrl(byTag);
                break;
        }
    }

    /**
     * Each call targets index 0 of the live class collection at the moment its script runs, so
     * five identical calls can remove up to five "wapmyads" elements one after another; with fewer
     * matches the surplus scripts throw inside the page and change nothing.
     */
    public static void removeTF(android.webkit.WebView webView) {
        //去除tf图标
        remove(webView,CLASS,"wapmyads",0);
        remove(webView,CLASS,"wapmyads",0);
        remove(webView,CLASS,"wapmyads",0);
        remove(webView,CLASS,"wapmyads",0);
        remove(webView,CLASS,"wapmyads",0);
    }

}
