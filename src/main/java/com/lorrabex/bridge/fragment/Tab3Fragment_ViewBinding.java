/*
 * Binds the top bar and sends clicks from img1 to img5 to Tab3Fragment.onClick. The five listener
 * blocks are the same apart from the view id. Each ButterKnife lookup throws if its view is
 * missing, so the layout must contain all six ids.
 */
package com.lorrabex.bridge.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Fragment_ViewBinding implements Unbinder {

  public Tab3Fragment_ViewBinding(Tab3Fragment tab3Fragment, View view) {
    tab3Fragment.topBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The description string is used in the exception message when R.id.img1 is not found.
    View view1 = butterknife.internal.Utils.findRequiredView(view, R.id.img1, "method 'onClick'");
    // A debouncing listener ignores a second click while one is pending, so rapid taps don't call
    // showAd twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded, and its id becomes pendingId.
        tab3Fragment.onClick(clicked);
      }
    });

    View view2 = butterknife.internal.Utils.findRequiredView(view, R.id.img2, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        tab3Fragment.onClick(clicked);
      }
    });

    View view3 = butterknife.internal.Utils.findRequiredView(view, R.id.img3, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        tab3Fragment.onClick(clicked);
      }
    });

    View view4 = butterknife.internal.Utils.findRequiredView(view, R.id.img4, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        tab3Fragment.onClick(clicked);
      }
    });

    View view5 = butterknife.internal.Utils.findRequiredView(view, R.id.img5, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        tab3Fragment.onClick(clicked);
      }
    });
  }

  /**
   * Nothing is released here; the top bar reference and the five listeners remain.
   */
  @Override public void unbind() {
  }
}
