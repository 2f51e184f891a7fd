/*
 * Offers five image buttons that each open DatiActivity with a type from 1 to 5, with an ad shown
 * first. A click stores the view id in pendingId and calls showAd. onAdClosed then posts a task
 * that maps the stored id to an Intent, starts it and resets pendingId to -1. So pendingId is
 * written by onClick and read by onAdClosed, and onClick must run first for a launch.
 */
package com.lorrabex.bridge.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.activty.DatiActivity;
import com.lorrabex.bridge.ads.BaseAdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Fragment extends BaseAdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Kept as a field, so it holds the last Intent built between runs.
     */
    private Intent intent;
    private int pendingId;

    /**
     * -1 is the "no click pending" sentinel checked in onAdClosed.
     */
    public Tab3Fragment() {
        this.pendingId = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建桥大师");
    }

    @Override
    protected void onAdClosed() {
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // If onAdClosed runs with nothing pending, it launches nothing and only resets
                // pendingId.
                if (pendingId != -1) {
                    // Example: tapping img3 stores R.id.img3, and this switch builds an Intent
                    // with extra "type" = 3.
                    switch (pendingId) {
                        case R.id.img1: {
                            intent = new Intent(getContext(), DatiActivity.class);
                            intent.putExtra("type", 1);
                            break;
                        }
                        case R.id.img2: {
                            intent = new Intent(getContext(), DatiActivity.class);
                            intent.putExtra("type", 2);
                            break;
                        }
                        case R.id.img3: {
                            intent = new Intent(getContext(), DatiActivity.class);
                            intent.putExtra("type", 3);
                            break;
                        }
                        case R.id.img4: {
                            intent = new Intent(getContext(), DatiActivity.class);
                            intent.putExtra("type", 4);
                            break;
                        }
                        case R.id.img5: {
                            intent = new Intent(getContext(), DatiActivity.class);
                            intent.putExtra("type", 5);
                            break;
                        }
                    }

                    startActivity(intent);
                }
                // Clearing the id means a later onAdClosed without a new click does not launch
                // DatiActivity again.
                pendingId = -1;
            }
        });
    }

    @OnClick(value = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onClick(View view) {
        pendingId = view.getId();
        // The launch waits for onAdClosed; nothing opens directly from the click.
        showAd();
    }
}
