/*
 * Pixel rectangles of each sled part in sled.png, one entry per sled, laid edge to edge so that no
 * two overlap; TextureRegion turns each x, y, width, height into texture coordinates.
 */
package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: where each sled part sits in sled.png.
 */
public class Sml {
	/**
	 * Places in sled.png (512 by 256), one entry per sled.
	 */
	public static final float[] sledbackX={0};
	public static final float[] sledbackY={0};
	public static final float[] sledbackW={256};
	public static final float[] sledbackH={96};
	public static final float[] sledfrontX={256};
	public static final float[] sledfrontY={0};
	public static final float[] sledfrontW={128};
	public static final float[] sledfrontH={128};
	public static final float[] sledshadowX={0};
	/**
	 * Starts at 96, the back's height, so the shadow sits right under it.
	 */
	public static final float[] sledshadowY={96};
	public static final float[] sledshadowW={256};
	public static final float[] sledshadowH={32};
	/**
	 * The wheel begins at 384, where the front piece (256 + 128) ends.
	 */
	public static final float[] wheelX={384};
	public static final float[] wheelY={0};
	public static final float[] wheelW={64};
	public static final float[] wheelH={64};
	public static final float[] weightX={0};
	/**
	 * This row starts at 128, below back plus shadow (96 + 32).
	 */
	public static final float[] weightY={128};
	public static final float[] weightW={128};
	public static final float[] weightH={96};
	public static final float[] flapfarX={128};
	public static final float[] flapfarY={128};
	public static final float[] flapfarW={64};
	public static final float[] flapfarH={96};
}
