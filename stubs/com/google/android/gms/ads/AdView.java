// Stand-in for the ad service's banner view (the ads SDK is not served here and is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner's place in a layout. No ad is ever filled, as with no network, so it stays empty.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the SDK's banner requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
