/*
 * Stand-in for a second phone that runs the game beside the first on the same Device: a
 * TractorGame whose saved data (the preferences PreferenceConnector and ObscuredSharedPreferences
 * read through the activity) is its own, as on another device, where two games in one JVM would
 * otherwise share one app's preferences.
 */
package com.talnenia.tp.main;

import android.content.SharedPreferences;
import android.os.Bundle;

public class SecondPhone extends TractorGame {
	/** The manifest names TractorGame only: its theme, fullscreen without a title bar, is set here. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		super.onCreate(savedInstanceState);
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		return super.getSharedPreferences("phone2." + name, mode);
	}
}
