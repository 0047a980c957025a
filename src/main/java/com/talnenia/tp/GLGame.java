package com.talnenia.tp;

import android.app.Activity;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity that shows one GLSurfaceView and is its renderer. Each frame it hands the current
 * screen the seconds since the last frame, first to update and then to present. The screen is
 * made (getStartScreen) and resumed each time the GL surface is created, so that it loads its
 * textures into the new GL context and the game restarts what its pause stopped; it is paused
 * with the activity, and disposed when the activity finishes.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	public static final int PIT_PART_NITRO = 4;

	GLSurfaceView glView;
	public AssetManager am;
	GLGraphics glGraphics;
	protected Audio audio;
	Input input;
	protected Screen screen;
	boolean running;
	long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics();
		am = getAssets();
		audio = new Audio(this);
		input = new Input(this, glView);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		synchronized (this) {
			glGraphics.gl = gl;
			screen = getStartScreen();
			screen.resume();
			running = true;
			startTime = SystemClock.uptimeMillis();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glGraphics.width = width;
		glGraphics.height = height;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (this) {
			if (!running)
				return;
			long now = SystemClock.uptimeMillis();
			float deltaTime = (now - startTime) / 1000.0f;
			startTime = now;
			screen.update(deltaTime);
			screen.present(deltaTime);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onPause() {
		synchronized (this) {
			if (running) {
				running = false;
				screen.pause();
				if (isFinishing())
					screen.dispose();
			}
		}
		glView.onPause();
		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen newScreen) {
		screen.pause();
		screen.dispose();
		newScreen.resume();
		newScreen.update(0);
		screen = newScreen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	// TractorGame reads its server answers with it
	public abstract String convertStreamToString(InputStream is);
}
