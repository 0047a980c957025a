package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {

	int pos, length;

	public class GameInstance extends GLScreen {
		
		
		Vector2 gravity = new Vector2(0, -82);
		
		public void DirtVsFling(float deltaTime) {
			for (int i = 0; i < vrt.dirtSquare.length; i++) {
				
						if (!vrt.dirtBitInPile[i]) {
							//gravity
							vrt.dirtSquare[i].velocity.add(gravity.x * deltaTime, gravity.y * (trackWetness+1) * deltaTime);
							// Position moves against velocity, so with gravity.y at -82 a falling
							// bit's y grows. A trackWetness of 1 doubles that pull to -164 per
							// second.
							vrt.dirtSquare[i].position.add(vrt.dirtSquare[i].velocity.x * deltaTime * -1,vrt.dirtSquare[i].velocity.y * deltaTime * -1);
							if (vrt.dirtBitDraw[i]) {
								toCart(vrt.dirtSquare[i].position.x + vrt.tX + vrt.tXDelta + vrt.v.x + Lib.dirtLocX[vrt.tC][vrt.tI],
										   	 Lib.dirtLocY[vrt.tC][vrt.tI] + vrt.dirtSquare[i].position.y + vdriftAmt,
										   	 2, 2);	
								sb.drawSprite(oo[0], oo[1], vrt.dirtSquare[i].w, vrt.dirtSquare[i].h, rando.nextInt(360), dirt);							
								}
						} else {
							//DIRT DRAG
							if(runTheRoller){							
								toCart(pilePosition.x + vrt.dirtSquare[i].position.x,
										Lib.dirtLocY[vrt.tC][vrt.tI] + vrt.dirtSquare[i].position.y + vdriftAmt,
										vrt.dirtSquare[i].w,
										vrt.dirtSquare[i].h);
								// Rotation follows vertical position, so piled bits turn as they
								// move.
								sb.drawSprite(oo[0], oo[1], vrt.dirtSquare[i].w, vrt.dirtSquare[i].h, vrt.dirtSquare[i].position.y * 12, dirt);
							} else {
								toCart(sv.x + vrt.v.x + SLib.sledbackX[sledNumber] + SLib.sledbackW[sledNumber] + vrt.dirtSquare[i].position.x
										- 18,
										Lib.dirtLocY[vrt.tC][vrt.tI] + vrt.dirtSquare[i].position.y + vdriftAmt,
										vrt.dirtSquare[i].w,
										vrt.dirtSquare[i].h);	
								sb.drawSprite(oo[0], oo[1], vrt.dirtSquare[i].w, vrt.dirtSquare[i].h, vrt.dirtSquare[i].position.y * 12, dirt);
							}
						}
					
					
					// The y limit is drawn again each frame in 0..19, so bits leave at slightly
					// different heights.
					if (vrt.dirtSquare[i].position.y > (rando.nextInt(20)+0)
							|| vrt.dirtSquare[i].position.x < -400 || vrt.dirtSquare[i].position.y < -300){

						vrt.dirtBitDraw[i] = false;
						
						if(rando.nextInt(20) == 0 && !vrt.no_gas && u>0.002){							
							vrt.dirtBitInPile[i] = true;
							dirtXLocHld = (rando.nextInt(10));
							// dirtYLocHld is in -4..5, so the stored y is -5..4 plus drift, and x
							// is 0..9.
							dirtYLocHld = 5-(rando.nextInt(10));
							vrt.dirtSquare[i].position.x = dirtXLocHld;
							vrt.dirtSquare[i].position.y = (dirtYLocHld*-1)+vdriftAmt;
						}
						
						if(!vrt.dirtBitInPile[i]){
						
							vrt.dirtSquare[i].angle  = rando.nextInt(60) + 35;
							// At trackWetness 0 the multiplier is a fixed 2.5; at 2 it ranges
							// 2.5..12.5.
							vrt.dirtSquare[i].speed  = (float) ((vsforce-vrt.v.x) * (rando.nextInt(trackWetness*5+1)+2.5));
							
							if(vrt.dirtSquare[i].speed > 0){
								vrt.dirtBitInPile[i] = true;
							}
							
							// The angle is 35..94 degrees.
							radians = vrt.dirtSquare[i].angle * Vector2.TO_RADIANS;
							vrt.dirtSquare[i].velocity.x = (float) Math.cos(radians) * vrt.dirtSquare[i].speed;
							vrt.dirtSquare[i].velocity.y = (float) Math.sin(radians) * vrt.dirtSquare[i].speed;

							//OPTION 1: spawn from the front wheel
							if(rando.nextInt(3) == 0 && vrt.angle < 2f && rando.nextInt((int)vrt.v.x + 1) > 3){
								if(vrt.tC == 3){
									vrt.dirtSquare[i].position.x = rando.nextInt(2) + vrt.fWX + vrt.fWW/2;
								//DRIVE FORWARD
								} else {
									if(trt.v.x > 0){
										vrt.dirtSquare[i].position.x = rando.nextInt(2) + (vrt.fWX + vrt.fWW/2);
										vrt.dirtSquare[i].velocity.x = (vrt.dirtSquare[i].velocity.x * .2f) + vrt.v.x;
										vrt.dirtSquare[i].velocity.y = (vrt.dirtSquare[i].velocity.y * .2f) + vrt.v.x;
									}
								}
								//OPTION 2:  spawn from REAR WHEEL, if REAR WHEEL DROPPED
								//only spawn 1/2 as often
							} else if(Lib.rearWheel[vrt.tC][vrt.tI] == 2){
								if(rando.nextInt(2) == 1  && trt.angle < 2f){
										vrt.dirtSquare[i].position.x = rando.nextInt(2) + vrt.rrWX;
								} else {
										vrt.dirtSquare[i].position.x = rando.nextInt(2);
								}
							} else {
							//OPTION 3:  spawn from FRONT
								vrt.dirtSquare[i].position.x = rando.nextInt(2);
							}
							
							vrt.dirtSquare[i].position.y = rando.nextInt(2);;
							// Relaunched bits are 3..8 wide and high; newly spawned ones are 1..6.
							vrt.dirtSquare[i].w = rando.nextInt(6) + 3;
							vrt.dirtSquare[i].h = rando.nextInt(6) + 3;
						}
					}
			}
		}

		SpriteBatcher sb;
		float driftAngle_mult = .41f;
		
		
		public void UpdateTOWDirt(float deltaTime, Tractor owner, int dirt_amt) {
			
			int dirt_get = 0;
			
			// For example, dirt_amt 50 at track_condish 1 gives 10 bits. At track_condish 2 or
			// more the count is zero or negative and nothing spawns.
			dirt_get = (int)(dirt_amt * ((2f-track_condish) * .2f));

			
			bit_rand = rando.nextInt(4)+4; //4-7
			// This caps bits per call by zoom. For example, bit_rand 6 with zoomAmt 2 allows at
			// most 3.
			if(dirt_get > bit_rand / zoomAmt){
				dirt_get = (int)(bit_rand / zoomAmt);
			}
			for (int i = 0; i < dirt_get; i++) {
				if(owner.tire_hop_y > -.1f){
					// If anything in this bit throws, the rest of it is skipped and dirt_next is
					// not advanced, so the same slot is filled again on the next pass.
					try {
						
						// nextInt(1) is always 0, so the base angle is 110.
						dirt_angle = rando.nextInt(1) + 110;
						
						//STRAIGHTAWAY FLING	
						if(rando.nextInt(4) == 0){
							dirt_angle += rando.nextInt(100) * owner.gas_pct;
						} else if(rando.nextInt(3) < 2){
							dirt_angle += rando.nextInt(66) * owner.gas_pct;
						} else {
							dirt_angle += rando.nextInt(33) * owner.gas_pct;
						}
						owner.dirtSquare[dirt_next].angle = dirt_angle;
						
						if(owner.dirtSquare[dirt_next].speed > 0 && owner.dirtSquare[dirt_next].speed < 100){
							owner.dirtBitDraw[dirt_next] = true;
						} else {
							owner.dirtBitDraw[dirt_next] = false;
						}
						
						owner.dirtSquare[dirt_next].w = (rando.nextInt(6) + 1);
						owner.dirtSquare[dirt_next].h = (rando.nextInt(6) + 1);
						if(track_condish > 1.8f && !practice){
							// At track_condish 1.9 this gives grow 1.038, a 0.43 and alpha 0.019.
							owner.dirtSquare[dirt_next].grow = (float) (1 + (double)track_condish * .02);
							owner.dirtSquare[dirt_next].a = (float) (1 - (double)track_condish * .3);
							owner.dirtSquare[dirt_next].alpha = track_condish * .01f;
						} else {
							owner.dirtSquare[dirt_next].a = 1;
							owner.dirtSquare[dirt_next].grow = 1;
							owner.dirtSquare[dirt_next].alpha = 0;
						}

					//IF P1 IS ROOSTIN, THROW A MARBLE
						if(rando.nextInt(3) == 0 && owner.angle < 2f && (owner.fwd || owner.swRR > 3)){
							owner.mud_amt = owner.mud_amt + .0005f;
							if(owner.swRR > 3){
								owner.dirtSquare[dirt_next].speed = rando.nextInt((int) (owner.swRR)) / track_condish;
								
								dirt_angle = rando.nextInt(12) + 100;
								if(owner.swRR > 20){
									owner.dirtSquare[dirt_next].angle = dirt_angle + rando.nextInt(70);
								} else {
									// Below 20 the spread grows with swRR. For example, swRR 10
									// gives nextInt(36), up to 35 extra degrees; from 20 up it is
									// a fixed 0..69.
									owner.dirtSquare[dirt_next].angle = dirt_angle + rando.nextInt((int) (owner.swRR/20f*70f)+1);
								}
								owner.dirtSquare[dirt_next].start.y = ((owner.pos.y + owner.fWY) - trt.fw_addtl.y + owner.driftAmt + trt.front_hop_y +  trt.sw_anglehop + (owner.fWH * .5f) - owner.dirtSquare[dirt_next].h);            //head of fender

								rad = (float) Math.toRadians(owner.dirtSquare[dirt_next].angle);	
								owner.dirtSquare[dirt_next].position.x = owner.fw_addtl.x + (owner.driftAngle * driftAngle_mult) + (owner.fWW/2f) + (float) Math.cos(rad) * (owner.fWW * .5f);
								owner.dirtSquare[dirt_next].position.y = (float) Math.sin(rad) * (owner.fWW * .5f);
								
								// A direction of angle+90, negated, makes the launch tangent to
								// the fender arc at the spawn point. The rear wheel below uses
								// +95, five degrees off tangent.
								radians = (float) Math.toRadians(owner.dirtSquare[dirt_next].angle + 90);
								owner.dirtSquare[dirt_next].velocity.x = (float) Math.cos(radians) * -owner.dirtSquare[dirt_next].speed;
								owner.dirtSquare[dirt_next].velocity.y = (float) Math.sin(radians) * -owner.dirtSquare[dirt_next].speed;	
								
								//SET A BOUNCE
								if(owner.dirtSquare[dirt_next].speed > 0 && owner.dirtSquare[dirt_next].speed < 150){
									// The +1 keeps the nextInt bound positive; the bounce is only
									// set for speeds in (0,150).
									owner.dirtSquare[dirt_next].ground.y = owner.dirtSquare[dirt_next].start.y + (owner.fWH * .3f) + rando.nextInt((int) (owner.dirtSquare[dirt_next].speed*2f)+1);
								}
								
							}
							if(owner.front_hop_y < -.01){
								owner.dirtBitDraw[dirt_next] = false;
							}
							
						} else {
							
							//WHEEL SPIN FLING
							//IF P1 IS SPINNING, THROW A MARBLE
							if(Lib.rearWheel[owner.tC][owner.tI] == 2 && rando.nextInt(2) == 1 && owner.angle < 2f){
								owner.dirtSquare[dirt_next].start.y = ((owner.pos.y + owner.rrWY) + (owner.rrWH/2f) + owner.driftAmt + owner.tire_hop_y + owner.hop_squeeze);
								owner.dirtSquare[dirt_next].position.x += rando.nextInt(2) + ((owner.rrWX + (owner.rrWW/4f)));
								owner.dirtSquare[dirt_next].ground.y = owner.dirtSquare[dirt_next].start.y + (owner.rWH * .5f) + owner.dirtSquare[dirt_next].position.y*.1f;
							} else {

								if(owner.bwRR > 0){
									owner.dirtSquare[dirt_next].speed = rando.nextInt((int) (owner.bwRR*4)+1) / (1 + track_condish *.3f);
								}
								owner.dirtSquare[dirt_next].start.y = (owner.pos.y + owner.rWY) + (owner.rWH * .5f) + owner.tire_hop_y + owner.hop_squeeze;
	
								rad = (float) Math.toRadians(owner.dirtSquare[dirt_next].angle);
								
								// Other players' bits are mirrored to the far side of the rear
								// wheel.
								if(owner.is_me){
									owner.dirtSquare[dirt_next].position.x = owner.rWX + (owner.rWW * .5f) + (float) Math.cos(rad) * (owner.rWW/2f);
								} else {
									owner.dirtSquare[dirt_next].position.x = owner.rWX - (owner.rWW * .5f) - (float) Math.cos(rad) * (owner.rWW/2f);

								}
								owner.dirtSquare[dirt_next].position.y = (float) Math.sin(rad) * (owner.rWH/2f);
								
								radians = (float) Math.toRadians(owner.dirtSquare[dirt_next].angle + 95);
								owner.dirtSquare[dirt_next].velocity.x = (float) Math.cos(radians) * -owner.dirtSquare[dirt_next].speed;
								owner.dirtSquare[dirt_next].velocity.y = (float) Math.sin(radians) * -owner.dirtSquare[dirt_next].speed;	
								
								//SET A BOUNCE
								if(owner.dirtSquare[dirt_next].speed > 0 && owner.dirtSquare[dirt_next].speed < 150){
									owner.dirtSquare[dirt_next].ground.y = owner.dirtSquare[dirt_next].start.y + (owner.rWH * .3f) + rando.nextInt((int) (owner.dirtSquare[dirt_next].speed*2f)+1);
								}
								
							}
						}

						owner.dirtSquare[dirt_next].rotation = owner.dirtSquare[dirt_next].angle;
						// The spin rate is the angle times 10..19.
						owner.dirtSquare[dirt_next].rotation_rate = owner.dirtSquare[dirt_next].angle * (rando.nextInt(10)+10);
						
						owner.dirtBitDraw[dirt_next] = true;

						// dirt_next walks the owner's dirtSquare array as a ring, so the oldest
						// slot is overwritten once the array is full.
						dirt_next ++;
						if(dirt_next >= owner.dirtSquare.length){
							dirt_next = 0;
						}

					} catch (Exception e) { 
						// a failed bit is skipped
					}
				}	
				
			}

		}

		int bit_rand;
		float dirt_angle;
		
	} //END GAMEINSTANCE CLASS


}//END TRACTORGAME CLASS
