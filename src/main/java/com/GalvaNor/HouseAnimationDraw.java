/*
 * An AnimationDraw that also carries bit_w and bit_h. NewListComparator orders these by type.
 */
package com.GalvaNor;

import android.graphics.Bitmap;

public class HouseAnimationDraw extends AnimationDraw {
	public int bit_w, bit_h;

	public HouseAnimationDraw(float x, float y, Bitmap[] bitmaps, int duration, boolean repeat, int type,
			int bit_w, int bit_h) {
		super(x, y, bitmaps, duration, repeat, type);
		this.bit_w = bit_w;
		this.bit_h = bit_h;
	}
}
