/* Stand-in for the unserved QQ open SDK: only the members this app calls, written for this project. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
