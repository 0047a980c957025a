package com.talnenia.tp;

/**
 * A game object that moves: a particle of dirt, smoke or an explosion. Besides its velocity it
 * keeps what the game tracks for a particle: where it started and lands (start, ground, limit),
 * where it was last drawn, an impulse, its alpha and fade (a, alpha), growth and spin, whether
 * it lies still (kinematic), was pushed, or is to be drawn, and its bounds, whose lower left
 * corner is at the object's centre less half its size.
 */
public class DynamicGameObject extends StaticGameObject {
	public final Vector2 velocity = new Vector2();
	public final Vector2 start = new Vector2(), ground = new Vector2(), last = new Vector2(), limit = new Vector2(),
			impulse = new Vector2();
	public final Rectangle bounds;
	public float a, alpha, grow, rotation, rotation_rate, shadow_ground;
	public boolean kinematic, pushed, draw;

	public DynamicGameObject(float x, float y, float w, float h) {
		super(x, y, w, h);
		bounds = new Rectangle(x - w / 2, y - h / 2, w, h);
	}
}
