package com.dy.bb.pojo;

import java.io.Serializable;

/**
 * Where a cigarette sells in one province (a row of the province price table).
 */
public class SmokeArea implements Serializable {
    private String province;
    private String details;

    public String getProvince() { return province; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
}
