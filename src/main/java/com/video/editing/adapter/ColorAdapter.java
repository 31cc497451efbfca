/*
 * Lists the colors from ColorProvider as swatches and marks the selected one; position 1 starts
 * selected.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import com.video.editing.util.ColorProvider;

public class ColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color, ColorProvider.getColors());
        selectedPosition = 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item2, item);
        // The selection mark is visible only on the swatch whose position equals selectedPosition.
        helper.setVisible(R.id.qiv2_item1, getItemPosition(item) == selectedPosition);
    }
}
