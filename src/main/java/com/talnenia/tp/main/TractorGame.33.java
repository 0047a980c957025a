package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame {
	int length;
	int pos;
	float idleCount = 0;
	boolean firstPresentNet;  
	boolean show_money_fade;   
	public class GameInstance extends GLScreen {
	
		Vector2 touchPos = new Vector2();
		GLGraphics glGraphics;

		List<Input.TouchEvent> touchEvents;
		Input.TouchEvent event;
		int len,smoke_count = 0; int smoke_to_add = 10;
		float clutch_diff;  
		public boolean firstSeasonRun = true;
		
		/**
		 * Wheelie physics: raising the clutch while willies is set lifts the front, then gravity
		 * and weight pull it back down each frame.
		 */
		public void updateAngle(float delta,Tractor t) {
			if ( t.willies ) {
				if ( t.clutch_last < t.clutch  ) {
				
					clutch_diff = t.clutch - t.clutch_last;
					
					if ( t.rpm > 32 && t.rpm < 43 ) {
						if ( clutch_down ) {
							// clutch_mult grows 3% per call while rpm is between 32 and 43 and the
							// clutch is down, never past 6.
							t.clutch_mult *= 1.03f;
							if ( t.clutch_mult > 6f ) {
								t.clutch_mult = 6f;
							}
						}
					}
					
					
					t.angleChange = ((t.clutch - t.clutch_last) * (t.force - t.v.x));
					if ( t.angleChange > 0f  && t.angle < 100 ) {
	
						t.velocity.x += (0.12f - (t.clutch_base + t.extraweight + t.weight)) * (1f - t.tire_inflation / 2 );
						
						if ( !t.hop_set ) SetHop(t.angleChange,t);
						
						t.afo_timer = 0f;
						
						if ( t.clutch > t.clutch_last ) t.angle += ((t.clutch - t.clutch_last) * (t.force-t.v.x)/4) * wheelie_multiplier;
					}
					t.clutch_last *= (t.rl+1.1f);
				}
			}
			if ( t.angle > 0 ) {
				// The clamp runs before velocity is added, so the angle can still briefly pass 90.
				if ( t.angle > 90 ) t.angle = 90;
				t.angle += t.velocity.x;
				if ( !t.no_gas ) {
					t.velocity.x *= .92f;					
					t.velocity.x -= (t.weight + t.extraweight);
				} else {
					t.velocity.x += (delta * -0.8f);
				}
			} else {
				t.angle = 0;
				// The front landed while falling: the velocity reverses at half strength, e.g. -2
				// becomes 1, and a small angle keeps it bouncing.
				if ( t.velocity.x < -0.01f ) {
					// Axle damage is only checked when the axle is intact, state is 2, the run
					// isn't done and oob_enabled is set.
					if ( !t.axelbroken && state == 2 &&	!done && oob_enabled ) CheckAxle(trt.velocity.x);
					t.velocity.x *= -0.5f;
					t.angle = .01f;
				}
				if ( t.tractorOff ) t.angle = 0;
				else  t.angle = 0.1f + (t.rpm/600);				
			}
		}
		
		
		/**
		 * amt is the falling velocity, so it is negative; harder landings wear part 5 more.
		 */
		public void CheckAxle(float amt) {
			if ( amt < trt.partC[5]*-2f ) {
				// e.g. partC 1, partL 2, amt -2.5: the factor is -2.5/5+1 = 0.5, so partC becomes
				// 0.5; then 0.5-2.5 is below 0 and the axle breaks.
				trt.partC[5] *= amt/(trt.partL[5]*2+1)+1;
				// Wear is stored under key "c{tC}i{tI}C5" before the break test, so it persists
				// even when the axle breaks.
				PreferenceConnector.writeFloat(context, "c" + trt.tC + "i" + trt.tI + "C" + 5, trt.partC[5]);				
				if ( trt.partC[5]+amt < 0 ) {
					trt.axelbroken = true;
					ui_show_thumb_up = false;
					trt.axelbroken_angle = -8f;
					axle_broken_timer = 1;
					playSound(Assets.crash[rando.nextInt(Assets.crash.length)]);
					trt.fW_position.x = trt.pos.x + trt.fw_addtl.x + 3;
					trt.fW_position.y = trt.pos.y + trt.fWY - trt.fw_addtl.y - 5;			
					trt.fW_vel.x = 1.5f;
					trt.fW_vel.y = amt;
					trt.fW_ground = trt.pos.y + trt.fWY +  trt.fWH;
					trt.fW_ground_add = 0;
					hub_pos_x = trt.pos.x + trt.fw_addtl.x + 5;
					hub_pos_y = trt.pos.y + trt.fWY + 9;
					trt.hopping = false;
					trt.hop_y = 0;			
					trt.ground = 0;
					GasUp(trt);
					
				}
			} else if ( amt < -.5f ) {
				// Both amt and the divisor are negative, so partC drops; e.g. amt -1, partL 0
				// removes 0.05.
				trt.partC[5] -= amt/(-10*(trt.partL[5]+2)) ;
				PreferenceConnector.writeFloat(context, "c" + trt.tC + "i" + trt.tI + "C" + 5, trt.partC[5]);
			}
		}
		
		public void updateFarm(float delta) {			
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				event = touchEvents.get(i);
				// Maps the touch to a 400x240 virtual screen with y flipped so 0 is the bottom;
				// e.g. a touch at the top edge gives y 240.
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;
			
				if ( do_farm_built == -1 && event.type == 1 ) {
					if ( touchPos.y < 30 ) {
						farm_show_option = -1;
						// All eight farm textures are released before going back to state 11.
						for ( int cc = 0; cc < 8;++cc ) farm_tex[cc].dispose();
						state = 11;
						
					} else if ( touchPos.y < 90 ) {
						// The int cast truncates; e.g. x 122 gives (106/53)+1 = 3, while x below
						// 16 gives 0.
						farm_show_option = (int) (((touchPos.x - 16)/53)+ 1); // one option per 53 px
						// Capped at 7 so farm_cost is indexed only within 0..7.
						if ( farm_show_option > 7 ) farm_show_option = 7;
						
					} else if ( farm_show_option > -1 ) {
						if ( touchPos.x > 200 ) {
							if ( money >= farm_cost[farm_show_option] ) {
								do_farm_built = farm_show_option;
								if ( farm_show_option != 5 ) {
									playSound(Assets.farm_build_s);
								} else {
									playSound(Assets.farm_crop_s);
								}
								startMoneyRmTask(farm_cost[farm_show_option]);
							} else GoBuyMoney("updateFARM");
						}
						farm_show_option = -1;
					}
				}
			}
		}
		
		public void updateRank(float delta) {

			if ( cx != 0 ) cx = 0;
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				// Any touch resets the idle counter.
				idleCount = 0;
				event = touchEvents.get(i);
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;
				if ( event.type == 1 ) playSound(Assets.blip);
	
				// Touches are ignored while the money fade shows; the bonus and handle panels
				// close only from the bottom 40 units.
				if ( !show_money_fade ) {
					if ( show_money_bonus ) {
						if ( event.type == 1 ) {
							if ( touchPos.y < 40 ) show_money_bonus = false; 
						}
					} else if ( showingHandleEdit ) {
						if ( event.type == 1 ) if ( touchPos.y < 40 ) GoHideHandle(); 
					} else if ( event.type == 1 ) {
						state = 11;
					}
				}	
			}
		}
		
		boolean firstFirstMenu;
		
		public void updateFirst(float delta) {
			
			if ( cx != 0 ) cx = 0;
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
						
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0;
				event = touchEvents.get(i);
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;
				if ( event.type == 1 ) playSound(Assets.blip);
	
				if ( !show_money_fade ) {
					if ( show_money_bonus ) {
						if ( event.type == 1 ) {
							if ( touchPos.y < 40 ) show_money_bonus = false; 
						}
					} else if ( showingHandleEdit ) {
						if ( event.type == 1 ) if ( touchPos.y < 40 ) GoHideHandle(); 
					} else if ( event.type == 1 ) {
	
						if ( showing_lang ) {
							if ( touchPos.y < 20 ) {
								if ( lang != -1 ) {
									showing_lang = false;
									firstFirstMenu = true;
								}
	
							} else if ( touchPos.x < 200 ) {
								if ( touchPos.y > 155 ) lang = ENGLISH;
								else if ( touchPos.y > 109 ) lang = DUTCH;
								else if ( touchPos.y > 63 ) lang = SPANISH;
								else {
									lang = GERMAN;
									LoadRussianTexture();
								}
								ObscuredSharedPreferences.putInt(TractorGame.this,"lang",lang); // save the choice
							} else {
	
								if ( touchPos.y > 180 ) {
									lang = HINDI;
								} else if ( touchPos.y > 120 ) {
									lang = TURKISH;
									LoadHindiTexture();
								} else if ( touchPos.y > 60 ) {
									lang = RUSSIAN;
								} else {
									lang = THAI;
									LoadThaiTexture();
								}
								ObscuredSharedPreferences.putInt(TractorGame.this,"lang",lang); // save the choice
							}
						} else if ( showSponsor ) {
	
							showSponsor = false;
							if ( sponsorWarning ) {
	
								sponsorWarning = false;
	
								if ( season_next_event > -1 ) {
									firstSeasonRun = true;
									state = 13;
								}
	
							} else {
								startMoneyAdTask(sponsorPayout[sponsorLevel]);
	
								show_real_physics = true;
							}
	
						} else if ( show_real_physics && !show_money_fade ) {
							oob_enabled = true;
							PreferenceConnector.writeBoolean(context, "oob_enabled", oob_enabled);
							show_real_physics = false;
						} else if ( touchPos.y > 180 && touchPos.x > 350 ) {
							showing_lang = true;
	
						} else if ( touchPos.y > 200 && touchPos.x < 50 ) {
							OpenAD();
						} else if ( touchPos.y > 200 && touchPos.x < 200 ) {
							GoShowHandle();
							handle_created_state = 11;
						} else {
	
							if ( showingHandleEdit ) GoHideHandle();
	
							if ( touchPos.x > 20 && touchPos.x < 200 ) {
	
								if ( touchPos.y > 145 && touchPos.y < 180 ) {
									if ( in_season ) {
										firstSeasonRun = true;
										state = 13;
									} else state = 0;
								} else if ( touchPos.y > 75 && touchPos.y < 140 ) {
	
									if ( touchPos.x < 90 ) GoBuyMoney("main menu");
									else {
										showingTractorLevel = trt.tC;
										LoadStoreTexture(showingTractorLevel);
										store = true;
										firstStoreRun = true;
										state = 8;
									}
	
								} else if ( touchPos.y > 15 && touchPos.y < 60 ) {
									// Setup is told to come back to state 11.
									laststate = 11;
									presentSetupType = -1;
									presentSetupScreen = 0;
									state = 6;
								}
	
							} else if ( touchPos.x > 212 ) {
								if ( touchPos.y > 180 && touchPos.y < 210 ) {
	
									if ( !hasHandle ) {
										GoShowHandle();
										handle_created_state = 11;
									}
								} else if ( touchPos.y > 60 && touchPos.y < 115 ) {
	
									if ( touchPos.x < 300 ) {
										if ( in_season ) {
											firstSeasonRun = true;
											state = 13;
										} else state = 14;
									} else {
										firstPresentNet = true;
										state = 3;
									}
	
								} else if ( touchPos.y > 0 && touchPos.y < 55 ) {
									if ( touchPos.x < 270 ) state = 10;
									else if ( touchPos.x < 350 ) {
	
										if ( !hasHandle ) {
											GoShowHandle();
											handle_created_state = 11;
										} else state = 18;
									} else {
										LoadFarm();
										LoadVenueTexture(9, 0);
	
										state = 17;
									}
								}
							}
						}
					}
				}
			}
		}
	
		void ResetVenue() {
			// Clears the venue scroll offsets.
			mgd = 0;
			fgd = 0;
			leftMostFg = leftMostMg = 0;
			holdFgX = holdMgX = 0;
		}
		
		/**
		 * Mirror of updateAngle for towing: the angle runs from 0 down to -90.
		 */
		public void updateTOWAngleFiddle(float delta,Tractor t) {
			if ( t.clutch_last < t.clutch  ) {
				t.angleChange = ((t.clutch - t.clutch_last) * (t.force - t.v.x));
				if ( t.angleChange > 0f  && t.angle > -90 ) {
					t.angle -= ((t.clutch - t.clutch_last) * (t.force - t.v.x))/4;
					clutch_diff = t.clutch - t.clutch_last;
	
					if ( clutch_diff > .005f && clutch_diff < (t.clutch_base+0.05f) ) t.clutch_mult *= 1.01f;
					SetHop(t.angleChange,t);
	
					t.velocity.x += (0.12f - (t.clutch_base + t.extraweight + t.weight)) * (1f - t.tire_inflation / 2 );
	
					t.clutch_last *= (t.rl+1.1f);
	
				} else if ( t.angleChange < 0 ) t.angleChange = 0f;
			}
	
	
			if ( t.angle < 0 ) {
	
				if ( !t.no_gas ) {
					t.velocity.x *= .97f;
					t.velocity.x -= (t.weight + t.extraweight);
				} else {
					t.velocity.x += (delta * -0.8f);
				}
				t.angle -= t.velocity.x;
	
				if ( t.angle < -90 ) {
					t.angle = -90;
				}
			} else {
				t.angle = 0;
				if ( t.no_gas ) {
					t.velocity.x *= -0.5f;
					t.angle = -0.5f;
				} else t.velocity.x *= -0.8f;
	
				t.angle = -0.08f - (t.rpm/600) ;
	
				// At rest clutch_last shrinks 5% per call.
				t.clutch_last *= 0.95f;
			}
		}
		
		public void FixedUpdateSmoke(float delta) {
			
			for ( int i = 0; i < smokeTotal; ++i ) {
				for ( int j = 0; j < smokeTotalGrp; ++j ) {
	
					if ( smokeDone[i][j] && !trt.exploded && !shutTractorOff ) {
						rad = (float) Math.toRadians(trt.angle-2);
						tsm[0] = (float) Math.cos(rad) * trt.smokeLocX;
						tsm[1] = (float) Math.sin(rad) * trt.smokeLocX * (-1);
						
						smokePuff[i][j].w = rando.nextInt(5) + 3;
						smokePuff[i][j].h = smokePuff[i][j].w;
	
						smokeDone[i][j] = false;
						smokeFirst[i][j] = true;
						// The bound is at least 1 while clutch is not negative; with clutch 0.05
						// the bound is 6, so the result never exceeds 10 and smokecolor stays
						// true.
						if ( rando.nextInt((int) ((trt.clutch * 100) + 1)) > 10 ) {
							smokecolor[i][j] = false;
						} else smokecolor[i][j] = true;
						
						smokePuff[i][j].velocity.x = trt.v.x;
						// Vertical speed is at least 2, which keeps the nextInt bound in the
						// position line below positive.
						smokePuff[i][j].velocity.y = rando.nextInt(2) + 2 + rando.nextInt((int) ((trt.rpm * 0.05f) + 1));
						smokePuff[i][j].position.x = trt.tX + trt.tXDelta + trt.v.x - tsw[0] + tsm[0];
						smokePuff[i][j].position.y = trt.smokeLocY + tsw[1] + tsm[1] + trt.driftAmt - rando.nextInt((int) smokePuff[i][j].velocity.y);
						// e.g. rpm 1100 gives a rate of 0.5.
						smokeRate[i][j] = trt.rpm / 2200;
						smokeDeltaPct[i][j] = 1;
						++smoke_count;
						// enough puffs added: leave both loops
						if ( smoke_count >= smoke_to_add ) {
							// Pushing both counters past their bounds ends both loops once
							// smoke_to_add puffs have been started.
							i = 100000;
							j = 100000;
						}
					}
				}
			}
		}
	}
}
