/*
 * A box kept as its lower-left corner plus a width and height.
 */
package com.talnenia.tp;

public class Rectangle {
	public final Vector2 lowerLeft;
	public float width, height;

	public Rectangle(float x, float y, float width, float height) {
		lowerLeft = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}
}
