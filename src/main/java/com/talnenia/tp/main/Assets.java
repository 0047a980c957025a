/*
 * Keeps the game's shared images and sounds in static fields that other code reads directly. load
 * disposes any earlier sheet, opens one texture sheet (tp) and cuts the sprite regions out of it,
 * mostly at fixed coordinates and a few from Lib tables. Partway through, it starts
 * LoadSoundThread, which disposes and reloads the general sound effects on another thread while
 * load goes on cutting regions. loadSound, loadSoundVs and loadtowtSound swap in per-vehicle
 * engine sounds, and some also store timing values, each disposing the previous set before
 * creating the new one. reload acts on the sheet and needs load to have run first, because tp is
 * only created there.
 */
package com.talnenia.tp.main;

import android.content.res.AssetManager;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Sound;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;

/**
 * All state is static, so there is one set of assets for the whole process, and a second call to a
 * load method replaces the previous objects.
 */
public class Assets {
	private static final String MODE_WORLD_READABLE = null;
	static Texture tp;
	static TextureRegion blacktext, blackbg, bk, fwd, awesome, atm;
	static TextureRegion damage, flamesquare;
	/**
	 * Both entries are filled in load, from two different areas of the sheet.
	 */
	static TextureRegion[] guyend = new TextureRegion[2];
	static TextureRegion notune, nocricket;
	static TextureRegion[] raceclassindicator = new TextureRegion[3];
	static TextureRegion racea, raceb, dismiss;
	/**
	 * load fills only row 0: 26 square cells taken from two strips of 13 along the bottom of the
	 * sheet.
	 */
	static TextureRegion[][] text = new TextureRegion[2][26];
	/**
	 * Digit regions come from the Lib.numberX and Lib.numberY tables, so their positions are set
	 * there, not in this class.
	 */
	static TextureRegion[] num = new TextureRegion[10];
	static TextureRegion gauge, needles, needleb, damagetick, twitter, slider, noad, noturbo, accel, clutch, roller, rollerbW,
			dollar, rollerS, rollersW, dragboat, plussign, smoke, whitesmoke, halloween, of, shiny,
			buster, spark, guyone, guytwo, guythree, target, tow, explosionwhite, sledfront, sledback, sledsmallwheel, sledshadow, paintcan;
	static TextureRegion at, dot, percent, discord, colon, exclamation, white_button;
	static TextureRegion classpointer, treadg, turbog, closeflap, nobuy, facebook, moremoney, fullpull, vs, vson, brock;
	static TextureRegion engineg, grg, white, comprezz, pull;
	static TextureRegion garage, garagem, bgm, garageg, getjar;
	static TextureRegion replay, nos, bgg, bgslice, bgsliceN, upgradelevelind, upgradelevelcategories, menu, result, practiceforcash;
	static TextureRegion flag, trackLoc, trackLocMeter, equip, equipped, sell, ttgauge;
	static TextureRegion[] ttneedle = new TextureRegion[4], buy = new TextureRegion[3];
	static TextureRegion quote, hyphen, wait, minus, plus, apostrophe, invite, help;
	static TextureRegion drop, mail, installed, star, nostar, race, norace, googleplay, partindon, partindoff;
	static TextureRegion larrow, rarrow, leaderboard, hub, globe, logo, lang_icon, friendbgfade, threehundred, threehundredline,
			damagemeter, damageindicator, questionmark;
	static TextureRegion aleft, aright, bg_best, bg_pick, bg_place, burnout, button, chain, chainshadow, clutchg, explosionfire,
			explosionsmoke, farflap, mudbog, netlost, netwon, photo_flash, steam, storebgbox, t1, t2, t3, tire_shadow, weight, weightg;

	static TextureRegion[] ticket = new TextureRegion[2];
	static TextureRegion[] sponsor = new TextureRegion[5], stars = new TextureRegion[3], rects = new TextureRegion[4];
	/**
	 * The first loop in load fills both arrays. Each entry is 60 by 30, and entry i sits 30 pixels
	 * below entry i-1, in two columns at x 134 and x 194.
	 */
	public static TextureRegion[] green_flags = new TextureRegion[3];
	public static TextureRegion[] money_flags = new TextureRegion[3];
	
