/*
 * Runs a short quiz that shows five names drawn at random from a fixed list, one per press of
 * Next, then moves at random to either ConfusedActivity or HackerActivity. Next is enabled only
 * after a radio choice, and each press clears the choice and disables Next again, so every
 * question needs an answer. The "network_name" extra received from the caller is passed on
 * unchanged. A banner ad and an interstitial are requested at creation, and the interstitial shows
 * itself as soon as it loads unless the activity has already been destroyed.
 */
package com.belvarix.passwordhackerfb;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ConfirmFriendActivity extends Activity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    RadioGroup rg;
    RadioButton rbYes;
    RadioButton rbNo;
    Button btnNext;
    TextView tvHeading;
    /**
     * Pool of names to ask about; each name shown is removed, so no name repeats within one run.
     */
    List<String> namesList = new ArrayList<>();
    Random random;
    /**
     * Number of Next presses so far; presses made while count is 0 to 4 show a name, and the sixth
     * press navigates away.
     */
    int count = 0;
    /**
     * Set in onDestroy so an interstitial that finishes loading late is not shown for a destroyed
     * activity.
     */
    boolean destroy = false;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        random = new Random();
        namesList.add("Sophia");
        namesList.add("Stacey");
        namesList.add("Olivia");
        namesList.add("Jessica");
        namesList.add("Charlotte");
        namesList.add("Lucy");
        namesList.add("jasmine");
        namesList.add("Alexandar");
        namesList.add("Phoebe");
        namesList.add("Aqsa");
        namesList.add("Komal");
        namesList.add("Maya");
        namesList.add("Chuhan");
        namesList.add("Rosie");
        namesList.add("Esme");
        namesList.add("Shehzad");
        namesList.add("Elisabeth");
        namesList.add("Zara");
        namesList.add("Sarah ");
        namesList.add("Niamh");
        namesList.add("Maria");
        namesList.add("Alyssa");
        namesList.add("Seren");
        namesList.add("Alex");
        namesList.add("Kyel");
        namesList.add("Angel");
        namesList.add("Eli");
        namesList.add("Harriet");
        namesList.add("David");
        namesList.add("Anna");
        namesList.add("Kathleen");
        namesList.add("Daniel");
        namesList.add("George");
        namesList.add("William");
        namesList.add("Charlie");
        namesList.add("Alexander");
        namesList.add("Edward");
        namesList.add("Adam");
        namesList.add("Levis");
        namesList.add("Harvey");
        namesList.add("Harley");
        namesList.add("Yasir");
        namesList.add("Muttahir");
        namesList.add("Naima");
        namesList.add("Sufyan");
        namesList.add("Tommy");
        namesList.add("Michael");
        namesList.add("Reuben");
        namesList.add("Nathan");
        namesList.add("Jenson");
        namesList.add("Anika");
        namesList.add("Nadia");
        namesList.add("Afzal");

        setContentView(R.layout.layout_confirm_friend_activity);
        rg = findViewById(R.id.rgGroup);
        rbYes = findViewById(R.id.rbYes);
        rbNo = findViewById(R.id.rbNo);
        btnNext = findViewById(R.id.btnNext);
        tvHeading = findViewById(R.id.tvHeading);
        TextView tvAppHeading = findViewById(R.id.tvAppHeading);
        tvAppHeading
                .setTypeface(FontUtils.getFasterOneTypeFace(ConfirmFriendActivity.this));
        // Next stays disabled until onCheckedChanged sees a selection.
        btnNext.setEnabled(false);
        rg.setOnCheckedChangeListener(this);
        btnNext.setOnClickListener(this);
        loadAd();
        initializeInterstitial();
        loadInterstitial();
    }

    /**
     * Any change enables Next and the chosen answer is never read; clearCheck also fires this
     * callback, with checkedId -1.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        btnNext.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Ask about five random names, then move on to a randomly chosen screen
        if (count < 5) {
            rbYes.setChecked(false);
            rbNo.setChecked(false);
            rg.clearCheck();
            // Disabling must come after clearCheck, because clearing fires onCheckedChanged, which
            // would otherwise leave Next enabled with nothing selected.
            btnNext.setEnabled(false);
            rbYes.setText("Yes");
            rbNo.setText("No");
            // With 53 names and at most five removed, the list never runs empty here.
            int index = random.nextInt(namesList.size());
            String name = namesList.get(index);
            tvHeading.setText("Is " + name + " his/her Friend?");
            namesList.remove(index);
        } else {
            // Rerolling only when the first draw is 0 makes the final 0 come up with probability
            // 1/2 × 1/2 = 1/4, so ConfusedActivity opens about one time in four and HackerActivity
            // three times in four.
            int num = random.nextInt(2);
            if (num == 0) {
                num = random.nextInt(2);
            }
            if (num == 0) {
                Intent i = new Intent(ConfirmFriendActivity.this,
                        ConfusedActivity.class);
                i.putExtra("network_name",
                        getIntent().getStringExtra("network_name"));
                startActivity(i);
                // Finishing removes this screen from the back stack, so Back from the next screen
                // does not return to the quiz.
                finish();
            } else if (num == 1) {
                Intent i = new Intent(ConfirmFriendActivity.this,
                        HackerActivity.class);
                i.putExtra("network_name",
                        getIntent().getStringExtra("network_name"));
                startActivity(i);
                finish();
            }
        }
        count++;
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
     * Creates the interstitial with the ad unit from string resources and a listener that shows it
     * the moment it loads, without any user action; this must run before loadInterstitial, which
     * uses the field set here.
     */
    public void initializeInterstitial(){
        mInterstitial = new InterstitialAd(this);
        String interstitial_ad_unit_id = getResources().getString(R.string.intertial_ad_unit_id);
        mInterstitial.setAdUnitId(interstitial_ad_unit_id);
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                if(!destroy)
                showInterstitial();
            }
            @Override
            public void onAdFailedToLoad(int errorCode){
                super.onAdFailedToLoad(errorCode);
            }
        
        });
    }

    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("CF01E96BB331049EAEB3662C462A4639")
                .build();
        mInterstitial.loadAd(adRequest);
    }
    
    /**
     * The isLoaded check keeps show from being called on an ad that has not finished loading.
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
