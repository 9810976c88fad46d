/*
 * Serializable search tab state with a getter and setter per field, so a whole tab can be passed
 * in an Intent and edited in place. The show label is the key BBGsonUtils.sortEngineList ranks
 * tabs by, and any label it does not list sorts last.
 */
package com.dy.pricedata.bijiag;

import java.io.Serializable;

/**
 * A search tab: the shop (tab = site id, show = its label) with the keyword, sort and filters
 * of the search made in it.
 */
public class SiteBean implements Serializable {
    private String tab;
    private String show;
    private String searchContent;
    private String sort;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int sourceType;
    private String category_id;
    private String attrs;
    private String brand_id;

    public String getTab() { return tab; }
    public void setTab(String tab) { this.tab = tab; }
    public String getShow() { return show; }
    public void setShow(String show) { this.show = show; }
    public String getSearchContent() { return searchContent; }
    public void setSearchContent(String searchContent) { this.searchContent = searchContent; }
    public String getSort() { return sort; }
    public void setSort(String sort) { this.sort = sort; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public String getCategory_id() { return category_id; }
    public void setCategory_id(String category_id) { this.category_id = category_id; }
    public String getAttrs() { return attrs; }
    public void setAttrs(String attrs) { this.attrs = attrs; }
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
}
