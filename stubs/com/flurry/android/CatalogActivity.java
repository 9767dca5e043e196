// Stand-in for Flurry's ad catalog screen: shows the CatalogHeader of the agent's ad manager.
package com.flurry.android;

import android.app.Activity;
import android.os.Bundle;

public class CatalogActivity extends Activity {
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adManager = FlurryAgent.instance.adManager;
        setContentView(new CatalogHeader(this, this));
    }
}
