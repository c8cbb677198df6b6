/*
 * Holds one animation's place, frames and per-frame duration, plus public counters and flags for
 * other code to keep state in. nextFrame steps through the frames by wall-clock time and returns
 * the bitmap to draw, or null once a non-repeating animation is past its last frame.
 */
package com.GalvaNor;

import android.graphics.Bitmap;

public class AnimationDraw {
	public float x, y;
	public Bitmap[] bitmaps;
	public int duration;
	public boolean repeat;
	public int type;
	public int step, drawTime, pressTime;
	public float degree, maxDegree, minDegree, everyTimeAdd;
	public boolean isRemove;
	/**
	 * The shown frame's start time is set at construction, so the first frame also gets its full
	 * duration.
	 */
	private long frameTime = System.currentTimeMillis();

	public AnimationDraw(float x, float y, Bitmap[] bitmaps, int duration, boolean repeat, int type) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.type = type;
	}

	public AnimationDraw(float x, float y, Bitmap[] bitmaps, int duration, boolean repeat, int type,
			float degree, float maxDegree, float minDegree, float everyTimeAdd) {
		this(x, y, bitmaps, duration, repeat, type);
		this.degree = degree;
		this.maxDegree = maxDegree;
		this.minDegree = minDegree;
		this.everyTimeAdd = everyTimeAdd;
	}

	/** The frame to draw: it moves on one frame once the shown one has had its duration. */
	public Bitmap nextFrame(boolean isGameRun) {
		long now = System.currentTimeMillis();
		if (isGameRun && step < bitmaps.length && now - frameTime >= duration) {
			frameTime = now;
			drawTime++;
			step++;
			// Without repeat, step stays at bitmaps.length, which stops the advance and makes
			// every later call return null.
			if (step == bitmaps.length && repeat) {
				step = 0;
			}
		}
		return step < bitmaps.length ? bitmaps[step] : null;
	}
}
