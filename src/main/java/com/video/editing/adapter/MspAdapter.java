package com.video.editing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pobne.sihng.igol.R;
import h.f.a.i.b;

public class MspAdapter extends BaseQuickAdapter<b, BaseViewHolder> implements h.b.a.c.a.f.d_2 {

    public MspAdapter() {

        // Starts with no items. Rows appear only once data is set on the adapter.
        super(R.layout.item_msp);
    }

    @Override
    protected void convert(BaseViewHolder helper, b item) {

        // Text is set at once, while Glide loads the image into the row's view later.
        helper.setText(R.id.tv, item.m());
        Glide.with(getContext())
                .r(item.n())
                .Q(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
