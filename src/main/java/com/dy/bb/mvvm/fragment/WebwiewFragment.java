/*
 * Shows a web page under a fixed title. The back icon calls finish. The WebView runs with
 * JavaScript and DOM storage on, and loads the address that BBHostUtils.url builds from the host
 * intent's KEY_LINK extra.
 */
package com.dy.bb.mvvm.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dy.bb.R;
import com.dy.bb.databinding.FragmentWebwiewBinding;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.utils.BBHostUtils;

/**
 * 网页页面：加载宿主 Intent 里的 KEY_LINK（如每日领券的链接）
 */
public class WebwiewFragment extends BaseFragment<FragmentWebwiewBinding> {

    @Override
    public int getRootViewId() {
        return R.layout.fragment_webwiew;
    }

    @Override
    public void initData() {
        mBinding.titleNameTv.setText("领券");
        mBinding.titleLeftIv.setOnClickListener(v -> finish());
        WebView webView = mBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, tapped links open inside this WebView and are not passed to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BBHostUtils.url(getIntent().getStringExtra("KEY_LINK")));
    }
}
