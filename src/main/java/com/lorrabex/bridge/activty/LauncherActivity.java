/*
 * Runs the startup sequence: it fetches a remote config, writes the shared ad flags and limits
 * into AdConfig, waits one second, then either opens MainActivity directly or starts the analytics
 * and ad SDKs and shows a splash ad before opening MainActivity. initData picks one of two config
 * requests, both of which end in scheduleAdInit, which posts checkAdSdkInit; that calls
 * loadSplashAd only while ads are not removed. Most paths end in startMainActivity, which also
 * finishes this activity. Both requests count their retries in the shared retryCount field.
 */
package com.lorrabex.bridge.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorrabex.bridge.MainActivity;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.ads.AdSdkInitializer;
import com.lorrabex.bridge.ads.ScreenUtil;
import com.lorrabex.bridge.base.BaseActivity;
import com.lorrabex.bridge.entity.AdConfigModel;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import io.reactivex.rxjava3.observers.DisposableObserver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Splash ad loader, created anew in each loadSplashAd call from the SDK's ad manager.
     */
    private TTAdNative adNative;
    /**
     * Counts config requests: it starts at 1 and rises by one per failed request, and onError
     * stops retrying once it exceeds 2, so at most three requests go out (fail at 1 → 2, fail at 2
     * → 3, fail at 3 → continue startup).
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for an ad four fifths of the screen height; it starts false.
     */
    private boolean useSmallSplash = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // 判断是否为独立启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the activity was brought to the front of an existing task instead of started
            // fresh, it closes at once, so the config requests and splash ad do not run again.
            finish();
            return;
        }
        // The interstitial and video counters restart at zero on each startup that gets this far.
        AdConfig.interstitialCounter = 0;
        AdConfig.videoCounter = 0;
        // An app id other than "1" together with a non-empty interstitial code id in AdConfig
        // leads to fetching only the ad config for that app id; otherwise the app config is
        // fetched first to supply the ids.
        if (!"1".equals(AdConfig.getAppId()) && !TextUtils.isEmpty(AdConfig.getInterstitialCodeId())) {
            requestAdConfig();
        } else {
            requestAppConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make leaving this screen instant.
        overridePendingTransition(0, 0);
    }

    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        // Finishing here removes the launcher from the back stack, so Back from MainActivity does
        // not return to the splash.
        finish();
    }

    /**
     * 请求广告配置
     */
    private void requestAdConfig() {
        // Posts the stored app id as "key"; the reply's obj map carries status, the value for this
        // build's channel and the cap overrides.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAppId());
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so callbacks stop once it is destroyed.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                // A reply code other than SUCCESSCODE, or a success with no obj map, only sets
                // adsRemoved from closeAd == 1 and leaves style and caps as they were.
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> matchValue = model.getObj();
                    if (matchValue != null) {
                        String status = matchValue.get("status");
                        if ("0".equals(status) && "1.6".equalsIgnoreCase(matchValue.get(getString(R.string.channel)))) {
                            // 状态为0且渠道值为1.6时关闭广告
                            AdConfig.adsRemoved = true;
                        } else {
                            // 华为和vivo，不判断审核状态，只判断closeAd字段
                            String channel = getString(R.string.channel);
                            // Example: channel "huawei" with closeAd 1 removes ads and with
                            // closeAd 0 keeps them, whatever the channel value; any other channel,
                            // or closeAd -1, removes ads only when the channel value is "1.6" in
                            // any letter case.
                            if (-1 == model.getCloseAd() || (!"huawei".equals(channel) && !"vivo".equals(channel))) {
                                AdConfig.adsRemoved = "1.6".equalsIgnoreCase(matchValue.get(getString(R.string.channel)));
                            } else {
                                AdConfig.adsRemoved = 1 == model.getCloseAd();
                            }
                        }
                        // vacation from the model becomes the ad style, which selects the caps
                        // below and, in loadSplashAd, the download type.
                        AdConfig.adStyle = model.getVacation();
                        // 根据状态和广告样式设置插屏和视频广告的次数上限
                        if ("0".equals(status)) {
                            // Status "0" forces style 0 and the largest caps, 10 interstitials and
                            // 8 videos, regardless of vacation.
                            AdConfig.adStyle = 0;
                            AdConfig.interstitialCap = 10;
                            AdConfig.videoCap = 8;
                        } else {
                            // Style 1 allows 3 and 3, style 2 allows 1 and 1; any other style
                            // leaves the caps from before this reply.
                            switch (AdConfig.adStyle) {
                                case 0:
                                    AdConfig.interstitialCap = 10;
                                    AdConfig.videoCap = 8;
                                    break;
                                case 1:
                                    AdConfig.interstitialCap = 3;
                                    AdConfig.videoCap = 3;
                                    break;
                                // 假期版本
                                case 2:
                                    AdConfig.interstitialCap = 1;
                                    AdConfig.videoCap = 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // 配置中的插屏次数上限
                        String interstitialCapText = matchValue.get("meizu");
                        // A non-empty "meizu" value overrides the interstitial cap; text that is
                        // not an integer is logged and the cap set above stays, e.g. "5" gives 5,
                        // while "five" keeps 10 under style 0.
                        if (!TextUtils.isEmpty(interstitialCapText)) {
                            try {
                                AdConfig.interstitialCap = Integer.parseInt(interstitialCapText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // 配置中的视频次数上限
                        String videoCapText = matchValue.get("baidu");
                        // "baidu" overrides the video cap in the same way, after the style caps.
                        if (!TextUtils.isEmpty(videoCapText)) {
                            try {
                                AdConfig.videoCap = Integer.parseInt(videoCapText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adsRemoved = 1 == model.getCloseAd();
                    }
                } else {
                    AdConfig.adsRemoved = 1 == model.getCloseAd();
                }
                // Reached for every reply the server sends, including failure codes, so startup
                // always moves on once the server answers.
                scheduleAdInit();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {// 从1开始,2次
                    // After the final failed attempt startup continues with whatever AdConfig
                    // already holds, so a network failure does not stall the launcher.
                    scheduleAdInit();
                    return;
                }
                retryCount++;
                // Sends a fresh request immediately, with no delay between attempts.
                requestAdConfig();
            }
        });
    }

    /**
     * Only called from checkAdSdkInit when ads are kept, so analytics start only on launches that
     * go on to the ad SDK; the channel string resource tags the data, and page statistics are
     * collected automatically.
     */
    private void initUmengSdk() {
        // 初始化友盟
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选择页面统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 检查广告sdk初始化
     */
    private void checkAdSdkInit() {
        if (!AdConfig.adsRemoved) {
            // 初始化友盟sdk
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            // If the SDK was already initialised earlier in the same process, the splash ad loads
            // at once without initialising again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkInitializer.initialize(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init marks ads removed in the shared AdConfig, so code
                        // reading the flag after this sees ads as off.
                        AdConfig.adsRemoved = true;
                        startMainActivity();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //屏幕分辨率信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // realWidth and realHeight are in dp for the express view size, width and height in pixels
        // for the image size.
        float realWidth = ScreenUtil.getScreenWidthDp(this);
        int width = ScreenUtil.getScreenWidth(this);
        int height = ScreenUtil.getScreenHeight(this);
        float realHeight = ScreenUtil.px2dp(this, height);
        if (useSmallSplash) {
            // Example: a 2400 px tall screen requests 1920 px, and the dp height is cut by the
            // same four fifths.
            realHeight = realHeight * 4.0F / 5.0F;
            height = (int) (height * 4 / 5.0F);
        }

        //创建TTAdNative对象,用于调用广告请求接口
        adNative = AdSdkInitializer.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                //必传
                .setCodeId(AdConfig.getInterstitialCodeId())
                // dp
                .setExpressViewAcceptedSize(realWidth, realHeight)
                .setImageAcceptedSize(width, height)
                .setDownloadType(AdConfig.adStyle == 0 ? 1 : 0)
                .build();
        //请求广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Load errors, the 3000 ms timeout passed to loadSplashAd and a missing splash view
            // all fall back to opening MainActivity without an ad.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");

                // A null ad returns without calling startMainActivity and without attaching any
                // listener.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view == null || mSplashContainer == null || isFinishing()) {//页面销毁时,mSplashContainer空引用
                    // 广告获取失败
                    startMainActivity();
                } else {
                    // Clears any earlier child so the splash view is the container's only child.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads are marked removed, the splash is still displayed, but the
                    // container and the view are made non-clickable and disabled.
                    if (AdConfig.adsRemoved) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        // Skipping or letting the countdown run out both move on to MainActivity;
                        // clicks and impressions are only logged.
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // Download-type ads get a listener whose only effect is setting downloadStarted on
                // the first progress callback.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {

                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadStarted) {
                                downloadStarted = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * 请求应用配置
     */
    private void requestAppConfig() {
        // Fetches this app's own config, keyed by its package name, which supplies all ad code ids
        // before the same ad rules as in requestAdConfig are applied.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.lorrabex.bridge");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> matchValue = model.getObj();
                    if (matchValue != null) {
                        // The app id and the five code ids come from fixed map keys; a key absent
                        // from the map gives null for that id.
                        AdConfig.setAppId(matchValue.get("appName"));
                        AdConfig.setVideoCodeId(matchValue.get("huawei"));
                        AdConfig.setInterstitialCodeId(matchValue.get("vivo"));
                        AdConfig.setFullScreenCodeId(matchValue.get("xiaomi"));
                        AdConfig.setBannerCodeId(matchValue.get("oppo"));
                        AdConfig.setSplashCodeId(matchValue.get("three"));
                        // 华为和vivo，不判断审核状态，只判断closeAd字段
                        String channel = getString(R.string.channel);
                        // Same channel rule as in requestAdConfig, but with no status "0" check
                        // before it, so status alone never removes ads here.
                        if (-1 == model.getCloseAd() || (!"huawei".equals(channel) && !"vivo".equals(channel))) {
                            AdConfig.adsRemoved = "1.6".equalsIgnoreCase(matchValue.get(getString(R.string.channel)));
                        } else {
                            AdConfig.adsRemoved = 1 == model.getCloseAd();
                        }
                        AdConfig.adStyle = model.getVacation();
                        // 根据状态和广告样式设置插屏和视频广告的次数上限
                        if ("0".equals(matchValue.get("status"))) {
                            // Status "0" again forces style 0 with caps of 10 and 8.
                            AdConfig.adStyle = 0;
                            AdConfig.interstitialCap = 10;
                            AdConfig.videoCap = 8;
                        } else {
                            switch (AdConfig.adStyle) {
                                case 0:
                                    AdConfig.interstitialCap = 10;
                                    AdConfig.videoCap = 8;
                                    break;
                                case 1:
                                    // Style 1 here allows 4 interstitials, where requestAdConfig
                                    // sets 3; videos stay at 3.
                                    AdConfig.interstitialCap = 4;
                                    AdConfig.videoCap = 3;
                                    break;
                                // 假期版本
                                case 2:
                                    AdConfig.interstitialCap = 1;
                                    AdConfig.videoCap = 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // 配置中的插屏次数上限
                        String interstitialCapText = matchValue.get("meizu");
                        // Same "meizu" and "baidu" overrides as in requestAdConfig, applied after
                        // the style caps.
                        if (!TextUtils.isEmpty(interstitialCapText)) {
                            try {
                                AdConfig.interstitialCap = Integer.parseInt(interstitialCapText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // 配置中的视频次数上限
                        String videoCapText = matchValue.get("baidu");
                        if (!TextUtils.isEmpty(videoCapText)) {
                            try {
                                AdConfig.videoCap = Integer.parseInt(videoCapText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adsRemoved = 1 == model.getCloseAd();
                    }
                } else {
                    AdConfig.adsRemoved = 1 == model.getCloseAd();
                }
                // As in requestAdConfig, every answered request goes on to the delayed SDK check.
                scheduleAdInit();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Uses the same retryCount as requestAdConfig; only one of the two runs per
                // launch, so this also makes up to three attempts.
                if (retryCount > 2) {
                    // 初始化appId失败
                    scheduleAdInit();
                    return;
                }
                retryCount++;
                requestAppConfig();
            }
        });
    }

    /**
     * 如果广告id为空则不加载广告
     */
    private void scheduleAdInit() {
        // An empty interstitial code id, which loadSplashAd also uses as the splash code id, turns
        // ads off, since no splash could be requested.
        if (TextUtils.isEmpty(AdConfig.getInterstitialCodeId())) {
            AdConfig.adsRemoved = true;
        }
        // The SDK check runs one second later through a Handler on the current thread's looper;
        // the lambda keeps this activity referenced until it fires.
        new Handler().postDelayed(() -> checkAdSdkInit(), 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置窗口特征
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before any content is added, so the no-title and
        // fullscreen settings are applied before super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (null != mSplashContainer) {
            // Removes the splash view from the container when the activity is destroyed, detaching
            // the ad's view from this layout.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
