/*
 * A GLGame for tests whose start screen adds a line of text to calls for each lifecycle and frame
 * call, so the tests can compare the exact order of those calls.
 */
package com.talnenia.tp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** A GLGame whose one screen writes down what the game asks of it. */
public class TestGame extends GLGame {
	public final List<String> calls = new ArrayList<String>();

	@Override
	public Screen getStartScreen() {
		calls.add("start");
		// The screen draws nothing and has no textures to load, so the only thing it leaves behind
		// is the text in calls.
		return new GLScreen(this) {
			public void update(float deltaTime) {
				calls.add("update " + deltaTime);
			}

			public void present(float deltaTime) {
				calls.add("present " + deltaTime);
			}

			public void pause() {
				calls.add("pause");
			}

			public void resume() {
				calls.add("resume");
			}

			public void dispose() {
				calls.add("dispose");
			}

			public void LoadTractorTexture() {
			}

			public void LoadVsTractorTexture() {
			}

			public void LoadTOWTractorTexture() {
			}
		};
	}

	/**
	 * Reads nothing from the stream, so the game gets no text from its assets.
	 */
	@Override
	public String convertStreamToString(InputStream is) {
		return "";
	}
}
