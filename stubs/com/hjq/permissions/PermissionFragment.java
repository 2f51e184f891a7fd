// Stand-in for XXPermissions' headless fragment that asks the system (settings page for all-files access) and reports back. Not the real library.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static final boolean ALL_FILES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    private List<String> permissions;
    private OnPermissionCallback callback;
    private boolean settingsAsked;
    private boolean runtimeAsked;

    static void ask(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    // Below Android 11 all-files access is the plain storage permission.
    private static String platform(String permission) {
        return MANAGE.equals(permission) && !ALL_FILES ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = MANAGE.equals(permission) && ALL_FILES ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, platform(permission)) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static void report(Context context, List<String> permissions, OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        callback.onGranted(granted, granted.size() == permissions.size());
        if (!denied.isEmpty()) {
            // never is always false here, while the real library reports true for permissions the
            // user has denied permanently.
            callback.onDenied(denied, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            next();
        }
    }

    private void next() {
        List<String> denied = denied(requireContext(), permissions);
        if (ALL_FILES && denied.remove(MANAGE) && !settingsAsked) {
            settingsAsked = true;
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName())), 1);
            return;
        }
        if (!denied.isEmpty() && !runtimeAsked) {
            runtimeAsked = true;
            List<String> asked = new ArrayList<>();
            for (String permission : denied) {
                asked.add(platform(permission));
            }
            requestPermissions(asked.toArray(new String[0]), 2);
            return;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        report(requireContext(), permissions, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        next();
    }
}
