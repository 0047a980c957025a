/*
 * Sets up a 2D orthographic view. Each call to setViewportAndMatrices rebuilds the projection from
 * the current position and zoom, so changes to either take effect on the next call.
 */
package com.talnenia.tp;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic camera that shows frustumWidth by frustumHeight world units, times zoom,
 * centred on position, on the whole surface.
 */
public class Camera2D {
	public final Vector2 position;
	public float zoom;
	final float frustumWidth, frustumHeight;
	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		position = new Vector2(frustumWidth / 2, frustumHeight / 2);
		zoom = 1;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Example: a frustum of 800 by 480 with zoom 2 and position 400,240 gives x from -400 to
		// 1200 and y from -240 to 720, so a larger zoom shows more of the world.
		gl.glOrthof(position.x - frustumWidth * zoom / 2, position.x + frustumWidth * zoom / 2,
				position.y - frustumHeight * zoom / 2, position.y + frustumHeight * zoom / 2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
