package com.GalvaNor;

public class Setting {
	public static int money;
	// Bought gauge upgrades: the last nonzero entry picks gauge biao2..biao6 and the kick speed.
	public static int[] icon1_para = new int[5];
}
