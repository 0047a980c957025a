package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
    
    int pos;
    
    public class GameInstance extends GLScreen
    {

	float chng;

	SpriteBatcher sb;
	float start_time;

	float vsledgesmallwheelangle = 0.0f;
	float vflapangle = 0.0f;

	/**
	 * Parts are drawn back to front so nearer pieces cover farther ones: shadow, far flap, far
	 * wheels, back, near wheels, weight, front. Reordering the draws changes what overlaps what.
	 */
	public void presentVsSled(float yOffset, float trackWidth) {
	    sb.beginBatch(vsltm); // the vsled shadow on the mud
	    toCart(sv.x + vrt.v.x + SLib.sledshadowX[vsledNumber],
		    SLib.sledshadowY[vsledNumber] + vdriftAmt + yOffset, // back of sled on ground
		    SLib.sledshadowW[vsledNumber], SLib.sledshadowH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.sledshadowW[vsledNumber],
		    SLib.sledshadowH[vsledNumber], vsledshadow);
	    toCart(sv.x + vrt.v.x + SLib.flapfarX[vsledNumber], SLib.flapfarY[vsledNumber] + vdriftAmt + yOffset,
		    SLib.flapfarW[vsledNumber], SLib.flapfarH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.flapfarW[vsledNumber], SLib.flapfarH[vsledNumber], vflapangle, vsledflapfar);

	    // The far wheel pair sits 5 to the right and 3 off in y from the near pair. Its second
	    // wheel gets an extra 7, so its spacing is wider than the near pair's.
	    toCart(sv.x + vrt.v.x + SLib.wheelX[vsledNumber] + 5, SLib.wheelY[vsledNumber] - 3 + vdriftAmt + yOffset,
		    SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber]);

	    sb.drawSprite(oo[0], oo[1], SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber], vsledgesmallwheelangle, vsledwheel);

	    toCart(sv.x + vrt.v.x + SLib.wheelX[vsledNumber] + SLib.wheelW[vsledNumber] + 7, SLib.wheelY[vsledNumber] - 3
		    + vdriftAmt + yOffset, SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber], vsledgesmallwheelangle,
		    vsledwheel);
	    toCart(sv.x + vrt.v.x + SLib.sledbackX[vsledNumber], SLib.sledbackY[vsledNumber] + vdriftAmt + yOffset,
		    SLib.sledbackW[vsledNumber], SLib.sledbackH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.sledbackW[vsledNumber], SLib.sledbackH[vsledNumber], vsledback);

	    toCart(sv.x + vrt.v.x + SLib.wheelX[vsledNumber], SLib.wheelY[vsledNumber] + vdriftAmt + yOffset,
		    SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber], vsledgesmallwheelangle, vsledwheel);
	    toCart(sv.x + vrt.v.x + SLib.wheelX[vsledNumber] + SLib.wheelW[vsledNumber], SLib.wheelY[vsledNumber] + vdriftAmt
		    + yOffset, SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.wheelW[vsledNumber], SLib.wheelH[vsledNumber], vsledgesmallwheelangle, vsledwheel);

	    // Only the weight carries the vsw and wy offsets, so it alone moves relative to the sled
	    // body.
	    toCart(sv.x + vrt.v.x + vsw + SLib.weightX[vsledNumber], SLib.weightY[vsledNumber] + wy + vdriftAmt + yOffset,
		    SLib.weightW[vsledNumber], SLib.weightH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.weightW[vsledNumber], SLib.weightH[vsledNumber], SLib.weightAngle[vsledNumber],
		    vsledweight);

	    toCart(sv.x + vrt.v.x + SLib.sledfrontX[vsledNumber], SLib.sledfrontY[vsledNumber] + vdriftAmt + yOffset,
		    SLib.sledfrontW[vsledNumber], SLib.sledfrontH[vsledNumber]);
	    sb.drawSprite(oo[0], oo[1], SLib.sledfrontW[vsledNumber], SLib.sledfrontH[vsledNumber], vsledfront);

	    sb.endBatch();
	    // The track is anchored at the front edge of the shadow (x + width) at the shadow's y, so
	    // it follows the shadow, not the raised body.
	    SetSledTrack(
		    vrt,
		    new Vector2(sv.x
			    + vrt.v.x
			    + SLib.sledshadowX[vsledNumber]
			    + SLib.sledshadowW[vsledNumber]
			    + SLib.sledmuddif[sledNumber], // track the *front* of the
			    // shadow.
			    SLib.sledshadowY[vsledNumber] + vdriftAmt + yOffset), trackWidth);
	}


	// / ////// debugging just below

	/**
	 * see how long code sections take
	 * 
	 * @param mark  number to identify the section on the output line
	 */
	boolean showtime_on = true;
	float last_time = 0;
	/**
	 * Prints the seconds since the previous call. On the first call last_time is 0, so the figure
	 * is measured from the nanoTime origin.
	 */
	public void showTime(int mark) {

	    if (showtime_on) {
		chng = ((float) System.nanoTime()) / 1000000000.0f - last_time;
		System.out.println("showtime " + mark + " delta " + chng);

		// last_time is taken after the println, so printing time is not counted in the next delta.
		last_time = ((float) System.nanoTime()) / 1000000000.0f;
	    }
	}

	/**
	 * Fraction of driftAngle by which tread shadows shift in x.
	 */
	float driftAngle_mult = 0.41f;
	/**
	 * Base interval in seconds between clutch sounds, divided by twice the multiplier.
	 */
	float clutch_mult_a_time = 0.02f;

	/**
	 * Draws only pieces whose speed equals the argument, and only those with x between cx-400 and
	 * rollerX+70. It neither begins nor ends a batch; it draws into whichever batch is open.
	 */
	public void PresentTireTrack(int speed) {
	    int i;
	    for (i = 0; i < dirtTrackPieces; i++) {
		if (dirtTrackRear[i].speed == speed) {
		    if (dirtTrackRear[i].position.x > cx - 400.0f
			    && dirtTrackRear[i].position.x < rollerX + 0.0f + 70.0f) {
			toCart(dirtTrackRear[i].position.x, dirtTrackRear[i].position.y,
				dirtTrackRear[i].w, dirtTrackRear[i].h);

			sb.skewSprite(oo[0], oo[1], dirtTrackRear[i].skew, dirtTrackRear[i].w,
				dirtTrackRear[i].h, dirtTrackRear[i].angle, dirt);

		    } // end if inside screen

		    // present the trails

		    if (dirtTrackFront[i].position.x > cx - 400.0f
			    && dirtTrackFront[i].position.x < rollerX + 0.0f + 70.0f) {
			toCart(dirtTrackFront[i].position.x, dirtTrackFront[i].position.y,
				dirtTrackFront[i].w, dirtTrackFront[i].h);

			sb.skewSprite(oo[0], oo[1], dirtTrackFront[i].skew,
				dirtTrackFront[i].w, dirtTrackFront[i].h, dirtTrackFront[i].angle,
				dirt);

		    }

		} // end if correct speed
	    } // end for i
	} // end present tracks

	/**
	 * Uses a narrower window than the tire tracks (cx-100 to rollerX+80) and shifts each piece 10
	 * right. Like PresentTireTrack, it opens no batch of its own.
	 */
	public void PresentSledTrack() {
	    int i;

	    for (i = 0; i < dirtTrackPieces; i++) {

		// sled track

		if (sledTrack[i].position.x > cx - 100.0f
			&& sledTrack[i].position.x < rollerX + 0.0f + 80.0f) {
		    toCart(sledTrack[i].position.x + 10.0f, sledTrack[i].position.y,
			    sledTrack[i].w, sledTrack[i].h);

		    sb.skewSprite(oo[0], oo[1], sledTrack[i].skew, sledTrack[i].w,
			    sledTrack[i].h, sledTrack[i].angle, dirt);

		} // end if inside screen
	    } // end for i
	} // end present track

	/**
	 * Body shadow is a third of tH tall and narrows by angle/1.8, e.g. angle 18 takes 10 off the
	 * width. Both batches tint black at 0.66 alpha.
	 */
	public void PresentTractorShadow(float delta, Tractor f_tr, float driftAmt) {
	    try {
		if (f_tr.is_me) {
		    // shadow on the mud
		    sb.beginBatch(ttm, 0, 0, 0, 0.66f);
		    toCart(f_tr.pos.x + f_tr.shake.x + f_tr.tSX - nighttime_flash_offset,
			    f_tr.pos.y + f_tr.rWY + f_tr.rWH - f_tr.tH * 0.33f - nighttime_flash_offset +
			    driftAmt,
			    f_tr.tSW - f_tr.angle / 1.8f + nighttime_flash_offset, f_tr.tH * 0.33f
			    + nighttime_flash_offset);

		    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 6.f, f_tr.tSW
			    - f_tr.angle
			    / 1.8f - f_tr.height * 2.0f + nighttime_flash_offset, f_tr.tH * 0.33f
			    + nighttime_flash_offset, f_tr.driftAngle + f_tr.axelbroken_angle, tractor);

		    sb.endBatch();

		} else {
		    // shadow on mud for this hoser
		    sb.beginBatch(vttm, 0, 0, 0, 0.66f);
		    toCart(f_tr.pos.x, f_tr.pos.y + f_tr.rWY + f_tr.rWH - f_tr.tH * 0.33f + driftAmt,
			    f_tr.tSW - f_tr.angle / 1.8f, f_tr.tH * 0.33f);
		    sb.skewSprite(oo[0], oo[1], 6.f, f_tr.tSW - f_tr.angle / 1.8f, f_tr.tH * 0.33f, 0.0f,
			    vtractor);

		    sb.endBatch();
		} // end if me
	    } catch (Exception ex) {
	    }

	    /////////////////////////////////////////////

	    // treads, certain distances

	    // present tread circles for the tractor on the mud

	    sb.beginBatch(Assets.tp, 0, 0, 0, 0.66f);

	    // put the shadow for the right tread over the right rear tire (on
	    // the mud, as viewed from above)
	    toCart(f_tr.pos.x + f_tr.rWX + 3 - f_tr.driftAngle * driftAngle_mult,
		    f_tr.pos.y + f_tr.rWY - 5 + (f_tr.rWH - f_tr.rWH * 0.15f * 0.66f) + driftAmt,
		    f_tr.rWW,
		    f_tr.rWH * 0.15f);

	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, f_tr.rWW, f_tr.rWH * 0.15f, 0.0f,
		    Assets.tire_shadow); // right half

	    // put the shadow for the left tread over the right rear tire (on the
	    // mud, as viewed from above)
	    toCart(f_tr.pos.x + f_tr.rWX - f_tr.driftAngle * driftAngle_mult,
		    f_tr.pos.y + f_tr.rWY + (f_tr.rWH - f_tr.rWH * 0.15f * 0.66f) + driftAmt, f_tr.rWW,
		    f_tr.rWH * 0.15f);
	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, f_tr.rWW, f_tr.rWH * 0.15f, 0.0f,
		    Assets.tire_shadow); // left half

	    // put the shadow for the right (front) tire over the right front
	    // (front) tire (on
	    // the mud, as viewed from above)
	    toCart(f_tr.pos.x + f_tr.fw_addtl.x + 3 - f_tr.driftAngle * driftAngle_mult,
		    f_tr.pos.y + f_tr.fWY - 5 + (f_tr.fWH - f_tr.fWH * 0.15f / 2) + driftAmt,
		    f_tr.fWW,
		    f_tr.fWH * 0.15f);

	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, f_tr.fWW, f_tr.fWH * 0.15f, 0.0f,
		    Assets.tire_shadow); // right half

	    // put the shadow for the left tread over the front left tire (on the
	    // mud, as viewed from above)
	    if (!f_tr.axelbroken) {

		toCart(f_tr.pos.x + f_tr.fw_addtl.x - f_tr.driftAngle * driftAngle_mult,
			f_tr.pos.y + f_tr.fWY + (f_tr.fWH - f_tr.fWH * 0.15f / 2) + driftAmt, f_tr.fWW,
			f_tr.fWH * 0.15f);
		sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, f_tr.fWW, f_tr.fWH * 0.15f,
			0.0f, Assets.tire_shadow); // left half

	    }

	    // put the shadow for the left tread over the rear left tire (on the
	    // mud, as viewed from above)

	    if (f_tr.rearWheel > 1) {

		toCart(f_tr.pos.x + f_tr.rrw_addtl.x + 3 - f_tr.driftAngle * driftAngle_mult,
			f_tr.pos.y + f_tr.rrWY - 5 + (f_tr.rrWH - f_tr.rrWH * 0.15f / 2) + driftAmt,
			f_tr.rrWW,
			f_tr.rrWH * 0.15f);
		sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, f_tr.rrWW, f_tr.rrWH * 0.15f,
			0.0f, Assets.tire_shadow); // right half
		toCart(f_tr.pos.x + f_tr.rrw_addtl.x - f_tr.driftAngle * driftAngle_mult,
			f_tr.pos.y + f_tr.rrWY + (f_tr.rrWH - f_tr.rrWH * 0.15f / 2) + driftAmt, f_tr.rrWW,
			f_tr.rrWH * 0.15f);

		sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, f_tr.rrWW, f_tr.rrWH * 0.15f,
			0.0f,
			Assets.tire_shadow); // right
	    }

	    sb.endBatch();

	} // end Tractor Shadow
	
	/**
	 * Same layout as PresentTractorShadow, but every width is negated and driftAmt is not applied.
	 * There is also no try/catch around the body shadow.
	 */
	public void PresentTOWTractorShadow(float delta, Tractor f_tr) {
	    // / present tow shadow
	    // shadow on the mud

	    sb.beginBatch(towtm, 0, 0, 0, 0.66f);
	    toCart(f_tr.pos.x  - f_tr.tSX  - f_tr.shake.x - f_tr.tSX - nighttime_flash_offset,
		    f_tr.pos.y + f_tr.rWY + f_tr.rWH - f_tr.tH * 0.33f - nighttime_flash_offset,
		   - (f_tr.tSW - f_tr.angle / 1.8f + nighttime_flash_offset), f_tr.tH * 0.33f
		    + nighttime_flash_offset);

	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 6.f, -(f_tr.tSW
		    - f_tr.angle
		    / 1.8f + nighttime_flash_offset), f_tr.tH * 0.33f
		    + nighttime_flash_offset, f_tr.driftAngle + f_tr.axelbroken_angle, towtractor);

	    sb.endBatch();
	    /////////////////////////////////////////////

	    // treads, certain distances
	    // present tread circles for the tow on the mud

	    sb.beginBatch(Assets.tp, 0, 0, 0, 0.66f);

	    // put the shadow for the right tread over the right rear tire (on
	    // the mud, as viewed from above)
	    toCart(f_tr.pos.x + f_tr.rWX + 3 - f_tr.driftAngle * driftAngle_mult, f_tr.pos.y + f_tr.rWY - 5
		    + (f_tr.rWH - f_tr.rWH * 0.15f * 0.66f), -f_tr.rWW,
		    f_tr.rWH * 0.15f);

	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, -f_tr.rWW, f_tr.rWH * 0.15f, 0.0f,
		    Assets.tire_shadow); // right half

	    // put the shadow for the left tread over the right rear tire (on the
	    // mud, as viewed from above)
	    toCart(f_tr.pos.x + f_tr.rWX - f_tr.driftAngle * driftAngle_mult, f_tr.pos.y + f_tr.rWY
		    + (f_tr.rWH - f_tr.rWH * 0.15f * 0.66f), -f_tr.rWW,
		    f_tr.rWH * 0.15f);
	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, -f_tr.rWW, f_tr.rWH * 0.15f, 0.0f,
		    Assets.tire_shadow); // left half

	    // put the shadow for the right (front) tire over the right front
	    // (front) tire (on
	    // the mud, as viewed from above)
	    toCart(f_tr.pos.x + f_tr.fw_addtl.x + 3 - f_tr.driftAngle * driftAngle_mult, f_tr.pos.y + f_tr.fWY - 5
		    + (f_tr.fWH - f_tr.fWH * 0.15f / 2), -f_tr.fWW,
		    f_tr.fWH * 0.15f);

	    sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, -f_tr.fWW, f_tr.fWH * 0.15f, 0.0f,
		    Assets.tire_shadow); // right half

	    // put the shadow for the left tire over the front left tire (on the
	    // mud, as viewed from above)
	    if (!f_tr.axelbroken) {

		toCart(f_tr.pos.x + f_tr.fw_addtl.x - f_tr.driftAngle * driftAngle_mult,
			f_tr.pos.y + f_tr.fWY + (f_tr.fWH - f_tr.fWH * 0.15f / 2), -f_tr.fWW,
			f_tr.fWH * 0.15f);
		sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, -f_tr.fWW, f_tr.fWH * 0.15f,
			0.0f,
			Assets.tire_shadow); // left half

	    }

	    // put the shadow for the left tire over the rear left tire (on the
	    // mud, as viewed from above)

	    if (f_tr.rearWheel > 1) {

		toCart(f_tr.pos.x + f_tr.rrw_addtl.x + 3 - f_tr.driftAngle * driftAngle_mult,
			f_tr.pos.y + f_tr.rrWY - 5 + (f_tr.rrWH - f_tr.rrWH * 0.15f / 2), -f_tr.rrWW,
			f_tr.rrWH * 0.15f);
		sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, -f_tr.rrWW,
			f_tr.rrWH * 0.15f, 0.0f,
			Assets.tire_shadow); // right half

		toCart(f_tr.pos.x + f_tr.rrw_addtl.x - f_tr.driftAngle * driftAngle_mult, f_tr.pos.y + f_tr.rrWY
			+ (f_tr.rrWH - f_tr.rrWH * 0.15f / 2), -f_tr.rrWW, f_tr.rrWH * 0.15f);

		sb.skewSprite(oo[0], oo[1], f_tr.axelbroken_angle + 3.f, -f_tr.rrWW, f_tr.rrWH * 0.15f,
			0.0f,
			Assets.tire_shadow); // right
	    }

	    sb.endBatch();

	    // / end present tow shadow

	}
	
	void PrintTime(String label)
	{
	    System.nanoTime();
	    start_time = ((float) System.nanoTime()) / 1000000000.0f;
	}

	/**
	 * Each call counts down the wait by the frame time, and a sound plays only once it reaches
	 * zero. The gap between sounds shrinks as the multiplier grows: at clutch_mult 2 the wait is
	 * 0.02 / 4 = 0.005 s and the pitch is 2*2+1 = 5.
	 */
	void updateClutchMultSound(float delta, Tractor f_ptr) {
	    f_ptr.clutch_mult_a_wait -= delta;
	    if (f_ptr.clutch_mult > 1.0f) {

		if (f_ptr.clutch_mult_a_wait <= 0.0f) {
		    f_ptr.clutch_mult_a_wait = clutch_mult_a_time
			    / (f_ptr.clutch_mult * 2.0f);

		    playSound(Assets.clutch_mult_a, 0.03f, (f_ptr.clutch_mult * 2.0f) + 1.0f);
		}
		f_ptr.wind_down = f_ptr.clutch_mult;
	    } else {
		f_ptr.clutch_mult = 1.0f;
		if (f_ptr.wind_down > 0.5f && f_ptr.clutch_mult_a_wait <= 0.0f) {
		    f_ptr.clutch_mult_a_wait = clutch_mult_a_time
			    / (f_ptr.wind_down * 2.0f);
		    playSound(Assets.clutch_mult_a, f_ptr.wind_down * 0.03f,
			    f_ptr.wind_down * 2.0f);

		    // Each tail sound cuts wind_down by 2%, and the tail stops once it is 0.5 or less.
		    // Starting from 2.0, that takes about 69 sounds, each quieter and lower than the one
		    // before.
		    f_ptr.wind_down *= 0.98f;

		}

	    }
	}

    } // end game Instance
    
}
