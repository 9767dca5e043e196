package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.view.View;

// Referenced classes of package com.doodlemobile.gamecenter:
//            MoreGamesActivity

final class MoreGamesCloseListener
  implements View.OnClickListener
{
  private MoreGamesActivity activity;

  MoreGamesCloseListener(MoreGamesActivity moreGamesActivity)
  {
    this.activity = moreGamesActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // The result is set before finish so the calling activity receives it.
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
