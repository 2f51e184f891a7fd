/*
 * Binds SelectBgActivity's views: the constructor finds the top bar, the RecyclerView and the
 * banner container by id in the given view and assigns them to the activity's fields; each lookup
 * throws if the id is missing or the view has another type.
 */
package com.lorrabex.bridge.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SelectBgActivity_ViewBinding implements Unbinder {
  public SelectBgActivity_ViewBinding(SelectBgActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
