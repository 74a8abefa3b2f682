// Stand-in for StartApp's banner (an ad service that no registry serves): a plain block that
// shows at 320x50 dp.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
        setBackgroundColor(0xFF00A86B);
        setMinimumWidth(Math.round(320 * getResources().getDisplayMetrics().density));
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
