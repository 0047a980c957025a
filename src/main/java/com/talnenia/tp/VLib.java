package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: how the venue strips are drawn.
 */
public class VLib {
	/**
	 * Drawn size and height of the middle strip and the track, per venue file (12 entries).
	 * The track runs from fgY to the bottom of the screen; the crowd stands at fgY+15.
	 */
	public static final float[] mgY={50,50,50,50,50,50,50,50,50,50,50,50};
	public static final float[] mgW={256,256,256,256,256,256,256,256,256,256,256,256};
	public static final float[] mgH={80,80,80,80,80,80,80,80,80,80,80,80};
	public static final float[] fgY={120,120,120,120,120,120,120,120,120,120,120,120};
	public static final float[] fgW={256,256,256,256,256,256,256,256,256,256,256,256};
	public static final float[] fgH={120,120,120,120,120,120,120,120,120,120,120,120};
}
