// Stand-in for XXPermissions: checks permissions with the platform, asks the system for the missing ones, reports to the callback. Not the real library.
package com.hjq.permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private static boolean checkMode;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /**
     * Stored but never read in this stub; the real library uses check mode to verify its setup and
     * throw on misuse.
     */
    public static void setCheckMode(boolean checkMode) {
        XXPermissions.checkMode = checkMode;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (context instanceof FragmentActivity && !PermissionFragment.denied(context, permissions).isEmpty()) {
            PermissionFragment.ask((FragmentActivity) context, permissions, callback);
        } else {
            PermissionFragment.report(context, permissions, callback);
        }
    }
}
