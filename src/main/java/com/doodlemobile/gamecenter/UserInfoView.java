/*
 * Shows the page of the user given to setUser, which clears the old page and calls refresh.
 * refresh cancels any running UserQueryTask and starts a new one. The task fetches the reply and
 * head icon off the UI thread. onPostExecute drops replies for a user no longer shown, then
 * parseUserInfo fills user, isFriend and infoList, and showUser draws them. infoList is the one
 * list every adapter reads, so it is cleared and refilled in place and never replaced.
 */
package com.doodlemobile.gamecenter;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.AddFriend;
import com.doodlemobile.gamecenter.api.QueryUserInfo;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.model.User;
import com.doodlemobile.gamecenter.net.Client;
import com.doodlemobile.gamecenter.net.FetchManager;
import com.doodlemobile.gamecenter.utils.DMUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Scene 4, another player's page (dm_userinfo_view): name, level and xp in the list's header,
 * then the games they play and their friends; Add friend or Remove friend, whichever applies.
 */
public class UserInfoView extends Scene {

	/**
	 * Static, so every UserInfoView shares one executor; nothing here assigns it.
	 */
	static ExecutorService imageExecutor;

	/**
	 * The user this page is for; a task's reply is drawn only while its own id still equals this.
	 */
	String userId;
	User user;
	Button addFriendButton, removeFriendButton;
	UserInfoAdapter adapter;
	// the list's scroll state; 2 (fling) holds back image downloads
	int scrollState;

	private ListView listView;
	private ImageView headImageView;
	private TextView nameText, levelText, xpText;
	private ProgressBar levelBar;
	private View addFriendWrap, removeFriendWrap;
	private ArrayList<UserInfo> infoList = new ArrayList<UserInfo>();
	private boolean isFriend;
	/**
	 * The latest query; refresh cancels it before starting another, so only one load is current.
	 */
	private UserQueryTask queryTask;

