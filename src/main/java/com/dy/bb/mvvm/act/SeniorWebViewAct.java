/*
 * Opens PrivacyAct's web page with a title and address passed as intent extras.
 */
package com.dy.bb.mvvm.act;

import android.app.Activity;
import android.content.Intent;

/**
 * 带标题的网页页面，如香烟真伪查询结果
 */
public class SeniorWebViewAct extends PrivacyAct {

    /**
     * Puts url, title and type as extras; getPageTitle and getPageUrl read the first two back in
     * onCreate.
     */
    public static void loadUrl(Activity activity, String url, String title, int type) {
        Intent intent = new Intent(activity, SeniorWebViewAct.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        // Null when the extra is absent.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }
}
