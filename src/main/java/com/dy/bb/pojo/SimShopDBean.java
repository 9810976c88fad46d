/*
 * Mutable holder for another shop's offer: product picture and link, shop name, title and link, a
 * comment, and a price. Every field is a String, so nothing is parsed or checked on the way in.
 */
package com.dy.bb.pojo;

/**
 * A similar product offered by another shop.
 */
public class SimShopDBean {
    private String comment;
    private String imgurl;
    private String itemUrl;
    /**
     * The price is kept as text, so callers must parse it before comparing or sorting.
     */
    private String money;
    private String shopName;
    private String shopTitle;
    private String shopUrl;

    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getImgurl() { return imgurl; }
    public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    public String getItemUrl() { return itemUrl; }
    public void setItemUrl(String itemUrl) { this.itemUrl = itemUrl; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getShopName() { return shopName; }
    public void setShopName(String shopName) { this.shopName = shopName; }
    public String getShopTitle() { return shopTitle; }
    public void setShopTitle(String shopTitle) { this.shopTitle = shopTitle; }
    public String getShopUrl() { return shopUrl; }
    public void setShopUrl(String shopUrl) { this.shopUrl = shopUrl; }
}
