/*
 * Imports the user's Facebook friends in the background and reports the result on the profile
 * view. The first parameter, a token string, goes into an ImportFacebookFriends request together
 * with the profile view's context and a fixed 1, and runRequest executes it. Afterwards any
 * showing progress dialog is closed. Success sends message 1001 to the profile view's handler
 * without a toast, while failures show a toast that names the unreachable-network case.
 */
package com.doodlemobile.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ImportFacebookFriends;

// Referenced classes of package com.doodlemobile.gamecenter:
//            ProfileView

final class ImportFriendsTask extends AsyncTask
{
  private ProfileView profileView;

  ImportFriendsTask(ProfileView view)
  {
	  super();
      this.profileView = view;
  }

  @Override
  public final void onPreExecute()
  {
  }

  @Override
  protected final Object doInBackground(Object[] params) {
		
	String fbToken = ((String[])params)[0];
	ImportFacebookFriends task = new ImportFacebookFriends(this.profileView.mContext, fbToken, 1);
	return Integer.valueOf(this.profileView.runRequest(task));
}

  @Override
  protected final void onPostExecute(Object result)
  {
    int code = ((Integer)result).intValue();
    if ((this.profileView.progressDialog != null) && (this.profileView.progressDialog.isShowing())) {
      this.profileView.progressDialog.dismiss();
    }

    if (code == APICode.SUCCESS)
    {
      Message message = new Message();
      message.what = 1001;
      this.profileView.handler.sendMessage(message);
    }
    else if (code == APICode.NETWORK_UNREACHABLE)
      Toast.makeText(this.profileView.mContext, "Import Facebook Friends Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(this.profileView.mContext, "Import Facebook Friends Failed.", Toast.LENGTH_SHORT).show();
  }
}
