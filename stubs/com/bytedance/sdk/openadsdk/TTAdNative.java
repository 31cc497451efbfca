/*
 * Stand-in for the Pangle ad SDK's ad loader, which no registry serves: no ad is served here, so
 * every request answers through its listener's onError at once.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTAdNative {
    public interface AdListener {
        void onError(int code, String message);

        /**
         * Gets the ad's view; not called by this stand-in.
         */
        void onAdLoaded(View adView);
    }

    public void loadBannerAd(String slotId, AdListener listener) {
        noAd(listener);
    }

    public void loadFullScreenAd(String slotId, AdListener listener) {
        noAd(listener);
    }

    public void loadInteractionAd(String slotId, AdListener listener) {
        noAd(listener);
    }

    private static void noAd(AdListener listener) {
        listener.onError(-1, "no ad served");
    }
}
