package com.doodlemobile.gamecenter;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.RemoveFriend;
import com.doodlemobile.gamecenter.model.User;

/**
 * Sends a remove-friend request in the background, then fills userInfoView.user from the
 * response, as AddFriendTask does.
 */
final class RemoveFriendTask extends AsyncTask {

	private UserInfoView userInfoView;
	private RemoveFriend removeFriend;

	RemoveFriendTask(UserInfoView userInfoView) {
		super();
		this.removeFriend = null;
		this.userInfoView = userInfoView;
	}

	@Override
	protected Object doInBackground(Object... param) {
		// the friend id at index 0, as RemoveFriendClickListener passes it
		String friendId = ((String[]) param)[0];

		removeFriend = new RemoveFriend(userInfoView.mContext, friendId);
		int res = userInfoView.requestAddFriend(removeFriend);
		return Integer.valueOf(res);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate((String[]) values);
		UserInfoView.access$300(userInfoView);
		if (userInfoView.mContext.adapter != null)
			userInfoView.mContext.adapter.refresh();
	}

	@Override
	protected void onPostExecute(Object result) {
		Integer res = (Integer) result;
		if (userInfoView.progressDialog != null
				&& userInfoView.progressDialog.isShowing())
			userInfoView.progressDialog.dismiss();
		if (res == APICode.SUCCESS) {
			JSONObject map = (JSONObject) JSONValue.parse(new String(removeFriend.result));
			userInfoView.user = new User();
			userInfoView.user.setUserid((String) map.get("query-user-id"));
			userInfoView.user.setUsername((String) map.get("query-user-name"));
			userInfoView.user.setLevel((Long) map.get("query-user-level"));
			userInfoView.user.setXp((Long) map.get("query-user-xp"));
			userInfoView.user.setNextXP((Long) map.get("query-user-nextxp"));
			userInfoView.user.setTotalXP((Long) map.get("query-user-totalxp"));

			userInfoView.parseUserInfo(removeFriend.result);
			publishProgress(new String[] { "1.0f" });
			Toast.makeText(userInfoView.mContext,
					"Remove Friend Success!", Toast.LENGTH_SHORT).show();

		} else if (res == APICode.NETWORK_UNREACHABLE) {
			Toast.makeText(userInfoView.mContext, "Remove Friend Failed(Not Available Network)",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(userInfoView.mContext, "Remove Friend Failed",
					Toast.LENGTH_SHORT).show();
		}
	}
}
