/*
 * Behaves the same as ImageAdapter with its default item_image layout.
 */
package com.lorrabex.bridge.adapter;

import java.util.List;

public class ImageAdapter2 extends ImageAdapter {

    public ImageAdapter2(List<Integer> data) {
        super(data);
    }
}
