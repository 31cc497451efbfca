package com.video.editing.entity;

import com.pobne.sihng.igol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of the Filter editor: its icon and title.
 */
public class FilterModel {
    private int icon;
    private String title;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The filters the Filter editor lists, the original first.
     */
    public static List<FilterModel> getFilters() {
        List<FilterModel> list = new ArrayList<>();
        list.add(new FilterModel(R.mipmap.filter_original, "原图"));
        list.add(new FilterModel(R.mipmap.filter_gray, "黑白"));
        list.add(new FilterModel(R.mipmap.filter_old, "怀旧"));
        list.add(new FilterModel(R.mipmap.filter_invert, "反色"));
        return list;
    }
}
