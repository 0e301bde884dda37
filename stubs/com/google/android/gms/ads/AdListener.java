/*
 * Stand-in for the Google Mobile Ads SDK's listener (not served here): the events the app handles.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
