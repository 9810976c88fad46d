package com.dy.pricedata.bijiag;

import java.util.List;

/**
 * Filter options of a search answer: categories, brands and attributes.
 */
public class Opt {
    private List<Category> category;
    private List<Brand> brand;
    private List<Attributes> attributes;

    public List<Category> getCategory() { return category; }
    public List<Brand> getBrand() { return brand; }
    public List<Attributes> getAttributes() { return attributes; }
}
