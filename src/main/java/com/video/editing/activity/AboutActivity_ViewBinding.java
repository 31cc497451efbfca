/*
 * ButterKnife binder that fills AboutActivity's topBar and version fields from the root view. It
 * fails with the field's name if either id is missing or the view has another type.
 */
package com.video.editing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity target, View source) {

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'",
                TextView.class);
    }

    public void unbind() {

    }
}
