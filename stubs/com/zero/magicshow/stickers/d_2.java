// Stand-in for MagicShow's sticker helper, name kept as called: adds a drawable as a sticker. Not the real library.
package com.zero.magicshow.stickers;

import android.graphics.BitmapFactory;

public class d_2 {

    public static void a(StickerView view, int drawableRes) {
        view.addSticker(BitmapFactory.decodeResource(view.getResources(), drawableRes));
    }
}
