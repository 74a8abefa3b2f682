// Stand-in for StartApp's banner (an ad service that no registry serves): a plain block that
// shows at 320x50 dp.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
        setBackgroundColor(0xFF00A86B);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(320 * density), Math.round(50 * density)));
    }
}
