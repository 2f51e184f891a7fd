/*
 * Binds the top bar, then finds the feedback, policy and layoutPrivacy views and sends each view's
 * clicks to viewClick. ButterKnife's findRequired helpers throw if a view is missing, so the
 * layout must contain all four ids.
 */
package com.lorrabex.bridge.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {

  public SettingFragment_ViewBinding(SettingFragment settingFragment, View view) {
    settingFragment.topBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view1 = butterknife.internal.Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, which limits double launches of the target screen.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so viewClick can tell the three sources apart by id.
        settingFragment.viewClick(clicked);
      }
    });

    View view2 = butterknife.internal.Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        settingFragment.viewClick(clicked);
      }
    });

    View view3 = butterknife.internal.Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        settingFragment.viewClick(clicked);
      }
    });
  }

  /**
   * Nothing is cleared here, so the fragment keeps its bound views and the listeners stay
   * attached.
   */
  @Override public void unbind() {
  }
}
