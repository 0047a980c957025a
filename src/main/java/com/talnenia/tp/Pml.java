package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: where each garage part sits in its
 * texture file.
 */
public class Pml {
	/**
	 * Part sheets for setup types 0 to 2, each five 128 px cells in a row (640 by 128).
	 */
	public static final String[] partMapName={"texzpartturbo.png","texzpartmotor.png","texzpartbolton.png"};
	public static final float[][] partTmX={{0,128,256,384,512},{0,128,256,384,512},{0,128,256,384,512}};
	public static final float[][] partTmY={{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0}};
	public static final float[][] partTmW={{128,128,128,128,128},{128,128,128,128,128},{128,128,128,128,128}};
	public static final float[][] partTmH={{128,128,128,128,128},{128,128,128,128,128},{128,128,128,128,128}};
	/**
	 * Head and block sheets, four 128 px cells in a row (512 by 128). The row length is
	 * the number of parts.
	 */
	public static final String[] motorpartMapName={"texzparthead.png","texzpartblock.png"};
	public static final float[][] motorpartTmX={{0,128,256,384},{0,128,256,384}};
	public static final float[][] motorpartTmY={{0,0,0,0},{0,0,0,0}};
	public static final float[][] motorpartTmW={{128,128,128,128},{128,128,128,128}};
	public static final float[][] motorpartTmH={{128,128,128,128},{128,128,128,128}};
}
