package com.dy.bb.pojo;

/**
 * A price observation passed through a Handler: price text, time, product title and link.
 */
public class HandlerDArg {
    private String money;
    private long time;
    private String title;
    private String url;

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
