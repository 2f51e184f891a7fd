package com.lorrabex.bridge.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Copies the views looked up by id onto the activity's fields and routes btnSubmit clicks to
 * onViewClick. The ids and view types must match activity_feedback.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View viewClick = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
        // The clicked view is passed through, so onViewClick can switch on its id.
        viewClick.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }
}
