/*
 * Runs GameCenterActivity and the screens it starts under Robolectric against a local game server
 * that WithGameServer starts for each test, covering the profile, friends, user pages, more games,
 * the featured game, Facebook and the test screen. Each test first registers players with
 * player(); the last one registered is the device's own user. It then opens a scene through the
 * classname extra and polls with waitFor until background requests have changed the views or
 * raised a toast. The helpers text, bitmap and pixel read what is on screen, so the assertions
 * compare visible text and colours rather than internal fields.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.AddFriend;
import com.doodlemobile.gamecenter.api.InsertFacebookId;
import com.doodlemobile.gamecenter.api.QueryDoodleID;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.facebook.android.AsyncFacebookRunner;
import com.selvatia.game.bubble.Screens;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.sword.ha.bubble.R;

/** The game-center jobs (issue 5) through GameCenterActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameCenterJobsTest extends WithGameServer {
	/**
	 * open() puts these into the classname extra, and they decide which scene the activity starts
	 * on.
	 */
	static final String PROFILE = "com.doodlemobile.gamecenter.ProfileActivity";
	static final String FRIENDS = "com.doodlemobile.gamecenter.FriendsActivity";

	// ---- helpers ----

	static String text(View root, int id) {
		// The cast is unchecked, so the id must name a TextView under root: another view type
		// throws ClassCastException and a missing id throws NullPointerException.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		// Searching from the decor view finds views in any scene of the activity and in its title
		// and bottom bars.
		return text(a.getWindow().getDecorView(), id);
	}

	GameCenterActivity open(String classname) {
		// app is the test application that WithGameServer sets before each test.
		Intent intent = new Intent(app, GameCenterActivity.class).putExtra("classname", classname);
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// at once; the network work it starts still needs waitFor.
		return Robolectric.buildActivity(GameCenterActivity.class, intent).setup().get();
	}

	/** The game center opened on the profile, once it shows the stored nickname. */
	GameCenterActivity profile() throws InterruptedException {
		// Every call builds a new activity, so a test can open the profile again and see state
		// that earlier steps stored on the server.
		GameCenterActivity gc = open(PROFILE);
		// The condition is evaluated again on every poll, so it follows the stored nickname if the
		// activity's load replaces it meanwhile.
		waitFor(() -> text(gc, R.id.username_text).equals(GameCenterPrefences.getNickname()));
		return gc;
	}

	static Bitmap bitmap(View image) {
		// A missing drawable gives null, which the tests read as no picture loaded. A drawable
		// that is not a BitmapDrawable fails the cast.
		BitmapDrawable d = (BitmapDrawable) ((ImageView) image).getDrawable();
		return d == null ? null : d.getBitmap();
	}

	static int pixel(byte[] png) {
		// The 40x40 test bitmaps are filled with one colour, so pixel (5,5) gives that colour
		// back, for example 0xffff0000 for the red shot. Bytes that do not decode make
		// decodeByteArray return null, and getPixel then throws.
		return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(5, 5);
	}

	// ---- 1-3, 8: the profile ----

	@Test
	public void profileShowsTheServersNicknameLevelXpAndTheDefaultIcon() throws Exception {
		// A score above zero is submitted for this player; the level and XP strings below are what
		// the profile must show for a score of 40.
		player("02:00:00:00:00:01", "Ann", 40);
		// profile() waits for the shown name to equal the stored nickname, so clearing it here
		// makes the test depend on the app storing the server's name again.
		GameCenterPrefences.setNickname(null);
		GameCenterActivity gc = profile();
		assertEquals("Ann", text(gc, R.id.username_text));
		assertEquals("Level 1", text(gc, R.id.level_text));
		assertEquals("10/100 XP", text(gc, R.id.xp_text));
		assertEquals(View.VISIBLE, gc.profileView.getVisibility());
		// Before any picture is chosen, the head image has no bitmap drawable and the default icon
		// is carried as its background.
		assertNull(bitmap(gc.findViewById(R.id.my_headimage)));
		assertNotNull(gc.findViewById(R.id.my_headimage).getBackground());
		Screens.save(gc, "gc-profile");
	}

	@Test
	public void changeNameGoesToTheServerAndAnEmptyOneIsRefusedThere() throws Exception {
		// A score of 0 skips score submission, so only the registration and the name change reach
		// the server.
		player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = profile();
		gc.findViewById(R.id.change_username).performClick();
		// The click opens the rename dialog, and the latest dialog is that one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Ann", text(dialog.getWindow().getDecorView(), R.id.current_username));
		((EditText) dialog.findViewById(R.id.username_edit)).setText("Zed");
		// The new name is typed and sent; success is checked first by the toast and then by the
		// profile text.
		dialog.findViewById(R.id.ok).performClick();
		waitFor(() -> toast("Change User Name Success!"));
		waitFor(() -> text(gc, R.id.username_text).equals("Zed"));
		// A wrong stored nickname followed by a refresh shows that the refresh takes the name from
		// the server: the view goes back to the new name and does not keep the stale one.
		GameCenterPrefences.setNickname("stale");
		gc.profileView.refresh();
		waitFor(() -> text(gc, R.id.username_text).equals("Zed"));

		// A new dialog is confirmed without typing, so an empty name is sent. The failure toast
		// and the unchanged text show that the server refused it and the view kept the previous
		// name.
		gc.findViewById(R.id.change_username).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitFor(() -> toast("Change User Name Failed."));
		assertEquals("Zed", text(gc, R.id.username_text));
	}

	@Test
	public void aPictureFromTheCameraOrGalleryBecomesTheHeadIcon() throws Exception {
		// The user id is kept so the stored head icon can be fetched from the server directly.
		String me = player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = profile();
		gc.findViewById(R.id.change_usericon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.take_picture).performClick();
		// take_picture must start an image capture for result; taking that intent lets the test
		// send the camera's answer back.
		Intent camera = shadowOf(gc).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A camera answering ACTION_IMAGE_CAPTURE without an output uri returns a small bitmap in
		// the data extra; here that bitmap is opaque red, 40x40.
		Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		shot.eraseColor(0xffff0000);
		shadowOf(gc).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
		waitFor(() -> toast("Change User Profile Picture Success!"));
		waitFor(() -> bitmap(gc.findViewById(R.id.my_headimage)) != null);
		// Reading the icon back through DataCenter checks that the upload reached the server, not
		// only that the view changed.
		assertEquals(0xffff0000, pixel(DataCenter.requestHeadIconImage(me)));
		// the refreshes the new picture set off decide which choice the icon offers
		drainTasks();
		// drainTasks waits only for tasks queued before it, so a second call also covers tasks
		// queued while the first batch's results were being handled.
		drainTasks();

		// with a photo: keep or change; change opens the choice again, the gallery's answers
		gc.findViewById(R.id.change_usericon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.changePicture).performClick();
		// Each click replaces the latest dialog, so it is fetched again before addPicture is
		// pressed on the second choice dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.addPicture).performClick();
		Intent gallery = shadowOf(gc).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		Bitmap chosen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		chosen.eraseColor(0xff0000ff);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The blue bitmap is compressed to PNG bytes and registered on the content resolver under
		// uri, so when the app opens a stream on the returned uri it reads these bytes.
		chosen.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/1");
		shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(gc).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
		// The gallery path is checked by the colour stored on the server, 0xff0000ff, rather than
		// by a toast.
		waitFor(() -> pixel(DataCenter.requestHeadIconImage(me)) == 0xff0000ff);
		// A new activity has to load the icon from the server, which shows that the change
		// outlasts the screen that made it.
		GameCenterActivity later = profile();
		waitFor(() -> bitmap(later.findViewById(R.id.my_headimage)) != null);
		assertEquals(0xff0000ff, bitmap(later.findViewById(R.id.my_headimage)).getPixel(5, 5));
	}

	@Test
	public void introductionOpensFromTheProfileAndBackReturns() throws Exception {
		player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = profile();
		// about_dm switches the same activity to the introduction and hides the profile, without
		// starting another activity.
		gc.findViewById(R.id.about_dm).performClick();
		assertEquals(View.VISIBLE, gc.findViewById(R.id.get_started_text).getVisibility());
		assertEquals(View.GONE, gc.profileView.getVisibility());
		Screens.save(gc, "gc-intro");
		// The first back only leaves the introduction; only a second back, pressed on the profile,
		// finishes the activity.
		gc.findViewById(R.id.back).performClick();
		assertEquals(View.VISIBLE, gc.profileView.getVisibility());
		assertFalse(gc.isFinishing());
		gc.findViewById(R.id.back).performClick();
		assertTrue(gc.isFinishing());
	}

	// ---- 4-5: friends and other players ----

	/** The friends scene of a new GameCenterActivity, once it lists rows rows. */
	ListView friends(int rows) throws InterruptedException {
		// Every call builds a new activity, so the list reflects the server's friends at that
		// moment; the friends scene reuses the moregame_list id.
		ListView list = (ListView) open(FRIENDS).findViewById(R.id.moregame_list);
		// rows counts title and notice rows as well as players, so the count is polled until the
		// background load has filled the adapter.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	@Test
	public void friendsListsThePlayersOfThisGameThenTheOthers() throws Exception {
		String bob = player("02:00:00:00:00:02", "Bob", 300);
		String cid = player("02:00:00:00:00:03", "Cid", 0);
		player("02:00:00:00:00:01", "Ann", 0);
		// The device's user, registered last, adds the player with no score. That friend is listed
		// in the second section, so row 0 holds the notice that no friend plays this game and row
		// 1 holds the second section's title.
		assertEquals(APICode.SUCCESS, Client.connect(app, new AddFriend(app, cid)));
		ListView list = friends(3);
		assertEquals("No Friends Play The Same Game", text(list.getAdapter().getView(0, null, list), R.id.title));
		assertNotNull(list.getAdapter().getView(1, null, list).findViewById(R.id.dm_friends_not_play_the_same_game_title));
		assertEquals("Cid", text(list.getAdapter().getView(2, null, list), R.id.friend_name));

		// Once the scoring player is added as well, row 0 is that player, row 1 the second title
		// and row 2 the other friend, so the count is again 3.
		assertEquals(APICode.SUCCESS, Client.connect(app, new AddFriend(app, bob)));
		ListView both = friends(3);
		assertEquals("Bob", text(both.getAdapter().getView(0, null, both), R.id.friend_name));
		assertEquals("Cid", text(both.getAdapter().getView(2, null, both), R.id.friend_name));
		// friends() only returns the list, so its context is cast back to the activity that
		// friends() built.
		GameCenterActivity gc = (GameCenterActivity) both.getContext();
		Screens.save(gc, "gc-friends");
		// getChildAt(0) is the row actually on screen, so clicking it runs the list's own item
		// listener, which a view made by getView would not.
		both.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, gc.userView.getVisibility());
		// userId is set at once from the clicked row, but the user object arrives with the
		// background reply, so it is polled.
		waitFor(() -> gc.userView.user != null && "Bob".equals(gc.userView.user.getUsername()));
		assertEquals(bob, gc.userView.userId);
	}

	@Test
	public void userInfoShowsThePlayerAndAddRemoveFriendFollowTheServer() throws Exception {
		String bob = player("02:00:00:00:00:02", "Bob", 300);
		String cid = player("02:00:00:00:00:03", "Cid", 0);
		// This friendship is made while the player with no score is the device's user, so those
		// two players are friends before the device's user registers. The user page then lists
		// that friend.
		assertEquals(APICode.SUCCESS, Client.connect(app, new AddFriend(app, bob)));
		player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = open(FRIENDS);
		// The user is set before the scene changes; the wait below covers both the user page and
		// the friends list adapters, which load in the background.
		gc.userView.setUser(bob);
		gc.setScene(4);
		waitFor(() -> gc.userView.adapter != null && gc.friendsView.adapter != null);
		// This adapter is kept so the test can check later that a reload of the friends list
		// leaves this object untouched.
		FriendsAdapter shown = gc.friendsView.adapter;
		assertEquals("Bob", text(gc.userView, R.id.username_text));
		assertEquals("Level 1", text(gc.userView, R.id.level_text));
		ListView list = (ListView) gc.findViewById(R.id.userinfo_list);
		// The activity title takes the name of the user whose page is shown.
		assertEquals("Bob", gc.getTitle().toString());
		// header, games title, Bubble, friends title, Cid
		assertEquals(5, list.getAdapter().getCount());
		Screens.save(gc, "gc-userinfo");
		// The buttons are fetched once: their wrapper layouts change visibility while the buttons
		// stay the same objects, so their enabled state can be checked across actions.
		View add = gc.findViewById(R.id.add_friend), remove = gc.findViewById(R.id.remove_friend);
		assertEquals(View.VISIBLE, gc.findViewById(R.id.add_friend_warp).getVisibility());
		assertEquals(View.GONE, gc.findViewById(R.id.remove_friend_warp).getVisibility());

		add.performClick();
		// The add button is disabled right after the click, before any reply arrives.
		assertFalse(add.isEnabled());
		waitFor(() -> toast("Add Friend Success!"));
		waitFor(() -> gc.findViewById(R.id.remove_friend_warp).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, gc.findViewById(R.id.add_friend_warp).getVisibility());
		assertTrue(remove.isEnabled());
		// A new adapter appears on the friends scene whose first item is the friend just added.
		waitFor(() -> gc.friendsView.adapter != null && "Bob".equals(((Friends) gc.friendsView.adapter.getItem(0)).getFriendname()));
		// the friends list on screen is not refilled from the query's thread
		assertNull(((Friends) shown.getItem(0)).getFriendname());

		remove.performClick();
		// After the removal, the first friends item goes back to an entry with no name, as before
		// the add.
		waitFor(() -> toast("Remove Friend Success!"));
		waitFor(() -> gc.findViewById(R.id.add_friend_warp).getVisibility() == View.VISIBLE);
		waitFor(() -> ((Friends) gc.friendsView.adapter.getItem(0)).getFriendname() == null);

		// stopServer drains queued requests first, so this add is the only request to meet the
		// closed server and it fails with the network toast.
		stopServer();
		add.performClick();
		waitFor(() -> toast("Add Friend Failed(Not Available Network)"));
	}

	// ---- 6-7: more games and the featured game ----

	@Test
	public void moreGamesFromTheBottomBarListsTheServersGames() throws Exception {
		player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = profile();
		// The bottom bar starts a separate MoreGamesActivity; its intent is taken and used to
		// build that activity.
		gc.findViewById(R.id.allgame_bar).performClick();
		Intent more = shadowOf(gc).getNextStartedActivity();
		MoreGamesActivity games = Robolectric.buildActivity(MoreGamesActivity.class, more).setup().get();
		ListView list = (ListView) games.findViewById(R.id.moregame_list);
		// The server lists two games; row 1 is the one whose name and company are checked and
		// whose link is followed.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View row = list.getChildAt(1);
		assertEquals("Bricks Breaker", text(row, R.id.moregame_gamename));
		assertEquals("DoodleMobile", text(row, R.id.moregame_companyname));
		// Images load after the text, so the test waits for the first row's drawable before taking
		// the screenshot.
		waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.moregame_image)).getDrawable() != null);
		Screens.save(games, "gc-moregames");
		// Clicking a game starts a VIEW intent on a market details uri for that game's package.
		row.performClick();
		Intent market = shadowOf(games).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.doodlemobile.bricks", market.getDataString());
	}

	@Test
	public void featureBarLoadsTheServersFeaturedGameWhenItsStampIsNewer() throws Exception {
		player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = profile();
		// The name appears once the featured game fetch has finished, which profile() alone does
		// not wait for.
		waitFor(() -> text(gc, R.id.feature_gamename).equals("Bricks Breaker"));
		assertEquals("DoodleMobile", text(gc, R.id.feature_companyname));
		waitFor(() -> ((ImageView) gc.findViewById(R.id.feature_image)).getDrawable() != null);
		// After a load, the stored stamp equals the one in DataCenter, so the next open finds no
		// newer stamp.
		assertEquals(DataCenter.mNowFeatrueGameTimeStamp, GameCenterPrefences.getFetureTimeStamp());
		gc.findViewById(R.id.featureview).performClick();
		Intent market = shadowOf(gc).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.doodlemobile.bricks", market.getDataString());

		// no newer stamp: the stored feature shows, with no server
		stopServer();
		// With the server stopped, the name can only come from what the first load stored.
		GameCenterActivity later = open(PROFILE);
		waitFor(() -> text(later, R.id.feature_gamename).equals("Bricks Breaker"));
	}

	// ---- 9: Facebook ----

	@Test
	public void facebookLoginLinksImportsFriendsAndPostsAndLogoutUnlinks() throws Exception {
		String bob = player("02:00:00:00:00:02", "Bob", 300);
		// This Facebook id is linked while the scoring player is the device's user, so the later
		// friend import can map the Facebook friend with id 777 back to that player.
		assertEquals(APICode.SUCCESS, Client.connect(app, new InsertFacebookId(app, "777")));
		player("02:00:00:00:00:01", "Ann", 0);
		GameCenterActivity gc = profile();
		TextView login = (TextView) gc.findViewById(R.id.facebook_button_icon);
		// With no access token the login ends in the cancel toast; the button stays and no
		// Facebook id is stored.
		login.performClick();
		waitFor(() -> toast("Facebook Login Failed: Action Canceled"));
		assertEquals(View.VISIBLE, login.getVisibility());
		assertNull(GameCenterPrefences.getFacebookID());

		// A token and a friend with the linked id let the next login succeed and let the friend
		// import find that player.
		gc.mFacebook.setAccessToken("token");
		gc.mFacebook.addFriend("777", "Bob");
		login.performClick();
		waitFor(() -> toast("Insert FacebookId Success!"));
		assertNotNull(GameCenterPrefences.getFacebookID());
		waitFor(() -> "Logout".equals(login.getText().toString()));
		// The login also saves the token in the facebook-session preferences.
		assertEquals("token", app.getSharedPreferences("facebook-session", 0).getString("access_token", null));
		// The logged response to the profile request shows that the request was sent and answered.
		waitFor(() -> ShadowLog.getLogsForTag("Facebook-Example").stream().anyMatch(l -> l.msg.startsWith("Response: {\"id\"")));
		Bundle[] sent = new Bundle[1];
		// The subclass stores the parameters instead of sending them, so the test can read the
		// message without a network call.
		new PostMessageOnWall(new AsyncFacebookRunner(gc.mFacebook) {
			@Override
			public void request(String path, Bundle params, String method, RequestListener listener) {
				sent[0] = params;
			}
		}, "token", "Hi").post();
		// The message is carried as bytes in the bundle and is turned back into a string with the
		// default charset.
		assertEquals("Hi", new String(sent[0].getByteArray("message")));
		gc.findViewById(R.id.friends).performClick();
		ListView list = (ListView) gc.findViewById(R.id.moregame_list);
		// The friends list then holds only the friend imported through Facebook.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("Bob", text(list.getAdapter().getView(0, null, list), R.id.friend_name));

		gc.findViewById(R.id.profile).performClick();
		// Pressing the same button again from the profile logs out.
		login.performClick();
		waitFor(() -> toast("Facebook Account Logout Success"));
		assertFalse(gc.mFacebook.isSessionValid());
		assertNull(app.getSharedPreferences("facebook-session", 0).getString("access_token", null));
		assertNull(GameCenterPrefences.getFacebookID());
		assertEquals("Login", login.getText().toString());
		assertEquals(View.VISIBLE, login.getVisibility());
		// A new query to the server still leaves the Facebook id empty, so the logout removed the
		// link on the server too, not only on the device.
		assertEquals(APICode.SUCCESS, Client.connect(app, new QueryDoodleID(app)));
		assertNull(GameCenterPrefences.getFacebookID());
	}

	// ---- 10: the test screen ----

	@Test
	public void gameTestScreenOpensTheScenesAndSubmitsTen() throws Exception {
		// Building the test screen starts a session by itself; the user id appears once the server
		// has answered.
		GameTestActivity test = Robolectric.buildActivity(GameTestActivity.class).setup().get();
		waitFor(() -> GameCenterPrefences.getUserID() != null);
		// each button's scene: a view only that scene holds
		int[][] buttons = { { R.id.profile, R.id.about_dm }, { R.id.leaderboard, R.id.leaderboard_top }, { R.id.friends, R.id.friends_title } };
		// Every button starts GameCenterActivity; the activity is built from that intent and the
		// view that only its scene holds must be shown.
		for (int[] b : buttons) {
			test.findViewById(b[0]).performClick();
			Intent intent = shadowOf(test).getNextStartedActivity();
			GameCenterActivity gc = Robolectric.buildActivity(GameCenterActivity.class, intent).setup().get();
			assertTrue(gc.findViewById(b[1]).isShown());
		}
		// The submit button sends a score of 10, and the listener's toast reports the server's
		// answer.
		test.findViewById(R.id.submitscore).performClick();
		waitFor(() -> toast("on listener: Submit Score Success."));
		GameCenterActivity board = open("com.doodlemobile.gamecenter.LeaderBoardActivity");
		ListView top = (ListView) board.findViewById(R.id.leaderboard_top);
		// Only the device's user has a score, so the top list has exactly one row, showing 10.
		waitFor(() -> top.getAdapter() != null && top.getAdapter().getCount() == 1);
		assertEquals("10", text(top.getAdapter().getView(0, null, top), R.id.leaderboarder_score));
	}
}
