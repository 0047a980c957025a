package com.talnenia.tp.main;

import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import java.util.Iterator;

public class TractorGame extends GLGame {
	

	public class GameInstance extends GLScreen {
		
		public void UpdateDirt(float deltaTime, Tractor trt, int index){

			// Emission count scales with (bwrAmt + hp) and is capped by smoke level, e.g. 1000 *
			// 0.2 = 200, capped to 100 when smokeTotal is 1.
			int dd = (int)((trt.bwrAmt + trt.hp) * 0.2f);

			if(dd > (smokeTotal + 1)*50){
				dd = (smokeTotal + 1)*50;
			}

			// The hop bulge adds bits once and is then cleared, so each hop spawns its burst only
			// on this call.
			dd += trt.hop_bit_bulge;

			trt.hop_bit_bulge = 0;

			// A zero clutch or gas_pct emits nothing; partial values scale the count down.
			for(int w = 0; w < dd * (trt.clutch * trt.gas_pct); ++w){
				try{
					// Bits sitting in the pile are not recycled; the slot is skipped but dirt_next
					// still advances.
					if(!trt.dirtBitInPile[dirt_next]){

						//Leaving > 90 as off pos
						dirt_angle = 90 + rando.nextInt(20);


						//Gas
						if(rando.nextInt(4) == 0){
							dirt_angle += rando.nextInt(100)*trt.gas_pct;
						} else if(rando.nextInt(3) < 2){
							dirt_angle += rando.nextInt(66)*trt.gas_pct;
						} else {
							dirt_angle += rando.nextInt(33)*trt.gas_pct;
						}

						trt.dirtSquare[dirt_next].angle = dirt_angle;

						trt.dirtSquare[dirt_next].shadow_ground = (float)(rando.nextInt(80))/100.0f;

						if(trt.dirtSquare[dirt_next].angle == 0){
							flapangle += 1;
						}

						//Change spray
						if(track_condish > 1.8f){
							// The +1 keeps the nextInt bound positive when track_condish * 3 is
							// below 1.
							trt.dirtSquare[dirt_next].w = rando.nextInt((int)(track_condish*3)+1) + 3;
							trt.dirtSquare[dirt_next].h = rando.nextInt((int)(track_condish*3)+1) + 3;
						} else {
							trt.dirtSquare[dirt_next].w = rando.nextInt((int)(track_condish*3)+1) + 2;
							trt.dirtSquare[dirt_next].h = trt.dirtSquare[dirt_next].w * (rando.nextFloat() + 1);
						}

						if(rando.nextInt(10) == 0 && trt.angle < 2 && (trt.fwd || trt.swRR > 3)){
							trt.mud_amt += 0.0015f;
							// swRR above 3 keeps the nextInt bound below at least 3.
							if(trt.swRR > 3){
								trt.dirtSquare[dirt_next].speed = ((float)rando.nextInt((int)trt.swRR)) / track_condish;
								trt.dirtSquare[dirt_next].speed *= 0.75f;
								dirt_angle = 110 + rando.nextInt(20);

								if(trt.swRR > 20){
									trt.dirtSquare[dirt_next].angle = dirt_angle + rando.nextInt(70);
								} else{
									// Below swRR 20 the extra spread scales down, e.g. swRR 10
									// gives nextInt(36), so 0 to 35 degrees.
									trt.dirtSquare[dirt_next].angle = dirt_angle + rando.nextInt((int)(70*(trt.swRR/20))+1);
								}

								trt.dirtSquare[dirt_next].start.y = trt.pos.y + trt.fWY - TractorGame.this.trt.fw_addtl.y + TractorGame.this.trt.front_hop_y + TractorGame.this.trt.sw_anglehop + (trt.fWH * 0.5f);
								rad = (float)Math.toRadians(trt.dirtSquare[dirt_next].angle);
								// Places the bit on the front wheel rim at its spray angle,
								// shifted by drift.
								trt.dirtSquare[dirt_next].position.x =  trt.fw_addtl.x + (trt.driftAngle * driftAngle_mult) + (trt.fWW * 0.5f)  + (float)Math.cos(rad)*(trt.fWW * 0.5f);
								trt.dirtSquare[dirt_next].position.y = (float)Math.sin(rad)*(trt.fWW * 0.5f);

								// The launch direction is rotated 60 to 104 degrees from the spray
								// angle, and the speed is negated to throw the bit backward.
								radians = (float)Math.toRadians(trt.dirtSquare[dirt_next].angle + 60 + rando.nextInt(45));
								trt.dirtSquare[dirt_next].velocity.x = (float)Math.cos(radians) * -trt.dirtSquare[dirt_next].speed;
								trt.dirtSquare[dirt_next].velocity.y = (float)Math.sin(radians) * -trt.dirtSquare[dirt_next].speed;

								bt_holder = Math.abs(trt.dirtSquare[dirt_next].speed);
								trt.dirtSquare[dirt_next].ground.y = trt.dirtSquare[dirt_next].start.y + (trt.fWH * 0.3f) + (0.3f * (rando.nextInt((int)(bt_holder*2+1))));
							}

							// While the front wheel is hopping down, the bit is hidden.
							if(trt.front_hop_y < -.01){
								trt.dirtBitDraw[dirt_next] = false;
							}

						} else if (Lib.rearWheel[trt.tC][trt.tI]==2 && ((rando.nextInt(2) == 1) && trt.angle < 8)){

							if((trt.bwRR > 0)){
								trt.dirtSquare[dirt_next].speed = (float)(rando.nextInt((int)(trt.bwRR*4)+1))/(1 + (track_condish*0.3f));
							}

							trt.dirtSquare[dirt_next].speed *= 0.75f;

							rad = (float)Math.toRadians(trt.dirtSquare[dirt_next].angle);
							trt.dirtSquare[dirt_next].position.x = trt.rrWX + (trt.rrWW * 0.5f) + (float)Math.cos(rad)*(trt.rrWW/2);
							trt.dirtSquare[dirt_next].position.y = (float)Math.sin(rad)*(trt.rrWH/2);

							// The rear-wheel launch uses a fixed 60 degree offset.
							radians = (float)Math.toRadians(trt.dirtSquare[dirt_next].angle + 60);
							trt.dirtSquare[dirt_next].velocity.x = (float)Math.cos(radians) * -trt.dirtSquare[dirt_next].speed;
							trt.dirtSquare[dirt_next].velocity.y = (float)Math.sin(radians) * -trt.dirtSquare[dirt_next].speed;

							trt.dirtSquare[dirt_next].start.y = trt.pos.y + trt.rrWY + (trt.rrWH * 0.5f) + trt.tire_hop_y + (trt.hop_squeeze);

							bt_holder = trt.dirtSquare[dirt_next].speed;
							if(bt_holder > 0.001){
								trt.dirtSquare[dirt_next].ground.y = trt.dirtSquare[dirt_next].start.y + (trt.rrWH * 0.3f) + (0.3f * (rando.nextInt((int)(bt_holder*2)+1)));
							}
						} else {
							if((trt.bwRR > 0)){
								//If ice
								if(track_condish > 1.8f){
									trt.dirtSquare[dirt_next].speed = (float)(rando.nextInt((int)(trt.bwRR*4)+1))/(1 + (track_condish*0.3f)) ;
								} else {
									trt.dirtSquare[dirt_next].speed = (int)(TractorGame.this.trt.bwrAmt + TractorGame.this.trt.hp) + rando.nextInt((int)(TractorGame.this.trt.bwrAmt + TractorGame.this.trt.hp));
								}
							}

							trt.dirtSquare[dirt_next].speed *= 0.75f;
							rad = (float)Math.toRadians(trt.dirtSquare[dirt_next].angle);
							trt.dirtSquare[dirt_next].position.x = trt.rWX + (trt.rWW * 0.5f) + (float)Math.cos(rad)*(trt.rWW/2);
							trt.dirtSquare[dirt_next].position.y = (float)Math.sin(rad)*(trt.rWH/2);

							// The main wheel launch uses a 90 degree offset.
							radians = (float)Math.toRadians(trt.dirtSquare[dirt_next].angle + 90);
							trt.dirtSquare[dirt_next].velocity.x = (float)Math.cos(radians) * -trt.dirtSquare[dirt_next].speed;
							trt.dirtSquare[dirt_next].velocity.y = (float)Math.sin(radians) * -trt.dirtSquare[dirt_next].speed;

							trt.dirtSquare[dirt_next].start.y = trt.pos.y + trt.rWY + (trt.rWH * 0.5f) + trt.tire_hop_y + (trt.hop_squeeze);
							bt_holder = trt.dirtSquare[dirt_next].speed;
							if(bt_holder > 0.001){
								trt.dirtSquare[dirt_next].ground.y = trt.dirtSquare[dirt_next].start.y + (trt.rWH * 0.3f) + (0.3f * (rando.nextInt((int)(bt_holder*2)+1)));
							}
						}

						//Ice!
						if(track_condish > 1.8f){
							// Ice tint example: track_condish 2 gives grow 1.04, a 0.4 and alpha
							// 0.02.
							trt.dirtSquare[dirt_next].grow = (float)(track_condish*0.02 + 1.0);
							trt.dirtSquare[dirt_next].a = (float)(1.0 - track_condish*0.3);
							trt.dirtSquare[dirt_next].alpha = (track_condish*0.01f);

							// On ice only speeds between 0 and 150 are drawn.
							if(trt.dirtSquare[dirt_next].speed > 0  && trt.dirtSquare[dirt_next].speed < 150){
								trt.dirtBitDraw[dirt_next] = true;
								trt.dirtSquare[dirt_next].rotation = trt.dirtSquare[dirt_next].angle;
								trt.dirtSquare[dirt_next].rotation_rate = trt.dirtSquare[dirt_next].angle * (rando.nextInt(10)+10);
							} else {
								trt.dirtBitDraw[dirt_next] = false;
							}

						} else {

							trt.dirtSquare[dirt_next].a = 1.0f;
							trt.dirtSquare[dirt_next].grow = 1;
							trt.dirtSquare[dirt_next].alpha = 0.0f;

							if(trt.dirtSquare[dirt_next].speed > 0){
								trt.dirtBitDraw[dirt_next] = true;
								trt.dirtSquare[dirt_next].rotation = trt.dirtSquare[dirt_next].angle;
								trt.dirtSquare[dirt_next].rotation_rate = trt.dirtSquare[dirt_next].angle * (rando.nextInt(10)+10);
							} else {
								trt.dirtBitDraw[dirt_next] = false;
							}
						}

						// About 1 in 70 undrawn bits instead land in the pile under the sledge and
						// stay drawn.
						if(rando.nextInt(70) == 0 && !trt.no_gas && !trt.dirtBitDraw[dirt_next] && u > 0.002){
							trt.dirtBitInPile[dirt_next] = true;
							trt.dirtBitDraw[dirt_next] = true;
							trt.dirtSquare[dirt_next].pushed = true;
							trt.dirtSquare[dirt_next].w = rando.nextInt(6) + 1;
							trt.dirtSquare[dirt_next].h = rando.nextInt(6) + 1;
							trt.dirtSquare[dirt_next].position.y = rando.nextInt((int)SLib.sledshadowH[sledNumber]);
							trt.dirtSquare[dirt_next].position.x = -trt.dirtSquare[dirt_next].position.y + SLib.sledmuddif[sledNumber];
							trt.dirtSquare[dirt_next].a = 0.5f + (rando.nextInt(50) / 100.0f);
						}

						trt.dirtSquare[dirt_next].kinematic = false;
						trt.dirtSquare[dirt_next].skew = rando.nextInt(3);

						// Only flying bits go into a color slot; pile bits are kept out of the
						// moving lists.
						if(trt.dirtBitDraw[dirt_next] && !trt.dirtBitInPile[dirt_next]){

							if(track_condish < 1.8f){
								slot_pick = rando.nextInt(4);
							} else {
								// Ice bits all use slot 4, and their ground is lowered by 400 so
								// they fall farther.
								slot_pick = 4;
								trt.dirtSquare[dirt_next].ground.y += 400;
							}


							color_slot[slot_pick].add(dirt_next);

						}
					}


				} catch (Exception e) {
					e.printStackTrace();
				}
				// dirt_next wraps around, so the oldest bit is overwritten first.
				dirt_next++;
				if(dirt_next >= trt.dirtSquare.length){
					dirt_next = 0;
				}
			}

		}


