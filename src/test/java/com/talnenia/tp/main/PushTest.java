package com.talnenia.tp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void bootStartsTheGcmServiceWhoseMessagePostsAChallengeThatOpensTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());

		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, GCMIntentService.class);
		Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1).withIntent(message).startCommand(0, 2);
		for (Looper looper : ShadowLooper.getAllLoopers())
			shadowOf(looper).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Tractor Pull: You have been challenged", notification.tickerText.toString());
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(TractorGame.class.getName(), opens.getComponent().getClassName());
	}
}
