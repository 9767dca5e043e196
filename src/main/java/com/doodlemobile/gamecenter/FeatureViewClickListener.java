/*
 * Opens the feature view's intent when the view is clicked.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class FeatureViewClickListener implements OnClickListener {
    private FeatureView featureView;

    FeatureViewClickListener(FeatureView featureView) {
        this.featureView = featureView;
    }
    public void onClick(View v) {
        // A null intent makes the click do nothing.
        if(featureView.intent != null) {
            featureView.context.startActivity(featureView.intent);
        }
    }
}
