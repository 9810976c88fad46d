/*
 * Read-only holder with no setters or constructor, so its values can only arrive through
 * reflection-based parsing.
 */
package com.dy.bb.pojo;

/**
 * A daily coupon entry.
 */
public class LedDCoupon {
    private String itemurl;
    private String imageurl;
    private String name;

    public String getItemurl() { return itemurl; }
    public String getImageurl() { return imageurl; }
    public String getName() { return name; }
}
