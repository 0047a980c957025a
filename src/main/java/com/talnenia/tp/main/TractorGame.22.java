package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.PLib;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame {
	
	public class GameInstance extends GLScreen {
		Input.TouchEvent event;
		GLGraphics glGraphics;
		int len;
		List<Input.TouchEvent> touchEvents;
		Vector2 touchPos = new Vector2();
		boolean filling_nitro = false;
		int wrench_type = 0;
		float wrench_timer = 0.0f;
		float[] wrench_time = {0.6f};
		
		public void updatePit_NewOld(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Touches map to a 400x240 virtual screen with y flipped so it grows upward; a
				// touch at the top edge gives y = 240.
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;
				if (event.type == 0) {
					// select a part to be upgraded
					if (touchPos.y > 40) {
						// Between y 40 and 120 the parts are 3 to 5; above 120 they are 0 to 2.
						// Columns split at x 140 and 270.
						if (touchPos.y < 120) {
							if (touchPos.x < 140) {
								// The first tap only selects a part; tapping the same part again
								// sets okToUpgrade for the next release.
								if (selectedPitPart == 3) { okToUpgrade = true; }
								else { okToUpgrade = false; selectedPitPart = 3; }
							} else if (touchPos.x < 270) {
								if (selectedPitPart == 4) { okToUpgrade = true; }
								else { okToUpgrade = false; selectedPitPart = GLGame.PIT_PART_NITRO; filling_nitro = true; }
							} else {
								if (selectedPitPart == 5) { okToUpgrade = true; }
								else { okToUpgrade = false; selectedPitPart = 5; }	
							}
							if (partFailed && partThatFailed == selectedPitPart) { fixingBrokenPart = true; }
							else { fixingBrokenPart = false; }
						} else {
							if (touchPos.x < 140) {
								if (selectedPitPart == 0) { okToUpgrade = true; }
								else { okToUpgrade = false; selectedPitPart = 0; } 
							}
							else if (touchPos.x < 270) {
								if (selectedPitPart == 1) { okToUpgrade = true; }
								else { okToUpgrade = false; selectedPitPart = 1; }  
							} else {
								if (selectedPitPart == 2) { okToUpgrade = true; }
								else { okToUpgrade = false; selectedPitPart = 2; }
							} 	
						}																													
									
						if (selectedPitPart > -1) {
								// The cost lookup only happens below level 5; at level 5 the part
								// is marked maxed instead.
								if (trt.partL[selectedPitPart] < 5) {
									upgradeCost = PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]];
									maxUpgrade = false;
								} else { maxUpgrade = true; }
						}
						
						// touching the selected item starts a repair or a nitro refill
						if (selectedPitPart > -1
								&& touchPos.x - pitItemX[selectedPitPart] < 120
								&& 240 - touchPos.y - pitItemY[selectedPitPart] < 80
								&& touchPos.x - pitItemX[selectedPitPart] < 60) {
							if (selectedPitPart == 4) {
								if (trt.partC[selectedPitPart] < 1.0f) {
									filling_nitro = true;
									playSound(Assets.fill);
								} else { playSound(Assets.click, 1.0f, 1.0f); }
							} else { fixingPart = true; }
						}
					}
				} else if (event.type != 2 && event.type == 1) {
						// The strip below y 40 leaves the pit; the left half goes to state 6 and
						// the right half returns to laststate.
						if (touchPos.y < 40) {
							// leaving the pit: recalculate the total part condition
							CalculateTotalPartCondition();
 							if (touchPos.x < 200) {
 								state = 6; 
							} else {
								playSound(Assets.blip);
								if (laststate == 2) { GoShowAd(); }
									doingSetupOption = false;
									presentSetupScreen = 0;
									cx = last_cx;
									state = laststate;
							}    
						} else {
							fixingPart = false;
							if (okToUpgrade) {
								if (!removingFunds) {
									if (selectedPitPart > -1) {
									// check if we purchase the upgrade
										if (240 - touchPos.y - pitItemY[selectedPitPart] > 25) {
											if (touchPos.x - pitItemX[selectedPitPart] < 120) {
												if (240 - touchPos.y - pitItemY[selectedPitPart] > 25) {
													if (selectedPitPart < 6) {
														if (trt.partL[selectedPitPart] < 6) {
															// process replace part
															if (trt.partL[selectedPitPart] < 6) {
																if ((selectedPitPart != 4) || ( (selectedPitPart == 4) && (trt.nos) )) {
																	if (money >= PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]]) {
																		playSound(Assets.wrench_1);
																		startMoneyRmTask(PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]]);
																		// At level 5 a purchase still charges
																		// pitPartCost[part][5] and refills condition, so
																		// each cost row needs six entries.
																		if (trt.partL[selectedPitPart] < 5) { trt.partL[selectedPitPart]++; }
																		trt.partC[selectedPitPart] = 1.0f;
																		// save the stuff
																		ObscuredSharedPreferences.putInt(context, "c"+trt.tC+"i"+trt.tI+"L"+selectedPitPart, trt.partL[selectedPitPart]);
																		PreferenceConnector.writeFloat(context, "c"+trt.tC+"i"+trt.tI+"C"+selectedPitPart, trt.partC[selectedPitPart]);
																		// A higher nitro level lowers the rate; level 3
																		// gives 0.1 - 0.018 = 0.082.
																		if (selectedPitPart == 4) { trt.nos_rate = 0.1f - (trt.partL[4] * 0.006f); PreferenceConnector.writeBoolean(context, "nos["+trt.tC+"]["+trt.tI+"]", true); }
																		if (trt.partL[selectedPitPart] < 5) {
																			upgradeCost = PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]];
																			maxUpgrade = false;
																		} else { maxUpgrade = true; }	
																	}
																}											
															} else { playSound(Assets.click, 1.0f, 1.0f); }
														}
													} else {
														// upgrade tlevel
														boolean done = false; int looper = trt.tlevel;
														// This steps through tlevel 0..2 after the current
														// one and stops at the first bought level; wrapping
														// past 2 always stops at 0. From 0 with only level 2
														// bought, it ends at 2.
														while (!done) {
															if (looper < 2) { looper++; } else { looper = 0; done = true; }
															if (ObscuredSharedPreferences.getBoolean(context, "tractorPartBought[4]["+looper+"]", false)) {	done = true;	}
														}
														// Each tlevel keeps its own condition as a fraction,
														// saved before switching and read back for the new
														// level, with unsaved levels at full.
														ObscuredSharedPreferences.putFloat(context, "tcond["+trt.tlevel+"]", trt.tl / trt.tlStart);
														ObscuredSharedPreferences.putInt(context, "tlevel["+trt.tC+"]["+trt.tI+"]", looper);
														trt.tlevel = looper;
														trt.tlStart = PLib.tVal[looper];
														trt.tl = ObscuredSharedPreferences.getFloat(context, "tcond["+trt.tlevel+"]", 1.0f) * trt.tlStart;
														
													}
												}
											}
										}
									}
								}
							}
						}
				}
			}
						
			// The refill adds 0.1 per update for 20 money, so going from 0.35 takes 7 updates and
			// 140 money before the clamp to 1.0.
			if (selectedPitPart > -1) {
				if (filling_nitro) {
					if (trt.partC[selectedPitPart] < 1.0f) {
						if (money >= 20) {
							startMoneyRmTask(20);
							trt.partC[selectedPitPart] += 0.1f;
							PreferenceConnector.writeFloat(context, "c"+trt.tC+"i"+trt.tI+"C4", trt.partC[4]);
							if (trt.partC[selectedPitPart] >= 1.0f) {
								trt.partC[selectedPitPart] = 1.0f; 
								filling_nitro = false; }
						} 
						else { filling_nitro = false; }
					} else { trt.partC[selectedPitPart] = 1.0f; filling_nitro = false; }
				}
			}
			
			// repair parts here
			if ((fixingPart) && (!removingFunds) && (selectedPitPart > -1) ) {
				// The sound plays only when the timer is not positive, then the timer is reset to
				// wrench_time[wrench_type].
				if (wrench_timer <= 0.0f) { 
					if (trt.partC[selectedPitPart] < 1.0f) {
						playSound(Assets.wrench);
					} else if (selectedPitPart != 5) {
						playSound(Assets.click, 1.0f, 1.0f);
					}
					wrench_timer = wrench_time[wrench_type];
				}
				if (selectedPitPart < 6) {
					if ((selectedPitPart != 4) || ( (selectedPitPart == 4) && (trt.nos) )) {
						if (trt.partC[selectedPitPart] < 1.0f) {
							if (money >= (PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]] / 100)) {
								startMoneyRmTask(25);
								// cost to repair 10% of part
								trt.partC[selectedPitPart] += 0.1f;
								PreferenceConnector.writeFloat(context, "c"+trt.tC+"i"+trt.tI+"C"+selectedPitPart, trt.partC[selectedPitPart]);
								// lower our damage
								if (trt.damage < 2.5f) {
									trt.damage = 0; trt.damagecost = 0;
								} else {
									trt.damage -= 2.5f;
									trt.damagecost -= 25;
								}

								PreferenceConnector.writeFloat(context, "damage["+trt.tC+"]["+trt.tI+"]", trt.damage);
								PreferenceConnector.writeInteger(context, "damagecost["+trt.tC+"]["+trt.tI+"]", trt.damagecost);
																												
								if (trt.partC[selectedPitPart] >= 1.0f) {
									trt.partC[selectedPitPart] = 1.0f; fixingPart = false; }
								CalculateTotalPartCondition();
							} else { fixingPart = false; } // stop if no more money
							
						} else { trt.partC[selectedPitPart] = 1.0f; fixingPart = false; }
					}
				} else { // restore tl to its full value
					if (trt.tl < trt.tlStart) {
						if (money >= PLib.tCost[trt.tlevel]) {
							startMoneyRmTask(PLib.tCost[trt.tlevel]);
							trt.tl = trt.tlStart; fixingPart = false;
							ObscuredSharedPreferences.putFloat(context, "tcond["+trt.tlevel+"]", 1.0f);
						} else {
							// not enough money: charge half of what is left
							startMoneyRmTask((int)(money * 0.5));
							trt.tl = trt.tlStart; fixingPart = false;
							ObscuredSharedPreferences.putFloat(context, "tcond["+trt.tlevel+"]", 1.0f);
							
							fixingPart = false;
						}					
					}
				}
						
			} else {
				// Clearing the timer makes the next repair sound play at once.
				if (wrench_timer > 0.0f) { wrench_timer = 0.0f; }
			}
			
		}
	}
}
