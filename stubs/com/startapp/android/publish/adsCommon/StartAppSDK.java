// Stand-in for StartApp's SDK set-up (an ad service that no registry serves).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
