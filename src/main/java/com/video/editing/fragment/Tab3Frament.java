/*
 * Third tab: its list and top bar are filled by Tab3Frament_ViewBinding, initView hands the tab's
 * label to the top bar, and nothing runs after view creation.
 */
package com.video.editing.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void afterViewCreated() {

    }
}
