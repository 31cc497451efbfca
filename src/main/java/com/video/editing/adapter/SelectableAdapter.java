/*
 * Base for list adapters that keep one selected row in selectedPosition. Subclasses set the
 * starting value in their constructors and read it in convert.
 */
package com.video.editing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected           int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns false and changes nothing when the position is already selected or lies past the
     * last item. Otherwise it redraws both the old and the new row. For example, with 5 items and
     * row 1 selected, passing 3 redraws rows 1 and 3 and returns true.
     */
    public boolean setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            return false;
        }
        if (selectedPosition > getItemCount() - 1) {
            return false;
        }

        int uncheckPos = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(uncheckPos);// 更新之前的效果
        notifyItemChanged(this.selectedPosition); //更新当前的效果

        return true;
    }
}
