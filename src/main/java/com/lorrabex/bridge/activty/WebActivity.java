/*
 * Shows the page given by the intent's "url" extra in a ProgressWebView, under a top bar that has
 * a back button. The "title" extra is optional, but a missing url closes the screen before any
 * view is touched.
 */
package com.lorrabex.bridge.activty;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.base.BaseActivity;
import com.lorrabex.bridge.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private void onBackClicked(View view){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty is true for both null and "", so a missing extra or an empty one ends
        // the activity here.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (TextUtils.isEmpty(title)) {
            // Fallback title used when the caller passes none.
            title = "详情";
        }
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClicked(v));

        webView.loadUrl(url);
    }
}
