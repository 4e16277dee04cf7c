// Stand-in for the Audience Network ads SDK, which no registry here serves: an ad network that
// never fills. Only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty AdChoices view. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
