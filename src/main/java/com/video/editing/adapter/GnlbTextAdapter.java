/*
 * Shows the name of each Spmodel from Spmodel.getgnlb() as a text row; the list is fixed when the
 * adapter is built.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import com.video.editing.entity.Spmodel;

public class GnlbTextAdapter extends BaseQuickAdapter<Spmodel, BaseViewHolder> {
    public GnlbTextAdapter() {
        super(R.layout.item_gnlb, Spmodel.getgnlb());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Spmodel item) {
        helper.setText(R.id.tv, item.getName());
    }
}
