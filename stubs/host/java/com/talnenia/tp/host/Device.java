/*
 * Stand-in for the device a game runs on: its 800 x 480 screen and touch panel, and the GL thread
 * that calls the renderer. Robolectric builds the activity but never calls a GLSurfaceView.Renderer,
 * so this calls onSurfaceCreated, onSurfaceChanged and onDrawFrame itself, with the FakeGL10
 * stand-in, one frame per 20 ms of Robolectric's clock, idling the main looper each frame so that
 * Volley's answers and posted work arrive, and giving the game's other threads real time. Touches
 * are given in the game's 400 x 240 touch space, y = 0 at the bottom, and reach the activity's
 * window as on a device, so a text box that the game lays over its view takes those on it.
 */
package com.talnenia.tp.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.talnenia.tp.GLGame;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

public class Device {
	public static final int FRAME_MS = 20;

	public final FakeGL10 gl = new FakeGL10();
	/** The games started on this device; a touch runs a frame of each. */
	final List<GLGame> started = new ArrayList<GLGame>();
	final Map<GLGame, Panel> panels = new HashMap<GLGame, Panel>();

	/** The built activity on its surface, after its first frame. */
	public <T extends GLGame> T start(ActivityController<T> built) throws InterruptedException {
		T g = built.get();
		g.onSurfaceCreated(gl.gl, null);
		g.onSurfaceChanged(gl.gl, 800, 480);
		started.add(g);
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

	/**
	 * A finger event (MotionEvent.ACTION_DOWN, _MOVE or _UP) at (x, y) of the touch space, on the
	 * game's window, then a frame. A finger that comes down while others are down is a further
	 * pointer of the same gesture (ACTION_POINTER_DOWN), as on a multi-touch panel; a move or a
	 * lift takes the finger nearest (x, y).
	 */
	public void touch(GLGame g, int action, float x, float y) throws InterruptedException {
		Panel p = panels.computeIfAbsent(g, k -> new Panel());
		long now = SystemClock.uptimeMillis();
		MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
		at.x = x * 2;
		at.y = (240 - y) * 2;
		at.pressure = 1;
		int i;
		if (action == MotionEvent.ACTION_DOWN) {
			if (p.at.isEmpty())
				p.downTime = now;
			MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
			finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
			while (p.usesId(finger.id))
				finger.id++;
			p.fingers.add(finger);
			p.at.add(at);
			i = p.at.size() - 1;
			if (i > 0)
				action = MotionEvent.ACTION_POINTER_DOWN | i << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		} else {
			if (p.at.isEmpty())
				throw new IllegalStateException("no finger is down");
			i = 0;
			for (int k = 1; k < p.at.size(); k++)
				if (Math.hypot(p.at.get(k).x - at.x, p.at.get(k).y - at.y) < Math.hypot(p.at.get(i).x - at.x, p.at.get(i).y - at.y))
					i = k;
			p.at.set(i, at);
			if (action == MotionEvent.ACTION_UP && p.at.size() > 1)
				action = MotionEvent.ACTION_POINTER_UP | i << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		MotionEvent e = MotionEvent.obtain(p.downTime, now, action, p.at.size(), p.fingers.toArray(new MotionEvent.PointerProperties[0]),
				p.at.toArray(new MotionEvent.PointerCoords[0]), 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		boolean lifted = e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
		g.getWindow().getDecorView().dispatchTouchEvent(e);
		e.recycle();
		if (lifted) {
			p.fingers.remove(i);
			p.at.remove(i);
		}
		frame(started.toArray(new GLGame[0]));
	}

	/** The fingers on one game's panel, in the order they came down. */
	static class Panel {
		final List<MotionEvent.PointerProperties> fingers = new ArrayList<MotionEvent.PointerProperties>();
		final List<MotionEvent.PointerCoords> at = new ArrayList<MotionEvent.PointerCoords>();
		long downTime;

		boolean usesId(int id) {
			for (MotionEvent.PointerProperties f : fingers)
				if (f.id == id)
					return true;
			return false;
		}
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
