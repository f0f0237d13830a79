/*
 * Stand-in for Google Mobile Ads' AdListener, which no registry here serves: only the event that
 * AdCloseListener overrides. No ad service is reached.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
