/*
 * ButterKnife binder for FeedbackActivity. It fills the view fields from the root view and wires
 * the submit image to onViewClick. Each lookup throws, naming the field, if the id is missing or
 * the view has another type.
 */
package com.video.editing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {


    /**
     * target is final because the anonymous click listener below captures it.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {

        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'",
                EditText.class);
        target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'",
                EditText.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
                QMUITopBarLayout.class);
        target.w1 = Utils.findRequiredViewAsType(source, R.id.w1, "field 'w1'",
                TextView.class);
        target.w2 = Utils.findRequiredViewAsType(source, R.id.w2, "field 'w2'",
                TextView.class);
        // The submit view is found once and used both for the field, through castView, and for the
        // click listener. That is why the message names the method as well.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClick'");

        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'",
                ImageView.class);
        // DebouncingOnClickListener ignores clicks that come too close together, so a quick double
        // tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

    public void unbind() {

    }
}
