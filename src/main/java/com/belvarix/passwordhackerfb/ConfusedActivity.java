/*
 * Offers two choices after the quiz. Try Again only closes this screen, while Next opens
 * HackerActivity with a "confused" extra of 0 and forwards the incoming "network_name" extra. Like
 * the other screens, it requests a banner ad and an interstitial at creation and shows the
 * interstitial once it has loaded, unless the activity has been destroyed.
 */
package com.belvarix.passwordhackerfb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.exceptionalideas.fbpasswordhacker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ConfusedActivity extends Activity implements View.OnClickListener {
    private InterstitialAd mInterstitial;
    /**
     * Set in onDestroy so the interstitial listener skips showing an ad after destruction.
     */
    boolean destroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confused);
        
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.btnTryAgain).setOnClickListener(this);
        loadAd();
        initializeInterstitial();
        loadInterstitial();
    }

    /**
     * Both buttons close this screen and only Next starts a new one, so Try Again returns to
     * whatever lies below on the back stack.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnTryAgain:
            finish();
            break;
        case R.id.btnNext:
            Intent i = new Intent(ConfusedActivity.this, HackerActivity.class);
            i.putExtra("confused", 0);
            i.putExtra("network_name", getIntent().getStringExtra("network_name"));
            startActivity(i);
            finish();
            break;

        default:
            break;
        }
    }

    public void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new ToastAdListener(this, mAdView));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("CF01E96BB331049EAEB3662C462A4639")
                .build();
        mAdView.loadAd(adRequest);
    }
    
    /**
     * Must run before loadInterstitial, which calls loadAd on the field set here; the listener
     * shows the ad as soon as it loads.
     */
    public void initializeInterstitial() {
        mInterstitial = new InterstitialAd(this);
        String interstitial_ad_unit_id = getResources().getString(
                R.string.intertial_ad_unit_id);
        mInterstitial.setAdUnitId(interstitial_ad_unit_id);
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (!destroy)
                    showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

        });
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("CF01E96BB331049EAEB3662C462A4639").build();
        mInterstitial.loadAd(adRequest);
    }

    /**
     * The isLoaded check keeps show from being called before loading completes.
     */
    public void showInterstitial() {
        if (mInterstitial.isLoaded())
            mInterstitial.show();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy = true;
    }
}
