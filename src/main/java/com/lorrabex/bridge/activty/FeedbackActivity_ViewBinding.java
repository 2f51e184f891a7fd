/*
 * Connects FeedbackActivity to its inflated layout: the constructor finds the top bar, text box
 * and banner container by id and stores them in the activity's fields, then routes clicks on the
 * submit button to onViewClick.
 */
package com.lorrabex.bridge.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout that drops one of these ids fails when binding.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View viewClick = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // The debouncing listener ignores a second click arriving right after the first, so a
        // quick double tap runs onViewClick once.
        viewClick.setOnClickListener(new DebouncingOnClickListener() {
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
