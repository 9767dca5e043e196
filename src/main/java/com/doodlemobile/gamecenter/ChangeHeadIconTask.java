/*
 * Uploads a new profile picture off the UI thread and reports the outcome on the profile view it
 * was built with. doInBackground passes the image bytes in a ChangeUserHeadIcon request to the
 * profile view's runRequest and returns the integer code. onPostExecute closes any showing
 * progress dialog. On success it posts message 1001 to the profile view's handler and shows a
 * toast. On failure it shows a toast that names the unreachable-network case.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ChangeUserHeadIcon;

// Referenced classes of package com.doodlemobile.gamecenter:
//            ProfileView

final class ChangeHeadIconTask extends AsyncTask
{
  private ProfileView  profileView;

  ChangeHeadIconTask(ProfileView view)
  {
	  super();
      this.profileView = view;
  }

  @Override
  public final void onPreExecute()
  {
  }

  @Override
  protected final Object doInBackground(Object[] params)
{
	// The parameter array must itself be a byte[][]; only its first element, the image bytes, is
	// read.
	byte[] imagebyte = ((byte[][])params)[0];
	ChangeUserHeadIcon task = new ChangeUserHeadIcon(this.profileView.mContext, imagebyte);
	return Integer.valueOf(this.profileView.runRequest(task));
}

  @Override
  protected final void onPostExecute(Object result)
{
	int res = ((Integer)result).intValue();
	// The dialog is closed for every result code, before the outcome is reported.
	if ((this.profileView.progressDialog != null) && (this.profileView.progressDialog.isShowing())) {
		this.profileView.progressDialog.dismiss();
	}
	if (res == APICode.SUCCESS) {
		Message msg = new Message();
		msg.what = 1001;
		this.profileView.handler.sendMessage(msg);
		Toast.makeText(this.profileView.mContext, "Change User Profile Picture Success!", Toast.LENGTH_SHORT).show();
		return ;
	}
	if (res == APICode.NETWORK_UNREACHABLE) {
		// Both failure branches clear pendingHeadIcon; only a successful upload leaves it set.
		this.profileView.pendingHeadIcon = null;
		Toast.makeText(this.profileView.mContext, "Change User Profile Picture Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
	} else {
		this.profileView.pendingHeadIcon = null;
		Toast.makeText(this.profileView.mContext, "Change User Profile Picture Failed", Toast.LENGTH_SHORT).show();
	}
}
}
