package com.dy.bb.pojo;

import java.io.Serializable;

/**
 * A home category tab (or the Taobao-union search settings) from the backend.
 */
public class CateDgorys implements Serializable {
    private String name;
    private String shopname;
    private int source;
    private String adzoneId;
    private String materialId;
    private String remark1;

    public String getName() { return name; }
    public String getShopname() { return shopname; }
    public int getSource() { return source; }
    public String getAdzoneId() { return adzoneId; }
    public String getMaterialId() { return materialId; }
    public String getRemark1() { return remark1; }
}
