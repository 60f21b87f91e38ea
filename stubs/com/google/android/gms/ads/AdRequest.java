// Stand-in for the ad service's request (the ads SDK is not served here and is not rebuilt).
package com.google.android.gms.ads;

/**
 * A request for an ad. It carries nothing: the stand-in service fills no request.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * No options here, unlike the SDK's builder.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
