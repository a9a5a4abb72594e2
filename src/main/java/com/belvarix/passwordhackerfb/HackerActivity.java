/*
 * Shows the hacker screen with its heading in the FasterOne asset font, then moves on to
 * CongratulationsActivity when the next button is clicked. onCreate sets this activity as the
 * button's listener, and onClick starts the next screen and finishes this one.
 */
package com.belvarix.passwordhackerfb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.exceptionalideas.fbpasswordhacker.R;
import com.exceptionalideas.fbpasswordhacker.utils.FontUtils;

/**
 * Reached from ConfirmFriendActivity or ConfusedActivity. Its button opens
 * CongratulationsActivity, and finish() keeps Back from returning here.
 */
public class HackerActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacker);
        TextView tvAppHeading = findViewById(R.id.tvAppHeading);
        // A new Typeface is built from the asset on every call; if activity_hacker has no
        // tvAppHeading, findViewById returns null and this line throws.
        tvAppHeading.setTypeface(FontUtils.getFasterOneTypeFace(HackerActivity.this));
        findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The new intent carries none of this screen's extras, so an incoming "confused" or
        // "network_name" value stops here.
        startActivity(new Intent(HackerActivity.this, CongratulationsActivity.class));
        finish();
    }
}