	/**
	 * Paired by index: stars[i] is cut at (starX[i], starY[i]). For example, stars[1] starts at
	 * (167, 450) and stars[2] at (167, 433), both 17 by 16.
	 */
	static int[] starX = { 186, 167, 167 }, starY = { 433, 450, 433 };
	
	/**
	 * Five 9 by 58 regions in a row along the top of the sheet, each starting 10 pixels to the
	 * right of the last (x 78, 88, ... 118).
	 */
	public static final TextureRegion[] lines = new TextureRegion[5];
	static Sound afo, afodoppler, afostop, anfo, anfobg, blip, engineGas,
			engineIdle, engineUp, towengineGas, towengineIdle, alcohol, startengine, afostart;
	static Sound afovs, afodopplervs, afostopvs, anfovs, anfobgvs, alcoholvs, afostartvs, clutch_mult_a;
	static Sound engineGasvs, engineIdlevs, engineUpvs;
	/**
	 * announcer starts as null and is created with 13 slots by LoadSoundThread.run; crash is
	 * created here with 5 slots and refilled in place on every run.
	 */
	static Sound[] announcer, crash = new Sound[5];
	static Sound turbo, explode, bubble, level_up, season_start, wrench, wrench_1, new_best;
	static Sound rollerSnd, count, decount, tutorialchime, bov,
			paintbooth, air, compressor, cheers, fill, crickets, terb, got_a_sponsor_a, yea, firework_boom, firework_whistle,
			farm_build_s, farm_crop_s, fullpulltune, click, wood;
	static Sound partbuy;
	static Sound[] riff = new Sound[13], crowdcheer = new Sound[4];
	/**
	 * Holds 13 values, the same count as the announcer array built in LoadSoundThread.run.
	 */
	static float[] announcer_delay = { 2.20f, 2.70f, 3.55f, 1.65f, 3.65f, 1.25f, 2.35f, 2.35f, 2.75f, 4.30f, 8.0f, 2.6f, 6.6f };
	public static Texture trophy_sprite;
	/**
	 * Allocated as 9 by 9 here, but neither this array nor trophy_sprite is filled by any method
	 * in this class.
	 */
	public static TextureRegion[][] trophy_sprite_tr = new TextureRegion[9][9];

