// Plain stand-in for the Pangle ad SDK class TTNativeExpressAd (no real ads).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * Ignored, so the stub banner never rotates.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        FilterWord poor = new FilterWord("内容质量差");
        poor.addOption(new FilterWord("内容低俗"));
        poor.addOption(new FilterWord("夸大宣传"));
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("看过了"), poor),
                new PersonalizationPrompt());
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /**
     * Builds a yellow placeholder banner locally instead of rendering a fetched ad;
     * onRenderSuccess reports the slot's dp size, and onRenderFail, onAdShow and onAdClicked are
     * never called.
     */
    public void render() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width * slot.expressHeight / slot.expressWidth);
        TextView banner = new TextView(context);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        banner.setBackgroundColor(Color.YELLOW);
        banner.setGravity(Gravity.CENTER);
        banner.setText("广告占位（非真实广告）· 长按关闭");
        banner.setOnLongClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
            return true;
        });
        if (listener != null) {
            listener.onRenderSuccess(banner, slot.expressWidth, slot.expressHeight);
        }
    }
}
