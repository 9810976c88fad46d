/*
 * Brand entry of a search's filter options, holding its display name and id.
 */
package com.dy.pricedata.bijiag;

/**
 * A brand filter.
 */
public class Brand {
    private String brand_name;
    private String brand_id;

    public String getBrand_name() { return brand_name; }
    public String getBrand_id() { return brand_id; }
}
