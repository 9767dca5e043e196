/*
 * Tracks list scroll state for UserInfoView and pauses or resumes image loading in its adapter.
 * Each state change is stored on the view.
 */
package com.doodlemobile.gamecenter;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class UserInfoScrollListener implements OnScrollListener {
	
	private UserInfoView userInfoView;

    UserInfoScrollListener(UserInfoView userInfoView){
    	this.userInfoView = userInfoView;
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    /**
     * Flinging stops image loading. Any other state calls loadPendingImages to resume it. Both need a
     * non-null adapter.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stored before the branch, so the view holds the newest state even when no adapter is
        // set.
        userInfoView.scrollState = scrollState;
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            if (userInfoView.adapter != null)
            	userInfoView.adapter.stopImageLoading();
        } else {
            if (userInfoView.adapter != null)
            	UserInfoAdapter.loadPendingImages(userInfoView.adapter);
        }
    }
}
