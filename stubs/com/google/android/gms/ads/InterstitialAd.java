package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's ad SDK, which is not served here: a full-screen ad. With no ad server,
 * each load fails with no fill, so nothing is ever loaded or shown.
 */
public class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
