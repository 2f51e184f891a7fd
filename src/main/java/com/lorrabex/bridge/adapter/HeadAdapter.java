/*
 * Lists the fixed head images from ImageRepository, using the item_head row layout.
 */
package com.lorrabex.bridge.adapter;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.utils.ImageRepository;

public class HeadAdapter extends ImageAdapter {

    public HeadAdapter() {
        super(R.layout.item_head, ImageRepository.getHeads());
    }
}
