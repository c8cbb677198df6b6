/*
 * Checks the model classes without a running game: AnimationDraw's time-driven frames,
 * BossAnimationDraw's launch speed, the background draw order, and the save-and-load round trip
 * through preferences. Frames are sampled by polling nextFrame against the real clock.
 */
package com.GalvaNor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameModelTest {
	private final Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	private final Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

	/** Calls nextFrame until it has shown count different frames in a row (null counts), or 5 s pass. */
	private static List<Bitmap> frames(AnimationDraw animation, int count) {
		List<Bitmap> shown = new ArrayList<>();
		long end = System.currentTimeMillis() + 5000;
		while (shown.size() < count && System.currentTimeMillis() < end) {
			Bitmap frame = animation.nextFrame(true);
			// Only a change of frame is recorded, so a frame returned on many polls counts once.
			// The comparison is by identity, since a and b are distinct objects.
			if (shown.isEmpty() || shown.get(shown.size() - 1) != frame) {
				shown.add(frame);
			}
		}
		return shown;
	}

	@Test
	public void framesMoveOnWithTimeAndAnAnimationThatDoesNotRepeatEnds() {
		AnimationDraw once = new AnimationDraw(0, 0, new Bitmap[] {a, b}, 300, false, 12);
		// With 300 ms frames and no repeat, a shows, then b, then step reaches 2 and null comes
		// back from then on.
		assertEquals(Arrays.asList(a, b, null), frames(once, 3));
		assertNull(once.nextFrame(true));
	}

	@Test
	public void aRepeatingAnimationStartsOverAndCountsItsFrames() {
		AnimationDraw loop = new AnimationDraw(0, 0, new Bitmap[] {a, b}, 100, true, 102);
		assertEquals(Arrays.asList(a, b, a), frames(loop, 3));
		// After a, b, a, step has wrapped back to 0, and drawTime counts the two advances.
		assertEquals(0, loop.step);
		assertEquals(2, loop.drawTime);
	}

	@Test
	public void theBossSpeedFollowsAngleAndSpeed() {
		BossAnimationDraw up = new BossAnimationDraw(100, 50, new Bitmap[] {a}, 50, true, 3, -30, 20, false, 0);
		// At -30 degrees and speed 20, speed_x = 20 cos 30 ≈ 17.32 and speed_y = 20 sin(-30) =
		// -10, which is upward.
		assertEquals(20 * Math.cos(Math.toRadians(30)), up.speed_x, 0.001);
		assertEquals(-10, up.speed_y, 0.001);
		assertEquals(up.speed_y, up.nowSpeedY, 0);
		assertEquals(50, up.start_Y, 0);
		// A positive angle gives a downward speed.
		BossAnimationDraw down = new BossAnimationDraw(100, 50, new Bitmap[] {a}, 50, true, 2, 40, 20, false, 0);
		assertTrue(down.speed_y > 0);
	}

	@Test
	public void theBackgroundIsDrawnSkyRoadCloudsThenHouses() {
		List<HouseAnimationDraw> tiles = new ArrayList<>();
		for (int type : new int[] {0, 2, 1, 3, 0, 1}) {
			tiles.add(new HouseAnimationDraw(0, 0, new Bitmap[] {a}, 100, true, type, 1, 1));
		}
		Collections.sort(tiles, new NewListComparator());
		int[] order = new int[tiles.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = tiles.get(i).type;
		}
		// Types sort in descending order, and Collections.sort is stable, so equal types keep
		// their order.
		assertArrayEquals(new int[] {3, 2, 1, 1, 0, 0}, order);
	}

	@Test
	public void theGameStateIsSavedAndLoadedBack() {
		Setting.money = 1234;
		Setting.icon1_para = new int[] {1, 0, 3, 0, 0};
		GameUtil.saveGameState(RuntimeEnvironment.getApplication());
		// Clearing the statics first proves the values come back from preferences, not from
		// memory.
		Setting.money = 0;
		Setting.icon1_para = new int[5];
		GameUtil.getGameState(RuntimeEnvironment.getApplication());
		assertEquals(1234, Setting.money);
		assertArrayEquals(new int[] {1, 0, 3, 0, 0}, Setting.icon1_para);
	}
}
