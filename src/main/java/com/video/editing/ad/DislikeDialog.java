/*
 * Shows a custom dislike dialog for an ad, listing the ad's filter words and reporting the tapped
 * one to a listener. The constructor flattens the nested filter words into a single list of leaf
 * options. The inner FilterAdapter reads that list for its count, items and row views. onCreate
 * binds the adapter to the list view whose id is also returned by getTTDislikeListViewIds. A tap
 * dismisses the dialog and then calls the listener.
 */
package com.video.editing.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.pobne.sihng.igol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义广告不喜欢弹窗
 */

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo                      info;
    final List<FilterWord>                 filterWords;
    final PersonalizationPrompt            personalizationPrompt;
    private OnFilterSelectedListener       listener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        info = dislikeInfo;
        // Flattened once here, so adapter positions index leaf options only.
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Works recursively, depth first: a word with second options is replaced by its leaves, in
     * order. For example, [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null list yields an empty
     * list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> originFilters) {
        List<FilterWord> filterWords = new ArrayList<>();
        if (originFilters != null) {
            for (FilterWord filter : originFilters) {
                if (filter.hasSecondOptions()) {
                    filterWords.addAll(flattenFilterWords(filter.getOptions()));
                } else {
                    filterWords.add(filter);
                }
            }
        }
        return filterWords;
    }

    public void setFilterListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(OnDislikeDismissListener listener) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must match the list view id looked up in onCreate.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView lv          = findViewById(R.id.lv_dislike_custom);
        FilterAdapter     adapter     = new FilterAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the listener runs while the dialog is already closing.
                DislikeDialog.this.dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    try {
                        // If the lookup or cast throws, the listener is still called, with null.
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {

                    }
                    listener.onFilterSelected(filterWord);
                }
            }
        });
    }

    public interface OnDislikeDismissListener {
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions map directly onto the flattened list built in the constructor.
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Each row is a centered black label showing the word's name, with 40 px padding on
            // every side.
            TextView   tv         = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

}
