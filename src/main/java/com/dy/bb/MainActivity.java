/*
 * Hosts the two bottom tabs (home and "mine") as fragments that are shown or hidden inside one
 * container, and runs a background price check on saved items. When the "IS_MAN_MAN_ONE"
 * preference is set, a Timer thread reads every saved CollectDBean newest first and posts each one
 * to mHandler as LOAD_URL, 5 seconds apart. The handler loads that item's price page into the
 * nearly transparent webViewGo. HistoryPageClient then injects script that hands the page HTML to
 * InJavaScriptLocalObjHist.showSource, which extracts the chart's times and prices and posts the
 * latest pair back as PASS_DATA. PASS_DATA rewrites the stored item when the page's latest price
 * is newer and lower.
 */
package com.dy.bb;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.databinding.ActDMainBindingImpl;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.mvvm.fragment.HomePageFragment;
import com.dy.bb.mvvm.fragment.MineFragment;
import com.dy.bb.mvvm.fragment.PopularFragment;
import com.dy.bb.pojo.CollectDBean;
import com.dy.bb.pojo.HandlerDArg;
import com.dy.bb.pojo.Result;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPayHelper;
import com.dy.bb.utils.BBSPXmlUtils;
import com.dy.bb.utils.BBStatusBarUtil;
import com.dy.pricedata.bijiag.GoodList;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.QbSdk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;
import org.xutils.http.RequestParams;

/**
 * 程序宿主Activity
 */
public class MainActivity extends BaseActivity<ActDMainBindingImpl> implements BottomNavigationBar.OnTabSelectedListener {


    /**
     * Set by the first back press and cleared 2000 ms later by a delayed post; a second press
     * while it is true exits.
     */
    private boolean mIsExit;
    private BottomNavigationBar mBottomNavigationView;
    /**
     * Message codes for mHandler: the Timer thread posts LOAD_URL, and showSource posts PASS_DATA
     * or GONE_WEBVIEW from the JavaScript bridge thread.
     */
    public static final int GONE_WEBVIEW = 265;
    public static final int LOAD_URL = 264;
    public static final int PASS_DATA = 272;

    @Override
    public int getRootViewId() {
        return R.layout.act_d_main;
    }

    HomePageFragment mHomePageFragment;

    PopularFragment mPopularFragment;

    MineFragment mMineFragment;

    private NotificationManager manager;

    /**
     * Page loader for the price check; it is configured only when the timer is started, in initWv.
     */
    WebView webViewGo;

    /**
     * Item whose price page was loaded last, replaced on each LOAD_URL; PASS_DATA compares and
     * updates this object and its database row through getLink_id().
     */
    GoodList goodList;

    /** The price check's timer, cancelled when this screen is destroyed. */
    private Timer timer;

    /** The price page loaded for goodList, and the page whose loading last finished. */
    private String mLoadUrl;
    private volatile String mPageUrl;

