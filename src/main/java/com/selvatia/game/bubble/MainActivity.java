/*
 * Runs the whole game UI in one activity by switching four stacked layouts from R.layout.main: the
 * main menu, the game view, the game-over dialog and the high-score panel. screenState records
 * which one is up, from 0 to 3. Each show method hides the others, inflates its layout's children
 * and attaches touch listeners, and those listeners call back into the static helpers here to
 * start or continue a game, toggle sound, submit a score or open the leaderboard. postGameOver and
 * postReturnToMenu let outside callers request those screens through the handler, and the intent's
 * gameover extra picks the first screen.
 */
package com.selvatia.game.bubble;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.GameCenterActivity;
import com.doodlemobile.gamecenter.ScoreSubmit;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.selvatia.game.bubble.engine.GameView;

import org.sword.ha.bubble.R;

public class MainActivity extends BaseActivity {

	/**
	 * Created lazily by showGame and kept when hidden, so a paused game can be continued. It is
	 * null until the first game, so each use is either null-checked or follows showGame.
	 */
	GameView gameView;
	View continuousButton = null;
	private RelativeLayout mainLayout, dialogLayout;
	/**
	 * Each flag is true while its layout holds inflated children. The hide methods remove children
	 * only when the flag is set, so the next show inflates one fresh copy.
	 */
	private boolean dialogInflated = false, mainInflated = false;
	/** 0：主菜单，1：游戏中，2：结束对话框，3：高分榜 **/
	int screenState;
	RelativeLayout highScoreLayout;
	boolean highScoreInflated = false;
	private Handler handler;
	/**
	 * Progress dialog from submitScore. It is kept on the activity, where ScoreSubmitListener,
	 * which is given this activity, can reach it.
	 */
	Dialog submitDialog;

	public MainActivity() {
		super();
		// postReturnToMenu and postGameOver post messages 1 and 2 to this handler.
		handler = new MainHandler(this);
	}

	/**
	 * Shared by onCreate and onNewIntent. A true gameover extra shows the result dialog; anything
	 * else, including a missing extra, goes to the menu.
	 */
	private void handleIntent(Intent intent) {
		boolean gameOver = intent.getBooleanExtra("gameover", false);
		if (gameOver) {
			showGameOver();
		} else {
			returnToMenu();
		}
	}

	/** 将光圈对齐到指定控件的左上角并显示 **/
	static void alignHalo(RelativeLayout.LayoutParams params, View halo, int anchorId) {
		params.addRule(RelativeLayout.ALIGN_LEFT, anchorId);
		params.addRule(RelativeLayout.ALIGN_TOP, anchorId);
		halo.setLayoutParams(params);
		halo.setVisibility(View.VISIBLE);
	}

	/** 以指定模式开始新游戏 **/
	static void startNewGame(MainActivity activity, int mode) {
		BubbleApplication.isContinuing = false;
		activity.showGame();
		activity.gameView.startLevel(mode);
	}

	/** 继续上一局游戏 **/
	static void continueGame(MainActivity activity) {
		BubbleApplication.isContinuing = true;
		activity.showGame();
		activity.gameView.restart();
	}

