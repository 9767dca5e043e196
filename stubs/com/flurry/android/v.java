// Stand-in for Flurry's ad view: the view of one ad, tied to the manager that notes its events.
package com.flurry.android;

import android.content.Context;
import android.widget.RelativeLayout;

final class v extends RelativeLayout {
    private q b;

    v(Context context, q manager) {
        super(context);
        this.b = manager;
    }

    final q a() {
        return this.b;
    }
}
