// Stand-in for the ad service's full-screen ad (the ads SDK is not served here and is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never filled, as with no network: isLoaded() stays false, so callers take their no-ad path.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false; the SDK's becomes true once loaded.
        return false;
    }

    public void show() {
    }
}
