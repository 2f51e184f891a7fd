/*
 * Shows a feedback screen with a text box, a back button in the top bar and a banner ad area;
 * submitting only shows a "提交成功" toast, clears the text and closes the screen, and this code sends
 * the typed text nowhere.
 */
package com.lorrabex.bridge.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        showRewardAndBanner(bannerView);
    }

    /**
     * The click binding wires only btnSubmit to this method, so the switch has a single case and
     * any other id does nothing.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