    @Override
    public void initEvent() {
        // Caches the VIP data under "VIP_INFO", or an empty string when the user is not VIP, so
        // readers of that key always find a string after the check returns.
        BBPayHelper.getInstance().isVIP(this, (isVip, result) -> {
            if (isVip) {
                SPUtils.getInstance().put("VIP_INFO", result.getData());
            } else {
                SPUtils.getInstance().put("VIP_INFO", "");
            }
        });
        // Fragments restored from saved state are picked up by the same keys that
        // onSaveInstanceState writes, so the show methods below reuse them instead of adding
        // duplicates to the container.
        try {
            if (savedInstanceState != null) {
                mHomePageFragment = (HomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mHomeFragment");
                mPopularFragment = (PopularFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mHotFragment");
                mMineFragment = (MineFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mMineFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBottomNavigationView = mBinding.mBottomNavigationView;
        webViewGo = mBinding.webViewGo;
        initBottomNavigation();
        showHomeFragment();
        BBCommunalUtils.requestConfig();
        // The price check runs only when this preference is true; otherwise timer stays null and
        // onDestroy has nothing to cancel.
        if (SPUtils.getInstance().getBoolean("IS_MAN_MAN_ONE", false)) {
            initWv(webViewGo);
            timer = new Timer();
            // First pass after 1 second, then every 90 seconds; Timer runs passes on its single
            // thread, so a long pass delays the next one rather than overlapping it.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Newest saved items are checked first; an empty table makes the pass do
                    // nothing.
                    List<CollectDBean> collectDBeans = LitePal.order("timestamp desc").find(CollectDBean.class);
                    if (ObjectUtils.isNotEmpty(collectDBeans)) {
                        Gson gson = new Gson();
                        for (CollectDBean item : collectDBeans) {
                            // A pass under way stops once the screen is destroyed.
                            if (isDestroyed()) {
                                break;
                            }
                            try {
                                // An item whose JSON fails to parse throws here; the catch logs it
                                // and the loop moves on to the next row.
                                GoodList goodListItem = gson.fromJson(item.getInfoJson(), GoodList.class);
                                if (ObjectUtils.isNotEmpty(goodListItem)) {
                                    goodListItem.setTimestamp(item.getTimestamp());
                                    // The row id and stored timestamp travel with the item so
                                    // PASS_DATA can compare against that timestamp and update the
                                    // same row.
                                    goodListItem.setLink_id(item.getId());
                                    Message message = Message.obtain();
                                    message.what = LOAD_URL;
                                    message.obj = goodListItem;
                                    // Loading must happen on the main thread, so the item is
                                    // handed to mHandler rather than loaded here.
                                    mHandler.sendMessage(message);
                                }
                                // Gives each page 5 seconds to load and report before the next
                                // LOAD_URL replaces goodList and mLoadUrl; with 20 items a pass
                                // takes about 100 seconds.
                                Thread.sleep(5000L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, 1000, 90000);

        }
    }

    /**
     * Stores the server's keyword data under "SMOKE_KEYWORD_DATA", or an empty string when the
     * result has no data.
     */
    private void requestSmoke() {
        RequestParams requestParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/smoke/smokeKeyword");
        BBNetWorkHelper.getInstance().requestByXutils(requestParams, (Result result) -> {
            if (ObjectUtils.isNotEmpty(result.getData())) {
                BBSPXmlUtils.putData("SMOKE_KEYWORD_DATA", result.getData());
            } else {
                BBSPXmlUtils.putData("SMOKE_KEYWORD_DATA", "");
            }
        });
    }

    private static final String IPHONE_UA = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";

    /**
     * Configures the WebView for script-driven pages: JavaScript and DOM storage on, mixed content
     * allowed from Lollipop up, and cookies accepted.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void initWv(WebView mWebView) {


        //清除网页访问留下的缓存
        //由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        mWebView.clearCache(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccessFromFileURLs(false);
        settings
                .setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.requestFocus();

        CookieManager.getInstance().setAcceptCookie(true);

        //参数的含义:是否允许WebView使用File协议，默认设置是true。
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放
        settings.setBuiltInZoomControls(true);
        //调整到适合webview大小
        settings.setUseWideViewPort(true);
        //不支持多窗口
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        //是否使用localStorage
        settings.setDomStorageEnabled(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        //定位
        settings.setGeolocationEnabled(true);
        //应用缓存容量
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //启用/禁用插件的支持
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        //5.0以上默认不支持 http 与  https 混合加载，此处允许图片等被动内容混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // The client reads the page after it finishes loading; the bridge name "java_obj" must
        // match the window.java_obj calls injected in onPageFinished.
        mWebView.setWebViewClient(new HistoryPageClient(mWebView));
        mWebView.addJavascriptInterface(new InJavaScriptLocalObjHist(), "java_obj");
    }


    /**
     * 保存Fragment
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragments already added are saved, since putFragment needs a fragment that the
        // manager holds; the keys match those read back in initEvent.
        if (mHomePageFragment != null && mHomePageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mHomeFragment", mHomePageFragment);
        }
        if (mPopularFragment != null && mPopularFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mHotFragment", mPopularFragment);
        }
        if (mMineFragment != null && mMineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mMineFragment", mMineFragment);
        }
    }

    private void initBottomNavigation() {
        mBottomNavigationView.setTabSelectedListener(this);
        mBottomNavigationView.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationView.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        addItem();
    }

    /**
     * clearAll first so a repeated call does not stack duplicate items; tab index 0 is home and 1
     * is "mine", matching onTabSelected.
     */
    private void addItem() {
        mBottomNavigationView.clearAll();
        mBottomNavigationView.addItem(new BottomNavigationItem(R.drawable.m_home, "首页").setActiveColor(R.color.app_def).setInactiveIconResource(R.drawable.m_home_normal))
                .addItem(new BottomNavigationItem(R.drawable.t_my, "我的").setActiveColor(R.color.app_def).setInactiveIconResource(R.drawable.t_my_normal));
        mBottomNavigationView.setFirstSelectedPosition(0);
        mBottomNavigationView.initialise();
    }

    public void showHomeFragment() {
        BBStatusBarUtil.setTranslucentStatus(this);
        BBStatusBarUtil.setStatusBarDarkTheme(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.searchBg));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden in the same transaction before the target is shown, so
        // only one is visible in the container at a time.
        hideAllFragment(ft);
        // Created and added once, tagged with the key used for saved state; later calls only show
        // it again.
        if (mHomePageFragment == null) {
            mHomePageFragment = HomePageFragment.getInstance();
            ft.add(R.id.fragmentContent, mHomePageFragment, "mHomeFragment");
        }
        commitShowFragment(ft, mHomePageFragment);
    }


    public void showMyFragment() {
        BBStatusBarUtil.setTranslucentStatus(this);
        BBStatusBarUtil.setStatusBarDarkTheme(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.searchBg));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (mMineFragment == null) {
            mMineFragment = MineFragment.newInstance();
            ft.add(R.id.fragmentContent, mMineFragment, "mMineFragment");
        }
        commitShowFragment(ft, mMineFragment);
    }

    public void hideAllFragment(FragmentTransaction ft) {
        hideFragment(ft, mHomePageFragment);
        hideFragment(ft, mPopularFragment);
        hideFragment(ft, mMineFragment);
    }

    /**
     * Null is skipped because a tab's fragment exists only after its first show; mPopularFragment
     * is only set when restored from saved state.
     */
    private void hideFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }

    /**
     * Expects the fragment to be already added or added in this transaction; show on an unknown
     * fragment has nothing to display.
     */
    public void commitShowFragment(FragmentTransaction ft, Fragment fragment) {
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onTabSelected(int position) {
        // Positions 2 and up have no tab in addItem and fall through with no action.
        switch (position) {
            case 0:
                showHomeFragment();
                break;
            case 1:
                showMyFragment();
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * When set, it takes over the back key entirely and the double-press exit is skipped.
     */
    private OnBackPressListener mOnBackPressListener;

    public static interface OnBackPressListener {
        public void onBackPress();
    }

    public void setmOnBackPressListener(OnBackPressListener mOnBackPressListener) {
        this.mOnBackPressListener = mOnBackPressListener;
    }

    /**
     * Created on the main thread as an Activity field, so every case below runs on the UI thread
     * whatever thread sent the message; any exception is logged and the message is dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case PASS_DATA:
                        HandlerDArg handlerDArg = (HandlerDArg) msg.obj;
                        // goodList is whichever item LOAD_URL set last; a result applies to it only
                        // when it comes from that item's price page.
                        if (ObjectUtils.isNotEmpty(goodList) && ObjectUtils.equals(mLoadUrl, handlerDArg.getUrl())) {
                            // Only chart points newer than the stored timestamp count; since the
                            // update below stamps the row with the current time, a later pass
                            // needs a newer point again.
                            if (goodList.getTimestamp() < handlerDArg.getTime()) {
                                float price = Float.parseFloat(handlerDArg.getMoney());
                                // Only a drop is recorded: for a stored 99.0 and a page price
                                // 89.5, the drop becomes 9.5, the price becomes 89.5 and the row
                                // is rewritten; an equal or higher price leaves it untouched.
                                if (goodList.getPrice() > price) {
                                    String title = goodList.getTitle();
                                    DecimalFormat df = new DecimalFormat("0.00");  //设置保留位数
                                    String moneyStr = df.format(goodList.getPrice() - price);
                                    // 先记录降价幅度，再更新为新价格
                                    goodList.setDropPrice(goodList.getPrice() - price);
                                    goodList.setPrice(price);
                                    // The row is looked up by the id copied from CollectDBean in
                                    // the timer loop.
                                    CollectDBean collectDBean = LitePal.find(CollectDBean.class, goodList.getLink_id());
                                    collectDBean.setTimestamp(System.currentTimeMillis());
                                    collectDBean.setInfoJson(new Gson().toJson(goodList));
                                    collectDBean.update(goodList.getLink_id());
                                }
                            }
                        }
                        break;

                    case LOAD_URL:
                        // Replaces the current item; a PASS_DATA from the previous page arriving
                        // later fails the URL match above.
                        goodList = (GoodList) msg.obj;
                        String url = goodList.getUrl();
                        // Nearly transparent rather than hidden, so the page still loads and lays
                        // out while it shows almost nothing.
                        webViewGo.setAlpha(0.01f);
                        String targetUrl = BBHostUtils.url("https://tool.manmanbuy.com/m/disSitePro.aspx?c_from=m&url=" + Uri.encode(url));
                        // Recorded before loading so the URL that onPageFinished reports for this
                        // page can be matched in PASS_DATA.
                        mLoadUrl = targetUrl;
                        webViewGo.loadUrl(targetUrl);
                        break;
                    case GONE_WEBVIEW:
                        // Posted when a page yields no times or prices; nothing here makes the
                        // view visible again.
                        webViewGo.setVisibility(View.GONE);

                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    @Override
    public void onBackPressed() {
        // A registered listener wins; otherwise the first press shows a toast and a second press
        // within 2 seconds finishes the screen and ends the process.
        if (mOnBackPressListener != null) {
            mOnBackPressListener.onBackPress();
        } else {
            try {

                if (mIsExit) { // 如果弹出“再按一次退出程序”的提示的这段时间，用户再次按一次返回键，则退出程序；
                    try {
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 弹出“再按一次退出程序”的提示
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    mIsExit = true;
                    // Clears the flag after 2000 ms, so the exit window is two seconds from the
                    // first press.
                    new Handler().postDelayed(() -> mIsExit = false, 2000);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Last text handed to showSource, kept on the Activity.
     */
    String mCurrentHtmlData;

    class HistoryPageClient extends WebViewClient {

        public HistoryPageClient(WebView mWebView) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null != url) {
                Log.e("open_url_1", url);
                // Any URL not starting with "http" (this also covers https) is reported as
                // handled, so the WebView does not try to open other schemes.
                if (!url.startsWith("http")) {
                    return true;
                }
            }


            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //安卓5.0之后的跳转; 版本不同会走的方法不同 , 需要都重写;
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载结束后取出网页源码，并移除页面上的部分元素
            super.onPageFinished(view, url);
            // Written on the UI thread and read in showSource on the JavaScript bridge thread,
            // hence volatile; it tags the reported price with the page it came from.
            mPageUrl = url;

            // Sends the whole html element's markup to showSource; the following calls remove page
            // elements by class or tag.
            view.loadUrl("javascript:window.java_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            view.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('logo')[0].remove());");
            view.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('p')[0].remove());");
            view.loadUrl("javascript:window.java_obj.showSource(document.getElementsByClassName('arrow')[0].remove());");

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            Log.d("video_start_check", "check taskUrl=" + url);
            return super.shouldInterceptRequest(webView, url);
        }


    }

    /**
     * js2java 的桥梁
     */
    public final class InJavaScriptLocalObjHist {

        @JavascriptInterface
        public void showSource(String mCurrentHtmlData) {
            MainActivity.this.mCurrentHtmlData = mCurrentHtmlData;

            // A page asking for human verification holds no chart, so it is skipped and no message
            // is sent.
            if (mCurrentHtmlData.contains("请进行如下人机验证")) {
                return;
            }
            try {
                if (ObjectUtils.isNotEmpty(mCurrentHtmlData)) {

                    // Keeps the text after the first "chart('" marker; a page without it throws
                    // here and the empty catch drops the page silently.
                    String afterChart = mCurrentHtmlData.split("chart\\('")[1];

                    // Cuts the chart argument at the first "')" after the marker.
                    String chartData = afterChart.split("'\\)")[0];


                    // Each time is a 13-digit number directly after "["; the bracket is stripped
                    // before parsing, so "[1234567890123" gives 1234567890123.
                    Matcher matcher = Pattern.compile("(\\[)\\d{13}").matcher(chartData);
                    List<Long> times = new ArrayList<>();
                    while (matcher.find()) {
                        times.add(Long.parseLong(matcher.group(0).replace("[", "")));
                    }

                    // Prices are matched in afterChart (everything after the marker), not in the
                    // cut-down chartData, so numbers after the closing "')" are matched too. For
                    // example ",199.5," gives 199.5 once the commas are stripped.
                    Matcher matcherMoney = Pattern.compile("(\\,)\\d+.?\\d+(,)?").matcher(afterChart);
                    List<Float> moneys = new ArrayList<>();
                    while (matcherMoney.find()) {
                        moneys.add(Float.parseFloat(matcherMoney.group(0).replace(",", "")));
                    }
                    // A page with no prices or no times hides the WebView instead of reporting
                    // anything.
                    if (ObjectUtils.isEmpty(moneys) || ObjectUtils.isEmpty(times)) {
                        Message message = Message.obtain();
                        message.what = GONE_WEBVIEW;
                        mHandler.sendMessage(message);
                        return;
                    }

                    // The full lists are also cached as JSON under "mListTime" and "mListMoney",
                    // in page order, before reversing.
                    SPUtils.getInstance().put("mListTime", new Gson().toJson(times));
                    SPUtils.getInstance().put("mListMoney", new Gson().toJson(moneys));

                    // Reversing puts the last matched entry first: times [t1, t2, t3] become [t3,
                    // t2, t1], so get(0) below takes the page's last time and, likewise, its last
                    // price.
                    Collections.reverse(moneys); // 价格数组反转
                    Collections.reverse(times); // 时间数组反转


                    HandlerDArg handlerDArg = new HandlerDArg();
                    handlerDArg.setMoney(moneys.get(0) + "");

                    handlerDArg.setTime(times.get(0));
                    // The URL of the page that finished loading; PASS_DATA ignores the result
                    // unless it equals mLoadUrl.
                    handlerDArg.setUrl(mPageUrl);
                    Message message = Message.obtain();
                    message.what = PASS_DATA;
                    message.obj = handlerDArg;
                    mHandler.sendMessage(message);
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Sets X5 loader options, allows core downloads over mobile data and starts the X5 environment
     * with callbacks that do nothing.
     */
    public void initTbs() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {


            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
            }


            @Override
            public void onCoreInitFinished() {
            }
        };


        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        /**
         * 设置允许移动网络下进行内核下载
         */
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.initX5Environment(this, cb);
    }

    @Override
    protected void onDestroy() {
        // Stops future passes; a pass already running ends at its next isDestroyed check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent carrying "collectFragment" equal to "2" switches the bar to tab index 1; any
        // other value leaves the current tab.
        String collectFragment = intent.getStringExtra("collectFragment");
        if (ObjectUtils.equals(collectFragment, "2")) {
            mBottomNavigationView.selectTab(1);
        }
        super.onNewIntent(intent);
    }

}
