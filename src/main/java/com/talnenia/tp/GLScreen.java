package com.talnenia.tp;

/**
 * A screen of a GLGame: holds the game and its GLGraphics.
 */
public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;

	public GLScreen(Game game) {
		super(game);
		glGraphics = ((GLGame) game).getGLGraphics();
	}
}
