package com.talnenia.tp.main;

import com.talnenia.tp.Vector2;

/**
 * A spark on the season ticket: it grows by rate up to target, then shrinks away.
 */
public class spark {
	Vector2 pos;
	float size, target, rate;
	boolean grow = true;

	public spark(Vector2 pos, float size, float target, float rate) {
		this.pos = pos;
		this.size = size;
		this.target = target;
		this.rate = rate;
	}
}
