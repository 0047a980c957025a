package com.talnenia.tp.main;
import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame {
	float idleCount = 0F;
	float scrollBestX, scrollBestX_limit;
	boolean bestShown = false;
	int length;

	public class GameInstance extends GLScreen {
        Camera2D camera;
        int purpose;
		
		float char_timer = 0F;
		int char_index = 0;
		Vector2 char_pos = new Vector2(75F,3F);
		Vector2 char_dir = new Vector2(1F,0F);
		int char_current_pose = 2;
		int CHAR_WALK = 0;
		int CHAR_IDLE = 1;
		int CHAR_POINT = 2;
		
		/**
		 * Rows are indexed by CHAR_WALK, CHAR_IDLE and CHAR_POINT and have different lengths (3, 7
		 * and 11), so char_index must be wrapped whenever the pose changes.
		 */
		int[][] char_pose = new int[][] {
			{6, 7, 4},
			{0, 3, 2, 1, 2, 3, 5},
			{0, 3, 2, 1, 0, 3, 2, 1, 8,8,8}
		};
		
		GLGraphics glGraphics;
		float bgAdjustY = 0F;
		float bgAdjustX = 0F;
		
		int sponsor_level_bonus = 1000;
		
		List<Input.TouchEvent> touchEvents;
		Input.TouchEvent event;
		Vector2 touchPos = new Vector2();
		int len;
		
		/**
		 * Per-frame play update. It animates the walking character, routes touches to the modal
		 * screens or the driving controls, handles the stall and crickets timers, and then smooths
		 * the gauge needles.
		 */
		public void updatePlay(float deltaTime) {
			// The idle pose jumps to a random frame for a random time under one second. The other
			// poses step one frame every 0.2 seconds and wrap to the start.
			if ((char_timer -= deltaTime) <= 0) {
				if (char_current_pose == CHAR_IDLE) {
					char_index = rando.nextInt(char_pose[char_current_pose].length);
					char_timer = rando.nextFloat();
				} else {
					char_timer = 0.2F;
					char_index++;
					if (char_index >= char_pose[char_current_pose].length) char_index = 0;
				}
				if (char_pos.x > 370F) {
					char_pos.x = 70F;
				}
			}
			// The pose may have changed last frame to a shorter row, for example from POINT at
			// index 9 to WALK, so clamp before char_pose is indexed.
			if (char_index >= char_pose[char_current_pose].length) char_index = 0;
			
			// Out of gas, the character walks right to x 220 and then turns to point. Otherwise it
			// walks left, and faster while the clutch is down.
			if (trt.no_gas && !done) {
				if (char_pos.x < 220F) {
					// The 24-unit shift is applied only on the frame the facing flips, and the
					// opposite flip undoes it.
					if (char_dir.x < 0F) {
						char_pos.x -= 24;
					}
					char_current_pose = CHAR_WALK;
					char_pos.x += 0.6F;
					char_dir.x = 1F;
				} else {
					if (char_dir.x > 0F) {
						char_pos.x += 24;
					}
					char_current_pose = CHAR_POINT;
					char_dir.x = -1F;
				}
			} else {
				char_current_pose = CHAR_WALK;
				if (char_dir.x > 0F) {
					char_pos.x += 24;
				}
				char_pos.x -= 0.9F;
				char_dir.x = -1F;
				if (clutch_down) char_pos.x -= 0.5F;
			}
			accelY = game.getInput().getAccelY();
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			flapangle = -trt.force / 4F;

			len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				// Any touch counts as activity.
				idleCount = 0F;
				event = touchEvents.get(i);
				// Maps screen pixels to the 400x240 play space with y flipped. On an 800x480
				// screen, pixel (400, 120) becomes (200, 180).
				touchPos.x = (float)event.x / (float)glGraphics.getWidth() * 400F;
				touchPos.y = (1F - (float)event.y / (float)glGraphics.getHeight()) * 240F;
				
				if (show_oob_tutorial && event.type == 0 && touchPos.x > 100F && touchPos.x < 300F && touchPos.y > 40F && touchPos.y < 120F) {
					PreferenceConnector.writeBoolean(TractorGame.this.context, "show_oob_message",false);
					show_oob_tutorial = false;
					holdForReset = 1F;
				}
				
				if (accuracyNoteOn && event.type == 0) {
					accuracyHold = 3F;
				}
				
				if (showrepair) {
					if (event.type == 1 && touchPos.x > 100F && touchPos.x < 300F) {
						// When money can't cover the repair, 30% of it is queued for removal and
						// the balance is zeroed.
						if(money >= Lib2.damageCost[trt.tC][damageLevel]) {
							startMoneyRmTask(Lib2.damageCost[trt.tC][damageLevel]);
						} else {
							startMoneyRmTask((long) (0.3 * money));
							money = 0;
						}
						RepairTractor(trt);
						holdForReset = 1.7F;
						done = true;
						GoHideAd();
						doReset = true;
						explosioncomplete = true;
						showrepair = false;
						if(!practice) if(in_season) {
						}
					} else if(event.type == 1) upFromGas = false;
				} else if(trt.axelbroken) {
					// The axle can only be paid for once axle_broken_timer has run out. Part 5 is
					// restored to full condition and saved under a key built from tC and tI.
					if(axle_broken_timer <= 0F) {
						if(money >= 500) {
							startMoneyRmTask(500);
						} else {
							startMoneyRmTask((long) (0.3 * money));
						}
						trt.axelbroken = false;
						trt.axelbroken_angle = 0F;
						trt.partC[5] = 1F;
						PreferenceConnector.writeFloat(TractorGame.this.context,"c"+trt.tC+"i"+trt.tI+"C5",trt.partC[5]);
						holdForReset = -1F;
						playSound(Assets.wrench_1);
					}
				} else {
					if (!practice && in_season && done && !run_complete && race_position[current_run] != 0) {
						skip_results = true;
					}
					if (showResults) {
						if (netGame) {
							if (touchPos.x > 100F && event.type == 1) {
								GoHideAd();
							}
						} else if (!practice) {
							if (in_season) {
								if (runNum >= runAmt) {
									if (touchPos.x < 200F && touchPos.y > 200F) {
										if (event.type == 1) {
											GoHideAd();
											GoToNoAds();
										}
									} else if (touchPos.x > 100F && touchPos.x < 300F) {
										if (leaveRace) {
											if (event.type == 1) {
												GoToLeavePull();
											} else if (event.type == 1) upFromGas = false;
										} else {
											if (event.type == 1) {
												if (pulloff) {
													if (event.type == 1) {
														// Only the first total_pullers of the 8 rank slots
														// keep names.
														for (int i6 = 0; i6 < 8; i6++) {
															if (i6 >= total_pullers) {pull_rank_name[i6] = ""; pull_rank_big[i6] = "";}
														}
														StartPull();
													} else if (event.type == 1) upFromGas = false;
												} else {
													if (event.type == 1){
														leaveRace = true;
														showFinal = true;
														// A purse is paid for each of the three places whose
														// final_order entry is 0.
														for (int i6 = 0; i6 < 3; i6++) {
															if (final_order[i6] == 0) {
																startMoneyAdTask(GetSeasonPurse(this_event, i6));
															}
														}
														scrollBestScores = true;
														bestShown = false;
														StartResSlide();
														scrollBestX = scrollBestX_limit;
								            		} else if (event.type == 1) upFromGas = false;
		            							}
		            						}
	                        			}
		                    		}
		                    		}
		                    		else if (event.type == 1 && touchPos.x > 100F && touchPos.x < 300F) {
		                            		scrollBestX = scrollBestX_limit;
		                            		StartPull();
		                        	} else if (event.type == 1) upFromGas = false;
		                		} else if (runNum >= runAmt) {
		                			if (touchPos.x > 100F) {
		                				if (leaveRace) {
		                					if (event.type == 1 && touchPos.x > 100F && touchPos.x < 300F) GoToLeaveRace();
		                					else if (event.type == 1) upFromGas = false;
		                				} else if (event.type == 1) {
		                					if (pullOff) {
		                						if (touchPos.x > 100F && touchPos.x < 300F) StartPull();
		                					} else if (touchPos.x > 100F && touchPos.x < 300F) {
		                						leaveRace = true;
		                						showFinal = true;
		                					} else if (event.type == 1) upFromGas = false;
		                				}
		                			}
		                		} else if (event.type == 1 && touchPos.x > 100F && touchPos.x < 300F) {
		                			StartPull();
		                		}
		                	} else {
		                        // PRACTICE MODE - RETRY OR NOT
		                        	if (do_it_again) StartPull(); else {
		                            if (touchPos.x > 100F && touchPos.x < 300F) {
		                                if (event.type == 1) {
		                                	if (!noads && showingAd) {
																			// While an ad is shown, the buttons sit higher.
																			// Above 139.2 goes to no-ads, between 108 (60 x 1.8)
																			// and 139.2 retries, and below that leaves.
																			if (touchPos.y > 139.2F) {
																				GoHideAd();
																				GoToNoAds();
																			}
																			else if (touchPos.y > (float) (60F*1.8F)) StartPull();
				                                	else GoToLeavePractice();
				                                	  } else { 
		                                    if (touchPos.y > 120F) StartPull(); else GoToLeavePractice();
		                                    }
		                                }
		                                else if (event.type == 1) upFromGas = false;
		                            } else
		                            {
		                                if(touchPos.y < 170f){
		                                	if(gamePopupType == 0)
		                                	{
		                                		clickedDR = true;
		                                		LaunchDR();
		                                	}
		                                	else if(gamePopupType == 1)
		                                	{
		                                		clickedMB = true;
		                                		LaunchMB();
		                                	}
		                                }
		                            }
		                        }
		                    }
		
	                    } else {
	                		// "PIT" (UI) button when prompted to go to PIT (first time explanation)
	                		if ((showSetupOption && !TutorialShow) || show_pit_tutorial) {
	                			if (event.type == 0) {
	                				if ((touchPos.x < 100F) || (touchPos.x > 300F)) {
	                					showSetupOption = false;
	                					show_pit_tutorial = false;
	                				} else if (touchPos.y < 120F) {
	                					if (show_pit_tutorial) {
	                						show_pit_tutorial = false;
	        		                		PreferenceConnector.writeBoolean(TractorGame.this.context,"pit_tutorial",show_pit_tutorial);
		                						selectedPitPart = -1;
		                						// The first pit visit from the tutorial opens state
		                						// 16 with no part selected.
		                						last_pit_state = 16;
	        		                		GoToPit();
	                					}
	                				} else {
	                					show_pit_tutorial = false;
	                				}
	                			}
	                			if (event.type == 1 && touchPos.y > 120F && touchPos.x > 150F && touchPos.x < 250F) {
	                				GoToPit();
	                			}
	                		}
	                		
								    // Driving controls apply only until the run is done.
								    // Exceptions from them are dropped, so a failing touch skips
								    // the rest of that event.
								    if (!done) try {
			               // After shutTractorOff, drags in the gas zone are ignored, and only
			               // type 0 still reaches GasDown.
			               if (touchPos.x > 325F && ((event.type == 2 && !shutTractorOff) || event.type == 0)) {
			               	if (event.type == 0) GasDown(trt);
			               	GasDrag(trt);
			               }
			               else if (touchPos.x < 50F) {
					             	if (event.type == 2 || event.type == 0) {
					                    didClutch = true;
					                    // Stored in screen orientation, with y measured down from
					                    // the top.
					                    clutchTouchY = (240F - touchPos.y);// save clutch position
					                    clutch_down = true;
					                    if (!trt.tractorOff) {
					                       // The clutch is the touch height over 190, capped at 1,
					                       // so y 95 gives 0.5.
					                       trt.clutch = touchPos.y / 190F;
					                       if (trt.clutch > 1F) trt.clutch = 1F;
					                       if (trt.clutch <= 0F) { // don't get stuck at 0
					                               trt.clutch = 0F;
					                               // A nonzero floor keeps the next rise from starting
					                               // at exactly 0.
					                               trt.clutch_last = 0.05F;
					                       }
					                       // Raising the clutch above its lowest point cuts rpm by
					                       // the rise. From 0.3 to 0.5, rpm is multiplied by 0.8.
					                       // clutch_last only moves down, so each drag above it
					                       // cuts again.
					                       if (trt.clutch > trt.clutch_last) trt.rpm *= (1F-(((trt.clutch-trt.clutch_last)/1F)));
					                       if (trt.clutch < trt.clutch_last) {
					                               trt.clutch_last = trt.clutch;
					                       }
					                    }
	                    				if (event.type == 0 && !accuracyGame) {
	                    					ui_thumb_up_timer = 4F;
				                            	ui_thumb_total += Math.abs(ui_thumb_last - touchPos.y);
				                            	ui_thumb_last = touchPos.y;
	                    				}
					                    // A gasTouchY under 55 counts as no gas and starts the
					                    // stall wait at 6.
					                    if (gasTouchY < 55F) {
					                        trt.no_gas = true;
					                        shutTractorOffWait = 6F;
					                    }
	                            		moveWeight = true;
			                			}

			              } else if (touchPos.x < 115F && touchPos.y < 120F) {
			               	if (event.type == 0) DoNOS(true); else if (event.type == 1) DoNOS(false);
		               }
			               if (event.type == 1 && !trt.exploded) {
			               	if (touchPos.x > 325F) {
			               		GasUp(trt);
			               	} else if (touchPos.x > 2F && touchPos.x < 150F && touchPos.y > 200F) {
			               		showSetupOption = false;
			               		TutorialShow = false;
			               		ui_thumb_up_timer = 0F;
			               		ObscuredSharedPreferences.putBoolean(TractorGame.this, "tutorial", TutorialShow);
			               	} else if (touchPos.x < 50F) {
			               		clutch_down = true;
			               		if (!trt.no_gas && !accuracyGame) release_clutch = true;
			               		ui_show_thumb_up = false;
			               		ui_thumb_up_timer = 0F;
			               	}
			               }
				          } catch(Exception e) {}
	                }
					}
					
					// The crickets toggle is only active while the tractor is off. The setting is
					// persisted.
					if (event.type == 1 && cricketsOn && trt.tractorOff) {
						if (touchPos.x > 100F && touchPos.x < 130F && touchPos.y > 30F && touchPos.y < 70F) {
		                	cricketsOn = false;
		                	ObscuredSharedPreferences.putBoolean(TractorGame.this, "cricketsOn", cricketsOn);
		                	toast_string = "crickets off";
		                	GoShowToast();
						}
					}
					
			}
			
			exit = true;
			// While running without gas, the wait accumulates. Past 5 seconds the engine is shut
			// off, unless the roller is running. Any gas resets the wait.
			if(!tractorStalled && !shutTractorOff)// don't re-stall it 
			{
				if(trt.no_gas)
				{
		       		shutTractorOffWait += deltaTime;
		       		if(shutTractorOffWait > 5F && !runTheRoller)
		       		{
		       			shutTractorOff = true;
		       			tractorStalled = false;
		   				shutTractorOffWait = 0.0F;
		       			trt.pst.purpose = 0;
		    	        trt.pst.to_play = 1;
		    	        trt.pst.vol = 0.66F;
		    	        trt.pst.rate = 0.75F;
		    	        trt.pst.requestInterrupt();
		       		}
				}
				else
				{
					shutTractorOffWait = 0F;
				}
			}
			else
			{
				// Once stopped, the same field counts down to the next crickets sound.
				trt.tractorOff = true;
				shutTractorOffWait -= deltaTime;
				if(shutTractorOffWait < 0F && cricketsOn)
				{
					playSound(Assets.crickets);
					// The next crickets sound comes 2 to 14 whole seconds later.
					shutTractorOffWait = (float)rando.nextInt(15-2) + 2;
				}
			}
			
			
			if (trt.axelbroken) {
	    		if (axle_broken_timer > 0F) axle_broken_timer -= deltaTime;
			}
			
			updatePlayEnd(deltaTime);
			updateVenue(deltaTime);

			if(timeShowResultsWait > 0F)
			{
				timeShowResultsWait -= deltaTime;
				if(timeShowResultsWait <= 0F)
				{
					showResults = true;
					StartResSlide();
					timeShowResultsStart = false;
				}
			}
	
			if (trt.turbo) boostNeedlePlus = (trt.force_provided * (trt.tq + 0.2F)) * 2F;
			
			// The tach needle is the mean of a ring buffer of recent rpm x 2.19 samples. The cap
			// of 110 is applied after averaging.
			tachNeedleLast[nextTachNeedle] = (trt.rpm * 2.19F);
			bumpyIdle = 0F;
			for (int i = 0; i < tachNeedleLast.length; i++) bumpyIdle += tachNeedleLast[i];
			tachNeedlePlus = bumpyIdle/(float)tachNeedleLast.length;
			nextTachNeedle++;
			if (nextTachNeedle == tachNeedleLast.length) nextTachNeedle = 0;
			if (tachNeedlePlus > 110F) tachNeedlePlus = 110F;
			
			// The speed needle is capped at 180 and the temperature needle at 84.
			speedNeedlePlus = (s.v.x * 2F);
			if (speedNeedlePlus > 180F) speedNeedlePlus = 180F;
			tempNeedlePlus = trt.degree * 2F;
			if (tempNeedlePlus > 84F) tempNeedlePlus = 84F;
			// No engine sound is presented while the tractor is off.
			if (!trt.tractorOff) {
				if (!trt.basicSound) {
					presentSounds(deltaTime, trt);
				} else {
					if (Lib2.tractorPutt[trt.tC])
						presentPutt(deltaTime, trt);
					else
						presentSoundBasic(deltaTime, trt);
				}
			}
		}
    	
    	public long GetSeasonPurse(int event, int place)
    	{
    		// By operator precedence, oob_mult scales only the win_helper bonus. Base 1000, ratio
    		// 0.5, win_helper 0.2 and oob_mult 2 give 500 + 100 x 2 = 700.
    		return (long)(season_purse[season_cont][season_league][event]*winAmtRatios[place] + (long)(season_purse[season_cont][season_league][event]*winAmtRatios[place]*win_helper) * oob_mult);
    	}
		
    	public long GetTournamentPurse(int place)
    	{
    		// Each sponsor level adds 500 (integer half of 1000). The whole sum is scaled by
    		// oob_mult. Base 2000, sponsorLevel 1, win_helper 0 and oob_mult 1 give 3000.
    		return (long)((long)((long)purse[sRC][sRL][place] + ((sponsorLevel + 1) * (sponsor_level_bonus / 2) ) + purse[sRC][sRL][place] * win_helper) * oob_mult);
    	}
		
    	/**
    	 * Resets zoom and background offsets, and saves cx in last_cx before zeroing it. It then
    	 * returns to last_pit_state, so callers that need a specific pit state set that field
    	 * first.
    	 */
    	void GoToPit() {
                    GoHideAd();
                    zoomAmt = 1F;
                    camera.zoom = zoomAmt;
                    bgAdjustY = 0F;
                    bgAdjustX = 0F;
                    showSetupOption = false;
                    doingSetupOption = true;
                    psi_fade = 1F;
                    show_pit_tutorial = false;
                    presentSetupScreen = 1;
                    SelectSetupCategory(4, 5);
                    presentSetupType = 4;
                    laststate = 2;
	               last_cx = cx;
	               cx = 0F;
                    state = last_pit_state;
    	}

	}
	
}
