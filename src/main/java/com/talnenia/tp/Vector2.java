/*
 * A mutable 2D point; set and add change it in place and return it for chaining.
 */
package com.talnenia.tp;

public class Vector2 {
	/**
	 * Degrees times this gives radians: 90 gives about 1.5708.
	 */
	public static final float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;

	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 add(Vector2 other) {
		return add(other.x, other.y);
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}
}
