// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): an ad network
// that never fills. Only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, where the SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
