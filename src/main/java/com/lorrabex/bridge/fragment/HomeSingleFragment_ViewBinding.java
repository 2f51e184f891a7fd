/*
 * Looks up R.id.list in the inflated view and assigns it to the fragment's list field. ButterKnife
 * throws if the view is missing or not a RecyclerView. unbind does nothing, so the field keeps its
 * reference.
 */
package com.lorrabex.bridge.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorrabex.bridge.R;

public class HomeSingleFragment_ViewBinding implements Unbinder {

  public HomeSingleFragment_ViewBinding(HomeSingleFragment homeSingleFragment, View view) {
    homeSingleFragment.list = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override public void unbind() {
  }
}
