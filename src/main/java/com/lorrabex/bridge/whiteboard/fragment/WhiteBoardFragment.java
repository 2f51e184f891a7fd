/*
 * The drawing board screen. Its toolbar buttons switch SketchView modes, run undo, redo and clear,
 * open the picture and background pickers, or save the drawing as a PNG. A background is set from
 * the imgResId argument on start. Picker results arrive either as forwarded activity results with
 * request codes 103 and 102, or as a SelectImgEvent delivered on the main thread. The layout must
 * supply every public view field before initViews runs.
 */
package com.lorrabex.bridge.whiteboard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorrabex.bridge.App;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.activty.SelectBgActivity;
import com.lorrabex.bridge.activty.SelectImgActivity;
import com.lorrabex.bridge.ads.BaseAdFragment;
import com.lorrabex.bridge.entity.SelectImgEvent;
import com.lorrabex.bridge.whiteboard.view.SketchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 画板页；画画 tab（fragment.WhiteBoardFragment）继承本类，字段 public 以便其 _ViewBinding 赋值。
 */
public class WhiteBoardFragment extends BaseAdFragment {
    /**
     * The drawing surface; every toolbar action goes through it.
     */
    public SketchView mSketchView;
    public View drawContentView;
    public View controlLayout;
    public ImageView btn_stroke;
    public ImageView btn_eraser;
    public ImageView btn_undo;
    public ImageView btn_redo;
    public ImageView btn_photo;
    public ImageView btn_background;
    public ImageView btn_save;
    public ImageView btn_empty;
    public ImageView btn_drag;
    /**
     * Declared for the layout; this class does not use it itself.
     */
    public GridView sketchGV;

    /**
     * Opens WhiteBoardActivity, which passes imgResId on to the fragment as its argument.
     */
    public static void start(Activity activity, int imgResId) {
        Intent intent = new Intent(activity, WhiteBoardActivity.class);
        intent.putExtra("imgResId", imgResId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_board;
    }

    @Override
    protected void initViews() {
        // The stroke, eraser and drag buttons only change the mode. The next touch on the board
        // acts on that mode.
        btn_stroke.setOnClickListener(v -> mSketchView.setMode(SketchView.MODE_DRAW));
        btn_eraser.setOnClickListener(v -> mSketchView.setMode(SketchView.MODE_ERASER));
        btn_drag.setOnClickListener(v -> mSketchView.setMode(SketchView.MODE_DRAG));
        btn_undo.setOnClickListener(v -> mSketchView.undo());
        btn_redo.setOnClickListener(v -> mSketchView.redo());
        btn_empty.setOnClickListener(v -> mSketchView.empty());
        // Both pickers are started from the host activity, so their results come back through its
        // onActivityResult.
        btn_photo.setOnClickListener(v -> SelectImgActivity.start(getActivity()));
        btn_background.setOnClickListener(v -> SelectBgActivity.start(getActivity()));
        btn_save.setOnClickListener(v -> save());
        // Without arguments, as when the drawing tab uses this class, the board keeps whatever
        // background it already has.
        if (getArguments() != null) {
            mSketchView.setBackgroundImage(getArguments().getInt("imgResId"));
        }
    }

    private void save() {
        // The file is named after the current millisecond time, for example 1700000000000.png,
        // inside the app's image directory.
        File file = new File(App.getContext().getImageDirPath(), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // SketchView.save renders background, photos and strokes onto white, so the PNG shows
            // the board as it appears on screen.
            mSketchView.save().compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(getContext(), "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** 选素材(103)、选背景(102)的结果，由宿主 Activity 转来 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are ignored before any extras are read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 103) {
            // A missing extra falls back to resource id 0.
            mSketchView.addPhoto(data.getIntExtra("imgResId", 0));
        } else if (requestCode == 102) {
            mSketchView.setBackgroundImage(data.getIntExtra("imgResId", 0));
        }
    }

    /**
     * Adds the picked image on the main thread, so the view is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectImg(SelectImgEvent event) {
        mSketchView.addPhoto(event.getImgResId());
    }
}
