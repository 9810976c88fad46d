/*
 * Category entry of a search's filter options, holding its name and id.
 */
package com.dy.pricedata.bijiag;

/**
 * A category filter.
 */
public class Category {
    private String name;
    private String category_id;

    public String getName() { return name; }
    public String getCategory_id() { return category_id; }
}
