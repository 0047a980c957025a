package com.talnenia.tp.main;
import android.util.Log;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int pos;
	public int ratio;
	public int world_ratio;

	public class GameInstance extends GLScreen {

		SpriteBatcher sb;
		
		float bgAdjustY = 0;
		float bgAdjustX = 0;
		
		
		float tractor_angle;
		float towt_angle;
		
		float towt_shake_x;
		float towt_shake_y;
		
		Vector2 driver_rotation_center = new Vector2(0,0);
		Vector2 driver_position = new Vector2(0,0);
		Vector2 towt_driver_rotation_center = new Vector2(0,0);
		Vector2 towt_driver_position = new Vector2(0,0);
		
		/**
		 * Sideways shift of wheel sprites per degree of drift, applied with opposite signs in the
		 * passes before and after the bodies.
		 */
		float driftAngle_mult = 0.41f;
		
		/**
		 * Origins the driver placement works from, for the player and the opponent.
		 */
		float[] oot = new float[2];
		float[] towoot = new float[2];
		
		
		/**
		 * Draws one frame of the tug of war and advances its countdown, explosions, driver flex
		 * timers and tutorial hint. Batches draw in the order they appear: venue and countdown,
		 * low dirt and shadows, wheels behind the bodies, chain, bodies and drivers, front wheels,
		 * dirt, explosions, smoke, results, gauges, info, pedal, hint.
		 */
		public void presentTOW(float deltaTime) {
			
			sb.beginBatch(Assets.tp);

			
			// Each time the start flag is set, the countdown goes back to 3 seconds.
			if (firstTimeThroughStart) {
				StartTOW();
				timeTillTOWStart = 3;
			}
			
			updateClutchMultSound(deltaTime, trt);
			updateClutchMultSound(deltaTime, towt);

			xbg = 0;
			
			sb.endBatch();
	
			presentTOWVenue();
			
			sb.beginBatch(Assets.tp);
			
			
			// Before the start the opponent holds a fixed pull of 40.
			if (!TOWStarted) {
				towt.no_gas = false; // If not started, give the opponent some gas for tug of war
				towt.force_provided = 40;
				
				// Any clutch before the start is a false start. The round ends at once, both
				// tractors lose gas and clutch, and the results panel shows.
				if (trt.clutch > 0) { // Went too early
					TOWStarted = true;
					TOWDisqualified = true;
					disqualifiedTimes += 1;

					showTOWPullTextCounter = 100;

					timeTillTOWStart = 4;
					
					done = true;
					trt.no_gas = true;
					
					engineVolume = 0.2f;
					
					towt.no_gas = true;
					
					trt.clutch = 0;
					towt.clutch = 0;
					
					showResults = true;
				}
				

				timeTillTOWStart -= deltaTime;

				if (timeTillTOWStart < 1) { // Under 1 second, no more counting
					TOWStarted = true;
					
					showTOWPullTextCounter = 100;
					showTOWPullText = true;
					TOWCPUWait = rando.nextInt(1000)/1000;
					
				} else {
					// The countdown digit index is the whole seconds left: 1 or 2 in a normal
					// count, and 3 right after a false start resets the timer to 4. Within each
					// second the digit shrinks. At 2.25 s the size is 0.25 * 32 = 8 and the y is
					// (32 - 8) / 2 + 20 = 32, which keeps it centred as it shrinks.
					int i = (int) ((timeTillTOWStart / 1.0));
					
					boo = timeTillTOWStart - (int) (timeTillTOWStart);
					boo = (32 * boo); 
					float myC1 = (32 - boo) / 2.0f;
					
					ShowTextBlackBG("" + vsstart[i], boo, 200, myC1 + 20, 0);
				}


				if (showSetupOption) {
					// The setup prompt follows the zoom and the background offset; x moves by a
					// quarter of bgAdjustX.
					toCart(cx + 153 - (bgAdjustX * 0.25f), ((zoomAmt * 55) - bgAdjustY), zoomAmt * 100, zoomAmt * 26);
					sb.drawSprite(oo[0], oo[1], zoomAmt * 100, zoomAmt * 26, Assets.result);
					ShowTextBlackBG(SETUP, 16 * zoomAmt, 200, (zoomAmt * 60) - bgAdjustY, 0);
				}
			} else if (showTOWPullText && !TOWDisqualified){
				// The GO text counts frames, not seconds: it shows for 100 frames.
				if (showTOWPullTextCounter > 0) {
					showTOWPullTextCounter--;

					ShowTextBlackBG(GO_EXCLAMATION, 36, 150, 20, 1);
				}
			}

			toCart(cx + 175, 130, 9, 40);
			sb.skewSprite(oo[0], oo[1], 22, 9, 40, 0, Assets.lines[1]);
			
			toCart(cx + 225, 130, 9, 40);
			sb.skewSprite(oo[0], oo[1], 22, 9, 40, 0, Assets.lines[1]);
			
			sb.endBatch();

			// Low dirt goes down in the grey-tinted foreground texture before shadows, wheels and
			// bodies. PresentTOWDirt later draws over them.
			sb.beginBatch(fgTexture, 0.8f, 0.8f, 0.8f, 1);

			PresentTOWDirtLow(deltaTime, trt);
			
			PresentTOWDirtLow(deltaTime, towt);
			
			sb.endBatch();
			

			trt.pos.x = trt.tX + trt.tXDelta;
			trt.pos.y = trt.tY + trt.driftAmt;

			// Tilt of the player's body in degrees. Pulling leans it back by force_provided *
			// clutch * 0.05 on top of the other angle terms. For example, force 40 with clutch 0.5
			// adds 1 degree.
			tractor_angle = (((trt.force_provided * trt.clutch) * 0.05f) + trt.angle + trt.baseangle + trt.tractor_rotate_diff + trt.hop_angle + trt.driftAngle) + trt.axelbroken_angle;

			// Front wheel lift follows the tilt in proportion up to 90 degrees. At 45 degrees it
			// is half of hop_y, and at 90 and above it is the full hop_y. A negative tilt gives a
			// negative share.
			if (tractor_angle < 90) {
				trt.sw_anglehop = ((float) (trt.hop_y * (tractor_angle / 90)));
			} else {
				trt.sw_anglehop = ((float) trt.hop_y);
			}

			towt.pos.x = towt.tX + towt.tXDelta;
			towt.pos.y = towt.tY + towt.driftAmt;

			towt_angle = (((towt.force_provided * towt.clutch) * 0.05f) + towt.angle + towt.baseangle + towt.tractor_rotate_diff + towt.hop_angle + towt.driftAngle);
			// The opponent body is drawn with a negative width, so the rotate, hop and drift terms
			// are subtracted to turn it the mirrored way. towt_angle keeps the plain sum and only
			// feeds sw_anglehop below.
			tow_tractor_angle = (((towt.force_provided * towt.clutch) * 0.05f) + towt.angle + towt.baseangle  - towt.tractor_rotate_diff - towt.hop_angle - towt.driftAngle);

			if (towt_angle < 90) {
				towt.sw_anglehop = ((float) (towt.hop_y * (towt_angle / 90)));
			} else {
				towt.sw_anglehop = ((float) towt.hop_y);
			}


			// Shadows come before every wheel and body so they stay underneath.
			PresentTractorShadow(deltaTime, trt, 0);
			PresentTOWTractorShadow(deltaTime, towt);
			
			
			// Rear left
			sb.beginBatch(tractor_wheel_t);
			// This pass runs before the bodies, so these wheels sit behind them. Drift shifts them
			// by +driftAngle * driftAngle_mult, while the pass after the bodies shifts by the
			// minus; drift 10 spreads the pair 8.2 apart. Moving the top by hop_squeeze while
			// shrinking the height by the same amount keeps the other edge in place.
			toCart(trt.pos.x + trt.rWX + 3 +  (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.rWY - 5 + trt.tire_hop_y + trt.hop_squeeze, trt.rWW, trt.rWH - trt.hop_squeeze);

			sb.drawSprite(oo[0], oo[1], trt.rWW, trt.rWH - trt.hop_squeeze, trt.bwA, tractor_wheel_tr[trt.tireRear][trt.wI]);

			SetTireTrackRear(trt, 1, new Vector2(trt.pos.x + trt.fw_addtl.x + 3, trt.pos.y + trt.fWY - trt.fw_addtl.y + trt.fWH - (trt.fWH * 0.16f)), trt.rWH * 0.2f, deltaTime);

			// Wheelie: once the tilt passes this class's front suspension travel, or the front
			// wheel hops, the front wheel swings about the rear by the excess. With angle 15,
			// travel 5 and no drift or hop, a 10 degree turn on radius 100 gives an offset of
			// about 98.5 by 17.4.
			if ((trt.angle > Lib2.front_suspension_distance[trt.tC]) || (trt.front_hop_y < 0)) {
				rad = ((float) Math.toRadians(trt.driftAngle + trt.front_hop_y + (trt.angle - Lib2.front_suspension_distance[trt.tC])));
				trt.fw_addtl.x = ((float) ((float) Math.cos(rad) * (trt.fWX + trt.fWW / 2)));
				trt.fw_addtl.y = ((float) ((float) Math.sin(rad) * (trt.fWX + trt.fWW / 2)));
				// Entering a wheelie moves both front track markers to the wheel's new x, so the
				// track does not join across the jump.
				tire_track_front_check[1] = tire_track_front_last[1] = trt.pos.x + trt.fw_addtl.x + 3;
				trt.doing_wheelie = true;
			} else {
				rad = (float) Math.toRadians(trt.driftAngle + trt.front_hop_y);
				trt.fw_addtl.x = ((float) ((float) Math.cos(rad) * (trt.fWX + trt.fWW / 2)));
				trt.fw_addtl.y = ((float) ((float) Math.sin(rad) * (trt.fWX + trt.fWW / 2)));
				// The same marker reset happens once on landing, when the wheelie flag drops.
				if (trt.doing_wheelie) {
					trt.doing_wheelie = false;
					tire_track_front_check[1] = tire_track_front_last[1] = trt.pos.x + trt.fw_addtl.x + 3;
				}
				SetTireTrackRear(trt, 1, new Vector2(trt.pos.x + trt.fw_addtl.x + 3, trt.pos.y + trt.fWY - trt.fw_addtl.y + trt.fWH - (trt.fWH * 0.16f)), trt.rWH * 0.2f, deltaTime);
			}

			// Front
			if (trt.fwd == false) {
				toCart(trt.pos.x + trt.fw_addtl.x + 3 + (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.fWY -  trt.fw_addtl.y- 5 + trt.front_hop_y + (trt.sw_anglehop), trt.fWW, trt.fWH);
				sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH, trt.swA, tractor_wheel_tr[trt.tireFront][trt.wI]);
			} else {
				toCart(trt.pos.x + trt.fw_addtl.x  + 3 + (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.fWY -  trt.fw_addtl.y - 5 + trt.front_hop_y + (trt.sw_anglehop), trt.fWW, trt.fWH);
				sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH, trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);

			}

			if (trt.rearWheel > 1) {


				// The extra rear wheel stays level for the first 2 degrees of tilt and only turns
				// by the excess. Level means the full radius in x and 0 in y.
				if (trt.angle > 2) {
					rad = ((float) Math.toRadians(trt.angle - 2));
					trt.rrw_addtl.x = ((float) ((float) Math.cos(rad) * (trt.rrWX + trt.rrWW / 2)));
					trt.rrw_addtl.y = ((float) ((float) Math.sin(rad) * (trt.rrWX + trt.rrWW / 2)));
				} else {

					trt.rrw_addtl.x = ((float) ((float) Math.cos(0.0) * (trt.rrWX + trt.rrWW / 2)));
					trt.rrw_addtl.y = ((float) ((float) Math.sin(0.0) * (trt.rrWX + trt.rrWW / 2)));
				}



				toCart(trt.pos.x + trt.rrw_addtl.x + 3  + (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.rrWY - trt.rrw_addtl.y  - 5 + trt.tire_hop_y, trt.rrWW, trt.rrWH);
				sb.drawSprite(oo[0], oo[1], trt.rrWW, trt.rrWH, trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);
			}
			
			// The opponent's wheels in this pass are skipped while the fail screen shows; the
			// player's above are not.
			if (!showfailscreen) {
	
				// TOW wheel 2
				if ((towt.angle < -Lib2.front_suspension_distance[towt.tC]) || (towt.front_hop_y < 0) ) {
					rad = ((float) Math.toRadians((-towt.driftAngle) + towt.angle + 2));
					towt.fw_addtl.x = ((float) ((float) Math.cos(rad) * (towt.fWX - towt.fWW / 2)));
					towt.fw_addtl.y = ((float) ((float) Math.sin(rad) * (towt.fWX - towt.fWW / 2)));
				} else {
					rad = (float) Math.toRadians(-towt.driftAngle);
					towt.fw_addtl.x = ((float) ((float) Math.cos(rad) * (towt.fWX - towt.fWW / 2)));
					towt.fw_addtl.y = ((float) ((float) Math.sin(rad) * (towt.fWX - towt.fWW / 2)));
				}
	
	
	
				toCart(towt.pos.x + towt.rWX + 3 + (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.rWY - towt.height - 5 + towt.tire_hop_y + towt.hop_squeeze, towt.rWW * -1, towt.rWH);
				
				sb.drawSprite(oo[0], oo[1], towt.rWW * -1, towt.rWH, towt.bwA, tractor_wheel_tr[towt.tireRear][towt.wI]);
	
	
	
				if (towt.fwd == false) {
					toCart(towt.pos.x + towt.fw_addtl.x + 3  + (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.fWY - towt.fw_addtl.y - 5 + towt.front_hop_y + (towt.sw_anglehop), towt.fWW * -1, towt.fWH);
					sb.drawSprite(oo[0], oo[1], towt.fWW* -1, towt.fWH, towt.swA, tractor_wheel_tr[towt.tireFront][towt.wI]);
				} else {
					toCart(towt.pos.x + towt.fw_addtl.x + 3 + (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.fWY - towt.fw_addtl.y- 5 + towt.front_hop_y + (towt.sw_anglehop), towt.fWW * -1, towt.fWH);
					sb.drawSprite(oo[0], oo[1], towt.fWW* -1, towt.fWH, towt.bwA, tractor_wheel_tr[towt.tireFront][towt.wI]);
				}
	
	
	
	
				// TOW rear 1
	
	
				if (towt.rearWheel > 1) {
	
	
					if (towt.angle < -2) {
						rad = ((float) Math.toRadians(towt.angle + 2));
						// The opponent's extra rear wheel sits one and a half wheel widths out, so
						// with rrWW 20 the radius is rrWX + 30. It is subtracted from pos.x below
						// because that tractor faces the other way.
						towt.rrw_addtl.x = ((float) ((float) Math.cos(rad) * (towt.rrWX + (towt.rrWW  + towt.rrWW / 2))));
						towt.rrw_addtl.y = ((float) ((float) Math.sin(rad) * (towt.rrWX + (towt.rrWW + towt.rrWW / 2))));					
					} else {
	
						towt.rrw_addtl.x = ((float) ((float) Math.cos(0.0) * (towt.rrWX + (towt.rrWW + towt.rrWW / 2))));
						towt.rrw_addtl.y = ((float) ((float) Math.sin(0.0) * (towt.rrWX + (towt.rrWW + towt.rrWW / 2))));
					}
	
	
	
	
	
					toCart(towt.pos.x - towt.rrw_addtl.x + 3  + (trt.driftAngle * driftAngle_mult), towt.pos.y + towt.rrWY + towt.rrw_addtl.y - 5 + towt.tire_hop_y, towt.rrWW , towt.rrWH);
					sb.drawSprite(oo[0], oo[1], towt.rrWW, towt.rrWH, towt.bwA, tractor_wheel_tr[towt.tireFront][towt.wI]);
				}
	
				// END OF TOW WHEEL 2
			}
			
			sb.endBatch();

			// Both driver passes read oot and towoot, so these two calls stay ahead of them.
			toCartT(trt.pos.x + trt.shake.x, trt.pos.y - trt.height + trt.force_provided * trt.clutch * 0.06f + trt.hop_y,  trt.tW, trt.tH);

			toCartTOW(towt.pos.x + towt.shake.x, towt.pos.y - towt.height + (towt.force_provided * towt.clutch) * 0.06f + towt.hop_y,  towt.tW, towt.tH);


			// Drivers whose tow image index is 2 are drawn here, before the bodies, so they sit
			// behind them. Index 1 is drawn after the bodies. Class 6 is left out here.
			if ((trt.tC != 6) && (Lib2.driver_tow_img_index[trt.tC][trt.tI] == 2)) {

				// The seat is a point at a fraction of the body's size from its origin. The driver
				// then sits driver_base_radius away from it at the body tilt plus the base angle,
				// so it turns with the tractor.
				driver_rotation_center.x = oot[0] + (trt.tW * Lib2.driver_off[trt.tC][trt.tI].x);
				driver_rotation_center.y = oot[1] + (trt.tH * Lib2.driver_off[trt.tC][trt.tI].y);
				rad = ((float) Math.toRadians(tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI]));
				driver_position.x = driver_rotation_center.x + (((float) Math.cos(rad)) * Lib2.driver_base_radius[trt.tC][trt.tI]);
				driver_position.y = driver_rotation_center.y + (((float) Math.sin(rad)) * Lib2.driver_base_radius[trt.tC][trt.tI]);

				// Only one of this block and the matching one in the later driver pass runs in a
				// frame, since the tow image index is either 2 or 1. The timer only runs while
				// positive; on expiry it flips flexing and picks a new time.
				if (flexing_timer > 0) {
					flexing_timer -= deltaTime;
					if (flexing_timer <= 0 ) {
						flexing_timer = .5f;
						if (flexing) { 
							flexing = false;
							flexing_timer = rando.nextInt(10) / 15;
			
						} else {
							flexing = true;
							flexing_timer = rando.nextInt(10) / 4;
						}
					}
	
				}
				sb.beginBatch(driver_t[Lib2.driver_tow_img_index[trt.tC][trt.tI]]);
				sb.drawSprite(this, ratio, tractorLevel,  driver_position.x, driver_position.y, Lib2.driver_size[trt.tC][trt.tI].x, Lib2.driver_size[trt.tC][trt.tI].y, tractor_angle, 0, trt.tI, driver_tr[Lib2.driver_tow_img_index[trt.tC][trt.tI]]);

				sb.endBatch();

			} 
			if ((towt.tC != 6) && (Lib2.driver_tow_img_index[towt.tC][towt.tI] == 2)) {


				towt_driver_rotation_center.x = towoot[0] + (towt.tW * Lib2.driver_off[towt.tC][towt.tI].x);
				towt_driver_rotation_center.y = towoot[1] + (towt.tH * Lib2.driver_off[towt.tC][towt.tI].y);
				rad = ((float) Math.toRadians(tow_tractor_angle + Lib2.driver_base_angle[towt.tC][towt.tI]));
				// Cosine times the negated radius mirrors the seat for the opponent. The sprite is
				// drawn with a negative width, starting one width to the left.
				towt_driver_position.x = towt_driver_rotation_center.x + (((float) Math.cos(rad)) * -Lib2.driver_base_radius[towt.tC][towt.tI]) - (8);
				towt_driver_position.y = (towt_driver_rotation_center.y + (((float) Math.sin(rad)) * Lib2.driver_base_radius[towt.tC][towt.tI]));

				sb.beginBatch(driver_tow_t);
				sb.drawSprite(this, ratio, tractorLevel,  towt_driver_position.x - Lib2.driver_size[towt.tC][towt.tI].x, towt_driver_position.y, -Lib2.driver_size[towt.tC][towt.tI].x, Lib2.driver_size[towt.tC][towt.tI].y, tow_tractor_angle, 0, towt.tI, driver_tr[Lib2.driver_tow_img_index[towt.tC][towt.tI]]);
				sb.endBatch();
			}



			sb.beginBatch(Assets.tp);
			

			// Shadow first, then the flag, then the chain, so the chain covers both. All three
			// share chainTOWdrift and chainTOWangle.
			toCart(towt.pos.x - 10, chainTOWdrift + 10, 80, 6);
			sb.drawSprite(oo[0], oo[1], 80, 6, chainTOWangle, Assets.chainshadow);
			
			toCart(towt.pos.x + 25, chainTOWdrift, 15, 18);
			sb.drawSprite(oo[0], oo[1], 15, 18, chainTOWangle, Assets.flag);
			
			toCart(towt.pos.x - 10, chainTOWdrift, 80, 6);
			sb.drawSprite(oo[0], oo[1], 80, 6, chainTOWangle, Assets.chain);
			
			sb.endBatch();
	

			// Tinted body first, then the trim drawn over it
			if (trt.paintable) {
				sb.beginBatch(ttm, trt.red, trt.green, trt.blue, 1.0f);
				toCart(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height + trt.force_provided * trt.clutch * 0.06f + trt.hop_y,  trt.tW, trt.tH);
				tsw = sb.drawSprite(this, ratio, tractorLevel,  oo[0], oo[1], trt.tW, trt.tH, tractor_angle, 0, trt.tI, tractor);
				sb.endBatch();

				sb.beginBatch(ttm);
				toCart(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height + trt.force_provided * trt.clutch * 0.06f + trt.hop_y,  trt.tW, trt.tH);
				tsw = sb.drawSprite(this, ratio, tractorLevel,  oo[0], oo[1], trt.tW, trt.tH, tractor_angle, 0, trt.tI, tractorTrim);
				sb.endBatch();
			} else {
				sb.beginBatch(ttm);
				toCart(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height + trt.force_provided * trt.clutch * 0.06f + trt.hop_y,  trt.tW, trt.tH);
				tsw = sb.drawSprite(this, ratio, tractorLevel,  oo[0], oo[1], trt.tW, trt.tH, tractor_angle, 0, trt.tI, tractor);
				sb.endBatch();
			}

			// Tinted body first, then the trim drawn over it
			if (towt.paintable) {
				sb.beginBatch(towtm, towt.red, towt.green, towt.blue, 1.0f);
				toCart(towt.pos.x + towt_shake_x, towt.pos.y + towt_shake_y - towt.height + (towt.force_provided * towt.clutch) * 0.06f + towt.hop_y,  towt.tW * -1, towt.tH);
				tosw = sb.drawSprite(this, ratio, tractorLevel,  oo[0], oo[1], towt.tW * -1, towt.tH, tow_tractor_angle, 0, towt.tI, towtractor, 0);
				sb.endBatch();

				sb.beginBatch(towtm);
				toCart(towt.pos.x + towt_shake_x, towt.pos.y + towt_shake_y - towt.height + (towt.force_provided * towt.clutch) * 0.06f + towt.hop_y,  towt.tW * -1, towt.tH);
				tosw = sb.drawSprite(this, ratio, tractorLevel,  oo[0], oo[1], towt.tW * -1, towt.tH, tow_tractor_angle, 0, towt.tI, towtractorTrim, 0);
				sb.endBatch();
			} else {
				sb.beginBatch(towtm);
				toCart(towt.pos.x + towt_shake_x, towt.pos.y + towt_shake_y - towt.height + (towt.force_provided * towt.clutch) * 0.06f + towt.hop_y,  towt.tW * -1, towt.tH);
				tosw = sb.drawSprite(this, ratio, tractorLevel,  oo[0], oo[1], towt.tW * -1, towt.tH, tow_tractor_angle, 0, towt.tI, towtractor, 0);
				sb.endBatch();
			}


			// Player's driver
			if (trt.tC != 6) {


				if (Lib2.driver_tow_img_index[trt.tC][trt.tI] == 1) {
					driver_rotation_center.x = oot[0] + (trt.tW * Lib2.driver_off[trt.tC][trt.tI].x);
					driver_rotation_center.y = oot[1] + (trt.tH * Lib2.driver_off[trt.tC][trt.tI].y);
					rad = ((float) Math.toRadians(tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI]));
					driver_position.x = driver_rotation_center.x + (((float) Math.cos(rad)) * Lib2.driver_base_radius[trt.tC][trt.tI]);
					driver_position.y = driver_rotation_center.y + (((float) Math.sin(rad)) * Lib2.driver_base_radius[trt.tC][trt.tI]);


					if (flexing_timer > 0) {
						flexing_timer -= deltaTime;
						if (flexing_timer <= 0 ) {
							flexing_timer = .5f;
							if (flexing) { 
								flexing = false;
								flexing_timer = rando.nextInt(10) / 15;

							} else {
								flexing = true;
								flexing_timer = rando.nextInt(10) / 4;
							}
						}

					}
					if (flexing) {
						sb.beginBatch(driver_t_flex[Lib2.driver_img_index[trt.tC][trt.tI]]);
					} else {
						sb.beginBatch(driver_t[Lib2.driver_img_index[trt.tC][trt.tI]]);
					}
					sb.drawSprite(this, ratio, tractorLevel,  driver_position.x, driver_position.y, Lib2.driver_size[trt.tC][trt.tI].x, Lib2.driver_size[trt.tC][trt.tI].y, tractor_angle, 0, trt.tI, driver_tr[Lib2.driver_tow_img_index[trt.tC][trt.tI]]);
					sb.endBatch();
				} 
			} else {
				// Class 6 always draws its driver in front of the body, with driver_img_index for
				// both texture and region.
				driver_rotation_center.x = oot[0] + (trt.tW * Lib2.driver_off[trt.tC][trt.tI].x);
				driver_rotation_center.y = oot[1] + (trt.tH * Lib2.driver_off[trt.tC][trt.tI].y);
				rad = ((float) Math.toRadians(tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI]));
				driver_position.x = driver_rotation_center.x + (((float) Math.cos(rad)) * Lib2.driver_base_radius[trt.tC][trt.tI]);
				driver_position.y = driver_rotation_center.y + (((float) Math.sin(rad)) * Lib2.driver_base_radius[trt.tC][trt.tI]);

				sb.beginBatch(driver_t[Lib2.driver_img_index[trt.tC][trt.tI]]);
				sb.drawSprite(this, ratio, tractorLevel,  driver_position.x, driver_position.y, Lib2.driver_size[trt.tC][trt.tI].x, Lib2.driver_size[trt.tC][trt.tI].y, tractor_angle, 0, trt.tI, driver_tr[Lib2.driver_img_index[trt.tC][trt.tI]]);
				sb.endBatch();
			}


			// Opponent's driver
			if (towt.tC != 6) {
				if (Lib2.driver_tow_img_index[towt.tC][towt.tI] == 1) {
					towt_driver_rotation_center.x = towoot[0] + (towt.tW * Lib2.driver_off[towt.tC][towt.tI].x);
					towt_driver_rotation_center.y = towoot[1] + (towt.tH * Lib2.driver_off[towt.tC][towt.tI].y);
					rad = ((float) Math.toRadians(tow_tractor_angle + Lib2.driver_base_angle[towt.tC][towt.tI]));
					towt_driver_position.x = towt_driver_rotation_center.x + (((float) Math.cos(rad)) * Lib2.driver_base_radius[towt.tC][towt.tI]) - 50;
					towt_driver_position.y = (towt_driver_rotation_center.y + (((float) Math.sin(rad)) * Lib2.driver_base_radius[towt.tC][towt.tI]));

					if (tow_flexing_timer > 0) {
						tow_flexing_timer -= deltaTime;
						if (tow_flexing_timer <= 0 ) {
							tow_flexing_timer = .5f;
							if (tow_flexing) { 
								tow_flexing = false;
								tow_flexing_timer = rando.nextInt(10) / 15;

							} else {
								tow_flexing = true;
								tow_flexing_timer = rando.nextInt(10) / 15;
							}
						}

					}
					if (tow_flexing) {
						sb.beginBatch(driver_t_flex[Lib2.driver_img_index[towt.tC][towt.tI]]);
					} else {
						sb.beginBatch(driver_t[Lib2.driver_img_index[towt.tC][towt.tI]]);
					}

					sb.drawSprite(this, ratio, tractorLevel,  towt_driver_position.x, towt_driver_position.y, -Lib2.driver_size[towt.tC][towt.tI].x, Lib2.driver_size[towt.tC][towt.tI].y, tow_tractor_angle, 0, towt.tI, driver_tr[Lib2.driver_tow_img_index[towt.tC][towt.tI]]);
					sb.endBatch();
				} 
			} else {
				// For the opponent, class 6 still needs driver_img_index 1 to be drawn.
				if (Lib2.driver_img_index[towt.tC][towt.tI] == 1) {
					towt_driver_rotation_center.x = towoot[0] + (towt.tW * Lib2.driver_off[towt.tC][towt.tI].x);
					towt_driver_rotation_center.y = towoot[1] + (towt.tH * Lib2.driver_off[towt.tC][towt.tI].y);
					
					// This mirrors the player's formula: the angle is negated, the base angle
					// subtracted, and the cosine term taken off x. The y is raised by hop_y at the
					// draw.
					rad = -(float) Math.toRadians(tow_tractor_angle - Lib2.driver_base_angle[towt.tC][towt.tI]);
					towt_driver_position.x = towt_driver_rotation_center.x - ((float) Math.cos(rad)) * Lib2.driver_base_radius[towt.tC][towt.tI];
					towt_driver_position.y = towt_driver_rotation_center.y + ((float) Math.sin(rad)) * Lib2.driver_base_radius[towt.tC][towt.tI];
					sb.beginBatch(driver_t[Lib2.driver_img_index[towt.tC][towt.tI]]);

					sb.drawSprite(this, ratio, tractorLevel,  towt_driver_position.x, towt_driver_position.y - towt.hop_y, -Lib2.driver_size[towt.tC][towt.tI].x, Lib2.driver_size[towt.tC][towt.tI].y, tow_tractor_angle, 0, towt.tI, driver_tr[Lib2.driver_tow_img_index[towt.tC][towt.tI]]);
					sb.endBatch();
				}
			}


			sb.beginBatch(tractor_wheel_t);

			// The wheel pass after the bodies is skipped while the fail screen shows.
			if (!showfailscreen) {

				// Rear left
				toCart(trt.pos.x + trt.rWX - (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.rWY + trt.tire_hop_y + trt.hop_squeeze, trt.rWW, trt.rWH);
				sb.drawSprite(oo[0], oo[1], trt.rWW, trt.rWH, trt.bwA, tractor_wheel_tr[trt.tireRear][trt.wI]);


				// Front
				if (trt.fwd == false) {
					toCart(trt.pos.x + trt.fw_addtl.x - (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.fWY - trt.fw_addtl.y + trt.front_hop_y + (trt.sw_anglehop), trt.fWW, trt.fWH);
					sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH, trt.swA, tractor_wheel_tr[trt.tireFront][trt.wI]);
				} else {
					toCart(trt.pos.x + trt.fw_addtl.x - (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.fWY - trt.fw_addtl.y + trt.front_hop_y + (trt.sw_anglehop), trt.fWW, trt.fWH);
					sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH, trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);

				}

				if (trt.rearWheel > 1) {
					toCart(trt.pos.x + trt.rrw_addtl.x - (trt.driftAngle * driftAngle_mult), trt.pos.y + trt.rrWY - trt.rrw_addtl.y + trt.tire_hop_y, trt.rrWW, trt.rrWH);
					sb.drawSprite(oo[0], oo[1], trt.rrWW, trt.rrWH, trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);
				}


			}


			if (!showfailscreen) {

				// TOW wheel 2

				if ((towt.angle < -Lib2.front_suspension_distance[towt.tC]) || (towt.front_hop_y < 0) ) {
					rad = ((float) Math.toRadians((-towt.driftAngle) + towt.angle + 2));
					towt.fw_addtl.x = ((float) ((float) Math.cos(rad) * (towt.fWX - towt.fWW / 2)));
					towt.fw_addtl.y = ((float) ((float) Math.sin(rad) * (towt.fWX - towt.fWW / 2)));
				} else {
					rad = (float) Math.toRadians(-towt.driftAngle);
					towt.fw_addtl.x = ((float) ((float) Math.cos(rad) * (towt.fWX - towt.fWW / 2)));
					towt.fw_addtl.y = ((float) ((float) Math.sin(rad) * (towt.fWX - towt.fWW / 2)));
				}


				// Rear left
				toCart(towt.pos.x + towt.rWX - (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.rWY + towt.tire_hop_y + towt.hop_squeeze, towt.rWW * -1, towt.rWH);
				sb.drawSprite(oo[0], oo[1], towt.rWW * -1, towt.rWH, towt.bwA, tractor_wheel_tr[towt.tireRear][towt.wI]);


				// Front
				if (towt.fwd == false) {
					toCart(towt.pos.x + towt.fw_addtl.x - (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.fWY - towt.fw_addtl.y + towt.front_hop_y + (towt.sw_anglehop), towt.fWW * -1, towt.fWH);
					sb.drawSprite(oo[0], oo[1], towt.fWW * -1, towt.fWH, towt.swA, tractor_wheel_tr[towt.tireFront][towt.wI]);
				} else {
					toCart(towt.pos.x + towt.fw_addtl.x - (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.fWY - towt.fw_addtl.y + towt.front_hop_y + (towt.sw_anglehop), towt.fWW * -1, towt.fWH);
					sb.drawSprite(oo[0], oo[1], towt.fWW * -1, towt.fWH, towt.bwA, tractor_wheel_tr[towt.tireFront][towt.wI]);

				}


				// TOW rear 1


				if (towt.rearWheel > 1) {


					if (towt.angle < -2) {
						rad = ((float) Math.toRadians(towt.angle + 2));
						towt.rrw_addtl.x = ((float) ((float) Math.cos(rad) * (towt.rrWX + (towt.rrWW  + towt.rrWW / 2))));
						towt.rrw_addtl.y = ((float) ((float) Math.sin(rad) * (towt.rrWX + (towt.rrWW + towt.rrWW / 2))));					
					} else {

						towt.rrw_addtl.x = ((float) ((float) Math.cos(0.0) * (towt.rrWX + (towt.rrWW + towt.rrWW / 2))));
						towt.rrw_addtl.y = ((float) ((float) Math.sin(0.0) * (towt.rrWX + (towt.rrWW + towt.rrWW / 2))));
					}

					toCart(towt.pos.x - towt.rrw_addtl.x - (towt.driftAngle * driftAngle_mult), towt.pos.y + towt.rrWY + towt.rrw_addtl.y + towt.tire_hop_y, towt.rrWW, towt.rrWH);
					sb.drawSprite(oo[0], oo[1], towt.rrWW, towt.rrWH, towt.bwA, tractor_wheel_tr[towt.tireFront][towt.wI]);
				}

				// END OF TOW WHEEL 2


			}
			
			sb.endBatch();

			sb.beginBatch(fgTexture, 0.8f, 0.8f, 0.8f, 1);

			PresentTOWDirt(deltaTime, trt);
			PresentTOWDirt(deltaTime, towt);
			
			sb.endBatch();

			
			sb.beginBatch(Assets.tp);

			if (trt.exploded == true) {
				if (explosioncomplete == false) {
					DoExplosion(deltaTime);
					done = true;	
				}
			} else if (trt.do_explode == true) {
				// One-shot trigger: clearing do_explode and setting exploded makes the flash,
				// sound and explosion setup run in one frame only. Later frames run DoExplosion
				// until explosioncomplete.
				trt.do_explode = false;
				trt.exploded = true;
				placed = 4;

				damageLevel = rando.nextInt(3);
				damage = 0;

				// Full-screen white flash, drawn only on the trigger frame.
				toCart(cx - 100, -300, 800, 900);
				sb.drawSprite(oo[0], oo[1], 800, 900, Assets.white);
				
				playSound(Assets.explode);
				Log.i("TP3", "play explode sound");

				explosioncomplete = false;

				CreateExplosion(explosiontotal);

				trt.angle = 20;
			}


			if (towt.exploded == true) {
				if (explosioncomplete == false) {
					DoTOWExplosion(deltaTime);
					done = true;	
				}
			} else if (towt.damage > 100) {
				// The opponent blows once its damage passes 100. Gas and clutch are cut on both
				// tractors so neither pulls on.
				placed = 1;

				damageLevel = rando.nextInt(3);
				towt.damage = 0;
				towt.exploded = true;

				toCart(cx - 100, -300, 800, 900);
				sb.drawSprite(oo[0], oo[1], 800, 900, Assets.white);
				
				playSound(Assets.explode);

				explosioncomplete = false;

				// A new explosion array is made before it is filled below.
				explosion = new DynamicGameObject[explosiontotal];

				CreateTOWExplosion(explosiontotal);

				towt.angle = 20;

				trt.no_gas = true;
				trt.clutch = 0;
				towt.no_gas = true;
				towt.clutch = 0;

			}


			presentTOWSmoke(deltaTime);

			if (showResults) {


				done = true;
				// Win is checked before loss, so TOWWinner 1 or TOWExploded shows YOU_WIN even if
				// the player's tractor also blew.
				if (showTOWWon) {
					if (TOWWinner == 1) {
						ShowTextBlackBG(YOU_WIN, 36, 200, 25, 0);
					} else if (TOWExploded) {
						ShowTextBlackBG(YOU_WIN, 36, 200, 25, 0);
					} else if (TOWWinner == -1) {
						ShowTextBlackBG(YOU_LOSE, 36, 200, 25, 0);
					} else if (trt.exploded) {
						ShowTextBlackBG(YOU_LOSE, 36, 200, 25, 0);
					}
				} else {


					if (TOWDisqualified) {
						showSetupOption = true;
						// The second false start puts the player out and sets placed to 4; the
						// first only asks for a restart.
						if (disqualifiedTimes == 2) {
							ShowTextBlackBG(DISQUALIFIED, 20, 200, 25, 0);
							ShowTextBlackBG(YOURE_OUT, 30, 200, 50, 0);
							placed = 4;
						} else {

							ShowTextBlackBG(DISQUALIFIED, 20, 200, 25, 0);
							ShowTextBlackBG(RESTART, 36, 200, 50, 0);
						}
					}

				}

				toCart(cx + 240, 150, 51.6f, 28);
				sb.drawSprite(oo[0], oo[1], 60, 28, Assets.bgm);
				
				ShowTextBlackBG(OK, 16, 264, 156, 0);

			}

			toCart(cx + Lib.gaugeX[0], Lib.gaugeY[0], Lib.gaugeW[0] / 2.0f, Lib.gaugeH[0] / 2.0f);
			sb.drawSprite(oo[0], oo[1], Lib.gaugeW[0] / 2.0f, Lib.gaugeH[0] / 2.0f, Assets.gauge);
			
			// Needle size is scaled down by world_ratio, which must not be zero. Each needle turns
			// by its value minus the matching Plus offset.
			toCart(cx + Lib.need1X[0], Lib.need1Y[0], Lib.needsW[0] / world_ratio, Lib.needsH[0] / world_ratio);
			sb.drawSprite(oo[0], oo[1], Lib.needsW[0] / world_ratio, Lib.needsH[0] / world_ratio, boostNeedle - boostNeedlePlus, Assets.needles);

			if (trt.turbo == false) {
				toCart(cx + 70, 215, 10, 6);
				sb.drawSprite(oo[0], oo[1], 10, 6, Assets.noturbo);
			}

			toCart(cx + Lib.need2X[0], Lib.need2Y[0], Lib.needbW[0] / world_ratio, Lib.needbH[0] / world_ratio);
			sb.drawSprite(oo[0], oo[1], Lib.needbW[0] / world_ratio, Lib.needbH[0] / world_ratio, tachNeedle - tachNeedlePlus, Assets.needleb);
			toCart(cx + Lib.need3X[0], Lib.need3Y[0], Lib.needbW[0] / world_ratio, Lib.needbH[0] / world_ratio);
			sb.drawSprite(oo[0], oo[1], Lib.needbW[0] / world_ratio, Lib.needbH[0] / world_ratio, speedNeedle - speedNeedlePlus, Assets.needleb);
			toCart(cx + Lib.need4X[0], Lib.need4Y[0], Lib.needsW[0] / world_ratio, Lib.needsH[0] / world_ratio);
			sb.drawSprite(oo[0], oo[1], Lib.needsW[0] / world_ratio, Lib.needsH[0] / world_ratio, tempNeedle - tempNeedlePlus, Assets.needles);


			// With ads on and not turned off, the info panel shows only while the results are
			// hidden. Otherwise the other layout always shows.
			if (showingAd && !noads) {
				if (!showResults) {
					PlaceTOWInfoNew();
				}
			} else {

				PlaceTOWInfo();


			}


			presentPedal();


			// Results take the place of the repair panel, which shows only when there are no
			// results.
			if (showResults) {

				presentTOWResults(deltaTime);
			} else    			if (showrepair) {
				toCart(cx + 100, 72, 195, 99);
				sb.drawSprite(oo[0], oo[1], 195, 99, Assets.bg_pick);
				toCart(cx + 142, (80), 115, 31);
				sb.drawSprite(oo[0], oo[1], 115, 31, Assets.garage);
				ShowTextBlackBG(damageText[damageLevel], 16, 200, 120, 0);
				// Cost is looked up by tractor level and damage level, which is 0 to 2 from the
				// explosion.
				ShowMoneyBlackBG(Lib2.damageCost[tractorLevel][damageLevel], 16, 0, 140);

			}

			sb.endBatch();

			
			// Clutch hint at half alpha until the player has used the clutch or tugged.
			if ((mashslide == 0) && (!did_a_tug) && (didClutch == false)) {
			
				sb.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.5f);
				
				toCart(cx - bgAdjustX, (clutchTouchY * zoomAmt) - bgAdjustY - TutorialArrowBounce, zoomAmt * 45, zoomAmt * 58);
				sb.drawSprite(oo[0], oo[1], zoomAmt * 45, zoomAmt * 58, Assets.clutch);
				
				sb.endBatch();
				
				// The bounce grows by 10% a frame and wraps to 1 past 140. Starting at 1, it wraps
				// after about 52 frames. A value of 0 never grows.
				TutorialArrowBounce = TutorialArrowBounce + (TutorialArrowBounce * 0.1f);
				if (TutorialArrowBounce > 140) {
					TutorialArrowBounce = 1;
				}
			}
			
			
			
		} // end of present TOW function

	}
}
