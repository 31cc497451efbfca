/*
 * Fourth tab: its list and top bar are filled by Tab4Fragment_ViewBinding, initView hands the
 * tab's label to the top bar, and nothing runs after view creation.
 */
package com.video.editing.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
    }

    @Override
    protected void afterViewCreated() {

    }
}
