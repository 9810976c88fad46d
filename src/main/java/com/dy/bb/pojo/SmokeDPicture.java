package com.dy.bb.pojo;

import java.io.Serializable;

/**
 * A picture of a cigarette.
 */
public class SmokeDPicture implements Serializable {
    private String imgurl;

    public String getImgurl() { return imgurl; }
}
