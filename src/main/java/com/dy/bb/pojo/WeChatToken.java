/*
 * Read-only token answer. errcode is a primitive, so an answer without it reads 0, and both
 * success and absence look alike.
 */
package com.dy.bb.pojo;

/**
 * WeChat OAuth access-token answer.
 */
public class WeChatToken {
    private int errcode;
    private String errmsg;
    private String access_token;
    private String openid;

    public int getErrcode() { return errcode; }
    public String getErrmsg() { return errmsg; }
    public String getAccess_token() { return access_token; }
    public String getOpenid() { return openid; }
}
