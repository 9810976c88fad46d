/* Stand-in for the unserved library XXPermissions: only the members this app calls, written for this project. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.Arrays;
import java.util.List;

/** Same runtime-permission request as the Acp stand-in, answered in this library's callback form. */
public class XXPermissions {
    private final Context context;
    private String[] permissions = new String[0];

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(permissions).build(), new AcpListener() {
            @Override
            public void onGranted() {
                callback.onGranted(Arrays.asList(permissions), true);
            }

            @Override
            public void onDenied(List<String> denied) {
                // Denied for good when the system no longer offers a rationale.
                boolean never = false;
                for (String p : denied) {
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
                }
                callback.onDenied(denied, never);
            }
        });
    }
}
