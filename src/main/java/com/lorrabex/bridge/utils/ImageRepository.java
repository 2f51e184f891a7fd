/*
 * Provides the fixed lists of head and sticker image resources that the matching adapters use.
 */
package com.lorrabex.bridge.utils;

import com.lorrabex.bridge.R;

import java.util.Arrays;
import java.util.List;

public final class ImageRepository {

    public static List<Integer> getHeads() {
        // Arrays.asList returns a fixed-size list, so adding or removing items throws. Each call
        // builds a new list.
        return Arrays.asList(R.mipmap.head0, R.mipmap.head1, R.mipmap.head2, R.mipmap.head3,
                R.mipmap.head4, R.mipmap.head5);
    }

    public static List<Integer> getStickers() {
        // There are eight sticker ids, in the order they appear in the grid.
        return Arrays.asList(R.mipmap.sticker0, R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3,
                R.mipmap.sticker4, R.mipmap.sticker5, R.mipmap.sticker6, R.mipmap.sticker7);
    }
}
