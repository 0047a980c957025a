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
import android.view.inputmethod.EditorInfo;

import com.talnenia.tp.host.FakeGL10;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The UI-thread tasks that the game hands to HandleAT, started through the game's own calls. */
@RunWith(RobolectricTestRunner.class)
public class HandleATTest {
	private final FakeGL10 gl = new FakeGL10();

	@Test
	public void theAtmAddsCashOnlyWhenThePurchaseIsPaid() throws Exception {
		TractorGame g = start();
		tap(g, 100, 200); // English
		tap(g, 200, 10); // OK: a first run goes on to the store, which loads the dialog's art
		waitFor(g, () -> g.state == 8);
		long money = g.money;
		TractorGame.GameInstance screen = (TractorGame.GameInstance) g.getCurrentScreen();
		screen.GoToAtm();
		frame(g);
		assertTrue(g.show_atm && g.billingClient.isReady());
		tap(g, 300, 120); // OK, on the dialog's right half
		assertFalse(g.show_atm);
		assertEquals(562, g.what_to_run);
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			frame(g);
		}
		assertEquals(money, g.money);

		g.billingClient.setPaidByTest(true);
		screen.GoToAtm();
		frame(g);
		tap(g, 300, 120);
		waitFor(g, () -> g.money == money + TractorGame.ATM_CASH);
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
		waitFor(g, () -> "vs players waiting".equals(ShadowToast.getTextOfLatestToast()));
	}

	private void enterName(TractorGame g, String name) throws InterruptedException {
		g.GoShowHandle();
		waitFor(g, () -> g.handleEdit != null && g.handleEdit.getVisibility() == View.VISIBLE);
		g.handleEdit.setText(name);
		g.handleEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(g, () -> g.handleEdit.getVisibility() == View.GONE);
	}

	private TractorGame start() {
		TractorGame g = Robolectric.buildActivity(TractorGame.class).setup().get();
		g.onSurfaceCreated(gl.gl, null);
		g.onSurfaceChanged(gl.gl, 800, 480);
		frame(g);
		return g;
	}

	private void frame(TractorGame g) {
		g.onDrawFrame(gl.gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at (x, y) in the game's 400 x 240 touch space, y = 0 at the bottom of the 800 x 480 surface. */
	private void tap(TractorGame g, float x, float y) {
		View view = ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * 2, (240 - y) * 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x * 2, (240 - y) * 2, 0));
		frame(g);
	}

	/** Draws frames until done holds, at most 5 s: HandleAT and the money animation run on other threads. */
	private void waitFor(TractorGame g, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			frame(g);
		}
		assertTrue(done.getAsBoolean());
	}
}
