package com.talnenia.tp;

/**
 * One screen of a game. The game calls update and then present once a frame with the seconds
 * since the last frame, and pause, resume and dispose as the activity and its GL surface come and
 * go. The Load...Texture methods let the game reload the tractor art of the current screen.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void LoadTractorTexture();

	public abstract void LoadVsTractorTexture();

	public abstract void LoadTOWTractorTexture();
}
