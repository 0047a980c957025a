/*
 * Holds only static final lookup data and no methods: small per-group arrays of image file names,
 * rectangle numbers (X, Y, W, H), prices and labels are gathered into two-dimensional tables, so a
 * caller picks a row with one index and a variant or option with a second. The tables tts, mts, tX
 * to tH, thX to thH, shX to shH, bX to bH, sX to sH, tireCost and wheelName have 30 rows each, as
 * does the flat list tws, while lX to lH have 18 rows and tractorWheelMap has 12. Many rows share
 * one inner array, so the tables hold references rather than copies. The gathering tables name
 * earlier fields by simple name, so each source array must be declared above the table that lists
 * it, or javac rejects it as an illegal forward reference.
 */
package com.talnenia.tp;

/**
 * Every member is public static final, yet final fixes only the array reference. Any code can
 * overwrite an element, and because tables such as bX list modbX in five rows, one write changes
 * every row that shares that array.
 */
public class Tml {
	 /**
	  * Each tNt array holds three image file names, one per variant index 0 to 2. That is the same
	  * three-entry length as the rectangle arrays such as t0X, so one variant index serves both.
	  */
	 public static final String[] t1t={
"texchalmers.png",
"tractor_ford_3600.png",
"tractor_farmall_antique.png"
	 };
	    public static final String[] t2t={
"tractor_bolinder_antique.png",
"tractor_oliver.png",
"tractor_hanomag.png"
	    };
	    public static final String[] t3t={
"texvalmet.png",
"texcase.png",
"texdeere.png"
	    };
	    public static final String[] t4t={
"truck_cummins.png",
"truck_ford.png",
"truck_duramax.png"
	    };
	    public static final String[] t5t={
"modified_serpent.png",
"texfever.png",
"texinsanity.png"
	    };
	    public static final String[] t6t={
"texmother.png",
"texmack.png",
"semi_brock.png"
	    };
	    public static final String[] t7t={
"texkawasaki.png",
"texdragbike.png",
"texyellowmoto.png"
	        		    };
	    public static final String[] t8t={
"texlunchbox.png",
"texassault.png",
"texbigbud.png"
	    };
	    public static final String[] t9t={
"texstinger.png",
"texloosecannon.png",
"texblackmagic.png"
	    };
	    public static final String[] t10t={
"texinternational.png",
"texmoline.png",
"texdirthawg.png"
	    };
	    /**
	     * Variants 0 and 1 here name the same file, so the two variants cannot be told apart by
	     * file name. mt11t repeats the same pattern with the _mud names.
	     */
	    public static final String[] t11t={
"texchevy.png",
"texchevy.png",
"texfordtruck.png"
	    };
	    public static final String[] t12t={
"texsup2image1.png",
"texsup2image2.png",
"texsup2image3.png"
	    };
	    public static final String[] t13t={
"texeconoline.png",
"texbluevan.png",
"texbrownvan.png"
	    };
	    public static final String[] t14t={
"texlunarrover.png",
"texcuriosity.png",
"texrover.png"
	    };
	    public static final String[] t15t={
"texdeerefarm.png",
"texcockshutt.png",
"texpowerhorse.png"
	    };
	    public static final String[] t16t={
"texsteamone.png",
"texsteamtwo.png",
"texsteamthree.png"
	    };
	    public static final String[] t17t={
"texbronco.png",
"tex1960f250.png",
"texpowerstroke.png"
	    };
	    public static final String[] t18t={
"texhearseskeleton.png",
"texcoffin.png",
"texvwbug.png"
	    };
	    /**
	     * t19t, t20t and t21t each repeat one file three times, so all three variants of these
	     * rows share a single image. Their rectangle rows at the same indices, G1X, G2X and G3X
	     * (rows 18 to 20 of tX), still give each variant its own region; G1Y, for example, is 1,
	     * 146 and 311.
	     */
	    public static final String[] t19t={
"g1.png",
"g1.png",
"g1.png"
	    };
	    public static final String[] t20t={
"g2.png",
"g2.png",
"g2.png"
	    };
	    public static final String[] t21t={
"g3.png",
"g3.png",
"g3.png"
	    };
	    public static final String[] t22t={
"texmassey.png",
"texchalmersd21.png",
"texfordson.png"
	    };
	    public static final String[] t23t={
"texih1066.png",
"texoliver2050.png",
"texdeere4440.png"
	    };      
	    public static final String[] t24t={
"texbolindmonk.png",
"texmolineg1355.png",
"texmolineudlx.png"
	    };
	    public static final String[] t25t={
"tex_chalmers_mod.png",
"tex_farmall_mod.png",
"tex_mccormick_mod.png"
	    };
	    public static final String[] t26t={
"tex_international_mod.png",
"tex_international_two_mod.png",
"tex_oliver_mod.png"
	    };
	    public static final String[] t27t={
	    		"case_II.png",
	    		"internatilonal_black.png",
	    		"mccormick_1066.png"
	    };
	    /**
	     * t28t, t29t and t30t are rows 27 to 29 of tts, and the rectangle tables list mahindX,
	     * tafeX and escortX at those same indices.
	     */
	    public static final String[] t28t={
			"mahindra_275di.png",
			"mahindra_c4005di.png",
			"mahindra_3325.png"
		};
	    public static final String[] t29t={
			"tafe_35_di.png",
			"tafe_5040.png",
			"tafe_5900_di.png"
		};
	     public static final String[] t30t={
			"escort_60.png",
			"escrots_45.png",
			"escort_jawan.png"
		};
	/**
	 * Each mtNt array pairs by position with tNt, so mt1t[0] is the alternative to t1t[0] for the
	 * same row and variant.
	 */
	public static final String[] mt1t={
	"texchalmers_mud.png",
	"tractor_ford_3600_mud.png",
	"tractor_farmall_antique_mud.png"
		 };
		    public static final String[] mt2t={
	"tractor_bolinder_antique_mud.png",
	"tractor_oliver_mud.png",
	"tractor_hanomag_mud.png"
		    };
		    public static final String[] mt3t={
	"texvalmet_mud.png",
	"texcase_mud.png",
	"texdeere_mud.png"
		    };
		    public static final String[] mt4t={
	"truck_cummins_mud.png",
	"truck_ford_mud.png",
	"truck_duramax_mud.png"
		    };
		    public static final String[] mt5t={
	"modified_serpent_mud.png",
	"texfever_mud.png",
	"texinsanity_mud.png"
		    };
		    public static final String[] mt6t={
	"texmother_mud.png",
	"texmack_mud.png",
	"semi_brock_mud.png"
		    };
		    public static final String[] mt7t={
	"texkawasaki_mud.png",
	"texdragbike_mud.png",
	"texyellowmoto_mud.png"
		        		    };
		    public static final String[] mt8t={
	"texlunchbox_mud.png",
	"texassault_mud.png",
	"texbigbud_mud.png"
		    };
		    public static final String[] mt9t={
	"texstinger_mud.png",
	"texloosecannon_mud.png",
	"texblackmagic_mud.png"
		    };
		    public static final String[] mt10t={
	"texinternational_mud.png",
	"texmoline_mud.png",
	"texdirthawg_mud.png"
		    };
		    public static final String[] mt11t={
	"texchevy_mud.png",
	"texchevy_mud.png",
	"texfordtruck_mud.png"
		    };
		    public static final String[] mt12t={
	"texsup2image1_mud.png",
	"texsup2image2_mud.png",
	"texsup2image3_mud.png"
		    };
		    public static final String[] mt13t={
	"texeconoline_mud.png",
	"texbluevan_mud.png",
	"texbrownvan_mud.png"
		    };
		    public static final String[] mt14t={
	"texlunarrover_mud.png",
	"texcuriosity_mud.png",
	"texrover_mud.png"
		    };
		    public static final String[] mt15t={
	"texdeerefarm_mud.png",
	"texcockshutt_mud.png",
	"texpowerhorse_mud.png"
		    };
		    public static final String[] mt16t={
	"texsteamone_mud.png",
	"texsteamtwo_mud.png",
	"texsteamthree_mud.png"
		    };
		    public static final String[] mt17t={
	"texbronco_mud.png",
	"tex1960f250_mud.png",
	"texpowerstroke_mud.png"
		    };
		    public static final String[] mt18t={
	"texhearseskeleton_mud.png",
	"texcoffin_mud.png",
	"texvwbug_mud.png"
		    };
		    /**
		     * As g1.png does in t19t, g1_mud.png fills all three variants of this row, and the
		     * next two rows do the same with g2 and g3.
		     */
		    public static final String[] mt19t={
	"g1_mud.png",
	"g1_mud.png",
	"g1_mud.png"
		    };
		    public static final String[] mt20t={
	"g2_mud.png",
	"g2_mud.png",
	"g2_mud.png"
		    };
		    public static final String[] mt21t={
	"g3_mud.png",
	"g3_mud.png",
	"g3_mud.png"
		    };
		    public static final String[] mt22t={
	"texmassey_mud.png",
	"texchalmersd21_mud.png",
	"texfordson_mud.png"
		    };
		    /**
		     * The third entry carries 4320, while t23t's third carries 4440. A name built by
		     * inserting _mud into the plain name would not match this slot, so read it from the
		     * table.
		     */
		    public static final String[] mt23t={
	"texih1066_mud.png",
	"texoliver2050_mud.png",
	"texdeere4320_mud.png"
		    };      
		    public static final String[] mt24t={
	"texbolindmonk_mud.png",
	"texmolineg1355_mud.png",
	"texmolineudlx_mud.png"
		    };
		    public static final String[] mt25t={
	"tex_chalmers_mod_mud.png",
	"tex_farmall_mod_mud.png",
	"tex_mccormick_mod_mud.png"
		    };
		    public static final String[] mt26t={
	"tex_international_mod_mud.png",
	"tex_international_two_mod_mud.png",
	"tex_oliver_mod_mud.png"
		    };
		    public static final String[] mt27t={
		    		"case_II_mud.png",
		    		"internatilonal_black_mud.png",
		    		"mccormick_1066_mud.png"
		    };
		    public static final String[] mt28t={
				"mahindra_275di_mud.png",
				"mahindra_c4005di_mud.png",
				"mahindra_3325_mud.png"
			};
		    public static final String[] mt29t={
				"tafe_35_di_mud.png",
				"tafe_5040_mud.png",
				"tafe_5900_di_mud.png"
			};
		    public static final String[] mt30t={
				"escort_60_mud.png",
				"escrots_45_mud.png",
				"escort_jawan_mud.png"
			};
	    /**
	     * Row i of tts is the array t(i+1)t, so tts[0] is t1t and tts[29] is t30t, and a file name
	     * is read as tts[row][variant] with row 0 to 29 and variant 0 to 2. A new row needs a new
	     * array declared above and appended here, plus a row at the same position in mts, tws and
	     * each 30-row rectangle and option table.
	     */
	    public static final String[][] tts={
	    		t1t,t2t,t3t,t4t,t5t,t6t,t7t,t8t,t9t,t10t,
	    		t11t,t12t,t13t,t14t,t15t,t16t,t17t,t18t,t19t,t20t,t21t,t22t,t23t,t24t,t25t,
	    		t26t,t27t,t28t,t29t,t30t
	    };
	    /**
	     * mts mirrors tts row for row and variant for variant, so mts[r][v] and tts[r][v] are the
	     * two image choices for one slot. In every slot except mt23t's third entry, the mts name
	     * is the tts name with _mud inserted before .png.
	     */
	    public static final String[][] mts={
	    		mt1t,mt2t,mt3t,mt4t,mt5t,mt6t,mt7t,mt8t,mt9t,mt10t,
	    		mt11t,mt12t,mt13t,mt14t,mt15t,mt16t,mt17t,mt18t,mt19t,mt20t,mt21t,mt22t,mt23t,mt24t,mt25t,
	    		mt26t,mt27t,mt28t,mt29t,mt30t
	    };
	    /**
	     * One wheel image name per row, 30 in all, read as tws[row]. Names repeat where bX repeats
	     * its source array: rows 1, 21, 23 and 27 to 29 list texzfarmwheeltwo.png, and bX lists
	     * farm2BX for each of them. Rows 2, 22 and 24 to 26 list texzmodifiedwheels.png against
	     * modbX, and rows 18 to 20 list d1w.png against gbX.
	     */
	    public static final String[] tws={
"texzfarmwheels.png",
"texzfarmwheeltwo.png",
"texzmodifiedwheels.png",
"texzfwdwheels.png",
"texzsuperwheels.png",
"texzsemiwheels.png",
"texzmotowheels.png",
"texzervwheel.png",
"texzlawnwheels.png",
"texzfarm3wheels.png",
"texzfwdwheels.png",
"texzsuperwheels.png",
"texzvanwheels.png",
"texzspacewheels.png",
"texzfarm4wheels.png",
"texzsteamwheels.png",
"texzhld1wheels.png",
"texzhalloweenwheels.png",
"d1w.png",
"d1w.png",
"d1w.png",
"texzfarmwheeltwo.png",
"texzmodifiedwheels.png",
"texzfarmwheeltwo.png",
"texzmodifiedwheels.png",
"texzmodifiedwheels.png",
"texzmodifiedwheels.png",
"texzfarmwheeltwo.png",
"texzfarmwheeltwo.png",
"texzfarmwheeltwo.png"
	    };
	    
