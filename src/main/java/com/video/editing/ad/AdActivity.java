/*
 * Activity with banner ads: subclasses give getLayoutId() and initView(), and showBanner puts an
 * ad in each container given when one is served.
 */
package com.video.editing.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.video.editing.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected int getContentLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void initViews() {
        initView();
    }

    /**
     * Asks for one banner per container; with no ad served the containers stay empty.
     */
    protected void showBanner(ViewGroup... containers) {
        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(this);
        for (final ViewGroup container : containers) {
            adNative.loadBannerAd(AdConfig.BANNER_ID, new TTAdNative.AdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d("AdActivity", "banner: " + code + " " + message);
                }

                @Override
                public void onAdLoaded(View adView) {
                    container.removeAllViews();
                    container.addView(adView);
                }
            });
        }
    }
}
