/*
 * Checks that touches dispatched to the game's GL view come back from Input as TouchEvents in the
 * order they arrived, with the game's type codes and the view's pixel coordinates.
 */
package com.talnenia.tp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
	@Test
	public void touchesAreQueuedInViewPixelsWithTheGamesTypesAndHandedOutOnce() {
		TestGame game = Robolectric.buildActivity(TestGame.class).setup().get();
		long t = SystemClock.uptimeMillis();
		game.glView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		game.glView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 110, 60, 0));
		game.glView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 120, 70, 0));

		List<Input.TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(3, events.size());
		// Each row is type, x, y. The codes are 0 for ACTION_DOWN, 2 for ACTION_MOVE and 1 for
		// ACTION_UP, and the coordinates are the ones passed to obtain, unscaled.
		int[][] expected = { { 0, 100, 50 }, { 2, 110, 60 }, { 1, 120, 70 } };
		for (int i = 0; i < 3; i++) {
			assertEquals(expected[i][0], events.get(i).type);
			assertEquals(expected[i][1], events.get(i).x);
			assertEquals(expected[i][2], events.get(i).y);
		}
		// A second call returns an empty list, so each event is handed out only once.
		assertTrue(game.getInput().getTouchEvents().isEmpty());
	}
}
