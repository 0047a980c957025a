package com.talnenia.tp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talnenia.tp.Lib;
import com.talnenia.tp.host.FakeGL10;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game starts on the first menu, and what a first run saves is read back by the next start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final FakeGL10 gl = new FakeGL10();

	@Test
	public void aFirstRunShowsTheFirstMenuAndTheNextStartReadsBackItsSaves() throws Exception {
		ActivityController<TractorGame> run = Robolectric.buildActivity(TractorGame.class).setup();
		TractorGame g = start(run);
		assertEquals(11, g.state);
		assertTrue(g.showing_lang);

		tap(g, 100, 144); // Dutch
		tap(g, 360, 10); // OK: a first run has no tractor, so the store opens
		waitFor(g, () -> g.state == 8);
		TractorGame.GameInstance store = (TractorGame.GameInstance) g.getCurrentScreen();
		long cost = Lib.tractorCost[store.showingTractorLevel][g.storeTractor];
		long money = g.money - cost;
		tap(g, 314, 175); // buy the shown tractor
		waitFor(g, () -> g.money == money && !g.removingFunds);
		int tC = g.trt.tC, tI = g.trt.tI;
		run.pause().stop().destroy();

		TractorGame next = start(Robolectric.buildActivity(TractorGame.class).setup());
		assertEquals(money, next.money);
		assertEquals(TractorGame.GameInstance.DUTCH, next.lang);
		assertFalse(next.showing_lang);
		assertTrue(next.tractor_loaded);
		assertEquals(tC, next.trt.tC);
		assertEquals(tI, next.trt.tI);
	}

	private TractorGame start(ActivityController<TractorGame> c) {
		TractorGame g = c.get();
		g.onSurfaceCreated(gl.gl, null);
		g.onSurfaceChanged(gl.gl, 800, 480);
		frame(g);
		return g;
	}

	private void frame(TractorGame g) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		g.onDrawFrame(gl.gl);
	}

	/** A tap at (x, y) in the game's 400 x 240 touch space, y = 0 at the bottom of the 800 x 480 surface. */
	private void tap(TractorGame g, float x, float y) {
		View view = ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * 2, (240 - y) * 2, 0));
		frame(g);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x * 2, (240 - y) * 2, 0));
		frame(g);
	}

	/** Draws frames until done holds, at most 5 s: the money animation runs on its own thread. */
	private void waitFor(TractorGame g, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			frame(g);
		}
		assertTrue(done.getAsBoolean());
	}
}
