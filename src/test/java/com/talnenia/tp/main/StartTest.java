package com.talnenia.tp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnenia.tp.Lib;
import com.talnenia.tp.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game starts on the first menu, and what a first run saves is read back by the next start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Device device = new Device();

	@Test
	public void aFirstRunShowsTheFirstMenuAndTheNextStartReadsBackItsSaves() throws Exception {
		ActivityController<TractorGame> run = Robolectric.buildActivity(TractorGame.class).setup();
		TractorGame g = device.start(run);
		assertEquals(11, g.state);
		assertTrue(g.showing_lang);

		device.tap(g, 100, 144); // Dutch
		device.tap(g, 360, 10); // OK: a first run has no tractor, so the store opens
		device.waitFor(() -> g.state == 8, g);
		TractorGame.GameInstance store = (TractorGame.GameInstance) g.getCurrentScreen();
		long cost = Lib.tractorCost[store.showingTractorLevel][g.storeTractor];
		long money = g.money - cost;
		device.tap(g, 314, 175); // buy the shown tractor
		device.waitFor(() -> g.money == money && !g.removingFunds, g);
		int tC = g.trt.tC, tI = g.trt.tI;
		run.pause().stop().destroy();

		TractorGame next = device.start(Robolectric.buildActivity(TractorGame.class).setup());
		assertEquals(money, next.money);
		assertEquals(TractorGame.GameInstance.DUTCH, next.lang);
		assertFalse(next.showing_lang);
		assertTrue(next.tractor_loaded);
		assertEquals(tC, next.trt.tC);
		assertEquals(tI, next.trt.tI);
	}
}
