/*
 * Shows a WebView that looks up the given content on a history-price page, with a cancel button
 * and a confirm button. initView binds the views and clicks, then initWebView configures the
 * WebView and calls startSearch, which loads the page only for non-blank content. Confirm passes
 * the constructor's content, not any later startSearch argument, to the listener. While the page
 * loads, HistoryPageClient watches each request and, for one matching a fixed path fragment, sends
 * its own request through BBNetWorkHelper and stores the extracted text in goodsName.
 */
package com.dy.bb.mvvm.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.blankj.utilcode.util.LogUtils;
import com.dy.bb.R;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBNetWorkHelper;

import org.apache.commons.lang3.StringUtils;
import org.xutils.http.RequestParams;

/**
 * 复制历史网址
 */

public class CopyUrlDialog extends BaseDialog {
    private Context mContext;
    private OnDialogCopyClickListener mListener;
    Button btnthan;
    Button btnhist;//确定复制网址到浏览器
    WebView webView;
    /**
     * Set once in the constructor; it is both the search term and the value handed to Confirm.
     */
    String content;//模糊查询值

    private String goodsName;

    public CopyUrlDialog(Context context, OnDialogCopyClickListener listener, String content) {
        super(context, R.style.QMUI_Dialog_EditContent);
        this.mContext = context;
        this.mListener = listener;
        this.content = content;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_copy_url;
    }

    @Override
    protected void initView() {
        btnthan = findViewById(R.id.btnThan);
        btnhist = findViewById(R.id.btnHist);
        webView = findViewById(R.id.webView);

        btnthan.setOnClickListener(view -> dismiss());

        btnhist.setOnClickListener(view -> {
            // With a null listener the confirm click does nothing, not even dismiss; otherwise the
            // dialog closes before Confirm runs.
            if (mListener != null) {
                dismiss();
                mListener.Confirm(content);
            }
        });

        initWebView();
    }

    @Override
    protected void initEvent() {

    }


    private void initWebView() {
        webView.getSettings().setAppCacheEnabled(true);
        WebSettings webSet = webView.getSettings();

        webSet.setAllowFileAccessFromFileURLs(false);
        webSet.setAllowUniversalAccessFromFileURLs(false);
        //userAgent是手机的浏览器标识
        String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";

        webSet.setUserAgentString(userAgent);
        //允许js自动打开窗口
        webSet.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocus();
        CookieManager.getInstance().setAcceptCookie(true);
        webSet.setAllowFileAccess(false);
        webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放
        webSet.setSupportZoom(true);
        //设置出现缩放工具
        webSet.setBuiltInZoomControls(true);

        webSet.setUseWideViewPort(true);

        //不支持多窗口
        webSet.setSupportMultipleWindows(false);
        webSet.setAppCacheEnabled(true);
        //开启DOM storage API功能
        webSet.setDomStorageEnabled(true);
        //开启javascript
        webSet.setJavaScriptEnabled(true);
        //开启地理定位
        webSet.setGeolocationEnabled(true);
        //设置缓存大小上限
        webSet.setAppCacheMaxSize(Long.MAX_VALUE);

        //设置缓存、数据库和定位数据库路径
        webSet.setAppCachePath(mContext.getDir("appcache", 0).getPath());
        // getDir creates each named private directory when it is missing, so these paths exist
        // before the WebView uses them.
        webSet.setDatabasePath(mContext.getDir("databases", 0).getPath());
        webSet.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
        //插件按需加载
        webSet.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSet.setBlockNetworkImage(false);//把图片设置为网络加载
        // setMixedContentMode only exists from API 21, which this version check guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //5.0才开始出现混合型，一个页面出现既有http又有https我的理解
            //所以为了让浏览器流畅，我们需要设置允许加载混合型内容
        }
        //下面2行是隐藏缩放按钮
        webSet.setBuiltInZoomControls(false);
        // Together with the line above, this overrides the zoom settings turned on earlier, so
        // zoom ends up disabled.
        webSet.setSupportZoom(false);

        // The client's constructor ignores the view it is given.
        webView.setWebViewClient(new HistoryPageClient(webView));


        startSearch(content);
    }

    public void startSearch(String content) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        // The content is URI-encoded into the hisurl query parameter and the whole address goes
        // through BBHostUtils.url before loading.
        webView.loadUrl(BBHostUtils.url("http://www.hisprice.cn/his.php?hisurl=" + Uri.encode(content)));
    }


    class HistoryPageClient extends WebViewClient {

        public HistoryPageClient(WebView view) {
            super();

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // shouldInterceptRequest runs off the main thread for each resource the page requests;
            // returning the superclass result lets the WebView still load every request itself.
            if (url.contains("vv/dm/historynew.php?code")) {
                RequestParams requestParams = new RequestParams(url);
                BBNetWorkHelper.getInstance().requestByXString(requestParams, new BBNetWorkHelper.ICallBackString() {
                    @Override
                    public void onResponse(String result) throws Exception {
                        // Takes the text between the first ">" and the first "</span>": for "<span
                        // class=x>Name</span>", ">" is at 13 and "</span>" at 18, giving
                        // substring(14, 18) = "Name"; a result without "</span>" makes substring
                        // throw.
                        String newResult = result.substring(result.indexOf(">") + 1, result.indexOf("</span>"));
                        LogUtils.d("获取商品名->" + newResult);
                        goodsName = newResult;

                    }

                    @Override
                    public void onError() {

                    }
                });
            }


            return super.shouldInterceptRequest(view, request);

        }

    }

}
