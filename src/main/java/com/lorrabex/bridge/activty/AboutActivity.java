/*
 * About screen that sets the top bar title, adds a left image button that closes the activity, and
 * shows a fixed version label.
 */
package com.lorrabex.bridge.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        // The back button is given the id topbar_right_btn and simply finishes this activity.
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn).setOnClickListener(view -> {
            onBackClick(view);
        });
        // The version text is a literal and is not read from the package info.
        tvVersion.setText("V1.6");


    }

    private void onBackClick(View view) {
        finish();
    }
}
