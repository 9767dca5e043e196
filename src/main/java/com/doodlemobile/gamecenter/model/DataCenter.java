/*
 * Fetches and caches the game center's downloaded data: a feature file, an all-games file, a
 * head-icon image and single images by URL. Three static target timestamps, loaded by the
 * constructor, are compared with the values last saved in GameCenterPrefences. When the saved
 * value is older, the data is downloaded through FetchManager, written to an app-private file and
 * the saved value raised; otherwise the cached file is read. The constructor must run before the
 * file-based requests because it sets the shared Context, and the setters change the targets that
 * decide when the next call downloads.
 */
package com.doodlemobile.gamecenter.model;

import android.content.Context;
import android.util.Log;

import com.doodlemobile.gamecenter.model.allgames.AllGames;
import com.doodlemobile.gamecenter.model.allgames.AllGamesFactory;
import com.doodlemobile.gamecenter.model.feature.FeatureGame;
import com.doodlemobile.gamecenter.model.feature.FeatureGameFactory;
import com.doodlemobile.gamecenter.model.feature.FeatureGames;
import com.doodlemobile.gamecenter.net.FetchManager;
import com.doodlemobile.gamecenter.utils.Base64;
import com.doodlemobile.gamecenter.utils.DMUtils;
import com.doodlemobile.gamecenter.utils.Debug;
import com.doodlemobile.gamecenter.utils.SDCardUtils;

import java.io.InputStream;
import java.io.OutputStream;

public class DataCenter {
			
	/**
	 * Shared by every static method for openFileInput and openFileOutput; while it is still null,
	 * those calls throw inside their try blocks and end in the catch paths.
	 */
	private static Context mContext = null;
	
	public static String mAllGameListUrl = "https://assets.example/allgame";
	
	/**
	 * Target version of the feature file; a download happens only while the saved timestamp is
	 * below this value.
	 */
	public static long mNowFeatrueGameTimeStamp = 0;
	
	private static long mAllGameTimeStamp = 0;
	
	private static long mHeadIconTimeStamp = 0;
	
	public DataCenter(Context context) {
		mContext = context;
		
		// A negative saved value, such as the -1 written after a failure, is clamped to 0 here
		// while the preference keeps -1, so the next request sees -1 < 0 and downloads again.
		mNowFeatrueGameTimeStamp = GameCenterPrefences.getFetureTimeStamp();
		if (mNowFeatrueGameTimeStamp < 0) mNowFeatrueGameTimeStamp = 0;
		
		mAllGameTimeStamp = GameCenterPrefences.getAllGameTimeStamp();
		if (mAllGameTimeStamp < 0) mAllGameTimeStamp = 0;
		
		mHeadIconTimeStamp = GameCenterPrefences.getHeadIconTimeStamp();
		if (mHeadIconTimeStamp < 0) mHeadIconTimeStamp = 0;
	}


	public static FeatureGame requestFeatrueFile() {
		FeatureGame game = null;
		long oldtime = GameCenterPrefences.getFetureTimeStamp();
		Debug.warn("requestFeatrueFile: oldtime: " + oldtime + " nowtime: " + mNowFeatrueGameTimeStamp );
		// Example: saved 5 and target 7 gives a download, and a successful write saves 7; saved 7
		// and target 7 reads the cached file instead.
		if (oldtime < mNowFeatrueGameTimeStamp) {
			
			Debug.warn("get feature file: " + getFeatureImageUrl() + " from internet");

			Log.d("DataCenter:", "-------------------getImageFromNet");

			byte[] imageData = FetchManager.getImageFromNet(getFeatureImageUrl());
			if (imageData != null) {
				try (OutputStream output = mContext.openFileOutput("featureimage", Context.MODE_PRIVATE)) {
					output.write(imageData);
					
					GameCenterPrefences.setFetureTimeStamp(mNowFeatrueGameTimeStamp);
					
				} catch (Exception e) {
					// Saving -1 keeps the saved value below any non-negative target, so the next
					// call retries the download.
					GameCenterPrefences.setFetureTimeStamp(-1);
					e.printStackTrace();
				} finally{
					// the downloaded data is parsed even if caching it failed
					Debug.warn("start parse feature file");
					FeatureGameFactory.parse(imageData);
					game = FeatureGames.randomOneFeatureGame();
					Debug.warn("get feature game name: " + game.mGameName);
					return game;
				}
				
			} else {
				Debug.warn("feature file: " + getFeatureImageUrl() + " is null");
			}
		} else{
			Debug.warn("get feature image from filesystem");
			Log.d("DataCenter:", "-------------------getImageFromFilesystem");

			try (InputStream input = mContext.openFileInput("featureimage")) {
				// The buffer is sized from available() and filled by a single read call, and
				// parsing uses whatever that read stored.
				byte[] imageData = new byte[input.available()];
				input.read(imageData);

				FeatureGameFactory.parse(imageData);
				game = FeatureGames.randomOneFeatureGame();
				return game;

			} catch (Exception e) {
				e.printStackTrace();
				GameCenterPrefences.setFetureTimeStamp(-1);
			}
		}
		// Reached when the download returned null or reading the cached file threw.
		return null;
	}

	
	
