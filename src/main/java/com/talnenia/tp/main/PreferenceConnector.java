/*
 * Reads and writes plain typed values in the preferences file tp_preferences, keyed by the names
 * exactly as given. Each write opens its own editor and commits that single change with apply().
 */
package com.talnenia.tp.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values kept in the app's preferences under their keys; a missing key reads as the
 * default given.
 */
public class PreferenceConnector {
	static final String PREF_NAME = "tp_preferences";

	static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static void writeBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	/**
	 * A key stored under a different type, such as an int read here, makes SharedPreferences throw
	 * a ClassCastException instead of returning defValue.
	 */
	public static boolean readBoolean(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void writeInteger(Context context, String key, int value) {
		// apply() writes to disk later, but a read made straight after the write already returns
		// the new value.
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public static int readInteger(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static void writeLong(Context context, String key, long value) {
		getPreferences(context).edit().putLong(key, value).apply();
	}

	public static long readLong(Context context, String key, long defValue) {
		return getPreferences(context).getLong(key, defValue);
	}

	public static void writeFloat(Context context, String key, float value) {
		getPreferences(context).edit().putFloat(key, value).apply();
	}

	public static float readFloat(Context context, String key, float defValue) {
		return getPreferences(context).getFloat(key, defValue);
	}

	public static void writeString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static String readString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void deleteKey(Context context, String key) {
		getPreferences(context).edit().remove(key).apply();
	}
}
