// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): an ad network
// that never fills. Only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty AdChoices view: it takes no room, as no ad ever fills it. */
public class AdOptionsView extends View {
    /**
     * Ignores both arguments, which the SDK's view uses to show that ad's AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
