package com.talnenia.tp;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL handle of the current surface and the surface's size in pixels, as the renderer last
 * got them in onSurfaceCreated and onSurfaceChanged.
 */
public class GLGraphics {
	GL10 gl;
	int width, height;

	public GL10 getGL() {
		return gl;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
