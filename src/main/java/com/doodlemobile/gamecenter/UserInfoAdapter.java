/*
 * Fills a mixed list for a user info view and loads row images in the background. Each UserInfo
 * picks its row by type: 3 and 2 are section titles, 1 is a friend with an optional avatar, and 0
 * is a game. Image rows check a soft-reference cache keyed by URL. On a miss, the view goes into
 * pendingViews and, unless the owner reports a fling, to fetchImage. fetchImage queues a download
 * on a three-thread pool kept in a static field of UserInfoView, and stopImageLoading shuts that
 * pool down.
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

import com.doodlemobile.gamecenter.utils.DMUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executors;

final class UserInfoAdapter extends ArrayAdapter<UserInfo> {
	private ImageFetchRunnable imageTask;
	/**
	 * Bitmaps keyed by URL and held by soft references, so memory pressure can clear them; a
	 * cleared entry counts as a miss.
	 */
	HashMap<String,SoftReference<Bitmap>> imageCache = null;
	/**
	 * Image views still waiting for a bitmap; loadPendingImages walks this set to request each
	 * one.
	 */
	HashSet<ImageView> pendingViews = null;
	ImageFetchHandler handler;
	private LayoutInflater listInflater,itemInflater;
	final UserInfoView owner;
	public UserInfoAdapter(UserInfoView owner, Context context,
			int textViewResourceId, ArrayList<UserInfo> items) {
		super(context, textViewResourceId, items);

		this.owner=owner;
		listInflater=(LayoutInflater) owner.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemInflater=(LayoutInflater) owner.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		handler = new ImageFetchHandler(this);
		imageCache = new HashMap<String, SoftReference<Bitmap>>();
		pendingViews = new HashSet<ImageView>();

	}

	/**
	 * The URL comes from the name field of the view's ItemInfo tag; a missing tag or a null name
	 * skips the fetch.
	 */
	final void fetchImage(ImageView iv) {
		ItemInfo tag = (ItemInfo)iv.getTag();
		if (tag != null) {
			String url = tag.name;
			if (url != null) {
				Log.w("sendFetchImageMessage", "sendFetchImageMessage");
				imageTask = new ImageFetchRunnable(this, url, iv);
				// The pool is static and shared, so creating it and submitting to it both lock on
				// the owner's context, the same lock stopImageLoading takes. After a shutdown, the
				// next call creates a fresh pool.
				synchronized (owner.mContext) {
					if (UserInfoView.imageExecutor == null) {
						UserInfoView.imageExecutor = Executors.newFixedThreadPool(3);
					}
					Log.w("sendFetchImageMessage", "Running...");
					UserInfoView.imageExecutor.execute(imageTask);
				}
			}
		}
	}

	// Starts loading for every view still waiting for its image.
	static void loadPendingImages(UserInfoAdapter adapter) {
		for (ImageView iv : adapter.pendingViews) {
			adapter.fetchImage(iv);
		}
	}
	
	public final void stopImageLoading() {
		synchronized (owner.mContext) {
			if (UserInfoView.imageExecutor != null) {
				// shutdownNow attempts to interrupt running downloads and discards queued ones;
				// clearing the field lets fetchImage rebuild the pool.
				UserInfoView.imageExecutor.shutdownNow();
				UserInfoView.imageExecutor = null;
			}
		}
		// Queued handler messages with code 1 are dropped as well.
		handler.removeMessages(1);
	}

	/**
	 * Builds a new row for the item's type on each call. For a type outside 0 to 3, the
	 * convertView passed in is returned unchanged, and it may be null.
	 */
	public final View getView(final int position, final View convertView, ViewGroup parent) {
		View v = convertView;
		final UserInfo item = getItem(position);
		Log.w("UserInfoView", "bind view... :  "+ position+" "+item.type);
		// Type 3 is a section header that shows the dm_games_played string.
		if (item.type==3) {
			v= itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"layout", "dm_darkblue_title"), null);
			TextView title = (TextView) v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "title"));
			title.setText(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"string", "dm_games_played"));
		} else if (item.type==2) {
			// Type 2 uses the same title layout with the dm_friends string.
			v= itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"layout", "dm_darkblue_title"), null);
			TextView title = (TextView) v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "title"));
			title.setText(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"string", "dm_friends"));
		}else if (item.type==1) {
			// Type 1 is a friend row on the dm_frame2 background. The name is always set, but the
			// image only when the friend has an avatar.
			v= itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"layout", "dm_friends_listitem"), null);
			Log.i("ORDERADAPTER", "view is null");
			RelativeLayout friend_item=(RelativeLayout)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "friend_item"));
			ImageView imageView =(ImageView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "friend_image"));
			TextView name=(TextView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "friend_name"));
			name.setText(item.friendname);
			friend_item.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"color", "dm_frame2"));
			
			// Without an avatar, the image view gets no tag and is never added to pendingViews.
			if(item.friendhavavatar) {
					// The avatar URL is built from the friend's id and serves both in the view's
					// tag and as the cache key.
					String url = DMUtils.getHeadIconImageUri(item.friendid);
					imageView.setTag(new ItemInfo(position, url));
					imageView.setVisibility(View.VISIBLE);
					Bitmap image = null;
					SoftReference<Bitmap> sref = imageCache
							.get(url);
					if (sref != null) {
						image = sref.get();
						// A cleared reference leaves image null, so the row falls through to the
						// download path below.
						if (image == null)
							imageCache.remove(url); // cleanup missing SoftRef
					}
					if (image == null) {
						imageView.setImageBitmap(null);
						pendingViews.add(imageView);
						// A fling defers the download. The view stays in pendingViews until
						// loadPendingImages starts it.
						if (owner.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {

							fetchImage(imageView);
						}
					} else {
						imageView.setImageBitmap(image);
					}
					
					
			}

		}else if(item.type==0){
			// Type 0 is a game row on the dm_frame1 background; clicks go to a
			// MarketLinkClickListener built with this item.
			v= itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"layout", "dm_moregame_listitem"), null);
			Log.i("ORDERADAPTER", "view is null");
			RelativeLayout moregame_item=(RelativeLayout)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "more_game_item"));
			ImageView imageView =(ImageView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "moregame_image"));
			TextView companyname =(TextView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "moregame_companyname"));
			TextView gamename =(TextView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"id", "moregame_gamename"));
			gamename.setText(item.gamename);
			companyname.setText(item.companyname);

			moregame_item.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(owner.mContext).mPackageName,"color", "dm_frame1"));
			v.setOnClickListener(new MarketLinkClickListener(this, item));
			
			// A game with no image URI leaves the image view untouched and starts no download.
			if(item.imageuri != null) {
				imageView.setTag(new ItemInfo(position, item.imageuri));
				imageView.setVisibility(View.VISIBLE);
				Bitmap image = null;
				SoftReference<Bitmap> sref = imageCache
						.get(item.imageuri);
				if (sref != null) {
					image = sref.get();
					if (image == null)
						imageCache.remove(item.imageuri); // cleanup missing SoftRef
				}
				if (image == null) {
					imageView.setImageBitmap(null);
					pendingViews.add(imageView);
					// As for friends, a fling only records the view in pendingViews and defers the
					// download.
					if (owner.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {

						fetchImage(imageView);
					}
				} else {
					imageView.setImageBitmap(image);
				}
				
				
			} 
		}


		return v;
	}

}
