/*
 * Replaces the profile head icon. The old bitmap is freed. A pending bitmap, if one was supplied,
 * is used; otherwise the icon is fetched for the stored user id. The order matters: onPreExecute
 * clears the ImageView before doInBackground recycles the old bitmap, so the view never draws a
 * recycled one. onPostExecute then calls publishProgress, and onProgressUpdate shows the new
 * bitmap or clears the view.
 */
package com.doodlemobile.gamecenter;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

final class ProfileHeadIconTask extends AsyncTask {
	private ProfileView profileView;

    ProfileHeadIconTask(ProfileView profileView){
    	super();
        this.profileView = profileView;
    }

    @Override
    public void onPreExecute() {
    	profileView.headIconView.setImageBitmap(null);
    }

    @Override
    protected Object doInBackground(Object...params) {
    	// Drops the previous bitmap, recycling it unless already recycled.
    	if (profileView.headIcon != null) {
    		if (!profileView.headIcon.isRecycled())
    			profileView.headIcon.recycle();
    		profileView.headIcon = null;
    	}
    	// A pending icon takes priority over a download and is consumed, so it is used once.
    	if (profileView.pendingHeadIcon == null) {
		    byte[] data = DataCenter.requestHeadIconImage(GameCenterPrefences.getUserID());
		    // No data leaves headIcon null, and the view then stays empty.
		    if (data != null)
		    	profileView.headIcon = BitmapFactory.decodeByteArray(data, 0, data.length);
    	} else {
    		profileView.headIcon = profileView.pendingHeadIcon;
    		profileView.pendingHeadIcon = null;
    	}
        return Boolean.valueOf(true);
    }

    @Override
    protected void onProgressUpdate(Object...values) { 
        super.onProgressUpdate((String[])values);
        // Only a live bitmap is shown; a recycled one is dropped and the view is left blank.
        if (profileView.headIcon != null && !profileView.headIcon.isRecycled())
            profileView.headIconView.setImageBitmap(profileView.headIcon);
        else {
	    	profileView.headIconView.setImageBitmap(null);
			if (profileView.headIcon != null) {
				if (!profileView.headIcon.isRecycled())
					profileView.headIcon.recycle();
		    	profileView.headIcon = null;
			}
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        publishProgress(new String[]{"1.0"});
    }
}
