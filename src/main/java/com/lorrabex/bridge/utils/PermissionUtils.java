/*
 * Wraps an XXPermissions request behind a single-method callback.
 */
package com.lorrabex.bridge.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionUtils {

    public interface Callback {
        void onGranted();
    }

    /**
     * Requests every permission in permissions for the given activity.
     */
    public static void requestPermission(Activity activity, Callback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean all) {
                // The callback runs only when all requested permissions were granted. A partial
                // grant or a denial calls nothing.
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }
}
