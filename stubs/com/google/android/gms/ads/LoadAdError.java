// Stand-in for the Google Mobile Ads service, which is not rebuilt here: no ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final LoadAdError NO_AD = new LoadAdError("No ad is served by this stand-in.");

    public LoadAdError(String message) {
        super(message);
    }
}
