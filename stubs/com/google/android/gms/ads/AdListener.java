// Stand-in for the ad service's listener (the ads SDK is not served here and is not rebuilt).
package com.google.android.gms.ads;

/**
 * Told of an interstitial's events. The stand-in never shows an ad, so it never calls it.
 */
public abstract class AdListener {

    /**
     * The only callback here; the SDK's listener has more.
     */
    public void onAdClosed() {
    }
}
