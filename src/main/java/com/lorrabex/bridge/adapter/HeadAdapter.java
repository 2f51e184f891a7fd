package com.lorrabex.bridge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.utils.ImageRepository;

public class HeadAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HeadAdapter() {
        super(R.layout.item_head, ImageRepository.getHeads());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        holder.setImageResource(R.id.iv, res);
    }
}
