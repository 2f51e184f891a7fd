/*
 * Mutable holder pairing a bitmap with its matrix, bounds and scale, where scale starts at 3.
 */
package com.lorrabex.bridge.whiteboard.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class BitmapTile {
    public Matrix matrix;
    public Bitmap bitmap;
    public RectF bounds = new RectF();
    public float scale = 3;
}
