/*
 * Drives the whole game through the PlayGame host on an 800x480 mdpi screen, where beishu is 1 and
 * the game's coordinates are screen pixels. Each test launches, waits for drawn frames, then
 * checks state fields, saved preferences or pixel colours of the placeholder art. Changes made
 * from the test thread go in under the holder lock, as taps do. After each test, a drawing thread
 * that is still running is stopped by leaving the screen.
 */
package com.GalvaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
	private final PlayGame host = new PlayGame();
	private DrawRunning game;

	private void launch() throws InterruptedException {
		host.launch();
		game = host.view.drawRunning;
		// Waits for one frame, so the scene is on screen before any pixel is read.
		host.nextFrame();
	}

	@After
	public void stop() {
		// Tests that left the screen themselves have already ended the thread and are skipped
		// here.
		if (host.view.thread.isAlive()) {
			host.leave();
		}
	}

	/** The colour of a screen pixel matches the placeholder art's, within RGB_565's rounding. */
	private void assertColour(int rgb, int x, int y) {
		int pixel = host.pixel(x, y);
		// Each channel may differ by at most 8, and a failure reports the pixel in hex.
		assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(rgb)) < 9
				&& Math.abs(Color.green(pixel) - Color.green(rgb)) < 9 && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 9);
	}

	private int savedMoney() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE).getInt("money", -1);
	}

	/** Puts the game in the given state between two frames, as the drawing thread would. */
	private void between(Runnable change) throws InterruptedException {
		synchronized (host.holder) {
			change.run();
		}
		host.nextFrame();
	}

	@Test
	public void theLaunchDrawsTheScene() throws Exception {
		launch();
		// 800 dp at mdpi is 800 px, so beishu = 800 / 800 = 1.
		assertEquals(800, GameUtil.w, 0);
		assertEquals(1, GameUtil.beishu, 0);
		assertColour(0x1A2A5A, 400, 30); // banner
		assertColour(0x87CEEB, 600, 120); // sky
		assertColour(0xFFFF00, 320, 140); // gauge biao1
		assertColour(0xC8A878, 300, 300); // office
	}

	@Test
	public void aTapKicksAndTheBossFlies() throws Exception {
		launch();
		host.tap(400, 240);
		assertFalse(game.isRedayToBeat);
		assertTrue(host.waitFor(() -> game.isBossToFly, 20000));
		assertTrue(host.waitFor(() -> game.offSet_X > 100, 20000));
		assertTrue(host.waitFor(() -> Setting.money > 0, 20000));
	}

	@Test
	public void tapsInATapRoundCountAsPresses() throws Exception {
		launch();
		// What the boss's hit on an employee starts, set before the kick so that no real obstacle's round comes
		// first; its long frames leave only the 11th press to end it, however late a tap gets the lock.
		AnimationDraw round = new AnimationDraw(300, 200, game.dadou, 600000, true, 102);
		between(() -> {
			game.isSecondBeat = true;
			game.addAnimationDraw(round);
		});
		// This tap only clears isRedayToBeat. Because isSecondBeat is already set, the taps after
		// it store their point in touch_x and touch_y.
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> game.isBossToFly, 20000));
		float offSet = game.offSet_X;
		for (int i = 0; i < 3; i++) {
			host.tap(500, 300);
			host.nextFrame();
		}
		// Three taps, each followed by a frame, count three presses, and offSet_X holds still
		// while the round runs.
		assertEquals(3, round.pressTime);
		assertEquals(offSet, game.offSet_X, 0);
		for (int i = 0; i < 8; i++) {
			host.tap(500, 300);
			host.nextFrame();
		}
		// Presses 4 to 11 bring the total to 11, which ends the round: the animation is marked
		// removed, isSecondBeat clears and the flight goes on.
		assertTrue(round.isRemove);
		assertTrue(host.waitFor(() -> !game.isSecondBeat, 20000));
		assertTrue(host.waitFor(() -> game.offSet_X > offSet, 20000));
	}

	@Test
	public void theGameEndsAndTheMoneyIsSaved() throws Exception {
		launch();
		host.tap(400, 240);
		// A whole flight may take up to three minutes of real time.
		assertTrue(host.waitFor(() -> game.isGameOver, 180000));
		// waitFor has already run the main looper, where the end-of-game message saves the money;
		// one more frame puts the panel on screen.
		host.nextFrame();
		assertTrue(Setting.money > 0);
		assertEquals(Setting.money, savedMoney());
		assertColour(0x303030, 480, 170); // the game-over panel
	}

	@Test
	public void retryRestartsAndKeepsTheMoney() throws Exception {
		launch();
		between(() -> {
			game.isRedayToBeat = false;
			// An offSet_X of 5000 at the end earns 50 money, which must survive the restart.
			game.offSet_X = 5000;
			game.isGameOver = true;
		});
		assertEquals(50, Setting.money);
		// The buttons' top is h/2 + 30 = 270, so y 295 is in their row, and x 445 is on RETRY,
		// which stands 90 px right of MENU.
		host.tap(445, 295);
		host.nextFrame();
		// Restart resets the round's state but keeps the saved money.
		assertFalse(game.isGameOver);
		assertTrue(game.isRedayToBeat);
		assertEquals(0, game.offSet_X, 0);
		assertEquals(50, Setting.money);
		assertEquals(50, savedMoney());
	}

	@Test
	public void menuLeavesTheGameAndATapElsewhereDoesNothing() throws Exception {
		launch();
		between(() -> game.isGameOver = true);
		assertColour(0x0050C8, 335, 275); // MENU art on the left button
		assertColour(0x008C00, 425, 275); // RETRY art on the right one
		// A tap outside both buttons leaves the panel up and the activity running.
		host.tap(100, 100);
		assertTrue(game.isGameOver);
		assertFalse(host.activity.isFinishing());
		// (355, 295) falls on MENU, which finishes the activity.
		host.tap(355, 295);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void leavingTheScreenEndsTheThreadAndFreesTheBitmaps() throws Exception {
		launch();
		Bitmap retry = game.btn_retry;
		// Leaving stops and joins the thread, then frees the bitmaps and clears bossfly1.
		host.leave();
		assertFalse(host.view.thread.isAlive());
		assertTrue(game.money_icon.isRecycled());
		assertTrue(retry.isRecycled());
		assertNull(game.bossfly1);
	}

	@Test
	public void thePausedGameLoadsItsBitmapsAgainAndDraws() throws Exception {
		launch();
		host.leave();
		// Reloading the bitmaps, setting running again by hand and starting a fresh thread on the
		// same DrawRunning resumes a paused game.
		game.prepareImage(host.activity);
		game.running = true;
		host.view.thread = new Thread(game);
		host.view.thread.start();
		host.nextFrame();
		assertTrue(host.view.thread.isAlive());
	}

	@Test
	public void savedUpgradesPickTheGaugeAndKickSpeed() throws Exception {
		// Entries 0 and 2 are bought, so the last nonzero one, index 2, picks gauge biao4 and a
		// kick speed of 30.
		Setting.icon1_para = new int[] {1, 0, 1, 0, 0};
		GameUtil.saveGameState(RuntimeEnvironment.getApplication());
		launch();
		assertEquals(30, game.kickboss_Speed, 0);
		assertColour(0x9664FF, 320, 140); // gauge biao4
	}
}
