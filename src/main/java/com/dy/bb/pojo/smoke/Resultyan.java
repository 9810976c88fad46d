package com.dy.bb.pojo.smoke;

import java.util.List;

/**
 * The result part of a cigarette search answer.
 */
public class Resultyan {
    private List<Productlist> productlist;

    public List<Productlist> getProductlist() { return productlist; }
}
