package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.StaticGameObject;
import com.talnenia.tp.VLib;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int length;
	int pos;
	
	public class GameInstance extends GLScreen {

		float dirt_pos_x;
		SpriteBatcher sb;
		
		Vector2 gravity = new Vector2(0, -82);
		int this_bit = 0;

		int next_tire_track_rear = 0;
		float[] tire_track_rear_last = new float[3];
		float[] tire_track_rear_check = new float[3];
		float sled_mud_amt = 1.0f;

		public void PresentDirtLow(float dt, Tractor t, Sledge s) {
			
			// shadow pass
			for (int i=0; i<color_slot.length-1; i++) {
				try {
					if (color_slot[i].size() > 0) {
						sb.beginBatch(fgTexture, 0, 0, 0, 0.20f);
	
						for (int i2=color_slot[i].size()-1; i2>-1; i2--) {
							this_bit = color_slot[i].get(i2);
							
							if (t.dirtSquare[this_bit].kinematic) {
								if (t.dirtSquare[this_bit].position.x < rollerX + 80.0f
										|| t.dirtSquare[this_bit].ground.y < 130.0f
										|| t.dirtSquare[this_bit].ground.y > 170.0f) {
									
									toCart(
											t.dirtSquare[this_bit].position.x, 
											t.dirtSquare[this_bit].start.y + t.dirtSquare[this_bit].position.y + (t.dirtSquare[this_bit].h * t.dirtSquare[this_bit].shadow_ground),  
											t.dirtSquare[this_bit].w, t.dirtSquare[this_bit].h * 0.5f);
	
								    sb.skewSprite(oo[0], oo[1], t.dirtSquare[this_bit].skew, t.dirtSquare[this_bit].w, t.dirtSquare[this_bit].h * 0.5f, 0, dirt);
								}
							}
							else {
								toCart(
										t.pos.x + t.dirtSquare[this_bit].position.x - t.dirtSquare[this_bit].w / 2,
										t.dirtSquare[this_bit].ground.y, 
										t.dirtSquare[this_bit].w, 
										t.dirtSquare[this_bit].h);

						    	sb.skewSprite(oo[0], oo[1], t.dirtSquare[this_bit].skew, t.dirtSquare[this_bit].w, t.dirtSquare[this_bit].h, t.dirtSquare[this_bit].rotation, dirt);
							}
						}
						sb.endBatch();
					}
				} catch (Exception e){
					e.printStackTrace();
					// A failure skips the remaining shadow slots, but the colored pass still runs.
					break;
				}
			}
			
			// colored pass; drops bits that are no longer drawn or already in the pile
			for (int i=0; i<color_slot.length; i++) {
				try {
					if (color_slot[i].size() > 0) {
						sb.beginBatch(fgTexture, cs_color[i], cs_color[i], cs_color[i], cs_alpha[i]);
	
						// Walks from the end because entries are removed inside the loop.
						for (int i2=color_slot[i].size()-1; i2>-1; i2--) {
							this_bit = color_slot[i].get(i2);
							// && binds tighter than ||, so a bit whose ground.y + position.y falls
							// outside 140 to 160 is drawn whether or not it is kinematic; the
							// roller test applies only to kinematic bits.
							if (t.dirtSquare[this_bit].kinematic && t.dirtSquare[this_bit].position.x < rollerX + 80.0f
									|| (t.dirtSquare[this_bit].ground.y + t.dirtSquare[this_bit].position.y < 140.0f)
									|| (t.dirtSquare[this_bit].ground.y + t.dirtSquare[this_bit].position.y > 160.0f)) {
																
								toCart(
										t.dirtSquare[this_bit].position.x, 
										t.dirtSquare[this_bit].start.y + t.dirtSquare[this_bit].position.y,  
										t.dirtSquare[this_bit].w, t.dirtSquare[this_bit].h);
								
						    	sb.skewSprite(oo[0], oo[1], t.dirtSquare[this_bit].skew, t.dirtSquare[this_bit].w, t.dirtSquare[this_bit].h, t.dirtSquare[this_bit].rotation, dirt);
							}
							
							if (!t.dirtBitDraw[this_bit] || t.dirtBitInPile[this_bit]) {
								// Runs during the backward walk; a bit that is no longer drawn, or
								// is already in the pile, leaves its slot.
								color_slot[i].remove(color_slot[i].get(i2));
							}
						}
						sb.endBatch();
					}
				} catch (Exception e){
					e.printStackTrace();
					// Unlike the shadow pass, a failure here ends the method, so the remaining
					// slots are neither drawn nor trimmed.
					return;
				}
				color_slot[i].trimToSize(); 
			}
		}

		void presentUpdateDirt(float dt, Tractor t, int i) {
			dirt_pos_x = t.pos.x + t.dirtSquare[i].position.x;

			if (!t.dirtSquare[i].kinematic) {
				t.dirtSquare[i].rotation +=  t.dirtSquare[i].rotation_rate;
				t.dirtSquare[i].velocity.add(gravity.x * dt, gravity.y * dt);
				// Position moves against velocity, so with gravity at -82 position.y grows each
				// frame; the landing test compares start.y + position.y > ground.y.
				t.dirtSquare[i].position.add(t.dirtSquare[i].velocity.x * dt * -1.0f, t.dirtSquare[i].velocity.y * dt * -1.0f);
				t.dirtSquare[i].w *= t.dirtSquare[i].grow;
				t.dirtSquare[i].h *= t.dirtSquare[i].grow;
				t.dirtSquare[i].a -=  t.dirtSquare[i].alpha;
				
				// At track_condish 1.8 or above, a bit vanishes on landing instead of settling.
				if (track_condish < 1.8f) {
					if (t.dirtSquare[i].start.y + t.dirtSquare[i].position.y > t.dirtSquare[i].ground.y) { 
		
						// It bounces only when velocity.x is below -velocity.y and a 1-in-40 roll
						// hits; otherwise it settles as kinematic.
						if (t.dirtSquare[i].velocity.x < t.dirtSquare[i].velocity.y * -1 && rando.nextInt(40) == 0) { 
							t.dirtSquare[i].velocity.y *= -1.0f;
						}
						else {
							t.dirtSquare[i].kinematic = true;
	
							t.dirtSquare[i].alpha = rando.nextInt(100) / 100.0f;
	
							// On settling, position.x becomes absolute (tractor x plus offset,
							// centred by w/2), which is why kinematic bits are drawn from
							// position.x alone while flying bits add t.pos.x.
							t.dirtSquare[i].position.x = t.pos.x + t.dirtSquare[i].position.x - t.dirtSquare[i].w / 2;
			
							if (rando.nextInt(2) == 1) {
								// nextInt needs a positive bound, so ground.y must be at least 0
								// here, or this throws IllegalArgumentException.
								t.dirtSquare[i].position.y = (t.dirtSquare[i].start.y - rando.nextInt((int)(t.dirtSquare[i].ground.y + 1))) * 0.1f;
								t.dirtSquare[i].start.y = t.dirtSquare[i].start.y - 15;
								t.dirtSquare[i].ground.y = t.dirtSquare[i].start.y + t.dirtSquare[i].position.y;
							}
						}
					}
				}
				else {
					if ( t.dirtSquare[i].start.y + t.dirtSquare[i].position.y > t.dirtSquare[i].ground.y) {
						t.dirtBitDraw[i] = false;
					}
				}
			}
			
			// Flying bits are culled once they pass x -400, y 80, the foreground bottom, or grow
			// past 20 in either size.
			if ( !t.dirtSquare[i].kinematic && (t.dirtSquare[i].position.x < (-400) || t.dirtSquare[i].position.y > 80 || t.dirtSquare[i].ground.y > VLib.fgY[fgI] + VLib.fgH[fgI] || t.dirtSquare[i].h > 20.0f || t.dirtSquare[i].w > 20.0f) ) {
				t.dirtBitDraw[i] = false;
			}
			
			if (rando.nextInt(10) == 0) { 
				if (dirt_pos_x > (TractorGame.this.s.x + t.v.x + SLib.sledbackX[sledNumber]) && dirt_pos_x < (TractorGame.this.s.x + t.v.x + SLib.sledbackX[sledNumber] + SLib.sledbackW[sledNumber])) {
					// Grows by 0.5% of the gap to 1.0, e.g. 0.5 becomes 0.50125; at exactly 1.0 it
					// stays put.
					sled_mud_amt = (float) (sled_mud_amt * (1.0 + (0.005 * (1.0f - sled_mud_amt))));
				}
			}
		}	
		
		public void PresentDirtPile(float dt, Tractor t) {
			for (int i=0; i<t.dirtSquare.length; i++) {
				try {
					if (t.dirtBitInPile[i] && t.dirtBitDraw[i]) {
						if (t.dirtSquare[i].pushed) {
							
							// While the roller runs, pushed bits left of rollerX + 80 stay at the
							// pile; the rest follow the sled shadow's right edge.
							if (runTheRoller && (pilePosition.x + t.dirtSquare[i].position.x) < rollerX + 80.0f) {
	
								toCart(pilePosition.x + t.dirtSquare[i].position.x, 
									pilePosition.y + t.dirtSquare[i].position.y, 
									t.dirtSquare[i].w, t.dirtSquare[i].h);
						    	sb.drawSprite(oo[0], oo[1], t.dirtSquare[i].w, t.dirtSquare[i].h, t.dirtSquare[i].position.y * 12, dirt);
							}
							else {
								toCart(sled_pos_x + SLib.sledshadowX[sledNumber] + SLib.sledshadowW[sledNumber] + t.dirtSquare[i].position.x, 
										sled_pos_y + SLib.sledshadowY[sledNumber] + sled_driftAmt + t.dirtSquare[i].position.y, 
										t.dirtSquare[i].w, t.dirtSquare[i].h);
						    	sb.drawSprite(oo[0], oo[1], t.dirtSquare[i].w, t.dirtSquare[i].h, t.dirtSquare[i].position.y * 12, dirt);
							}
						}
						else {
							toCart(t.dirtSquare[i].last.x, t.dirtSquare[i].last.y, 
									t.dirtSquare[i].w, t.dirtSquare[i].h);
					    	sb.drawSprite(oo[0], oo[1], t.dirtSquare[i].w, t.dirtSquare[i].h, t.dirtSquare[i].position.y * 12, dirt);
						}
					}
				} catch (Exception e){
					// a bit that fails is skipped
				}
			}
		}

		public void SetTireTrackFront(Tractor t, int i, Vector2 tireV, float w, float h) {
			if (t.front_hop_y > -0.1) {
	
				// A segment is laid once the advance exceeds track_mult; each writes two
				// ring-buffer pieces, the second offset by (+10, -10).
				if (tire_track_front_check[i] - tire_track_front_last[i] > track_mult) {
					dirtTrackFront[next_tire_track_front].w = tire_track_front_check[i] - tire_track_front_last[i];
					dirtTrackFront[next_tire_track_front].h = w + (t.v.x * 0.01f);
					dirtTrackFront[next_tire_track_front].position.x = tire_track_front_last[i];
					dirtTrackFront[next_tire_track_front].position.y = tireV.y;
					dirtTrackFront[next_tire_track_front].angle = 0;
					dirtTrackFront[next_tire_track_front].skew = rando.nextInt(22);
					next_tire_track_front++; 
	
					if (next_tire_track_front >= dirtTrackFront.length) {
						next_tire_track_front = 0;
					}

					dirtTrackFront[next_tire_track_front].w = tire_track_front_check[i] - tire_track_front_last[i];
					dirtTrackFront[next_tire_track_front].h = w + (t.v.x * 0.01f);
					dirtTrackFront[next_tire_track_front].position.x = tire_track_front_last[i] + 10;
					dirtTrackFront[next_tire_track_front].position.y = tireV.y - 10;
					dirtTrackFront[next_tire_track_front].angle = 0;
					dirtTrackFront[next_tire_track_front].skew = rando.nextInt(22);
					next_tire_track_front++; 
	
					if (next_tire_track_front >= dirtTrackFront.length) {
						next_tire_track_front = 0;
					}
	
					tire_track_front_check[i] = tire_track_front_last[i] = tireV.x;
				}
				else {
					tire_track_front_check[i] += t.v.x + t.manual_amt;
				}
			}
			else {
				// While the tire is airborne, both marks reset to 0.75 wheel widths behind it, so
				// the next touchdown starts a fresh segment.
				tire_track_front_check[i] = tire_track_front_last[i] = tireV.x - (t.fWW * 0.75f);
			}
		}

		/**
		 * Parameters are (h, w), reversed from SetTireTrackFront; only h is used.
		 */
		public void SetTireTrackRear(Tractor t, int i, Vector2 tireV, float h, float w) {
			if (t.tire_hop_y > -0.1f) {
	
				if (tire_track_rear_check[i] - tire_track_rear_last[i] > track_mult) {
	
					dirtTrackRear[next_tire_track_rear].w = tire_track_rear_check[i] - tire_track_rear_last[i];
					dirtTrackRear[next_tire_track_rear].h = h;
					dirtTrackRear[next_tire_track_rear].position.x = tire_track_rear_last[i];
					dirtTrackRear[next_tire_track_rear].position.y = tireV.y;
					// speed holds the tire index i.
					dirtTrackRear[next_tire_track_rear].speed = i;
					dirtTrackRear[next_tire_track_rear].angle = t.driftAngle;
					dirtTrackRear[next_tire_track_rear].skew = rando.nextInt(22);
					next_tire_track_rear++;
	
					if (next_tire_track_rear >= dirtTrackRear.length) {
						next_tire_track_rear = 0;
					}
					
					dirtTrackRear[next_tire_track_rear].w = tire_track_rear_check[i] - tire_track_rear_last[i];
					dirtTrackRear[next_tire_track_rear].h = h;
					dirtTrackRear[next_tire_track_rear].position.x = tire_track_rear_last[i];
					dirtTrackRear[next_tire_track_rear].position.y = tireV.y - 12;
					dirtTrackRear[next_tire_track_rear].speed = i;
					dirtTrackRear[next_tire_track_rear].angle = t.driftAngle;
					dirtTrackRear[next_tire_track_rear].skew = rando.nextInt(22);
	
					rando.nextInt(2);
					next_tire_track_rear++;
	
					if (next_tire_track_rear >= dirtTrackRear.length) {
						next_tire_track_rear = 0;
					}
	
					tire_track_rear_check[i] = tire_track_rear_last[i] = tireV.x;
				}
				else {
					tire_track_rear_check[i] += t.v.x + t.manual_amt;
				}
			}
			else {
				tire_track_rear_check[i] = tire_track_rear_last[i] = tireV.x - (t.rWW * 0.75f);
			}
		}

		public void SetSledTrack(Tractor t, Vector2 tireV, float w) {
			// Unlike the tire tracks, the check follows the tire x directly, and a piece needs
			// twice track_mult.
			sled_track_check = tireV.x;
	
			if (sled_track_check - sled_track_last > (track_mult * 2.0f)) {
				sledTrack[next_sled_track].w = sled_track_check - sled_track_last;
				// Height is 19 or 20, x jitters by -2 to +2, and skew is 17 to 21.
				sledTrack[next_sled_track].h = 20 - 1 + rando.nextInt(2);
				sledTrack[next_sled_track].position.x = sled_track_last - rando.nextInt(5) + 2;
				sledTrack[next_sled_track].position.y = tireV.y + (sledTrack[next_sled_track].h / 2);
				sledTrack[next_sled_track].angle = 0;
				sledTrack[next_sled_track].skew = 17 + rando.nextInt(5);
				next_sled_track++; 
	
				if (next_sled_track >= sledTrack.length) {
					next_sled_track = 0;
				}
				
				sled_track_check = sled_track_last = tireV.x;
			}
		}

		public void CreateTireTrack() {
			// Every slot below each array's length must be filled here, since the next_* indices
			// wrap at .length; pieces start parked at (-1000, -1000), 2 by 2.
			for (int i=0; i<dirtTrackPieces; i++) {
				dirtTrackRear[i] = new StaticGameObject(-1000.0f, -1000.0f, 2.0f, 2.0f);
				dirtTrackFront[i] = new StaticGameObject(-1000.0f, -1000.0f, 2.0f, 2.0f);
				sledTrack[i] = new StaticGameObject(-1000.0f, -1000.0f, 2.0f, 2.0f);
			}
		}

	}
}
