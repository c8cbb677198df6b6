package com.GalvaNor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays the game as Android would host it, on an 800x480 landscape screen: not a test, run with
 * mvn -q test -Dtest=PlayGame -Dtaps="WHEN:X,Y ...", WHEN being ms from the start, "round" (when a tap round
 * runs, or the game is over) or "over" (when the game-over panel shows).
 * It writes a PNG of the screen as each tap comes, and at the end, into target/play/. The game's tests use it as their host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGame {
	public GameActivity activity;
	public GameView view;
	public SurfaceHolder holder;
	public Bitmap screen;
	public volatile int frames;

	/** Launches the Activity and creates its surface: the host's stand-in, whose lockCanvas draws on a bitmap of the screen's size. */
	public void launch() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = activity.gameView;
		screen = Bitmap.createBitmap((int) GameUtil.w, (int) GameUtil.h, Bitmap.Config.ARGB_8888);
		Bitmap back = screen.copy(Bitmap.Config.ARGB_8888, true);
		holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) {
						return new Canvas(back);
					}
					if (method.getName().equals("unlockCanvasAndPost")) {
						synchronized (screen) {
							new Canvas(screen).drawBitmap(back, 0, 0, null);
						}
						frames++;
					}
					return null;
				});
		view.surfaceCreated(holder);
	}

	/** Leaves the screen as Android does: the surface is destroyed. */
	public void leave() {
		view.surfaceDestroyed(holder);
	}

	public void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Runs the main looper until the condition holds, for at most timeoutMs of real time. */
	public boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	/** Waits for a frame drawn after this call. */
	public void nextFrame() throws InterruptedException {
		int seen = frames;
		waitFor(() -> frames > seen + 1, 10000);
	}

	public int pixel(int x, int y) {
		synchronized (screen) {
			return screen.getPixel(x, y);
		}
	}

	public void shot(String name) throws Exception {
		File dir = new File("target/play");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			synchronized (screen) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	@Test
	public void play() throws Exception {
		launch();
		long start = System.currentTimeMillis();
		nextFrame();
		shot("start");
		int n = 0;
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) {
				continue;
			}
			String[] part = tap.split("[:,]");
			DrawRunning game = view.drawRunning;
			BooleanSupplier when = part[0].equals("over") ? () -> game.isGameOver
					: part[0].equals("round") ? () -> game.isSecondBeat || game.isGameOver
					: () -> System.currentTimeMillis() - start >= Long.parseLong(part[0]);
			boolean ready = waitFor(when, 180000);
			nextFrame();
			shot("tap" + ++n);
			tap(Float.parseFloat(part[1]), Float.parseFloat(part[2]));
			System.out.println("tap " + tap + (ready ? "" : " (timed out waiting)"));
		}
		nextFrame();
		shot("end");
		DrawRunning game = view.drawRunning;
		System.out.println("money=" + Setting.money + " isRedayToBeat=" + game.isRedayToBeat + " isBossToFly=" + game.isBossToFly
				+ " isSecondBeat=" + game.isSecondBeat + " isGameOver=" + game.isGameOver + " offSet_X=" + game.offSet_X);
		leave();
	}
}
