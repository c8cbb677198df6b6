package com.GalvaNor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

public class GameActivity extends Activity {
	public GameView gameView;
	// DrawRunning's setState sends its message here when the game ends: the money earned is kept.
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.getData().containsKey("end_game")) {
				// The drawing thread holds the holder for the whole frame that ended the game: once it lets
				// go, that frame's money is final.
				synchronized (gameView.holder) {
					GameUtil.saveGameState(GameActivity.this);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		GameUtil.w = metrics.widthPixels;
		GameUtil.h = metrics.heightPixels;
		GameUtil.beishu = GameUtil.w / 800;
		gameView = new GameView(this, handler);
		setContentView(gameView);
	}
}
