/*
 * Shows a list of games in a ListView. onCreate looks up the layout, the list and the back button
 * by resource name under the package name from DoodleMobileSettings, attaches the scroll and close
 * listeners, then starts loadTask. getAllGames fills the allGames field, and resetAllGames builds
 * a MoreGamesAdapter from that field and sets it on the list, so it depends on an earlier
 * getAllGames call that returned true.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.allgames.AllGames;
import com.doodlemobile.gamecenter.utils.Debug;

import java.util.concurrent.ExecutorService;

public class MoreGamesActivity extends Activity {

	private ListView listView = null;
	
	private AllGames allGames = null;
	
	private MoreGamesTask loadTask = new MoreGamesTask(this);
	
	static ExecutorService executor; 
	
	public static final int HANDLER_RESET_ALLGAMES = 30001;
	
	Handler handler = new MoreGamesRefreshHandler(this);

	MoreGamesAdapter adapter = null;

	int scrollState;
	
	/**
	 * Returns true only when the request yields a non-null AllGames with a non-null game list; a
	 * null result or any exception gives false, after the stack trace is printed.
	 */
	public boolean getAllGames(){
		try {
			allGames = DataCenter.requestAllGameImage();
			if(allGames == null || allGames.getGames() == null){
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private AbsListView.OnScrollListener scrollListener = new MoreGamesScrollListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getBaseContext()).mPackageName, "layout", "dm_moregames_activity"));

		Log.w("MoreGamesActivity", "on create()");
		listView = (ListView)findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getBaseContext()).mPackageName, "id", "moregame_list"));
		listView.setOnScrollListener(scrollListener);
		
		findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getBaseContext()).mPackageName, "id", "back")).setOnClickListener(new MoreGamesCloseListener(this));

		// Started last, so listView and its listeners are set before any later resetAllGames call
		// uses the list.
		loadTask.execute();
	}



	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.w("MoreGamesActivity", "on newintent");
	}



	@Override
	protected void onResume() {
		super.onResume();
		Log.w("MoreGamesActivity", "on resume");
	}

	public void resetAllGames(){
		Debug.warn("\n\n\n resetAllGames \n\n\n");
		
		// A new adapter replaces any earlier one on each call, and the list item layout is looked
		// up by name like the other resources.
		adapter = new MoreGamesAdapter(this, getBaseContext(), ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getBaseContext()).mPackageName, "layout", "dm_moregame_listitem"), allGames.getGames());
		listView.setAdapter(adapter);
	}
}
