/*
 * Click listener bound to one game of the more-games list; it starts a view intent on the game's
 * market uri through the adapter's activity.
 */
package com.doodlemobile.gamecenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.doodlemobile.gamecenter.model.allgames.Game;

/**
 * Opens a more-games row's market page.
 */
final class GameItemClickListener implements OnClickListener {

	private MoreGamesAdapter adapter;
	private Game game;

	GameItemClickListener(MoreGamesAdapter adapter, Game game) {
		this.adapter = adapter;
		this.game = game;
	}

	public void onClick(View v) {
		// With no market link or no app to open it, a toast says so.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(game.mMarketUri));
			adapter.activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, including a null uri or no app able to open it, ends in this same
			// toast.
			Toast.makeText(adapter.activity, "No Android Market on Your Phone", Toast.LENGTH_SHORT).show();
		}
	}
}
