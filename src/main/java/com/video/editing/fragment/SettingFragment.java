/*
 * Shows the settings tab: a toggle for personalised ads whose icon mirrors the flag stored in
 * AdSdkHelper, plus entries that open feedback and two privacy pages. initView paints the toggle
 * from the current flag and hides it outside three build channels. viewClick then flips the flag
 * and the icon together, so the icon stays correct as long as nothing else changes that flag while
 * the tab is shown. Click routing comes from SettingFragment_ViewBinding, which wires four views
 * to viewClick.
 */
package com.video.editing.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.ad.AdSdkHelper;
import com.video.editing.activity.FeedbackActivity;
import com.video.editing.activity.PrivacyActivity;
import com.video.editing.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        qib_user_notice.setImageResource(AdSdkHelper.isAdNoticeOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // Visible only when the build's channel string equals one of three fixed values; for any
        // other channel GONE removes the toggle from the layout, so its click branch cannot be
        // reached.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_user_notice:
                // Reads the stored flag rather than the icon, so each click sets the opposite
                // state: an open flag becomes false and shows the closed icon.
                if (AdSdkHelper.isAdNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalAdsOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalAdsOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // The two privacy entries differ only in the 0 or 1 passed to PrivacyActivity.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            default:
                break;
        }
    }
}
