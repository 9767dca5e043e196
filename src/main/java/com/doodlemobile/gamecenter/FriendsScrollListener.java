/*
 * Ties image fetching in the friends list to its scroll state. Each state change is stored on the
 * friends view. A fling cancels the adapter's fetches, and any other state restarts the pending
 * ones through FriendsAdapter.fetchPendingImages. Both actions are skipped while the friends view
 * has no adapter.
 */
package com.doodlemobile.gamecenter;

import android.widget.AbsListView;

// Referenced classes of package com.doodlemobile.gamecenter:
//            FriendsView, FriendsAdapter

final class FriendsScrollListener
  implements AbsListView.OnScrollListener
{
  private FriendsView friendsView;

  FriendsScrollListener(FriendsView view)
  {
    this.friendsView = view;
  }

  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
    this.friendsView.scrollState = scrollState;
    // Fetches stop while flinging. Idle and touch scrolling
    // restart the pending ones.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
    {
      if (this.friendsView.adapter != null)
        this.friendsView.adapter.cancelFetches();
    }
    else
    {
      if (this.friendsView.adapter != null)
        FriendsAdapter.fetchPendingImages(this.friendsView.adapter);
    }
  }
}
