/*
 * Starts MainActivity under Robolectric and checks its tab bar. It expects four tabs whose titles
 * match the array in order and exactly one view inside the banner container. It then checks that
 * selecting the fourth tab moves the pager to index 3 and leaves SettingFragment visible. The main
 * looper is drained after setup and again after the tab switch, so posted UI work has run before
 * views are read.
 */
package com.lorrabex.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.lorrabex.bridge.fragment.SettingFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void fourTabsOverTheFragmentsWithBannerAndTheLastShowsSettings() {
        AdsOn.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs work posted during setup so the tab and banner views are read in their settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        String[] titles = {"画画", "桥梁diy", "建桥大师", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
        }
        assertEquals(1, ((FrameLayout) main.findViewById(R.id.bannerView)).getChildCount());

        tabs.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        // Finds the fragment by type rather than by position, so the order of fragments in the
        // manager does not matter; get() throws if there is none.
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get();
        assertTrue(settings.getUserVisibleHint() && settings.getView().isShown());
    }
}
