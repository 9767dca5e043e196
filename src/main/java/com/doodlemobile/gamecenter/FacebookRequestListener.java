/*
 * When the Facebook request completes, posts a LogoutFinishRunnable built around this listener to
 * the profile view's handler, so the follow-up runs on that handler's thread.
 */
package com.doodlemobile.gamecenter;

import com.doodlemobile.gamecenter.facebook.BaseRequestListener;

// Referenced classes of package com.doodlemobile.gamecenter:
//            ProfileView

final class FacebookRequestListener extends BaseRequestListener
{
  private ProfileView profileView;

  FacebookRequestListener(ProfileView view)
  {
	  super();
      this.profileView = view;
  }

  @Override
  public final void onComplete(String response, Object state)
  {
    this.profileView.handler.post(new LogoutFinishRunnable(this));
  }
}
