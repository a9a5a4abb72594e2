/*
 * Reacts to one banner's ad events by switching that AdView's visibility and toasting the outcome.
 * Both the context, used only for toasts, and the view, used only for visibility, are fixed at
 * construction.
 */
package com.belvarix.passwordhackerfb;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Toasts each banner event. The banner shows once an ad is loaded and is hidden when loading
 * fails.
 */
public class ToastAdListener extends AdListener {
    private Context mContext;
    private AdView mAdView;

    public ToastAdListener(Context context, AdView adView) {
        mContext = context;
        mAdView = adView;
    }

    @Override
    public void onAdLoaded() {
        mAdView.setVisibility(View.VISIBLE);
        Toast.makeText(mContext, "Ad loaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        mAdView.setVisibility(View.GONE);
        // Only the no-fill code gets a name. Any other code is shown as its number, so code 0
        // toasts "Ad failed to load: Error code 0".
        String error = errorCode == AdRequest.ERROR_CODE_NO_FILL ? "No fill"
                : "Error code " + errorCode;
        Toast.makeText(mContext, "Ad failed to load: " + error,
                Toast.LENGTH_SHORT).show();
    }
}
