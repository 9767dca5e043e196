/*
 * Binds Friends items to list rows and loads their avatars in the background. getView picks one of
 * three row layouts from the friend id: a section title, a "no friends" placeholder, or a friend
 * row with name, click handler and avatar. Avatars are looked up in a URL-keyed cache of soft
 * references. On a miss, the ImageView joins pendingViews and, unless the list is flinging, an
 * ImageFetchTask goes to a shared three-thread pool. FriendsImageHandler later applies the cached
 * bitmap, and cancelFetches shuts the pool down and drops queued deliveries.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.utils.DMUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executors;

final class FriendsAdapter extends ArrayAdapter {

	/**
	 * Maps avatar URL to a SoftReference of a Bitmap. ImageFetchTask writes it from pool threads,
	 * and getView and FriendsImageHandler read it. Entries whose bitmap was reclaimed are removed
	 * when looked up.
	 */
	HashMap 				imageCache = null;
	/**
	 * ImageViews still waiting for an avatar. A view leaves the set only when FriendsImageHandler
	 * applies its bitmap.
	 */
	HashSet 				pendingViews = null;
	private LayoutInflater inflater, itemInflater;
	/**
	 * Holds only the most recently submitted task; each fetchImage call replaces it.
	 */
	private ImageFetchTask 	fetchTask;
	final FriendsView friendsView;
	/**
	 * Receives the what-1 messages posted by fetch tasks; cancelFetches removes any still queued.
	 */
	FriendsImageHandler		handler;
	public FriendsAdapter(FriendsView friendsView, Context c, int resId, ArrayList arr) {
		super(c, resId, arr);
		
		this.friendsView = friendsView;
		inflater = (LayoutInflater) friendsView.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemInflater = (LayoutInflater) friendsView.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		handler = new FriendsImageHandler(this);
		imageCache = new HashMap();
		pendingViews = new HashSet();
	}

	/**
	 * Submits a download for the URL in the view's IndexedString tag; views with no tag or no URL
	 * are skipped. The pool is created lazily under a lock on the activity, so this method and
	 * cancelFetches never race on the static executor field.
	 */
	final void fetchImage(ImageView syncedImageView) {
		IndexedString tag = (IndexedString) syncedImageView.getTag();
        if (tag == null)
			return;
        String imagePath = tag.text;
        if (imagePath == null) 
        	return;
	        
    	Log.w("sendFetchImageMessage", "sendFetchImageMessage");
    	fetchTask = new ImageFetchTask(this, imagePath, syncedImageView);
    	synchronized (friendsView.mContext) {
			if (FriendsView.executor == null) {
				FriendsView.executor = Executors.newFixedThreadPool(3);
			}
	    	
			Log.w("sendFetchImageMessage", "Running...");
			FriendsView.executor.execute(fetchTask);
		}
	}

	// Starts fetching the images of all views still waiting for one
	static void fetchPendingImages(FriendsAdapter adapter) {
		// Views whose image was already applied were removed from the set by the handler, so only
		// outstanding views are submitted.
		for (ImageView imageView : (HashSet<ImageView>) adapter.pendingViews) {
			adapter.fetchImage(imageView);
		}
	}

	public final void cancelFetches() {
		synchronized (friendsView.mContext) {
			if (FriendsView.executor != null) {
		    	// A shut-down executor rejects new tasks, so the field is nulled and the next
		    	// fetchImage builds a fresh pool.
		    	FriendsView.executor.shutdownNow();
		    	FriendsView.executor = null;
			}
		}
		// Drops delivery messages that finished tasks had already queued.
		handler.removeMessages(1);
	}
	
	/**
	 * Inflates a new row view on every call without reusing convertView. Two sentinel friend ids
	 * select the title and placeholder layouts, and any other id gets a full friend row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.w("ShowFreshMessageAcitivy", "bind view... ");
		
			
		Friends friends = (Friends) getItem(position);
		View view = null;
		// Title row for friends not playing the same game
		if (friends.getFriendid().equals("---------------fengexian---------------")) {
			view = itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings
					.getInstance(friendsView.mContext).mPackageName, 
					"layout",
					"dm_friends_not_play_the_same_game_title")
					, null);
		// Placeholder row shown when no friend plays the same game
		} else if (friends.getFriendid().equals("---------------nofriendsplaythesamegame---------------")){
			view = itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings
					.getInstance(friendsView.mContext).mPackageName, 
					"layout",
					"dm_friends_listitem_title")
					, null);
			TextView textView = (TextView)view.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings
					.getInstance(friendsView.mContext).mPackageName, 
					"id",
					"title"));
			textView.setText("No Friends Play The Same Game");
		} else {
			view = itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings
					.getInstance(friendsView.mContext).mPackageName, 
					"layout",
					"dm_friends_listitem")
					, null);
			Log.i("ORDERADAPTER", "view is null");
			RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(ResourceFileManager.getResourceId(
					DoodleMobileSettings.getInstance(friendsView.mContext).mPackageName,
					"id",
					"friend_item"));
			ImageView imageView = (ImageView)view.findViewById(ResourceFileManager.getResourceId(
					DoodleMobileSettings.getInstance(friendsView.mContext).mPackageName,
					"id",
					"friend_image"));
			TextView textView = (TextView)view.findViewById(ResourceFileManager.getResourceId(
					DoodleMobileSettings.getInstance(friendsView.mContext).mPackageName,
					"id",
					"friend_name"));
			textView.setText(friends.getFriendname());

			relativeLayout.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(friendsView.mContext).mPackageName, "color", "dm_frame2"));
			// The current user's own row gets no click listener, so tapping it opens no user view.
			if (!friends.getFriendid().equals(GameCenterPrefences.getUserID())) {
				view.setOnClickListener(new FriendClickListener(this, friends));
			}

			if (friends.getHasavatar()) {
				String avatarUrl = DMUtils.getHeadIconImageUri(friends.getFriendid());
				// The tag pairs row position with avatar URL; FriendsImageHandler compares this
				// URL before applying a bitmap.
				imageView.setTag(new IndexedString(position, avatarUrl));
				imageView.setVisibility(View.VISIBLE);
				
				// The garbage collector may have cleared the reference; a stale entry is removed
				// and treated as a miss, so the avatar is fetched again.
				SoftReference ref = (SoftReference) imageCache.get(avatarUrl);
				Bitmap bmp;
				if (ref != null) {
					bmp = (Bitmap) ref.get();
					if (bmp == null) {
						imageCache.remove(avatarUrl);
					}
				} else {
					bmp = null;
				}
				
				if (bmp == null) {
					// Clears the image shown while the download is pending.
					imageView.setImageBitmap(null);
					pendingViews.add(imageView);
					// During a fling the view is only queued in pendingViews, not fetched here.
					if (friendsView.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING)
						fetchImage(imageView);
				}  else {
					imageView.setImageBitmap(bmp);
				}
			}

	    }
		return view;
	}
	
}
