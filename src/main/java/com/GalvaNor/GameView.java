/*
 * Hosts the game on a SurfaceView. When the surface is created, it runs a DrawRunning on its own
 * thread. When the surface goes, it stops and joins that thread before pausing the game. Touches
 * reach the game under the surface holder's lock, so a tap changes state only between frames.
 */
package com.GalvaNor;

import static com.GalvaNor.GameUtil.beishu;
import static com.GalvaNor.GameUtil.h;
import static com.GalvaNor.GameUtil.w;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public DrawRunning drawRunning;
	public Thread thread;
	SurfaceHolder holder;
	private Handler handler;

	public GameView(Context context, Handler handler) {
		super(context);
		this.handler = handler;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		drawRunning = new DrawRunning(holder, handler, getContext());
		thread = new Thread(drawRunning);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		drawRunning.stopDrawing();
		try {
			// Joining first means gamepause never runs while a frame is still being drawn.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		drawRunning.gamepause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a finger going down counts, so each tap acts once, and touches before the surface
		// exists are ignored.
		if (drawRunning == null || event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		float x = event.getX(), y = event.getY();
		// The drawing thread holds the surface holder for each frame, so the game is changed between frames.
		synchronized (holder) {
			if (drawRunning.isGameOver) {
				// The buttons stand where doDraw draws them on the game-over panel.
				float left = w / 2 - drawRunning.gameOverBg.getWidth() / 2, top = h / 2 + 30 * beishu;
				if (isOn(drawRunning.btn_retry, left + 120 * beishu, top, x, y)) {
					drawRunning.restart();
				} else if (isOn(drawRunning.btn_menu, left + 30 * beishu, top, x, y)) {
					((Activity) getContext()).finish();
				}
			} else if (drawRunning.isRedayToBeat) {
				// The kick tap only clears the ready state. Later taps during isSecondBeat store
				// their point for the drawing thread.
				drawRunning.isRedayToBeat = false;
			} else if (drawRunning.isSecondBeat) {
				drawRunning.touch_x = x;
				drawRunning.touch_y = y;
			}
		}
		return true;
	}

	private static boolean isOn(Bitmap button, float left, float top, float x, float y) {
		// A button's left and top edges count as on it, but its right and bottom edges don't.
		return x >= left && x < left + button.getWidth() && y >= top && y < top + button.getHeight();
	}
}
