package com.lorrabex.bridge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrabex.bridge.R;
import com.lorrabex.bridge.utils.ImageRepository;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker, ImageRepository.getStickers());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        holder.setImageResource(R.id.iv, res);
    }
}
