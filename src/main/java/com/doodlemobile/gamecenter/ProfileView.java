/*
 * Scene for the player's own profile. When built it registers itself and a SessionAuthListener
 * with SessionEvents, and GameCenterActivity.onDestroy must call onDestroy to remove all four
 * registrations. Each onResume redraws from stored preferences, loads the head icon in a task,
 * then queries the server, or registers the device on the first open. The head icon, nickname and
 * Facebook id changes each open a dialog and run in their own task. A Facebook login leads to a
 * "me" request whose id is sent back to the UI thread and then to the server; a logout starts
 * FacebookLogoutTask.
 */
package com.doodlemobile.gamecenter;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.ConnectAPI;
import com.doodlemobile.gamecenter.facebook.BaseRequestListener;
import com.doodlemobile.gamecenter.facebook.SessionEvents;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;

import java.io.ByteArrayOutputStream;

/**
 * Scene 2, the player's profile (dm_profile_view): head icon, nickname, level and xp as the
 * server last sent them, the Facebook link, the head icon and nickname changes and the entry to
 * the introduction. The handler redraws on 1001/1002 and shows the Facebook-id dialog on 1010.
 */
public class ProfileView extends Scene implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

	Handler handler = new ProfileHandler(this);
	/**
	 * When null, changeUserIcon offers the no-photo dialog; otherwise it offers the keep-or-change
	 * one.
	 */
	Bitmap headIcon;
	// a new picture, shown once the upload is done
	Bitmap pendingHeadIcon;
	ImageView headIconView;
	Button mLoginButton;

	private TextView usernameText, levelText, xpText;
	private ProgressBar levelBar;
	private SessionAuthListener sessionListener = new SessionAuthListener(this);

	public ProfileView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(id("layout", "dm_profile_view"), this);
		onInflate();

		// The static SessionEvents lists keep these listeners, and this view with them, until
		// onDestroy removes them.
		SessionEvents.addAuthListener(sessionListener);
		SessionEvents.addLogoutListener(sessionListener);
		SessionEvents.addAuthListener(this);
		SessionEvents.addLogoutListener(this);
	}

	// the activity is going away: its session listeners go too
	void onDestroy() {
		SessionEvents.removeAuthListener(sessionListener);
		SessionEvents.removeLogoutListener(sessionListener);
		SessionEvents.removeAuthListener(this);
		SessionEvents.removeLogoutListener(this);
	}

	/**
	 * Sends one api call to the server; blocks, so it runs off the UI thread. Returns the APICode.
	 */
	int runRequest(ConnectAPI api) {
		return Client.connect(mContext, api);
	}

	/**
	 * Shows the stored nickname, level and xp, and whether the login button logs in or out.
	 */
	void refreshProfile() {
		String nickname = GameCenterPrefences.getNickname();
		usernameText.setText(nickname != null ? nickname : "");
		levelText.setText("Level " + GameCenterPrefences.getLevel());
		// Example: xp 150 with a next-level xp of 400 shows "150/400 XP" and a bar filled to 150
		// of 400; both values are cast to int for the bar.
		xpText.setText(GameCenterPrefences.getXP() + "/" + GameCenterPrefences.getNextXP() + " XP");
		levelBar.setMax((int) GameCenterPrefences.getNextXP());
		levelBar.setProgress((int) GameCenterPrefences.getXP());
		// Linked needs both a valid Facebook session and a stored Facebook id; if either is
		// missing, the button reads Login.
		boolean linked = mContext.mFacebook.isSessionValid() && GameCenterPrefences.getFacebookID() != null;
		mLoginButton.setText(linked ? "Logout" : "Login");
		mLoginButton.setVisibility(View.VISIBLE);
	}

	/**
	 * refreshProfile, then the head icon: the new picture if one is pending, else the server's.
	 */
	void updateView() {
		refreshProfile();
		// The icon is fetched in a task, so the texts update first.
		new ProfileHeadIconTask(this).execute();
	}

	/**
	 * Asks the server for the player's data (registering the device on the first open); the
	 * handler then redraws.
	 */
	@Override
	public void refresh() {
		// No stored user id means the device has never registered, so RegisterUserTask runs
		// instead of a query.
		if (GameCenterPrefences.getUserID() == null) {
			showDialog("dm_first_open_title", "dm_first_open_text");
			new RegisterUserTask(this).execute();
		} else {
			new QueryUserInfoTask(this).execute();
		}
	}

	// finds the views of dm_profile_view and wires their clicks
	@Override
	public void onInflate() {
		headIconView = (ImageView) findViewById(id("id", "my_headimage"));
		usernameText = (TextView) findViewById(id("id", "username_text"));
		levelText = (TextView) findViewById(id("id", "level_text"));
		xpText = (TextView) findViewById(id("id", "xp_text"));
		levelBar = (ProgressBar) findViewById(id("id", "level_progressbar"));
		mLoginButton = (Button) findViewById(id("id", "facebook_button_icon"));

		headIconView.setOnClickListener(new ProfileIconClickListener(this));
		// The head image and the change-icon button share one behaviour.
		findViewById(id("id", "change_usericon")).setOnClickListener(new ProfileIconClickListener(this));
		findViewById(id("id", "change_username")).setOnClickListener(new ChangeNameClickListener(this));
		findViewById(id("id", "about_dm")).setOnClickListener(new ProfileSceneClickListener(this));
		mLoginButton.setOnClickListener(new ProfileLoginClickListener(this));
	}

	@Override
	public void onResume() {
		// Stored values appear at once; refresh then asks the server, and the handler redraws when
		// the reply comes.
		updateView();
		refresh();
	}

	@Override
	public void onSetScene() {
		setTitle(mContext.getString(id("string", "dm_profileIconLabel")));
	}

	Dialog onCreateChangeNameDialog() {
		return new ChangeUserNameDialog(mContext);
	}

	/**
	 * With no head icon yet: take a picture or choose one; with one: keep it or change it.
	 */
	void changeUserIcon() {
		if (headIcon == null)
			new ChangeUserPictureDialog(mContext).show();
		else
			new UseOrChangePictureDialog(mContext).show();
	}

	void changePicture() {
		new ChangeUserPictureDialog(mContext).show();
	}

	// the camera's picture comes back to GameCenterActivity.onActivityResult
	void takePicture() {
		try {
			// With no output uri, the camera returns a small bitmap in the result's "data" extra,
			// which onActivityResult reads.
			mContext.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), GameCenterActivity.TAKE_PICTURE);
		} catch (ActivityNotFoundException e) {
			// A device with no camera app gets a toast instead of a crash.
			Toast.makeText(mContext, id("string", "dm_noIntentHandleCamera"), Toast.LENGTH_SHORT).show();
		}
	}

	// the chosen picture comes back to GameCenterActivity.onActivityResult
	void addPicture() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		try {
			mContext.startActivityForResult(intent, GameCenterActivity.ADD_PICTURE);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mContext, id("string", "dm_noIntentHandleGallery"), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Uploads the picture (scaled to the head icon's size) as the new head icon.
	 */
	void changeHeadIcon(Bitmap picture) {
		// Every picture is stretched to 96 by 96 without keeping its aspect ratio; for example, a
		// 640 by 480 photo becomes 96 by 96.
		pendingHeadIcon = Bitmap.createScaledBitmap(picture, 96, 96, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect here.
		pendingHeadIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
		showDialog("dm_change_headicon_title", "dm_change_headicon_text");
		// The PNG bytes go to the task as its single parameter.
		new ChangeHeadIconTask(this).execute(new byte[][] { out.toByteArray() });
	}

	void submitUsername(String name) {
		showDialog("dm_change_username_title", "dm_change_username_text");
		new ChangeUserNameTask(this).execute(name);
	}

	void submitFacebookId(String facebookId) {
		new InsertFacebookIdTask(this).execute(facebookId);
	}

	// Facebook login done: ask Facebook who the player is, then link that id (FacebookRequestListener)
	public void onAuthSucceed() {
		// The request runs on the Facebook runner's own thread, and FacebookRequestListener
		// receives the answer.
		mContext.mAsyncRunner.request("me", new FacebookRequestListener(this));
	}

	public void onAuthFail(String error) {
		mLoginButton.setVisibility(View.VISIBLE);
		// The login button is shown again and the error text appears in a toast.
		Toast.makeText(mContext, "Facebook Login Failed: " + error, Toast.LENGTH_SHORT).show();
	}

	public void onLogoutBegin() {
		// the logout dialog is already up (ProfileLoginClickListener)
	}

	// Facebook logout done: the server drops the link too, then the profile redraws
	public void onLogoutFinish() {
		new FacebookLogoutTask(this).execute();
	}

	/**
	 * Answer to "me": its id is linked to the player on the server.
	 */
	static final class FacebookRequestListener extends BaseRequestListener {
		final ProfileView profile;

		FacebookRequestListener(ProfileView profile) {
			this.profile = profile;
		}

		public void onComplete(String response, Object state) {
			// onComplete runs on the runner's thread, so all UI work is passed to the handler.
			JSONObject me = (JSONObject) JSONValue.parse(response);
			// This message is queued before the post, so the handler shows the Facebook-id dialog
			// before FacebookIdSubmitTask runs.
			profile.handler.sendEmptyMessage(1010);
			// A reply without an id passes null on as the id.
			profile.handler.post(new FacebookIdSubmitTask(this, (String) me.get("id")));
		}
	}

	/**
	 * Answer to "me/friends": the list goes to the server, which links the friends who play.
	 */
	static final class FriendsRequestListener extends BaseRequestListener {
		private final ProfileView profile;

		FriendsRequestListener(ProfileView profile) {
			this.profile = profile;
		}

		public void onComplete(final String response, Object state) {
			// The dialog and the task are posted to the handler so that they start on the UI
			// thread.
			profile.handler.post(new Runnable() {
				public void run() {
					profile.showDialog("dm_update_facebookfriends_title", "dm_update_facebookfriends_text");
					// The raw reply text is handed over without being parsed.
					new ImportFriendsTask(profile).execute(new String[] { response });
				}
			});
		}
	}
}