	public static AllGames requestAllGameImage() {
		long oldTime = GameCenterPrefences.getAllGameTimeStamp();
		
		Debug.warn("old time: " + oldTime + " now time: " + mAllGameTimeStamp);
		
		if (oldTime < mAllGameTimeStamp) {
			Debug.warn("get all image from internet");

			byte[] imageData = FetchManager.getImageFromNet(mAllGameListUrl);
			if (imageData != null) {
				try (OutputStream output = mContext.openFileOutput("allgame", Context.MODE_PRIVATE)) {
					output.write(imageData);
					
					GameCenterPrefences.setAllGameTimeStamp(mAllGameTimeStamp);
					
				} catch (Exception e) {
					GameCenterPrefences.setAllGameTimeStamp(-1);
					e.printStackTrace();
				} finally {
					// Returning from finally hands back the parsed download whether or not the
					// cache write succeeded.
					return AllGamesFactory.parse(imageData);
				}
			}
		} else{
			Debug.warn("get all image from filesystem");

			try (InputStream input = mContext.openFileInput("allgame")) {
				byte[] imageData = new byte[input.available()];
				input.read(imageData);

				return AllGamesFactory.parse(imageData);

			} catch (Exception e) {
				e.printStackTrace();				
				GameCenterPrefences.setAllGameTimeStamp(-1);
			}
		}
		return null;
	}
	
	
	// Images are cached on the SD card under the Base64 form of their URL.
	public static byte[] requestFeatrueImage(String imageUrl) {
		if (imageUrl == null) {
			return null;
		}

		// Without an SD card nothing is cached, so each call downloads the image.
		if (!SDCardUtils.hasSDCard()) {
			return FetchManager.getImageFromNet(imageUrl);

		} else {
			if (SDCardUtils.createDIR()) {
				// The file name is the Base64 of the URL's bytes in the platform default charset,
				// so the same URL always maps to the same cache file.
				String cacheImageName = new String(Base64.encode(imageUrl
						.getBytes()));

				if (SDCardUtils.checkFileExists(cacheImageName)) {
					try {
						return SDCardUtils.getFile(cacheImageName);

					} catch (Exception e) {
						// A cached file that cannot be read is replaced by a fresh download, which
						// is also returned.
						e.printStackTrace();
						byte[] iconData = FetchManager
								.getImageFromNet(imageUrl);
						try {
							SDCardUtils.saveFile(cacheImageName, iconData);
						} catch (Exception saveError) {
							saveError.printStackTrace();
						}
						return iconData;
					}

				} else {
					byte[] iconData = FetchManager.getImageFromNet(imageUrl);

					try {
						SDCardUtils.saveFile(cacheImageName, iconData);
					} catch (Exception e) {
						e.printStackTrace();
					}

					return iconData;
				}

			} else {
				return FetchManager.getImageFromNet(imageUrl);
			}
		}

	}

	

	public static byte[] requestHeadIconImage(String imageId) {
		
		if (null == imageId) {
			return null;
		}

		byte[] data = null;
		long curTimeStamp = GameCenterPrefences.getHeadIconTimeStamp();
		String url = DMUtils.getHeadIconImageUri(imageId);

		// A target of 0 turns head icons off: nothing is fetched or read and null is returned.
		if (0 == mHeadIconTimeStamp) {
			return data;

		} else if (curTimeStamp < mHeadIconTimeStamp) {
			Debug.warn("get head icon image from internet");

			data = FetchManager.getImageFromNet(url);

			if (null != data) {

				// The cache file name does not depend on imageId, so the filesystem branch returns
				// whichever icon was stored last.
				try (OutputStream output = mContext.openFileOutput("headicon",
							Context.MODE_PRIVATE)) {
					output.write(data);

					GameCenterPrefences.setHeadIconTimeStamp(mHeadIconTimeStamp);

				} catch (Exception e) {
					GameCenterPrefences.setHeadIconTimeStamp(-1);
					e.printStackTrace();
				} finally {
					return data;
				}

			}
		} else {
			Debug.warn("get feature image from filesystem");

			try (InputStream input = mContext.openFileInput("headicon")) {
				data = new byte[input.available()];
				input.read(data);
				return data;

			} catch (Exception e) {
				e.printStackTrace();
				GameCenterPrefences.setHeadIconTimeStamp(-1);
				data = null;
			}
		}
		return data;
	}
	
	/**
	 * The feature URL is whatever file name was last stored in preferences.
	 */
	public static String getFeatureImageUrl() {
		return GameCenterPrefences.getFeatureFileName();
	}
	

	/**
	 * Only the target changes here; nothing is fetched until the next request call compares it
	 * with the saved value.
	 */
	public static void setFeatureGameTimeStamp(long time) {
		mNowFeatrueGameTimeStamp = time;
	}
	
	public static void setAllGameTimeStamp(long time) {
		mAllGameTimeStamp = time;
	}
	
	public static void setHeadIconTimeStamp(long time) {
		mHeadIconTimeStamp = time;
	}
}
