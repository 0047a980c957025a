/*
 * Checks that a boot broadcast starts the GCM intent service, and that a push message to it posts
 * a challenge notification whose content intent opens TractorGame. It also checks that where the
 * game starts depends on how recent the last message was. Robolectric drives every step: idling
 * loopers runs the receiver and the service's posted work. Device starts each activity on its
 * surface and returns it after one frame.
 */
package com.talnenia.tp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talnenia.tp.host.Device;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The game's own classes are instrumented so that their clock (System.currentTimeMillis) is the device's, which the looper advances. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talnenia.tp")
public class PushTest {
	@Test
	public void bootStartsTheGcmServiceWhoseChallengeOpensTheGameInTheLoungeWithin20Seconds() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The boot receiver only runs once the main looper is idled, so no started service would
		// be recorded without this.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());

		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, GCMIntentService.class);
		ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
		service.withIntent(message).startCommand(0, 2);
		// Idling every looper, not only the main one, lets work the service posts elsewhere finish
		// before the notification is read.
		for (Looper looper : ShadowLooper.getAllLoopers())
			shadowOf(looper).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Tractor Pull: You have been challenged", notification.tickerText.toString());
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(TractorGame.class.getName(), opens.getComponent().getClassName());

		// the game opened from it at once goes to the lounge; opened more than 20 s after a message, it stays on the first menu
		Device device = new Device();
		// Opened just after a message, the game is in state 3, the lounge.
		assertEquals(3, device.start(Robolectric.buildActivity(TractorGame.class, opens).setup()).state);
		service.withIntent(message).startCommand(0, 3);
		for (Looper looper : ShadowLooper.getAllLoopers())
			shadowOf(looper).idle();
		// Moving the clock on 21 s puts the last message beyond the 20 s window, so the next start
		// stays in state 11, the first menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertEquals(11, device.start(Robolectric.buildActivity(TractorGame.class, opens).setup()).state);
	}
}
