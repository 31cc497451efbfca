/*
 * Draws the picture resource of each Spmodel from Spmodel.getgnlb() with the item_img2 layout, the
 * same list GnlbTextAdapter shows as text.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import com.video.editing.entity.Spmodel;

public class ImageGridAdapter extends BaseQuickAdapter<Spmodel, BaseViewHolder> {
    public ImageGridAdapter() {
        super(R.layout.item_img2, Spmodel.getgnlb());
    }


    @Override
    protected void convert(BaseViewHolder helper, Spmodel item) {
        helper.setImageResource(R.id.iv,item.getPicid());
    }
}
