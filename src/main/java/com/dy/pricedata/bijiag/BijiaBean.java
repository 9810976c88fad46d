package com.dy.pricedata.bijiag;

import java.util.List;

/**
 * A product search answer: one page of products and the filter options.
 */
public class BijiaBean {
    private List<GoodList> list;
    private Opt opt;

    public List<GoodList> getList() { return list; }
    public Opt getOpt() { return opt; }
}
