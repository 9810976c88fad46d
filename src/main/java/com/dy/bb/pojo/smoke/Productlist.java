/*
 * Mutable holder of one cigarette row in search results. Prices are mixed: pack and bar prices are
 * strings, while the box price and the score are boxed Doubles that may be null. typemark is an
 * int that reads 0 when absent.
 */
package com.dy.bb.pojo.smoke;

/**
 * A cigarette in a search result list.
 */
public class Productlist {
    private String productid;
    private String productname;
    /**
     * A primitive, so it reads 0 when unset.
     */
    private int typemark;
    private String tar;
    private String packprice;
    /**
     * Boxed, so null when absent, and unboxing it would then throw.
     */
    private Double comscore;
    private String coverpic_thumb400x300;
    /**
     * A number here, while packprice and barprice are text, so compare them only after converting.
     */
    private Double boxprice;
    /**
     * Has no setter, so it is only filled by parsing.
     */
    private String barprice;

    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getProductname() { return productname; }
    public void setProductname(String productname) { this.productname = productname; }
    public int getTypemark() { return typemark; }
    public void setTypemark(int typemark) { this.typemark = typemark; }
    public String getTar() { return tar; }
    public void setTar(String tar) { this.tar = tar; }
    public String getPackprice() { return packprice; }
    public void setPackprice(String packprice) { this.packprice = packprice; }
    public Double getComscore() { return comscore; }
    public void setComscore(Double comscore) { this.comscore = comscore; }
    public String getCoverpic_thumb400x300() { return coverpic_thumb400x300; }
    public void setCoverpic_thumb400x300(String coverpic_thumb400x300) { this.coverpic_thumb400x300 = coverpic_thumb400x300; }
    public Double getBoxprice() { return boxprice; }
    public void setBoxprice(Double boxprice) { this.boxprice = boxprice; }
    public String getBarprice() { return barprice; }
}
