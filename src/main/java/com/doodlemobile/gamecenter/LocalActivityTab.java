/*
 * Supplies a tab's content by starting an activity in the host's LocalActivityManager under the
 * tab's tag and returning its window's decor view. hide only sets that view to GONE.
 */
package com.doodlemobile.gamecenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

final class LocalActivityTab implements TabContent {
	private final String tag;
	private final Intent intent;
	private View view;
	private DMTabHost host;

	LocalActivityTab(DMTabHost host, String tag, Intent intent) {
		this.host = host;
		this.tag = tag;
		this.intent = intent;
	}

	@Override
	public View getContent() {
		// The host's manager must be set up first; without it, this throws instead of returning
		// content.
		if (host.mLocalActivityManager == null) {
			throw new IllegalStateException("Did you forget to call "
					+ "'public void setup(LocalActivityManager activityGroup)'?");
		}
		final Window w = host.mLocalActivityManager.startActivity(tag, intent);
		final View wd = w != null ? w.getDecorView() : null;
		// When the manager hands back a different window, the earlier view is removed from the tab
		// content, so the old decor view does not stay attached next to the new one.
		if (view != wd && view != null) {
			if (view.getParent() != null) {
				host.tabContent.removeView(view);
			}
		}
		view = wd;
		// Set FOCUS_AFTER_DESCENDANTS on the embedded activity's window.
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			view.setFocusableInTouchMode(true);
			((ViewGroup) view).setDescendantFocusability(
					ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		return view;
	}

	@Override
	public void hide() {
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
