/*
 * Receives Firebase instance ID token refreshes and logs only whether a token was obtained, never
 * the token itself.
 */
package com.lorvidor.video;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "none"));
    }

    private void sendRegistrationToServer(String token) {
    }
}