	/**
	 * Seven slots, filled in order from s0 to s6 by the long loadSound; soundTimevs is filled the
	 * same way by the long loadSoundVs.
	 */
	static float soundTime[] = { 0, 0, 0, 0, 0, 0, 0 };
	static float soundTimevs[] = { 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * The old sheet is disposed before the new one is created, so calling load again does not keep
	 * two sheets open. On the first call tp is null and the dispose is skipped.
	 */
	public static void load(AssetManager mgr, int buff_amount, GLGame g,
			boolean tablet) {
		if (tp != null)
			tp.dispose();
		tp = new Texture(g, "tpsmall_ticket.png", mgr);
		// Example: for i = 2, both flags start at y = 143 + 60 = 203.
		for (int i = 0; i < 3; i++) {
			green_flags[i] = new TextureRegion(tp, 134, 143 + (i * 30), 60, 30);
			money_flags[i] = new TextureRegion(tp, 194, 143 + (i * 30), 60, 30);
		}
		
		lang_icon = new TextureRegion(tp, 80, 142, 53, 53);
		hub = new TextureRegion(tp, 320, 142, 62, 72);
		
		ticket[0] = new TextureRegion(tp, 685, 725, 109, 62);
		ticket[1] = new TextureRegion(tp, 773, 384, 109, 62);
		white_button = new TextureRegion(tp, 494, 210, 78, 46);
		spark = new TextureRegion(tp, 799, 727, 48, 48);
		white = new TextureRegion(tp, 574, 28, 8, 8);
		tire_shadow = new TextureRegion(tp, 559, 70, 32, 32);
		bg_best = new TextureRegion(tp, 661, 613, 160, 110);
		bg_pick = new TextureRegion(tp, 117, 791, 195, 109);
		bg_place = new TextureRegion(tp, 1, 737, 101, 61);
		ttgauge = new TextureRegion(tp, 211, 441, 120, 10);
		// The array index does not follow x order. Entry 3 is the leftmost at x 211, then entries
		// 0, 1 and 2 at x 215, 219 and 223, each 2 by 10.
		ttneedle[0] = new TextureRegion(tp, 215, 452, 2, 10);
		ttneedle[3] = new TextureRegion(tp, 211, 452, 2, 10);
		ttneedle[1] = new TextureRegion(tp, 219, 452, 2, 10);
		ttneedle[2] = new TextureRegion(tp, 223, 452, 2, 10);
		sponsor[0] = new TextureRegion(tp, 892, 579, 64, 38);
		sponsor[1] = new TextureRegion(tp, 880, 621, 76, 47);
		sponsor[2] = new TextureRegion(tp, 887, 674, 67, 41);
		sponsor[3] = new TextureRegion(tp, 917, 721, 35, 32);
		sponsor[4] = new TextureRegion(tp, 888, 762, 68, 31);
		nos = new TextureRegion(tp, 638, 197, 154, 101);
		halloween = new TextureRegion(tp, 3, 423, 97, 99);
		burnout = new TextureRegion(tp, 403, 613, 125, 125);
		mudbog = new TextureRegion(tp, 533, 613, 125, 125);
		dragboat = new TextureRegion(tp, 662, 381, 108, 108);
		button = new TextureRegion(tp, 5, 284, 71, 50);
		slider = new TextureRegion(tp, 588, 188, 214, 5);
		bgslice = new TextureRegion(tp, 452, 171, 207, 16);
		blackbg = new TextureRegion(tp, 791, 70, 46, 55);
		chain = new TextureRegion(tp, 499, 865, 238, 16);
		chainshadow = new TextureRegion(tp, 499, 886, 238, 7);
		flag = new TextureRegion(tp, 444, 803, 30, 36);
		trackLoc = new TextureRegion(tp, 712, 301, 42, 23);
		trackLocMeter = new TextureRegion(tp, 668, 366, 92, 25);
		drop = new TextureRegion(tp, 767, 318, 64, 64);
		moremoney = new TextureRegion(tp, 766, 318, 64, 64);
		getjar = new TextureRegion(tp, 479, 1, 64, 64);
		googleplay = new TextureRegion(tp, 479, 65, 64, 64);
		invite = new TextureRegion(tp, 350, 445, 97, 22);
		noturbo = new TextureRegion(tp, 186, 452, 20, 11);
		larrow = new TextureRegion(tp, 289, 384, 20, 47);
		rarrow = new TextureRegion(tp, 312, 384, 20, 47);
		lines[0] = new TextureRegion(tp, 78, 1, 9, 58);
		lines[1] = new TextureRegion(tp, 88, 1, 9, 58);
		lines[2] = new TextureRegion(tp, 98, 1, 9, 58);
		lines[3] = new TextureRegion(tp, 108, 1, 9, 58);
		lines[4] = new TextureRegion(tp, 118, 1, 9, 58);
		of = new TextureRegion(tp, 222, 376, 64, 64);
		for (int i = 0; i < 3; i++)
			stars[i] = new TextureRegion(tp, starX[i], starY[i], 17, 16);
		rects[0] = new TextureRegion(tp, 158, 420, 4, 2);
		rects[1] = new TextureRegion(tp, 163, 420, 4, 2);
		rects[2] = new TextureRegion(tp, 168, 420, 4, 2);
		rects[3] = new TextureRegion(tp, 173, 420, 4, 2);
		exclamation = new TextureRegion(tp, 831, 318, 63, 63);
		colon = new TextureRegion(tp, 11, 537, 63, 63);
		bgsliceN = new TextureRegion(tp, 108, 470, 41, 16);
		
		storebgbox = new TextureRegion(tp, 314, 840, 80, 40);
		comprezz = new TextureRegion(tp, 787, 470, 104, 103);
		flamesquare = new TextureRegion(tp, 794, 207, 63, 63);
		facebook = new TextureRegion(tp, 147, 76, 64, 64);
		twitter = new TextureRegion(tp, 80, 76, 64, 64);
		vs = new TextureRegion(tp, 960, 1, 64, 64);
		vson = new TextureRegion(tp, 195, 1, 62, 40);
		apostrophe = new TextureRegion(tp, 130, 1, 64, 64);
		quote = new TextureRegion(tp, 896, 448, 63, 63);
		
		garage = new TextureRegion(tp, 216, 76, 233, 62);
		partindon = new TextureRegion(tp, 731, 126, 9, 5);
		partindoff = new TextureRegion(tp, 741, 126, 9, 5);
		closeflap = new TextureRegion(tp, 53, 40, 13, 26);
		roller = new TextureRegion(tp, 844, 99, 180, 107);
		rollerbW = new TextureRegion(tp, 863, 206, 76, 76);
		rollersW = new TextureRegion(tp, 941, 206, 59, 58);
		rollerS =  new TextureRegion(tp, 852, 284, 166, 29);
		
		// gauge and the two needle regions take their rectangles from entry 0 of the Lib tables
		// rather than from literal numbers.
		gauge = new TextureRegion(tp, Lib.gaugePX[0],
				Lib.gaugePY[0], Lib.gaugeW[0],
				Lib.gaugeH[0]);

		needles = new TextureRegion(tp, Lib.needsPX[0],
				Lib.needsPY[0], Lib.needsW[0],
				Lib.needsH[0]);

		needleb = new TextureRegion(tp, Lib.needbPX[0],
				Lib.needbPY[0], Lib.needbW[0],
				Lib.needbH[0]);

		accel = new TextureRegion(tp, 554, 278, 92, 116);
		clutch = new TextureRegion(tp, 459, 278, 92, 116);
		smoke = new TextureRegion(tp, 327, 0, 11, 11);
		whitesmoke = new TextureRegion(tp, 328, 12, 11, 11);
		explosionwhite = new TextureRegion(tp, 472, 1, 36, 37);

		guyone = new TextureRegion(tp, 342, 0, 26, 42);
		guytwo = new TextureRegion(tp, 368, 0, 26, 42);
		guythree = new TextureRegion(tp, 395, 0, 26, 42);

		fullpull = new TextureRegion(tp, 553, 75, 145, 33);
		// Both fields are cut from the same rectangle, with a fractional height of 35.5.
		explosionfire = new TextureRegion(tp, 293, 0, 34, 35.5f);
		explosionsmoke = new TextureRegion(tp, 293, 0, 34, 35.5f);
		steam = new TextureRegion(tp, 795, 273, 34, 37);
		damage = new TextureRegion(tp, 416, 0, 53, 13);
		guyend[0] = new TextureRegion(tp, 343, 239, 102, 192);
		guyend[1] = new TextureRegion(tp, 897, 319, 61, 174);
		blacktext = new TextureRegion(tp, 0, 832, 63, 63);
		notune = new TextureRegion(tp, 12, 601, 63, 63);
		nocricket = new TextureRegion(tp, 12, 665, 63, 63);
		discord = new TextureRegion(tp, 576, 213, 54, 40);
		// two rows of 13 glyphs each along the bottom of the sheet
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 13; j++)
				text[0][j + (i * 13)] = new TextureRegion(tp, j * 64,
						(i * 63) + 896, 63, 63);

		for (int i = 0; i < 10; i++) {
			num[i] = new TextureRegion(tp, Lib.numberX[i], Lib.numberY[i], 63, 63 );
		}

		dollar = new TextureRegion(tp, 960, 832, 63, 63);
		plussign = new TextureRegion(tp, 960, 320, 63, 63);
		aleft = new TextureRegion(tp, 545, 1, 63, 63);
		aright = new TextureRegion(tp, 960, 1, 63, 63);
		photo_flash = new TextureRegion(tp, 247, 146, 68, 63);

		result = new TextureRegion(tp, 481, 796, 344, 23);

        // g must be assigned before start, because run calls g.getAudio() at once. load does not
        // wait for this thread, so the sound fields are replaced some time after load returns,
        // while the region assignments below go on at the same time.
        LoadSoundThread lst = new LoadSoundThread();
        lst.g = g;
        new Thread(lst).start();

		bk = new TextureRegion(tp, 112, 240, 46, 90);
		fwd = new TextureRegion(tp, 159, 240, 46, 90);
		
		practiceforcash = new TextureRegion(tp, 654, 22, 249, 20);

		raceclassindicator[0] = new TextureRegion(tp, 210, 242, 64, 64);
		raceclassindicator[1] = new TextureRegion(tp, 277, 242, 64, 64);
		
		garagem = new TextureRegion(tp, 125, 614, 267, 176);
		bgm = new TextureRegion(tp, 481, 821, 344, 41);
		
		shiny = new TextureRegion(tp, 314, 795, 35, 42);
		pull = new TextureRegion(tp, 741, 44, 89, 24);
		grg = new TextureRegion(tp, 162, 234, 191, 31);
		upgradelevelcategories = new TextureRegion(tp, 788, 69, 143, 26);
		upgradelevelind = new TextureRegion(tp, 905, 1, 28, 5);
		atm = new TextureRegion(tp, 750, 69, 38, 54);
		dismiss = new TextureRegion(tp, 394, 142, 50, 22);
		awesome = new TextureRegion(tp, 653, 1, 249, 20);
		menu = new TextureRegion(tp, 162, 266, 127, 31);

		nobuy = new TextureRegion(tp, 558, 398, 50, 22);

		plus = new TextureRegion(tp, 415, 14, 50, 22);
		minus = new TextureRegion(tp, 415, 37, 50, 22);
		wait = new TextureRegion(tp, 556, 109, 50, 22);

		norace = new TextureRegion(tp, 907, 8, 50, 22);

		race = new TextureRegion(tp, 449, 399, 50, 22);
		racea = new TextureRegion(tp, 449, 422, 50, 22);
		raceb = new TextureRegion(tp, 449, 445, 50, 22);
		replay = new TextureRegion(tp, 445, 242, 50, 22);

		buy[0] = new TextureRegion(tp, 610, 398, 50, 22);
		buy[1] = new TextureRegion(tp, 610, 421, 50, 22);
		buy[2] = new TextureRegion(tp, 610, 444, 50, 22);

		equipped = new TextureRegion(tp, 556, 421, 50, 22);
		equip = new TextureRegion(tp, 556, 444, 50, 22);
		
		netwon = new TextureRegion(tp, 395, 188, 51, 22);
		netlost = new TextureRegion(tp, 395, 165, 51, 22);

		sell = new TextureRegion(tp, 503, 444, 50, 22);
		
		bgg = new TextureRegion(tp, 217, 43, 169, 31);
		star = new TextureRegion(tp, 107, 431, 17, 17);
		nostar = new TextureRegion(tp, 107, 449, 17, 17);
		hyphen = new TextureRegion(tp, 230, 311, 64, 64);
		globe = new TextureRegion(tp, 127, 431, 37, 38);
		mail = new TextureRegion(tp, 166, 431, 12, 12);
		classpointer = new TextureRegion(tp, 839, 452, 37, 10);
		noad = new TextureRegion(tp, 703, 73, 44, 44);
		logo = new TextureRegion(tp, 87, 331, 133, 84);
		
		buster = new TextureRegion(tp, 208, 311, 17, 17);

		at = new TextureRegion(tp, 960, 448, 63, 63);
		dot = new TextureRegion(tp, 960, 640, 63, 63);
		percent = new TextureRegion(tp, 960, 384, 63, 63);

		installed = new TextureRegion(tp, 458, 188, 127, 20);
		friendbgfade = new TextureRegion(tp, 452, 132, 276, 38);
		threehundred = new TextureRegion(tp, 653, 300, 56, 64);
		threehundredline = new TextureRegion(tp, 53, 69, 3, 58);

		damagemeter = new TextureRegion(tp, 729, 134, 104, 25);
		damageindicator = new TextureRegion(tp, 729, 159, 104, 25);
		damagetick = new TextureRegion(tp, 196, 43, 1, 25);
		target = new TextureRegion(tp, 891, 320, 68, 68);
		tow = new TextureRegion(tp, 890, 381, 68, 68);
		questionmark = new TextureRegion(tp, 896, 511, 63, 63);
		paintcan = new TextureRegion(tp, 20, 343, 63, 72);
	}