	public UserInfoView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated into this view, so the layout's children become children of this view;
		// onInflate depends on that when it calls findViewById.
		inflater.inflate(id("layout", "dm_userinfo_view"), this);
		onInflate();
	}

	/**
	 * Clears the page and loads this user's from the server.
	 */
	public void setUser(String id) {
		userId = id;
		user = null;
		infoList.clear();
		// Old image loads are stopped before the adapter is dropped, so they don't keep going for
		// a user no longer shown.
		if (adapter != null)
			adapter.stopImageLoading();
		adapter = null;
		listView.setAdapter(null);
		headImageView.setImageBitmap(null);
		nameText.setText("");
		levelText.setText("");
		xpText.setText("");
		levelBar.setProgress(0);
		// Both buttons stay hidden until showUser knows whether this user is a friend.
		addFriendWrap.setVisibility(View.GONE);
		removeFriendWrap.setVisibility(View.GONE);
		refresh();
	}

	int requestAddFriend(AddFriend api) {
		return Client.connect(mContext, api);
	}

	/**
	 * Reads a queryuserinfo-style reply: the "query-user-*" fields into user and isFriend, the
	 * games played and the friends into the list rows.
	 */
	void parseUserInfo(byte[] data) {
		// The reply must be a JSON object. new String uses the default charset, the same one
		// result.getBytes uses in the caller.
		JSONObject map = (JSONObject) JSONValue.parse(new String(data));
		user = new User();
		user.setUserid((String) map.get("query-user-id"));
		user.setUsername((String) map.get("query-user-name"));
		// json-simple gives integers as Long, hence the Long casts.
		user.setLevel((Long) map.get("query-user-level"));
		user.setXp((Long) map.get("query-user-xp"));
		user.setNextXP((Long) map.get("query-user-nextxp"));
		user.setTotalXP((Long) map.get("query-user-totalxp"));
		// Boolean.TRUE.equals turns a missing or non-boolean value into false.
		user.setHasavatar(Boolean.TRUE.equals(map.get("query-user-hasavatar")));
		isFriend = Boolean.TRUE.equals(map.get("query-user-isfriend"));

		infoList.clear();
		// Rows go in this order: title 3, games, title 2, friends. For two games and one friend,
		// the types are [3,0,0,2,1]. Both titles appear even when the arrays are empty.
		infoList.add(new UserInfo(3));
		JSONArray games = (JSONArray) map.get("query-user-games");
		// A missing array counts as empty, because the null test is in the loop condition.
		for (int i = 0; games != null && i < games.size(); i++) {
			JSONObject game = (JSONObject) games.get(i);
			UserInfo row = new UserInfo(0);
			row.gamename = (String) game.get("gamename");
			row.companyname = (String) game.get("companyname");
			row.marketuri = (String) game.get("marketuri");
			row.imageuri = (String) game.get("iconuri");
			infoList.add(row);
		}
		infoList.add(new UserInfo(2));
		JSONArray friends = (JSONArray) map.get("query-user-friends");
		for (int i = 0; friends != null && i < friends.size(); i++) {
			JSONObject friend = (JSONObject) friends.get(i);
			UserInfo row = new UserInfo(1);
			row.friendid = (String) friend.get("friend-id");
			row.friendname = (String) friend.get("friend-name");
			row.friendhavavatar = Boolean.TRUE.equals(friend.get("hasavatar"));
			infoList.add(row);
		}
	}

	/**
	 * Draws the parsed user: header, the add or remove button (none on the player's own page)
	 * and a new list adapter.
	 */
	static void showUser(UserInfoView view) {
		// user is null until a reply parses, so nothing is drawn before then.
		if (view.user == null)
			return;
		view.nameText.setText(view.user.getUsername());
		view.levelText.setText("Level " + view.user.getLevel());
		view.xpText.setText(view.user.getXp() + "/" + view.user.getNextXP() + " XP");
		// Example: xp 30 and nextXP 120 give the text "30/120 XP" and a bar one quarter full.
		view.levelBar.setMax((int) view.user.getNextXP());
		view.levelBar.setProgress((int) view.user.getXp());
		// userId is non-null here, because refresh starts no task without it.
		boolean self = view.userId.equals(GameCenterPrefences.getUserID());
		// At most one of the two wraps is shown, and neither on the player's own page.
		view.addFriendWrap.setVisibility(!self && !view.isFriend ? View.VISIBLE : View.GONE);
		view.removeFriendWrap.setVisibility(!self && view.isFriend ? View.VISIBLE : View.GONE);
		view.addFriendButton.setEnabled(true);
		view.removeFriendButton.setEnabled(true);
		// The new adapter reads the shared infoList that parseUserInfo just refilled.
		view.adapter = new UserInfoAdapter(view, view.mContext, view.id("layout", "dm_friends_listitem"), view.infoList);
		view.listView.setAdapter(view.adapter);
		// A hidden scene leaves the title alone; onSetScene sets it when the scene is shown.
		if (view.getVisibility() == View.VISIBLE)
			view.setTitle(view.user.getUsername());
	}

	@Override
	public void refresh() {
		if (userId == null)
			return;
		// AsyncTask does not call onPostExecute for a cancelled task. The userId check there still
		// covers a task that finishes before it is cancelled.
		if (queryTask != null)
			queryTask.cancel(true);
		queryTask = new UserQueryTask(this, userId);
		queryTask.execute();
	}

	// finds the views of dm_userinfo_view and sets them up
	@Override
	public void onInflate() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		listView = (ListView) findViewById(id("id", "userinfo_list"));
		// Inflated with listView as parent so the list's layout params apply, but not attached;
		// addHeaderView adds it below.
		View header = inflater.inflate(id("layout", "dm_userinfo_view_listview_header"), listView, false);
		headImageView = (ImageView) header.findViewById(id("id", "my_headimage"));
		nameText = (TextView) header.findViewById(id("id", "username_text"));
		levelText = (TextView) header.findViewById(id("id", "level_text"));
		xpText = (TextView) header.findViewById(id("id", "xp_text"));
		levelBar = (ProgressBar) header.findViewById(id("id", "level_progressbar"));
		// The header is not selectable. It is added here, in the constructor, before setUser ever
		// calls setAdapter.
		listView.addHeaderView(header, null, false);
		listView.setOnScrollListener(new UserInfoScrollListener(this));

		// These wraps and buttons are looked up on this view, not the header, so they sit outside
		// the list.
		addFriendWrap = findViewById(id("id", "add_friend_warp"));
		removeFriendWrap = findViewById(id("id", "remove_friend_warp"));
		addFriendButton = (Button) findViewById(id("id", "add_friend"));
		removeFriendButton = (Button) findViewById(id("id", "remove_friend"));
		addFriendButton.setOnClickListener(new AddFriendClickListener(this));
		removeFriendButton.setOnClickListener(new RemoveFriendClickListener(this));
	}

	// images held back while the scene was hidden are fetched now
	@Override
	public void onResume() {
		if (adapter != null)
			UserInfoAdapter.loadPendingImages(adapter);
	}

	@Override
	public void onSetScene() {
		setTitle(user != null ? user.getUsername() : "");
	}

	/**
	 * Loads one user's page (queryuserinfo) and, if they have one, their head icon; the page is
	 * drawn only if the view still shows that user.
	 */
	private static final class UserQueryTask extends AsyncTask<Void, Void, Integer> {
		private final UserInfoView view;
		/**
		 * Captured when the task starts, so onPostExecute can tell whether the view has since
		 * moved on to another user.
		 */
		private final String userId;
		private String result;
		private Bitmap headImage;

		UserQueryTask(UserInfoView view, String userId) {
			this.view = view;
			this.userId = userId;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			QueryUserInfo api = new QueryUserInfo(view.mContext, userId);
			int code = Client.connect(view.mContext, api);
			if (code != APICode.SUCCESS)
				return code;
			result = api.result;
			// The reply is parsed here only to read hasavatar; parseUserInfo parses it again on
			// the UI thread.
			JSONObject map = (JSONObject) JSONValue.parse(result);
			if (Boolean.TRUE.equals(map.get("query-user-hasavatar"))) {
				byte[] image = FetchManager.getImageFromNet(DMUtils.getHeadIconImageUri(userId));
				// If the fetch returns null, headImage stays null, and setImageBitmap(null) leaves
				// the head image empty.
				if (image != null)
					headImage = BitmapFactory.decodeByteArray(image, 0, image.length);
			}
			return code;
		}

		@Override
		protected void onPostExecute(Integer code) {
			// Example: setUser("a") and then setUser("b"). A late reply for "a" sees view.userId
			// "b" and is dropped.
			if (!userId.equals(view.userId))
				return;
			if (code == APICode.SUCCESS) {
				// getBytes feeds parseUserInfo, which turns the bytes back into a String with the
				// same default charset.
				view.parseUserInfo(result.getBytes());
				view.headImageView.setImageBitmap(headImage);
				showUser(view);
			} else if (code == APICode.NETWORK_UNREACHABLE) {
				Toast.makeText(view.mContext, "Get User Info Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(view.mContext, "Get User Info Failed.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
