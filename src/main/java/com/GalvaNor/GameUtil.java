package com.GalvaNor;

import android.content.Context;
import android.content.SharedPreferences;

public class GameUtil {
	// Screen size in pixels, and its scale from the 800x480 screen the game's coordinates are written for.
	public static float w, h, beishu;

	public static void getGameState(Context context) {
		SharedPreferences sp = context.getSharedPreferences("game", Context.MODE_PRIVATE);
		Setting.money = sp.getInt("money", 0);
		for (int i = 0; i < Setting.icon1_para.length; i++) {
			Setting.icon1_para[i] = sp.getInt("icon1_para" + i, 0);
		}
	}

	public static void saveGameState(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("game", Context.MODE_PRIVATE).edit();
		editor.putInt("money", Setting.money);
		for (int i = 0; i < Setting.icon1_para.length; i++) {
			editor.putInt("icon1_para" + i, Setting.icon1_para[i]);
		}
		editor.commit();
	}
}
