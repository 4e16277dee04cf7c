// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): an ad network
// that never fills. Only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Asks for no ad and calls no listener back: nothing ever loads. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always false and displays nothing, unlike the SDK once an ad has loaded.
     */
    public boolean show() {
        return false;
    }
}