	public static void loadVenue(GLGame g, int track_number, int buff_amount,
			int quality) {
	}

	/**
	 * Requires g to be set before run is called. Each run first disposes the sounds it is about to
	 * replace, so running it again after a second load releases the previous set.
	 */
	public static class LoadSoundThread implements Runnable {
		public GLGame g;

		public void run() {
			// On the first run these fields are still null; disposeAll skips null entries, so this
			// call is harmless then.
			disposeAll(turbo, explode, blip, count, decount, partbuy, rollerSnd, terb, bov, paintbooth, click,
					bubble, air, compressor, tutorialchime, startengine, crickets, wood, level_up, cheers, new_best,
					fill, wrench, wrench_1, season_start, yea, firework_whistle, firework_boom, farm_build_s,
					farm_crop_s, got_a_sponsor_a, clutch_mult_a);
			// Here the whole array is passed, not wrapped, so a still-null announcer arrives as a
			// null array and disposeAll returns early.
			disposeAll(announcer);
			disposeAll(crowdcheer);
			disposeAll(crash);
			disposeAll(riff);
			turbo = g.getAudio().newSound("turbo.ogg");
			explode = g.getAudio().newSound("explode.ogg");
			// The field names do not match the files: blip loads "click.ogg", while click below
			// loads "ui_no.ogg".
			blip = g.getAudio().newSound("click.ogg");
			count = g.getAudio().newSound("countlife.ogg");

			decount = g.getAudio().newSound("removelife.ogg");
			partbuy = g.getAudio().newSound("partbuy.ogg");
			rollerSnd = g.getAudio().newSound("roller.ogg");
			terb = g.getAudio().newSound("terb_best.ogg");
			bov = g.getAudio().newSound("blowoff.ogg");
			paintbooth = g.getAudio().newSound("paintbooth.ogg");
			click = g.getAudio().newSound("ui_no.ogg");
			bubble = g.getAudio().newSound("bubble.ogg");
			air = g.getAudio().newSound("air.ogg");
			compressor = g.getAudio().newSound("compressor.ogg");
			tutorialchime = g.getAudio().newSound("tutorialchime.ogg");
			startengine = g.getAudio().newSound("startengine.ogg");
			crickets = g.getAudio().newSound("crickets.ogg");
			wood = g.getAudio().newSound("wood.ogg");
			level_up = g.getAudio().newSound("level_up.ogg");
			cheers = g.getAudio().newSound("cheers.ogg");
			new_best = g.getAudio().newSound("runscored.ogg");
			fill = g.getAudio().newSound("nitro_fill.ogg");
			wrench = g.getAudio().newSound("wrench.ogg");
			wrench_1 = g.getAudio().newSound("wrench_1.ogg");
			season_start = g.getAudio().newSound("season_start.ogg");
			yea = g.getAudio().newSound("yea.ogg");
			firework_whistle = g.getAudio().newSound("firework_whistle.ogg");
			firework_boom = g.getAudio().newSound("firework_boom.ogg");
			farm_build_s = g.getAudio().newSound("farm_build.ogg");
			farm_crop_s = g.getAudio().newSound("farm_crop.ogg");

            String[] crowdSounds = { "crowd_0.ogg", "crowd_1.ogg", "crowd_2.ogg",
                    "crowd_3.ogg", "crowd_4.ogg", "crowd_5.ogg", "crowd_6.ogg",
                    "crowd_7.ogg", "crowd_8.ogg", "crowd9.ogg", "crowd_10.ogg",
                    "crowd_11.ogg", "crowd_12.ogg" };
            // A new 13-slot array is made on every run. The loop below fills it from crowdSounds,
            // whose length is also 13.
            announcer = new Sound[13];

            for (int i = 0; i < crowdSounds.length; i++) {
                announcer[i] = g.getAudio().newSound(crowdSounds[i]);
            }

            String[] crowdSounds2 = { "crowd0.ogg", "crowd1.ogg", "crowd2.ogg",
                    "crowd3.ogg" };
            // crowdcheer keeps its original 4-slot array. The loop bound comes from crowdSounds2,
            // which has exactly 4 names.
            for (int i = 0; i < crowdSounds2.length; i++) {
                crowdcheer[i] = g.getAudio().newSound(crowdSounds2[i]);
            }

            String[] crashSounds = { "crash_0.ogg", "crash_1.ogg",
                    "crash_2.ogg", "crash_3.ogg", "crash_4.ogg" };
            // The bound is fixed at 5, matching both the length of crash and the 5 file names.
            for (int i = 0; i < 5; i++) {
                crash[i] = g.getAudio().newSound(crashSounds[i]);
            }

			// Re-created each run. The loop below is bounded by riffSounds.length, which is 13,
			// the same as this array.
			riff = new Sound[13];

			String riffSounds[] = { "riffone.ogg", "rifftwo.ogg", "riffthree.ogg", "rifffour.ogg", "rifffive.ogg",
					"riffsix.ogg", "riffseven.ogg", "riffeight.ogg", "riffnine.ogg", "rifften.ogg", "riff_eleven.ogg",
					"riff_twelve.ogg", "riff_thriteen.ogg" };

			for (int i = 0; i < riffSounds.length; i++) {
				riff[i] = g.getAudio().newSound(riffSounds[i]);
			}

			got_a_sponsor_a = g.getAudio().newSound("got_a_sponsor.ogg");
			clutch_mult_a = g.getAudio().newSound("clutch_mult.ogg");
		}

	}
	
