package com.GalvaNor;

import android.graphics.Bitmap;

public class BossAnimationDraw extends AnimationDraw {
	public float total_speed, rotaDegree;
	public boolean isNomove;
	// Launch at degree (negative is up, as canvas y grows downward) with total_speed, from start_Y at jumpTime.
	public float speed_x, speed_y, nowSpeedY, start_Y;
	public long jumpTime = System.currentTimeMillis();

	public BossAnimationDraw(float x, float y, Bitmap[] bitmaps, int duration, boolean repeat, int type,
			float degree, float total_speed, boolean isNomove, float rotaDegree) {
		super(x, y, bitmaps, duration, repeat, type);
		this.degree = degree;
		this.total_speed = total_speed;
		this.isNomove = isNomove;
		this.rotaDegree = rotaDegree;
		speed_x = (float) (total_speed * Math.cos(Math.toRadians(degree)));
		speed_y = (float) (total_speed * Math.sin(Math.toRadians(degree)));
		nowSpeedY = speed_y;
		start_Y = y;
	}
}
