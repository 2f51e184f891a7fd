/*
 * Finds R.id.topbar in the inflated view and assigns it to the fragment's topbar field, throwing
 * if it is missing or the wrong type; unbind does nothing.
 */
package com.lorrabex.bridge.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {

  public Tab2Frament_ViewBinding(Tab2Frament tab2Frament, View view) {
    tab2Frament.topbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override public void unbind() {
  }
}
