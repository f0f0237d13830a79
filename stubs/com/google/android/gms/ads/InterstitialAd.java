/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves. No ad service is
 * reached: an ad loads at once, shows nothing, and is reported closed as soon as it is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            // Reports the ad closed at once, unlike the real ad, which waits for the user to
            // dismiss it.
            listener.onAdClosed();
        }
    }
}
