package com.dy.pricedata.bijiag;

/**
 * A value of an attribute filter.
 */
public class Sub {
    private String name;
    private String aid;

    public String getName() { return name; }
    public String getAid() { return aid; }
}
