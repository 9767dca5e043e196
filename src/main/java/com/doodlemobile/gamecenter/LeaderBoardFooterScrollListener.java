package com.doodlemobile.gamecenter;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Tracks the footer list's scroll state, kept apart from the main list's.
 */
final class LeaderBoardFooterScrollListener implements OnScrollListener {
	
	private LeaderBoardsView leaderBoardsView;

	LeaderBoardFooterScrollListener(LeaderBoardsView leaderBoardsView) {
		this.leaderBoardsView = leaderBoardsView;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
        leaderBoardsView.footerScrollState = scrollState;
        // During a fling nothing is called. In any other state, loadPendingImages runs on the footer
        // adapter if one is set.
        if (scrollState != OnScrollListener.SCROLL_STATE_FLING && leaderBoardsView.footerAdapter != null) {
            LeaderBoardAdapter.loadPendingImages(leaderBoardsView.footerAdapter);
        }
	}

}
