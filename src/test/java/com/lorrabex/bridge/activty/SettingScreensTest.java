/*
 * Exercises the screens reached from the settings tab and their neighbours. These are the row
 * clicks, feedback submission, the pages PrivacyActivity and WebActivity load, AboutActivity, the
 * SimplePlayer video screen and Tab2Frament's storage request. adsOn runs before every test: it
 * calls AdsOn.start() and installs a ShadowMediaPlayer info provider. That provider records the
 * data source each player is given and reports a 1000 ms clip with no preparation delay, so the
 * player tests can check which source was played. The helpers drain the main looper after each
 * action, so posted work, dialogs and started intents are settled before they are read.
 */
package com.lorrabex.bridge.activty;

import com.lorrabex.bridge.AdsOn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrabex.bridge.MainActivity;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.AdCloseEvent;
import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.lorrabex.bridge.fragment.Tab2Frament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private static final String VIDEO = "http://127.0.0.1/v.mp4";
    private DataSource played;

    @Before
    public void adsOn() {
        AdsOn.start();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played = ds;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds, creates, starts and resumes the activity through setup(), then drains the looper
     * before handing it back.
     */
    private static <T extends android.app.Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    private static CharSequence title(android.app.Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle();
    }

    /**
     * Depth-first search from v for a TextView whose text equals the given text; returns the first
     * match in child order, or null. The loop condition ends at once for a view that is not a
     * ViewGroup.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Returns the next intent the activity started, or null; each call consumes that intent, so
     * consecutive calls only see new starts.
     */
    private static Intent click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingTabRowsOpenFeedbackAndAgreements() {
        MainActivity main = start(MainActivity.class, new Intent());
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        idle();
        assertEquals(FeedbackActivity.class.getName(), click(main, R.id.feedback).getComponent().getClassName());
        Intent policy = click(main, R.id.policy);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("type", -1));
        // The privacy row passes type 0, while the policy row passes type 1.
        assertEquals(0, click(main, R.id.layoutPrivacy).getIntExtra("type", -1));
    }

    @Test
    public void feedbackShowsBannerAndSubmitToastsClearsAndCloses() {
        FeedbackActivity f = start(FeedbackActivity.class, new Intent());
        assertEquals(1, ((ViewGroup) f.findViewById(R.id.bannerView)).getChildCount());
        EditText et = f.findViewById(R.id.etContent);
        et.setText("很好用");
        f.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", et.getText().toString());
        assertTrue(f.isFinishing());
    }

    @Test
    public void privacyLoadsPagePerTypeAndFillsCompanyAndAppName() {
        String[][] pages = {{"0", "隐私政策", "privacy_policy"}, {"2", "购买须知", "vip"}, {"5", "用户协议", "user_agreement"}};
        for (String[] page : pages) {
            PrivacyActivity p = start(PrivacyActivity.class, new Intent().putExtra("type", Integer.parseInt(page[0])));
            assertEquals(page[1], title(p));
            // Each type loads its own asset page, so type 2 loads vip.html and type 5 loads
            // user_agreement.html.
            assertEquals("file:///android_asset/" + page[2] + ".html", shadowOf(p.webView).getLastLoadedUrl());
            List<String> js = new ArrayList<>();
            // The client is taken before webView is replaced. onPageFinished is then given a
            // WebView that records scripts instead of running them, so the test sees exactly the
            // two calls the client makes, in order.
            WebViewClient client = shadowOf(p.webView).getWebViewClient();
            p.webView = new WebView(p) {
                @Override
                public void evaluateJavascript(String script, ValueCallback<String> callback) {
                    js.add(script);
                }
            };
            client.onPageFinished(p.webView, null);
            assertEquals(Arrays.asList("setCompany('示例科技有限公司')", "textModify('桥梁画板')"), js);
        }
    }

    @Test
    public void webLoadsUrlUnderItsTitle() {
        WebActivity w = start(WebActivity.class, new Intent().putExtra("url", "https://example.com/a").putExtra("title", "桥梁"));
        assertEquals("桥梁", title(w));
        assertEquals("https://example.com/a", shadowOf(w.webView).getLastLoadedUrl());
    }

    @Test
    public void webWithoutTitleShowsDefaultAndWithoutUrlCloses() {
        // Without a title extra the top bar falls back to a default title; with an empty url the
        // activity finishes and never loads a page.
        assertEquals("详情", title(start(WebActivity.class, new Intent().putExtra("url", "https://example.com/a"))));
        WebActivity w = start(WebActivity.class, new Intent().putExtra("title", "桥梁").putExtra("url", ""));
        assertTrue(w.isFinishing());
        assertNull(shadowOf(w.webView).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsVersionAndTopButtonCloses() {
        AboutActivity a = start(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(a));
        // The version label must read V1.6, and the top bar's right button must finish the screen.
        assertEquals("V1.6", a.tvVersion.getText().toString());
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void playerStartsWithTitleShowsInterstitialAndReleasesOnClose() {
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("url", VIDEO).putExtra("title", "斜拉桥"));
        SimplePlayer p = c.setup().get();
        idle();
        assertEquals("斜拉桥", title(p));
        // The title must appear both in the top bar and as text somewhere inside the player's own
        // view tree.
        assertNotNull(find(p.videoPlayer, "斜拉桥"));
        // The provider saw the same address that was passed in, so the player was given the url
        // extra.
        assertEquals(DataSource.toDataSource(VIDEO), played);
        assertTrue(p.videoPlayer.isPlaying());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Taking the lifecycle through to destroy must stop playback.
        c.pause().stop().destroy();
        assertFalse(p.videoPlayer.isPlaying());
    }

    @Test
    public void playerBackLeavesFullScreenFirstThenCloses() {
        SimplePlayer p = start(SimplePlayer.class, new Intent().putExtra("url", VIDEO).putExtra("title", "斜拉桥"));
        NiceVideoPlayer player = p.videoPlayer;
        // The full-screen control is located by its label text within the player.
        find(player, "全屏").performClick();
        assertTrue(player.isFullScreen());
        // The first back press only leaves full screen; the activity finishes on the second.
        p.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(p.isFinishing());
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void starsPageAsksStorageAfterAdCloseAndToastsRefusal() {
        Context app = RuntimeEnvironment.getApplication();
        // Refusing all-files access through AppOpsManager makes the fragment send the user to the
        // system settings screen.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        Tab2Frament tab = new Tab2Frament();
        // The fragment is hosted in a plain FragmentActivity and committed at once, so its top bar
        // title can be read immediately.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals("明星", title(host));
        // Names Tab2Frament as the screen the ad was shown for, just before the close event is
        // posted on the default bus.
        BaseAdActivity.lastAdActivity = Tab2Frament.class.getName();
        EventBus.getDefault().post(new AdCloseEvent());
        idle();
        // The request must be started for a result using the all-files-access settings action.
        ShadowActivity.IntentForResult ask = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.intent.getAction());
        assertEquals(0, ShadowToast.shownToastCount());
        // Returning from settings while access is still refused produces exactly one toast, whose
        // text is empty.
        shadowOf(host).receiveResult(ask.intent, 0, null);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }
}
