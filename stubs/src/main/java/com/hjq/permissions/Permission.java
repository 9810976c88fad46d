/* Stand-in for the unserved library XXPermissions: only the members this app calls, written for this project. */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
}
