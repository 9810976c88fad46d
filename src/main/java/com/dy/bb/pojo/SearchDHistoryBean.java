package com.dy.bb.pojo;

import org.litepal.crud.LitePalSupport;

/**
 * A searched word and when it was last searched.
 */
public class SearchDHistoryBean extends LitePalSupport {
    private long id;
    private String name;
    private long timestamp;

    public long getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
