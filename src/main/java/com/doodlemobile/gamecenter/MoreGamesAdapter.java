/*
 * Binds game entries to list rows and loads their icons in the background. getView fills a row
 * with names, an alternating background and a click listener, then looks up the icon in a
 * soft-reference cache keyed by image URI. On a miss, the image view goes into pendingViews and,
 * unless the list is flinging, to fetchImage. fetchImage queues a download on a three-thread pool
 * kept in a static field of MoreGamesActivity. loadPendingImages requests every pending view, and
 * stopImageLoading shuts the pool down.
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

import com.doodlemobile.gamecenter.model.allgames.Game;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executors;

final class MoreGamesAdapter extends ArrayAdapter<Game> {
	private MoreGamesImageFetchRunnable imageTask;
	/**
	 * Soft references let the garbage collector drop bitmaps under memory pressure; a cleared
	 * entry is treated as a miss.
	 */
	HashMap<String,SoftReference<Bitmap>> imageCache = null;
	/**
	 * Image views still waiting for a bitmap; because this is a set, a view is held once however
	 * often it is added.
	 */
	HashSet<ImageView> pendingViews = null;
	MoreGamesImageHandler handler;
	private LayoutInflater listInflater,itemInflater;
	final MoreGamesActivity activity;
	public MoreGamesAdapter(MoreGamesActivity activity, Context context,
			int textViewResourceId, ArrayList<Game> items) {
		super(context, textViewResourceId, items);

		this.activity=activity;
		listInflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemInflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		handler = new MoreGamesImageHandler(this);
		imageCache = new HashMap<String, SoftReference<Bitmap>>();
		pendingViews = new HashSet<ImageView>();

	}

	/**
	 * Does nothing unless the view's tag is an ImageTag whose url field is non-null.
	 */
	final void fetchImage(ImageView iv) {
		ImageTag tag = (ImageTag)iv.getTag();
		if (tag != null) {
			String url = tag.url;
			if (url != null) {
				Log.w("sendFetchImageMessage", "sendFetchImageMessage");
				imageTask = new MoreGamesImageFetchRunnable(this, url, iv);
				// The pool is static and shared, so creating it and submitting to it both lock on
				// the activity, the same lock stopImageLoading takes. After a shutdown, the next
				// fetch builds a new pool.
				synchronized (activity) {
					if (MoreGamesActivity.executor == null) {
						MoreGamesActivity.executor = Executors.newFixedThreadPool(3);
					}
					Log.w("sendFetchImageMessage", "Running...");
					MoreGamesActivity.executor.execute(imageTask);
				}
			}
		}
	}

	// Starts loading for every view still waiting for its image.
	static void loadPendingImages(MoreGamesAdapter adapter) {
		for (ImageView iv : adapter.pendingViews) {
			adapter.fetchImage(iv);
		}
	}
	
	public final void stopImageLoading() {
		synchronized (activity) {
			if (MoreGamesActivity.executor != null) {
				// shutdownNow attempts to interrupt running downloads and discards queued ones;
				// setting the field to null lets fetchImage start a fresh pool.
				MoreGamesActivity.executor.shutdownNow();
				MoreGamesActivity.executor = null;
			}
		}
		// Any message with code 1 still queued on the adapter's handler is dropped as well.
		handler.removeMessages(1);
	}

	public final View getView(final int position, View view, ViewGroup parent) {
		View v = null;
		String gamename =null;
		String companyname =null;
			Log.w("ShowFreshMessageAcitivy", "bind view... ");
			// A fresh row is inflated on each call, so no state from an earlier position carries
			// over.
			v= itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"layout", "dm_moregame_listitem"), null);
			Log.i("ORDERADAPTER", "view is null");
			Game game=getItem(position);
			RelativeLayout moregame_item=(RelativeLayout)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"id", "more_game_item"));
			ImageView imageView =(ImageView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"id", "moregame_image"));
			TextView companyname_view =(TextView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"id", "moregame_companyname"));
			TextView gamename_view =(TextView)v.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"id", "moregame_gamename"));
			
			companyname=game.mCompanyName;
			gamename=game.mGameName;
			gamename_view.setText(gamename);
			companyname_view.setText(companyname);
			
			
			// Even positions get dm_frame1 and odd ones dm_frame2: position 4 gives dm_frame1 and
			// position 5 gives dm_frame2, which stripes the list.
			if(position%2==0)
			moregame_item.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"color", "dm_frame1"));
			else moregame_item.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(activity.getBaseContext()).mPackageName,"color", "dm_frame2"));
			v.setOnClickListener(new GameItemClickListener(this,game));
			// The tag carries the position and the game's image URI; fetchImage later reads the
			// tag's url field to decide what to load.
			imageView.setTag(new ImageTag(position, game.imageuri));
			imageView.setVisibility(View.VISIBLE);
			Bitmap image = null;
			SoftReference<Bitmap> sref = imageCache
					.get(game.imageuri);
			if (sref != null) {
				image = sref.get();
				if (image == null)
					imageCache.remove(game.imageuri); // cleanup missing SoftRef
			}
			if (image == null) {
				imageView.setImageBitmap(null);
				pendingViews.add(imageView);
				// A fling defers the fetch until loadPendingImages runs.
				if (activity.scrollState!=AbsListView.OnScrollListener.SCROLL_STATE_FLING){
					
					fetchImage(imageView);
				}
			} else {
				imageView.setImageBitmap(image);
			}

		


		return v;
	}

}
