/*
 * Base screen that applies the status bar mode, plays an enter animation, inflates the subclass
 * layout from getLayoutId, binds views with ButterKnife and then calls initData, so subclasses
 * only provide the layout and their setup code. It can show a short failure tip that closes
 * itself, and it cancels its dialogs when the screen is destroyed.
 */
package com.lorrabex.bridge.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    protected Activity activity;

    protected Context context;

    private QMUITipDialog alertDialog;

    /**
     * Holds the tip currently on screen so a later tip or onDestroy can close it.
     */
    private QMUITipDialog tipDialog;//提示框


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
        // Any earlier tip is closed first, so at most one tip is shown at a time.
        dismissDialog();
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipBuilder.setTipWord(message);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        // Runs on the view's queue after 1000 ms; dismissDialog checks isShowing, so a tip that is
        // already closed is left alone.
        v.postDelayed(() -> dismissDialog(), 1000);
    }



    @Override
    public void finish() {
        super.finish();
        // Exit animation is set right after finish so it applies to the closing transition.
        this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Hook runs before the layout is set, so subclasses can change window settings that must
        // precede setContentView.
        beforeSetContent();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, otherwise the views it looks up do not exist yet.
        ButterKnife.bind(this);

        initData();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are cancelled and cleared so none outlives the destroyed window.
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
