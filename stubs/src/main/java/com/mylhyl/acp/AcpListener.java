/* Stand-in for the unserved library Acp: only the members this app calls, written for this project. */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
