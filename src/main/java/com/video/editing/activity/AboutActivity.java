/*
 * About screen that sets the top bar title and adds a right-side image button that closes the
 * screen. It also shows a fixed version label.
 */
package com.video.editing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // The version is a literal string and is not read from package info.
        version.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }


}
