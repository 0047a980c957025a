package com.talnenia.tp.main;

import android.graphics.Color;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.VLib;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int length;
	int pos;
	float scrollBestX;
	float scrollBestX_limit;
	boolean bestShown;
	public int ratio;
	public int world_ratio;
	float tS;
	
	/**
	 * Non-static inner screen, so it reads the game's ratio, world_ratio, tS and scroll fields
	 * directly.
	 */
	public class GameInstance extends GLScreen {
		DynamicGameObject[]  clutch_mult_pool;

		SpriteBatcher sb;
		float bgAdjustY = 0f;
		float bgAdjustX = 0f;

		float shake_hld;
		float tractor_angle;
		float ntX;
		/**
		 * Counts down only on the practice results screen when no repeat prompt shows.
		 */
		float ad_buy_timer = 6;
		
		Vector2 driver_rotation_center = new Vector2(0,0);
		Vector2 driver_position = new Vector2(0,0);

		boolean do_nighttime_flash = false;
		float nighttime_flash_mult = 1f;
		/**
		 * Parallel colour rows: entry n of red, green and blue together make one flash tint,
		 * chosen by flash_type.
		 */
		float[] nighttime_flash_red = {1f, 1f, 1f};
		float[] nighttime_flash_green = {1f, 0.855f, 1f};
		float[] nighttime_flash_blue = {0.653f, 0.23f, 1f};
		int flash_type = 2;
		/**
		 * Wheel shift per degree of drift: 10 degrees moves a wheel 4.1.
		 */
		float driftAngle_mult = 0.41f;
		float[] oot = new float[2];
		float[] garagePlusX;
		
		// Draws and updates the play screen for one frame.
		public void presentPlay(float delta) {
				
				updateClutchMultSound(delta,trt);
				tracer_v = trt.v.x - tracer_start;
				// Half of the extra screen size at the current zoom, e.g. zoomAmt 1.5 gives (360 -
				// 240) / 2 = 60. It is subtracted from HUD positions below.
				bgAdjustY = (240 * zoomAmt - 240) / 2;
				bgAdjustX = (400 * zoomAmt - 400) / 2;

				if (firstTimeThroughStart == true) {
					StartPull();
				}			
				xbg = 0;
				
				presentVenue(!practice,practice);

				sb.beginBatch(Assets.tp);
				if (accuracyGame && accuracyNoteOn) {
					ShowText("pull_to_" + accuracyTarget, accuracySize,
							0, 60);
					if (accuracyDone == false) {
						if (accuracySize < 15) {
							// The accuracy note grows 30% per frame up to 15, holds for
							// accuracyHold seconds, then shrinks 8% per frame until at most 0.1
							// and hides. It must start above 0 or it never grows.
							accuracySize *= 1.3f;
						} else if (accuracyHold > 0) {
							accuracyHold -= delta;
						} else {
							accuracyDone = true;
						}
					} else {
						if (accuracySize > 0.1f) {
							accuracySize *= 0.92f;
						} else {
							accuracyNoteOn = false;
						}						
					}
				}
				if (accuracyGame) {
					// Lines sit on both sides of accuracyLineLocation at the same gaps. Sprite i
					// uses gap i on either side, and the second loop only reverses the draw order.
					for (int k = 0; k < 2; k++) {
						if (k == 0) {
							for (int i = 0; i < 5; i++) {
								toCart(accuracyLineLocation
										- accuracyLineLocationGaps[i],
										137, 6, 28);								
								sb.skewSprite(oo[0], oo[1], 22, 9, 40,
										0, Assets.lines[i]);
							}
						} else {
							for (int i = 4; i > -1; i--) {
								toCart(accuracyLineLocation
										+ accuracyLineLocationGaps[i],
										137, 6, 28);
								sb.skewSprite(oo[0], oo[1], 22, 9, 40,
										0, Assets.lines[i]);
							}
						}
					}
				} else {
					toCart(12+trt.displayRate*324, 135, 2, 40);
					sb.skewSprite(oo[0], oo[1], 30, 2, 40, 0, Assets.lines[1]);
				}
				if (accuracyGame == true && practice == false) {
					toCart(accuracyLineLocation - 16 + 30, 112, 22, 25);
					sb.drawSprite(oo[0], oo[1], 22, 25,
							Assets.threehundred);
				} else {
					toCart((trt.displayRate*325) - 8 +33, 112, 22, 25);
					sb.drawSprite(oo[0], oo[1], 22, 25,
							Assets.threehundred);
				}

				sb.endBatch();

				sb.beginBatch(fgTexture, 0.6f, 0.6f, 0.6f, 0.8f);
				PresentTireTrack(0);
				sb.endBatch();
				
				// Sled track alpha rises with camera position, e.g. cx 2000 gives 0.3 + 0.2 = 0.5.
				sb.beginBatch(fgTexture, 0.3f, 0.3f, 0.3f, 0.3f+(cx/10000f));
				PresentSledTrack();
				sb.endBatch();

				sb.beginBatch(fgTexture, 0.8f, 0.8f, 0.8f, 1.0f);
				PresentDirtPile(delta,trt);
				sb.endBatch();
				PresentDirtLow(delta,trt,s);

				if (night) {

					sb.beginBatch(nighttime_t, 0.0f, 0.0f, 0.0f, 0.3f);
					// Snap the night overlay start down to a whole tile width, e.g. cx 1000 with
					// width 400 gives 800. It is held at least 1. Eight tiles are laid from 400
					// left of that; tiles starting at 2800 or beyond use the black region.
					ntX = (int) (cx / VLib.fgW[fgI]) * VLib.fgW[fgI];
					if (ntX < 1) {
						ntX = 1;
					}
					for (int i = 0; i < 8; i++) {
						if ( ((ntX + (i * VLib.fgW[fgI]) - 400))  < 2800) {
							toCart(ntX + (i * VLib.fgW[fgI]) - 400, VLib.fgY[fgI], VLib.fgW[fgI], VLib.fgH[fgI]);
							sb.skewSprite(oo[0], oo[1], 30, VLib.fgW[fgI],
									VLib.fgH[fgI], 0, nighttime_tr);
						} else {
							toCart(ntX + (i * VLib.fgW[fgI]) - 400, VLib.fgY[fgI], VLib.fgW[fgI], VLib.fgH[fgI]);
							sb.skewSprite(oo[0], oo[1], 30, VLib.fgW[fgI],
									VLib.fgH[fgI], 0, nighttime_black_tr);
						}
					}
					sb.endBatch();
				}

				// Keep the previous frame's position before pos is recomputed from tX, tXDelta and
				// v.x.
				trt.last_pos.x = trt.pos.x;
				trt.last_pos.y = trt.pos.y;
				sled_pos_x = s.x+trt.v.x;
				trt.pos.x = trt.tX + trt.tXDelta + trt.v.x;
				trt.pos.y = trt.tY + trt.driftAmt;
								
				tractor_angle = trt.force_provided * trt.clutch*0.05f + trt.angle + trt.baseangle + trt.tractor_rotate_diff + trt.hop_angle + trt.driftAngle + trt.axelbroken_angle;
				// Below 90 degrees the steer-wheel hop scales with the tractor angle: 45 degrees
				// gives half of hop_y. At 90 and above it gets the full hop.
				if(tractor_angle<90){
					trt.sw_anglehop = trt.hop_y * (tractor_angle  / 90);
				}else{
					trt.sw_anglehop = trt.hop_y;
				}
				// Once the front lifts past its suspension travel, or the front hop goes negative,
				// the front wheel offset turns by the excess angle. No front track is laid, and
				// its start points follow the wheel.
				if ((trt.angle > Lib2.front_suspension_distance[trt.tC])
						|| (trt.front_hop_y<0) ) {
					rad = (float)Math.toRadians(trt.driftAngle + (trt.angle-Lib2.front_suspension_distance[trt.tC]));
					trt.fw_addtl.x = (float)Math.cos(rad) *(trt.fWX+trt.fWW/2);
					trt.fw_addtl.y = (float)Math.sin(rad) *(trt.fWX+trt.fWW/2);		
					tire_track_front_check[0] = tire_track_front_last[0]= trt.pos.x + trt.fw_addtl.x+3;
					trt.doing_wheelie = true;
				}else {
					rad = (float)Math.toRadians(trt.driftAngle);
					trt.fw_addtl.x = (float)Math.cos(rad) *(trt.fWX+trt.fWW/2);
					trt.fw_addtl.y = (float)Math.sin(rad) *(trt.fWX+trt.fWW/2);
					// The wheelie has just ended. Reset the front track start to the wheel's
					// current x before laying track again, so the track does not begin where the
					// wheel left the ground.
					if(trt.doing_wheelie){
						trt.doing_wheelie = false;
						tire_track_front_check[0] = tire_track_front_last[0]= trt.pos.x + trt.fw_addtl.x+3;
					}
					SetTireTrackFront(trt, 0, new Vector2(trt.pos.x + trt.fw_addtl.x+3, trt.pos.y + trt.fWY   - trt.fw_addtl.y+trt.fWH-(trt.fWH*0.16f)),trt.fWH*0.2f, delta);
				}				
				// The outer rear wheel offset only turns by the angle beyond 2 degrees. At 2 or
				// below it lies flat: cos 0 = 1, sin 0 = 0, so x = rrWX + rrWW/2 and y = 0.
				if (trt.angle > 2) {
					rad = (float)Math.toRadians(trt.angle-2);
					trt.rrw_addtl.x = (float)Math.cos(rad) *(trt.rrWX+trt.rrWW/2);
					trt.rrw_addtl.y = (float)Math.sin(rad) *(trt.rrWX+trt.rrWW/2);
				} else {
					trt.rrw_addtl.x = (float)Math.cos(0) *(trt.rrWX+trt.rrWW/2);
					trt.rrw_addtl.y = (float)Math.sin(0) *(trt.rrWX+trt.rrWW/2);
				}
				if(!showfailscreen){
					presentSled(0, delta);
				}
				// gas_diff decays 15% per frame, e.g. 100, 85, 72.25.
				gas_diff = (float) (gas_diff * 0.85);
				if(!trt.tractorOff){
					shake_hld = 0;
					// Shake amplitude follows rpm. Below 15 it is rpm/10, so rpm 10 gives 1.0. The
					// sign is then flipped at random so the shake goes both ways.
					if (trt.rpm < 15) {
						shake_hld = trt.rpm / 10f;
					} else {
						shake_hld = 1 - (trt.rpm - 20) / 25 * 1f;
					}
					if (rando.nextInt(2) == 0) {
						shake_hld *= -1;
					}
					// nextInt(100) gives 0 to 99, so the x shake reaches at most 0.396 times
					// shake_hld and the random part of y at most 0.66 times. The y term also
					// subtracts a lift that grows with rpm and gas_diff.
					trt.shake.x = shake_hld * ((float)rando.nextInt(100) / 250f);
					trt.shake.y = shake_hld * ((float)rando.nextInt(100) / 150f) - (trt.rpm* 0.15f) * (gas_diff / 125);
	
					trt.tractor_rotate_diff -= (trt.rpm* 0.2f) * (gas_diff / 145f);					
				}else{
					trt.shake.x = 0;
					trt.shake.y = 0;
				}
				// A strongly negative rotate diff eases back 30% per frame, e.g. -10, -7, -4.9.
				// Anything above -1, positive values included, snaps to 0.
				if (trt.tractor_rotate_diff < -1) {
					trt.tractor_rotate_diff *= 0.7;
				} else {
					trt.tractor_rotate_diff = 0;
				}
				
				// The flash lasts one frame per trigger, since do_nighttime_flash is cleared here.
				// flash_type indexes red, green and blue together but is drawn from the red
				// array's length, so the three colour arrays must stay the same length.
				if(night && do_nighttime_flash){
					nighttime_flash_mult = rando.nextInt(50)/100f + 0.8f + (trt.clutch*(trt.force_provided/40.0f)*(trt.gasAmt/100f))*0.5f;
					nighttime_flash_offset = rando.nextInt(6)-3;
					do_nighttime_flash = false;
					flash_type = rando.nextInt(nighttime_flash_red.length);
					sb.beginBatch(nighttime_flash_t, nighttime_flash_red[flash_type],nighttime_flash_green[flash_type],nighttime_flash_blue[flash_type],rando.nextInt(60)/100f+0.1f);
					toCart(nighttime_flash_pos - (trt.tW*nighttime_flash_mult)/2+rando.nextInt(6)-3, trt.tY+trt.rWY+trt.rWH-(trt.tH*nighttime_flash_mult*0.7f)/2, trt.tW*nighttime_flash_mult, trt.tH*(nighttime_flash_mult*0.7f));
					sb.skewSprite(oo[0], oo[1], 30, trt.tW*nighttime_flash_mult, trt.tH*(nighttime_flash_mult*0.7f), 0,
							nighttime_flash_tr);
					sb.endBatch();
				}
				
				PresentTractorShadow(delta,trt,0f);
				
				if(ok_to_do_bov){
					DoBOV(delta);
				}
				toCartT(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height
						+ (trt.force_provided * trt.clutch*0.06f)+trt.hop_y, trt.tW, trt.tH);
								
				if(!showfailscreen){
					sb.beginBatch(tractor_wheel_t);
					
					// Wheels drawn before the body shift left by driftAngle * driftAngle_mult, and
					// those drawn after it shift right, so the two sides move apart as the drift
					// grows.
					toCart(trt.pos.x + trt.rWX + 3.0f - (trt.driftAngle*driftAngle_mult), trt.pos.y
							+ trt.rWY - 5 + trt.tire_hop_y + trt.hop_squeeze, trt.rWW,
							(trt.rWH - trt.hop_squeeze));
					sb.drawSprite(oo[0], oo[1], trt.rWW,
							(trt.rWH - trt.hop_squeeze), trt.bwA,
							tractor_wheel_tr[trt.tireRear][trt.wI]);
					
					SetTireTrackRear(trt,0,new Vector2(trt.pos.x + trt.rWX+(trt.rWW*0.75f), trt.pos.y + trt.rWY + trt.rWH-(trt.rWH*0.16f)),(trt.rWH *0.2f), delta);

					if (!trt.fwd) {
						toCart(trt.pos.x  + trt.fw_addtl.x + 3.0f - (trt.driftAngle*driftAngle_mult), trt.pos.y + trt.fWY
								- trt.fw_addtl.y - 5 + trt.front_hop_y + trt.sw_anglehop,
								trt.fWW, trt.fWH);
						sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH,
								trt.swA, tractor_wheel_tr[trt.tireFront][trt.wI]);

					} else {
						toCart(trt.pos.x  + trt.fw_addtl.x + 3.0f - (trt.driftAngle*driftAngle_mult), trt.pos.y + trt.fWY
								- trt.fw_addtl.y - 5 + trt.front_hop_y + trt.sw_anglehop,
								trt.fWW, trt.fWH);
						sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH,
								trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);
					}				
					if (trt.rearWheel > 1) {
						toCart(trt.pos.x  + trt.rrw_addtl.x + 3.0f - (trt.driftAngle*driftAngle_mult), trt.pos.y
								+ trt.rrWY - trt.rrw_addtl.y - 5
								+ trt.tire_hop_y, trt.rrWW,
								trt.rrWH);
						sb.drawSprite(oo[0], oo[1], trt.rrWW, trt.rrWH,
								trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);
					}
					sb.endBatch();
				}
												
				if(trt.axelbroken){
					sb.beginBatch(Assets.tp);					
					toCart(hub_pos_x ,hub_pos_y ,15 ,20 );
					sb.drawSprite(oo[0], oo[1], 15, 20, -20, Assets.hub);
					sb.endBatch();
				}
				
				// A driver with image index 0 is drawn before the tractor body and so sits behind
				// it; index 1 is drawn after the body further down and sits in front.
				if(Lib2.driver_img_index[trt.tC][trt.tI] == 0){
					driver_rotation_center.x = oot[0] + trt.tW*Lib2.driver_off[trt.tC][trt.tI].x;
					driver_rotation_center.y = oot[1] + trt.tH*Lib2.driver_off[trt.tC][trt.tI].y;
					rad = (float)Math.toRadians(tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI]);								
					driver_position.x = driver_rotation_center.x+(float)Math.cos(rad)*Lib2.driver_base_radius[trt.tC][trt.tI];
					driver_position.y = driver_rotation_center.y+(float)Math.sin(rad)*Lib2.driver_base_radius[trt.tC][trt.tI];
					
					// Once flexing_timer is above 0 it never reaches 0 again here: each time it
					// runs out it is reset to 0.5, so the pose toggles every half second. At 0 no
					// flexing toggle happens.
					if(flexing_timer>0){
						flexing_timer-=delta;
						if(flexing_timer <= 0){
							flexing_timer = 0.5f;
							if(flexing){
								flexing = false;
							}else{
								flexing = true;
							}
						}
					}
					if(flexing){
						sb.beginBatch(driver_t_flex[Lib2.driver_img_index[trt.tC][trt.tI]]);
					}else{
						sb.beginBatch(driver_t[Lib2.driver_img_index[trt.tC][trt.tI]]);
					}
					sb.drawSprite(this,ratio,tractorLevel,
							driver_position.x,driver_position.y,				
							Lib2.driver_size[trt.tC][trt.tI].x,Lib2.driver_size[trt.tC][trt.tI].y,tractor_angle,
							0,trt.tI,driver_tr[Lib2.driver_img_index[trt.tC][trt.tI]]);
					sb.endBatch();
				}

				
				// tracer_time follows speed with 5% decay per frame. At steady speed v it settles
				// at 0.095 * v, e.g. v 10 gives 0.95.
				tracer_time+=trt.v.x * 0.005;
				tracer_time*=0.95f;
				
				tracer_recover+=(trt.v.x*0.025f);
				tracer_recover*=0.98f;
				PresentClutchMultBonus(trt,0);
				// Paintable tractors take three passes: body tinted with the tractor colour, trim
				// untinted, then mud. Other tractors skip the tinted body and the trim.
				if(trt.paintable){
				if (trt.v.x > tracer_start) {
					// One ghost copy per tracer_mult of tracer_v. Each sits i * tracer_time *
					// tracer_amt further left and fades by i / (tracer_v / tracer_alpha). Each
					// copy gets its own batch because the tint and alpha are set per batch.
					for (int i = 0; i < tracer_v / tracer_mult; i++) {
						sb.beginBatch(ttm, 1, 1, 1,
								1f - (float) i
										/ (tracer_v / tracer_alpha));
						toCart(trt.pos.x + trt.shake.x - ((i * (tracer_time* tracer_amt))),
								(float) (trt.pos.y + trt.shake.y
										- trt.height
										+ (trt.force_provided * trt.clutch*0.06)
										+ trt.hop_y), trt.tW, trt.tH);
						sb.drawSprite(this, ratio, tractorLevel, oo[0], oo[1], trt.tW, trt.tH,
								tractor_angle, 0, trt.tI, tractor);
						sb.endBatch();
					}
				}
				
				
				sb.beginBatch(ttm, trt.red, trt.green, trt.blue, 1f);
				
				if(u<0.7f){
					tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
							tractor_angle, 0, trt.tI, tractor);
				}else{
					toCartT(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height
							+ (trt.force_provided * trt.clutch*0.06f)+trt.hop_y, trt.tW, trt.tH);
					tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
							tractor_angle, 0, trt.tI, tractor);
				}
				
				sb.endBatch();
				
				sb.beginBatch(ttm);
				if(u<0.7f){
					tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
							tractor_angle, 0, trt.tI, tractorTrim);
				}else{
					toCartT(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height
							+ (trt.force_provided * trt.clutch*0.06f)+trt.hop_y, trt.tW, trt.tH);
					tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
							tractor_angle, 0, trt.tI, tractorTrim);
				}
			
				sb.endBatch();
				// Color.red, green and blue return 0 to 255, so dividing by 256 gives 0 to about
				// 0.996. The mud layer's alpha is trt.mud_amt.
				sb.beginBatch(mtm,Color.red(fgTexture.color)/256f,Color.green(fgTexture.color)/256f,Color.blue(fgTexture.color)/256f,trt.mud_amt);
				if(u<0.7f){
					tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
							tractor_angle, 0, trt.tI, tractor);
				}else{
					toCartT(trt.pos.x + trt.shake.x, trt.pos.y + trt.shake.y - trt.height
							+ (trt.force_provided * trt.clutch*0.06f)+trt.hop_y, trt.tW, trt.tH);
					tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
							tractor_angle, 0, trt.tI, tractor);
				}				
				sb.endBatch();
				
				}else{
					if (trt.v.x > tracer_start) {
						for (int i = 0; i < tracer_v / tracer_mult; i++) {
							sb.beginBatch(ttm, 1, 1, 1,
									1f - (float) i
											/ (tracer_v  / tracer_alpha));
							toCart(trt.pos.x + trt.shake.x - ((i * (tracer_time* tracer_amt))),
									(float) (trt.pos.y + trt.shake.y
											- trt.height
											+ (trt.force_provided * trt.clutch*0.06)
											+ trt.hop_y), trt.tW, trt.tH);
							sb.drawSprite(this, ratio, tractorLevel, oo[0], oo[1], trt.tW, trt.tH,
									tractor_angle, 0, trt.tI, tractor);
							sb.endBatch();
						}
					}
					sb.beginBatch(ttm);
					if(u<0.7f){
						tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
								tractor_angle, 0, trt.tI, tractor);
					}else{
						tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
								tractor_angle, 0, trt.tI, tractor);
					}
					sb.endBatch();
					sb.beginBatch(mtm,Color.red(fgTexture.color)/256f,Color.green(fgTexture.color)/256f,Color.blue(fgTexture.color)/256f,trt.mud_amt);
					if(u<0.7f){
						tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
								tractor_angle, 0, trt.tI, tractor);
					}else{
						tsw=sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], trt.tW, trt.tH,
								tractor_angle, 0, trt.tI, tractor);
					}				
					sb.endBatch();
				}
				// Same driver placement as the index 0 case, drawn after the body so this driver
				// sits in front of it.
				if(Lib2.driver_img_index[trt.tC][trt.tI] == 1){
					driver_rotation_center.x = oot[0] + trt.tW*Lib2.driver_off[trt.tC][trt.tI].x;
					driver_rotation_center.y = oot[1] + trt.tH*Lib2.driver_off[trt.tC][trt.tI].y;
					rad = (float)Math.toRadians(tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI]);								
					driver_position.x = driver_rotation_center.x+(float)Math.cos(rad)*Lib2.driver_base_radius[trt.tC][trt.tI];
					driver_position.y = driver_rotation_center.y+(float)Math.sin(rad)*Lib2.driver_base_radius[trt.tC][trt.tI];
	
					sb.beginBatch(driver_t[Lib2.driver_img_index[trt.tC][trt.tI]]);
					sb.drawSprite(this,ratio,tractorLevel,
							driver_position.x,driver_position.y,				
							Lib2.driver_size[trt.tC][trt.tI].x,Lib2.driver_size[trt.tC][trt.tI].y,tractor_angle,
							0,trt.tI,driver_tr[Lib2.driver_img_index[trt.tC][trt.tI]]);
					sb.endBatch();
				}
				// Extra wheel for tractor class 15, drawn after the body. Its offset uses the same
				// beyond-2-degrees rule as rrw_addtl.
				if (trt.tC == 15) {
					sb.beginBatch(tractor_wheel_t);
					if (trt.angle > 2) {
	
						rad = (float)Math.toRadians(trt.angle-2);
						trt.sew_addtl.x = (float)Math.cos(rad) *(trt.rrWX+trt.rrWW/2);
						trt.sew_addtl.y = (float)Math.sin(rad) *(trt.rrWX+trt.rrWW/2);
					} else {
						trt.sew_addtl.x = (float)Math.cos(0) *(trt.rrWX+trt.rrWW/2);
						trt.sew_addtl.y = (float)Math.sin(0) *(trt.rrWX+trt.rrWW/2);
					}
	
					toCart(trt.pos.x  + trt.sew_addtl.x + 3.0f + (trt.driftAngle*driftAngle_mult), trt.pos.y
							+ trt.rrWY - trt.sew_addtl.y - 5 + trt.hop_y, trt.rrWW,
							trt.rrWH);
					sb.drawSprite(oo[0], oo[1], trt.rrWW, trt.rrWH,
							trt.otherWheelRotation, tractor_wheel_tr[1][trt.wI]);
					sb.endBatch();
				}
				sb.beginBatch(Assets.tp);
				toCart(s.x + trt.v.x+185.0f ,verticalLoc + 59 + sled_driftAmt ,14.0f ,26.0f );
				sb.drawSprite(oo[0], oo[1], 14.0f,26.0f, flapangle, Assets.closeflap);
				sb.endBatch();
						
				PresentDirt(delta,trt,s);
				PresentClutchMultBonus(trt,clutch_mult_pool.length/2);
				if (trt.showFrontWheels) {
					sb.beginBatch(tractor_wheel_t);
					if(!showfailscreen){

					// Front wheel after the axle breaks: gravity adds 0.05 per frame to y speed,
					// and x speed loses 1% per frame while above 0.1. It moves with the tractor's
					// v.x and bounces by reversing y speed once below fW_ground, starting a
					// squeeze of 0.1.
					if (trt.axelbroken) {
						trt.fW_vel.y += 0.05f;
						if (Math.abs(trt.fW_vel.x) > 0.1f) {
							trt.fW_vel.x *= 0.99f;
						}
						trt.fW_position.x += trt.v.x + trt.fW_vel.x;
						trt.fW_position.y += trt.fW_vel.y;

						if (trt.fW_position.y > trt.fW_ground) {
							trt.fW_vel.y *= -1;
							trt.hop_squeeze = 0.1f;
						}
						// The squeeze fades 2% per frame and is zeroed under 0.01.
						if(trt.hop_squeeze > 0){
							trt.hop_squeeze *= 0.98f;
							if(trt.hop_squeeze < 0.01f){
								trt.hop_squeeze = 0;
							}
						}

						trt.swA += trt.fW_vel.x;

						// A batch binds one texture, so the shadow needs its own Assets.tp batch
						// before returning to the wheel texture.
						sb.endBatch();
						sb.beginBatch(Assets.tp, 0.0f, 0.0f, 0.0f, 0.5f);
						toCart(trt.fW_position.x, trt.fW_ground	- (((trt.fWH * 0.15f) / 2)), trt.fWW,
								trt.fWH * 0.2f);
						sb.drawSprite(oo[0], oo[1], 12-trt.axelbroken_angle, trt.fWW, trt.fWH * 0.2f,
								0, Assets.tire_shadow);

						sb.endBatch();
						sb.beginBatch(tractor_wheel_t);
						toCart(trt.fW_position.x, trt.fW_position.y, trt.fWW,
								trt.fWH);
						sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH,
								trt.swA, tractor_wheel_tr[trt.tireFront][trt.wI]);
					} else {

						if (trt.v.x > tracer_start) {
							for (int i = 0; i < tracer_v / tracer_mult; i++) {
								sb.beginBatch(tractor_wheel_t, 1, 1, 1,
										1f - (float) i
												/ (tracer_v / tracer_alpha));
								toCart(trt.pos.x + trt.fw_addtl.x   - ((i * (tracer_time* tracer_amt))),
										trt.pos.y + trt.fWY  - trt.fw_addtl.y
										+ trt.front_hop_y, trt.fWW, trt.fWH);
								sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH,
										trt.swA,
										tractor_wheel_tr[trt.tireFront][trt.wI]);
								sb.endBatch();
							}
						}
						if (!trt.fwd) {
							toCart(trt.pos.x + trt.fw_addtl.x + (trt.driftAngle*driftAngle_mult),  trt.pos.y + trt.fWY
									- trt.fw_addtl.y + trt.front_hop_y + trt.sw_anglehop,
									trt.fWW, trt.fWH);
							sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH,
									trt.swA, tractor_wheel_tr[trt.tireFront][trt.wI]);
	
						} else {
							toCart(trt.pos.x + trt.fw_addtl.x + (trt.driftAngle*driftAngle_mult), trt.pos.y + trt.fWY
									- trt.fw_addtl.y + trt.tire_hop_y + trt.sw_anglehop,
									trt.fWW, trt.fWH);
							sb.drawSprite(oo[0], oo[1], trt.fWW, trt.fWH,
									trt.bwA, tractor_wheel_tr[trt.tireFront][trt.wI]);
						}
					}

					if (trt.rearWheel > 1) {
						if (trt.v.x > tracer_start) {
							for (int i = 0; i < tracer_v / tracer_mult; i++) {
								sb.beginBatch(tractor_wheel_t, 1, 1, 1,
										1f - (float) i
												/ (tracer_v / tracer_alpha));
								toCart(trt.pos.x + trt.rrw_addtl.x  - ((i * (tracer_time* tracer_amt))),
										trt.pos.y + trt.rrWY
										 - trt.rrw_addtl.y + trt.tire_hop_y, trt.rrWW,
										trt.rrWH);
								sb.drawSprite(oo[0], oo[1], trt.rrWW,
										trt.rrWH, trt.bwA,
										tractor_wheel_tr[trt.tireRear][trt.wI]);
								sb.endBatch();
							}
						}
						toCart(trt.pos.x + trt.rrw_addtl.x + (trt.driftAngle*driftAngle_mult), trt.pos.y
								+ trt.rrWY - trt.rrw_addtl.y
								+ trt.tire_hop_y, trt.rrWW, trt.rrWH);
						sb.drawSprite(oo[0], oo[1], trt.rrWW, trt.rrWH,
								trt.bwA, tractor_wheel_tr[trt.tireRear][trt.wI]);
					}
					}
					toCart(trt.pos.x + trt.rWX+ (trt.driftAngle*driftAngle_mult), trt.pos.y + trt.rWY
							+ trt.tire_hop_y + trt.hop_squeeze, trt.rWW,
							(trt.rWH - trt.hop_squeeze));

					sb.drawSprite(oo[0], oo[1], trt.rWW,
							(trt.rWH - trt.hop_squeeze), trt.bwA,
							tractor_wheel_tr[trt.tireRear][trt.wI]);
					
			
					sb.endBatch();
					if (trt.v.x > tracer_start) {
						for (int i = 0; i < tracer_v / tracer_mult; i++) {
							sb.beginBatch(tractor_wheel_t, 1, 1, 1,
									1f - (float) i
											/ (tracer_v / tracer_alpha));
							toCart(trt.pos.x + trt.rWX - ((i * (tracer_time* tracer_amt))),
									trt.pos.y + trt.rWY
											+ trt.tire_hop_y + trt.hop_squeeze,
									trt.rWW, trt.rWH);
							sb.drawSprite(oo[0], oo[1], trt.rWW, trt.rWH,
									trt.bwA,
									tractor_wheel_tr[trt.tireRear][trt.wI]);
							sb.endBatch();
						}
					}
				}
				
				
				sb.beginBatch(Assets.tp);
									
				if(runTheRoller){
					DoRollerStuff();
				}else if(firstRoller){
					distance = trt.tXDelta / trt.displayRate;
					// A season distance is stored only for a real season pull that did not
					// explode.
					if(!practice && in_season && !trt.exploded){
						season_team_distance[0][season_this_event] = distance;
					}
					distDisplay = trt.tXDelta / trt.displayRate;
				}
				
				if(accuracyGame && !practice){
					toCart(accuracyLineLocation-16 ,165 ,22 ,25 );//shifted left 16
					sb.drawSprite(oo[0], oo[1],  22,25, Assets.threehundred);
				}else{
					toCart((trt.displayRate*325)-8 ,165 ,22 ,25 );
					sb.drawSprite(oo[0], oo[1],  22,25, Assets.threehundred);
				}
				
				toCart(cx+(Lib.gaugeX[0]*zoomAmt)-bgAdjustX, Lib.gaugeY[0]*zoomAmt-bgAdjustY, 336*zoomAmt, 58*zoomAmt);
				sb.drawSprite(oo[0], oo[1], 336*zoomAmt, 58*zoomAmt, Assets.gauge);
				toCart(cx+(Lib.need1X[0]*zoomAmt)-bgAdjustX, Lib.need1Y[0]*zoomAmt-bgAdjustY, Lib.needsW[0] /world_ratio *zoomAmt, Lib.needsH[0] /world_ratio *zoomAmt);
				sb.drawSprite(oo[0], oo[1], Lib.needsW[0] /world_ratio *zoomAmt, Lib.needsH[0] /world_ratio *zoomAmt, boostNeedle-boostNeedlePlus, Assets.needles);
				if(trt.turbo == false){
					toCart(cx+70*zoomAmt-bgAdjustX, 215*zoomAmt-bgAdjustY, 10*zoomAmt, 6*zoomAmt);
					sb.drawSprite(oo[0], oo[1], 10*zoomAmt, 6*zoomAmt, Assets.noturbo);
				}
				toCart(cx+(Lib.need2X[0]*zoomAmt)-bgAdjustX, Lib.need2Y[0]*zoomAmt-bgAdjustY, Lib.needbW[0] /world_ratio*zoomAmt, Lib.needbH[0] /world_ratio*zoomAmt);
				sb.drawSprite(oo[0], oo[1], Lib.needbW[0] /world_ratio*zoomAmt, Lib.needbH[0] /world_ratio*zoomAmt, tachNeedle-tachNeedlePlus, Assets.needleb);
				toCart(cx+(Lib.need3X[0]*zoomAmt)-bgAdjustX, Lib.need3Y[0]*zoomAmt-bgAdjustY, Lib.needbW[0] /world_ratio*zoomAmt, Lib.needbH[0] /world_ratio*zoomAmt);
				sb.drawSprite(oo[0], oo[1],Lib.needbW[0] /world_ratio*zoomAmt, Lib.needbH[0] /world_ratio*zoomAmt, speedNeedle-speedNeedlePlus, Assets.needleb);

				sb.endBatch();
				if(!showfailscreen){
					if(trt.tractorSmoke){
						sb.beginBatch(Assets.tp);
						presentSmoke(delta);
						sb.endBatch();
					}
				}
				sb.beginBatch(Assets.tp);
				// The current batch is ended because both highlights use another texture. They
				// rotate in opposite directions, +3 and -1 degrees per frame, with random alpha.
				// Assets.tp is reopened at the end so later HUD draws have an open batch.
				if (trt.nos == true && trt.partC[4] > 0
						&& trt.no_gas == false && trt.clutch > 0.25f) {
					sb.endBatch();
					nitrous_highlight_a += 3f;
					nitrous_highlight_b -= 1f;
					sb.beginBatch(nitrous_highlight_t, 0.2f, 0.6f, 0.8f, rando.nextFloat());
					toCart(cx+34*zoomAmt-bgAdjustX, 150*zoomAmt-bgAdjustY, 80*zoomAmt, 80*zoomAmt);
					sb.drawSprite(oo[0], oo[1], 80*zoomAmt, 80*zoomAmt, nitrous_highlight_a, nitrous_highlight_tr);
					sb.endBatch();
					sb.beginBatch(nitrous_highlight_t, 0.8f, 0.3f, 0.5f, rando.nextFloat());
					toCart(cx+34*zoomAmt-bgAdjustX, 150*zoomAmt-bgAdjustY, 80*zoomAmt, 80*zoomAmt);
					sb.drawSprite(oo[0], oo[1], 80*zoomAmt, 80*zoomAmt, nitrous_highlight_b, nitrous_highlight_tr);
					sb.endBatch();
					sb.beginBatch(Assets.tp);
					toCart(cx+54*zoomAmt-bgAdjustX, 180*zoomAmt-bgAdjustY, 40*zoomAmt, 27*zoomAmt);
					sb.drawSprite(oo[0], oo[1], 40*zoomAmt, 27*zoomAmt, Assets.nos);
				}
				
				toCart(cx+(Lib.need4X[0]*zoomAmt)-bgAdjustX, Lib.need4Y[0]*zoomAmt-bgAdjustY, Lib.needsW[0] /world_ratio*zoomAmt, Lib.needsH[0] /world_ratio*zoomAmt);
				sb.drawSprite(oo[0], oo[1], Lib.needsW[0] /world_ratio*zoomAmt, Lib.needsH[0] /world_ratio*zoomAmt, tempNeedle-tempNeedlePlus, Assets.needles);
				if (showingAd && !noads) {
					if (showResults == false) {
						PlaceInfoNew(delta);
					}
				} else {
					PlaceInfo(delta);
				}
				// While a new best is set the BEST label toggles once a second. Otherwise it
				// always shows.
				if (new_best) {
					new_best_timer -= delta;
					if (new_best_timer <= 0) {
						if (new_best_on == true) {
							new_best_on = false;
							new_best_timer = 1;
						} else {
							new_best_on = true;
							new_best_timer = 1;
						}
					}
				} else {
					new_best_on = true;
				}
				if (new_best_on == true) {
					ShowTextBlackBG(BEST, zoomAmt * 6,  -36 *zoomAmt -(0.01f*bgAdjustX)
							, adGap + 44*zoomAmt-bgAdjustY, -1);
					
					ShowPull((int) trt.best_run, zoomAmt * 10,  364
							, adGap + 44*zoomAmt-bgAdjustY, 1);
				}
				
				if (in_season) {
					ShowTextBlackBG(
							seasonRaceLocation[season_cont][season_league][season_this_event], zoomAmt * 8, -4
									, adGap + (32*zoomAmt)-bgAdjustY, -1);	
				}else if(!practice){
					ShowTextBlackBG(raceNames[season_cont][season_league][sRL][rN], zoomAmt * 8, -4
							, adGap + (32*zoomAmt)-bgAdjustY, -1);	
				}else{
					ShowTextBlackBG(PRACTICE, zoomAmt * 8,-4, adGap + 30*zoomAmt-bgAdjustY,  -1);	
				}
				
				presentPedal();

				if (showResults == false) {
					ShowText((s.massAmt + 2000) + "lb", tS * zoomAmt, 0,  170*zoomAmt-bgAdjustY);
				}
				if (!run_complete && !practice && in_season && !accuracyGame) {
					UpdatePullRank();
					if(done){
						if(race_position[current_run]!=0){
							toCart(cx+240, 130, 61.92f, 28);
							sb.drawSprite(oo[0], oo[1],  61.92f,28, Assets.bgm);
							ShowTextBlackBG(SKIP, textW/2.5f, 270, 137, 0);
						}
					}
				}
				// The leaderboard slides 4 per frame, toward 0 when bestShown and toward
				// scrollBestX_limit otherwise.
				if (scrollBestScores && in_season && netDisplay != null && trt.exploded == false && !practice && !accuracyGame && !netGame && !TutorialShow) {
					if (bestShown) {
						if (scrollBestX > 0) {scrollBestX -= 4;}
					} else {
						if (scrollBestX < scrollBestX_limit) {scrollBestX += 4;}
					}
					toCart(cx+(-16 - scrollBestX) *zoomAmt-bgAdjustX, 50*zoomAmt-bgAdjustY, 160*zoomAmt, 110*zoomAmt);
					sb.drawSprite(oo[0], oo[1], 160*zoomAmt, 110*zoomAmt, Assets.bg_best);
					
					ShowTextBlackBG(LEADERBOARD, zoomAmt * 5, 46 - scrollBestX - 6, (52 + (x  * 12))*zoomAmt-bgAdjustY,  1);
					
					sb.endBatch();
					for (int i = 0; i < 8; i++) {
						// A divider is drawn above the row at index total_pullers.
						if (i == total_pullers) {
							sb.beginBatch(Assets.tp, 1, 1, 1, 1f);
							toCart(cx+(-10 - scrollBestX)*zoomAmt-bgAdjustX, ((i * 12) + 56)*zoomAmt-bgAdjustY, 160*zoomAmt, 3);
							sb.drawSprite(oo[0], oo[1], 160*zoomAmt, 3, Assets.hyphen);
							sb.endBatch();
						}
						// The player's own row is tinted green. Names of 9 or more characters use
						// a smaller size.
						try {
							if (handle.equals(pull_rank_name[i])) {
								sb.beginBatch(Assets.tp, 0, 1, 0,
										pull_rank_alpha);
							} else {
								sb.beginBatch(Assets.tp, 1, 1, 1,
										pull_rank_alpha);
							}
	
							ShowTextBlackBG((i + 1) + ".", zoomAmt * 7, 16 - scrollBestX - 6, ((60 + (i * 12)) * zoomAmt)-bgAdjustY,  1);
							if (pull_rank_name[i].length() < 9) {
								ShowTextBlackBG(pull_rank_name[i], zoomAmt * 7, 30 - scrollBestX - 6,  (60 + (i * 12))*zoomAmt-bgAdjustY,  1);
							} else {
								ShowTextBlackBG(pull_rank_name[i], zoomAmt * 5, 30 - scrollBestX - 6, ((61 + (i * 12))*zoomAmt)-bgAdjustY,  1);
							}							
							ShowTextBlackBG(pull_rank_big[i], zoomAmt * 7, 110 - scrollBestX - 6,  (60 + (i * 12))*zoomAmt-bgAdjustY, 1);
							sb.endBatch();
						} catch (NullPointerException e) {

						}
					}

					sb.beginBatch(Assets.tp);
					// scrolled advances 2 per frame and wraps to 0 past scrollMax.
					scrolled += 2;
					if (scrolled > scrollMax) {
						scrolled = 0;
					}					
				}
				if (trt.exploded) {
					if (!explosioncomplete) {
						DoExplosion(delta);
					}
				} else {
					// do_explode is cleared and exploded set, so this setup and the full-screen
					// white flash run for a single frame.
					if (trt.do_explode == true) {
						trt.do_explode = false;
						trt.exploded = true;
						damageLevel = rando.nextInt(3);
						damage = 0;
						toCart(cx-100, -300,800, 900);
						sb.drawSprite(oo[0], oo[1], 800, 900, Assets.white);
						try {
							season_team_distance[0][this_event] = 0;
						} catch (Exception e) {
							
						}
						playSound(Assets.explode);
						explosioncomplete = false;
						explosion = new DynamicGameObject[explosiontotal];
						CreateExplosion(explosiontotal);
						trt.angle = 20;
						
					}
				}
				
				if(showResults){
					if(practice){
						if(do_it_again){
							toCart(cx + 102,  60,  195,114);
							sb.drawSprite(oo[0], oo[1],195,114, Assets.bg_pick);
							ShowTextBlackBG("wow! do", 0.3f * textW    ,200,  100,0);
							ShowTextBlackBG("that again.", 0.3f * textW    ,200,  135,0);
						}else{
							ad_buy_timer -= delta;
								if (!noads && showingAd)
								{
									toCart(cx + 102,  60,  195,124);
									sb.drawSprite(oo[0], oo[1],195,124, Assets.bg_pick);
									toCart(cx+garagePlusX[0]+80, 65,  60 , 30);
									sb.drawSprite(oo[0], oo[1], 60,30, Assets.plus);
									ShowTextBlackBG("get the", 12   ,   -186,  67, -1);
									ShowTextBlackBG("full game!", 10   ,   -176,  79, -1);
									ShowTextBlackBG(AGAIN, textW    ,200,  100,0);
									ShowTextBlackBG(EXIT, textW    ,200,  135,0);
								}else{
									toCart(cx + 102,  60,  195,114);
									sb.drawSprite(oo[0], oo[1],195,114, Assets.bg_pick);
									ShowTextBlackBG(AGAIN, textW    ,200,  75,0);
									ShowTextBlackBG(EXIT, textW    ,200,  125,0);
								}
								
							if (doGamePopup) {
								if (gamePopupType == 0) {
									toCart(cx + 58 - gamePopupS/2, 115 - gamePopupS/2,
											gamePopupS, gamePopupS);
									sb.drawSprite(oo[0], oo[1], gamePopupS,gamePopupS, Assets.burnout);
	
								} else {
									toCart(cx + 58 - gamePopupS/2, 115 - gamePopupS/2,
											gamePopupS, gamePopupS);
									sb.drawSprite(oo[0], oo[1], gamePopupS,gamePopupS, Assets.mudbog);
								}
								
								if(!gamePopupDone){							
									// The popup grows by 8 until above 96, playing the bubble
									// sound, then shrinks by 8 until under 80. There it is set to
									// 80 and marked done, and the text then shows.
									if (gamePopupGrow) {
										gamePopupS += 8;
										if (gamePopupS > 96) {
											gamePopupGrow = false;
											playSound(Assets.bubble);
										}
	
									} else {
										if (gamePopupS < 80) {
											gamePopupS = 80;
											gamePopupDone = true;
	
										} else {
											gamePopupS -= 8;
										}
									}
								}else{
									ShowTextBlackBG("advertisement", 5, 50, 54, 0);
									ShowTextBlackBG(WANT_A, 12   , 58, 62, 0);
									ShowTextBlackBG("$2500", 12   , 58, 158, 0);
									ShowTextBlackBG(BONUS, 12   , 58, 170, 0);
								}
								}
						}

					}else{
						presentResults();
					}
				} else {
					// Panel priority: repair first, then the broken axle (only once
					// axle_broken_timer has run out), then the normal run display.
					if (showrepair == true) {
						toCart(cx + 100,  72,  195,99);
						sb.drawSprite(oo[0], oo[1],195,99, Assets.bg_pick);
						toCart(cx + 142, 80, 115, 31);
						sb.drawSprite(oo[0], oo[1], 115,31, Assets.garage);
						ShowText(damageText[damageLevel], 16   , 0, 120);
						ShowMoney(Lib2.damageCost[tractorLevel][damageLevel]   , 16, 200, 140,0);
					} else if (trt.axelbroken) {
						if (axle_broken_timer <= 0) {
							toCart(cx + 100,  72,  195,99);
							sb.drawSprite(oo[0], oo[1],195,99, Assets.bg_pick);
							toCart(cx + 142, 80, 115, 31);
							sb.drawSprite(oo[0], oo[1], 115,31, Assets.garage);
							ShowText("axle broke", 16,  0, 120);
							ShowMoney(500L   , 16, 200, 140,0);
						}
					} else {
						if (showWentOOB) {
							sb.endBatch();
							sb.beginBatch(Assets.tp, 1, 0.2f, 0.2f, 0.8f);
							ShowTextBlackBG("oob", 30, 200, 50, 0);							
							sb.endBatch();
							sb.beginBatch(Assets.tp);
						}

						// calc is dist * 0.33 / 5, capped at 999, e.g. dist 1000 gives 66.
						dist += (int) trt.v.x * 2;
						calc = (int) ((double)dist*0.33/5f);
						if (calc > 999) {
							calc = 999;
						}
						// checkPullStreak is cleared so a full pull is counted once. At a streak
						// of 8 the stored "pS" goes back to 0 and the bonus is paid. Otherwise the
						// new streak is stored.
						if(distDisplay >= 300f){
							if(checkPullStreak){
								checkPullStreak = false;
								if(!practice){
									runs_over_300++;
									trt.fullpull++;
									// Full pulls and earnings are stored per tractor under keys
									// built from tC and tI.
									PreferenceConnector.writeInteger(context, "t-fullpull["+trt.tC+"]["+trt.tI+"]", trt.fullpull);	
									if(in_season){
										pulloff_list.add(0);
									}
									pullStreak++;
									if(pullStreak == 8){
										pullStreakBonusAlpha = 1;
										ObscuredSharedPreferences.putInt(TractorGame.this, "pS", 0);
										startMoneyAdTask(5000L);
										trt.earned += youWonAmt;
										PreferenceConnector.writeInteger(context, "t-earned["+trt.tC+"]["+trt.tI+"]", trt.earned);
									}else{
										ObscuredSharedPreferences.putInt(TractorGame.this, "pS", pullStreak);
									}
								}																		
							}
							if(fullpullon>0){
								// Each half swing slows 25% per frame past addXStart and reverses
								// once speed drops under 0.15. On the way back it speeds up 25%
								// per frame, and a slow return (under 0.1) sets addYRaise.
								if(addXDo){
									if(addXUpswing){
										if(addX > addXStart){
											addVelX *= 0.75f;
											if(addVelX < 0.15f){
												addVelX *= -1;
												addXUpswing = false;
											}
										}else{
											addVelX *= 1.25f;
											if(addX < addXStart && addVelX < 0.1f){
												addYRaise = true;
											}
										}										
									}else{
										if(addX < addXStart){
											addVelX *= 0.75f;
											if(addVelX > -0.15f){
												addVelX *= -1;
												addXUpswing = true;
											}
										}else{
											addVelX *= 1.25f;
											if(addX > addXStart && addVelX > -0.1f){
												addYRaise = true;
											}
										}
										
									}
								}
								
								addX += addVelX;
								// Swing angle is the offset from start divided by 5: 10 gives 2
								// degrees.
								addAngle = (addX - addXStart)/5f;
								// The sign falls with gravity of 80 * delta and lands at addYStop,
								// bouncing back at half speed until slower than 0.2. The first
								// bounce starts the swing at 2, 3 or 4 in a random direction.
								if (!addYRaise) {
									if (addVelY!=0) {
										addVelY += (80f * delta);
										addY += addVelY;
									}										
									if (addY > addYStop) {
										addYDir = false;
										if (addVelY < 0.2f) {
											addVelY = 0;
										} else {
											if(!addXDo){
												addXDo = true;														
												if (rando.nextInt(2)==0){
													addXUpswing = true;
													addVelX = rando.nextInt(3)+2;
												}else{		
													addXUpswing = false;
													addVelX = (rando.nextInt(3)+2)*-1;
												}
											}											
											addVelY *= -0.5f;
										}
										addY = addYStop;
									}
								} else {
									// After addYRaise the sign keeps moving until addY reaches
									// 260, then plays the sound and sets fullpullon to -1 to stop.
									if ((addY < 260)) {
										addVelY += (80f * delta);
										addY += addVelY;
									} else {
										if(tunesOn){
											playSound(Assets.wood,2,1);
										}
										fullpullon = -1;
									}	
								}
								if(tunesOn && !playedTune){
									playedTune = true;
									playSound(Assets.riff[rando.nextInt(Assets.riff.length)],2,1);
								}
								sb.endBatch();																
								sb.beginBatch(fullpullsT);
								
								toCart(cx + addX+ 24,
										addY - 60 - (addAngle * -1)-bgAdjustY, 8,
										140);
								sb.drawSprite(oo[0], oo[1], 8,
										140, addAngle, chainlink);
								toCart(cx + addX + 117,
										addY - 60 - addAngle-bgAdjustY, 8,
										140);
								sb.drawSprite(oo[0], oo[1], 8,
										140, addAngle, chainlink);
								toCart(cx + addX , addY-bgAdjustY ,
										145, 32);
								// fullpull is indexed by pullStreak, so it needs an entry for
								// every streak value reached.
								sb.drawSprite(oo[0], oo[1], 145,
										32, addAngle, fullpull[pullStreak]);
								sb.endBatch();
								sb.beginBatch(Assets.tp);

							}
						}
					}
				}
				if (cricketsOn && trt.tractorOff) {
					toCart(cx+92,  174,25,25);
					sb.drawSprite(oo[0], oo[1], 25,25,Assets.nocricket);
				}
				if (showSetupOption && accuracyNoteOn == false && !TutorialShow) {
					toCart(cx+150-0.25f*bgAdjustX,  43*zoomAmt-bgAdjustY,106*zoomAmt,38*zoomAmt);
					sb.drawSprite(oo[0], oo[1], 106*zoomAmt,26*zoomAmt,Assets.result);
					ShowTextBlackBG(SETUP, 16*zoomAmt,   200, 50*zoomAmt-bgAdjustY,  0);
					ShowTextBlackBG(WET, 4*zoomAmt,   162, 69*zoomAmt-bgAdjustY,  0);
					ShowTextBlackBG(DRY, 4*zoomAmt,   240, 69*zoomAmt-bgAdjustY,  0);
					sb.endBatch();
					for(int i=0;i<20;i++){

					if(i < 10){
						sb.beginBatch(Assets.tp, 0.3046875f, 0.53125f, 0.99609375f, 0.25f);
						toCart((170+(i*3))*zoomAmt-bgAdjustX+cx,  68*zoomAmt-bgAdjustY, 2,6);
						sb.drawSprite(oo[0], oo[1], 2,6, Assets.white);				
					}else{
						sb.beginBatch(Assets.tp, 0.66015625f, 0.42578125f, 0.16796875f, 0.25f);
						toCart((170+(i*3))*zoomAmt-bgAdjustX+cx,  68*zoomAmt-bgAdjustY, 2,6);
						sb.drawSprite(oo[0], oo[1], 2,6, Assets.white);				
					}
					sb.endBatch();
					// Track condition bar: 20 faint ticks 3 apart from x 170. Below 1, condition *
					// 10 ticks fill left from 200 (0.5 gives 5). Above 1, (condition - 1) * 10
					// ticks fill right (1.3 gives 3). Exactly 1 fills none.
					if(season_track_condition[season_cont][season_league][this_event] < 1f){						
						sb.beginBatch(Assets.tp, 0.3046875f, 0.53125f, 0.99609375f, 1f);
						
						for(int j=0;j< season_track_condition[season_cont][season_league][this_event]*10;j++){

							toCart((200-(j*3))*zoomAmt-bgAdjustX+cx,  68*zoomAmt-bgAdjustY, 2,6);
							sb.drawSprite(oo[0], oo[1], 2,6, Assets.white);	
						}
						
					}else if(season_track_condition[season_cont][season_league][this_event] > 1f){						
						sb.beginBatch(Assets.tp, 0.66015625f, 0.42578125f, 0.16796875f, 1f);
						
						for(int j=0;j< (season_track_condition[season_cont][season_league][this_event]-1)*10;j++){

							toCart(((j*3)+200)*zoomAmt-bgAdjustX+cx,  68*zoomAmt-bgAdjustY, 2,6);
							sb.drawSprite(oo[0], oo[1], 2,6, Assets.white);	
						}
					}
					
					sb.endBatch();
					
				}
				// The setup loop ends its own batches, so reopen one for the draws up to the final
				// endBatch.
				sb.beginBatch(Assets.tp);
				}
				
				if(!trt.oob){
					
					// Going out of bounds latches trt.oob, so this block runs once per pull. When
					// the oob message preference is still on (default true), the reset hold grows
					// from 1.7 to 15 seconds while the tutorial shows.
					if ((trt.driftAmt > oob_max)|| (trt.driftAmt < oob_min)) {
						done = true;
						trt.no_gas = true;
						engineVolume = 0.2f;
						holdForReset = 1.7f;
						doReset = true;
						trt.oob = true;
						trt.drift_add = 0;
						showWentOOB = true;
						ui_show_thumb_up = false;
						if(PreferenceConnector.readBoolean(context, "show_oob_message", true)){
							show_oob_tutorial = true;
							holdForReset = 15f;
						}
					}
				}else{
					if(show_oob_tutorial){
						toCart(cx + 88,  85,  230,50);
						sb.drawSprite(oo[0], oo[1],230,50, Assets.bgm);
						ShowTextBlackBG("adjust tire air " , 12   ,   200,  90, 0);
						ShowTextBlackBG("pressure for" , 12   ,   200,  104, 0);
						ShowTextBlackBG("track conditions" , 12   ,   200,  118, 0);
						toCart(cx+240,  140,  51.6f,28);
						sb.drawSprite(oo[0], oo[1],60,28, Assets.bgm);
						ShowTextBlackBG(OK, 16,  264, 146, 0);
					}
					// While out of bounds the clutch drops to a tenth each frame and snaps to 0
					// under 10, so any clutch below 100 is gone in one frame: 99 becomes 9.9, then
					// 0.
					trt.clutch*=0.1f;
					if(trt.clutch < 10){
						trt.clutch = 0;
					}
				}
				
				if(countdown_timer > 0){
					countdown_timer-=delta;
					// Shows the whole seconds left: 2.7 displays "2".
					ShowTextBlackBG( "" + (int)countdown_timer,18,   0,  50,1 );
				}
				sb.endBatch();

				if(TutorialShow == true && !showResults){
					presentTutorial(delta);
				}

				if (mashslide == 0 && !did_a_target && accuracyGame && !didClutch) {
					sb.beginBatch(Assets.tp, 1,1,1, 0.5f);
					toCart(cx-bgAdjustX,  clutchTouchY*zoomAmt-bgAdjustY-TutorialArrowBounce, 45*zoomAmt,58*zoomAmt);
					sb.drawSprite(oo[0], oo[1],45*zoomAmt,58*zoomAmt, Assets.clutch);
					sb.endBatch();
					// The arrow bounce grows 10% per frame and restarts at 1 above 140. Starting
					// from 0 it would never move.
					TutorialArrowBounce+= TutorialArrowBounce*0.1f;
					if(TutorialArrowBounce > 140){
						TutorialArrowBounce = 1;
					}
				}
				if (show_pit_tutorial) {
					if (show_pit_tutorial_delay <= 0) {
						// The pit tutorial forces zoomAmt to 1.
						zoomAmt = 1;
						sb.beginBatch(Assets.tp);
						toCart(cx + 88,  85,  230,40);
						sb.drawSprite(oo[0], oo[1],230,40, Assets.bgm);
						ShowTextBlackBG("use setup to" , 12   ,   200,  90, 0);
						ShowTextBlackBG("repair damage" , 12   ,   200,  104, 0);
						sb.endBatch();
						sb.beginBatch(Assets.tp);
						toCart(cx+240,  150,  51.6f,28);
						sb.drawSprite(oo[0], oo[1],60,28, Assets.bgm);
						ShowTextBlackBG(OK, 16,  264, 156, 0);
						sb.endBatch();
					} else {
						show_pit_tutorial_delay -= delta;
					}
				}				
		}
	}
}