	/**
	 * Inflates main_ui into mainLayout on every call, so it relies on hideMainMenu having cleared
	 * it; only onCreate and returnToMenu call it. The mode and high-score buttons share one halo
	 * and its params, while the leaderboard and sound buttons use the btn_sound view and its
	 * params as their halo.
	 */
	private void showMainMenu() {
		mainLayout.setVisibility(View.VISIBLE);
		getLayoutInflater().inflate(R.layout.main_ui, mainLayout);
		mainInflated = true;

		View halo = mainLayout.findViewById(R.id.button_halo);
		RelativeLayout.LayoutParams haloParams = (RelativeLayout.LayoutParams) halo.getLayoutParams();


		continuousButton = mainLayout.findViewById(R.id.btn_continuious);
		continuousButton.setOnTouchListener(new ContinuousTouchListener(this, haloParams, halo));
		continuousButton.setVisibility(BubbleApplication.continuousEnabled ? View.VISIBLE : View.GONE);

		View button = mainLayout.findViewById(R.id.btn_classic);
		button.setOnTouchListener(new ClassicTouchListener(this, haloParams, halo, button));


		button = mainLayout.findViewById(R.id.btn_time_limit);
		button.setOnTouchListener(new TimeLimitTouchListener(this, haloParams, halo, button));
		// Kept so the push-column listener also receives the time-limit button.
		View timeLimitButton = button;

		button = mainLayout.findViewById(R.id.btn_push_column);
		button.setOnTouchListener(new PushColumnTouchListener(this, haloParams, halo, button, timeLimitButton));

		button = mainLayout.findViewById(R.id.btn_high_score);
		button.setOnTouchListener(new HighScoreTouchListener(this, haloParams, halo, button));

		View sndLayout = mainLayout.findViewById(R.id.btn_sound);
		RelativeLayout.LayoutParams soundHaloParams = (RelativeLayout.LayoutParams) sndLayout.getLayoutParams();
		// btn_sound serves as the halo for the two buttons below, so it starts hidden.
		sndLayout.setVisibility(View.INVISIBLE);

		button = mainLayout.findViewById(R.id.btn_leader_board);
		button.setOnTouchListener(new LeaderBoardTouchListener(this, soundHaloParams, sndLayout, button));

		GamePreferences prefs = new GamePreferences(this);
		final View soundStatus = mainLayout.findViewById(R.id.btn_sound_status);
		// The icon shows the stored sound setting, and toggleSound keeps it in step afterwards.
		soundStatus.setBackgroundResource(prefs.isSoundOn() ? R.drawable.button_sound_enabled : R.drawable.button_sound_disabled);
		soundStatus.setOnTouchListener(new SoundStatusTouchListener(this, soundHaloParams, sndLayout, soundStatus));

		if (BubbleApplication.continuousEnabled) {
			mainLayout.findViewById(R.id.btn_continuious).setVisibility(View.VISIBLE);
		} else {
			mainLayout.findViewById(R.id.btn_continuious).setVisibility(View.GONE);
		}
	}

	/**
	 * The screenState guard stops a second call from inflating the panel again while it is shown.
	 * The labels follow the mode mapping in showGameOver: classic reads getHighScore, tap limit
	 * reads getTimeLimit and push column reads getPushColumn. screenState is set last, so the hide
	 * calls still see the previous state.
	 */
	static void displayHighScore(MainActivity activity) {
		if (activity.screenState != 3) {
			activity.hideGameView();
			activity.hideMainMenu();
			activity.hideDialog();
			activity.highScoreLayout.setVisibility(View.VISIBLE);
			activity.getLayoutInflater().inflate(R.layout.highscore, activity.highScoreLayout);
			activity.highScoreInflated = true;
			Button btnClassic = (Button) activity.highScoreLayout.findViewById(R.id.highscore_classic);
			btnClassic.setTypeface(activity.typeface);
			Button btnTimeLimit = (Button) activity.highScoreLayout.findViewById(R.id.highscore_time_limit);
			btnTimeLimit.setTypeface(activity.typeface);
			Button btnPushColumn = (Button) activity.highScoreLayout.findViewById(R.id.highscore_push_column);
			btnPushColumn.setTypeface(activity.typeface);
			View halo = activity.findViewById(R.id.highscore_halo);
			RelativeLayout.LayoutParams haloParams = (RelativeLayout.LayoutParams) halo.getLayoutParams();
			View btnSubmit = activity.findViewById(R.id.highscore_submit_score);
			btnSubmit.setOnTouchListener(new SubmitScoreTouchListener(activity, haloParams, halo, btnSubmit));
			// The visible back graphic starts hidden; the inset view takes the touches, and
			// btnBack is passed to its listener.
			View btnBack = activity.highScoreLayout.findViewById(R.id.btn_back);
			btnBack.setVisibility(View.INVISIBLE);
			activity.highScoreLayout.findViewById(R.id.btn_back_inset)
					.setOnTouchListener(new PanelTouchListener(activity, btnBack));
			GamePreferences prefs = new GamePreferences(activity);
			btnClassic.setText("Classic : " + prefs.getHighScore());
			btnTimeLimit.setText("Tap limit : " + prefs.getTimeLimit());
			btnPushColumn.setText("Push column : " + prefs.getPushColumn());
			activity.screenState = 3;
		}
	}

