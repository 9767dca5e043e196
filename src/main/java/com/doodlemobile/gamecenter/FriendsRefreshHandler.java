/*
 * Handler that resets the friends screen for every message it receives, whatever its code, by
 * calling resetScreen on the stored friends view.
 */
package com.doodlemobile.gamecenter;

import android.os.Handler;
import android.os.Message;

// Referenced classes of package com.doodlemobile.gamecenter:
//            FriendsView

final class FriendsRefreshHandler extends Handler {
	private FriendsView friendsView;
    
	FriendsRefreshHandler(FriendsView friendsView)
	{
	    super();
		this.friendsView = friendsView;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		this.friendsView.resetScreen();
	}
}
