// Stand-in for StartApp's interstitial (an ad service that no registry serves): a load succeeds
// at once, and showAd uses the loaded ad up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public enum AdMode { AUTOMATIC }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        loaded = true;
    }

    public boolean showAd() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    public void onBackPressed() {
    }
}
