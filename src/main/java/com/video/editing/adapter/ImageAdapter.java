/*
 * Shows the picture resource of each Spmodel from Spmodel.getgnlb1() in an image row; the list is
 * set when the adapter is built.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import com.video.editing.entity.Spmodel;

public class ImageAdapter extends BaseQuickAdapter<Spmodel, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_img, Spmodel.getgnlb1());
    }


    @Override
    protected void convert(BaseViewHolder helper, Spmodel item) {
        helper.setImageResource(R.id.iv, item.getPicid());
    }
}
