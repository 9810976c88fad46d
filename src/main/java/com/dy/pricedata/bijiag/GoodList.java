/*
 * Product record that Gson fills from search answers, with setters so items can also be built or
 * edited in code. Promotion, coupon, site icon, shop name and price tag have getters only, so they
 * come only from parsed data. The class and its nested Promo and Coupon are Serializable, so a
 * whole item can travel in an Intent or Bundle.
 */
package com.dy.pricedata.bijiag;

import java.io.Serializable;

/**
 * A product in a result list (search, Taobao-union, own backend) or a saved favourite.
 * type_: 1 = own detail or favourite, 101 = Taobao-union item, anything else = search result.
 */
public class GoodList implements Serializable {
    private int type_;
    private String img;
    private String title;
    private float price;
    /**
     * Boxed, so null can mean that no drop price is known, while the primitive price defaults to
     * 0.
     */
    private Float dropPrice;
    private String site_icon;
    private String e_site_name;
    private int ptype;
    private Promo promo;
    private Coupon coupon;
    private String price_tag_str;
    private String site_name;
    private long sale_cnt;
    private String url;
    private String url_crc;
    private long timestamp;
    private long link_id;

    public int getType_() { return type_; }
    public void setType_(int type_) { this.type_ = type_; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public float getPrice() { return price; }
    public void setPrice(float price) { this.price = price; }
    public Float getDropPrice() { return dropPrice; }
    public void setDropPrice(Float dropPrice) { this.dropPrice = dropPrice; }
    public String getSite_icon() { return site_icon; }
    public String getE_site_name() { return e_site_name; }
    public int getPtype() { return ptype; }
    public void setPtype(int ptype) { this.ptype = ptype; }
    public Promo getPromo() { return promo; }
    public Coupon getCoupon() { return coupon; }
    public String getPrice_tag_str() { return price_tag_str; }
    public String getSite_name() { return site_name; }
    public void setSite_name(String site_name) { this.site_name = site_name; }
    public long getSale_cnt() { return sale_cnt; }
    public void setSale_cnt(long sale_cnt) { this.sale_cnt = sale_cnt; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getUrl_crc() { return url_crc; }
    public void setUrl_crc(String url_crc) { this.url_crc = url_crc; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getLink_id() { return link_id; }
    public void setLink_id(long link_id) { this.link_id = link_id; }

    /** Promotion price of a search result. */
    public static class Promo implements Serializable {
        /**
         * Kept as text, exactly as the answer gives it, rather than as a number.
         */
        private String current_price;

        public String getCurrent_price() { return current_price; }
    }

    /** Price after coupon of a search result. */
    public static class Coupon implements Serializable {
        /**
         * Text like the promotion price, so a caller must parse it before any arithmetic.
         */
        private String price;

        public String getPrice() { return price; }
    }
}
