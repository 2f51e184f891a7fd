/*
 * A custom view that draws a board in three layers: a background bitmap fitted and centered,
 * movable image tiles, and freehand strokes. All of this state lives in one BoardCanvas. Draw and
 * eraser modes add one DrawElement per finger-down and extend it on later events. Undo moves
 * elements onto a pending list that redo takes from, and a new stroke clears that list. Drag mode
 * moves and pinch-scales the topmost tile under the fingers.
 */
package com.lorrabex.bridge.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrabex.bridge.whiteboard.model.BitmapTile;
import com.lorrabex.bridge.whiteboard.model.BoardCanvas;
import com.lorrabex.bridge.whiteboard.model.DrawElement;

/**
 * 画板：背景、图片（可拖动缩放）、笔画（橡皮擦只擦笔画层）。
 */
public class SketchView extends View {
    public static final int MODE_DRAW = 1;
    public static final int MODE_ERASER = 2;
    public static final int MODE_DRAG = 3;

    /**
     * The shared state for this view: mode, strokes, redo list, tiles and background. getBoard
     * exposes it to other code.
     */
    private final BoardCanvas board = new BoardCanvas();
    /**
     * The stroke being drawn. It is set on finger-down and extended by every later event until the
     * next finger-down.
     */
    private DrawElement current;
    /**
     * The tile chosen on finger-down in drag mode, or null when no tile lies under the fingers.
     */
    private BitmapTile dragTile;
    /**
     * The focal point and two-finger distance from the previous drag event, used to compute
     * deltas.
     */
    private float lastX, lastY, lastDist;
    /**
     * Set by a pointer-up so the next event's delta is skipped; otherwise the shift in the focal
     * point would make the tile jump.
     */
    private boolean dragReset;

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoardCanvas getBoard() {
        return board;
    }

    public void setMode(int mode) {
        board.mode = mode;
    }

