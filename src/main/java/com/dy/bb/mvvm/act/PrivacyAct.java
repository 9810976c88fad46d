/*
 * Loads a page into a WebView under a title bar. The title and address come from getPageTitle and
 * getPageUrl, so AgreementAct and SeniorWebViewAct only override those two.
 */
package com.dy.bb.mvvm.act;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dy.bb.R;
import com.dy.bb.utils.BBHostUtils;

/**
 * 隐私政策页面；用户协议与网页详情页沿用同一布局，只换标题和地址
 */
public class PrivacyAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_d_privacy);
        TextView nameTv = findViewById(R.id.title_name_tv);
        // The overrides run during onCreate, so they may read the intent but not state that is set
        // later.
        nameTv.setText(getPageTitle());
        findViewById(R.id.title_left_iv).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPageUrl());
    }

    protected String getPageTitle() {
        return "隐私政策";
    }

    protected String getPageUrl() {
        return BBHostUtils.url("http://agreement.example:8080/pri_html/privacy.html");
    }
}
