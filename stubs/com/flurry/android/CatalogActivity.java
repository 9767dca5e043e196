// Stand-in for Flurry's ad catalog screen: shows the catalog header (m) of the agent's ad manager.
package com.flurry.android;

import android.app.Activity;
import android.os.Bundle;

public class CatalogActivity extends Activity {
    q e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.e = FlurryAgent.h.W;
        setContentView(new m(this, this));
    }
}
