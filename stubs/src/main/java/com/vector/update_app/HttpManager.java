/* Stand-in for the unserved library update_app: only the members this app calls, written for this project. */
package com.vector.update_app;

public interface HttpManager {
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
