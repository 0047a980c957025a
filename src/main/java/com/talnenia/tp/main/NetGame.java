package com.talnenia.tp.main;

/**
 * One challenge in the net lounge; gid -1 marks an empty slot.
 */
public class NetGame {
	int gid, gameState, myposition, wager;
}
