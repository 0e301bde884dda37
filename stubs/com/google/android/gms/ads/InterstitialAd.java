/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (not served here): it counts as loaded once
 * loadAd runs with an ad unit id set. There is no ad to show, so show() closes it at once through
 * the listener's onAdClosed().
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) adListener.onAdClosed();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
