/*
 * Stand-in for the Pangle ad SDK's TTAdSdk, which no registry serves: it keeps the config it is
 * given, start reports success, and updateAdConfig takes the new config's data.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig update) {
        if (config == null) {
            config = update;
        } else {
            config.data = update.data;
        }
    }

    /**
     * The config kept by init and updated by updateAdConfig (null before either).
     */
    public static TTAdConfig getConfig() {
        return config;
    }
}
