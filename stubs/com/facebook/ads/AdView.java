// Stand-in for Facebook Audience Network's banner (an ad service, not rebuilt here): a plain
// block that shows at 320x50 dp.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setBackgroundColor(0xFF4267B2);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(320 * density), Math.round(50 * density)));
    }

    public void loadAd() {
    }
}
