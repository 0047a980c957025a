package com.talnenia.tp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws many parts of one texture in one GL call. beginBatch binds the texture and sets the tint
 * (red, green, blue, alpha; white and opaque without one), each draw call adds a quad centred on
 * (x, y) in world units, and endBatch draws them all. Angles and skews are in degrees; a turn is
 * counter-clockwise, a skew slants the sprite's top edge to the right by height * tan(skew). A
 * negative width or height mirrors the sprite.
 */
public class SpriteBatcher {
	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		verticesBuffer = new float[maxSprites * 4 * 4];
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0; i < maxSprites; i++) {
			short j = (short) (i * 4);
			indices.put(new short[] { j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), j });
		}
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		beginBatch(texture, 1, 1, 1, 1);
	}

	public void beginBatch(Texture texture, float red, float green, float blue, float alpha) {
		texture.bind();
		glGraphics.getGL().glColor4f(red, green, blue, alpha);
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		skewSprite(x, y, 0, width, height, 0, region);
	}

	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		skewSprite(x, y, 0, width, height, angle, region);
	}

	public void drawSprite(float x, float y, float width, float height, float angle, float skew, TextureRegion region) {
		skewSprite(x, y, skew, width, height, angle, region);
	}

	/**
	 * With mode "scale" the sprite is turned first and then stretched to width by height, so a
	 * flattened or mirrored copy (a reflection) keeps the slant of the turned sprite; any other
	 * mode draws it as drawSprite(x, y, width, height, angle, region).
	 */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region, String mode) {
		if (!mode.equals("scale")) {
			drawSprite(x, y, width, height, angle, region);
			return;
		}
		float rad = angle * Vector2.TO_RADIANS;
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		quad(x, y, 0.5f, 0.5f, 0, width * cos, -width * sin, height * sin, height * cos, region);
	}

	/**
	 * A tractor's body: drawn as drawSprite(x, y, width, height, angle, skew, region) but turned
	 * about its bottom corner at the back (the left one, or the right one when width is negative,
	 * for a tractor facing left), where it stands on its rear wheel. Returns how far that turn
	 * moved the sprite's centre, {dx, dy}, so that parts drawn after it (wheels, smoke) can follow.
	 * The screen, ratio, level and tractor type are the game's and not needed to draw.
	 */
	public float[] drawSprite(Screen screen, float ratio, float level, float x, float y, float width, float height, float angle,
			float skew, int type, TextureRegion region) {
		float rad = angle * Vector2.TO_RADIANS;
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		float px = -width / 2 - skewOffset(skew, height), py = -height / 2;
		float[] shift = { px - (px * cos - py * sin), py - (px * sin + py * cos) };
		quad(x + shift[0], y + shift[1], width / 2, height / 2, skewOffset(skew, height), cos, -sin, sin, cos, region);
		return shift;
	}

	public float[] drawSprite(Screen screen, float ratio, float level, float x, float y, float width, float height, float angle,
			float skew, int type, TextureRegion region, int side) {
		return drawSprite(screen, ratio, level, x, y, width, height, angle, skew, type, region);
	}

	public void skewSprite(float x, float y, float skew, float width, float height, float angle, TextureRegion region) {
		float rad = angle * Vector2.TO_RADIANS;
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		quad(x, y, width / 2, height / 2, skewOffset(skew, height), cos, -sin, sin, cos, region);
	}

	float skewOffset(float skew, float height) {
		return height / 2 * (float) Math.tan(skew * Vector2.TO_RADIANS);
	}

	/**
	 * Adds the quad with corners (+-halfWidth -+ offset, +-halfHeight), the top two moved right by
	 * offset and the bottom two left, each put through the matrix (m00 m01, m10 m11) and moved to
	 * (x, y).
	 */
	void quad(float x, float y, float halfWidth, float halfHeight, float offset, float m00, float m01, float m10, float m11,
			TextureRegion region) {
		corner(x, y, -halfWidth - offset, -halfHeight, m00, m01, m10, m11, region.u1, region.v2);
		corner(x, y, halfWidth - offset, -halfHeight, m00, m01, m10, m11, region.u2, region.v2);
		corner(x, y, halfWidth + offset, halfHeight, m00, m01, m10, m11, region.u2, region.v1);
		corner(x, y, -halfWidth + offset, halfHeight, m00, m01, m10, m11, region.u1, region.v1);
		numSprites++;
	}

	void corner(float x, float y, float cx, float cy, float m00, float m01, float m10, float m11, float u, float v) {
		verticesBuffer[bufferIndex++] = x + m00 * cx + m01 * cy;
		verticesBuffer[bufferIndex++] = y + m10 * cx + m11 * cy;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
