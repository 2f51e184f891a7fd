/*
 * A FrameLayout whose measured height is always set to its measured width, whatever height its
 * parent offers.
 */
package com.lorrabex.bridge.whiteboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs first so that the width is measured. Children are still measured against the
        // original height spec, not the square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height always follows the measured width, keeping the layout square
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
