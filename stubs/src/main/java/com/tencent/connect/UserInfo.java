/* Stand-in for the unserved QQ open SDK: only the members this app calls, written for this project. */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile of the signed-in user. The sign-in service is not rebuilt: the answer carries a nickname
 * made from the user's id and no gender or picture.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                String id = token.getOpenId();
                listener.onComplete(new JSONObject()
                        .put("nickname", "QQ用户" + id.substring(0, Math.min(6, id.length())))
                        .put("gender", "")
                        .put("figureurl_qq_2", ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
