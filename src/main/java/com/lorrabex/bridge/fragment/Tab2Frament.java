/*
 * Titles its top bar in initViews. When onAdClosed runs, it posts a task that asks XXPermissions
 * for MANAGE_EXTERNAL_STORAGE and handles the result in onGranted.
 */
package com.lorrabex.bridge.fragment;

import android.widget.Toast;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class Tab2Frament extends BaseAdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * -1 means nothing is pending; onGranted checks for this value before the switch.
     */
    private int pendingIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("明星");
    }

    @Override
    protected void onAdClosed() {
        // Posting to the top bar moves the permission request onto the UI thread's queue, after
        // the current call returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {

                // The request is built from the fragment's current Context, so the fragment must
                // still be attached when the task runs.
                XXPermissions permissionRequest = XXPermissions.with(getContext());
                permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                permissionRequest.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean allGranted) {
                        // allGranted is true only when every requested permission was granted; a
                        // partial grant goes to the else branch.
                        if (allGranted) {
                            if (pendingIndex != -1) {
                                switch (pendingIndex) {

                                }
                            }

                        } else {
                            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }
}
