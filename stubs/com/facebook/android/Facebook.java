// Stand-in for the Facebook Android SDK's session object (com.facebook.android.Facebook). Nobody
// can sign in here: it holds a session only when a test gives it one with setAccessToken (and,
// if wanted, setAccessExpires); the friends that "me/friends" lists come from addFriend.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
    private String accessToken;
    // Expiry time in ms; 0 means the token never expires.
    private long accessExpires;
    // {id, name} pairs of the account's friends.
    final List<String[]> friends = new ArrayList<String[]>();
    final Handler handler = new Handler(Looper.getMainLooper());

    // The app id only matters to a real sign-in.
    public Facebook(String appId) {
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    public void addFriend(String id, String name) {
        friends.add(new String[] { id, name });
    }

    // Id of the signed-in account, made from its token.
    String userId() {
        return String.valueOf(accessToken.hashCode() & 0x7fffffff);
    }

    /**
     * With a session the sign-in completes at once with its token; without one no user can sign
     * in, so the dialog ends as cancelled. Either answer comes later on the main thread.
     */
    public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (isSessionValid()) {
                    Bundle values = new Bundle();
                    values.putString("access_token", accessToken);
                    values.putString("expires_in", accessExpires == 0 ? "0"
                            : String.valueOf((accessExpires - System.currentTimeMillis()) / 1000));
                    listener.onComplete(values);
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    public static interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError error);

        void onError(DialogError error);

        void onCancel();
    }
}
