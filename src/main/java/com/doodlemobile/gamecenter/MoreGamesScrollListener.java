/*
 * Records each scroll state change on the activity and pauses image loading during a fling. A
 * fling calls the adapter's stopImageLoading, and any other state resumes pending views through
 * MoreGamesAdapter.loadPendingImages. Images are left alone until the activity has an adapter.
 */
package com.doodlemobile.gamecenter;

import android.widget.AbsListView;

final class MoreGamesScrollListener
  implements AbsListView.OnScrollListener
{
  private MoreGamesActivity activity;

  MoreGamesScrollListener(MoreGamesActivity moreGamesActivity)
  {
    this.activity = moreGamesActivity;
  }

  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
    this.activity.scrollState = scrollState;
    // Image loading stops while flinging and resumes for pending
    // views otherwise.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
    {
      if (this.activity.adapter != null)
        this.activity.adapter.stopImageLoading();
    }
    else
    {
      if (this.activity.adapter != null)
        MoreGamesAdapter.loadPendingImages(this.activity.adapter);
    }
  }
}
