/*
 * Sends a POST to the Graph API /me/feed path through an AsyncFacebookRunner, with the result
 * handed to a FacebookPostListener. The constructor used picks the kind of post: a plain text
 * message, or a shared link with picture, name and caption.
 */
package com.doodlemobile.gamecenter;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;

public class PostMessageOnWall
{
	private String accessToken = null;
	private String message = null;
	private String picture = null;
	private String name = null;
	private String link = null;
	private String caption = null;
	private AsyncFacebookRunner facebook = null;
	
	public PostMessageOnWall(AsyncFacebookRunner facebook, String accessToken, String message)
	{
		this.facebook = facebook;
		this.accessToken = accessToken;
		this.message = message;
	}
	
	public PostMessageOnWall(AsyncFacebookRunner facebook, String accessToken, String picture, String sharename, String description, String link)
	{
		this.facebook = facebook;
		this.accessToken = accessToken;
		this.picture = picture;
		this.caption = description;
		this.name = sharename;
		this.link = link;
	}
	
	public void post()
	{
		final Bundle params = new Bundle();
		// The token and message go in as byte arrays, the share fields as strings; accessToken
		// must be non-null, or getBytes throws.
		params.putByteArray("access_token", accessToken.getBytes());
		// A non-null message means the text-only constructor was used, so the share fields are
		// skipped; in the share form, any null field is left out.
		if (message != null)
		{
			params.putByteArray("message", message.getBytes());
		}
		else
		{
			if (picture != null) params.putString("picture", picture);
			if (name != null) params.putString("name", name);
			if (caption != null) params.putString("caption", caption);
			if (link != null)
			{
				// Market links are rewritten to their web form
				String webLink = link.replace("market://", "https://market.android.com/");
				Log.d("Facebook-Example", "link: " + webLink);
				params.putString("link", webLink);
			}
		}
		facebook.request("/me/feed", params, "POST", new FacebookPostListener(this));
	}
}
