/*
 * Initializes and starts the ad SDK once per process, building its config from a personalization
 * flag kept in shared preferences, and lets callers change that flag later. initAds calls
 * initAdSdk, which calls TTAdSdk.init only on first use and then calls startAdSdk. startAdSdk
 * calls TTAdSdk.start unless an earlier start is pending or has succeeded. The static flags
 * sdkInitialized and sdkStarted are the state the calls share, and a failed start clears
 * sdkStarted so the next call tries again. setPersonalAdsOpen writes the same preference key that
 * isAdNoticeOpen reads, and pushes the new value to the running SDK.
 */
package com.video.editing.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.video.editing.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkHelper {
    /**
     * Set once init has run and never reset, so a later change to the flag reaches the SDK only
     * through updateAdConfig.
     */
    private static boolean sdkInitialized;
    /**
     * Set before start is requested, so a second call while the first is still pending reports
     * success at once instead of starting again.
     */
    private static boolean sdkStarted;

    private static TTAdConfig buildAdConfig() {
        return new TTAdConfig.Builder()
                        .appId(AdConfig.getAppId())
                        .directDownloadNetworkType()
                        .data(buildPersonalAdsJson(isAdNoticeOpen()))
                        .useTextureView(true)
                        .allowShowNotify(true)
                        .debug(false)
                        .supportMultiProcess(false)
                        .build();
    }


    private static void initAdSdk(final TTAdSdk.Callback callback) {
        if (!sdkInitialized) {
            TTAdSdk.init(App.getInstance(), buildAdConfig());
            sdkInitialized = true;
        }
        startAdSdk(callback);

    }

    private static void startAdSdk(final TTAdSdk.Callback callback) {

        if (!sdkStarted) {
            sdkStarted = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {

                    if (callback != null) {
                        callback.success();
                    }


                }

                @Override
                public void fail(int code, String msg) {

                    // Cleared so that a later initAds call attempts the start again.
                    sdkStarted = false;

                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                }
            });
        } else {

            // Already started or starting, so the callback gets success without waiting for the
            // SDK.
            if (callback != null) {
                callback.success();
            }
        }
    }

    /**
     * 获取 TTAdManager 对象
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 构造个性化广告设置项
     */
    private static String buildPersonalAdsJson(boolean isOpen) {
        // If building the JSON throws, this empty string is passed to the config.
        String result = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject personalAds = new JSONObject();
            personalAds.put("name", "personal_ads_type");
            // For example, isOpen true gives [{"name":"personal_ads_type","value":"1"}].
            personalAds.put("value", isOpen ? "1" : "0");
            jsonArray.put(personalAds);
            result = jsonArray.toString();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否开启个性化广告
     */
    public static boolean isAdNoticeOpen() {
        SharedPreferences preferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true when no value has been saved yet.
        return preferences.getBoolean("isOpen", true);
    }

    /**
     * 初始化并启动穿山甲广告 SDK
     *
     * @param callback 初始化回调
     */
    public static void initAds(TTAdSdk.Callback callback) {

        initAdSdk(callback);
    }

    /**
     * 设置个性话广告开启状态
     *
     * @param isOpen 是否开启
     */
    public static void setPersonalAdsOpen(boolean isOpen) {
        SharedPreferences preferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("isOpen", isOpen).apply();
        // Builds a config that carries only the personalization data and hands it to the already
        // initialized SDK.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                                               .data(buildPersonalAdsJson(isOpen))
                                               .build());

    }

}
