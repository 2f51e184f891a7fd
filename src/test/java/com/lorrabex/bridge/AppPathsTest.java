/*
 * Checks the two storage paths App reports: the image directory ends in /img/, and the pictures
 * save path is the public Pictures folder plus the app name.
 */
package com.lorrabex.bridge;

import static org.junit.Assert.*;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPathsTest {

    @Test
    public void imageDirEndsWithSlashAndPicturesGoUnderTheAppName() {
        App app = App.getContext();
        assertTrue(app.getImageDirPath().endsWith("/img/"));
        // This path is the folder BitmapUtils.saveToGallery writes into.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + app.getString(R.string.app_name), app.getPicturesSavePath());
    }
}
