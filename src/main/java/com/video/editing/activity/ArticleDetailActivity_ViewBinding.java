/*
 * ButterKnife binder that assigns ArticleDetailActivity's top bar, ProgressWebView and banner
 * container from the root view. A missing id or a view of the wrong type throws, naming the field.
 */
package com.video.editing.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target,
                                             View source) {

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'",
                ProgressWebView.class);
        // bannerView is bound as a plain ViewGroup, matching the field's declared type.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                ViewGroup.class);
    }

    public void unbind() {

    }
}
