/*
 * Checks the consent dialog that StartActivity shows. The positive button starts LauncherActivity
 * and finishes the screen, and the negative button finishes it without starting anything. After
 * agreeing once, a later StartActivity shows no dialog and goes straight to LauncherActivity. The
 * second half of the first test therefore relies on the agreement persisting between two
 * activities within the same test.
 */
package com.lorrabex.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.lorrabex.bridge.activty.LauncherActivity;
import com.lorrabex.bridge.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void agreeOpensLauncherAndLaterStartsSkipTheDialog() {
        StartActivity first = Robolectric.setupActivity(StartActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Clears the recorded alert dialogs, so the null check below can only fail on a dialog
        // shown by the second activity.
        ShadowAlertDialog.reset();
        StartActivity second = Robolectric.setupActivity(StartActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesWithoutGoingOn() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // Declining must start nothing at all, not even LauncherActivity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
