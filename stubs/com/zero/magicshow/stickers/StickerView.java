// Stand-in for MagicShow's StickerView: holds, draws and drags stickers over the picture. Not the real library.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StickerView extends View {

    private static final class Sticker {
        Bitmap bitmap;
        float x, y;
    }

    private final List<Sticker> stickers = new CopyOnWriteArrayList<>();
    private boolean locked;
    private Sticker dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addSticker(Bitmap bitmap) {
        Sticker sticker = new Sticker();
        sticker.bitmap = bitmap;
        sticker.x = (getWidth() - bitmap.getWidth()) / 2f;
        sticker.y = (getHeight() - bitmap.getHeight()) / 2f;
        stickers.add(sticker);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        dragged = null;
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) {
            canvas.drawBitmap(s.bitmap, s.x, s.y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (Sticker s : stickers) {
                if (!locked && x >= s.x && y >= s.y && x < s.x + s.bitmap.getWidth() && y < s.y + s.bitmap.getHeight()) {
                    dragged = s;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged != null) {
            dragged.x += x - lastX;
            dragged.y += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }
}
