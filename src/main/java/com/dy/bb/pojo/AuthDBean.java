/*
 * Plain mutable holder of four strings, set through setters and read back unchanged. Nothing is
 * checked, so any field stays null until it is set.
 */
package com.dy.bb.pojo;

/**
 * A cigarette authenticity search result (page link, picture, title, summary).
 */
public class AuthDBean {
    private String url;
    private String img;
    private String name;
    private String detail;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
}
