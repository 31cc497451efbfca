/*
 * Fragment with a full-screen ad: afterViewCreated runs once the view is set up, and again after
 * showAd's ad closes or when none is served.
 */
package com.video.editing.ad;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.video.editing.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    protected abstract void afterViewCreated();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated();
    }

    protected void showAd() {
        AdSdkHelper.getAdManager().createAdNative(mActivity).loadFullScreenAd(AdConfig.FULL_SCREEN_ID, new TTAdNative.AdListener() {
            @Override
            public void onError(int code, String message) {
                afterViewCreated();
            }

            @Override
            public void onAdLoaded(View adView) {
                Dialog dialog = new Dialog(mActivity, android.R.style.Theme_NoTitleBar_Fullscreen);
                dialog.setContentView(adView);
                dialog.setOnDismissListener(d -> afterViewCreated());
                dialog.show();
            }
        });
    }
}
