/*
 * Tests the picture editor on MainActivity's second tab with native graphics, so bitmaps hold real
 * pixels that can be compared. openTab removes ads, adds an external storage directory, builds
 * MainActivity and selects tab 1 before every test. The tests cover replacing the head and saving
 * it with a sticker into one PNG, repeated saves and a save that outlives the screen, and image
 * sizing through the private adjustImageSize. They also cover saving when all-files access is
 * refused and then granted in settings. Written files are listed from the directory
 * App.getContext().getPicturesSavePath() returns.
 */
package com.lorrabex.bridge.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.bridge.App;
import com.lorrabex.bridge.ConfigServerRule;
import com.lorrabex.bridge.MainActivity;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ViewIds;
import com.lorrabex.bridge.ads.AdConfig;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.core.widget.MagicImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditorFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openTab() {
        AdConfig.adsRemoved = true;
        ShadowEnvironment.addExternalDir("sdcard");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((QMUITabSegment) activity.findViewById(R.id.tabs)).selectTab(1);
        idle();
    }

    private void idle() {
        // Runs every task due within the next second, including delayed ones, not only those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private Bitmap mipmap(int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    /**
     * Opens a picker with the button, then clicks the child at that position in the RecyclerView;
     * position counts attached child views, not adapter items.
     */
    private void tap(int button, int recycler, int position) {
        view(button).performClick();
        idle();
        ((RecyclerView) view(recycler)).getChildAt(position).performClick();
        idle();
    }

    private String[] saved() {
        // File.list returns null when the directory does not exist, which the refusal test relies
        // on.
        return new File(App.getContext().getPicturesSavePath()).list();
    }

    @Test
    public void headIsReplacedStickerAddedAndBothSavedToOneFile() throws Exception {
        MagicImageView image = (MagicImageView) view(ViewIds.magicImage);
        assertTrue(image.getBitmap().sameAs(mipmap(R.mipmap.head3)));
        assertEquals(view(ViewIds.flPictureEditor).getWidth(), image.getWidth());
        // The image spans the frame width in a 4:3 box, so a frame 1080 pixels wide gives a height
        // of 810.
        assertEquals(image.getWidth() * 3 / 4, image.getHeight());

        tap(ViewIds.btnShowHead, ViewIds.recyclerHead, 0);
        assertTrue(image.getBitmap().sameAs(mipmap(R.mipmap.head0)));
        assertEquals(View.GONE, view(ViewIds.rlHead).getVisibility());
        tap(ViewIds.btnShowWatermark, ViewIds.recyclerWatermark, 2);
        assertEquals(View.GONE, view(ViewIds.rlWatermark).getVisibility());

        view(R.id.top_bar_right_image).performClick();
        // The save completes asynchronously, so the test polls for the success toast rather than
        // idling once.
        ConfigServerRule.waitUntil(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved().length);
        byte[] png = Files.readAllBytes(new File(App.getContext().getPicturesSavePath(), saved()[0]).toPath());
        Bitmap file = BitmapFactory.decodeByteArray(png, 0, png.length);
        Bitmap head = image.getBitmap();
        assertEquals(head.getWidth(), file.getWidth());
        // A corner pixel must match the head bitmap, while a pixel just left of the centre must be
        // strongly green, showing the sticker was drawn into the same file.
        assertEquals(head.getPixel(2, 2), file.getPixel(2, 2));
        int sticker = file.getPixel(file.getWidth() / 2 - 5, file.getHeight() / 2);
        assertTrue(Color.green(sticker) > 200 && Color.red(sticker) < 160);
    }

    @Test
    public void twoQuickSavesLeaveNoLoadingDialogAndASaveFinishesAfterTheScreenIsLeft() {
        // Two saves close together must both produce a toast and leave no loading dialog showing.
        view(R.id.top_bar_right_image).performClick();
        idle();
        view(R.id.top_bar_right_image).performClick();
        ConfigServerRule.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());

        view(R.id.top_bar_right_image).performClick();
        idle();
        // The third save starts before the activity is destroyed; it must still finish, show a
        // third toast and write a third file.
        controller.pause().stop().destroy();
        ConfigServerRule.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(3, saved().length);
    }

    @Test
    public void wideImageFillsTheFrameWidthAndTallImageItsHeight() throws Exception {
        // Takes the fragment at index 1 of the manager's list.
        Object fragment = activity.getSupportFragmentManager().getFragments().get(1);
        Method adjust = PictureEditorFragment.class.getDeclaredMethod("adjustImageSize", int.class, int.class);
        adjust.setAccessible(true);
        int frameWidth = view(ViewIds.flPictureEditor).getWidth();
        int frameHeight = view(ViewIds.flPictureEditor).getHeight();

        // A 1000x500 image is wide, so its width fills the frame and its height is half of that; a
        // 1080 frame gives 1080x540. A 500x1000 image is tall, so its height fills the frame and
        // its width is half of that.
        adjust.invoke(fragment, 1000, 500);
        assertSize(frameWidth, frameWidth / 2);
        adjust.invoke(fragment, 500, 1000);
        assertSize(frameHeight / 2, frameHeight);
    }

    private void assertSize(int width, int height) {
        // The image and the sticker view must both receive the same layout width and height.
        for (int id : new int[]{ViewIds.magicImage, ViewIds.stickerView}) {
            ViewGroup.LayoutParams lp = view(id).getLayoutParams();
            assertEquals(width, lp.width);
            assertEquals(height, lp.height);
        }
    }

    /**
     * Refuses access and clicks save so the fragment asks for the settings screen. It then sets
     * the mode the fragment will find and delivers the settings result back to the activity.
     */
    private void saveAnsweringSettings(int mode) {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        String pkg = activity.getPackageName();
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), pkg, AppOpsManager.MODE_ERRORED);
        view(R.id.top_bar_right_image).performClick();
        idle();
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), pkg, mode);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(settings, 0, null);
        idle();
    }

    @Test
    public void saveWritesNothingWhileRefusedAndOneFileOnceGrantedInSettings() throws Exception {
        saveAnsweringSettings(AppOpsManager.MODE_ERRORED);
        // Sleeps in real time and then idles, so any background save would have finished before
        // the test checks that no directory was written.
        Thread.sleep(2500);
        idle();
        assertNull(saved());

        saveAnsweringSettings(AppOpsManager.MODE_ALLOWED);
        ConfigServerRule.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        // Across both attempts only one toast and one file appear, and both come from the attempt
        // made after access was granted.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, saved().length);
    }
}
