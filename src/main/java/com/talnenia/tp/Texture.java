package com.talnenia.tp;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG from the assets, uploaded as a GL texture. width and height are the image's size in
 * pixels. The constructor that takes a pixel position also keeps the image's colour at that
 * pixel in color (an ARGB int), so the game can match its drawing to a spot of the image.
 */
public class Texture {
	GLGraphics glGraphics;
	AssetManager assets;
	String fileName;
	int textureId;
	public int width, height;
	public int color;

	public Texture(GLGame glGame, String fileName, AssetManager assets) {
		this(glGame, fileName, -1, -1, assets);
	}

	public Texture(GLGame glGame, String fileName, int colorX, int colorY, AssetManager assets) {
		this.glGraphics = glGame.getGLGraphics();
		this.fileName = fileName;
		this.assets = assets;
		Bitmap bitmap = load();
		if (colorX >= 0 && colorY >= 0)
			color = bitmap.getPixel(colorX, colorY);
		bitmap.recycle();
	}

	Bitmap load() {
		Bitmap bitmap;
		try {
			InputStream in = assets.open(fileName);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		GL10 gl = glGraphics.getGL();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		return bitmap;
	}

	/** Uploads the image again, into the GL context of a new surface. */
	public void reload() {
		load().recycle();
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		glGraphics.getGL().glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
