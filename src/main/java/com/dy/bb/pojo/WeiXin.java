package com.dy.bb.pojo;

/**
 * WeChat sign-in answer handed from the WeChat callback activity to the login screen; the
 * login screen needs only the authorisation code.
 */
public class WeiXin {
    private final String code;

    public WeiXin(int errCode, String code, String state) {
        this.code = code;
    }

    public String getCode() { return code; }
}
