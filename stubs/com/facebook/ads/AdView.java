// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): an ad network
// that never fills. Only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: it takes no room, as no ad ever fills it. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, while the SDK's loadAd fetches a banner for the placement.
     */
    public void loadAd() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
