/*
 * Adds nothing to AnimationDraw; its constructor only passes its arguments on.
 */
package com.GalvaNor;

import android.graphics.Bitmap;

public class ZhangAiAnimationDraw extends AnimationDraw {
	public ZhangAiAnimationDraw(float x, float y, Bitmap[] bitmaps, int duration, boolean repeat, int type) {
		super(x, y, bitmaps, duration, repeat, type);
	}
}
