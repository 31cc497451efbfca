/*
 * Shows an interstitial ad in a dialog when the SDK serves one.
 */
package com.video.editing.ad;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * getInstance creates the one shared instance on its first call, so every caller shares the dialog
 * and cancelable state held here.
 */
public class AdManager {
    private static AdManager instance;
    private Dialog dialog;
    /**
     * Kept so a dialog made after setCancelable (the ad loads later) gets it too.
     */
    private boolean cancelable = true;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * A dialog exists only after onAdLoaded runs; when the SDK reports an error, it is logged and
     * nothing is shown.
     */
    public void show(final Activity activity) {
        AdSdkHelper.getAdManager().createAdNative(activity).loadInteractionAd(AdConfig.INTERSTITIAL_ID, new TTAdNative.AdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("AdManager", "interstitial: " + code + " " + message);
            }

            @Override
            public void onAdLoaded(View adView) {
                dialog = new Dialog(activity);
                dialog.setContentView(adView);
                dialog.setCancelable(cancelable);
                // Clearing the field on dismiss means setCancelable no longer touches a dialog
                // that has closed.
                dialog.setOnDismissListener(d -> dialog = null);
                dialog.show();
            }
        });
    }

    /**
     * The flag is stored for dialogs that load later and applied at once to any dialog that is
     * open now.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
