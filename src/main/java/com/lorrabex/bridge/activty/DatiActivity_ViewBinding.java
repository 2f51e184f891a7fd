/*
 * Fills DatiActivity's nineteen view fields from the given root view and routes the previous and
 * next controls to onViewClick. Each field lookup is required and typed, so a missing or
 * wrong-typed view fails and the message names the field. tvPre and tvNext are not stored in
 * fields; they only receive click listeners. unbind clears nothing, so fields and listeners stay
 * attached.
 */
package com.lorrabex.bridge.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DatiActivity_ViewBinding implements Unbinder {
  public DatiActivity_ViewBinding(final DatiActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.cbA = Utils.findRequiredViewAsType(source, R.id.cbA, "field 'cbA'", LinearLayout.class);
    target.cbB = Utils.findRequiredViewAsType(source, R.id.cbB, "field 'cbB'", LinearLayout.class);
    target.cbC = Utils.findRequiredViewAsType(source, R.id.cbC, "field 'cbC'", LinearLayout.class);
    target.cbD = Utils.findRequiredViewAsType(source, R.id.cbD, "field 'cbD'", LinearLayout.class);
    target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", TextView.class);
    target.optionAIcon = Utils.findRequiredViewAsType(source, R.id.optionAIcon, "field 'optionAIcon'", ImageView.class);
    target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", TextView.class);
    target.optionBIcon = Utils.findRequiredViewAsType(source, R.id.optionBIcon, "field 'optionBIcon'", ImageView.class);
    target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", TextView.class);
    target.optionCIcon = Utils.findRequiredViewAsType(source, R.id.optionCIcon, "field 'optionCIcon'", ImageView.class);
    target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", TextView.class);
    target.optionDIcon = Utils.findRequiredViewAsType(source, R.id.optionDIcon, "field 'optionDIcon'", ImageView.class);
    target.tx_style = Utils.findRequiredViewAsType(source, R.id.tx_style, "field 'tx_style'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
    // The update_wrong field is bound to the view with id update_rong, so a change to either name
    // must be matched on the other side.
    target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_rong, "field 'update_wrong'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    // DebouncingOnClickListener drops a click that arrives before its debounce resets, so a fast
    // double tap on next is handled as one step.
    Utils.findRequiredView(source, R.id.tvPre, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Same wiring as tvPre. onViewClick tells the two apart by the clicked view's id.
    Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
