/*
 * Shows a caller-supplied list of drawable ids using the item_bg_image row layout.
 */
package com.lorrabex.bridge.adapter;

import com.lorrabex.bridge.R;

import java.util.List;

public class BgImageAdapter extends ImageAdapter {

    public BgImageAdapter(List<Integer> data) {
        super(R.layout.item_bg_image, data);
    }
}
