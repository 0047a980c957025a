package com.talnenia.tp.main;

import com.talnenia.tp.Vector2;

/**
 * The weight sled a tractor pulls: its mass, the weight shown (massAmt), where it is and how fast
 * it moves, and its sideways angle.
 */
public class Sledge {
	float mass;
	int massAmt;
	float x, angle;
	Vector2 v = new Vector2();
}
