/* Stand-in for the unserved QQ open SDK: only the members this app calls, written for this project. */
package com.tencent.connect.auth;

/** The signed-in user's id and access token. */
public class QQToken {
    private String openId;
    private String accessToken;
    private String expiresIn;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
