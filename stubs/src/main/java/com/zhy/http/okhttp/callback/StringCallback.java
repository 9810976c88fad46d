/* Stand-in for the unserved library okhttputils: only the members this app calls, written for this project. */
package com.zhy.http.okhttp.callback;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

/** Receives a response body as text, or the failure (response is null when no answer came). */
public abstract class StringCallback {
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(String response, int id);

    protected String validateError(Exception e, Response response) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (response != null && response.code() >= 500) {
            return "服务器错误(" + response.code() + ")";
        }
        if (response != null && response.code() >= 400) {
            return "请求错误(" + response.code() + ")";
        }
        return "网络异常,请稍后重试";
    }
}
