package com.google.android.gcm;

import android.content.Context;

/**
 * Stand-in for GCMRegistrar of the Google Cloud Messaging client library (gcm.jar), which no
 * package registry serves: keeps the registration id that GCMBaseIntentService received, in the
 * app's shared preferences.
 */
public final class GCMRegistrar {
	static final String PREFERENCES = "com.google.android.gcm";
	static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** The registration id, or "" when the app is not registered. */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PROPERTY_REG_ID, registrationId).commit();
	}
}
