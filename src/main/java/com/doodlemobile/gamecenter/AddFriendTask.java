/*
 * Sends an add-friend request for one user id in the background, then updates the UserInfoView on
 * the UI thread. doInBackground builds the request with request(), and
 * UserInfoView.requestAddFriend runs it. The request is kept in a field so onPostExecute can read
 * its raw result. On success that result is parsed into a new User and passed to parseUserInfo.
 * publishProgress then redraws the view. Each outcome ends with a toast whose text starts with
 * job().
 */
package com.doodlemobile.gamecenter;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.AddFriend;
import com.doodlemobile.gamecenter.model.User;

class AddFriendTask extends AsyncTask {

	UserInfoView userInfoView;
	private AddFriend addFriend;

	AddFriendTask(UserInfoView userInfoView) {
		super();
		this.addFriend = null;
		this.userInfoView = userInfoView;
	}

	// the request sent, and the job named in the toasts; RemoveFriendTask sends the other one
	AddFriend request(String friendId) {
		return new AddFriend(userInfoView.mContext, friendId);
	}

	String job() {
		return "Add Friend";
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... param) {
		// execute is called with a one-element String array, so the varargs arrive as that array
		// and index 0 is the friend id.
		String friendId = ((String[]) param)[0];

		// connect
		addFriend = request(friendId);
		// Returns the status code boxed as an Integer, which onPostExecute compares with APICode
		// values.
		return Integer.valueOf(userInfoView.requestAddFriend(addFriend));
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		// publishProgress passes a String array, so this cast matches what arrives.
		super.onProgressUpdate((String[]) values);
		// Runs on the UI thread after a successful request: it redraws the user and refreshes the
		// friends list only if one has been created.
		UserInfoView.showUser(userInfoView);
		if (userInfoView.mContext.friendsView != null)
			userInfoView.mContext.friendsView.refresh();
	}

	@Override
	protected void onPostExecute(Object result) {
		Integer res = (Integer) result;
		// The progress dialog is dismissed and the buttons enabled again whatever the result.
		if (userInfoView.progressDialog != null
				&& userInfoView.progressDialog.isShowing())
			userInfoView.progressDialog.dismiss();
		userInfoView.addFriendButton.setEnabled(true);
		userInfoView.removeFriendButton.setEnabled(true);
		if (res == APICode.SUCCESS) {
			// The result bytes are a JSON object; json-simple parses whole numbers as Long, which
			// is why level and the XP fields are cast to Long.
			JSONObject map = (JSONObject) JSONValue.parse(new String(
					(byte[]) addFriend.result));
			userInfoView.user = new User();
			userInfoView.user
					.setUserid((String) map.get("query-user-id"));
			userInfoView.user.setUsername((String) map
					.get("query-user-name"));
			userInfoView.user.setLevel((Long) map
					.get("query-user-level"));
			userInfoView.user.setXp((Long) map.get("query-user-xp"));
			userInfoView.user.setNextXP((Long) map.get("query-user-nextxp"));
			userInfoView.user.setTotalXP((Long) map
					.get("query-user-totalxp"));

			// parseUserInfo also receives the raw bytes, in addition to the fields copied above.
			userInfoView.parseUserInfo((byte[]) addFriend.result);
			// Triggers onProgressUpdate; the "1.0f" value itself is not read there.
			publishProgress(new String[] { "1.0f" });
			Toast.makeText(userInfoView.mContext,
					job() + " Success!", Toast.LENGTH_SHORT).show();

		} else if (res == APICode.NETWORK_UNREACHABLE) {
			// An unreachable network gets its own message; every other failure code falls through
			// to the plain "Failed" toast.
			Toast.makeText(userInfoView.mContext, job() + " Failed(Not Available Network)",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(userInfoView.mContext, job() + " Failed",
					Toast.LENGTH_SHORT).show();
		}
	}
}
