/*
 * Scene that shows the leader board in two tabs, set up by onInflate over a DMTabHost: Everyone
 * shows leaderboard_top and My Score shows myscore_layout. Each onResume starts a LeaderBoardTask.
 * Its blocking queryScore fetches the board and parses it into two lists, which are swapped in
 * under this view's lock. resetLeaderBoard holds the same lock while it builds fresh adapters over
 * those lists and fills the score texts.
 */
package com.doodlemobile.gamecenter;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.QueryScore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.model.LeaderScore.LeaderScore;
import com.doodlemobile.gamecenter.net.Client;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Scene 1, the game's leader board (dm_leaderboards_view): two tabs, "Everyone" with every
 * player's rank, nickname and score, and "My Score" with the player's own rank, best and last
 * score and row. Loads through LeaderBoardTask each time it is shown.
 */
public class LeaderBoardsView extends Scene {

	Handler mHandler = new LeaderBoardHandler(this);
	LeaderBoardAdapter adapter;
	LeaderBoardAdapter footerAdapter;
	/**
	 * Handed to each new adapter for topList; footerScrollState plays the same part for meList.
	 */
	int scrollState;
	int footerScrollState;
	ExecutorService imageExecutor;

	private ListView topList, meList;
	private TextView myUsername, myRank, myTopScore, myThisScore;
	// what the last queryScore read: every row best first, and the player's own
	private ArrayList<LeaderScore> topScores = new ArrayList<LeaderScore>();
	private ArrayList<LeaderScore> myScores = new ArrayList<LeaderScore>();

	public LeaderBoardsView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(id("layout", "dm_leaderboards_view"), this);
		onInflate();
	}

	private View tabIndicator(LayoutInflater inflater, DMTabHost tabHost, String labelName) {
		// Inflated with the tab bar as parent, so the indicator gets that bar's layout params, but
		// it is not attached; DMTabWidget keeps those params when the tab is added.
		View indicator = inflater.inflate(id("layout", "dm_top_tab_indicator"), tabHost.tabWidget, false);
		((TextView) indicator.findViewById(id("id", "title"))).setText(id("string", labelName));
		return indicator;
	}

	/**
	 * Asks the server for the board (blocks; LeaderBoardTask runs it off the UI thread). Its
	 * "score" is {"top": [rows], "me": [the player's row]}, a row having rank, user-id, nickname,
	 * score, facebook-id and hasavatar. Returns the APICode.
	 */
	public int queryScore() {
		QueryScore api = new QueryScore(mContext);
		int code = Client.connect(mContext, api);
		// A failed connection returns its code unchanged and keeps the lists from the last
		// successful read.
		if (code != APICode.SUCCESS)
			return code;
		try {
			JSONObject board = (JSONObject) JSONValue.parse(api.result);
			ArrayList<LeaderScore> top = parseScores((JSONArray) board.get("top"));
			ArrayList<LeaderScore> me = parseScores((JSONArray) board.get("me"));
			// Both lists are replaced together under the lock resetLeaderBoard holds, so a new top
			// list is never shown beside an old me list.
			synchronized (this) {
				topScores = top;
				myScores = me;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return APICode.ERROR;
		}
		return APICode.SUCCESS;
	}

	private static ArrayList<LeaderScore> parseScores(JSONArray rows) {
		ArrayList<LeaderScore> scores = new ArrayList<LeaderScore>();
		// A missing array gives an empty list, because the null check is part of the loop
		// condition.
		for (int i = 0; rows != null && i < rows.size(); i++) {
			JSONObject row = (JSONObject) rows.get(i);
			// json-simple reads whole numbers as Long, so rank and score are cast to Long.
			// hasavatar counts only when it is boolean true. Example: a row with rank 3, score
			// 1200 and no hasavatar gives a LeaderScore of rank 3, score 1200 and no avatar.
			scores.add(new LeaderScore(((Long) row.get("rank")).longValue(), (String) row.get("nickname"),
					((Long) row.get("score")).longValue(), (String) row.get("user-id"),
					(String) row.get("facebook-id"), Boolean.TRUE.equals(row.get("hasavatar"))));
		}
		return scores;
	}

	/**
	 * Shows what queryScore read: both lists and the player's rank, best and last score.
	 */
	public synchronized void resetLeaderBoard() {
		// New adapters are built on every call instead of the old ones being updated, so each
		// refresh replaces both list contents whole.
		adapter = new LeaderBoardAdapter(this, mContext, id("layout", "dm_leaderboard_listitem"), topScores,
				Integer.valueOf(scrollState));
		topList.setAdapter(adapter);
		footerAdapter = new LeaderBoardAdapter(this, mContext, id("layout", "dm_leaderboard_listitem"), myScores,
				Integer.valueOf(footerScrollState));
		meList.setAdapter(footerAdapter);

		String nickname = GameCenterPrefences.getNickname();
		myUsername.setText(nickname != null ? nickname : "");
		// The first me row is taken as the player's own. Example: rank 12 and score 3400 show
		// "Rank: 12" and "Best: 3400"; with no row, both show a dash.
		if (myScores.isEmpty()) {
			myRank.setText("Rank: -");
			myTopScore.setText("Best: -");
		} else {
			myRank.setText("Rank: " + myScores.get(0).mRank);
			myTopScore.setText("Best: " + myScores.get(0).mScore);
		}
		// The last score comes from local preferences, not from the server's reply.
		myThisScore.setText("Last: " + GameCenterPrefences.getMeThisScore());
	}

	@Override
	public void refresh() {
		new LeaderBoardTask(this).execute();
	}

	// finds the views of dm_leaderboards_view and sets them up
	@Override
	public void onInflate() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		topList = (ListView) findViewById(id("id", "leaderboard_top"));
		meList = (ListView) findViewById(id("id", "leaderboard_me"));
		myUsername = (TextView) findViewById(id("id", "myscore_username"));
		myRank = (TextView) findViewById(id("id", "myscore_rank"));
		myTopScore = (TextView) findViewById(id("id", "myscore_topscore"));
		myThisScore = (TextView) findViewById(id("id", "myscore_thisscore"));
		topList.setOnScrollListener(new LeaderBoardScrollListener(this));
		meList.setOnScrollListener(new LeaderBoardFooterScrollListener(this));

		DMTabHost tabHost = (DMTabHost) findViewById(id("id", "tabhost1"));
		// setup has to run before the first addTab, because DMTabHost finds its tab bar and frame
		// there.
		tabHost.setup();
		// The first tab added becomes current, so Everyone opens first. Both contents are views
		// already inside the tab frame.
		tabHost.addTab(tabHost.newTabSpec("everyone").setIndicator(tabIndicator(inflater, tabHost, "dm_everyone"))
				.setContent(id("id", "leaderboard_top")));
		tabHost.addTab(tabHost.newTabSpec("me").setIndicator(tabIndicator(inflater, tabHost, "dm_myscore"))
				.setContent(id("id", "myscore_layout")));
	}

	@Override
	public void onResume() {
		// The board is reloaded every time the scene is shown again.
		refresh();
	}

	@Override
	public void onSetScene() {
		setTitle(mContext.getString(id("string", "dm_leaderboardIconLabel")));
	}
}
