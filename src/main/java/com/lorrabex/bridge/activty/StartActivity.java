/*
 * Entry screen that opens LauncherActivity only after any needed agreement is settled.
 * showIfNeeded reports whether it put up the dialog: if it did, agreeing opens LauncherActivity
 * and disagreeing just closes the app screen; if it did not, LauncherActivity opens straight away.
 */
package com.lorrabex.bridge.activty;

import android.content.Intent;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.base.BaseActivity;
import com.lorrabex.bridge.view.AgreementDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        boolean showing = AgreementDialog.showIfNeeded(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                // Finishing after starting the next screen keeps this screen out of the back
                // stack.
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // This runs only when no dialog is waiting for an answer, so LauncherActivity is not
        // started twice.
        if (!showing) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
