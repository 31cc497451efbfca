/*
 * Shows MspItem entries, each with its name and an image that Glide loads from its path, and
 * supports load-more paging through LoadMoreModule.
 */
package com.video.editing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import lib.media.picker.entity.MspItem;

public class MspAdapter extends BaseQuickAdapter<MspItem, BaseViewHolder> implements LoadMoreModule {

    public MspAdapter() {

        // Starts with no data; the caller adds items later.
        super(R.layout.item_msp);
    }

    @Override
    protected void convert(BaseViewHolder helper, MspItem item) {

        helper.setText(R.id.tv, item.getName());
        Glide.with(getContext())
                .load(item.getPath())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
