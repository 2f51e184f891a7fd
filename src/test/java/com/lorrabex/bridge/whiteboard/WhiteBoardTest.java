/*
 * Robolectric tests that drive the drawing board with real touch events and clicks, covering
 * strokes, the eraser, undo and redo, saving a PNG, the image and background pickers, opening the
 * board from another activity, and the home grid's taps. The helpers build the host activity or a
 * HomeSingleFragment and idle the main looper so posted work runs before each assertion. They also
 * pass picker results back to the host by hand, because Robolectric does not deliver them between
 * activities. Ads are switched off before every test, and one test calls AdsOn.start() partway
 * through to check the ad dialog path.
 */
package com.lorrabex.bridge.whiteboard;

import com.lorrabex.bridge.AdsOn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.bridge.App;
import com.lorrabex.bridge.MainActivity;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.activty.SelectBgActivity;
import com.lorrabex.bridge.activty.SelectImgActivity;
import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.fragment.HomeSingleFragment;
import com.lorrabex.bridge.whiteboard.fragment.WhiteBoardActivity;
import com.lorrabex.bridge.whiteboard.fragment.WhiteBoardFragment;
import com.lorrabex.bridge.whiteboard.model.BoardCanvas;
import com.lorrabex.bridge.whiteboard.model.DrawElement;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteBoardTest {

    @Before
    public void setUp() {
        // AdConfig.adsRemoved is static, so it is set again here before every test rather than
        // relying on what an earlier test left behind.
        AdConfig.adsRemoved = true;
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted callbacks and pending fragment
        // work, so the next assertion sees their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one down, one move and one up event, so each call is a single straight gesture from
     * (x0,y0) to (x1,y1) in the view's own pixel coordinates.
     */
    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static WhiteBoardFragment board(FragmentActivity activity) {
        // Takes the first fragment the activity's fragment manager holds; if another fragment were
        // added ahead of the board, this cast would fail.
        return (WhiteBoardFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static WhiteBoardFragment tab() {
        // setupActivity creates, starts and resumes MainActivity, and the idle that follows lets
        // its fragments attach before board() reads them.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return board(main);
    }

    private static Bitmap decode(int resId) {
        return BitmapFactory.decodeResource(App.getContext().getResources(), resId);
    }

    /** Taps the button, checks the picker grid, taps cell index (or presses back if -1), returns the result. */
    private static Intent pick(WhiteBoardFragment board, View button, Class<? extends Activity> picker, int requestCode,
                               int cells, int index) {
        // The click must start the picker for a result, otherwise getNextStartedActivityForResult
        // returns null and the next line throws.
        button.performClick();
        Activity host = board.getActivity();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The picker is built from the very intent the board sent, so its extras reach the picker
        // as they would in the app.
        Activity a = Robolectric.buildActivity(picker, started.intent).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(cells, list.getAdapter().getItemCount());
        if (index < 0) {
            a.onBackPressed();
        } else {
            // getChildAt only counts laid-out children, so index must be a cell that is on screen.
            list.getChildAt(index).performClick();
        }
        assertTrue(a.isFinishing());
        // Robolectric does not hand results back between activities, so the result is passed to
        // the host here, and only then can the board react to the pick.
        shadowOf(host).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // This is null when the picker finished without setting data, as happens after back.
        return shadowOf(a).getResultIntent();
    }

    private static RecyclerView home(FragmentActivity host, int tag, boolean isSelect) {
        HomeSingleFragment f = new HomeSingleFragment();
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putBoolean("isSelect", isSelect);
        f.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view already exists when the
        // method returns.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        idle();
        // The cast only holds if the fragment's root view is itself the RecyclerView.
        return (RecyclerView) f.getView();
    }

    @Test
    public void tabDrawsErasesAndSavesThePngItToasts() throws Exception {
        WhiteBoardFragment tab = tab();
        assertTrue(tab instanceof com.lorrabex.bridge.fragment.WhiteBoardFragment);
        assertEquals("画画", ((QMUITopBarLayout) tab.getView().findViewById(R.id.topbar)).getTopBar().getTitle());
        // Draws a horizontal line along y=100 from x=20 to x=300.
        stroke(tab.mSketchView, 20, 100, 300, 100);
        tab.btn_eraser.performClick();
        // With the eraser on, a vertical stroke at x=160 cuts the line, so (160,100) must read
        // white while (60,100) stays black.
        stroke(tab.mSketchView, 160, 50, 160, 150);
        tab.btn_save.performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存到" + App.getContext().getImageDirPath()));
        // substring(4) drops the four-character prefix 已保存到 and leaves the saved file's path.
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(toast.substring(4)));
        assertEquals(tab.mSketchView.getHeight(), png.getHeight());
        assertEquals(Color.BLACK, png.getPixel(60, 100));
        assertEquals(Color.WHITE, png.getPixel(160, 100));
        // (60,200) is away from both strokes, so it must read as white background.
        assertEquals(Color.WHITE, png.getPixel(60, 200));
    }

    @Test
    public void materialPickerOfFiveReturnsTappedImageAsDraggablePhoto() {
        WhiteBoardFragment tab = tab();
        // The picker uses request code 103 and shows five cells, and the cell at index 1 must map
        // to ic_a2.
        Intent data = pick(tab, tab.btn_photo, SelectImgActivity.class, 103, 5, 1);
        assertEquals(R.mipmap.ic_a2, data.getIntExtra("imgResId", 0));
        BoardCanvas b = tab.mSketchView.getBoard();
        assertEquals(1, b.tiles.size());
        assertTrue(b.tiles.get(0).bitmap.sameAs(decode(R.mipmap.ic_a2)));
        // The bounds are copied so the later comparison still sees the old left edge if the tile's
        // own RectF is changed in place.
        RectF at = new RectF(b.tiles.get(0).bounds);
        tab.btn_drag.performClick();
        // Drags from the tile's centre by (-50, +30), so the left edge must move by exactly -50
        // and drag mode must record no stroke.
        stroke(tab.mSketchView, at.centerX(), at.centerY(), at.centerX() - 50, at.centerY() + 30);
        assertEquals(at.left - 50, b.tiles.get(0).bounds.left, 0.01);
        assertTrue(b.elements.isEmpty());
    }

    @Test
    public void backgroundPickerOfSevenReturnsTappedImageAsBackground() {
        WhiteBoardFragment tab = tab();
        // The background picker uses request code 102 and shows seven cells, and index 2 must
        // become fs2 as the board's background.
        pick(tab, tab.btn_background, SelectBgActivity.class, 102, 7, 2);
        assertTrue(tab.mSketchView.getBoard().backBuffer.sameAs(decode(R.mipmap.fs2)));
    }

    @Test
    public void backFromThePickerChangesNothing() {
        WhiteBoardFragment tab = tab();
        // Back gives no result intent, and the board must add no tile.
        assertNull(pick(tab, tab.btn_photo, SelectImgActivity.class, 103, 5, -1));
        assertTrue(tab.mSketchView.getBoard().tiles.isEmpty());
    }

    @Test
    public void undoRedoNewStrokeAndEmpty() {
        // WhiteBoardActivity hosts the board on its own, without MainActivity.
        WhiteBoardFragment board = board(Robolectric.setupActivity(WhiteBoardActivity.class));
        BoardCanvas b = board.mSketchView.getBoard();
        stroke(board.mSketchView, 10, 10, 50, 50);
        stroke(board.mSketchView, 60, 60, 90, 90);
        DrawElement second = b.elements.get(1);
        board.btn_undo.performClick();
        assertEquals(1, b.elements.size());
        board.btn_redo.performClick();
        // Redo must restore the very same element object, not a copy of it.
        assertSame(second, b.elements.get(1));
        board.btn_undo.performClick();
        // A new stroke after an undo clears the redo history, so redo leaves two elements and the
        // second is the new stroke.
        stroke(board.mSketchView, 5, 5, 9, 9);
        board.btn_redo.performClick();
        assertEquals(2, b.elements.size());
        assertNotSame(second, b.elements.get(1));
        board.mSketchView.addPhoto(R.mipmap.ic_a1);
        // Empty clears both strokes and tiles, including the photo just added, and the redo that
        // follows must bring nothing back.
        board.btn_empty.performClick();
        board.btn_redo.performClick();
        assertTrue(b.elements.isEmpty());
        assertTrue(b.tiles.isEmpty());
    }

    @Test
    public void startOpensBoardScreenWithTheImageAsBackground() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // start only fires an intent, so the board screen is then built from that intent by hand.
        WhiteBoardFragment.start(main, R.mipmap.shuiguo3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WhiteBoardActivity.class.getName(), intent.getComponent().getClassName());
        WhiteBoardActivity wb = Robolectric.buildActivity(WhiteBoardActivity.class, intent).setup().get();
        assertTrue(board(wb).mSketchView.getBoard().backBuffer.sameAs(decode(R.mipmap.shuiguo3)));
    }

    @Test
    public void homeTapsOpenBoardFirstAtOnceThenAfterAdAndSelectModeFeedsTheBoard() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Tag 1 lists six cells; tag 3 in select mode is used at the end.
        RecyclerView list = home(host, 1, false);
        assertEquals(6, list.getAdapter().getItemCount());
        // With ads removed, the first tap starts the board at once with dongwu0.
        list.getChildAt(0).performClick();
        idle();
        Intent first = shadowOf(host).getNextStartedActivity();
        assertEquals(R.mipmap.dongwu0, first.getIntExtra("imgResId", 0));

        // With ads on, the next tap starts nothing and shows a dialog first; dismissing it then
        // starts the board with dongwu1.
        AdsOn.start();
        list.getChildAt(1).performClick();
        idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(R.mipmap.dongwu1, shadowOf(host).getNextStartedActivity().getIntExtra("imgResId", 0));

        WhiteBoardActivity wb = Robolectric.buildActivity(WhiteBoardActivity.class, first).setup().get();
        // In select mode the tap starts no activity, and graph2 must reach the board that is
        // already open as its first tile.
        home(host, 3, true).getChildAt(2).performClick();
        idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(board(wb).mSketchView.getBoard().tiles.get(0).bitmap.sameAs(decode(R.mipmap.graph2)));
    }
}
