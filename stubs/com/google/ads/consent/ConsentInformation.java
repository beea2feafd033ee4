// Stand-in for the Google consent service, which is not rebuilt here: no consent service is reached.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    /** No consent has been given here, so the status is unknown. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** The location is never looked up, so it is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
