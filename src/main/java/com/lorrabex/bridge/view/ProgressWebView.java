/*
 * A WebView that draws a thin horizontal progress bar across its top edge while a page loads. The
 * WebChromeClient's progress callback drives the bar, and the bar is hidden once loading reaches
 * 100.
 */
package com.lorrabex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style attribute makes this a bar with values from 0 to max, not a
        // spinning indicator.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Sets the bar to 3 dp tall; at density 3.0 that is 9 px.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // These are WebView's absolute layout params, which place the bar at x 0, y 0 with full
        // width.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // A plain WebViewClient keeps link navigation inside this view.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress of 100 means the load has finished. Any lower value shows the bar
                // again, so a new load makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
