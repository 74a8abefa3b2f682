/*
 * Holds the interstitial unit id and adds banner ads to a given layout; the two-argument form uses
 * the standard banner size.
 */
package b;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob: the interstitial unit id (a placeholder) and the banners.
 */
public class AdMob {
    public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";

    public static void loadBanner(Context context, LinearLayout layout) {
        loadBanner(context, layout, AdSize.BANNER);
    }

    public static void loadBanner(Context context, LinearLayout layout, AdSize size) {
        // Each call adds a new AdView, so calling twice shows two banners; the view is attached to
        // the layout before its ad request is sent.
        AdView adView = new AdView(context);
        adView.setAdSize(size);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
