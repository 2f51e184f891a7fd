package com.lorrabex.bridge.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar, list and banner container by id; initData uses all three without null checks.
 */
public class SelectBgActivity_ViewBinding implements Unbinder {
  public SelectBgActivity_ViewBinding(SelectBgActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
