/*
 * Keeps typed values in the preferences file tp_obscured: each key is saved under the URL-safe
 * Base64 of the SHA-256 of the package name plus the key, and each value as the Base64 of its text
 * enciphered with AES under the first 16 bytes of the SHA-256 of the package name. Every typed put
 * turns its value into text and goes through put, and every typed get reads text through get and
 * parses it. A null value removes the key instead of storing it.
 */
package com.talnenia.tp.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Typed values kept in their own preferences file so that reading the file does not show them:
 * each key is stored as its hash and each value as its text enciphered with a key derived from
 * the app's package name. A missing key, or a value that does not read back, gives the default.
 */
public class ObscuredSharedPreferences {
	static final String PREF_NAME = "tp_obscured";

	static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	static byte[] digest(String s) throws Exception {
		return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The same package and key always hash to the same stored name, so a put and a later get meet;
	 * NO_WRAP keeps the name on one line.
	 */
	static String hashKey(Context context, String key) {
		try {
			return Base64.encodeToString(digest(context.getPackageName() + key), Base64.NO_WRAP | Base64.URL_SAFE);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Cipher cipher(Context context, int mode) throws Exception {
		byte[] k = new byte[16];
		// The SHA-256 digest is 32 bytes, and only its first 16 are kept, which gives a 128-bit
		// AES key.
		System.arraycopy(digest(context.getPackageName()), 0, k, 0, 16);
		// ECB mode takes no IV, so only the enciphered bytes need storing, and any instance built
		// from the same key reads them back; the padding rounds each value up to a whole 16-byte
		// block.
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(k, "AES"));
		return c;
	}

	static void put(Context context, String key, String value) {
		if (value == null) {
			deleteKey(context, key);
			return;
		}
		try {
			byte[] enc = cipher(context, Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8));
			// apply() returns before the disk write, but a get straight after it already sees the
			// new value.
			getPreferences(context).edit().putString(hashKey(context, key), Base64.encodeToString(enc, Base64.NO_WRAP)).apply();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The stored text, or null when the key is missing or does not read back. */
	static String get(Context context, String key) {
		String stored = getPreferences(context).getString(hashKey(context, key), null);
		if (stored == null)
			return null;
		// Text that is not Base64, or that fails to decipher or unpad, lands in the catch and
		// reads as missing.
		try {
			return new String(cipher(context, Cipher.DECRYPT_MODE).doFinal(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	public static void putInt(Context context, String key, int value) {
		put(context, key, Integer.toString(value));
	}

	/**
	 * A missing key makes get return null, and Integer.parseInt(null) throws, so both a missing
	 * key and text such as "abc" give defValue.
	 */
	public static int getInt(Context context, String key, int defValue) {
		try {
			return Integer.parseInt(get(context, key));
		} catch (Exception e) {
			return defValue;
		}
	}

	public static void putLong(Context context, String key, long value) {
		put(context, key, Long.toString(value));
	}

	public static long getLong(Context context, String key, long defValue) {
		try {
			return Long.parseLong(get(context, key));
		} catch (Exception e) {
			return defValue;
		}
	}

	public static void putFloat(Context context, String key, float value) {
		put(context, key, Float.toString(value));
	}

	/**
	 * Float.parseFloat(null) throws a NullPointerException rather than a NumberFormatException,
	 * which the catch on Exception still covers.
	 */
	public static float getFloat(Context context, String key, float defValue) {
		try {
			return Float.parseFloat(get(context, key));
		} catch (Exception e) {
			return defValue;
		}
	}

	public static void putBoolean(Context context, String key, boolean value) {
		put(context, key, Boolean.toString(value));
	}

	/**
	 * Boolean.parseBoolean gives false for any text other than "true" in any case, so only a
	 * missing or unreadable key gives defValue.
	 */
	public static boolean getBoolean(Context context, String key, boolean defValue) {
		String s = get(context, key);
		return s == null ? defValue : Boolean.parseBoolean(s);
	}

	public static void putString(Context context, String key, String value) {
		put(context, key, value);
	}

	public static String getString(Context context, String key, String defValue) {
		String s = get(context, key);
		return s == null ? defValue : s;
	}

	public static void deleteKey(Context context, String key) {
		getPreferences(context).edit().remove(hashKey(context, key)).apply();
	}
}