	/**
	 * Callers run this before changing screenState, so the check sees the screen being left.
	 * Children are removed only when leaving the menu itself, but the visibility branch runs in
	 * any state.
	 */
	final void hideMainMenu() {
		if ((screenState == 0) && mainInflated) {
			if (mainLayout != null) {
				mainInflated = false;
				mainLayout.removeAllViews();
			}
		}
		if (mainLayout != null && mainLayout.getVisibility() == View.VISIBLE) {
			mainLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * On the game center's first open the profile screen is requested instead of the leaderboard.
	 * The target is passed by class name in the classname extra.
	 */
	static void launchLeaderBoard(MainActivity activity) {
		Intent intent = new Intent(activity, GameCenterActivity.class);
		if (GameCenterPrefences.getIsFirstOpen()) {
			intent.putExtra("classname", "com.doodlemobile.gamecenter.ProfileActivity");
		} else {
			intent.putExtra("classname", "com.doodlemobile.gamecenter.LeaderBoardActivity");
		}
		activity.startActivity(intent);
	}

	/**
	 * Only hides the container; the GameView and its game stay attached for continueGame.
	 */
	final void hideGameView() {
		((RelativeLayout) findViewById(R.id.game_view)).setVisibility(View.GONE);
	}

	/**
	 * Flips the stored setting; for example, a stored on gives soundOn false and the disabled
	 * icon. It then updates the running game view if there is one and saves the new value.
	 * btn_sound_status is looked up on the activity, so the main menu must be inflated when this
	 * runs.
	 */
	static void toggleSound(MainActivity activity) {
		GamePreferences prefs = new GamePreferences(activity);
		boolean soundOn = !prefs.isSoundOn();
		View soundStatus = activity.findViewById(R.id.btn_sound_status);
		if (soundOn) {
			soundStatus.setBackgroundResource(R.drawable.button_sound_enabled);
		} else {
			soundStatus.setBackgroundResource(R.drawable.button_sound_disabled);
		}
		if (activity.gameView != null) {
			activity.gameView.setSoundEnabled(soundOn);
		}
		prefs.setSoundOn(soundOn);
	}

	/**
	 * Same pattern as hideMainMenu, for the game-over dialog (state 2).
	 */
	final void hideDialog() {
		if ((screenState == 2) && dialogInflated) {
			if (dialogLayout != null) {
				dialogLayout.removeAllViews();
				dialogInflated = false;
			}
		}
		if (dialogLayout != null && dialogLayout.getVisibility() == View.VISIBLE) {
			dialogLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Submits the classic best from getHighScore whatever mode was just played, then shows a
	 * cancelable progress dialog.
	 */
	static void submitScore(MainActivity activity) {
		GamePreferences prefs = new GamePreferences(activity);
		ScoreSubmit submit = new ScoreSubmit();
		submit.submit(activity.getBaseContext(), prefs.getHighScore());
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setTitle("Submit Score");
		dialog.setMessage("Submitting score");
		dialog.setCancelable(true);
		activity.submitDialog = dialog;
		activity.submitDialog.show();
		submit.setOnSubmitScoreListener(new ScoreSubmitListener(activity));
	}

	private void hideHighScore() {
		if ((screenState == 3) && highScoreInflated) {
			if (highScoreLayout != null) {
				highScoreLayout.removeAllViews();
				highScoreInflated = false;
			}
		}
		if (highScoreLayout != null && highScoreLayout.getVisibility() == View.VISIBLE) {
			highScoreLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The early return stops main_ui from being inflated a second time into a menu that is already
	 * showing. The hides run before screenState changes, so each one sees the old state.
	 */
	final void returnToMenu() {
		if (screenState == 0)
			return;
		hideGameView();
		hideDialog();
		hideHighScore();
		showMainMenu();
		screenState = 0;
	}

	/**
	 * Returns early when the game is already shown. Otherwise it hides the other screens and
	 * attaches a single GameView to R.id.game_view on first use.
	 */
	final void showGame() {
		if (screenState == 1)
			return;

		hideDialog();
		hideMainMenu();
		hideHighScore();

		if (gameView == null) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.game_view);
			gameView = new GameView(this);
			gameView.setActivity(this);
			layout.addView(gameView);
		}
		findViewById(R.id.game_view).setVisibility(View.VISIBLE);
		screenState = 1;
	}

	/**
	 * Updates the stored best for the current mode before building the dialog: mode 1 uses the
	 * time-limit slot, mode 2 the push-column slot, and anything else, including -1, the classic
	 * slot. For example, mode 1 with a score of 1200 over a stored 900 saves and shows 1200. A
	 * score equal to the best writes nothing.
	 */
	final void showGameOver() {
		GamePreferences prefs = new GamePreferences(this);
		int highscore;
		int score;
		score = BubbleApplication.score;

		if (BubbleApplication.gameMode == 1) {
			highscore = prefs.getTimeLimit();
			int newHighScore = score;
			if (highscore < newHighScore) {
				highscore = newHighScore;
				prefs.setTimeLimit(highscore);
			}
		} else if (BubbleApplication.gameMode == 2) {
			int push = prefs.getPushColumn();
			int newPush = score;
			if (push < newPush) {
				prefs.setPushColumn(newPush);
				push = newPush;
			}
			highscore = push;
		} else {
			highscore = prefs.getHighScore();
			int newHighScore = score;
			if (highscore < newHighScore) {
				highscore = newHighScore;
				prefs.setHighScore(highscore);
			}
		}

		// The dialog is inflated and wired only on entry to state 2, but the score texts set after
		// this block are refreshed on every call.
		if (screenState != 2) {
			hideMainMenu();
			hideGameView();
			hideHighScore();
			dialogLayout.setVisibility(View.VISIBLE);
			getLayoutInflater().inflate(R.layout.dialog, dialogLayout);
			dialogInflated = true;
			TextView txtScore = (TextView) dialogLayout.findViewById(R.id.dialog_score);
			txtScore.setTypeface(typeface);
			TextView txtHighScore = (TextView) dialogLayout.findViewById(R.id.dialog_high_score);
			txtHighScore.setTypeface(typeface);
			View halo = findViewById(R.id.dialog_halo);
			RelativeLayout.LayoutParams haloParams = (RelativeLayout.LayoutParams) halo.getLayoutParams();
			final View btnHighScore = dialogLayout.findViewById(R.id.dialog_btn_high_score);
			// Both dialog buttons share one halo, and the play-again listener also receives the
			// high-score button.
			btnHighScore.setOnTouchListener(new DialogHighScoreTouchListener(this, haloParams, halo, btnHighScore));

			final View btnPlayAgain = dialogLayout.findViewById(R.id.btn_play_again);
			btnPlayAgain.setOnTouchListener(new PlayAgainTouchListener(this, haloParams, halo, btnPlayAgain, btnHighScore));

			screenState = 2;
		}

		((TextView) dialogLayout.findViewById(R.id.dialog_score)).setText("本次得分： " + score);
		((TextView) dialogLayout.findViewById(R.id.dialog_high_score)).setText("最高得分：" + highscore);
	}

	public final void postReturnToMenu() {
		handler.sendEmptyMessage(1);
	}

	public final void postGameOver() {
		handler.sendEmptyMessage(2);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// The three overlay containers must be looked up before showMainMenu and the hide methods
		// touch them.
		setContentView(R.layout.main);
		mainLayout = (RelativeLayout) findViewById(R.id.layout_main);
		dialogLayout = (RelativeLayout) findViewById(R.id.dialog);
		highScoreLayout = (RelativeLayout) findViewById(R.id.layout_highscore);

		// Called directly because screenState starts at 0, which makes returnToMenu return early.
		// handleIntent may then move on to the game-over dialog.
		showMainMenu();
		handleIntent(getIntent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back quits from the menu, pauses the game and returns to the menu from play, and returns
		// to the menu from the dialog or high scores. Other keys return false, so default handling
		// applies.
		switch (screenState) {
		case 0:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			break;
		case 1:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (gameView != null) {
					gameView.pause();
				}
				returnToMenu();
				return true;
			}
			break;
		case 2:
		case 3:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				returnToMenu();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses any existing game, whether it is shown or hidden.
		if (gameView != null) {
			gameView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Hides the press halos of the current screen so none is still visible on return; state 1
		// has no halo.
		switch (screenState) {
		case 0:
			if (mainLayout != null) {
				View halo = mainLayout.findViewById(R.id.button_halo);
				if (halo != null) {
					halo.setVisibility(View.INVISIBLE);
				}
				halo = mainLayout.findViewById(R.id.btn_sound);
				if (halo != null) {
					halo.setVisibility(View.INVISIBLE);
				}
				
			}
			break;
		case 2:
			if (dialogLayout != null) {
				View halo = dialogLayout.findViewById(R.id.dialog_halo);
				if (halo != null) {
					halo.setVisibility(View.INVISIBLE);
				}
			}
			break;
		case 3:
			if (highScoreLayout != null) {
				View halo = highScoreLayout.findViewById(R.id.highscore_halo);
				if (halo != null) {
					halo.setVisibility(View.INVISIBLE);
				}
			}
			break;
		}
		// restart runs only on the game screen. A game left at the menu stays paused until continued.
		if (gameView != null && screenState == 1) {
			gameView.restart();
		}
	}


}
