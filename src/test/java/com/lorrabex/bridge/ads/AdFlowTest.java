/*
 * Tests the ad flow as screens see it. This covers interstitials before a quiz set opens, the
 * prompt at adStyle 0, reward videos when FeedbackActivity opens, delivery of close events, the
 * banner dislike dialog and the code ids requested after the launcher config. setUp clears
 * EventBus's default instance by reflection, so no subscriber survives from an earlier test, then
 * calls AdsOn.start() and sets both caps to 2. Every activity opened through open() is recorded
 * and destroyed in tearDown.
 */
package com.lorrabex.bridge.ads;

import com.lorrabex.bridge.AdsOn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.lorrabex.bridge.ConfigServerRule;
import com.lorrabex.bridge.MainActivity;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.activty.DatiActivity;
import com.lorrabex.bridge.activty.FeedbackActivity;
import com.lorrabex.bridge.activty.LauncherActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    @Rule
    public ConfigServerRule server = new ConfigServerRule();

    private static final int[] IMGS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Setting the private static field to null makes the next getDefault() build a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AdsOn.start();
        AdConfig.interstitialCap = 2;
        AdConfig.videoCap = 2;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null intent is accepted here, so some tests open activities without extras.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private MainActivity quizTab() {
        MainActivity main = open(MainActivity.class, null);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        idle();
        return main;
    }

    private static int startedType(Activity a) {
        return shadowOf(a).getNextStartedActivity().getIntExtra("type", 0);
    }

    @Test
    public void quizTabShowsAnInterstitialOnceEveryCapPlusOneTaps() {
        MainActivity main = quizTab();
        // With a cap of 2 the ad shows on tap 1, is skipped on taps 2 and 3, and shows again on
        // tap 4. The image index wraps via (tap - 1) % 5, so tap 6 clicks img1 again and expects
        // type 1.
        for (int tap = 1; tap <= 6; tap++) {
            ShadowDialog.reset();
            main.findViewById(IMGS[(tap - 1) % 5]).performClick();
            idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertEquals("tap " + tap, tap == 1 || tap == 4, ad != null);
            if (ad != null) {
                // While the ad is up nothing has started; dismissing it is what starts the quiz.
                assertNull(shadowOf(main).getNextStartedActivity());
                ad.dismiss();
                idle();
            }
            assertEquals((tap - 1) % 5 + 1, startedType(main));
        }
        // With adsRemoved set, no dialog appears and img5 starts type 5 at once.
        AdConfig.adsRemoved = true;
        ShadowDialog.reset();
        main.findViewById(R.id.img5).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, startedType(main));
    }

    @Test
    public void promptAtStyle0AsksAgainAfterCancelAndShowsTheAdOnWatch() {
        AdConfig.adStyle = 0;
        MainActivity main = quizTab();
        main.findViewById(R.id.img1).performClick();
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the prompt closes it and starts nothing.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.img2).performClick();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The second card shows a new prompt rather than reusing the cancelled one. Agreeing shows
        // a separate ad dialog, and type 2 starts only after that is dismissed.
        assertNotSame(prompt, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(again, ad);
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.dismiss();
        idle();
        assertEquals(2, startedType(main));
    }

    private int skipped;

    /**
     * Counts the AdDialogCloseEvent posts received while this test is registered on the bus.
     */
    @Subscribe
    public void onSkipped(AdDialogCloseEvent event) {
        skipped++;
    }

    @Test
    public void rewardVideoOnceEveryCapPlusOneOpens() {
        EventBus.getDefault().register(this);
        for (int n = 1; n <= 6; n++) {
            ShadowDialog.reset();
            open(FeedbackActivity.class, null);
            boolean video = n == 1 || n == 4;
            assertEquals("open " + n, video, ShadowDialog.getLatestDialog() != null);
            // Each open without a video adds one event: n = 2 and 3 give 1 and 2, n = 4 stays at
            // 2, and n = 5 and 6 give 3 and 4. That is n - 1 before the fourth open and n - 2 from
            // it on.
            assertEquals("open " + n, n - (n < 4 ? 1 : 2), skipped);
        }
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void closeEventReachesOnlyTheScreenThatAsked() {
        MainActivity main = quizTab();
        DatiActivity dati = open(DatiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DatiActivity.class).putExtra("type", 1));
        TextView option = dati.findViewById(R.id.optionA);
        String first = option.getText().toString();
        ShadowDialog.reset();
        // The ad is raised from DatiActivity, and dismissing it must advance that quiz (option A's
        // text changes) while starting nothing from MainActivity.
        dati.tryShowAd();
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        String second = option.getText().toString();
        assertNotEquals(first, second);
        assertNull(shadowOf(main).getNextStartedActivity());

        // MainActivity's own card click still starts type 2 without changing the quiz.
        // lastAdActivity ends up null.
        main.findViewById(R.id.img2).performClick();
        idle();
        assertEquals(2, startedType(main));
        assertEquals(second, option.getText().toString());
        assertNull(BaseAdActivity.lastAdActivity);
    }

    @Test
    public void dislikeListsFlatReasonsAndAPickEmptiesTheBanner() {
        ViewGroup banner = open(FeedbackActivity.class, null).findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());
        // A long click on the banner view opens the dislike dialog, whose list must hold exactly
        // four FilterWord reasons in this order.
        banner.getChildAt(0).performLongClick();
        Dialog dislike = ShadowDialog.getLatestDialog();
        ListView list = dislike.findViewById(R.id.lv_dislike_custom);
        List<String> reasons = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            reasons.add(((FilterWord) list.getAdapter().getItem(i)).getName());
        }
        assertEquals(Arrays.asList("不感兴趣", "看过了", "内容低俗", "夸大宣传"), reasons);
        // Picking a reason closes the dialog and removes the banner view from its container.
        shadowOf(list).performItemClick(2);
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void eachKindIsRequestedWithItsOwnCodeIdFromTheLauncherConfig() {
        AdConfig.setAppId("1");
        AdConfig.setInterstitialCodeId("");
        LauncherActivity launcher = open(LauncherActivity.class, null);
        // Waits until the launcher has started its next activity, then opens MainActivity with
        // that same intent.
        ConfigServerRule.waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        open(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        List<String> loads = new ArrayList<>();
        // The expected sequence is one splash load, two fullscreen loads and one banner load, each
        // with a different code id.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TTAdSdk")) loads.add(item.msg);
        assertEquals(Arrays.asList("load splash codeId=900000002", "load fullscreen codeId=900000003",
                "load fullscreen codeId=900000001", "load banner codeId=900000004"), loads);
    }
}
