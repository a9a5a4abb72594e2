/*
 * Asks one question with radio options. Once any option is chosen and Next is pressed, it opens
 * ConfirmFriendActivity with the incoming "network_name" extra and closes itself; the selected
 * option is never read. It requests banner and interstitial ads as the other screens do. It also
 * reports a view of this page through App Indexing: the client is built in onCreate, then
 * connected and the view started in onStart, and the view ended and the client disconnected in
 * onStop.
 */
package com.belvarix.passwordhackerfb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.exceptionalideas.fbpasswordhacker.R;
import com.exceptionalideas.fbpasswordhacker.utils.FontUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FriendWithYouActivity extends Activity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    RadioGroup rg;
    RadioButton rbYes;
    RadioButton rbNo;
    RadioButton rbYesNo;
    Button btnNext;
    TextView tvHeading;
    List<String> namesList = new ArrayList<>();
    Random random;
    int count = 0;
    boolean destroy = false;
    private InterstitialAd mInterstitial;
    /**
     * App Indexing client, built once in onCreate and connected and disconnected with each onStart
     * and onStop pair.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_with_you);
        rg = findViewById(R.id.rgGroup);
        rbYes = findViewById(R.id.rbYes);
        rbNo = findViewById(R.id.rbNo);
        rbYesNo = findViewById(R.id.rbYeNo);
        btnNext = findViewById(R.id.btnNext);
        tvHeading = findViewById(R.id.tvHeading);
        TextView tvAppHeading = findViewById(R.id.tvAppHeading);
        tvAppHeading
                .setTypeface(FontUtils.getFasterOneTypeFace(FriendWithYouActivity.this));
        // Next stays disabled until onCheckedChanged sees a selection, so an answer is required
        // before moving on.
        btnNext.setEnabled(false);
        rg.setOnCheckedChangeListener(this);
        btnNext.setOnClickListener(this);
        loadAd();
        initializeInterstitial();
        loadInterstitial();
        // onStart runs after onCreate, so the client exists before onStart calls connect.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        btnNext.setEnabled(true);
    }

    /**
     * Only btnNext is registered with this listener, so the handler does not check the view id.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent(FriendWithYouActivity.this,
                ConfirmFriendActivity.class);
        i.putExtra("network_name", getIntent().getStringExtra("network_name"));
        startActivity(i);
        finish();

    }

    public void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new ToastAdListener(this, mAdView));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("CF01E96BB331049EAEB3662C462A4639").build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Must run before loadInterstitial; the listener shows the interstitial as soon as it loads,
     * unless destroy is set.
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

    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        // The Action built here has to match the one passed to end in onStop, which is why onStop
        // rebuilds it with identical arguments.
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "FriendWithYou Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.exceptionalideas.fbpasswordhacker/http/host/path"));
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "FriendWithYou Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.exceptionalideas.fbpasswordhacker/http/host/path"));
        // end is called before disconnect so that the client is still connected when the view is
        // closed.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
