package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for GCMBaseIntentService of the Google Cloud Messaging client library (gcm.jar), which
 * no package registry serves. It hands the intents of the GCM protocol to the subclass: a
 * registration answer to onRegistered (keeping the id for GCMRegistrar.getRegistrationId),
 * onUnregistered or onError, and a message to onMessage. Other intents are ignored.
 */
public abstract class GCMBaseIntentService extends IntentService {
	// The intent actions and extras of the GCM protocol
	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String MESSAGE = "com.google.android.c2dm.intent.RECEIVE";

	protected GCMBaseIntentService() {
		super("GCMIntentService");
	}

	/** The ids of the senders that the app registers for. */
	protected abstract String[] getSenderIds(Context context);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	@Override
	protected final void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		String action = intent.getAction();
		if (MESSAGE.equals(action)) {
			onMessage(context, intent);
		} else if (REGISTRATION.equals(action)) {
			String registrationId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			if (registrationId != null) {
				GCMRegistrar.setRegistrationId(context, registrationId);
				onRegistered(context, registrationId);
			} else if (intent.getStringExtra("unregistered") != null) {
				String oldId = GCMRegistrar.getRegistrationId(context);
				GCMRegistrar.setRegistrationId(context, "");
				onUnregistered(context, oldId);
			} else if (error != null) {
				onError(context, error);
			}
		}
	}
}
