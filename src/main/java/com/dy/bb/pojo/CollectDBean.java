package com.dy.bb.pojo;

import org.litepal.crud.LitePalSupport;

/**
 * A favourite: the product (GoodList JSON), when it was saved or last updated, and its link.
 */
public class CollectDBean extends LitePalSupport {
    private long id;
    private String infoJson;
    private long timestamp;
    private String url;

    public long getId() { return id; }
    public String getInfoJson() { return infoJson; }
    public void setInfoJson(String infoJson) { this.infoJson = infoJson; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setUrl(String url) { this.url = url; }
}
