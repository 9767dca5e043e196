// Stand-in for Flurry's ad load callback: gets what a load found (null: no ad).
package com.flurry.android;

interface AdLoadCallback {
    void onLoaded(String result);
}
