/*
 * Fills WebActivity's top bar and web view fields from the source view by id. A missing view or
 * one of the wrong type makes findRequiredViewAsType fail. unbind is empty, so the references are
 * kept.
 */
package com.lorrabex.bridge.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity_ViewBinding(WebActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
  }
}
