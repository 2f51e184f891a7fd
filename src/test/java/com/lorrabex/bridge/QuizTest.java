/*
 * Drives DatiActivity through its "type" extra and its click handlers. To learn which question is
 * on screen, it matches option A's text against the entries of a QueEntity set. The matched
 * entity's AnswerTrue letter is then used to look up checkbox and icon ids by name. adsOff sets
 * the ad flags before every test, while the first test calls AdsOn.start() itself and checks that
 * the set is only started once the ad dialog is dismissed.
 */
package com.lorrabex.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrabex.bridge.activty.DatiActivity;
import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.lorrabex.bridge.entity.QueEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private DatiActivity dati;

    @Before
    public void adsOff() {
        AdConfig.adsRemoved = true;
        BaseAdActivity.lastAdActivity = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(int type) {
        dati = Robolectric.buildActivity(DatiActivity.class, new Intent().putExtra("type", type)).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) dati.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        dati.findViewById(id).performClick();
        idle();
    }

    /**
     * Rebuilds option A's on-screen text as "A : " plus An1 and returns the first entity that
     * matches. It returns null when no entity matches, so assertNotNull on the result proves the
     * shown question belongs to that set.
     */
    private QueEntity shown(List<QueEntity> set) {
        for (QueEntity q : set) {
            if (("A : " + q.An1).equals(text(R.id.optionA))) return q;
        }
        return null;
    }

    /**
     * Builds the icon id from the letter, so "B" looks up optionBIcon, and returns the resource id
     * its drawable was created from, which can then be compared with R.mipmap ids.
     */
    private int icon(String letter) {
        int id = dati.getResources().getIdentifier("option" + letter + "Icon", "id", dati.getPackageName());
        return shadowOf(((ImageView) dati.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * True only when the most recent dialog is still showing and some view inside it carries the
     * tip text.
     */
    private static boolean tipShows(String tip) {
        ArrayList<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewsWithText(found, tip, View.FIND_VIEWS_WITH_TEXT);
        return dialog.isShowing() && !found.isEmpty();
    }

    @Test
    public void tabImage3OpensSet3AfterTheAd() {
        AdsOn.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.tabSegment.selectTab(2);
        idle();
        main.findViewById(R.id.img3).performClick();
        idle();
        // Clicking the card must not start anything while the ad dialog is up; the start happens
        // only after it is dismissed.
        assertNull(shadowOf(main).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DatiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("type", 0));
        // Ads are switched off again before the quiz is built from the captured intent; type 3
        // must then show a question from the getSuo set.
        AdConfig.adsRemoved = true;
        dati = Robolectric.buildActivity(DatiActivity.class, started).setup().get();
        assertNotNull(shown(QueEntity.getSuo()));
    }

    @Test
    public void rightAndWrongPicksMarkLockCountAndShowAgain() {
        open(1);
        QueEntity first = shown(QueEntity.getLiang());
        // Clicks the checkbox for the right letter, so AnswerTrue "C" resolves to the cbC id.
        click(dati.getResources().getIdentifier("cb" + first.AnswerTrue, "id", dati.getPackageName()));
        assertEquals(R.mipmap.subject_item_double_right, icon(first.AnswerTrue));
        // Only cbA and cbD are checked here; both must be disabled once an answer is given.
        assertFalse(dati.findViewById(R.id.cbA).isEnabled() || dati.findViewById(R.id.cbD).isEnabled());
        assertEquals("1", text(R.id.update_right));

        click(R.id.tvNext);
        QueEntity second = shown(QueEntity.getLiang());
        assertTrue(dati.findViewById(R.id.cbA).isEnabled());
        // Chooses a letter that is surely wrong: B when the right answer is A, otherwise A.
        String wrong = "A".equals(second.AnswerTrue) ? "B" : "A";
        click(wrong.equals("A") ? R.id.cbA : R.id.cbB);
        assertEquals(R.mipmap.subject_item_double_error, icon(wrong));
        assertEquals(R.mipmap.subject_item_double_right, icon(second.AnswerTrue));
        // A wrong pick marks both the chosen option and the right one, and update_rong goes to 1.
        assertEquals("1", text(R.id.update_rong));

        // Going back must show the first question again with its right mark and lock kept, and
        // revisiting must leave both counters at 1.
        click(R.id.tvPre);
        assertEquals(first.An1, shown(QueEntity.getLiang()).An1);
        assertEquals(R.mipmap.subject_item_double_right, icon(first.AnswerTrue));
        assertFalse(dati.findViewById(R.id.cbB).isEnabled());
        assertEquals("1", text(R.id.update_right));
        assertEquals("1", text(R.id.update_rong));
    }

    @Test
    public void firstAndLastTipsBoundAllFiveQuestionsOfTheSet() {
        open(5);
        // Pressing back on the first question shows the first-question tip dialog.
        click(R.id.tvPre);
        assertTrue(tipShows("已经是第一题了"));
        Set<String> seen = new HashSet<>();
        String last = null;
        // The fifth tvNext click goes past the end of the set, so it must show the last-question
        // tip and keep the fifth question on screen.
        for (int i = 0; i < 5; i++) {
            assertNotNull(shown(QueEntity.getXie()));
            last = text(R.id.optionA);
            seen.add(last);
            click(R.id.tvNext);
        }
        assertEquals(5, seen.size());
        assertTrue(tipShows("已经是最后一题了"));
        assertEquals(last, text(R.id.optionA));
    }

    @Test
    public void questionIdsAreDistinctWithinEachSet() {
        // The HashSet drops repeated IDs, so its size equals the list size only when every ID in
        // the set is distinct.
        for (List<QueEntity> set : Arrays.asList(QueEntity.getLiang(), QueEntity.getFu(),
                QueEntity.getSuo(), QueEntity.getGong(), QueEntity.getXie())) {
            Set<Integer> ids = new HashSet<>();
            for (QueEntity q : set) ids.add(q.ID);
            assertEquals(set.size(), ids.size());
        }
    }
}
