package com.lorrabex.bridge.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {

  public SettingFragment_ViewBinding(SettingFragment settingFragment, View view) {
    settingFragment.topBar = butterknife.b.c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view1 = butterknife.b.c.b(view, R.id.feedback, "method 'viewClick'");
    view1.setOnClickListener(new b() {
      @Override
      public void a(View view2) {
        settingFragment.viewClick(view2);
      }
    });

    View view2 = butterknife.b.c.b(view, R.id.policy, "method 'viewClick'");
    view2.setOnClickListener(new b() {
      @Override
      public void a(View view2) {
        settingFragment.viewClick(view2);
      }
    });

    View view3 = butterknife.b.c.b(view, R.id.layoutPrivacy, "method 'viewClick'");
    view3.setOnClickListener(new b() {
      @Override
      public void a(View view2) {
        settingFragment.viewClick(view2);
      }
    });
  }

  /**
   * Leaves topBar and all listeners in place.
   */
  @Override public void unbind() {
  }
}
