// Stand-in for NiceVideoPlayer: plays the url through android.media.MediaPlayer on a TextureView. Not the real library.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    private final FrameLayout container;
    private NiceVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private SurfaceTexture surfaceTexture;
    private boolean prepared;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(-1, -1));
    }

    public void setPlayerType(int playerType) {
        // Any other type throws here, while NiceVideoPlayer's own setPlayerType stores the value
        // without checking it.
        if (playerType != 222) {
            throw new IllegalArgumentException("type " + playerType);
        }
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        container.removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(-1, -1));
    }

    public void start() {
        // A second start resumes a prepared player here; NiceVideoPlayer's start acts only from
        // its idle state and resumes through restart.
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.start();
                changed();
            }
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            changed();
        });
        mediaPlayer.setOnCompletionListener(mp -> changed());
        TextureView tv = new TextureView(getContext());
        tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                if (surfaceTexture != null) {
                    tv.setSurfaceTexture(surfaceTexture);
                } else {
                    surfaceTexture = st;
                    mediaPlayer.setSurface(new Surface(st));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                return surfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        container.addView(tv, 0, new LayoutParams(-1, -1));
        container.setKeepScreenOn(true);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            release();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            changed();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        // Unlike NiceVideoPlayer, which also hides the action bar and turns the activity to
        // landscape, this only moves the container and sets the full-screen flag.
        removeView(container);
        ((ViewGroup) activity().findViewById(android.R.id.content)).addView(container, new LayoutParams(-1, -1));
        activity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = true;
        changed();
    }

    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(-1, -1));
        activity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = false;
        changed();
        return true;
    }

    public void release() {
        exitFullScreen();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            container.removeViewAt(0);
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        prepared = false;
        container.setKeepScreenOn(false);
        changed();
    }

    private void changed() {
        if (controller != null) {
            controller.onStateChanged();
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
