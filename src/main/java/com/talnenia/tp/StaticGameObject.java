package com.talnenia.tp;

/**
 * Something drawn in the game world: its position, size (w, h), the angle and speed it was set
 * off with, and the skew it is drawn with.
 */
public class StaticGameObject {
	public final Vector2 position;
	public float w, h;
	public float angle, speed, skew;

	public StaticGameObject(float x, float y, float w, float h) {
		position = new Vector2(x, y);
		this.w = w;
		this.h = h;
	}
}
