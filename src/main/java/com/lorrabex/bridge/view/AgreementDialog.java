/*
 * Shows the user agreement and privacy policy prompt once per install. The flag is kept in the
 * "agreement" shared preferences. The message text holds two tappable links, and each opens
 * PrivacyActivity with a type number. The dialog cannot be dismissed by back or by tapping outside
 * it, so the user must press agree or disagree. Only agreeing stores the flag, which means a user
 * who disagrees sees the dialog again on the next call.
 */
package com.lorrabex.bridge.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.activty.PrivacyActivity;

public class AgreementDialog {

    /**
     * Name of the private preferences file that holds the single agreed flag.
     */
    private static final String PREFS = "agreement";
    private static final String KEY_AGREED = "agreed";

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless the user has agreed before. Returns whether it showed.
     */
    public static boolean showIfNeeded(Activity activity, AgreementListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key counts as not agreed, so the dialog appears on first launch.
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！我们非常重视您的个人信息保护，使用前请仔细阅读");
        // The user agreement link passes type 1 and the privacy policy link passes type 0 to
        // PrivacyActivity.start.
        appendLink(text, activity, "《用户协议》", 1);
        text.append("和");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("，点击同意即表示您已阅读并同意全部条款。");
        TextView message = new TextView(activity);
        message.setText(text);
        // LinkMovementMethod is required for the TextView to send taps to the ClickableSpans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Converts 20 dp to pixels; at density 3.0 this gives 60 px. The bottom padding is 0
        // because the buttons sit below the text.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is written before onAgree runs, so a later call returns false
                    // straight away.
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        // Returns true as soon as the dialog is shown, not when the user answers. The answer
        // arrives through the listener.
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, Context context, String label, int type) {
        // The span covers exactly the appended label, from its start offset to the new end of the
        // text.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
