/*
 * Shows string tabs, giving the tab at selectedPosition the selected background and the rest the
 * normal one; the first tab starts selected.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;

import java.util.List;

public class TextTabAdapter extends SelectableAdapter<String, BaseViewHolder> {
    public TextTabAdapter(List<String> data) {
        super(R.layout.item_gnlb, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        // Compares against the holder's adapter position rather than looking up the string.
        helper.setBackgroundResource(R.id.tv, selectedPosition == helper.getAdapterPosition() ? R.mipmap.tab2_select : R.mipmap.tab1_gnbg);
    }
}
