package com.dy.pricedata.bijiag;

import java.util.List;

/**
 * The coupons found for a product.
 */
public class TicketBean {
    private List<TicketList> list;

    public List<TicketList> getList() { return list; }
}
