// Stand-in for MagicShow's CropImageView: a plain ImageView. Not the real library.
package com.zero.magicshow.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
