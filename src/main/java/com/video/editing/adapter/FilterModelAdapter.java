/*
 * Shows each FilterModel as an icon and a title and marks the selected one; the first item starts
 * selected.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import com.video.editing.entity.FilterModel;

import java.util.List;

public class FilterModelAdapter extends SelectableAdapter<FilterModel, BaseViewHolder> {
    public FilterModelAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setText(R.id.tv_item, item.getTitle());
        // The mark shows only on the row at selectedPosition. setSelectedPosition redraws the old
        // and new rows, so the mark moves.
        helper.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(item));
    }
}
