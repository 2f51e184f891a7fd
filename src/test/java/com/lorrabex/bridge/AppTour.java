/*
 * Walks the app under Robolectric from StartActivity through agreement, launcher splash and
 * MainActivity. Along the way it renders each screen into a numbered PNG under target/screens. The
 * rule starts the config server before the test runs. Each hop takes the next started intent from
 * the previous activity, checks its target class, and builds that activity. Looper idling and
 * polling stand in for the delays that real time would bring.
 */
package com.lorrabex.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorrabex.bridge.activty.LauncherActivity;
import com.lorrabex.bridge.activty.StartActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The README's start: runs the app from its launcher to the home tabs and writes target/screens/*.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppTour {
    /**
     * Starts the config server before the test and stops it afterwards, so the launcher's config
     * request can succeed.
     */
    @Rule
    public ConfigServerRule server = new ConfigServerRule();
    /**
     * Counter for screenshot numbers. It grows with each save, so the files sort in the order they
     * were taken.
     */
    private int shot;

    @Test
    public void startToMainTabs() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // The agreement dialog must already be showing after setup. Otherwise this is null and the
        // next line fails.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        save("agreement", agreement.getWindow().getDecorView());
        // Pressing agree stores the flag and lets StartActivity move on, which the looper idle
        // then runs.
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LauncherActivity launcher = open(LauncherActivity.class, shadowOf(start).getNextStartedActivity());
        // Polls until the splash container has at least one child view, or fails after the
        // waitUntil limit.
        ConfigServerRule.waitUntil(() -> launcher.findViewById(R.id.splash_container) != null
                && ((android.view.ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount() > 0);
        save("splash", launcher.getWindow().getDecorView());
        // Advances the main looper clock 4 seconds so the launcher finishes its splash and starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = open(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        // Selects each tab in turn and waits 1 second of looper time so its content is laid out
        // before the shot.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save("main-tab" + (i + 1), main.getWindow().getDecorView());
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks for a null intent first, so a missing start is reported as an AssertionError
        // instead of a NullPointerException.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        // setup runs the activity through create, start and resume so it has a laid-out window to
        // render.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void save(String name, View view) {
        // Needs a laid-out view, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Names follow the order of saves: 01-agreement, 02-LauncherActivity, 03-splash,
        // 04-MainActivity, then 05-main-tab1 and onward.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println("screen: " + file);
    }
}
