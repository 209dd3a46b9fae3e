// Stand-in for Google Mobile Ads' listener (ads are not served here): the callbacks the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
