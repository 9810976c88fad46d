package com.dy.bb.pojo;

/**
 * A live-price entry: label, icon resource name and page.
 */
public class RealDTime {
    private String name;
    private String imgName;
    private String url;

    public void setName(String name) { this.name = name; }
    public void setImgName(String imgName) { this.imgName = imgName; }
    public void setUrl(String url) { this.url = url; }
}
