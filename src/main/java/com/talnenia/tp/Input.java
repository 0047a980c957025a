package com.talnenia.tp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches and keys on the game's view and the accelerometer. Events are queued as the view
 * reports them and each getTouchEvents or getKeyEvents call hands out, once, those queued since
 * the call before. Touch coordinates are view pixels.
 */
public class Input implements OnTouchListener, OnKeyListener, SensorEventListener {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
	float accelY;

	public Input(Context context, View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		final SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// GLGame makes this before its view is attached, so the listener is registered on attach.
		if (accelerometer != null)
			view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					manager.registerListener(Input.this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					manager.unregisterListener(Input.this);
				}
			});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		int type;
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
			type = TouchEvent.TOUCH_DOWN;
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
				|| action == MotionEvent.ACTION_CANCEL)
			type = TouchEvent.TOUCH_UP;
		else if (action == MotionEvent.ACTION_MOVE)
			type = TouchEvent.TOUCH_DRAGGED;
		else
			return false;
		synchronized (this) {
			// A move reports every finger; down and up only the finger that changed.
			int first = type == TouchEvent.TOUCH_DRAGGED ? 0 : event.getActionIndex();
			int last = type == TouchEvent.TOUCH_DRAGGED ? event.getPointerCount() - 1 : first;
			for (int i = first; i <= last; i++) {
				TouchEvent touchEvent = new TouchEvent();
				touchEvent.type = type;
				touchEvent.x = (int) event.getX(i);
				touchEvent.y = (int) event.getY(i);
				touchEvents.add(touchEvent);
			}
		}
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		if (event.getAction() != android.view.KeyEvent.ACTION_DOWN && event.getAction() != android.view.KeyEvent.ACTION_UP)
			return false;
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		keyEvent.keyCode = keyCode;
		synchronized (this) {
			keyEvents.add(keyEvent);
		}
		// Recorded only: the activity still handles every key (back leaves the game).
		return false;
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}

	public float getAccelY() {
		return accelY;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		accelY = event.values[1];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
