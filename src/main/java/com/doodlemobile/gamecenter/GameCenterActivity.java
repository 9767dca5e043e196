/*
 * Builds the game center screen from dm_gamecenter_activity. Every scene is a child of the center
 * frame, and only one is visible at a time. onCreate restores the Facebook session, creates the
 * profile and user scenes at once and picks the first scene from the classname extra; setScene
 * creates the other scenes on first use. setScene keeps the current scene number and the last of
 * scenes 1 to 3 it left, which back() uses to leave scenes 4 and 5. Camera and gallery results
 * arrive in onActivityResult and go to the profile scene.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.facebook.SessionStore;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

import java.io.InputStream;

/**
 * The game center screen: a top bar with back and title, the featured game, the current scene
 * and a bottom bar that switches scenes. Scenes: 1 leader boards, 2 profile, 3 friends, 4 another
 * user, 5 introduction. The "classname" extra (…ProfileActivity, …LeaderBoardActivity,
 * …FriendsActivity) names the scene it opens on.
 */
public class GameCenterActivity extends Activity {

	// request codes of the picture sources that ProfileView starts
	static final int TAKE_PICTURE = 3021;
	static final int ADD_PICTURE = 3022;

	/**
	 * Built with ScoreSubmit.APP_ID. ProfileView reads mFacebook to check the session and uses
	 * mAsyncRunner for its Graph requests.
	 */
	public Facebook mFacebook = new Facebook(ScoreSubmit.APP_ID);
	public AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	public String[] permissions = new String[] { "publish_stream", "offline_access" };

	ProfileView profileView;
	UserInfoView userView;
	// the friends scene, built when first shown; refreshed when a friend is added or removed
	FriendsView friendsView;
	private LeaderBoardsView leaderBoardsView;
	private IntroductionView introductionView;

	private FrameLayout center;
	private TextView titleView;
	private Scene currentScene;
	/**
	 * 0 until the first setScene. Because 0 is outside 1..3, no lastScene is recorded on that
	 * first call.
	 */
	private int scene;
	// the scene that back() returns to from scenes 4 and 5
	private int lastScene = 2;

	/**
	 * Every resource lookup on this screen goes through here, by type and name in the game's
	 * package.
	 */
	private int id(String type, String name) {
		return ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(this).mPackageName, type, name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(id("layout", "dm_gamecenter_activity"));
		center = (FrameLayout) findViewById(id("id", "center"));
		titleView = (TextView) findViewById(id("id", "title"));
		findViewById(id("id", "back")).setOnClickListener(new BackClickListener(this));
		findViewById(id("id", "leaderboards")).setOnClickListener(new SetSceneOneListener(this));
		findViewById(id("id", "profile")).setOnClickListener(new SetSceneTwoListener(this));
		findViewById(id("id", "friends")).setOnClickListener(new SetSceneThreeListener(this));
		findViewById(id("id", "allgame_bar")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(GameCenterActivity.this, MoreGamesActivity.class));
			}
		});

		// The session is restored before ProfileView is built, so the profile sees it when it
		// labels its login button.
		SessionStore.restore(mFacebook, getApplicationContext());
		profileView = new ProfileView(this, null);
		userView = new UserInfoView(this, null);
		// Both scenes start hidden; setScene picks the one to show.
		addScene(profileView);
		addScene(userView);

		// Any other or missing classname, including the ProfileActivity one, opens the profile.
		String classname = getIntent().getStringExtra("classname");
		if ("com.doodlemobile.gamecenter.LeaderBoardActivity".equals(classname))
			setScene(1);
		else if ("com.doodlemobile.gamecenter.FriendsActivity".equals(classname))
			setScene(3);
		else
			setScene(2);
	}

	private Scene addScene(Scene view) {
		// Every scene starts GONE so that only the one setScene picks is visible.
		view.setVisibility(View.GONE);
		center.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		return view;
	}

	/**
	 * Shows scene 1 leader boards, 2 profile, 3 friends, 4 the user set on userView, 5 the
	 * introduction; leader boards, friends and introduction are built the first time.
	 */
	public void setScene(int index) {
		Scene next;
		switch (index) {
		case 1:
			if (leaderBoardsView == null)
				leaderBoardsView = (LeaderBoardsView) addScene(new LeaderBoardsView(this, null));
			next = leaderBoardsView;
			break;
		case 3:
			if (friendsView == null)
				friendsView = (FriendsView) addScene(new FriendsView(this, null));
			next = friendsView;
			break;
		case 4:
			next = userView;
			break;
		case 5:
			if (introductionView == null)
				introductionView = (IntroductionView) addScene(new IntroductionView(this, null));
			next = introductionView;
			break;
		default:
			// Any other index, such as 0 or 6, falls back to the profile and is recorded as 2.
			index = 2;
			next = profileView;
		}
		// Example: going from leader boards (1) to a user page (4) leaves lastScene at 1, so
		// back() returns to 1. Moving on from 4 to 5 keeps it at 1, because 4 is not recorded.
		if (scene >= 1 && scene <= 3)
			lastScene = scene;
		scene = index;
		// Picking the scene already shown keeps it visible and only runs its setScene again.
		if (currentScene != null && currentScene != next)
			currentScene.setVisibility(View.GONE);
		currentScene = next;
		next.setVisibility(View.VISIBLE);
		next.setScene();
	}

	/**
	 * From another user's page or the introduction, goes back to the scene before; from the other
	 * scenes, closes the game center.
	 */
	public void back() {
		if (scene == 4 || scene == 5)
			setScene(lastScene);
		else
			finish();
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// The title view exists only after onCreate has found it.
		if (titleView != null)
			titleView.setText(title);
	}

	/**
	 * A picture from the camera (its "data" bitmap) or the gallery (its uri) becomes the
	 * profile's new head icon.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result changes nothing.
		if (resultCode != RESULT_OK || data == null)
			return;
		Bitmap picture = null;
		if (requestCode == TAKE_PICTURE) {
			// The camera returns its small preview bitmap in the "data" extra.
			picture = (Bitmap) data.getParcelableExtra("data");
		} else if (requestCode == ADD_PICTURE && data.getData() != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				picture = BitmapFactory.decodeStream(in);
				// A failed open or decode is only logged. When decoding gives null, picture stays
				// null and the head icon is left alone.
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (picture != null)
			profileView.changeHeadIcon(picture);
	}

	@Override
	protected void onDestroy() {
		// Removes the profile from the static SessionEvents lists, which would otherwise keep
		// holding it after the activity is gone.
		profileView.onDestroy();
		super.onDestroy();
	}
}
