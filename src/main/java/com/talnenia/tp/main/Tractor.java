package com.talnenia.tp.main;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import com.talnenia.tp.Audio;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Sound;
import com.talnenia.tp.Vector2;

/**
 * One tractor: the player's (trt), the opponent's (vrt) or the tug of war's (towt), and the
 * three shown in the store. TractorGame fills it from the Lib tables and the preferences, and
 * runs its pull, sounds and drawing from these fields.
 */
public class Tractor {

	//// which tractor, wheels and record
	int tC, tI, wC, wI;
	int tireFront, tireRear, rearWheel;
	boolean is_me, paintable, showFrontWheels, inflateAll, fwd, tractorSmoke, willies;
	float red, green, blue;
	int wins, losses, fullpull, distance, earned, net_best;
	int win_loss_rank, best_run_rank, fullpull_rank, earned_rank, distance_rank;
	// the server's best runs for this tractor; "---" until it tells
	String today_best_team = "---", today_best_feet = "---", today_best_inch = "---";
	String all_best_team = "---", all_best_feet = "---", all_best_inch = "---";
	float best_run;
	float[][] best = new float[3][3];	// [continent][league]

	//// body, shadow and wheels in the world: offsets from pos
	float tX, tY, tW, tH, tXDelta;
	float tSX, tSY, tSW, tSH;
	float rWX, rWY, rWW, rWH;
	float fWX, fWY, fWW, fWH;
	float rrWX, rrWY, rrWW, rrWH;
	float rWExtra, sWExtra, ssWExtra;
	float drtLocX, drtLocY, smokeLocX, smokeLocY, smokeAngle, angleX, angleY, fx, fy;
	float height, baseangle, sizemultiplier, tIFY;

	//// the same in the setup, store and menu pictures (SetUI)
	float tISX, tISY, tISW, tISH;
	float tISSHX, tISSHY, tISSHW, tISSHH;
	float rWISX, rWISY, rWISW, rWISH;
	float fWISX, fWISY, fWISW, fWISH;
	float rrWISX, rrWISY, rrWISW, rrWISH;

	//// motion
	Vector2 pos = new Vector2();
	Vector2 v = new Vector2();
	Vector2 velocity = new Vector2();
	Vector2 frontwheelvelocity = new Vector2();
	Vector2 last_pos = new Vector2();
	Vector2 shake = new Vector2();
	Vector2 fw_addtl = new Vector2();
	Vector2 rrw_addtl = new Vector2();
	Vector2 sew_addtl = new Vector2();
	Vector2 fW_position = new Vector2();
	Vector2 fW_vel = new Vector2();
	float angle, angleChange, degree, tractor_rotate_diff, ground, p;
	float driftAmt, driftAngle, drift_add, driftRate;
	float hop_y, hop_v, hop_squeeze, hop_angle, tire_hop_y, front_hop_y, sw_anglehop;
	int hop_bit_bulge;
	boolean hopping, hop_set, doing_wheelie, oob;
	float bwA, bwRR, bwrAmt, swA, swRR, otherWheelRotation, rWRate, fWRate;
	float fW_ground, fW_ground_add;
	float mud_amt;

	//// engine, clutch and pull
	float hp, dr, tq, rl, accel, extrahp, extraweight, weightpos, mass, weight, sledMassMult;
	float engine, boost, boost_base, boost_max, tread, displayRate, uRate, tempRate, speedRate;
	float force, force_provided, rpm, rpm_max_output;
	float clutch, clutch_last, clutch_rate, clutch_base;
	float clutch_mult = 1;	// bonus multiplier, back to 1 when none
	float gas_pct, gasAmt, ui_gas_pos, manual_amt, shift_point;
	int gear;
	float[] gear_mult;
	boolean automatic, no_gas, idle, tractorOff;
	boolean turbo, twin_turbo, trip_turbo, bov, nos;
	float nos_boost = 1;	// 1 while no nitrous burns
	float nos_rate;
	float tire_inflation, tire_pressure_impact;
	float tuneableBoost, tuneableTemp, tuneableEngine, tuneableEngineDamage, tuneableClutch, tuneableClutchDamage;
	float afo_time, afo_timer;
	boolean did_afo_start;

	//// damage and parts
	float damage, damageRate, axelbroken_angle;
	int damagecost;
	boolean damageOn, axelbroken, do_explode, exploded;
	int bore, port;
	int[] partL = new int[6];
	float[] partC = new float[6];	// condition 0..1 of the pit parts; 4 is the nitrous fill, 5 the axle
	float partCT;
	int[] motorPart = new int[8];
	int[] motorPartL = new int[8];
	float[][] motorPartHealth = new float[8][4];
	int tlevel;
	float tl, tlStart;

	//// dirt
	TractorGame.DirtCreateThread dct;
	ExecutorService dcte;
	// empty until the dirt thread fills them, so a frame before that draws no dirt
	DynamicGameObject[] dirtSquare = new DynamicGameObject[0];
	boolean[] dirtBitDraw = new boolean[0], dirtBitInPile = new boolean[0];

