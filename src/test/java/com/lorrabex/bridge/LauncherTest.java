/*
 * Tests LauncherActivity in two cases. In the first, the config server answers: the test checks
 * that AdConfig takes its values, that the splash shows, and that MainActivity follows after the
 * delay. In the second, an in-test HTTP server bound to the same port answers 500 every time: the
 * test checks that exactly three requests are made, that ads are turned off, and that MainActivity
 * still starts. Each test sets up its own server, so the two never hold the port at the same
 * moment.
 */
package com.lorrabex.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorrabex.bridge.activty.LauncherActivity;
import com.lorrabex.bridge.ads.AdConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * The activity under test, which startedAfter reads the next started intent from.
     */
    private LauncherActivity launcher;

    /**
     * Puts values in AdConfig that differ from the server's before each test, so the waits can
     * only pass if the launcher overwrites them.
     */
    @Before
    public void freshConfig() {
        AdConfig.setAppId("1");
        AdConfig.setInterstitialCodeId("");
        AdConfig.adsRemoved = false;
    }

    /**
     * Advances the main looper clock by wait and returns the next intent the launcher started, or
     * null if there is none.
     */
    private Intent startedAfter(Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void configFromTheServerFillsAdConfigThenSplashLeadsToMain() throws Exception {
        // The rule is driven by hand inside this test only, because the other test binds the same
        // port with its own server.
        ConfigServerRule server = new ConfigServerRule();
        server.before();
        try {
            launcher = Robolectric.setupActivity(LauncherActivity.class);
            // The app id changing to the server's value shows that the config response was
            // applied.
            ConfigServerRule.waitUntil(() -> "5100001".equals(AdConfig.getAppId()));
        } finally {
            server.after();
        }
        assertEquals("900000004", AdConfig.getBannerCodeId());
        assertEquals(1, AdConfig.adStyle);
        assertEquals(2, AdConfig.interstitialCap);
        assertEquals(2, AdConfig.videoCap);
        assertFalse(AdConfig.adsRemoved);
        // After 1.5 s the splash is still showing, so no activity has been started yet.
        assertNull(startedAfter(Duration.ofMillis(1500)));
        // The splash container must hold exactly one child view.
        assertEquals(1, ((android.widget.FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
        // Four more seconds of looper time are enough for the launcher to start MainActivity.
        assertEquals(MainActivity.class.getName(), startedAfter(Duration.ofSeconds(4)).getComponent().getClassName());
    }

    @Test
    public void threeFailedRequestsThenMainWithAdsOff() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Binds to the port from the bridge.configHost property, so the app's requests reach this
        // server.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(System.getProperty("bridge.configHost").split(":")[1])), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A -1 length means the 500 response carries no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            launcher = Robolectric.setupActivity(LauncherActivity.class);
            // Waits for the launcher to mark ads as removed, which it does after the failed
            // requests.
            ConfigServerRule.waitUntil(() -> AdConfig.adsRemoved);
        } finally {
            failing.stop(0);
        }
        // Exactly three requests reach the server: the first try and two retries, with no more
        // after that.
        assertEquals(3, requests.get());
        // With ads off, MainActivity starts within 1.1 s of looper time.
        assertEquals(MainActivity.class.getName(), startedAfter(Duration.ofMillis(1100)).getComponent().getClassName());
    }
}
