// Stand-in for NiceVideoPlayer's TxVideoPlayerController: title, play/pause and full-screen buttons. Not the real library.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike NiceVideoPlayer's TxVideoPlayerController, this has no cover image, progress bar or
 * duration.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {

    private final TextView title;
    private final Button playButton;
    private final Button fullScreenButton;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        playButton = new Button(context);
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        bar.addView(playButton);
        fullScreenButton = new Button(context);
        fullScreenButton.setOnClickListener(v -> {
            if (!player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
        bar.addView(fullScreenButton);
        addView(bar, new LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    protected void onStateChanged() {
        playButton.setText(player.isPlaying() ? "暂停" : "播放");
        fullScreenButton.setText(player.isFullScreen() ? "退出全屏" : "全屏");
    }
}
