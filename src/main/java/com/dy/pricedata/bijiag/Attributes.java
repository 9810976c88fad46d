package com.dy.pricedata.bijiag;

import java.util.List;

/**
 * An attribute filter (e.g. colour) with its values.
 */
public class Attributes {
    private String name;
    private List<Sub> sub;

    public String getName() { return name; }
    public List<Sub> getSub() { return sub; }
}
