package com.lorrabex.bridge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrabex.bridge.R;

import java.util.List;

public class ImageAdapter2 extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageAdapter2(List<Integer> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        holder.setImageResource(R.id.iv, res);
    }
}
