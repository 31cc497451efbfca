/*
 * Home screen that builds a three-tab bar and binds it to a pager that cannot be swiped. The pager
 * holds the home, toolbox and settings fragments, and banner ads are shown below. initView builds
 * the tabs first, then the pager, then the banner. The pager step links the segment with
 * setupWithViewPager(viewPager, false), which keeps the tabs built in initTabs instead of taking
 * titles from the adapter.
 */
package com.video.editing;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.video.editing.ad.AdActivity;
import com.video.editing.ad.AdConfig;
import com.video.editing.ad.AdManager;
import com.video.editing.base.BaseFragment;
import com.video.editing.fragment.HomeFrament;
import com.video.editing.fragment.SettingFragment;
import com.video.editing.fragment.Tab2Frament;

import common.ui.util.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {

    /**
     * ButterKnife assigns these fields through MainActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Holds the pages in tab order: index 0 is home, 1 is toolbox and 2 is settings, matching tab1
     * to tab3.
     */
    private ArrayList<BaseFragment> fragments;


    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBanner();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, the page changes only when a tab is tapped.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        // 13 is converted to pixels and used for both the normal and the selected text size, so a
        // label keeps its size when selected.
        tabBuilder.setTextSize(DisplayUtils.toPx(this, 13), DisplayUtils.toPx(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        // tab 1
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);
        // tab 2
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("工具箱");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);
        // tab 3
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // notifyDataChanged makes the segment render the three tabs added above.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // When ads are disabled, neither the AdManager popup nor a banner is shown.
        if (AdConfig.adDisabled) {
            return;
        }
        // For adType 2, the AdManager is shown first and made non-cancelable. Every enabled ad
        // type then gets a banner.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.show(this);
            adManager.setCancelable(false);
        }
        // bannerView2 has no bound field, so it is looked up here. Both containers are passed to
        // showBanner from AdActivity.
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Keeps the list it is given, so list order is page order. getItem returns the same fragment
     * instances rather than creating new ones.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }


}
