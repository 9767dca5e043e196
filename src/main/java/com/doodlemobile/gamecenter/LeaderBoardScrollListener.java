package com.doodlemobile.gamecenter;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Tracks the main leaderboard list's scroll state.
 */
final class  LeaderBoardScrollListener implements OnScrollListener {
	
	private LeaderBoardsView leaderBoardsView;
	
	LeaderBoardScrollListener(LeaderBoardsView leaderBoardsView) {
		this.leaderBoardsView = leaderBoardsView;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
        leaderBoardsView.scrollState = scrollState;
        // During a fling nothing is called. In any other state, loadPendingImages runs on the adapter if
        // one is set.
        if (scrollState != OnScrollListener.SCROLL_STATE_FLING && leaderBoardsView.adapter != null) {
            LeaderBoardAdapter.loadPendingImages(leaderBoardsView.adapter);
        }
	}

}
