package com.dy.bb.pojo;

/**
 * A VIP plan offered for purchase.
 */
public class VipType {
    private String id;
    private String name;
    private String money;
    private String info;
    private String remark1;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getMoney() { return money; }
    public String getInfo() { return info; }
    public String getRemark1() { return remark1; }
}
