/*
 * Application subclass that stores itself in a static field and starts the app's libraries in
 * onCreate: permission checks, swipe-back tracking, app setup, the LitePal database and a pre-init
 * of UMConfigure with the ad app key and channel string. getContext returns null until onCreate
 * has run. The class also builds two storage paths: a per-app "img" directory and a folder under
 * the public Pictures directory named after the app_name string.
 */
package com.lorrabex.bridge;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.util.AppInitializer;
import com.lorrabex.bridge.util.StringUtils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getImageDirPath() {
        return this.getExternalFilesDir("img").getPath() + "/";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // while the libraries below start.
        MultiDex.install(this);
    }

    public String getPicturesSavePath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(StringUtils.process(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate so getContext is non-null for everything that runs
        // afterwards.
        instance = this;
        XXPermissions.setCheckMode(true);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));

    }
}
