/*
 * Starts a TractorGame through Device and checks three tasks the game hands to the UI thread: the
 * ATM purchase dialog, the team-name editor and the toast about waiting players. These tasks
 * finish one or more frames after the call that starts them, so each test waits with
 * device.waitFor.
 */
package com.talnenia.tp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talnenia.tp.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The UI-thread tasks that the game hands to HandleAT, started through the game's own calls. */
@RunWith(RobolectricTestRunner.class)
public class HandleATTest {
	private final Device device = new Device();

	@Test
	public void theAtmAddsCashOnlyWhenThePurchaseIsPaid() throws Exception {
		TractorGame g = start();
		device.tap(g, 100, 200); // English
		device.tap(g, 200, 10); // OK: a first run goes on to the store, which loads the dialog's art
		device.waitFor(() -> g.state == 8, g);
		long money = g.money;
		TractorGame.GameInstance screen = (TractorGame.GameInstance) g.getCurrentScreen();
		screen.GoToAtm();
		device.frame(g);
		assertTrue(g.show_atm && g.billingClient.isReady());
		device.tap(g, 300, 120); // OK, on the dialog's right half
		assertFalse(g.show_atm);
		assertEquals(562, g.what_to_run);
		for (int i = 0; i < 30; i++)
			device.frame(g);
		assertEquals(money, g.money);

		g.billingClient.setPaidByTest(true);
		screen.GoToAtm();
		device.frame(g);
		device.tap(g, 300, 120);
		device.waitFor(() -> g.money == money + TractorGame.ATM_CASH, g);
	}

	@Test
	public void anEnteredNameBecomesTheHandleAndAnEmptyOneChangesNothing() throws Exception {
		TractorGame g = start();
		enterName(g, "Red Barn");
		assertEquals("Red Barn", g.handle);
		enterName(g, "");
		assertEquals("Red Barn", g.handle);
		assertEquals("Red Barn", start().handle);
	}

	@Test
	public void waitingPlayersAreToldInAToast() throws Exception {
		TractorGame g = start();
		PreferenceConnector.writeBoolean(g, "players_available", true);
		device.waitFor(() -> "vs players waiting".equals(ShadowToast.getTextOfLatestToast()), g);
	}

	/**
	 * Waits for the edit box to show, types the name, presses done on the keyboard, then waits
	 * until the box is gone, which marks the task as finished.
	 */
	private void enterName(TractorGame g, String name) throws InterruptedException {
		g.GoShowHandle();
		device.waitFor(() -> g.handleEdit != null && g.handleEdit.getVisibility() == View.VISIBLE, g);
		g.handleEdit.setText(name);
		g.handleEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		device.waitFor(() -> g.handleEdit.getVisibility() == View.GONE, g);
	}

	private TractorGame start() throws InterruptedException {
		return device.start(Robolectric.buildActivity(TractorGame.class).setup());
	}
}
