/*
 * Lists the fixed sticker images from ImageRepository, using the item_sticker row layout.
 */
package com.lorrabex.bridge.adapter;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.utils.ImageRepository;

public class StickerAdapter extends ImageAdapter {

    public StickerAdapter() {
        super(R.layout.item_sticker, ImageRepository.getStickers());
    }
}
