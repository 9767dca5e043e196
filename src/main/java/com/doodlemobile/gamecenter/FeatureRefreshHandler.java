/*
 * Handler that acts only on message code 10001 by calling FeatureView.checkForNewFeature with the
 * feature view it was built with; other codes are ignored.
 */
package com.doodlemobile.gamecenter;

import android.os.Handler;
import android.os.Message;

// Referenced classes of package com.doodlemobile.gamecenter:
//            FeatureView

final class FeatureRefreshHandler extends Handler
{
  private FeatureView featureView;

  FeatureRefreshHandler(FeatureView view)
  {
    this.featureView = view;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 10001)
      FeatureView.checkForNewFeature(this.featureView);
  }
}
