/*
 * Copies view ids from the generated R.id class into public static final int fields. Other code
 * can then name these views through this class. Each field is set from its R.id entry, so it holds
 * the same number that the resources assign to that view.
 */
package com.lorrabex.bridge;

public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int flPictureEditor = R.id.flPictureEditor;
    public static final int magicImage = R.id.magicImage;
    public static final int cropImage = R.id.cropImage;
    public static final int stickerView = R.id.stickerView;
    public static final int llHead = R.id.llHead;
    public static final int btnShowHead = R.id.btnShowHead;
    public static final int btnHeadToggle = R.id.btnHeadToggle;
    public static final int rlHead = R.id.rlHead;
    public static final int recyclerHead = R.id.recyclerHead;
    public static final int btnShowWatermark = R.id.btnShowWatermark;
    public static final int btnWatermarkToggle = R.id.btnWatermarkToggle;
    public static final int rlWatermark = R.id.rlWatermark;
    public static final int recyclerWatermark = R.id.recyclerWatermark;
}
