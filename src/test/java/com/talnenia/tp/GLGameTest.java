/*
 * Runs TestGame under Robolectric and checks the GL frame loop and the activity lifecycle against
 * the order of calls its screen records.
 */
package com.talnenia.tp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.talnenia.tp.host.FakeGL10;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GLGameTest {
	@Test
	public void eachFrameUpdatesThenPresentsTheScreenWithTheSecondsSinceTheLastFrame() {
		// setup() records start and resume before the surface exists.
		TestGame game = Robolectric.buildActivity(TestGame.class).setup().get();
		FakeGL10 gl = new FakeGL10();
		game.onSurfaceCreated(gl.gl, null);
		game.onSurfaceChanged(gl.gl, 800, 480);
		// The shadow clock moves forward by 50 ms before the first frame, so that frame passes
		// 0.05 to update and then to present; the 20 ms step before the next frame gives 0.02.
		ShadowSystemClock.advanceBy(Duration.ofMillis(50));
		game.onDrawFrame(gl.gl);
		ShadowSystemClock.advanceBy(Duration.ofMillis(20));
		game.onDrawFrame(gl.gl);
		assertEquals(Arrays.asList("start", "resume", "update 0.05", "present 0.05", "update 0.02", "present 0.02"), game.calls);
	}

	@Test
	public void theScreenPausesWithTheActivityDrawsNoFramesUntilANewSurfaceMakesItAgainAndIsDisposedWhenTheGameEnds() {
		ActivityController<TestGame> controller = Robolectric.buildActivity(TestGame.class);
		TestGame game = controller.get();
		// The accelerometer is added before setup(), so that the game has a sensor to register its
		// input with as it starts.
		ShadowSensorManager sensors = shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.setup();
		FakeGL10 gl = new FakeGL10();
		game.onSurfaceCreated(gl.gl, null);
		controller.pause();
		// This frame comes while the activity is paused, and the expected list shows that it adds
		// no update or present.
		game.onDrawFrame(gl.gl);
		controller.resume();
		// After resume, the new surface brings a second start and resume, as the expected list
		// shows.
		game.onSurfaceCreated(gl.gl, null);
		game.finish();
		// Once finish() has been called, the pause records pause followed by dispose.
		controller.pause();
		assertEquals(Arrays.asList("start", "resume", "pause", "start", "resume", "pause", "dispose"), game.calls);
		// the accelerometer is read until the game ends
		assertTrue(sensors.hasListener(game.getInput()));
		// Only destroying the activity removes the input's sensor listener.
		controller.destroy();
		assertFalse(sensors.hasListener(game.getInput()));
	}
}
