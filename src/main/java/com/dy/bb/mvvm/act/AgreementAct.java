/*
 * Shows the user agreement by reusing PrivacyAct's page with its own title and address.
 */
package com.dy.bb.mvvm.act;

import com.dy.bb.utils.BBHostUtils;

/**
 * 用户协议页面
 */
public class AgreementAct extends PrivacyAct {

    @Override
    protected String getPageTitle() {
        return "用户协议";
    }

    @Override
    protected String getPageUrl() {
        return BBHostUtils.url("http://agreement.example:8080/pri_html/agreement.html");
    }
}
