// Stand-in for the Google Mobile Ads service, which is not rebuilt here: no ad is ever served.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
