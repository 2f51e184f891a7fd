/*
 * A settings screen that titles its top bar in initViews and turns three clicks into navigation.
 * feedback opens FeedbackActivity, while policy and layoutPrivacy both open PrivacyActivity with 1
 * and 0.
 */
package com.lorrabex.bridge.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.activty.FeedbackActivity;
import com.lorrabex.bridge.activty.PrivacyActivity;
import com.lorrabex.bridge.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @Override protected int getLayoutId() {
    return R.layout.fragment_setting_ui;
  }

  @Override protected void initViews() {
    topBar.setTitle("个人中心");
  }

  /**
   * The click listeners are attached by SettingFragment_ViewBinding; an id outside these three
   * cases does nothing.
   */
  @OnClick({R.id.layoutPrivacy, R.id.policy, R.id.feedback}) public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.feedback: {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
        break;
      }
      case R.id.policy: {
        PrivacyActivity.start(getContext(), 1);
        break;
      }
      case R.id.layoutPrivacy: {
        PrivacyActivity.start(getContext(), 0);
        break;
      }
    }
  }
}
