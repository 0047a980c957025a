package com.talnenia.tp.main;

/**
 * One spectator beside the track: its picture (type, state), place and size, and how it moves:
 * jumpers hop from their home height yh, the others sway.
 */
public class Crowd {
	int type, state, moviness;
	float x, y, w, h, yh, yvel;
	boolean jumps;
}
