// Stand-in for the Facebook Android SDK's request runner (com.facebook.android.AsyncFacebookRunner).
// It reaches no server: with a session it answers "me", "me/friends" and wall posts ("me/feed",
// POST) from the Facebook stand-in's own state, as Graph API JSON; without one, or for any other
// request, it reports a FacebookError. Answers come later on the main thread.
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class AsyncFacebookRunner {
    private Facebook facebook;
    private int posts;

    public AsyncFacebookRunner(Facebook facebook) {
        this.facebook = facebook;
    }

    // Ends the session.
    public void logout(Context context, RequestListener listener) {
        facebook.setAccessToken(null);
        facebook.setAccessExpires(0);
        answer(listener, "true", null);
    }

    public void request(String graphPath, RequestListener listener) {
        request(graphPath, new Bundle(), "GET", listener);
    }

    public void request(String graphPath, Bundle parameters, String httpMethod, RequestListener listener) {
        if (!facebook.isSessionValid()) {
            answer(listener, null, "No Facebook session");
            return;
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        String id = facebook.userId();
        JSONObject response = new JSONObject();
        if (path.equals("me") && httpMethod.equals("GET")) {
            response.put("id", id);
            response.put("name", "Facebook user " + id);
        } else if (path.equals("me/friends") && httpMethod.equals("GET")) {
            JSONArray data = new JSONArray();
            for (String[] friend : facebook.friends) {
                JSONObject item = new JSONObject();
                item.put("id", friend[0]);
                item.put("name", friend[1]);
                data.add(item);
            }
            response.put("data", data);
        } else if (path.equals("me/feed") && httpMethod.equals("POST")) {
            response.put("id", id + "_" + (++posts));
        } else {
            answer(listener, null, "Unsupported request: " + httpMethod + " " + graphPath);
            return;
        }
        answer(listener, response.toJSONString(), null);
    }

    private void answer(final RequestListener listener, final String response, final String error) {
        facebook.handler.post(new Runnable() {
            public void run() {
                if (error == null) {
                    listener.onComplete(response, null);
                } else {
                    listener.onFacebookError(new FacebookError(error), null);
                }
            }
        });
    }

    public static interface RequestListener {
        void onComplete(String response, Object state);

        void onFacebookError(FacebookError error, Object state);
    }
}
