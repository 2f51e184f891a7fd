// Stand-in for MagicShow's MagicImageView: shows its bitmap with the scale type. Not the real library.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends MagicBaseView {

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLScaleType(ScaleType scaleType) {
        setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
    }

    // No filter here: the bitmap as set is the picture.
    public void initMagicBeautify() {
    }

    public void commit() {
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
