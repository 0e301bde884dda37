/*
 * Shows a welcome screen with one button and, where possible, an interstitial ad before the home
 * page opens. onCreate sets the layout, initializes the ads SDK, creates the ad and starts loading
 * it, wires the button, then attaches the ad listener. A click either shows a loaded ad and leaves
 * navigation to that listener, or opens the home page at once and finishes this screen so Back
 * does not return to it.
 */
package com.pelvovel.mentalhealthtest.onboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.base.BaseActivity;
import com.pelvovel.mentalhealthtest.databinding.ActivityWelcomeBinding;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;

public class WelcomeActivity extends BaseActivity {

    ActivityWelcomeBinding binding;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        MobileAds.initialize(this, getString(R.string.ad_app_id));
        interstitialAd = new InterstitialAd(this);
        loadAd();
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad is still loading or failed to load, the click skips it entirely rather
                // than waiting.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else{
                    startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                    finish();
                }
            }
        });
        runAdEvents();
    }

    private void loadAd() {
        // The ad unit id has to be set before loadAd is called, which is why both happen in this
        // order here.
        interstitialAd.setAdUnitId(getString(R.string.welcome_screen_interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void runAdEvents(){
        // The listener is attached before the button can show the ad, so closing it always leads
        // home, unless a click on the ad already did.
        interstitialAd.setAdListener(new AdListener(){
            // Set by the first of a click and the close that follows it, so home opens once.
            boolean handled;
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Calling back into this same listener's onAdClosed makes a click on the ad open
                // the home page immediately.
                interstitialAd.getAdListener().onAdClosed();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (handled) return;
                handled = true;
                startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                finish();
            }
        });
    }
}
