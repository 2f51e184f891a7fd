// Stand-in for XXPermissions' OnPermissionCallback: onGranted gets the granted list and whether all were granted. Not the real library.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
