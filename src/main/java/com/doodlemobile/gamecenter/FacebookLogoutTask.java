/*
 * Logs the user out of the Facebook account in the background and reports the result on the
 * profile view. doInBackground runs a FacebookLogout request through the profile view's runRequest
 * and returns its code. onPostExecute closes any showing progress dialog and triggers a profile
 * refresh. It then shows a toast for success, for an unreachable network or for any other failure.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.FacebookLogout;

// Referenced classes of package com.doodlemobile.gamecenter:
//            ProfileView

final class FacebookLogoutTask extends AsyncTask
{
  private ProfileView profileView;

  FacebookLogoutTask(ProfileView view)
  {
    this.profileView = view;
  }

  @Override
  public final void onPreExecute()
  {
  }

  @Override
  protected final Object doInBackground(Object[] params) {
	FacebookLogout task = new FacebookLogout(this.profileView.mContext);
		return Integer.valueOf(this.profileView.runRequest(task));
	}

  @Override
  protected final void onProgressUpdate(Object[] progress)
  {
    // The string payload goes only to the superclass method; the refresh itself ignores it.
    super.onProgressUpdate((String[])progress);
    this.profileView.refreshProfile();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    int code = ((Integer)result).intValue();
    if ((this.profileView.progressDialog != null) && (this.profileView.progressDialog.isShowing())) {
      this.profileView.progressDialog.dismiss();
    }
    // publishProgress makes onProgressUpdate run on the UI thread, so the profile is refreshed
    // whatever the result code.
    publishProgress(new String[] { "1.0" });
    if (code == APICode.SUCCESS)
    {
      Toast.makeText(this.profileView.mContext, "Facebook Account Logout Success", Toast.LENGTH_SHORT).show();
    }
    else if (code == APICode.NETWORK_UNREACHABLE)
      Toast.makeText(this.profileView.mContext, "Facebook Account Logout Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(this.profileView.mContext, "Facebook Account Logout Failed.", Toast.LENGTH_SHORT).show();
  }
}
