package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: the venue files and where the sky,
 * middle strip and track sit in them. The per-file tables have 12 entries.
 */
public class Vml {
	/**
	 * Venue files, 512 by 512 each: sky strip, middle strip and track as below. 0 to 8 are
	 * the race venues (continent*3+league), 9 the practice venue, 10 and 11 the special
	 * venues that LoadVenueTextureSpecial picks.
	 */
	public static final String[] venuePNG={"venue_0.png","venue_1.png","venue_2.png","venue_3.png","venue_4.png","venue_5.png","venue_6.png","venue_7.png","venue_8.png","venue_9.png","venue_10.png","venue_11.png"};
	/**
	 * [venue 0..9][day 0..2], an index into venuePNG; each venue uses its own file.
	 */
	public static final int[][] raceBg={{0,0,0},{1,1,1},{2,2,2},{3,3,3},{4,4,4},{5,5,5},{6,6,6},{7,7,7},{8,8,8},{9,9,9}};
	public static final int[][] raceMg={{0,0,0},{1,1,1},{2,2,2},{3,3,3},{4,4,4},{5,5,5},{6,6,6},{7,7,7},{8,8,8},{9,9,9}};
	public static final int[][] raceFg={{0,0,0},{1,1,1},{2,2,2},{3,3,3},{4,4,4},{5,5,5},{6,6,6},{7,7,7},{8,8,8},{9,9,9}};
	/**
	 * Sky strip.
	 */
	public static final float[] vbX={0,0,0,0,0,0,0,0,0,0,0,0};
	public static final float[] vbY={0,0,0,0,0,0,0,0,0,0,0,0};
	public static final float[] vbW={512,512,512,512,512,512,512,512,512,512,512,512};
	public static final float[] vbH={128,128,128,128,128,128,128,128,128,128,128,128};
	/**
	 * Middle strip.
	 */
	public static final float[] vmX={0,0,0,0,0,0,0,0,0,0,0,0};
	public static final float[] vmY={128,128,128,128,128,128,128,128,128,128,128,128};
	public static final float[] vmW={512,512,512,512,512,512,512,512,512,512,512,512};
	public static final float[] vmH={128,128,128,128,128,128,128,128,128,128,128,128};
	/**
	 * Track.
	 */
	public static final float[] vfX={0,0,0,0,0,0,0,0,0,0,0,0};
	public static final float[] vfY={256,256,256,256,256,256,256,256,256,256,256,256};
	public static final float[] vfW={512,512,512,512,512,512,512,512,512,512,512,512};
	public static final float[] vfH={256,256,256,256,256,256,256,256,256,256,256,256};
	/**
	 * Offset of the dirt sample inside the track, the same as LoadVenueTextureSpecial's.
	 */
	public static final float[] dirtX={20,20,20,20,20,20,20,20,20,20,20,20};
	public static final float[] dirtY={30,30,30,30,30,30,30,30,30,30,30,30};
}
