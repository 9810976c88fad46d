/*
 * Looks up authenticity results for a product name by loading a search results page into an X5
 * WebView. When the page finishes, injected script hands its HTML to a JavaScript bridge. parser
 * scrapes each result block with Jsoup into AuthDBean items with a title, image, detail and target
 * URL. The items go through a Handler to the UI, which fills a RecyclerView; tapping an item opens
 * its URL in SeniorWebViewAct.
 */
package com.dy.bb.mvvm.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentResolutionBinding;
import com.dy.bb.mvvm.act.SeniorWebViewAct;
import com.dy.bb.mvvm.adapter.ResolutionAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.pojo.AuthDBean;
import com.dy.bb.pojo.auth.AuthUrlBean;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBWebUtils;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ResolutionFragment extends BaseFragment<FragmentResolutionBinding> {
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    /**
     * The template holds one %s, which initData fills with the auth name through String.format, so
     * the string returned by BBHostUtils.url must still contain that placeholder.
     */
    private final String authUrl = BBHostUtils.url("https://m.baidu.com/s?wd=site:cnxiangyan.com %s 真伪");
    /**
     * This list instance is shared with the adapter; the handler replaces its contents in place,
     * and click positions index into it.
     */
    List<AuthDBean> authDBeanList = new ArrayList<>();
    ResolutionAdapter adapter;

    public static ResolutionFragment getInstance() {
        return new ResolutionFragment();
    }

    @Override
    public void initData() {
        recyclerView = mBinding.recyclerView;
        linearLayout = mBinding.acSearchLoadLin;
        // The name comes from the host's intent; if it is missing, string concatenation and
        // String.format both insert the text "null" into the title and the query.
        String authName = getIntent().getStringExtra("auth_name");
        ((TextView) getRootView().findViewById(R.id.title_name_tv)).setText(authName + "真伪查询");
        getRootView().findViewById(R.id.title_left_iv).setOnClickListener(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ResolutionAdapter(authDBeanList);
        recyclerView.setAdapter(adapter);

        // Records an analytics event, then opens the tapped result's URL with its scraped title as
        // the page title.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BBBaiduUtils.save(getContext(), "smoke_en_id", "点击查真伪item");
            AuthDBean item = authDBeanList.get(position);
            SeniorWebViewAct.loadUrl(getActivity(), item.getUrl(), item.getName(), 0);
        });

        // The bridge and the WebViewClient are installed before the first load, so the first
        // finished page already triggers parsing.
        initWv();

        mBinding.acthWv.loadUrl(String.format(authUrl, authName));

    }

    public void initWv() {
        BBWebUtils.init(mBinding.acthWv, getActivity());
        // The name "java_obj" must match the window.java_obj object that the injected script
        // calls.
        mBinding.acthWv.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        mBinding.acthWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // hand the loaded page's HTML back to the Java side for parsing
                view.loadUrl("javascript:window.java_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });
    }

    /**
     * Called from showSource, which runs on the WebView's JavaScript bridge thread, not the main
     * thread. Views are therefore only touched through the handler. Any exception drops the whole
     * page, which is then reported as empty.
     */
    public void parser(String html) {
        try {
            Document document = Jsoup.parse(html);
            // Each element with class c-result-content is one search result, and each yields at
            // most one AuthDBean.
            Elements results = document.select(".c-result-content");

            List<AuthDBean> authDBeans = new ArrayList<>();
            AuthDBean authDBean;

            for (Element element : results) {
                authDBean = new AuthDBean();

                //标题
                String title = null;
                // Tries c-title-text first and then cos-link; if neither exists, the title stays
                // null and the item is still kept.
                Element first = element.getElementsByClass("c-title-text").first();
                if (ObjectUtils.isNotEmpty(first)) {
                    title = first.text();
                } else {
                    first = element.getElementsByClass("cos-link").first();
                    if (ObjectUtils.isNotEmpty(first)) {
                        title = first.text();
                    }
                }

                //图片
                String img = null;
                // Image lookup falls back in order: src, then data-lazy-src on the same element,
                // then the first img inside sc-image.
                first = element.getElementsByClass("c-img-img").first();

                if (ObjectUtils.isNotEmpty(first)) {
                    img = first.attr("src");
                    if (ObjectUtils.isEmpty(img)) {
                        img = element.getElementsByClass("c-img-img").first().attr("data-lazy-src");
                    }
                }
                if (ObjectUtils.isEmpty(img)) {
                    first = element.getElementsByClass("sc-image").first();
                    if (ObjectUtils.isNotEmpty(first)) {
                        Element image = first.select("img").first();
                        if (ObjectUtils.isNotEmpty(image)) {
                            img = image.attr("src");
                        }
                    }
                }

                String detail = null;

                // The loop does not stop at a match, so the last c-color element whose inner HTML
                // contains "span" supplies the detail. A result with no such element is skipped
                // entirely.
                Elements colors = element.getElementsByClass("c-color");
                if (ObjectUtils.isNotEmpty(colors)) {
                    for (Element next : colors) {
                        String colorHtml = next.html();
                        if (colorHtml.contains("span")) {
                            detail = next.text();
                        }
                    }
                }

                if (ObjectUtils.isEmpty(detail)) {
                    continue;
                }

                //链接
                String linkJson = null;
                // The target URL is read first from the escaped JSON in c-blocka's data-ivk. If
                // that is empty, it comes from c-container's rl-link-data-ivk through
                // BBCommunalUtils.getJsonUrl.
                Element blockLink = element.getElementsByClass("c-blocka").first();
                if (ObjectUtils.isNotEmpty(blockLink)) {
                    linkJson = StringEscapeUtils.unescapeJava(blockLink.attr("data-ivk"));
                }
                if (ObjectUtils.isEmpty(linkJson) && ObjectUtils.isNotEmpty(element.getElementsByClass("c-container").first())) {
                    String jsonUrl = StringEscapeUtils.unescapeJava(element.getElementsByClass("c-container").first().attr("rl-link-data-ivk"));
                    authDBean.setUrl(BBCommunalUtils.getJsonUrl(jsonUrl));
                }
                // This inner try limits a malformed data-ivk JSON to its own result. Its URL stays
                // unset, so the check below skips it and the rest of the page is kept.
                try {
                    if (ObjectUtils.isNotEmpty(linkJson)) {
                        AuthUrlBean authUrlBean = new Gson().fromJson(linkJson, AuthUrlBean.class);
                        authDBean.setUrl(authUrlBean.getControl().getDataUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ObjectUtils.isEmpty(authDBean.getUrl())) {
                    continue;
                }

                authDBean.setImg(img);
                authDBean.setName(title);
                authDBean.setDetail(detail);

                // Catches values the empty check lets through; for example, a URL of " " is not
                // empty but is blank, so it is dropped here.
                if (StringUtils.isNotBlank(authDBean.getUrl())) {
                    authDBeans.add(authDBean);
                }
            }

            Message message = Message.obtain();
            // Message code 40 is the only code the handler acts on; the outer catch also sends 40
            // with an empty list, so a page that fails to parse shows the no-data toast.
            message.what = 40;
            message.obj = authDBeans;
            handler.sendMessage(message);

        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(40, new ArrayList<AuthDBean>()).sendToTarget();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * the view updates below depend on that being the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 40) {
                List<AuthDBean> dataBeans = (List<AuthDBean>) msg.obj;

                // An empty result only shows a toast, leaving the loading view and any earlier
                // list as they were.
                if (ObjectUtils.isEmpty(dataBeans)) {
                    ToastUtils.showShort("暂未获取到数据");
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);
                if (mBinding.acSearchLoadView != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                // Each message holds the whole page, so it replaces what an earlier load showed.
                authDBeanList.clear();
                authDBeanList.addAll(dataBeans);
                // Passes the same list instance back to the adapter after its contents have been
                // replaced.
                adapter.setNewData(authDBeanList);
            }
        }

    };

    @Override
    public int getRootViewId() {
        return R.layout.fragment_resolution;
    }


    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            if (StringUtils.isNotBlank(html)) {
                parser(html);
            }

        }
    }

}
