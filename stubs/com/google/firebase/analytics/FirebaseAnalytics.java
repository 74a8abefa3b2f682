// Stand-in for Firebase Analytics (its served builds need AndroidX, which this support-library app
// can't mix with): the app only takes the instance.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
