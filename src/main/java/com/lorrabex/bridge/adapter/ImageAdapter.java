/*
 * Base adapter for a list of drawable resource ids, built on the quick-adapter library. By default
 * it uses the item_image layout, and subclasses can pass their own layout through the protected
 * constructor.
 */
package com.lorrabex.bridge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrabex.bridge.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageAdapter(List<Integer> data) {
        this(R.layout.item_image, data);
    }

    protected ImageAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        // Every row layout passed in must contain an ImageView with id iv, because that is where
        // each resource id is shown.
        holder.setImageResource(R.id.iv, res);
    }
}
