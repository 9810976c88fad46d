package com.dy.bb.pojo;

import java.io.Serializable;

/**
 * A user's comment on a cigarette; nickname holds "name time".
 */
public class SmokeComment implements Serializable {
    private String nickname;
    private String remark;
    private String localprice;

    public String getNickname() { return nickname; }
    public String getRemark() { return remark; }
    public String getLocalprice() { return localprice; }
}
