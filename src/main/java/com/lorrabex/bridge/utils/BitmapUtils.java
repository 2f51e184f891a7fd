/*
 * Bitmap helpers for combining two images and writing a PNG into the app's pictures folder.
 */
package com.lorrabex.bridge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;

import com.lorrabex.bridge.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    public static Bitmap overlay(Bitmap base, Bitmap top) {
        // The result is always ARGB_8888 and has the size of base, whatever the formats of the
        // inputs are.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        // The top bitmap is stretched to cover all of base, with filtering so the scaled pixels
        // are smoothed.
        canvas.drawBitmap(top, null, new Rect(0, 0, base.getWidth(), base.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static void saveToGallery(Context context, Bitmap bitmap) {
        File dir = new File(App.getContext().getPicturesSavePath());
        try {
            dir.mkdirs();
            // createTempFile adds a unique middle part to the name, so repeated saves never
            // overwrite an earlier file.
            File file = File.createTempFile("bridge_", ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Tells the media scanner about the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        } catch (IOException e) {
            // Directory or write failures are rethrown unchecked, so the caller receives a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
