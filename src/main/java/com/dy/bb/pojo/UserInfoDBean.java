package com.dy.bb.pojo;

/**
 * The signed-in user as the backend returns it; also kept as JSON in preferences.
 */
public class UserInfoDBean {
    private Integer id;
    private String username;
    private String name;
    private String handImg;
    private String remark;

    public Integer getId() { return id; }
    public String getUsername() { return username; }
    public String getName() { return name; }
    public String getHandImg() { return handImg; }
    public String getRemark() { return remark; }
}
