package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: where each crowd member sits in crowd.png.
 */
public class Cml {
	/**
	 * Crowd members in crowd.png (512 by 256): [type][frame], two frames per type, 58 by 120.
	 * Type 2 is never picked by BuildCrowd. The shadow sits at 482,1.
	 */
	public static final float[][] cX={{0,0},{60,60},{120,120},{180,180}};
	public static final float[][] cY={{0,128},{0,128},{0,128},{0,128}};
	public static final float[] cW={58,58,58,58};
	public static final float[] cH={120,120,120,120};
	public static final boolean[] jumps={true,false,false,true};
}
