/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: an empty request made
 * by its Builder. No ad service is reached.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