		 /**
		  * Twelve groups of four constants (farm5, mod1, farm6, mod2, mod3, mod4, mahind, tafe,
		  * escort, G1, G2, G3) all hold X 4, Y 417, W 26 and H 26. They describe one 26 by 26
		  * rectangle with its corner at (4, 417) twelve times over, and changing one group leaves
		  * the other eleven as they were.
		  */
		 public static final float farm5FX=4;
		 public static final float farm5FY=417;
		 public static final float farm5FW=26;
		 public static final float farm5FH=26;
	     public static final float mod1FX=4;
		 public static final float mod1FY=417;
		 public static final float mod1FW=26;
		 public static final float mod1FH=26;
	     public static final float farm6FX=4;
		 public static final float farm6FY=417;
		 public static final float farm6FW=26;
		 public static final float farm6FH=26;
	     public static final float mod2FX=4;
		 public static final float mod2FY=417;
		 public static final float mod2FW=26;
		 public static final float mod2FH=26;
	     public static final float mod3FX=4;
		 public static final float mod3FY=417;
		 public static final float mod3FW=26;
		 public static final float mod3FH=26;
	     public static final float mod4FX=4;
		 public static final float mod4FY=417;
		 public static final float mod4FW=26;
		 public static final float mod4FH=26;
	     /**
	      * mod4b_length is 8, the entry count of mod4bX through mod4sH, whereas modbX has 10
	      * entries. It is held as a float, so using it as an index or loop bound needs a cast to
	      * int.
	      */
	     public static final float mod4b_length=8;
	     public static final float mahindFX=4;
		 public static final float mahindFY=417;
		 public static final float mahindFW=26;
		 public static final float mahindFH=26;
	     public static final float tafeFX=4;
		 public static final float tafeFY=417;
		 public static final float tafeFW=26;
		 public static final float tafeFH=26;
	     public static final float escortFX=4;
		 public static final float escortFY=417;
		 public static final float escortFW=26;
		 public static final float escortFH=26;
		 /**
		  * farm2wheelsLength is 16, the entry count of farm2BX and its parallel arrays farm2BY to
		  * farm2SH, farm2Cost and farm2Name. bX row 1 and rows 21, 23, 27, 28 and 29 all reference
		  * those arrays. Like mod4b_length, it is a float and needs a cast before use as an int.
		  */
		 public static final float farm2wheelsLength=16;
		 public static final float G1FX=4;
		 public static final float G1FY=417;
		 public static final float G1FW=26;
		 public static final float G1FH=26;
		 public static final float G2FX=4;
		 public static final float G2FY=417;
		 public static final float G2FW=26;
		 public static final float G2FH=26;
		 public static final float G3FX=4;
		 public static final float G3FY=417;
		 public static final float G3FW=26;
		 public static final float G3FH=26;
	     /**
	      * Each tractorWheelMap row holds three ints, one for each variant index 0 to 2.
	      */
	     public static final int[] tractorWheelMapC1={
	     0,0,0 //for chalmers, ford and antique farmall tractors
	     };
	    
	     public static final int[] tractorWheelMapFarm={
	     1,1,1 //for bolinder, hanomag, and oliver
	     };
	     /**
	      * tractorWheelMapmod2 and tractorWheelMapmod3 below repeat this {2,2,2} row as separate
	      * arrays, so editing one leaves the others unchanged.
	      */
	     public static final int[] tractorWheelMapC2={
	     2,2,2
	     };
	     /**
	      * tractorWheelMapTruck2 holds the same {3,3,3} in its own array and sits at row 10 of
	      * tractorWheelMap, so rows 3 and 10 return equal values.
	      */
	     public static final int[] tractorWheelMapC3={
	     3,3,3  //for all truck tractors
	     };
	     public static final int[] tractorWheelMapC4={
	     4,4,4
	     };
	     public static final int[] tractorWheelMapC5={
	     5,5,5
	     };
	     /**
	      * This is the only map whose variants differ: tractorWheelMap[6][0] is 2, while
	      * tractorWheelMap[6][1] and tractorWheelMap[6][2] are 6.
	      */
	     public static final int[] tractorWheelMapUv={
	     2,6,6
	     };
	     public static final int[] tractorWheelMapErv={
	     7,7,7
	     };
	     public static final int[] tractorWheelMapLawn={
		     8,8,8
		     };
	     public static final int[] tractorWheelMapFarm3={
		     9,9,9
		     };
	     public static final int[] tractorWheelMapTruck2={
		     3,3,3
		     };
	     public static final int[] tractorWheelMapsup2={
		     10,10,10
		     };
	     public static final int[] tractorWheelMapmod2={
		     2,2,2
		     };
	     public static final int[] tractorWheelMapmod3={
		     2,2,2
		     };
	     /**
	      * Twelve rows, indexed 0 to 11 in the order listed, with row 11 being tractorWheelMapsup2
	      * and its value 10. Values across the gathered rows run from 0 to 10, and some rows
	      * repeat others, so two row indices can yield the same number. Any index of 12 or more
	      * throws ArrayIndexOutOfBoundsException.
	      */
	     public static final int[][] tractorWheelMap={
	    	 tractorWheelMapC1,
	    	 tractorWheelMapFarm,
	    	 tractorWheelMapC2,
	    	 tractorWheelMapC3,
	    	 tractorWheelMapC4,
	    	 tractorWheelMapC5,
	    	 tractorWheelMapUv,
	    	 tractorWheelMapErv,
	    	 tractorWheelMapLawn,
	    	 tractorWheelMapFarm3,
	    	 tractorWheelMapTruck2,
	    	 tractorWheelMapsup2
	    	 
	     };
	    /**
	     * t0X, t0Y, t0W and t0H are read together as one rectangle per variant and form row 0 of
	     * tX, tY, tW and tH. For variant 1 the rectangle starts at (23, 392) and is 720 wide and
	     * 366 high, so it spans x 23 to 743 and y 392 to 758.
	     */
	    public static final float[] t0X={14,23,26};
	    public static final float[] t0Y={78,392,80};
	    public static final float[] t0W={229,720,476};
	    public static final float[] t0H={125,366,288};
	    /**
	     * This is row 0 of thX to thH. Unlike rows 18 and up, its numbers differ from t0X: variant
	     * 0 is 149 by 65 at (6, 154), against 229 by 125 at (14, 78) in the first set.
	     */
	    public static final float[] t0HX={6,1,6};
	    public static final float[] t0HY={154,63,141};
	    public static final float[] t0HW={149,143,133};
	    public static final float[] t0HH={65,59,77};
	    /**
	     * Row 0 of shX to shH, again one rectangle per variant; variant 1 is 730 by 154 at (30,
	     * 830).
	     */
	    public static final float[] sh0X={14,30,12};
	    public static final float[] sh0Y={215,830,418};
	    public static final float[] sh0W={223,730,492};
	    public static final float[] sh0H={37,154,78};
	    /**
	     * l0X to l0H form row 0 of lX to lH. Variant 0 is 67 by 70 at (188, 0), and variants 1 and
	     * 2 are all zeros, a rectangle with no width or height.
	     */
	    public static final float[] l0X={188,0,0};
	    public static final float[] l0Y={0,0,0};
	    public static final float[] l0W={67,0,0};
	    public static final float[] l0H={70,0,0};
//frames from here
	    public static final float[] farmbX={0,0,0,114,114,114};
	    /**
	     * farm2BX to farm2BH give 16 b rectangles. Option 7 is 100 by 100 at (259, 3), and the
	     * same index picks 1500 from farm2Cost and moline from farm2Name.
	     */
	    public static final float farm2BX[]={2,2,2,128,129,127,1,259,131,259,286,400,286,399,286,399};
	    public static final float farm2BY[]={1,86,168,2,85,168,256,3,258,109,303,304,369,372,437,436 };
	    public static final float farm2BW[]={81,81,81,82,82,86,84,100, 83,97,64,64,66,65,72,65 };
	    public static final float farm2BH[]={83,81,82,82,82,85,84,100, 83,97,64,64,66,65,72,65 };
	    /**
	     * These s rectangles pair with farm2BX by index and are smaller than the b ones: option 7
	     * is 70 by 69 at (369, 11), against the 100 by 100 b rectangle.
	     */
	    public static final float farm2SX[]={86,85,85,213,211,214,87,369, 218,361,354,465,354,465,359,465 };
	    public static final float farm2SY[]={2,86,171,2,85,171,259,11, 258,107,303,303,369,372,436,446 };
	    public static final float farm2SW[]={38,42,41,41,44,41,41,70, 48,56,40,42,39,41,38,41 };
	    public static final float farm2SH[]={38,41,41,41,43,41,41,69, 48,56,40,42,39,41,38,41 };
	    /**
	     * Price of each of the 16 options, as an int. Entries 0 to 2 rise through 1500, 2000 and
	     * 2500, then entries 3 to 5 fall through 2500, 2000 and 1500.
	     */
	    public static final int farm2Cost[]={1500,2000,2500, 2500,2000,1500,1500,1500, 1500,1500,2000,1500,1500,1500,1500,1500};
	    /**
	     * Labels for the same 16 options. Labels repeat, with chalmers at both 4 and 10, so a
	     * label alone does not identify an option index.
	     */
	    public static final String farm2Name[]={"factory","chrome","classic","massey","chalmers","fordson","bolinder","moline", "mahindra","tafe","chalmers","ford","farmall","hectic","moon","spoke"};
	
