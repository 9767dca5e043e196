/*
 * Shows the player's friends in a list scene, split into those who play this game and those who do
 * not. refresh starts a new FriendsQueryTask and clears needRefresh. queryFriends makes the
 * blocking server call and hands the response to parseFriends, which rebuilds friendsList.
 * resetScreen wraps friendsList in a new FriendsAdapter and sets the title from the stored game
 * name. After the first load, onResume queries again only once setNeedRefresh(true) has been
 * called.
 */
package com.doodlemobile.gamecenter;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.GetFriendsPlayedTheSameGame;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.doodlemobile.gamecenter.utils.Debug;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class FriendsView extends Scene {

	public static final int HANDLER_RESET_SCREEN = 30001;
	private ListView listView = null;
	FriendsAdapter adapter = null;
	private FriendsQueryTask refreshTask = null;

	private RelativeLayout contentView = null;
	private TextView titleView=null;

	/**
	 * The adapter built in resetScreen reads this list. parseFriends fills a new list, so the one
	 * on screen is not changed from the query's thread.
	 */
	ArrayList friendsList = new ArrayList();
	int scrollState;
	static ExecutorService executor;
	/**
	 * Starts true, and refresh sets it false, so onResume reloads only after setNeedRefresh(true).
	 */
	private boolean needRefresh = true;

	Handler handler = new FriendsRefreshHandler(this);

	private AbsListView.OnScrollListener scrollListener = new FriendsScrollListener(this);
	public FriendsView(GameCenterActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	/**
	 * Only this constructor inflates the layout and looks up the title and list views; the
	 * three-argument one leaves contentView, titleView and listView null.
	 */
	public FriendsView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = (RelativeLayout) inflater
				.inflate(
						ResourceFileManager
								.getResourceId(DoodleMobileSettings
										.getInstance(getContext()).mPackageName,
										"layout", "dm_friends_view"), this);
		titleView=(TextView)contentView
				.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(mContext).mPackageName, "id", "friends_title"));
		
		listView = (ListView) contentView
				.findViewById(ResourceFileManager.getResourceId(
						DoodleMobileSettings.getInstance(mContext).mPackageName,
						"id", "moregame_list"));
		listView.setOnScrollListener(scrollListener);

		// Starts the first query right away, which also clears needRefresh, so the first onResume
		// does not query again.
		refresh();
		setTitle(mContext.getString(ResourceFileManager.getResourceId(
				DoodleMobileSettings.getInstance(mContext).mPackageName,
				"string", "dm_friendsIconLabel")));
	}

	/**
	 * The top-level map holds both friend groups as strings, and each is parsed a second time into
	 * a list. A missing key or bad data throws, the error is printed and false is returned.
	 */
	private boolean parseFriends(String str) {
		// If parsing throws part way, this list keeps whatever entries were added before the
		// exception.
		friendsList = new ArrayList();
		Debug.warn("parseFriends query friends: start: " + str);
		try {
			JSONObject map = (JSONObject) JSONValue
					.parse(str);
			
			Debug.warn("parseFriends query friends: friends-play-the-same-game" );
			JSONArray friends_play_the_game = (JSONArray) JSONValue.parse((String) map.get("friends-play-the-game"));
			JSONArray friends_not_play_the_game = (JSONArray) JSONValue.parse((String) map.get("friends-not-play-the-game"));
			Debug.warn("parseFriends query friends: friends_play_the_game " + friends_play_the_game.size());
			// An empty first group adds one placeholder row, so a successful parse never leaves
			// the list empty.
			if(friends_play_the_game.size()>0){
				for(int i = 0; i<friends_play_the_game.size();i++) {
					Friends friend = new Friends();
					JSONObject friendMap = (JSONObject)friends_play_the_game.get(i);
					
					friend.setFriendid((String) friendMap.get("friend-id"));
					friend.setFriendname((String) friendMap.get("friend-name"));
					// The cast to Boolean is unboxed for setHasavatar, so an entry without a
					// hasavatar value throws and the whole parse returns false.
					friend.setHasavatar((Boolean)friendMap.get("hasavatar"));
					friendsList.add(friend);
				}
			}
			else {
				// placeholder entry shown when no friend plays this game
				Friends placeholder =new Friends();
				placeholder.setFriendid("---------------nofriendsplaythesamegame---------------");
				friendsList.add(placeholder);
			}
			// The separator is added only when the second group has entries. Groups of 2 and 0
			// friends give 2 rows; groups of 0 and 3 give the placeholder, the separator and 3
			// friends, 5 rows.
			if(friends_not_play_the_game.size()>0){
				// separator entry between the two friend groups
				Friends separator =new Friends();
				separator.setFriendid("---------------fengexian---------------");
				friendsList.add(separator);
				Debug.warn("parseFriends query friends: friends_not_play_the_game " + friends_not_play_the_game.size() );
				for(int i = 0; i<friends_not_play_the_game.size();i++) {
					Friends friend = new Friends();
					JSONObject friendMap = (JSONObject)friends_not_play_the_game.get(i);

					friend.setFriendid((String) friendMap.get("friend-id"));
					friend.setFriendname((String) friendMap.get("friend-name"));
					friend.setHasavatar((Boolean)friendMap.get("hasavatar"));
					friendsList.add(friend);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	@Override
	public void onInflate() {

	}

	@Override
	public void onResume() {
		// The game name comes from a static preference lookup, so the title can change between
		// resumes without this view being rebuilt.
		if(GameCenterPrefences.getGameName()!=null){
			titleView.setText("Friends  With "+GameCenterPrefences.getGameName());
		}else {
			titleView.setText("Friends");
		}
		
		if (isNeedRefresh()) {
			refresh();
		}
	}

	@Override
	public void onSetScene() {
		setTitle(mContext.getString(ResourceFileManager.getResourceId(
				DoodleMobileSettings.getInstance(mContext).mPackageName,
				"string", "dm_friendsIconLabel")));
		resume();
	}

	/**
	 * Blocks until Client.connect returns, so it must run off the UI thread. Any failure other
	 * than NETWORK_UNREACHABLE, or a response that does not parse, is reported as ERROR.
	 */
	public Integer queryFriends() {
		GetFriendsPlayedTheSameGame api = new GetFriendsPlayedTheSameGame(
				mContext);

		Long startTime = 0L;
		if (startTime != null) {
			Debug.warn("Friends Activity network begin time: " + startTime
					+ "  duration: "
					+ (System.currentTimeMillis() - startTime));
		}
		startTime = System.currentTimeMillis();

		int record = Client.connect(mContext, api);
		Integer result;
		// A connect code of NETWORK_UNREACHABLE passes through and any other non-success becomes
		// ERROR. SUCCESS stands only if parseFriends then returns true.
		if (record != APICode.SUCCESS) {
			if (APICode.NETWORK_UNREACHABLE == record) {
				result = APICode.NETWORK_UNREACHABLE;
			} else {
				result = APICode.ERROR;
			}
		} else {
			boolean parsed = parseFriends(api.result);
			if (startTime != null) {
				Debug.warn("Friends Activity network done time: " + startTime
						+ "  duration: "
						+ (System.currentTimeMillis() - startTime));
			}
			result = parsed ? APICode.SUCCESS : APICode.ERROR;

		}
		return result;
	}

	@Override
	public void refresh() {
		// Each call creates a new task, because an AsyncTask instance can be executed only once; a
		// task already running is not cancelled here.
		refreshTask = new FriendsQueryTask(this);
		refreshTask.execute(new Integer[0]);
		setNeedRefresh(false);
	}

	/**
	 * Touches views, so it must run on the UI thread. It builds a new adapter each time instead of
	 * updating the old one, so the new list object created by parseFriends is picked up.
	 */
	public void resetScreen() {
		adapter = new FriendsAdapter(this, mContext,
				ResourceFileManager.getResourceId(DoodleMobileSettings
						.getInstance(mContext).mPackageName, "layout",
						"dm_moregame_listitem"), friendsList);
		listView.setAdapter(adapter);

		if(GameCenterPrefences.getGameName()!=null){
			titleView.setText("Friends  With "+GameCenterPrefences.getGameName());
		}else {
			titleView.setText("Friends");
		}
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
}
