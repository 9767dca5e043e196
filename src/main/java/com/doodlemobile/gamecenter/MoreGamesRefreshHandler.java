/*
 * Handler that rebuilds the activity's game list by calling resetAllGames when it receives
 * MoreGamesActivity.HANDLER_RESET_ALLGAMES; any other message code is ignored.
 */
package com.doodlemobile.gamecenter;

import android.os.Handler;
import android.os.Message;

// Referenced classes of package com.doodlemobile.gamecenter:
//            MoreGamesActivity

final class MoreGamesRefreshHandler extends Handler
{
  private MoreGamesActivity activity;

  MoreGamesRefreshHandler(MoreGamesActivity moreGamesActivity)
  {
    this.activity = moreGamesActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == MoreGamesActivity.HANDLER_RESET_ALLGAMES)
      this.activity.resetAllGames();
  }
}