	/**
	 * tp is only created in load, so calling this before load throws a NullPointerException.
	 */
	public static void reload() {

		tp.reload();
	}

	/**
	 * Parameters map to fields as follows: street to anfobg, zero to anfo and engineIdle, full to
	 * afostart, one to afo, afo2 to afodoppler, afostop to afostop, and alcohol to alcohol. s0
	 * through s6 are stored into soundTime.
	 */
	public static void loadSound(GLGame g, String street, String zero,
			String full, String one, String afo2, String afostop, String alcohol, // afo2 = afodoppler
			float s0, float s1, float s2, float s3, float s4, float s5, float s6) {
		// Before reloading, dispose the existing sound first.
		try {
			// Any exception thrown in this block, such as a null field on the first call, ends the
			// block at that line and is ignored. The dispose calls after that line do not run in
			// this pass.
			anfobg.dispose();
			anfo.dispose();
			afostart.dispose();
			afo.dispose();
			afodoppler.dispose();
			// The Assets. prefix is needed on these fields because the afostop and alcohol
			// parameters hide the static fields of the same names.
			Assets.afostop.dispose();
			Assets.alcohol.dispose();
		} catch (Exception x) {
		}

		anfobg = g.getAudio().newSound(street);
		anfo = g.getAudio().newSound(zero);
		afostart = g.getAudio().newSound(full);
		afo = g.getAudio().newSound(one);
		afodoppler = g.getAudio().newSound(afo2);
		Assets.afostop = g.getAudio().newSound(afostop);
		Assets.alcohol = g.getAudio().newSound(alcohol);

		soundTime[0] = s0;
		soundTime[1] = s1;
		soundTime[2] = s2;
		soundTime[3] = s3;
		soundTime[4] = s4;
		soundTime[5] = s5;
		soundTime[6] = s6;
		// engineIdle is loaded from the same file as anfo, as a second Sound, and the previous one
		// is disposed before being replaced.
		disposeAll(engineIdle);
		engineIdle = g.getAudio().newSound(zero);
	}

