/*
 * Shows the membership agreement page in a WebView under a title bar whose left icon closes the
 * screen. onCreate sets the title, turns on JavaScript and geolocation, and loads the page address
 * after passing it through BBHostUtils.url.
 */
package com.dy.bb.mvvm.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dy.bb.R;
import com.dy.bb.utils.BBHostUtils;

public class HintWebAct extends AppCompatActivity {

    WebView statementWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_d_privacy);
        TextView nametv=findViewById(R.id.title_name_tv);
        nametv.setText("会员协议");
        findViewById(R.id.title_left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintWebAct.this.finish();
            }
        });

        statementWv = findViewById(R.id.webView);
        WebSettings webSettings = statementWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // The page starts loading before the client below is attached. That client's
        // onPageFinished only defers to the default, so page handling stays WebView's own.
        statementWv.loadUrl(BBHostUtils.url("http://agreement.example:8080/pri_html/bbjg.html"));
        // 设置WebView的客户端
        statementWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
}
