/*
 * Mutable holder of one Taobao-union product: title, picture, final price, shop, sales volume, ids
 * and several links. Prices and ids are strings, while volume and user_type are ints that read 0
 * when absent.
 */
package com.dy.bb.pojo.select;

/**
 * A Taobao-union product.
 */
public class MapData {
    private String title;
    private String pict_url;
    /**
     * The final price is text and must be parsed before doing arithmetic on it.
     */
    private String zk_final_price;
    private String shop_title;
    private int volume;
    /**
     * item_url has no setter, unlike url and click_url, so it can only come from parsing.
     */
    private String item_url;
    private String item_id;
    private String click_url;
    private String url;
    /**
     * Reads 0 both when absent and when the answer gives 0.
     */
    private int user_type;
    private String kuadian_promotion_info;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPict_url() { return pict_url; }
    public void setPict_url(String pict_url) { this.pict_url = pict_url; }
    public String getZk_final_price() { return zk_final_price; }
    public void setZk_final_price(String zk_final_price) { this.zk_final_price = zk_final_price; }
    public String getShop_title() { return shop_title; }
    public void setShop_title(String shop_title) { this.shop_title = shop_title; }
    public int getVolume() { return volume; }
    public void setVolume(int volume) { this.volume = volume; }
    public String getItem_url() { return item_url; }
    public String getItem_id() { return item_id; }
    public String getClick_url() { return click_url; }
    public void setClick_url(String click_url) { this.click_url = click_url; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getUser_type() { return user_type; }
    public String getKuadian_promotion_info() { return kuadian_promotion_info; }
}
