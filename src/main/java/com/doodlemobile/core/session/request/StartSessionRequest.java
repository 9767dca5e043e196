package com.doodlemobile.core.session.request;

import android.content.Context;

import com.doodlemobile.gamecenter.api.OnStartSession;

/**
 * The start-session call (onstartsession), under the name the feature view uses.
 */
public class StartSessionRequest extends OnStartSession {

	public StartSessionRequest(Context context) {
		super(context);
	}
}