	/**
	 * engineUp always comes from "afostop.ogg", whatever files are passed in. The previous three
	 * sounds are disposed first.
	 */
	public static void loadSound(GLGame g, String engineIdle, String engineGas) {
		// The Assets. prefix on these lines is required because the engineIdle and engineGas
		// parameters hide the static fields.
		disposeAll(Assets.engineIdle, Assets.engineGas, Assets.engineUp);
		Assets.engineIdle = g.getAudio().newSound(engineIdle);
		Assets.engineGas = g.getAudio().newSound(engineGas);
		Assets.engineUp = g.getAudio().newSound("afostop.ogg");
	}

	/**
	 * Does the same work as the long loadSound but for the *vs fields and soundTimevs, and it does
	 * not touch any engine idle sound.
	 */
	public static void loadSoundVs(GLGame g, String street, String zero,
			String full, String one, String afo2, String afostop, String alcohol, // afo2 = afodoppler
			float s0, float s1, float s2, float s3, float s4, float s5, float s6) {
		// Before reloading, dispose the existing sound first.
		try {
			// As in loadSound, a null field on the first call throws inside the try, and the catch
			// ignores it.
			anfobgvs.dispose();
			anfovs.dispose();
			afostartvs.dispose();
			afovs.dispose();
			afodopplervs.dispose();
			afostopvs.dispose();
			Assets.alcoholvs.dispose();
		} catch (Exception x) {
		}

		anfobgvs = g.getAudio().newSound(street);
		anfovs = g.getAudio().newSound(zero);
		afostartvs = g.getAudio().newSound(full);
		afovs = g.getAudio().newSound(one);
		afodopplervs = g.getAudio().newSound(afo2);
		afostopvs = g.getAudio().newSound(afostop);
		Assets.alcoholvs = g.getAudio().newSound(alcohol);

		soundTimevs[0] = s0;
		soundTimevs[1] = s1;
		soundTimevs[2] = s2;
		soundTimevs[3] = s3;
		soundTimevs[4] = s4;
		soundTimevs[5] = s5;
		soundTimevs[6] = s6;
	}