		/**
		 * Advances every listed non-kinematic bit; an exception drops the rest of that slot for
		 * this frame only.
		 */
		void UpdateDirtMoving(float deltaTime, Tractor trt){

			for(int s = 0; s < color_slot.length; ++s){
				try{
					if(color_slot[s].size() > 0){

						//Moving drawn dirt
						it = color_slot[s].iterator();
						while (it.hasNext()) {
							this_bit = it.next();

							if(!trt.dirtSquare[this_bit].kinematic){

								presentUpdateDirt(deltaTime, trt, this_bit);

							}

						}
					}
				} catch (Exception e) {

				}

			}

		}


		public float bt_holder = 0.0f;
		SpriteBatcher sb;
		int slot_pick;

		/**
		 * Each color slot is drawn as one batch tinted with its own cs_color and cs_alpha.
		 */
		public void PresentDirt(float deltaTime, Tractor trt, Sledge sld){

			for(int s = 0; s < color_slot.length; ++s){
				try{

					if(color_slot[s].size() > 0){

						sb.beginBatch(fgTexture, cs_color[s], cs_color[s], cs_color[s], cs_alpha[s]);

						// Walks backward so that removing entries does not shift entries not yet
						// visited.
						for(int w = color_slot[s].size() - 1; w > -1; w--){

							this_bit = color_slot[s].get(w);

							if(!trt.dirtSquare[this_bit].kinematic) {

								toCart(trt.pos.x + trt.dirtSquare[this_bit].position.x, trt.dirtSquare[this_bit].start.y + trt.dirtSquare[this_bit].position.y - (trt.dirtSquare[this_bit].h/2), trt.dirtSquare[this_bit].w, trt.dirtSquare[this_bit].h);
								sb.skewSprite(oo[0], oo[1], trt.dirtSquare[this_bit].skew, trt.dirtSquare[this_bit].w, trt.dirtSquare[this_bit].h, trt.dirtSquare[this_bit].rotation, dirt);
							}

							// Hidden or piled bits are drawn once more and then leave the slot.
							if(!trt.dirtBitDraw[this_bit] || trt.dirtBitInPile[this_bit]){
								color_slot[s].remove(color_slot[s].get(w));
							}
						}

						sb.endBatch();
					}
				} catch (Exception e) {

				}

			}
		}

		Iterator<Integer> it;
		int this_bit = 0;
		float driftAngle_mult = 0.41f;
		float dirt_angle;
	}

	int length;
	int pos;
}
