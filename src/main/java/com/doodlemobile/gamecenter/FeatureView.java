/*
 * Inflates the feature bar into itself, starts a FeatureLoadTask and sends message 10001 to
 * FeatureRefreshHandler. getFeature blocks and stores the game it reads in a field, and
 * setupFeature shows that field, so setupFeature has to run after getFeature. With no game the bar
 * stays as inflated and intent stays null.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.feature.FeatureGame;

/**
 * The featured-game bar (dm_feature_bar): the featured game's image, name and company; a tap
 * opens its market page. It shows the stored feature at once, then asks the server for the
 * feature time stamp and loads the new feature when the server's is newer (GetTimeStampTask).
 */
public class FeatureView extends RelativeLayout {

	Context context;
	// the market page a tap opens, once a feature is shown
	Intent intent;
	FeatureLoadTask loadTask;

	private FeatureGame game;
	private Handler handler = new FeatureRefreshHandler(this);
	private ImageView imageView;
	private TextView gameName, companyName;

	public FeatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		String pkg = DoodleMobileSettings.getInstance(context).mPackageName;
		LayoutInflater.from(context).inflate(ResourceFileManager.getResourceId(pkg, "layout", "dm_feature_bar"), this);
		imageView = (ImageView) findViewById(ResourceFileManager.getResourceId(pkg, "id", "feature_image"));
		gameName = (TextView) findViewById(ResourceFileManager.getResourceId(pkg, "id", "feature_gamename"));
		companyName = (TextView) findViewById(ResourceFileManager.getResourceId(pkg, "id", "feature_companyname"));
		setOnClickListener(new FeatureViewClickListener(this));

		loadTask = new FeatureLoadTask(this);
		loadTask.execute();
		handler.sendEmptyMessage(10001);
	}

	/**
	 * Reads the feature (downloaded when the server's time stamp is newer, else the stored
	 * one); blocks, so FeatureLoadTask runs it off the UI thread.
	 */
	Boolean getFeature() {
		game = DataCenter.requestFeatrueFile();
		// True only when a game was read, which tells the task whether there is anything to show.
		return Boolean.valueOf(game != null);
	}

	/**
	 * Shows the feature that getFeature read, if any, and loads its image.
	 */
	void setupFeature() {
		if (game == null)
			return;
		gameName.setText(game.mGameName);
		companyName.setText(game.mCompanyName);
		// The intent is only built here; it is started elsewhere, on a tap.
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(game.mMarketUri));
		// The image loads in its own task into imageView, so the name and company can appear
		// before the picture.
		new GetFeatureImageTask().execute(game.mFeatureUri, imageView);
	}

	// Asks the server for the feature time stamp; a newer one starts a new load.
	static void checkForNewFeature(FeatureView view) {
		new GetTimeStampTask(view).execute(view.context);
	}
}