	/**
	 * Unlike the two-argument loadSound, this disposes inside a try rather than through
	 * disposeAll. A null engineIdlevs on the first call ends the block right away, and the
	 * exception is ignored.
	 */
	public static void loadSoundVs(GLGame g, String engineIdle, String engineGas) {
		try{
			engineIdlevs.dispose();
			engineGasvs.dispose();
			engineUpvs.dispose();
		}catch(Exception e){}
		Assets.engineIdlevs = g.getAudio().newSound(engineIdle);
		Assets.engineGasvs = g.getAudio().newSound(engineGas);
		// Like engineUp, engineUpvs always loads "afostop.ogg", whatever files are passed in.
		Assets.engineUpvs = g.getAudio().newSound("afostop.ogg");
	}

	/**
	 * Replaces only the two tow engine sounds. Their earlier values are disposed under the same
	 * try-and-ignore rule as the other loaders.
	 */
	public static void loadtowtSound(GLGame g, String engineIdle, String engineGas) {
		// Before reloading, dispose the existing sound first.
		try {
			towengineIdle.dispose();
			towengineGas.dispose();
		} catch (Exception x) {
		}
		towengineIdle = g.getAudio().newSound(engineIdle);
		towengineGas = g.getAudio().newSound(engineGas);
	}

	/**
	 * A single Sound argument is wrapped into a one-element array, so a null field reaches here as
	 * {null} and is skipped by the element check. Passing a Sound[] variable hands over the array
	 * itself, which may be null; that case is caught by the first check.
	 */
	private static void disposeAll(Sound... sounds) {
		if (sounds == null)
			return;
		for (Sound s : sounds)
			if (s != null)
				s.dispose();
	}
}
