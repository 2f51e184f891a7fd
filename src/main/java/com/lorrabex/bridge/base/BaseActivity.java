package com.lorrabex.bridge.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;

import f.c.a.o.m;

public abstract class BaseActivity extends b {

    protected Activity activity;

    protected Context context;

    private e_2 alertDialog;

    private e_2 tipDialog;//提示框


    protected abstract int getLayoutId();

    protected abstract void initData();


    /**
     * 决定 onCreate 中使用哪种状态栏设置
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * 在setContentView执行之前执行的操作
     */
    protected void beforeSetContent() {
    }

    private void dismissDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void showTipDialog(View v, String message) {
        e_2.a tipBuilder = new e_2.a(this);
        tipBuilder.f(3);
        tipBuilder.g(message);
        tipDialog = tipBuilder.a();
        tipDialog.show();
        v.postDelayed(() -> dismissDialog(), 1000);
    }



    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            m.m(this);
        } else {
            m.l(this);
        }
        context = this;
        activity = this;
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initData();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
    }
}