	//// sounds
	boolean basicSound;
	String engineGasString, engineIdleString;
	Sound engineGas, engineIdle, engineUp;
	Sound anfobg, anfo, afostart, afo, afostop, alcohol;	// the sound_name slots, see PlaySoundThread
	String[] sound_name = { "", "", "", "", "", "", "" };
	float[] sound_time = new float[7];
	float vol, sound_rate, sound_rate_mult, gas_rate, turbo_rate, engine_sound_rate, wind_down;
	float sound_wait, idle_rate, engine_gas_time, engine_idle_time;
	float engine_sound_hold, gas_sound_hold, idle_hold, alcohol_bg, alcohol_bg_timer, clutch_mult_a_wait;
	float vibespeed;
	TractorGame.PlaySoundThread pst;
	ExecutorService pste;
	Future<?> pstf;

	public Tractor() {
	}

	/**
	 * A store tractor: body and wheel sizes of class tC, index tI, for SetUI to scale.
	 */
	public Tractor(int tC, int tI) {
		tW = Lib.tW[tC][tI];
		tH = Lib.tH[tC][tI];
		tSX = Lib.tSX[tC][tI];
		tSY = Lib.tSY[tC][tI];
		tSW = Lib.tSW[tC][tI];
		tSH = Lib.tSH[tC][tI];
		rWX = Lib.rWX[tC][tI];
		rWY = Lib.rWY[tC][tI];
		rWW = Lib.rWW[tC][tI];
		rWH = Lib.rWH[tC][tI];
		fWX = Lib.fWX[tC][tI];
		fWY = Lib.fWY[tC][tI];
		fWW = Lib.fWW[tC][tI];
		fWH = Lib.fWH[tC][tI];
		rrWX = Lib.rrWX[tC][tI];
		rrWY = Lib.rrWY[tC][tI];
		rrWW = Lib.rrWW[tC][tI];
		rrWH = Lib.rrWH[tC][tI];
		rearWheel = Lib.rearWheel[tC][tI];
	}

	/**
	 * Sets the picture of the tractor used off the track (setup, store, first menu): the body,
	 * shadow and wheels at scale times their world size. The body's top edge is at y; its left
	 * edge is at x when left is 1, otherwise it is centred on x. shadow 1 also sets the shadow.
	 */
	public void SetUI(float scale, int x, int left, int y, int shadow) {
		tISW = tW * scale;
		tISH = tH * scale;
		tISX = left == 1 ? x : x - tISW / 2;
		tISY = y;
		rWISX = rWX * scale;
		rWISY = rWY * scale;
		rWISW = rWW * scale;
		rWISH = rWH * scale;
		fWISX = fWX * scale;
		fWISY = fWY * scale;
		fWISW = fWW * scale;
		fWISH = fWH * scale;
		rrWISX = rrWX * scale;
		rrWISY = rrWY * scale;
		rrWISW = rrWW * scale;
		rrWISH = rrWH * scale;
		if (shadow == 1) {
			tISSHX = tISX + tSX * scale;
			tISSHY = tSY * scale;
			tISSHW = tSW * scale;
			tISSHH = tSH * scale;
		}
	}

	/**
	 * Loads the named sounds of a tractor without basic sound; an empty name has no sound.
	 */
	public void SetSounds(Audio audio) {
		if (!sound_name[0].equals("")) anfobg = audio.newSound(sound_name[0]);
		if (!sound_name[1].equals("")) anfo = audio.newSound(sound_name[1]);
		if (!sound_name[2].equals("")) afostart = audio.newSound(sound_name[2]);
		if (!sound_name[3].equals("")) afo = audio.newSound(sound_name[3]);
		if (!sound_name[5].equals("")) afostop = audio.newSound(sound_name[5]);
		if (!sound_name[6].equals("")) alcohol = audio.newSound(sound_name[6]);
	}

	/**
	 * Damage while the back end is overturned: amt is added, and the same share is worn off one
	 * engine part at random and saved under the key LoadTractorOnEquip reads. Past 100 the
	 * engine blows (do_explode, taken up by the pull's drawing).
	 */
	public void SetDamage(TractorGame game, Random rando, float amt) {
		damage += amt;
		int part = rando.nextInt(8);
		int slot = (part == 2 || part == 3) ? 0 : rando.nextInt(4);
		motorPartHealth[part][slot] = Math.max(0, motorPartHealth[part][slot] - amt / 100f);
		String key = "pC[" + tC + "][" + tI + "][" + part + "]";
		if (part > 1)
			key += "[" + motorPart[part] + "]";
		ObscuredSharedPreferences.putFloat(game, key + "[" + slot + "]", motorPartHealth[part][slot]);
		if (damage > 100 && !exploded)
			do_explode = true;
	}
}
