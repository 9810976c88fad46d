package com.dy.pricedata.bijiag;

/**
 * A coupon: its id, the amount off and the minimum spend.
 */
public class TicketList {
    private String aid;
    private String couponAmount;
    private String minLimitPrice;

    public String getAid() { return aid; }
    public String getCouponAmount() { return couponAmount; }
    public String getMinLimitPrice() { return minLimitPrice; }
}
