/*
 * ButterKnife binder that assigns MainActivity's three view fields from the root view. Each lookup
 * throws if the id is missing or the view has another type, and the message names the field.
 */
package com.video.editing;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View source) {


        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'",
                QMUIViewPager.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'",
                QMUITabSegment.class);
        // bannerView2 is not bound here; MainActivity finds it itself.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

    public void unbind() {

    }
}
