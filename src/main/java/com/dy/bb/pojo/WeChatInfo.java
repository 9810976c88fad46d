/*
 * Mutable holder of a WeChat or QQ profile, all as strings, including sex, copied field by field
 * through setters.
 */
package com.dy.bb.pojo;

/**
 * Profile of a WeChat (or QQ) user, sent to the backend login.
 */
public class WeChatInfo {
    private String openid;
    private String nickname;
    /**
     * Kept as text, not a number or enum, so any value is accepted.
     */
    private String sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getHeadimgurl() { return headimgurl; }
    public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }
    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }
}