    public void undo() {
        if (!board.elements.isEmpty()) {
            // The last drawn element moves to the end of pending, so redo brings back the most
            // recent undo first.
            board.pending.add(board.elements.remove(board.elements.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!board.pending.isEmpty()) {
            board.elements.add(board.pending.remove(board.pending.size() - 1));
            invalidate();
        }
    }

    /** 清空笔画与图片，保留背景 */
    public void empty() {
        // Clears the redo list together with the strokes, so nothing cleared can be redone.
        board.elements.clear();
        board.pending.clear();
        board.tiles.clear();
        invalidate();
    }

    public void setBackgroundImage(int resId) {
        // Replaces the background buffer. The old bitmap is dropped, not recycled, and onDraw
        // scales the new one to fit.
        board.backBuffer = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void addPhoto(int resId) {
        BitmapTile tile = new BitmapTile();
        tile.bitmap = BitmapFactory.decodeResource(getResources(), resId);
        int w = getWidth(), h = getHeight(), bw = tile.bitmap.getWidth(), bh = tile.bitmap.getHeight();
        // Shrinks the photo to fit half the view in each direction, but never enlarges it. A view
        // of 1080x1920 with an 800x600 photo gives min(540/800, 960/600) = 0.675. Before layout
        // the width is 0, so the scale stays at 1.
        float s = w > 0 ? Math.min(1f, Math.min(w / 2f / bw, h / 2f / bh)) : 1f;
        tile.matrix = new Matrix();
        tile.matrix.setScale(s, s);
        // Centers the scaled image. In the example above this translates by (270, 757.5). With a
        // width of 0 the offsets go negative.
        tile.matrix.postTranslate((w - bw * s) / 2, (h - bh * s) / 2);
        mapBounds(tile);
        // When the cap is reached, the oldest tile at index 0 is dropped so the count never passes
        // maxTiles.
        if (board.tiles.size() >= board.maxTiles) {
            board.tiles.remove(0);
        }
        board.tiles.add(tile);
        invalidate();
    }

    /** 背景、图片、笔画依次画成一张图 */
    public Bitmap save() {
        // Needs the view to be laid out, because createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fills the areas the background does not cover, since onDraw leaves them
        // transparent.
        canvas.drawColor(Color.WHITE);
        onDraw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap back = board.backBuffer;
        if (back != null) {
            // Fits the background inside the view and keeps its aspect ratio. A 1000x1000 image in
            // 1080x1920 gives s = 1.08, left = 0, top = 420, and a destination of (0, 420, 1080,
            // 1500).
            float s = Math.min((float) getWidth() / back.getWidth(), (float) getHeight() / back.getHeight());
            float l = (getWidth() - back.getWidth() * s) / 2, t = (getHeight() - back.getHeight() * s) / 2;
            canvas.drawBitmap(back, null, new RectF(l, t, getWidth() - l, getHeight() - t), null);
        }
        // Tiles are drawn in list order, so later tiles cover earlier ones.
        for (BitmapTile tile : board.tiles) {
            canvas.drawBitmap(tile.bitmap, tile.matrix, null);
        }
        // Strokes go into their own offscreen layer, so CLEAR eraser paths remove only earlier
        // strokes and leave the background and tiles visible.
        int layer = canvas.saveLayer(null, null);
        for (DrawElement e : board.elements) {
            canvas.drawPath(e.path, e.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In drag mode every touch event is consumed and no stroke is started.
        if (board.mode == MODE_DRAG) {
            drag(event);
            return true;
        }
        // Only a first-finger-down starts a stroke. Moves, up events and extra-pointer events all
        // add a line to it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            current = new DrawElement(board.mode);
            // Converts dp to pixels: the eraser is 20 dp and the pen 4 dp, which at density 3.0
            // gives 60 px and 12 px.
            current.strokeWidth = (int) (getResources().getDisplayMetrics().density * (board.mode == MODE_ERASER ? 20 : 4));
            current.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            current.paint.setStyle(Paint.Style.STROKE);
            current.paint.setStrokeCap(Paint.Cap.ROUND);
            current.paint.setStrokeJoin(Paint.Join.ROUND);
            current.paint.setStrokeWidth(current.strokeWidth);
            if (board.mode == MODE_ERASER) {
                // CLEAR turns the pixels along the path transparent inside the stroke layer.
                current.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            current.path = new Path();
            current.path.moveTo(event.getX(), event.getY());
            board.elements.add(current);
            // Drawing a new stroke makes the undone elements unreachable, so the redo list is
            // cleared.
            board.pending.clear();
        } else if (current != null) {
            current.path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    private void drag(MotionEvent event) {
        // The focal point is the average of all pointers. For fingers at (100,100) and (300,100)
        // it is (200,100), and dist is 200.
        int n = event.getPointerCount();
        float fx = 0, fy = 0;
        for (int i = 0; i < n; i++) {
            fx += event.getX(i) / n;
            fy += event.getY(i) / n;
        }
        // Only the first two pointers set the pinch distance. With a single finger it is 0.
        float dist = n > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragTile = null;
            // Keeps the last tile in the list that contains the point, which is the one drawn on
            // top.
            for (BitmapTile tile : board.tiles) {
                if (tile.bounds.contains(fx, fy)) {
                    dragTile = tile;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragTile != null && !dragReset) {
            dragTile.matrix.postTranslate(fx - lastX, fy - lastY);
            // Scaling needs a previous two-finger distance, so the first move after the second
            // finger lands only translates the tile.
            if (n > 1 && lastDist > 0) {
                float[] v = new float[9];
                dragTile.matrix.getValues(v);
                float s = v[Matrix.MSCALE_X];
                // Limits the pinch factor so the resulting x-scale s*f stays between 1/scale and
                // scale of the tile. For example, with scale 3, s 2.5 and a ratio of 1.5, f
                // becomes 1.2, which caps the scale at 3.
                float f = Math.max(1 / dragTile.scale / s, Math.min(dragTile.scale / s, dist / lastDist));
                // Scales around the focal point, so the area under the fingers stays in place.
                dragTile.matrix.postScale(f, f, fx, fy);
            }
            mapBounds(dragTile);
            invalidate();
        }
        // lastX, lastY and lastDist are updated on every event, including skipped ones, so the
        // next delta starts from fresh values.
        dragReset = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
        lastX = fx;
        lastY = fy;
        lastDist = dist;
    }

    private void mapBounds(BitmapTile tile) {
        // The bounds are the bitmap rectangle mapped through the matrix. They are an axis-aligned
        // box used for hit tests on finger-down.
        tile.bounds.set(0, 0, tile.bitmap.getWidth(), tile.bitmap.getHeight());
        tile.matrix.mapRect(tile.bounds);
    }
}
