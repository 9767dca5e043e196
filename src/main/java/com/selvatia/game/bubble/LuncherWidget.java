/*
 * Home-screen widget provider. On each update it builds one RemoteViews whose button starts
 * MainActivity the way the launcher would, then pushes that view set to every widget id in the
 * update.
 */
package com.selvatia.game.bubble;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.sword.ha.bubble.R;

public class LuncherWidget extends AppWidgetProvider{

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		
		final int N = appWidgetIds.length;
		// One view set serves all ids, since every widget shows the same button.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		// No gameover extra is set, so MainActivity.handleIntent takes the return-to-menu path.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(context, MainActivity.class);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// FLAG_UPDATE_CURRENT keeps any earlier PendingIntent for this request alive, so widgets
		// not in appWidgetIds keep a working button.
		views.setOnClickPendingIntent(R.id.btn,
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		
		
		
		for (int i = 0; i < N; i++) {
			appWidgetManager.updateAppWidget(appWidgetIds[i], views);
		}
		
	}

}
