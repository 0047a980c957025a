/*
 * Supplies per-tractor constants that other classes read by array index, and most tables are
 * indexed [class][variant]. A class or variant that is added or removed must change in every table
 * at the same place; otherwise a lookup goes out of bounds or reads another tractor's values. Many
 * tables repeat one value for every tractor, so the tractors mostly differ in their names, prices
 * and default paint. The digit, gauge and needle tables at the end are positions and sizes in
 * tpsmall_ticket.png rather than per-tractor data.
 */
package com.talnenia.tp;

/**
 * Holds only static lookup tables, with no methods: where each tractor sits and how big it is
 * on screen, how it looks, sounds and costs. Most tables are indexed by tractor class 0 to 29
 * and then by variant 0 to 2, in the class order of Tml.tts. The gauge and needle tables
 * have one entry, numberX and numberY ten, and separate_front is the 8 by 8 wheel atlas.
 */
public class Lib {
	/**
	 * Class names, one per tractor class. Lib.tW.length and tractorName.length give the class
	 * count, 30, the same as Tml.tts.length.
	 */
	public static final String[] className={"antique farm","classic farm","modern farm","diesel trucks","modified","semis","motorcycles","big rigs","lawn tractors","farm stock","street trucks","super stock","vans","space rovers","four wheel drive","steam","old trucks","halloween","garden one","garden two","garden three","vintage farm","pro farm","classic pro","modified farm","modified pro","pro stock","mahindra","tafe","escort"};
	/**
	 * [class][variant]; every class has 3 variants, as in Tml.tts.
	 */
	public static final String[][] tractorName={{"chalmers","ford 3600","farmall"},{"bolinder","oliver","hanomag"},{"valmet","case","deere"},{"cummins","ford","duramax"},{"serpent","fever","insanity"},{"mother","mack","brock"},{"kawasaki","dragbike","yellow moto"},{"lunchbox","assault","big bud"},{"stinger","loose cannon","black magic"},{"international","moline","dirt hawg"},{"chevy","chevy two","ford truck"},{"super one","super two","super three"},{"econoline","blue van","brown van"},{"lunar rover","curiosity","rover"},{"deere","cockshutt","powerhorse"},{"steam one","steam two","steam three"},{"bronco","f250","powerstroke"},{"hearse","coffin","bug"},{"g one a","g one b","g one c"},{"g two a","g two b","g two c"},{"g three a","g three b","g three c"},{"massey","chalmers d21","fordson"},{"ih 1066","oliver 2050","deere 4440"},{"bolinder monk","moline g1355","moline udlx"},{"chalmers mod","farmall mod","mccormick mod"},{"international mod","international two","oliver mod"},{"case ii","international black","mccormick 1066"},{"mahindra 275","mahindra c4005","mahindra 3325"},{"tafe 35","tafe 5040","tafe 5900"},{"escort 60","escort 45","escort jawan"}};
	/**
	 * The highest variant index of each class, so nextInt(tractorsInClass[c]+1) picks 0 to 2.
	 */
	public static final int[] tractorsInClass={2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2};
	/**
	 * Prices rise with class and variant: 5000 for class 0 variant 0, 79500 for class 29
	 * variant 2.
	 */
	public static final int[][] tractorCost={{5000,6000,7000},{7500,8500,9500},{10000,11000,12000},{12500,13500,14500},{15000,16000,17000},{17500,18500,19500},{20000,21000,22000},{22500,23500,24500},{25000,26000,27000},{27500,28500,29500},{30000,31000,32000},{32500,33500,34500},{35000,36000,37000},{37500,38500,39500},{40000,41000,42000},{42500,43500,44500},{45000,46000,47000},{47500,48500,49500},{50000,51000,52000},{52500,53500,54500},{55000,56000,57000},{57500,58500,59500},{60000,61000,62000},{62500,63500,64500},{65000,66000,67000},{67500,68500,69500},{70000,71000,72000},{72500,73500,74500},{75000,76000,77000},{77500,78500,79500}};
	/**
	 * There is one price per class, not per variant: 10000 plus 2000 for each class index, so
	 * class 5 costs 20000 and class 29 costs 68000. Unlocking class 0 costs twice its cheapest
	 * tractor (5000), but the gap narrows and then reverses: class 29 at 68000 costs less than its
	 * cheapest tractor at 77500. The table needs 30 entries to line up with className.
	 */
	public static final int[] classUnlockCost={10000,12000,14000,16000,18000,20000,22000,24000,26000,28000,30000,32000,34000,36000,38000,40000,42000,44000,46000,48000,50000,52000,54000,56000,58000,60000,62000,64000,66000,68000};
	/**
	 * Subtracted from 480 with 5 per variant index: Tractor.mass is 480-(mass[c]+5*tI), 380
	 * for variant 0. Only the tug of war divides by it.
	 */
	public static final int[] mass={100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100};
	/**
	 * This table is indexed by class alone, with one float per class and no variant dimension. All
	 * 30 entries are 1, so no class differs from another through this table.
	 */
	public static final float[] vibespeed={1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
	/**
	 * World geometry of the body and wheels, [class][variant]. tX is the rear of the body:
	 * 230 puts it between the tug of war's lose line (205) and win line (258). Wheels are
	 * offsets from the body's position; the rear wheel and the front wheel reach the ground
	 * at draw y 200.
	 */
	public static final float[][] tX={{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230},{230,230,230}};
	/**
	 * Every tractor uses 130 here. The shadow's y comes from tSY as an offset down from this
	 * value, so changing one without the other moves the shadow relative to the body.
	 */
	public static final float[][] tY={{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130}};
	/**
	 * The body width is 120 for every tractor, so with tX at 230 the body runs from x 230 to 350.
	 * The shadow width tSW is set 10 wider than this.
	 */
	public static final float[][] tW={{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120},{120,120,120}};
	/**
	 * The body height is 60 for every tractor.
	 */
	public static final float[][] tH={{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60}};
	/**
	 * Body shadow: x offset, y offset below tY, width and height.
	 */
	public static final float[][] tSX={{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5},{-5,-5,-5}};
	/**
	 * A shadow offset of 65 below tY puts the shadow at y 130 - 65 = 65 for every tractor.
	 */
	public static final float[][] tSY={{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65},{65,65,65}};
	/**
	 * The shadow is 130 wide against a body width of 120. With tSX at -5, the shadow starts 5
	 * before the body's rear and ends 5 past its front: x 225 to 355 for tX 230.
	 */
	public static final float[][] tSW={{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130},{130,130,130}};
	/**
	 * The shadow is 10 high, a thin strip against the body's 60.
	 */
	public static final float[][] tSH={{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10},{10,10,10}};
	/**
	 * Rear wheel. A negative rWX would stick out behind the body.
	 */
	public static final float[][] rWX={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The rear wheel's y offset is 20. Together with rWH it adds up to 75, the same sum as fWY
	 * plus fWH (45 + 30), so both wheels share that edge. Changing a wheel's size without also
	 * changing its offset breaks that match.
	 */
	public static final float[][] rWY={{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20}};
	/**
	 * The rear wheel is 55 wide, the same as rWH, so its image is square.
	 */
	public static final float[][] rWW={{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55}};
	/**
	 * The rear wheel is 55 high, nearly twice the front wheel's 30.
	 */
	public static final float[][] rWH={{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55}};
	/**
	 * Front wheel. The draw code places it at fWX+fWW/2 from the body's rear.
	 */
	public static final float[][] fWX={{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70},{70,70,70}};
	/**
	 * The front wheel's y offset is 45. That is 25 more than the rear wheel's 20, which is exactly
	 * the difference between their heights (55 - 30).
	 */
	public static final float[][] fWY={{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45},{45,45,45}};
	/**
	 * The front wheel is 30 wide. With fWX at 70, the placement rule above puts the wheel's centre
	 * 70 + 15 = 85 from the body's rear.
	 */
	public static final float[][] fWW={{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30}};
	/**
	 * The front wheel is 30 high, equal to fWW, so this image is square too.
	 */
	public static final float[][] fWH={{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30},{30,30,30}};
	/**
	 * Second rear wheel, drawn only where rearWheel is above 1.
	 */
	public static final float[][] rrWX={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The second rear wheel's y offset is 20. Together, rrWX to rrWH hold exactly the first rear
	 * wheel's numbers: 0, 20, 55 and 55.
	 */
	public static final float[][] rrWY={{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20},{20,20,20}};
	/**
	 * The second rear wheel's width is 55, the same as rWW.
	 */
	public static final float[][] rrWW={{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55}};
	/**
	 * The second rear wheel's height is 55, the same as rWH.
	 */
	public static final float[][] rrWH={{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55},{55,55,55}};
	/**
	 * This is a rear wheel count per tractor. Every entry is 1, so no tractor here reaches the
	 * above-1 case that brings in the second rear wheel.
	 */
	public static final int[][] rearWheel={{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1}};
	/**
	 * One boolean per tractor, false in all 90 entries.
	 */
	public static final boolean[][] inflateAll={{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false}};
	/**
	 * One boolean per tractor, true in all 90 entries.
	 */
	public static final boolean[][] showFrontWheel={{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true}};
	/**
	 * One boolean per tractor, false in all 90 entries.
	 */
	public static final boolean[][] fwd={{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false},{false,false,false}};
	/**
	 * One boolean per tractor, true in all 90 entries.
	 */
	public static final boolean[][] paintable={{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true}};
	/**
	 * One boolean per tractor, true in all 90 entries.
	 */
	public static final boolean[][] tractorSmoke={{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true}};
	/**
	 * One boolean per tractor, true in all 90 entries.
	 */
	public static final boolean[][] tractorWillies={{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true},{true,true,true}};
	/**
	 * Default paint, 0 to 1 per channel: variant 0 red, 1 green, 2 blue.
	 */
	public static final float[][] DR={{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f},{0.9f,0.2f,0.2f}};
	/**
	 * This is the green channel of the default paint. Reading across DR, DG and DB, variant 0 is
	 * (0.9, 0.2, 0.2), variant 1 is (0.2, 0.7, 0.2) and variant 2 is (0.2, 0.4, 0.9), and every
	 * class repeats these three colours.
	 */
	public static final float[][] DG={{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f},{0.2f,0.7f,0.4f}};
	/**
	 * This is the blue channel. Each class repeats {0.2, 0.2, 0.9}, so only variant 2 has a strong
	 * blue.
	 */
	public static final float[][] DB={{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f},{0.2f,0.2f,0.9f}};
	/**
	 * Default wheel index into the wheel atlas, below wheel_total.
	 */
	public static final int[][] dW={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The value is 0 for every tractor.
	 */
	public static final float[][] tractorbaseangle={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The value is 1 for every tractor.
	 */
	public static final float[][] tmult={{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1}};
	/**
	 * Highest ride height that inflating the tires reaches, 0.01 per step.
	 */
	public static final float[][] maxInflate={{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2},{2,2,2}};
	/**
	 * Scale of the garage image against the world size, per unit of width and height.
	 */
	public static final float[][] TISW={{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f}};
	/**
	 * This is the height scale, 1.2 for every tractor like TISW. Applied to tW 120 and tH 60, the
	 * pair gives 144 by 72.
	 */
	public static final float[][] TISH={{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f},{1.2f,1.2f,1.2f}};
	/**
	 * Draw y of the tractor preview in the first menu.
	 */
	public static final float[][] TIFY={{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60},{60,60,60}};
	/**
	 * The garage x is 140 for every tractor.
	 */
	public static final float[][] tractorInGarageX={{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140},{140,140,140}};
	/**
	 * The garage y is 90 for every tractor.
	 */
	public static final float[][] tractorInGarageY={{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90}};
	/**
	 * The value is 1 for every tractor.
	 */
	public static final float[][] storeTractorMult={{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1}};
	/**
	 * Dirt is thrown from dirtLocX behind the body's rear at draw y dirtLocY.
	 */
	public static final float[][] dirtLocX={{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25},{25,25,25}};
	/**
	 * Dirt starts at y 195 for every tractor. With dirtLocX at 25 and tX at 230, it starts at x
	 * 230 - 25 = 205.
	 */
	public static final float[][] dirtLocY={{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195},{195,195,195}};
	/**
	 * The exhaust sits smokeLocX from the body's rear, at draw y smokeLocY.
	 */
	public static final float[][] smokeLocX={{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90},{90,90,90}};
	/**
	 * The exhaust is at y 125 for every tractor. With smokeLocX at 90 and tX at 230, it sits at x
	 * 320, inside the body's span from 230 to 350.
	 */
	public static final float[][] smokeLocY={{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125},{125,125,125}};
	/**
	 * The value is 0 for every tractor.
	 */
	public static final float[][] smokeangleX={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The value is 0 for every tractor.
	 */
	public static final float[][] angleX={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The value is 0 for every tractor.
	 */
	public static final float[][] angleY={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The value is 1 for every tractor.
	 */
	public static final float[][] rwRR={{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1}};
	/**
	 * The value is 1 for every tractor.
	 */
	public static final float[][] fwRR={{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1}};
	/**
	 * Read only for classes above 17.
	 */
	public static final float[][] fX={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * The value is 0 for every tractor, like fX.
	 */
	public static final float[][] fY={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
	/**
	 * Engine: rpm is multiplied by tractorrevSpeed per step on the gas and by
	 * tractorgasOffSpeed off it.
	 */
	public static final float[][] tractorrevSpeed={{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f},{1.05f,1.05f,1.05f}};
	/**
	 * Off the gas, rpm shrinks by 5 percent per step. Ten steps leave about 0.60 of it (0.95^10 =
	 * 0.599), while ten steps on the gas multiply it by about 1.63 (1.05^10). One step on and one
	 * step off gives 1.05 * 0.95 = 0.9975, so alternating steps slowly lower rpm rather than
	 * holding it.
	 */
	public static final float[][] tractorgasOffSpeed={{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f},{0.95f,0.95f,0.95f}};
	/**
	 * Seconds between engine sounds on the gas and at idle.
	 */
	public static final float[][] tractorSndWait={{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f},{0.4f,0.4f,0.4f}};
	/**
	 * The idle wait is 1 second against 0.4 on the gas, so the gas sound repeats 2.5 times as
	 * often as the idle sound.
	 */
	public static final float[][] tractorSndIdleWait={{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1},{1,1,1}};
	/**
	 * Engine sound files, shared by every tractor.
	 */
	public static final String[][] tractorSoundGas={{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"},{"engine_gas.ogg","engine_gas.ogg","engine_gas.ogg"}};
	/**
	 * Every tractor uses this idle file. If it is loaded through Audio.newSound, a name here that
	 * is missing from the assets raises a RuntimeException naming the file.
	 */
	public static final String[][] tractorSoundIdle={{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"},{"engine_idle.ogg","engine_idle.ogg","engine_idle.ogg"}};
	/**
	 * Wheels offered in the garage: the first 8 cells of the 8x8 wheel atlas, one per
	 * PLib.wheel_name entry.
	 */
	public static final int wheel_total=8;
	/**
	 * [column][row] of the wheel atlas; 1 would cut a separate 64 px front wheel.
	 */
	public static final int[][] separate_front={{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0}};
	/**
	 * Digits 0 to 9 in tpsmall_ticket.png, 63 px squares on the row at y 832.
	 */
	public static final float[] numberX={0,64,128,192,256,320,384,448,512,576};
	/**
	 * Every digit sits on the same row at y 832. numberX steps by 64, so digit d starts at x 64 *
	 * d (for example, 7 at 448), and the 63 px squares leave a 1 px gap between digits.
	 */
	public static final float[] numberY={832,832,832,832,832,832,832,832,832,832};
	/**
	 * Gauge and needles: entry 0 only. P* is the place in tpsmall_ticket.png, W and H the
	 * size there; X and Y are draw positions from the camera's left edge. The gauge is drawn
	 * at half its texture size (336 by 58), the needles at size/world_ratio.
	 */
	public static final float[] gaugePX={0};
	/**
	 * The gauge sits at y 540 in the texture, starting at its left edge (gaugePX 0).
	 */
	public static final float[] gaugePY={540};
	/**
	 * The gauge is 672 wide in the texture and is halved on screen to 336.
	 */
	public static final float[] gaugeW={672};
	/**
	 * The gauge is 116 high in the texture and is halved on screen to 58.
	 */
	public static final float[] gaugeH={116};
	/**
	 * With gaugeX at 32 and the halved width, the gauge covers x 32 to 368 from the camera's left
	 * edge.
	 */
	public static final float[] gaugeX={32};
	/**
	 * The gauge is drawn at y 182, below the needles' draw heights of 185 and 190.
	 */
	public static final float[] gaugeY={182};
	/**
	 * The small needle sits in the texture at x 680, 8 px past the gauge's right edge at 672.
	 */
	public static final float[] needsPX={680};
	/**
	 * It shares the gauge's texture row, y 540.
	 */
	public static final float[] needsPY={540};
	/**
	 * The small needle is 8 wide, so it ends at x 688 in the texture.
	 */
	public static final float[] needsW={8};
	/**
	 * The small needle is 60 high, shorter than the large needle's 80.
	 */
	public static final float[] needsH={60};
	/**
	 * The large needle sits in the texture at x 700, 12 px past the small needle's end at 688.
	 */
	public static final float[] needbPX={700};
	/**
	 * It is on the same texture row, y 540.
	 */
	public static final float[] needbPY={540};
	/**
	 * The large needle is 10 wide, so it ends at x 710 in the texture.
	 */
	public static final float[] needbW={10};
	/**
	 * The large needle is 80 high.
	 */
	public static final float[] needbH={80};
	/**
	 * Needle 1 boost, 2 tachometer, 3 speed, 4 temperature.
	 */
	public static final float[] need1X={92};
	/**
	 * Needle 1 sits at y 190, the same as needle 4. The inner needles, 2 and 3, sit 5 lower at
	 * 185. Both the outer pair and the inner pair are centred on x 205: (92 + 318) / 2 = (170 +
	 * 240) / 2.
	 */
	public static final float[] need1Y={190};
	/**
	 * The tachometer is at x 170, 78 right of needle 1.
	 */
	public static final float[] need2X={170};
	/**
	 * The tachometer is at y 185.
	 */
	public static final float[] need2Y={185};
	/**
	 * The speed needle is at x 240, 70 right of the tachometer.
	 */
	public static final float[] need3X={240};
	/**
	 * The speed needle is at y 185.
	 */
	public static final float[] need3Y={185};
	/**
	 * The temperature needle is at x 318, 78 right of the speed needle, mirroring the first gap.
	 */
	public static final float[] need4X={318};
	/**
	 * The temperature needle is at y 190.
	 */
	public static final float[] need4Y={190};
}
