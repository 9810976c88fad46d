/*
 * Read-only cigarette record with no setters, filled by parsing and passed around through Java
 * serialization. SmokeArea, SmokeComment and SmokeDPicture are Serializable too, which the lists
 * need, or writing the object fails at runtime. Most measures are strings. Only the two prices are
 * numbers, and any field missing from the input stays null; id stays 0.
 */
package com.dy.bb.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A cigarette with its details, province prices, comments and pictures.
 */
public class SmokeMain implements Serializable {
    /**
     * A primitive, so it defaults to 0 rather than null.
     */
    private long id;
    private String name;
    private String remark;
    private String remark2;
    private String previewimg;
    private String taste;
    private String score;
    private String brand;
    private String type;
    private String tar;
    private String nicotine;
    private String co;
    private String lenght;
    private String mouthLenght;
    private String perimeter;
    private String packing;
    private String maincolor;
    private String vicecolor;
    private String number;
    /**
     * Boxed Double, so it is null when absent, and unboxing it into a double would throw.
     */
    private Double boxprice;
    /**
     * Same as boxprice: may be null.
     */
    private Double articleprice;
    private String boxcode;
    private String articlecode;
    /**
     * May be null when the input had no such list; callers should check before iterating.
     */
    private List<SmokeArea> queryAreas;
    private List<SmokeComment> queryComments;
    private List<SmokeDPicture> queryPictures;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getRemark() { return remark; }
    public String getRemark2() { return remark2; }
    public String getPreviewimg() { return previewimg; }
    public String getTaste() { return taste; }
    public String getScore() { return score; }
    public String getBrand() { return brand; }
    public String getType() { return type; }
    public String getTar() { return tar; }
    public String getNicotine() { return nicotine; }
    public String getCo() { return co; }
    public String getLenght() { return lenght; }
    public String getMouthLenght() { return mouthLenght; }
    public String getPerimeter() { return perimeter; }
    public String getPacking() { return packing; }
    public String getMaincolor() { return maincolor; }
    public String getVicecolor() { return vicecolor; }
    public String getNumber() { return number; }
    public Double getBoxprice() { return boxprice; }
    public Double getArticleprice() { return articleprice; }
    public String getBoxcode() { return boxcode; }
    public String getArticlecode() { return articlecode; }
    public List<SmokeArea> getQueryAreas() { return queryAreas; }
    public List<SmokeComment> getQueryComments() { return queryComments; }
    public List<SmokeDPicture> getQueryPictures() { return queryPictures; }
}
