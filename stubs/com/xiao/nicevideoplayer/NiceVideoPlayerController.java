// Stand-in for NiceVideoPlayer's controller base, the view over the video. Not the real library.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer player;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
        onStateChanged();
    }

    protected abstract void onStateChanged();
}
