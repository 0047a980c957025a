package com.talnenia.tp;

/**
 * What a screen sees of the game that runs it.
 */
public interface Game {
	public Input getInput();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
}
