package com.GalvaNor;

import java.util.Comparator;

/** Background draw order: higher type first, so sky (3), road (2), clouds and trees (1), then houses (0) on top. */
public class NewListComparator implements Comparator<HouseAnimationDraw> {
	@Override
	public int compare(HouseAnimationDraw a, HouseAnimationDraw b) {
		return b.type - a.type;
	}
}
