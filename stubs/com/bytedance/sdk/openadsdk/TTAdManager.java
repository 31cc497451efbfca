/*
 * Stand-in for the Pangle ad SDK's TTAdManager, which no registry serves: it only makes the loader
 * that the app's ad code asks for ads with.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
