/*
 * Start-up work of App.onCreate: starts the ad SDK unless ads are disabled.
 */
package com.video.editing.startup;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.video.editing.App;
import com.video.editing.ad.AdConfig;
import com.video.editing.ad.AdSdkHelper;

public class AppInitializer {

    public static void init(App app) {
        // When AdConfig.adDisabled is set, the ad SDK is never started.
        if (AdConfig.adDisabled) {
            return;
        }
        // Both outcomes are only logged; start-up continues whether or not the SDK starts.
        AdSdkHelper.initAds(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("AppInitializer", "ad sdk started");
            }

            @Override
            public void fail(int code, String msg) {
                Log.w("AppInitializer", "ad sdk failed: " + code + " " + msg);
            }
        });
    }
}