	    public static final float farmbY[]={0,66,134,0,69,143};
	    public static final float farmbW[]={66,68,74,65,65,65};
	    public static final float farmbH[]={66,68,74,65,65,65};
	    /**
	     * s rectangles for the six farm options, each square because W equals H. The first column
	     * starts at X 69 to 74 and the second at 180, to the right of the b rectangles.
	     */
	    public static final float farmsX[]={69,69,74,180,180,180};
	    public static final float farmsY[]={1,67,134,1,69,142};
	    public static final float farmsW[]={40,39,38,42,42,42};
	    public static final float farmsH[]={40,39,38,42,42,42};
	    /**
	     * Prices for the six farm options, index-aligned with farmbX; option 5 costs 2200.
	     */
	    public static final int farmtireCost[]={1500,2000,2500,2000,2000,2200};
	    public static final String wheelNameFarm[]={"chalmers","ford","farmall","hectic","moon","spoke"};
	    /**
	     * One float per label in wheelNameFarm, six in all. No two-dimensional table lists this
	     * array or any other wheelName...Offset array, so these are reached only by their own
	     * names.
	     */
	    public static final float wheelNameFarmOffset[]={65,25,25,85,75,85};
	    
	    /**
	     * t20X to t20H form row 1 of tX, tY, tW and tH, because the row order is t0, t20, t1, t2
	     * and so on. tX[1] is therefore t20X and tX[2] is t1X. Variant 2 here is 918 by 597 at
	     * (30, 192).
	     */
	    public static final float[] t20X={6,92,30};
	    public static final float[] t20Y={89,314,192};
	    public static final float[] t20W={495,836,918};
	    public static final float[] t20H={284,394,597};
	    public static final float[] t20HX={1,1,1};
	    public static final float[] t20HY={1,1,1};
	    public static final float[] t20HW={169,173,145};
	    public static final float[] t20HH={93,70,83};
	    public static final float[] sh20X={6,35,51};
	    public static final float[] sh20Y={425,861,789};
	    public static final float[] sh20W={500,933,933};
	    public static final float[] sh20H={75,145,213};
	    public static final float[] l20X={68,0,0};
	    public static final float[] l20Y={69,0,0};
	    public static final float[] l20W={188,0,0};
	    public static final float[] l20H={0,0,0};
	    /**
	     * Row 2 of tX, tY, tW and tH.
	     */
	    public static final float[] t1X={3,1,10};
	    public static final float[] t1Y={118,1,118};
	    public static final float[] t1W={185,181,178};
	    public static final float[] t1H={94,98,90};
	    /**
	     * These second rectangles match t1X to t1H except in variant 1, whose Y is 106 instead of
	     * 1. The t rectangle spans y 1 to 99 and this one y 106 to 204.
	     */
	    public static final float[] t1HX={3,1,10};
	    public static final float[] t1HY={118,106,118};
	    public static final float[] t1HW={185,181,178};
	    public static final float[] t1HH={94,98,90};
	    public static final float[] sh1X={3,2,6};
	    public static final float[] sh1Y={217,227,221};
	    public static final float[] sh1W={176,197,185};
	    public static final float[] sh1H={34,28,26};
	    public static final float[] l1X={68,0,0};
	    public static final float[] l1Y={69,0,0};
	    public static final float[] l1W={188,0,0};
	    public static final float[] l1H={0,0,0};
	    /**
	     * Ten b rectangle options, forming row 2 of bX. The same array is also referenced at rows
	     * 22, 24, 25 and 26, so those five rows offer identical options.
	     */
	    public static final float[] modbX={1,1,1,131,130,130,2,3, 257,259};
	    public static final float[] modbY={1,82,164,0,81,166,249,372, 1,123};
	    public static final float[] modbW={80,81,80,80,82,81,119,127, 122,120};
	    public static final float[] modbH={80,81,80,80,82,81,120,127, 120,120};
	    /**
	     * s rectangles paired by index with modbX. Options 0 to 5 are 42 to 44 wide, options 6 and
	     * 7 are 70, and options 8 and 9 are 48.
	     */
	    public static final float[] modsX={83,83,84,212,213,212,125,134, 379,380};
	    public static final float[] modsY={0,81,164,0,82,163,252,437, 2,52};
	    public static final float[] modsW={44,44,44,44,42,44,70,70, 48,48};
	    public static final float[] modsH={44,44,44,43,42,44,71,71, 48,48};
	    /**
	     * Prices for the ten mod options, index-aligned with wheelNameMod, whose entries 3 to 5
	     * all read norm.
	     */
	    public static final int[] modtireCost={1500,2000,2500,2000,2000,2200,2500,2000, 2500,2000};
	    public static final String[] wheelNameMod={"factory","chrome","classic","norm","norm","norm","internat'l","oliver", "mudder","mags"};
	    public static final float[] wheelNameModOffset={65,25,25,85,75,85,80,70, 70,70};
	    /**
	     * Row 3 of tX; variant 2 is 1010 wide, the widest of the three.
	     */
	    public static final float[] t2X={46,13,4};
	    public static final float[] t2Y={9,2,19};
	    public static final float[] t2W={784,982,1010};
	    public static final float[] t2H={276,309,308};
	    /**
	     * These share W and H with t2 but begin lower. Variant 0 starts at Y 296 against 9 with a
	     * height of 276, so the two regions stack from y 9 to 285 and from y 296 to 572.
	     */
	    public static final float[] t2HX={46,2,4};
	    public static final float[] t2HY={296,302,330};
	    public static final float[] t2HW={784,982,1010};
	    public static final float[] t2HH={276,309,308};
	    public static final float[] sh2X={12,20,27};
	    public static final float[] sh2Y={909,934,943};
	    public static final float[] sh2W={968,976,971};
	    public static final float[] sh2H={92,79,63};
	    public static final float[] l2X={68,0,0};
	    public static final float[] l2Y={69,0,0};
	    public static final float[] l2W={188,0,0};
	    public static final float[] l2H={0,0,0};
	    /**
	     * Six options, five stacked down the left at X 0 or 1 and the sixth at X 51, Y 1.
	     */
	    public static final float[] fwdbX={0,0,0, 1,1,51};
	    public static final float[] fwdbY={0,43,93, 145,193,1};
	    public static final float[] fwdbW={44,50,52, 48,48,49};
	    public static final float[] fwdbH={43,50,52, 47,49,50};
	    /**
	     * fwdsX to fwdsH equal fwdbX to fwdbH entry for entry, so for row 3 the s rectangle is the
	     * same region as the b rectangle.
	     */
	    public static final float[] fwdsX={0,0,0, 1,1,51};
	    public static final float[] fwdsY={0,43,93, 145,193,1};
	    public static final float[] fwdsW={44,50,52, 48,48,49};
	    public static final float[] fwdsH={43,50,52, 47,49,50};
	    public static final int[] fwdtireCost={1500,2000,2500, 2000,2000,2200};
	    public static final String[] wheelNameFwd={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameFwdOffset={65,25,25,85,85,85};
	    /**
	     * Row 4 of tX. Variant 0 (978 by 357 at (15, 524)) is far larger than variants 1 and 2,
	     * and only variant 0 has a differing second rectangle in t3HX to t3HH.
	     */
	    public static final float[] t3X={15,4,1};
	    public static final float[] t3Y={524,147,130};
	    public static final float[] t3W={978,226,231};
	    public static final float[] t3H={357,72,94};
	    public static final float[] t3HX={2,4,1};
	    public static final float[] t3HY={132,147,130};
	    public static final float[] t3HW={211,226,231};
	    public static final float[] t3HH={90,72,94};
	    public static final float[] sh3X={12,4,1};
	    public static final float[] sh3Y={903,229,228};
	    public static final float[] sh3W={999,226,223};
	    public static final float[] sh3H={89,22,25};
	    public static final float[] l3X={68,0,0};
	    public static final float[] l3Y={69,0,0};
	    public static final float[] l3W={188,0,0};
	    public static final float[] l3H={0,0,0};
	    /**
	     * semibX to semibH hold two options, and semisX to semisH repeat them exactly.
	     */
	    public static final float[] semibX={1,1};
	    public static final float[] semibY={1,56};
	    public static final float[] semibW={54,66};
	    public static final float[] semibH={54,68};
	    public static final float[] semisX={1,1};
	    public static final float[] semisY={1,56};
	    public static final float[] semisW={54,66};
	    public static final float[] semisH={54,68};
	    public static final int[] semitireCost={1500,2000,2500, 2000,2000,2200};
	    public static final String[] wheelNameSemi={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameSemiOffset={65,25,25,85,75,85};
	    /**
	     * The first and third b options here are the same 80 by 80 rectangle at (2, 2). sup2bX
	     * below holds just that one rectangle, and rows 4 and 11 both pair with
	     * texzsuperwheels.png in tws.
	     */
	    public static final float[] supbX={2,3,2};
	    public static final float[] supbY={2,85,2};
	    public static final float[] supbW={80,49,80};
	    public static final float[] supbH={80,49,80};
	    public static final float[] supsX={84,55,84};
	    public static final float[] supsY={2,85,2};
	    public static final float[] supsW={35,29,35};
	    public static final float[] supsH={35,29,35};
	    public static final int[] suptireCost={1500,2000,2500, 2000,2000,2200};
	    public static final String[] wheelNameSup={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameSupOffset={65,25,25,85,75,85};
	    /**
	     * Row 5 of tX; variants 0 and 1 are 250 wide, while variant 2 is 852 by 413 at (96, 440).
	     */
	    public static final float[] t4X={1,2,96};
	    public static final float[] t4Y={1,92,440};
	    public static final float[] t4W={250,250,852};
	    public static final float[] t4H={114,134,413};
	    public static final float[] t4HX={1,2,7};
	    public static final float[] t4HY={115,92,108};
	    public static final float[] t4HW={250,250,242};
	    public static final float[] t4HH={114,134,118};
	    public static final float[] sh4X={3,2,77};
	    public static final float[] sh4Y={229,229,884};
	    public static final float[] sh4W={238,237,848};
	    public static final float[] sh4H={19,19,109};
	    /**
	     * Unlike the other l arrays, variant 0 here is all zeros, and variant 2 carries the only
	     * nonzero rectangle, 130 by 102 at (0, 0).
	     */
	    public static final float[] l4X={0,0,0};
	    public static final float[] l4Y={0,0,0};
	    public static final float[] l4W={0,0,130};
	    public static final float[] l4H={0,0,102};
	    /**
	     * Row 6 of tX. Every number in uvHtX to uvHtH equals this set, so thX row 6 gives the same
	     * region as tX row 6.
	     */
	    public static final float[] uvtX={1,2,1};
	    public static final float[] uvtY={1,2,1};
	    public static final float[] uvtW={217,203,212};
	    public static final float[] uvtH={84,77,68};
	    public static final float[] uvHtX={1,2,1};
	    public static final float[] uvHtY={1,2,1};
	    public static final float[] uvHtW={217,203,212};
	    public static final float[] uvHtH={84,77,68};
	    public static final float[] uvshX={5,1,4};
	    public static final float[] uvshY={98,82,79};
	    public static final float[] uvshW={192,189,200};
	    public static final float[] uvshH={36,26,21};
	    public static final float[] lUvX={68,0,0};
	    public static final float[] lUvY={69,0,0};
	    public static final float[] lUvW={188,0,0};
	    public static final float[] lUvH={0,0,0};
	    /**
	     * A single b option and a single s option for row 6, so the only valid option index into
	     * these arrays is 0.
	     */
	    public static final float[] uvbX={1};
	    public static final float[] uvbY={1};
	    public static final float[] uvbW={59};
	    public static final float[] uvbH={59};
	    public static final float[] uvsX={61};
	    public static final float[] uvsY={2};
	    public static final float[] uvsW={40};
	    public static final float[] uvsH={41};
	    public static final int[] uvtireCost={1500,2000,2500, 2000,2000,2200};
	    public static final String[] wheelNameUv={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameUvOffset={65,25,25,85,75,85};
	    /**
	     * Row 7 of tX. ervHtX to ervHtH repeat these numbers exactly, as ervsX to ervsH do with
	     * ervbX to ervbH below.
	     */
	    public static final float[] ervtX={1,1,1};
	    public static final float[] ervtY={1,1,1};
	    public static final float[] ervtW={213,211,197};
	    public static final float[] ervtH={100,89,107};
	    public static final float[] ervHtX={1,1,1};
	    public static final float[] ervHtY={1,1,1};
	    public static final float[] ervHtW={213,211,197};
	    public static final float[] ervHtH={100,89,107};
	    public static final float[] ervshX={7,4,4};
	    public static final float[] ervshY={105,92,117};
	    public static final float[] ervshW={205,213,224};
	    public static final float[] ervshH={38,32,38};
	    public static final float[] lErvX={68,0,0};
	    public static final float[] lErvY={69,0,0};
	    public static final float[] lErvW={188,0,0};
	    public static final float[] lErvH={0,0,0};
	    /**
	     * Three b options stacked at X 1, with Y 1, 76 and 144.
	     */
	    public static final float[] ervbX={1,1,1};
	    public static final float[] ervbY={1,76,144};
	    public static final float[] ervbW={73,67,67};
	    public static final float[] ervbH={74,67,67};
	    public static final float[] ervsX={1,1,1};
	    public static final float[] ervsY={1,76,144};
	    public static final float[] ervsW={73,67,67};
	    public static final float[] ervsH={74,67,67};
	    public static final int[] ervtireCost={1500,2000,2500, 2000,2000,2200};
	    public static final String[] wheelNameErv={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameErvOffset={65,25,25,85,75,85};
	    /**
	     * Row 8 of tX, which lawnHtX to lawnHtH repeat. Variant 0 starts at (11, 154) and the
	     * other two at (1, 1).
	     */
	    public static final float[] lawntX={11,1,1};
	    public static final float[] lawntY={154,1,1};
	    public static final float[] lawntW={152,149,129};
	    public static final float[] lawntH={67,75,69};
	    public static final float[] lawnHtX={11,1,1};
	    public static final float[] lawnHtY={154,1,1};
	    public static final float[] lawnHtW={152,149,129};
	    public static final float[] lawnHtH={67,75,69};
	    public static final float[] lawnshX={10,3,4};
	    public static final float[] lawnshY={228,85,76};
	    public static final float[] lawnshW={151,147,128};
	    public static final float[] lawnshH={21,31,23};
	    /**
	     * The l rectangle for row 8 is 45 by 4 at (64, 3); variants 1 and 2 are zero.
	     */
	    public static final float[] lLawnX={64,0,0};
	    public static final float[] lLawnY={3,0,0};
	    public static final float[] lLawnW={45,0,0};
	    public static final float[] lLawnH={4,0,0};
	    /**
	     * lawnbX to lawnbH hold two entries and lawnsX to lawnsH hold three, so an option index
	     * valid in one array is not always valid in the other.
	     */
	    public static final float[] lawnbX={2,2};
	    public static final float[] lawnbY={2,64};
	    public static final float[] lawnbW={60,68};
	    public static final float[] lawnbH={60,68};
	    public static final float[] lawnsX={64,73,1};
	    public static final float[] lawnsY={3,63,114};
	    public static final float[] lawnsW={45,48,66};
	    public static final float[] lawnsH={45,47,66};
	    public static final int[] lawntireCost={1500,2000,2500, 2000,2000,2200};
	    public static final String[] wheelNameLawn={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameLawnOffset={65,25,25,85,75,85};
	    /**
	     * Row 9 of tX; farm3HtX to farm3HtH repeat these numbers.
	     */
	    public static final float farm3tX[]={1,1,1};
	    public static final float farm3tY[]={1,1,1};
	    public static final float farm3tW[]={151,178,189};
	    public static final float farm3tH[]={84,90,87};
	    public static final float farm3HtX[]={1,1,1};
	    public static final float farm3HtY[]={1,1,1};
	    public static final float farm3HtW[]={151,178,189};
	    public static final float farm3HtH[]={84,90,87};
	    public static final float farm3shX[]={1,1,2};
	    public static final float farm3shY[]={228,224,88};
	    public static final float farm3shW[]={147,162,202};
	    public static final float farm3shH[]={28,32,22};
	    public static final float lfarm3X[]={68,0,0};
	    public static final float lfarm3Y[]={69,0,0};    
	    public static final float lfarm3W[]={188,0,0};
	    public static final float lfarm3H[]={0,0,0};
	    /**
	     * Three b options stacked down X 1; their s rectangles start further right, at X 207 to
	     * 217.
	     */
	    public static final float farm3bX[]={1,1,1};
	    public static final float farm3bY[]={1,79,158};
	    public static final float farm3bW[]={75,77,80};
	    public static final float farm3bH[]={76,77,79};
	    public static final float farm3sX[]={207,217,214};
	    public static final float farm3sY[]={1,50,89};
	    public static final float farm3sW[]={48,38,41};
	    public static final float farm3sH[]={48,38,42};
	    /**
	     * Three prices and three labels for row 9; no offset array is declared for this group.
	     */
	    public static final int farm3tireCost[]={1500,2000,2500};
	    public static final String wheelNameFarm3[]={"factory","chrome","classic"};
	    /**
	     * Row 10 of tX. The second rectangles equal this set except in variant 1, whose Y is 82
	     * instead of 78.
	     */
	    public static final float[] truck2tX={1,1,1};
	    public static final float[] truck2tY={1,78,1};
	    public static final float[] truck2tW={189,227,174};
	    public static final float[] truck2tH={55,60,58};
	    public static final float[] truck2HtX={1,1,1};
	    public static final float[] truck2HtY={1,82,1};
	    public static final float[] truck2HtW={189,227,174};
	    public static final float[] truck2HtH={55,60,58};
	    public static final float[] truck2shX={2,1,1};
	    public static final float[] truck2shY={234,224,218};
	    public static final float[] truck2shW={178,162,182};
	    public static final float[] truck2shH={18,32,36};
	    public static final float[] ltruck2X={68,0,0};
	    public static final float[] ltruck2Y={69,0,0};
	    public static final float[] ltruck2W={188,0,0};
	    public static final float[] ltruck2H={0,0,0};
	    /**
	     * truck2bX to truck2sH hold the same numbers as fwdbX to fwdsH, six options each. Rows 3
	     * and 10 of bX therefore give the same regions, which fits the shared texzfwdwheels.png in
	     * tws.
	     */
	    public static final float[] truck2bX={0,0,0, 1,1,51};
	    public static final float[] truck2bY={0,43,93, 145,193,1};
	    public static final float[] truck2bW={44,50,52, 48,48,49};
	    public static final float[] truck2bH={43,50,52, 47,49,50};
	    public static final float[] truck2sX={0,0,0, 1,1,51};
	    public static final float[] truck2sY={0,43,93, 145,193,1};
	    public static final float[] truck2sW={44,50,52, 48,48,49};
	    public static final float[] truck2sH={43,50,52, 47,49,50};
	    public static final int truck2tireCost[]={1500,2000,2500, 2000,2000,2200};
	    public static final String wheelNametruck2[]={"factory","chrome","classic","norm","norm","norm"};
	    public static final float[] wheelNameTruck2Offset={65,25,25,85,85,85};
	    /**
	     * Row 11 of tX; sup2HtX to sup2HtH repeat these numbers.
	     */
	    public static final float[] sup2tX={1,1,1};
	    public static final float[] sup2tY={1,1,1};
	    public static final float[] sup2tW={190,203,252};
	    public static final float[] sup2tH={94,90,103};
	    public static final float[] sup2HtX={1,1,1};
	    public static final float[] sup2HtY={1,1,1};
	    public static final float[] sup2HtW={190,203,252};
	    public static final float[] sup2HtH={94,90,103};
	    public static final float[] sup2shX={1,6,2};
	    public static final float[] sup2shY={221,224,219};
	    public static final float[] sup2shW={195,209,244};
	    public static final float[] sup2shH={34,34,32};
	    public static final float[] lsup2X={68,0,0};
	    public static final float[] lsup2Y={69,0,0};
	    public static final float[] lsup2W={188,0,0};
	    public static final float[] lsup2H={0,0,0};
	    /**
	     * One option only: the 80 by 80 b rectangle at (2, 2) and the 35 by 35 s rectangle at (84,
	     * 2), the same as option 0 of supbX and supsX, with price 1500 and label factory.
	     */
	    public static final float[] sup2bX={2};
	    public static final float[] sup2bY={2};
	    public static final float[] sup2bW={80};
	    public static final float[] sup2bH={80};
	    public static final float[] sup2sX={84};
	    public static final float[] sup2sY={2};
	    public static final float[] sup2sW={35};
	    public static final float[] sup2sH={35};
	    public static final int sup2tireCost[]={1500};
	    public static final String wheelNamesup2[]={"factory"};
	    public static final float[] wheelNamesup2Offset={65};
	    /**
	     * Row 12 of tX. The second rectangles equal this set except in variant 0, whose Y of 106
	     * sits directly below the first region, since 1 + 105 = 106.
	     */
	    public static final float[] van1tX={1,8,1};
	    public static final float[] van1tY={1,6,3};
	    public static final float[] van1tW={242,240,254};
	    public static final float[] van1tH={105,98,87};
	    public static final float[] van1HtX={1,8,1};
	    public static final float[] van1HtY={106,6,3};
	    public static final float[] van1HtW={242,240,254};
	    public static final float[] van1HtH={105,98,87};
	    public static final float[] van1shX={3,12,4};
	    public static final float[] van1shY={215,110,96};
	    public static final float[] van1shW={232,228,248};
	    public static final float[] van1shH={40,28,31};
	    public static final float[] lvan1X={68,0,0};
	    public static final float[] lvan1Y={69,0,0};
	    public static final float[] lvan1W={188,0,0};
	    public static final float[] lvan1H={0,0,0};
	    /**
	     * Two options side by side at X 2 and 130, each about 123 square, which van1sX to van1sH
	     * repeat. Their labels are econoline and white wall, both priced 1500.
	     */
	    public static final float[] van1bX={2,130};
	    public static final float[] van1bY={1,2};
	    public static final float[] van1bW={123,122};
	    public static final float[] van1bH={123,122};
	    public static final float[] van1sX={2,130};
	    public static final float[] van1sY={1,2};
	    public static final float[] van1sW={123,122};
	    public static final float[] van1sH={123,122};
	    public static final int van1tireCost[]={1500,1500};
	    public static final String wheelNamevan1[]={"econoline","white wall"};
	    public static final float[] wheelNamevan1Offset={65,65};
	    /**
	     * Row 13 of tX; ex1HtX to ex1HtH repeat these numbers.
	     */
	    public static final float[] ex1tX={1,1,1};
	    public static final float[] ex1tY={1,1,1};
	    public static final float[] ex1tW={224,214,218};
	    public static final float[] ex1tH={77,152,111};
	    public static final float[] ex1HtX={1,1,1};
	    public static final float[] ex1HtY={1,1,1};
	    public static final float[] ex1HtW={224,214,218};
	    public static final float[] ex1HtH={77,152,111};
	    public static final float[] ex1shX={1,1,1};
	    public static final float[] ex1shY={79,174,120};
	    public static final float[] ex1shW={212,214,207};
	    public static final float[] ex1shH={32,49,56};
	    public static final float[] lex1X={68,0,0};
	    public static final float[] lex1Y={69,0,0};
	    public static final float[] lex1W={188,0,0};
	    public static final float[] lex1H={0,0,0};
	    /**
	     * Three options: two about 94 square, stacked at X 3 and 2, and one 70 square at (99, 2).
	     * ex1sX to ex1sH repeat them.
	     */
	    public static final float[] ex1bX={3,2,99};
	    public static final float[] ex1bY={3,99,2};
	    public static final float[] ex1bW={94,95,70};
	    public static final float[] ex1bH={94,95,70};
	    public static final float[] ex1sX={3,2,99};
	    public static final float[] ex1sY={3,99,2};
	    public static final float[] ex1sW={94,95,70};
	    public static final float[] ex1sH={94,95,70};
	    public static final int ex1tireCost[]={1500,2000,2200};
	    public static final String wheelNameex1[]={"lunar","rover","patriot"};
	    public static final float[] wheelNameex1Offset={65,65,57};
	    /**
	     * Row 14 of tX; farm4HtX to farm4HtH repeat it.
	     */
	    public static final float[] farm4tX={1,1,1};
	    public static final float[] farm4tY={1,1,1};
	    public static final float[] farm4tW={248,206,249};
	    public static final float[] farm4tH={144,115,123};
	    public static final float[] farm4HtX={1,1,1};
	    public static final float[] farm4HtY={1,1,1};
	    public static final float[] farm4HtW={248,206,249};
	    public static final float[] farm4HtH={144,115,123};
	    public static final float[] farm4shX={7,1,10};
	    public static final float[] farm4shY={149,121,138};
	    public static final float[] farm4shW={238,204,217};
	    public static final float[] farm4shH={38,38,38};
	    public static final float[] lfarm4X={68,0,0};
	    public static final float[] lfarm4Y={69,0,0};
	    public static final float[] lfarm4W={188,0,0};
	    public static final float[] lfarm4H={0,0,0};
	    /**
	     * Three options whose b and s rectangles are identical, all priced 1500.
	     */
	    public static final float[] farm4bX={5,1,101};
	    public static final float[] farm4bY={104,1,4};
	    public static final float[] farm4bW={104,96,114};
	    public static final float[] farm4bH={104,96,114};
	    public static final float[] farm4sX={5,1,101};
	    public static final float[] farm4sY={104,1,4};
	    public static final float[] farm4sW={104,96,114};
	    public static final float[] farm4sH={104,96,114};
	    public static final int farm4tireCost[]={1500,1500,1500};
	    public static final String wheelNamefarm4[]={"deere","cockshutt","power horse"};
	    public static final float[] wheelNamefarm4Offset={65,65,57};
	    /**
	     * Row 15 of tX; the second rectangles repeat these numbers.
	     */
	    public static final float[] steam1tX={1,1,1};
	    public static final float[] steam1tY={1,1,1};
	    public static final float[] steam1tW={377,342,454};
	    public static final float[] steam1tH={278,220,325};
	    public static final float[] steam1HtX={1,1,1};
	    public static final float[] steam1HtY={1,1,1};
	    public static final float[] steam1HtW={377,342,454};
	    public static final float[] steam1HtH={278,220,325};
	    public static final float[] steam1shX={1,5,1};
	    public static final float[] steam1shY={444,438,430};
	    public static final float[] steam1shW={377,350,454};
	    public static final float[] steam1shH={64,68,80};
	    public static final float[] lsteam1X={68,0,0};
	    public static final float[] lsteam1Y={69,0,0};
	    public static final float[] lsteam1W={188,0,0};
	    public static final float[] lsteam1H={0,0,0};
	    /**
	     * Three options stacked at Y 5, 162 and 294, which steam1sX to steam1sH repeat.
	     */
	    public static final float[] steam1bX={2,7,3};
	    public static final float[] steam1bY={5,162,294};
	    public static final float[] steam1bW={154,126,216};
	    public static final float[] steam1bH={153,126,216};
	    public static final float[] steam1sX={2,7,3};
	    public static final float[] steam1sY={5,162,294};
	    public static final float[] steam1sW={154,126,216};
	    public static final float[] steam1sH={153,126,216};
	    /**
	     * An extra rectangle per option that no two-dimensional table lists. Options 0 and 1 are
	     * 79 by 80 and 88 by 89, while option 2 is 1 by 1 at (400, 400).
	     */
	    public static final float[] steam1otherWheelX={166,140,400};
	    public static final float[] steam1otherWheelY={8,167,400};
	    public static final float[] steam1otherWheelW={79,88,1};
	    public static final float[] steam1otherWheelH={80,89,1};
	    /**
	     * These labels and prices match wheelNamefarm4 and farm4tireCost but are separate arrays,
	     * as are the hld1 and hld2 ones below.
	     */
	    public static final int steam1tireCost[]={1500,1500,1500};
	    public static final String wheelNamesteam1[]={"deere","cockshutt","power horse"};
	    public static final float[] wheelNamesteam1Offset={65,65,57};
	    /**
	     * Row 16 of tX. The second rectangles keep X, W and H but move down: variant 0 goes from Y
	     * 1 to 213, below the first region's end at 1 + 208 = 209.
	     */
	    public static final float[] hld1tX={1,1,1};
	    public static final float[] hld1tY={1,1,1};
	    public static final float[] hld1tW={455,503,487};
	    public static final float[] hld1tH={208,184,152};
	    public static final float[] hld1HtX={1,1,1};
	    public static final float[] hld1HtY={213,182,156};
	    public static final float[] hld1HtW={455,503,487};
	    public static final float[] hld1HtH={208,184,152};
	    public static final float[] hld1shX={1,9,8};
	    public static final float[] hld1shY={440,452,462};
	    public static final float[] hld1shW={455,488,478};
	    public static final float[] hld1shH={65,54,42};
	    public static final float[] lhld1X={68,0,0};
	    public static final float[] lhld1Y={69,0,0};
	    public static final float[] lhld1W={188,0,0};
	    public static final float[] lhld1H={0,0,0};
	    public static final float[] hld1bX={3,2,2};
	    public static final float[] hld1bY={2,119,222};
	    public static final float[] hld1bW={114,98,147};
	    public static final float[] hld1bH={114,98,147};
	    /**
	     * These s rectangles equal hld1bX to hld1bH except option 1, which is 96 square rather
	     * than 98.
	     */
	    public static final float[] hld1sX={3,2,2};
	    public static final float[] hld1sY={2,119,222};
	    public static final float[] hld1sW={114,96,147};
	    public static final float[] hld1sH={114,96,147};
	    public static final int hld1tireCost[]={1500,1500,1500};
	    public static final String wheelNamehld1[]={"deere","cockshutt","power horse"};
	    public static final float[] wheelNamehld1Offset={65,65,57};
	    /**
	     * Row 17 of tX, the last row that lX to lH cover. The second rectangles sit lower, with
	     * variant 0 at Y 138, below the first region's end at 1 + 132 = 133.
	     */
	    public static final float[] hld2tX={1,1,1};
	    public static final float[] hld2tY={1,1,1};
	    public static final float[] hld2tW={505,400,480};
	    public static final float[] hld2tH={132,154,181};
	    public static final float[] hld2HtX={1,1,1};
	    public static final float[] hld2HtY={138,153,187};
	    public static final float[] hld2HtW={505,400,480};
	    public static final float[] hld2HtH={132,154,181};
	    public static final float[] hld2shX={9,5,11};
	    public static final float[] hld2shY={460,460,446};
	    public static final float[] hld2shW={488,367,465};
	    public static final float[] hld2shH={45,51,62};
	    public static final float[] lhld2X={68,0,0};
	    public static final float[] lhld2Y={69,0,0};
	    public static final float[] lhld2W={188,0,0};
	    public static final float[] lhld2H={0,0,0};
	    /**
	     * Three b options: option 0 is 177 square, and options 1 and 2 are 112 square at X 14.
	     */
	    public static final float[] hld2bX={3,14,14};
	    public static final float[] hld2bY={4,194,313};
	    public static final float[] hld2bW={177,112,112};
	    public static final float[] hld2bH={177,112,112};
	    /**
	     * The s rectangles equal the b ones except option 1, which is 88 square at (129, 198)
	     * rather than 112 square at (14, 194).
	     */
	    public static final float[] hld2sX={3,129,14};
	    public static final float[] hld2sY={4,198,313};
	    public static final float[] hld2sW={177,88,112};
	    public static final float[] hld2sH={177,88,112};
	    public static final int hld2tireCost[]={1500,1500,1500};
	    public static final String wheelNamehld2[]={"deere","cockshutt","power horse"};
	    public static final float[] wheelNamehld2Offset={65,65,57};
	    /**
	     * G1X to G1H form row 18 of both tX and thX. The three variants stack down one image at Y
	     * 1, 146 and 311, which fits t19t naming g1.png for all three.
	     */
	    public static final float[] G1X={1,1,41};
	    public static final float[] G1Y={1,146,311};
	    public static final float[] G1W={397,405,394};
	    public static final float[] G1H={144,164,132};
	    /**
	     * The sh row for G1 is the same 380 by 35 rectangle at (1, 468) for every variant.
	     */
	    public static final float[] G1SX={1,1,1};
	    public static final float[] G1SY={468,468,468};
	    public static final float[] G1SW={380,380,380};
	    public static final float[] G1SH={35,35,35};
	    /**
	     * Row 19 of tX, with variants at Y 1, 120 and 249. G2SX to G2SH give one 471 by 43
	     * rectangle at (11, 468) for all variants.
	     */
	    public static final float[] G2X={1,1,1};
	    public static final float[] G2Y={1,120,249};
	    public static final float[] G2W={466,475,504};
	    public static final float[] G2H={118,128,130};
	    public static final float[] G2SX={11,11,11};
	    public static final float[] G2SY={468,468,468};
	    public static final float[] G2SW={471,471,471};
	    public static final float[] G2SH={43,43,43};
	    /**
	     * Row 20 of tX. G3SX to G3SH match G2's sh numbers except Y, which is 465 rather than 468.
	     */
	    public static final float[] G3X={1,1,1};
	    public static final float[] G3Y={1,130,262};
	    public static final float[] G3W={493,509,419};
	    public static final float[] G3H={125,131,148};
	    public static final float[] G3SX={11,11,11};
	    public static final float[] G3SY={465,465,465};
	    public static final float[] G3SW={471,471,471};
	    public static final float[] G3SH={43,43,43};
	    /**
	     * Six b options shared by rows 18 to 20 of bX. sX lists gbX for those rows too, so the s
	     * rectangle there is the b rectangle. Options 0 to 2 sit at X 1 or 2 and options 3 to 5 at
	     * X 75 to 84.
	     */
	    public static final float[] gbX={1,2,1,75,80,84};
	    public static final float[] gbY={1,60,138,3,79,156};
	    public static final float[] gbW={55,77,79,75,75,84};
	    public static final float[] gbH={55,77,80,75,75,84};
	    /**
	     * Option 0 costs 1000 and the other five 2000; gtirename lists the labels in the same
	     * order.
	     */
	    public static final int[] gtirecost={1000,2000,2000,2000,2000,2000};
	    public static final String[] gtirename={"factory","spoke","flamerock","greatyear","hotrocks","mickey"};
	    /**
	     * Row 21 of tX and thX; all three variants start at (1, 1).
	     */
	    public static final float[] farm5X={1,1,1};
	    public static final float[] farm5Y={1,1,1};
	    public static final float[] farm5W={434,503,483};
	    public static final float[] farm5H={242,264,264};
	    public static final float[] farm5SX={15,7,13};
	    public static final float[] farm5SY={417,416,418};
	    public static final float[] farm5SW={408,491,411};
	    public static final float[] farm5SH={78,75,79};
	    /**
	     * Row 22 of tX and thX; variant 0 is 508 by 290.
	     */
	    public static final float[] mod1X={1,1,1};
	    public static final float[] mod1Y={1,1,1};
	    public static final float[] mod1W={508,508,506};
	    public static final float[] mod1H={290,242,260};
	    public static final float[] mod1SX={6,5,6};
	    public static final float[] mod1SY={427,431,427};
	    public static final float[] mod1SW={504,496,502};
	    public static final float[] mod1SH={76,72,77};
	    /**
	     * mod1bX to mod1sH, mod1tireCost, wheelNameMod1 and its offsets copy the numbers and
	     * labels of modbX to modsH, modtireCost and wheelNameMod. The tables at the end list modbX
	     * and wheelNameMod for row 22, not these arrays, so editing these alone changes nothing
	     * those tables return.
	     */
	    public static final float[] mod1bX={1,1,1,131,130,130,2,3, 257,259};
	    public static final float[] mod1bY={1,82,164,0,81,166,249,372, 1,123};
	    public static final float[] mod1bW={80,81,80,80,82,81,119,127, 122,120};
	    public static final float[] mod1bH={80,81,80,80,82,81,120,127, 120,120};
	    public static final float[] mod1sX={83,83,84,212,213,212,125,134, 379,380};
	    public static final float[] mod1sY={0,81,164,0,82,163,252,437, 2,52};
	    public static final float[] mod1sW={44,44,44,44,42,44,70,70, 48,48};
	    public static final float[] mod1sH={44,44,44,43,42,44,71,71, 48,48};
	    public static final int[] mod1tireCost={1500,2000,2500,2000,2000,2200,2500,2000, 2500,2000};
	    public static final String[] wheelNameMod1={"factory","chrome","classic","norm","norm","norm","internat'l","oliver", "mudder","mags"};
	    public static final float[] wheelNameMod1Offset={65,25,25,85,75,85,80,70, 70,70};
	    /**
	     * Row 23 of tX and thX. Variant 0 is 482 by 314 at (9, 3), while variants 1 and 2 and
	     * their sh rectangles hold the same numbers as farm5's.
	     */
	    public static final float[] farm6X={9,1,1};
	    public static final float[] farm6Y={3,1,1};
	    public static final float[] farm6W={482,503,483};
	    public static final float[] farm6H={314,264,264};
	    public static final float[] farm6SX={9,7,13};
	    public static final float[] farm6SY={404,416,418};
	    public static final float[] farm6SW={481,491,411};
	    public static final float[] farm6SH={96,75,79};
	    /**
	     * Row 24 of tX and thX.
	     */
	    public static final float[] mod2X={4,1,1};
	    public static final float[] mod2Y={4,1,1};
	    public static final float[] mod2W={454,461,451};
	    public static final float[] mod2H={312,184,221};
	    public static final float[] mod2SX={6,10,2};
	    public static final float[] mod2SY={334,192,250};
	    public static final float[] mod2SW={427,464,431};
	    public static final float[] mod2SH={100,87,75};
	    /**
	     * Another copy of modbX's ten options; bX row 24 lists modbX, not this array.
	     */
	    public static final float[] mod2bX={1,1,1,131,130,130,2,3, 257,259};
	    public static final float[] mod2bY={1,82,164,0,81,166,249,372, 1,123};
	    public static final float[] mod2bW={80,81,80,80,82,81,119,127, 122,120};
	    public static final float[] mod2bH={80,81,80,80,82,81,120,127, 120,120};
	    public static final float[] mod2sX={83,83,84,212,213,212,125,134, 379,380};
	    public static final float[] mod2sY={0,81,164,0,82,163,252,437, 2,52};
	    public static final float[] mod2sW={44,44,44,44,42,44,70,70, 48,48};
	    public static final float[] mod2sH={44,44,44,43,42,44,71,71, 48,48};
	    public static final int[] mod2tireCost={1500,2000,2500,2000,2000,2200,2500,2000, 2500,2000};
	    public static final String[] wheelNameMod2={"factory","chrome","classic","norm","norm","norm","internat'l","oliver", "mudder","mags"};
	    public static final float[] wheelNameMod2Offset={65,25,25,85,75,85,80,70, 70,70};
	    /**
	     * Row 25 of tX and thX.
	     */
	    public static final float[] mod3X={1,1,1};
	    public static final float[] mod3Y={1,1,1};
	    public static final float[] mod3W={446,474,483};
	    public static final float[] mod3H={251,259,264};
	    public static final float[] mod3SX={22,6,3};
	    public static final float[] mod3SY={265,257,241};
	    public static final float[] mod3SW={459,458,463};
	    public static final float[] mod3SH={93,78,93};
	    /**
	     * mod3bX to mod3sH keep only the first eight of modbX's ten options, while mod3tireCost
	     * and wheelNameMod3 keep all ten.
	     */
	    public static final float[] mod3bX={1,1,1,131,130,130,2,3};
	    public static final float[] mod3bY={1,82,164,0,81,166,249,372};
	    public static final float[] mod3bW={80,81,80,80,82,81,119,127};
	    public static final float[] mod3bH={80,81,80,80,82,81,120,127};
	    public static final float[] mod3sX={83,83,84,212,213,212,125,134};
	    public static final float[] mod3sY={0,81,164,0,82,163,252,437};
	    public static final float[] mod3sW={44,44,44,44,42,44,70,70};
	    public static final float[] mod3sH={44,44,44,43,42,44,71,71};
	    public static final int[] mod3tireCost={1500,2000,2500,2000,2000,2200,2500,2000, 2500,2000};
	    public static final String[] wheelNameMod3={"factory","chrome","classic","norm","norm","norm","internat'l","oliver", "mudder","mags"};
	    public static final float[] wheelNameMod3Offset={65,25,25,85,75,85,80,70, 70,70};
	    /**
	     * Row 26 of tX and thX; variant 1 is 478 by 275 at (13, 11).
	     */
	    public static final float[] mod4X={8,13,8};
	    public static final float[] mod4Y={9,11,10};
	    public static final float[] mod4W={497,478,471};
	    public static final float[] mod4H={258,275,273};
	    public static final float[] mod4SX={4,5,4};
	    public static final float[] mod4SY={274,303,319};
	    public static final float[] mod4SW={488,486,499};
	    public static final float[] mod4SH={80,104,88};
	    /**
	     * Eight options, the count that mod4b_length records, whereas bX row 26 lists modbX with
	     * ten.
	     */
	    public static final float[] mod4bX={1,1,1,131,130,130,2,3};
	    public static final float[] mod4bY={1,82,164,0,81,166,249,372};
	    public static final float[] mod4bW={80,81,80,80,82,81,119,127};
	    public static final float[] mod4bH={80,81,80,80,82,81,120,127};
	    public static final float[] mod4sX={83,83,84,212,213,212,125,134};
	    public static final float[] mod4sY={0,81,164,0,82,163,252,437};
	    public static final float[] mod4sW={44,44,44,44,42,44,70,70};
	    public static final float[] mod4sH={44,44,44,43,42,44,71,71};
	    public static final int[] mod4tireCost={1500,2000,2500,2000,2000,2200,2500,2000, 2500,2000};
	    public static final String[] wheelNameMod4={"factory","chrome","classic","norm","norm","norm","internat'l","oliver", "mudder","mags"};
	    public static final float[] wheelNamemod4Offset={65,25,25,85,75,85,80,70, 70,70};
	    /**
	     * Row 27 of tX and thX, at the same index as t28t in tts.
	     */
	    public static final float[] mahindX={5,33,14};
	    public static final float[] mahindY={3,20,19};
	    public static final float[] mahindW={507,453,427};
	    public static final float[] mahindH={253,296,283};
	    public static final float[] mahindSX={5,7,14};
	    public static final float[] mahindSY={256,317,306};
	    public static final float[] mahindSW={507,473,427};
	    public static final float[] mahindSH={68,90,112};
	    /**
	     * Row 28 of tX and thX. Variant 2 starts at Y 519, well below variants 0 and 1 at Y 5 and
	     * 4.
	     */
	    public static final float[] tafeX={10,8,10};
	    public static final float[] tafeY={5,4,519};
	    public static final float[] tafeW={497,499,499};
	    public static final float[] tafeH={344,340,295};
	    public static final float[] tafeSX={10,8,2};
	    public static final float[] tafeSY={375,392,392};
	    public static final float[] tafeSW={497,499,498};
	    public static final float[] tafeSH={118,93,107};
	    /**
	     * Row 29 of tX and thX, the last row of every 30-row table.
	     */
	    public static final float[] escortX={2,2,4};
	    public static final float[] escortY={8,7,16};
	    public static final float[] escortW={477,480,479};
	    public static final float[] escortH={270,270,277};
	    public static final float[] escortSX={2,1,4};
	    public static final float[] escortSY={374,373,395};
	    public static final float[] escortSW={489,488,461};
	    public static final float[] escortSH={114,118,84};
	    /**
	     * Gathers the per-group X arrays into 30 rows, so tX[row][variant] is one number. The
	     * position in this list is the row index, and the order (t0X, t20X, t1X, t2X and so on) is
	     * not numeric by name. For example, tX[5][2] is t4X[2], which is 96.
	     */
	    public static final float[][] tX={t0X,t20X,t1X,t2X,t3X,t4X,uvtX,ervtX,lawntX,farm3tX,truck2tX,sup2tX,van1tX,ex1tX,farm4tX,steam1tX,hld1tX,hld2tX,G1X,G2X,G3X,farm5X,mod1X,farm6X,mod2X,mod3X,mod4X,mahindX,tafeX,escortX};
	    /**
	     * Uses the same row order as tX, so tX[r][v], tY[r][v], tW[r][v] and tH[r][v] give one
	     * rectangle; row 0, variant 1 is (23, 392, 720, 366).
	     */
	    public static final float[][] tY={t0Y,t20Y,t1Y,t2Y,t3Y,t4Y,uvtY,ervtY,lawntY,farm3tY,truck2tY,sup2tY,van1tY,ex1tY,farm4tY,steam1tY,hld1tY,hld2tY,G1Y,G2Y,G3Y,farm5Y,mod1Y,farm6Y,mod2Y,mod3Y,mod4Y,mahindY,tafeY,escortY};
	    public static final float[][] tW={t0W,t20W,t1W,t2W,t3W,t4W,uvtW,ervtW,lawntW,farm3tW,truck2tW,sup2tW,van1tW,ex1tW,farm4tW,steam1tW,hld1tW,hld2tW,G1W,G2W,G3W,farm5W,mod1W,farm6W,mod2W,mod3W,mod4W,mahindW,tafeW,escortW};
	    /**
	     * A new row must go at the same position in tX, tY, tW and tH, or the four numbers read
	     * for one index come from different groups.
	     */
	    public static final float[][] tH={t0H,t20H,t1H,t2H,t3H,t4H,uvtH,ervtH,lawntH,farm3tH,truck2tH,sup2tH,van1tH,ex1tH,farm4tH,steam1tH,hld1tH,hld2tH,G1H,G2H,G3H,farm5H,mod1H,farm6H,mod2H,mod3H,mod4H,mahindH,tafeH,escortH};
	    /**
	     * Rows 18 to 29 reuse the main X arrays, for example G1X and farm5X. For those rows the
	     * second rectangle equals the tX rectangle.
	     */
	    public static final float[][] thX={t0HX,t20HX,t1HX,t2HX,t3HX,t4HX,uvHtX,ervHtX,lawnHtX,farm3HtX,truck2HtX,sup2HtX,van1HtX,ex1HtX,farm4HtX,steam1HtX,hld1HtX,hld2HtX,G1X,G2X,G3X,farm5X,mod1X,farm6X,mod2X,mod3X,mod4X,mahindX,tafeX,escortX};
	    public static final float[][] thY={t0HY,t20HY,t1HY,t2HY,t3HY,t4HY,uvHtY,ervHtY,lawnHtY,farm3HtY,truck2HtY,sup2HtY,van1HtY,ex1HtY,farm4HtY,steam1HtY,hld1HtY,hld2HtY,G1Y,G2Y,G3Y,farm5Y,mod1Y,farm6Y,mod2Y,mod3Y,mod4Y,mahindY,tafeY,escortY};
	    public static final float[][] thW={t0HW,t20HW,t1HW,t2HW,t3HW,t4HW,uvHtW,ervHtW,lawnHtW,farm3HtW,truck2HtW,sup2HtW,van1HtW,ex1HtW,farm4HtW,steam1HtW,hld1HtW,hld2HtW,G1W,G2W,G3W,farm5W,mod1W,farm6W,mod2W,mod3W,mod4W,mahindW,tafeW,escortW};
	    public static final float[][] thH={t0HH,t20HH,t1HH,t2HH,t3HH,t4HH,uvHtH,ervHtH,lawnHtH,farm3HtH,truck2HtH,sup2HtH,van1HtH,ex1HtH,farm4HtH,steam1HtH,hld1HtH,hld2HtH,G1H,G2H,G3H,farm5H,mod1H,farm6H,mod2H,mod3H,mod4H,mahindH,tafeH,escortH};
	    /**
	     * The sh tables use the same 30-row order as tX, and rows 18 to 29 list each group's own S
	     * arrays, such as G1SX and farm5SX.
	     */
	    public static final float[][] shX={sh0X,sh20X,sh1X,sh2X,sh3X,sh4X,uvshX,ervshX,lawnshX,farm3shX,truck2shX,sup2shX,van1shX,ex1shX,farm4shX,steam1shX,hld1shX,hld2shX,G1SX,G2SX,G3SX,farm5SX,mod1SX,farm6SX,mod2SX,mod3SX,mod4SX,mahindSX,tafeSX,escortSX};
	    public static final float[][] shY={sh0Y,sh20Y,sh1Y,sh2Y,sh3Y,sh4Y,uvshY,ervshY,lawnshY,farm3shY,truck2shY,sup2shY,van1shY,ex1shY,farm4shY,steam1shY,hld1shY,hld2shY,G1SY,G2SY,G3SY,farm5SY,mod1SY,farm6SY,mod2SY,mod3SY,mod4SY,mahindSY,tafeSY,escortSY};
	    public static final float[][] shW={sh0W,sh20W,sh1W,sh2W,sh3W,sh4W,uvshW,ervshW,lawnshW,farm3shW,truck2shW,sup2shW,van1shW,ex1shW,farm4shW,steam1shW,hld1shW,hld2shW,G1SW,G2SW,G3SW,farm5SW,mod1SW,farm6SW,mod2SW,mod3SW,mod4SW,mahindSW,tafeSW,escortSW};
	    public static final float[][] shH={sh0H,sh20H,sh1H,sh2H,sh3H,sh4H,uvshH,ervshH,lawnshH,farm3shH,truck2shH,sup2shH,van1shH,ex1shH,farm4shH,steam1shH,hld1shH,hld2shH,G1SH,G2SH,G3SH,farm5SH,mod1SH,farm6SH,mod2SH,mod3SH,mod4SH,mahindSH,tafeSH,escortSH};
	    /**
	     * Only 18 rows, matching rows 0 to 17 of tX, so lX[18] and above throw
	     * ArrayIndexOutOfBoundsException. In most rows variant 0 reads (68, 69, 188, 0), a
	     * rectangle of zero height, and variants 1 and 2 are all zeros apart from l4's variant 2.
	     */
	    public static final float[][] lX={l0X,l20X,l1X,l2X,l3X,l4X,lUvX,lErvX,lLawnX,lfarm3X,ltruck2X,lsup2X,lvan1X,lex1X,lfarm4X,lsteam1X,lhld1X,lhld2X};
	    public static final float[][] lY={l0Y,l20Y,l1Y,l2Y,l3Y,l4Y,lUvY,lErvY,lLawnY,lfarm3Y,ltruck2Y,lsup2Y,lvan1Y,lex1Y,lfarm4Y,lsteam1Y,lhld1Y,lhld2Y};
	    public static final float[][] lW={l0W,l20W,l1W,l2W,l3W,l4W,lUvW,lErvW,lLawnW,lfarm3W,ltruck2W,lsup2W,lvan1W,lex1W,lfarm4W,lsteam1W,lhld1W,lhld2W};
	    public static final float[][] lH={l0H,l20H,l1H,l2H,l3H,l4H,lUvH,lErvH,lLawnH,lfarm3H,ltruck2H,lsup2H,lvan1H,lex1H,lfarm4H,lsteam1H,lhld1H,lhld2H};
	    /**
	     * bX row 0 is farmbX, row 1 farm2BX and row 2 modbX. Rows 18 to 20 share gbX, rows 21, 23
	     * and 27 to 29 share farm2BX, and rows 22 and 24 to 26 share modbX. bX[r][o] with bY, bW
	     * and bH gives option o's b rectangle, and the option count varies by row, from 1 (rows 6
	     * and 11) to 16 (farm2BX).
	     */
	    public static final float[][] bX={farmbX,farm2BX,modbX,fwdbX,supbX,semibX,uvbX,ervbX,lawnbX,farm3bX,truck2bX,sup2bX,van1bX,ex1bX,farm4bX,steam1bX,hld1bX,hld2bX,gbX,gbX,gbX,farm2BX,modbX,farm2BX,modbX,modbX,modbX,farm2BX,farm2BX,farm2BX};
	    public static final float[][] bY={farmbY,farm2BY,modbY,fwdbY,supbY,semibY,uvbY,ervbY,lawnbY,farm3bY,truck2bY,sup2bY,van1bY,ex1bY,farm4bY,steam1bY,hld1bY,hld2bY,gbY,gbY,gbY,farm2BY,modbY,farm2BY,modbY,modbY,modbY,farm2BY,farm2BY,farm2BY};
	    public static final float[][] bW={farmbW,farm2BW,modbW,fwdbW,supbW,semibW,uvbW,ervbW,lawnbW,farm3bW,truck2bW,sup2bW,van1bW,ex1bW,farm4bW,steam1bW,hld1bW,hld2bW,gbW,gbW,gbW,farm2BW,modbW,farm2BW,modbW,modbW,modbW,farm2BW,farm2BW,farm2BW};
	    public static final float[][] bH={farmbH,farm2BH,modbH,fwdbH,supbH,semibH,uvbH,ervbH,lawnbH,farm3bH,truck2bH,sup2bH,van1bH,ex1bH,farm4bH,steam1bH,hld1bH,hld2bH,gbH,gbH,gbH,farm2BH,modbH,farm2BH,modbH,modbH,modbH,farm2BH,farm2BH,farm2BH};
	    /**
	     * Same row order and sharing as bX. For rows 18 to 20 these tables list gbX to gbH, the
	     * very arrays bX uses, so the s and b rectangles are identical there.
	     */
	    public static final float[][] sX={farmsX,farm2SX,modsX,fwdsX,supsX,semisX,uvsX,ervsX,lawnsX,farm3sX,truck2sX,sup2sX,van1sX,ex1sX,farm4sX,steam1sX,hld1sX,hld2sX,gbX,gbX,gbX,farm2SX,modsX,farm2SX,modsX,modsX,modsX,farm2SX,farm2SX,farm2SX};
	    public static final float[][] sY={farmsY,farm2SY,modsY,fwdsY,supsY,semisY,uvsY,ervsY,lawnsY,farm3sY,truck2sY,sup2sY,van1sY,ex1sY,farm4sY,steam1sY,hld1sY,hld2sY,gbY,gbY,gbY,farm2SY,modsY,farm2SY,modsY,modsY,modsY,farm2SY,farm2SY,farm2SY};
	    public static final float[][] sW={farmsW,farm2SW,modsW,fwdsW,supsW,semisW,uvsW,ervsW,lawnsW,farm3sW,truck2sW,sup2sW,van1sW,ex1sW,farm4sW,steam1sW,hld1sW,hld2sW,gbW,gbW,gbW,farm2SW,modsW,farm2SW,modsW,modsW,modsW,farm2SW,farm2SW,farm2SW};
	    public static final float[][] sH={farmsH,farm2SH,modsH,fwdsH,supsH,semisH,uvsH,ervsH,lawnsH,farm3sH,truck2sH,sup2sH,van1sH,ex1sH,farm4sH,steam1sH,hld1sH,hld2sH,gbH,gbH,gbH,farm2SH,modsH,farm2SH,modsH,modsH,modsH,farm2SH,farm2SH,farm2SH};
	    /**
	     * Prices per option, read as tireCost[row][option], with the same row order and sharing as
	     * bX; row 1, option 7 gives 1500.
	     */
	    public static final int[][] tireCost={farmtireCost,farm2Cost,modtireCost,fwdtireCost,suptireCost,semitireCost, uvtireCost,ervtireCost,lawntireCost,farm3tireCost,truck2tireCost,sup2tireCost,van1tireCost,ex1tireCost,farm4tireCost,steam1tireCost,hld1tireCost,hld2tireCost,gtirecost,gtirecost,gtirecost,farm2Cost,modtireCost,farm2Cost,modtireCost,modtireCost,modtireCost,farm2Cost,farm2Cost,farm2Cost};
	    /**
	     * Labels per option, read as wheelName[row][option]. Rows 2, 22 and 24 to 26 all list
	     * wheelNameMod, so the copies wheelNameMod1 to wheelNameMod4 are not reached through this
	     * table.
	     */
	    public static final String[][] wheelName={wheelNameFarm,farm2Name,wheelNameMod,wheelNameFwd,wheelNameSup,wheelNameSemi,wheelNameUv,wheelNameErv,wheelNameLawn,wheelNameFarm3,wheelNametruck2,wheelNamesup2,wheelNamevan1,wheelNameex1,wheelNamefarm4,wheelNamesteam1,wheelNamehld1,wheelNamehld2,gtirename,gtirename,gtirename,farm2Name,wheelNameMod,farm2Name,wheelNameMod,wheelNameMod,wheelNameMod,farm2Name,farm2Name,farm2Name};
	}
