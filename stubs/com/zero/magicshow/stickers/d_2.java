// Stand-in for MagicShow's sticker helper, name kept as called: adds a drawable as a sticker. Not the real library.
package com.zero.magicshow.stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class d_2 {

    public static void a(StickerView view, int drawableRes) {
        Drawable drawable = view.getContext().getDrawable(drawableRes);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        view.addSticker(bitmap);
    }
}
