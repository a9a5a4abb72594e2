/*
 * Shows one password picked at random from Utils.randomPassword. The user can copy it to the
 * clipboard, which also closes the screen, or open a link to more apps when a network is
 * available. As on the other screens, a banner ad and an interstitial are requested at creation,
 * and the interstitial appears once it loads unless the activity has been destroyed.
 */
package com.belvarix.passwordhackerfb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.exceptionalideas.fbpasswordhacker.R;
import com.exceptionalideas.fbpasswordhacker.utils.FontUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class CongratulationsActivity extends Activity implements
        View.OnClickListener {
    TextView tvPassword;
    Button btnCopy;
    Button btnMore;
    /**
     * Kept in a field so the copy button copies exactly the text shown in tvPassword.
     */
    String password;
    private InterstitialAd mInterstitial;
    boolean destroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_congratulations_activity);
        tvPassword = findViewById(R.id.tvPassword);
        btnCopy = findViewById(R.id.btnCopy);
        btnMore = findViewById(R.id.btnMore);
        btnCopy.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        // The array must not be empty, because nextInt throws IllegalArgumentException for a bound
        // of 0; with 10 entries, for example, i falls in 0 to 9.
        int length = Utils.randomPassword.length;
        Random r = new Random();
        int i = r.nextInt(length);
        password = Utils.randomPassword[i];
        tvPassword.setText(password);
        TextView tvAppHeading = findViewById(R.id.tvAppHeading);
        tvAppHeading
                .setTypeface(FontUtils
                        .getFasterOneTypeFace(CongratulationsActivity.this));
        loadAd();
        initializeInterstitial();
        loadInterstitial();

    }

    /**
     * NewApi lint is suppressed because the newer clipboard classes are reached only inside the
     * SDK check below.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnCopy:
            // Below Honeycomb (API 11) only the older text ClipboardManager exists and it takes
            // plain text directly; from API 11 on, the password is wrapped in a ClipData with a
            // fixed label.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(password);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData
                        .newPlainText("label", password);
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT)
                    .show();
            // Copying ends the screen right after the toast is shown; the toast stays up, since it
            // is not part of this activity's window.
            finish();
            break;
        case R.id.btnMore:
            moreApps();
            break;

        default:
            break;
        }
    }

    /**
     * With a network, opens the first link resource with ACTION_VIEW, and if no installed app can
     * handle it, catches ActivityNotFoundException and opens the web link resource instead;
     * without a network it only shows a toast.
     */
    public void moreApps() {
        if (Utils.isNetworkAvailable(this)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(getString(R.string.allappslink))));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(getString(R.string.allappsweblink))));
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.nointernet),
                    Toast.LENGTH_LONG).show();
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
     * Must run before loadInterstitial, which loads the ad into the field created here.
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
