package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad SDK, which is not served here: the ad events a listener may override.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
