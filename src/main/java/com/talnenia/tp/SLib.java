package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: how each sled is drawn and how its
 * weight box moves. There is one sled, so every table has one entry.
 */
public class SLib {
	/**
	 * Drawn places relative to the sled's x, at draw y, one entry per sled. The sled starts
	 * at x 25 and reaches 195, short of the tractor at 230; it stands on the ground at 200.
	 */
	public static final float[] sledbackX={0};
	public static final float[] sledbackY={150};
	public static final float[] sledbackW={130};
	public static final float[] sledbackH={40};
	public static final float[] sledfrontX={125};
	public static final float[] sledfrontY={150};
	public static final float[] sledfrontW={45};
	public static final float[] sledfrontH={50};
	public static final float[] sledshadowX={0};
	public static final float[] sledshadowY={192};
	public static final float[] sledshadowW={170};
	public static final float[] sledshadowH={12};
	public static final float[] wheelX={10};
	public static final float[] wheelY={180};
	public static final float[] wheelW={20};
	public static final float[] wheelH={20};
	public static final float[] weightX={10};
	public static final float[] weightY={125};
	public static final float[] weightW={40};
	public static final float[] weightH={30};
	public static final float[] flapfarX={120};
	public static final float[] flapfarY={155};
	public static final float[] flapfarW={15};
	public static final float[] flapfarH={40};
	public static final float[] weightAngle={0};
	/**
	 * The weight box slides forward by the sled's speed/70 per step until stopAt, rising
	 * weightYMult per step.
	 */
	public static final float[] stopAt={80};
	public static final float[] weightYMult={0.02f};
	/**
	 * Distance of the mud track from the front of the sled's shadow.
	 */
	public static final float[] sledmuddif={20};
}
