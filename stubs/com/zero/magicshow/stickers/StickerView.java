// Stand-in for MagicShow's StickerView: holds, draws and drags stickers over the picture. Not the real library.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StickerView extends View {

    private static final class Sticker {
        Bitmap bitmap;
        float x, y, scale;
    }

    private final List<Sticker> stickers = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean locked;
    private Sticker dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addSticker(Bitmap bitmap) {
        Sticker sticker = new Sticker();
        sticker.bitmap = bitmap;
        sticker.x = getWidth() / 2f;
        sticker.y = getHeight() / 2f;
        int room = Math.min(getWidth(), getHeight()) / 2;
        sticker.scale = room > 0 ? Math.min(1f, room / (float) Math.max(bitmap.getWidth(), bitmap.getHeight())) : 1f;
        stickers.add(sticker);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        dragged = null;
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) {
            canvas.save();
            canvas.translate(s.x, s.y);
            canvas.scale(s.scale, s.scale);
            canvas.drawBitmap(s.bitmap, -s.bitmap.getWidth() / 2f, -s.bitmap.getHeight() / 2f, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (Sticker s : stickers) {
                if (!locked && Math.abs(x - s.x) * 2 <= s.bitmap.getWidth() * s.scale
                        && Math.abs(y - s.y) * 2 <= s.bitmap.getHeight() * s.scale) {
                    dragged = s;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE && dragged != null) {
            dragged.x += x - lastX;
            dragged.y += y - lastY;
            invalidate();
        } else if (action != MotionEvent.ACTION_MOVE) {
            dragged = null;
        }
        lastX = x;
        lastY = y;
        return dragged != null || super.onTouchEvent(event);
    }
}
