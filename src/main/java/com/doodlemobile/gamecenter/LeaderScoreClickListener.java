package com.doodlemobile.gamecenter;

import android.view.View;

import com.doodlemobile.gamecenter.model.LeaderScore.LeaderScore;

// Referenced classes of package com.doodlemobile.gamecenter:
//            LeaderBoardAdapter

final class LeaderScoreClickListener
  implements View.OnClickListener
{
  private LeaderBoardAdapter adapter;
  private LeaderScore score;

  LeaderScoreClickListener(LeaderBoardAdapter boardAdapter, LeaderScore leaderScore)
  {
    this.adapter = boardAdapter;
    this.score = leaderScore;
  }

  @Override
  public final void onClick(View view)
  {
    // The user view's user is set before the scene switches to 4, so that scene opens on this
    // player's data.
    this.adapter.leaderBoardsView.mContext.userView.setUser(this.score.mUserID);
    this.adapter.leaderBoardsView.mContext.setScene(4);
  }
}
