/*
 * Asks for runtime permissions behind an explanation dialog and reports the outcome through a
 * two-method listener. Before Android 6.0, or when every requested permission is already held,
 * onGranted is called at once on the calling thread. Otherwise a non-cancelable dialog appears.
 * Confirming requests the permissions through Acp, falling back to XXPermissions if that call
 * throws, and cancelling reports onDenied.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限申请工具
 */
public class BBPermissionUtils {

    /**
     * Explanation texts keyed by permission name; only the camera entry is filled.
     */
    static Map<String, String> permissionTips = new HashMap<>();

    static {
        permissionTips.put(com.hjq.permissions.Permission.CAMERA, "我们需要获取手机拍照权限权限,用来扫码条形码。");
    }

    /**
     * 检查应用权限，没有权限会弹窗申请
     *
     * @param activity
     * @param onPermissionListener
     * @param permission
     */
    public static void checkPermission(
            Activity activity,
            OnPermissionListener onPermissionListener,
            String... permission
    ) {
        // With a null or empty activity the method returns without calling either listener method,
        // so a caller waiting on the listener gets no answer.
        if (ObjectUtils.isEmpty(activity)) {
            return;
        }
        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否拥有权限
            if (!XXPermissions.isGranted(activity, permission)) {
                new AlertDialog.Builder(activity)
                        .setMessage("我们需要获取手机拍照权限,用于调用拍摄功能查询价格。")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    // 申请权限
                                    Acp.getInstance(activity).request(new AcpOptions.Builder()
                                                    // 设置需要请求的权限
                                                    .setPermissions(permission)
                                                    .build()
                                            // 回调函数
                                            , new AcpListener() {
                                                @Override
                                                public void onGranted() {
                                                    //允许权限执行操作
                                                    onPermissionListener.onGranted();
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions) {
                                                    //拒绝权限执行操作
                                                    onPermissionListener.onDenied();
                                                }
                                            });
                                } catch (Exception e) {
                                    // Fallback used only when the Acp call throws. onGranted is
                                    // forwarded even when all is false, that is when only part of
                                    // the set was granted.
                                    XXPermissions.with(activity)
                                            .permission(permission)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    onPermissionListener.onGranted();
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    onPermissionListener.onDenied();
                                                }
                                            });
                                    e.printStackTrace();
                                }

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancel counts as a denial, so the dialog always ends in one
                                // listener call.
                                onPermissionListener.onDenied();
                            }
                        }).setCancelable(false)
                        .show().getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            } else {
                //允许权限执行操作
                onPermissionListener.onGranted();
            }
        } else {
            onPermissionListener.onGranted();
        }
    }

    /**
     * Callback for checkPermission; onDenied carries no list of which permissions were refused.
     */
    public interface OnPermissionListener {
        void onGranted();

        void onDenied();
    }
}
