/*
 * Plays the video named by the intent's "url" extra, with the "title" extra shown both in the top
 * bar and on the player controller. initData adds the back button, starts playback at once and
 * then asks BaseAdActivity for an interstitial ad. A back press leaves full screen before it
 * closes the screen, and onDestroy releases the player through the NiceVideoPlayerManager
 * singleton.
 */
package com.lorrabex.bridge.activty;

import android.view.View;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("url");

        topBar.setTitle(title);
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(videoUrl, null);

        // A new controller is built on each call and given the same title, so the title also shows
        // over the video.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts as soon as the activity sets up; the user does not need to tap play.
        videoPlayer.start();
    }

    /**
     * Unlike doOnBackPressed, the top-bar button always closes the activity, even while the player
     * is in full screen.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void doOnBackPressed() {
        // While isFullScreen() is true, back calls exitFullScreen() and the activity stays open.
        // Only otherwise does back go to the normal handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        topBar.addLeftImageButton(R.mipmap.login_backicon,R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClicked(v));
        setupPlayer();
        showAd();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so that playback does not outlive the activity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
}
