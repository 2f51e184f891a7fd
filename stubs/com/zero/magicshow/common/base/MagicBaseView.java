// Stand-in for MagicShow's MagicBaseView (a GPU view): a plain ImageView here. Not the real library.
package com.zero.magicshow.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicBaseView extends ImageView {

    public enum ScaleType {
        CENTER_CROP
    }

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZOrderOnTop(boolean onTop) {
        setTranslationZ(onTop ? 1f : 0f);
    }
}
