/*
 * Stand-in for the device a game runs on: its 800 x 480 screen and touch panel, and the GL thread
 * that calls the renderer. Robolectric builds the activity but never calls a GLSurfaceView.Renderer,
 * so this calls onSurfaceCreated, onSurfaceChanged and onDrawFrame itself, with the FakeGL10
 * stand-in, one frame per 20 ms of Robolectric's clock, idling the main looper each frame so that
 * Volley's answers and posted work arrive, and giving the game's other threads real time. Touches
 * are given in the game's 400 x 240 touch space, y = 0 at the bottom.
 */
package com.talnenia.tp.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talnenia.tp.GLGame;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

public class Device {
	public static final int FRAME_MS = 20;

	public final FakeGL10 gl = new FakeGL10();
	long downTime;

	/** The built activity on its surface, after its first frame. */
	public <T extends GLGame> T start(ActivityController<T> built) throws InterruptedException {
		T g = built.get();
		g.onSurfaceCreated(gl.gl, null);
		g.onSurfaceChanged(gl.gl, 800, 480);
		frame(g);
		return g;
	}

	/** One frame: real time for the other threads, 20 ms of Robolectric's clock with the main looper's due work, then each game's update and present. */
	public void frame(GLGame... games) throws InterruptedException {
		Thread.sleep(5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		for (GLGame g : games)
			g.onDrawFrame(gl.gl);
	}

	/** A finger event (MotionEvent.ACTION_DOWN, _MOVE or _UP) at (x, y) of the touch space, on the view, then a frame. */
	public void touch(GLGame g, int action, float x, float y) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x * 2, (240 - y) * 2, 0);
		((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(e);
		e.recycle();
		frame(g);
	}

	public void tap(GLGame g, float x, float y) throws InterruptedException {
		touch(g, MotionEvent.ACTION_DOWN, x, y);
		touch(g, MotionEvent.ACTION_UP, x, y);
	}

	/** Frames of the games until done holds, at most 1,000 of them. */
	public void waitFor(BooleanSupplier done, GLGame... games) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
			frame(games);
		assertTrue(done.getAsBoolean());
	}
}
