package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;

public class TractorGame extends GLGame {
	
	int length;
	boolean bestShown;
	
	public class GameInstance extends GLScreen {
		
		boolean play_announcer;
		float announcer_timer;
		int   announcer_loops;
		int STANDINGS_TARG = 1;
		float ad_buy_timer = 6.0f;
		float practicePayUp = 0.0f;
		
		public void updatePlayEnd(float deltaTime)
		{
			if ((doReset) || (u > 99.0f)) {
				
				if (holdForReset > 0) {
					
					if ((explosioncomplete == true) && (trt.axelbroken == false)) {
						// The reset hold only counts down while the tractor is stopped and nearly
						// level.
						if ((trt.v.x == 0) && (trt.angle < 2)) {
							
							holdForReset -= deltaTime;
							if (do_close_to_300_check) {
								// Runs once per run, only after holdForReset has counted below
								// 0.7. Setting it back to 2.0 below keeps the screen held while
								// the bonus shows.
								if (trt.best_run > 310 && holdForReset < .7f) {
									do_close_to_300_check = false;
									if (runNum == 1 && distDisplay >= 300) {
										if ((distDisplay - 300) < 11) {
											// is there a close to 300?
											holdForReset = 2.0f; // hold for a moment
											addATMMoneyReason = "close ";
											// small bonus for a run just over 300
											long amount = (long)(300.0F * (1.0f - ((distDisplay - 300.0F) / 10.0f)));
											amount += 25;
											startMoneyAdTask(amount);
											
											star_begin.x = 0;
											star_begin.y = 60;
											star_range.x =400.0f;
											star_range.y = 180.0f;
											
											star_vel.x = ((float)rando.nextInt(7)-3.0f);
											star_vel.y = -3.2f + ((float)rando.nextInt(500) / 100.0f) * -1.0f;
											run_stars = true; // start popping stars
											// One star per 10 paid, so 325 gives 32 stars.
											stars_to_add = (int)(amount / 10);
											
										}
									}
								}
							}
						}
					}
					
				} else {
					if (done==false) {
						done=true;
					}
					
					// resultCalced makes this block run once per run, so the pay and stored totals
					// are applied only once.
					if (resultCalced == false) {
						
						ui_show_thumb_up = false; // force turn off thumb
						
						if ((in_season == false) && (play_announcer)) {
							// set up and call the announcer.
							play_announcer = true;
							announcer_timer = 0.1f;
							announcer_loops = (rando.nextInt(10) + 8);
						}
						
						if (flexing_timer <= 0) {
							flexing = true;
							flexing_timer = 0.5f;
						}
						
						runTheRoller = true;
						
						if (scrollBestScores == false) { // put scorer up
							scrollBestScores = true;
						}
						
						if (bestShown == false) {
							bestShown = true;
						}
						
						showWentOOB = false;
						show_oob_tutorial = false;
						trt.no_gas = true;
						
						// compute results here
						// if practice just do the pay.
						if (practice == false) {
	
								if (in_season) {
									
									// FOR ACCURACY	
									if (accuracyGame) {
										pulloff = false; //accurate by definition here.
										UpdateAccuracyRank();
										season_team_first[0][season_this_event] = distance;
										// -1 marks that no pulloff run was made.
										season_team_pulloff[0][season_this_event] = -1;
										FinishSeasonPull(new int[8]);
										final_order = OrderStandings(STANDINGS_TARG);
										
										// no payouts here
										timeShowResultsWait = 2;
										timeShowResultsStart = true;
										resultCalced = true;
									} else {
										
									if (run_complete == false) {
										// Skipping writes the current racer's final value straight
										// in and marks the last racer as current, so the count-up
										// ends at once.
										if (skip_results) {
											skip_results = false;
											season_team_distance[race_position[current_run]][season_this_event] = adding_run_final;
											current_run = total_pullers-1; // time to compute
											run_complete = true;
											adding_run = false;
											UpdatePullRank();
										} else {
										
										// count the current run's distance up to its final value
										if (adding_run) {
											
											adding_run_timer -= deltaTime;
											// Each tick adds adding_run_speed. Below 2/3 of the
											// final value the speed grows 5% per tick, above it
											// shrinks 10%. Once it is at or below 0.25 the value
											// snaps to the final value.
											if (adding_run_timer < 0) {
												adding_run_timer = ADDING_WAIT_TIMER;
												if (season_team_distance[race_position[current_run]][season_this_event] < adding_run_final) {
													if (season_team_distance[race_position[current_run]][season_this_event] == 0) {
														// A zeroed distance is seeded with 0 to 1.99 so the
														// count-up starts off zero.
														season_team_distance[race_position[current_run]][season_this_event] =((float)rando.nextInt(200)/100);
													} else {
														if (season_team_distance[race_position[current_run]][season_this_event] < (adding_run_final * .66f)) {
															adding_run_speed *= 1.05f;											
														} else { // slow it down once we're over 2/3
															if (adding_run_speed > 0.25f) {
																adding_run_speed *= 0.9f;											
															} else {
																season_team_distance[race_position[current_run]][season_this_event] = adding_run_final;
															}
														}
													}			
													season_team_distance[race_position[current_run]][season_this_event] += adding_run_speed;
													// Clamp so the shown value never passes the final
													// value.
													if (season_team_distance[race_position[current_run]][season_this_event] >= adding_run_final) {
														season_team_distance[race_position[current_run]][season_this_event] = adding_run_final;
														adding_run = false;
														adding_next_timer = ADDING_NEXT_TIMER_WAIT;
														
													}
													
												}
											}
											UpdatePullRank();
										} else {
										adding_next_timer -= deltaTime;
										if (adding_next_timer < 0) {
											// The next racer's stored distance is moved into
											// adding_run_final and zeroed, so it counts up from 0
											// on screen.
											if (current_run < (race_position.length-1)) {
												adding_run = true;
												adding_run_speed = 1.0f;
												
												// set up the next one
												
												current_run++;
												current_run_racer = race_position[current_run];
												adding_run_final =  season_team_distance[race_position[current_run]][season_this_event];
												// put this at 0, cuz we're adding 
												season_team_distance[race_position[current_run]][season_this_event] = 0;
												adding_run_timer = ADDING_RUN_TIMER_WAIT;
												UpdatePullRank();
											} else {
												run_complete = true;
												UpdatePullRank();
											}
										}
										}
									}
									
									} else {
										
									if (checked_for_pulloff == false) {
										checked_for_pulloff = true; // never again
										// check for pulloff here.
										if (pulloff) {
											// user pulled off here, so record the pulloff run.
											season_team_pulloff[0][season_this_event] = distance;
											// Capped at 8 to match the 8 slots the other branches
											// copy into final_order.
											if (total_pullers > 8) {
												total_pullers = 8;
											}
											
											for (int i = 0; i < total_pullers;i++) {
												final_order[i] = rank_order[i];
												final_order[i] = rank_order[i];
											}

											pulloff = false;
											
											FinishSeasonPull(final_order);
											
										} else { //if a pulloff occurs
											// A pulloff is needed only when the player reached 300
											// and more than one run did.
											if (accuracyGame == false && (season_team_distance[0][season_this_event] >= 300) && (runs_over_300 > 1)) {
												// more than one pass at 300, so we need a pull off..				
												// assign player's run here.
												season_team_first[0][season_this_event] = distance;			
												season_team_pulloff[0][season_this_event] = -1;				
												
												pulloff = true; // show pulloff page next.
												showPullOff = true;
												showResults = false;
												total_pullers = runs_over_300;
												// get our puller list
												season_puller_list = new int[pulloff_list.size()];
												for (int i = 0;i < season_puller_list.length;i++) {
													season_puller_list[i] = pulloff_list.get(i);
													if ((season_autogen) && (season_autogen_first <= season_puller_list[i])) {
														
														// Generated pullers get 75% to 99% of the player's
														// distance, so 320 gives 240 to 316.
														float pct = rando.nextInt(25) / 100.0f + 0.75f;
														int fake = (int)(distance * pct);
														season_team_pulloff[season_puller_list[i]][season_this_event] = fake;
														
													}
												}
												
												// Slots past the pullers are fixed now; the first
												// total_pullers slots are filled after the pulloff.
												for (int i = total_pullers; i < 8;i++) {
													final_order[i] = rank_order[i];
												}
												
												SetPullPosition();
												
											} else {
												pulloff = false;
												season_team_first[0][season_this_event] = distance;			
												season_team_pulloff[0][season_this_event] = -1;
												for (int i = 0; i < 8;i++) {
													final_order[i] = rank_order[i];
												}
												FinishSeasonPull(final_order);
											}
										} // if a pulloff needed
									} // checked for pulls
									
									CheckForLongestPull();
									timeShowResultsWait = 1;
									timeShowResultsStart = true;
									
									trt.distance += distance;
									
									// The total is stored per tC/tI pair.
									PreferenceConnector.writeInteger(context,"t-distance[" + trt.tC + "][" + trt.tI + "]", trt.distance);
									resultCalced = true;
									
									}
									}
								} else {
									
									//if not in season
	
									// check for longest pulls in general.
									CheckForLongestPull();
									// fill pull data with random distances, or with accuracy misses
									for (int i=0;i<opponents;i++) {
										
										if (accuracyGame) {
	                                          oppRun[i] = (int)(accuracyTarget - ((accuracyTarget - (rando.nextInt((10 - (sRL + 1) * 3) * 5 + rando.nextInt(16))))));
										} else {
											int dx = (int)(trt.best_run-distDisplay);
											int oppMiss = (int)distDisplay/50;
											float oppRand = rando.nextFloat();
											if (oppRand < 0.60f) oppRand = 0.60f;
											
												// Only opponents without a run yet get one, so
												// earlier values are kept.
												if (oppRun[i] == 0) {
													// Near the best, an opponent gets 60% to 100% of the
													// player's distance plus a random spread, less one
													// per 50 feet. Far below it, the opponent gets the
													// player's distance plus 0 to 249.
													if (distDisplay > (0.3f * trt.best_run)) {
														int adjust = ((dx*(sRC+sRL+rN+1))/11);
														// At least 1 keeps the nextInt bound positive.
														if (adjust < 1) adjust = 1;
														oppRun[i] = (int)(distDisplay*oppRand)+rando.nextInt(adjust+1)-oppMiss;
													}
													else oppRun[i] = (int)distDisplay + rando.nextInt(250);
													
													System.out.println("updatePlayEnd sett up run "+oppRun[i]+":"+distDisplay);
													
													// In a pulloff, opponents keep 30% of the run.
													if (pulloff) oppRun[i] *= .3f;
												}
										}
										
									}
									
									opponent_field[position] = "player 1";
	
									if (accuracyGame) {
										// for ranking, the player's value is the distance from the target
										if (distDisplay > accuracyTarget) {
											int temp = (int) distDisplay;
											temp -= accuracyTarget;
											oppRun[position] = temp;
										} else {
											int temp = (int)accuracyTarget - (int)distDisplay;
											oppRun[position] = temp;
										}
									} else {
										oppRun[position] = (int)distDisplay;
									}
									
									// Running average. An average of 200 over 2 runs plus a calc
									// of 260 gives (400+260)/3 = 220.
									average = ((average * runs) + (int)calc);
									runs++;
									average = average / runs;
									
									CalculateResults();
								
									// set up result timer
									timeShowResultsWait = 2;
									timeShowResultsStart = true;
									//no payouts here...
									
									trt.distance += distance;
	
									PreferenceConnector.writeInteger(context,"t-distance[" + trt.tC + "][" + trt.tI + "]", trt.distance);
									resultCalced = true;
	
								}//season vs. non-season
							} else {
								// if practice is on...
									
								if (noads == false) {
									ad_buy_timer = 6.0f;
								}
								
								if (accuracyGame) {
									// Pay drops one per foot of miss. Target 250 with 240 gives
									// 290, and a win_helper of 0.1 raises it to 319.
									float diffFrom300 = 300-Math.abs(accuracyTarget-distDisplay); 
									float amount = 0;
	
									amount = diffFrom300+((diffFrom300*win_helper));
	
									startMoneyAdTask((long)amount);
									
								} else {
									
								CheckForLongestPull();
								if (distDisplay >= 300) {
	
									ThreeHundredStreak++;
									long cash = 0;
	
									// Pay is distance times (1 + win_helper) times oob_mult, so
									// 320 with 0.25 and 1 gives 400.
									cash = (long)((distDisplay+((distDisplay*win_helper)))*oob_mult);
									
									startMoneyAdTask(cash);
	
									trt.earned += cash;
									PreferenceConnector.writeInteger(context,"t-earned[" + trt.tC + "][" + trt.tI + "]", trt.earned);
	
									practicePayAmt = Integer.toString((int)((distDisplay+((distDisplay*win_helper)))*oob_mult));
									// random chance on long runs...
									if (rando.nextInt(3) == 0) {
										doGamePopup = true;
										gamePopupDone = false;
										gamePopupGrow = true;
										gamePopupS = 0.0f;
										
										gamePopupType = 0;
	
											// Type 0 by default, type 1 once clickedDR is set, and
											// no popup once clickedMB is set too.
											if (clickedDR == true) {
												if (clickedMB ==true) {
													doGamePopup = false;
													gamePopupType = -1;											
												}
												else gamePopupType = 1;
											}
									}
								} else {
									// Any practice run under 300 ends the streak.
									ThreeHundredStreak = 0;
									startMoneyAdTask((long)(distDisplay+(distDisplay*win_helper)));
	
									practicePayAmt = Integer.toString((int)(distDisplay+(distDisplay*win_helper)));
								}
								
								}
								
								// Stored so the first-practice message is raised only once.
								if (first_practice_complete == false) {
									// got first round done.
									// tell menu to show message..
									first_practice_complete = true;
									show_first_menu_message = true;
									PreferenceConnector.writeBoolean(context,"first_practice_complete", true);
									PreferenceConnector.writeBoolean(context,"show_first_menu_message", true);
	
								}
								
								showPracticePay = true;
								practicePayTimer = 2.0f;
								practicePayUp = 0;
								
								timeShowResultsWait = 2;
								timeShowResultsStart = true;
								runTheRoller = true;
	
								resultCalced = true;
	
							} // if we're in practice..
						} //if result has been calced
						
					}
					
				//if hold for reset is zero. 
			}// if reset
		}
		
		/**
		 * A run over 400 that also more than doubles the best is not recorded on its first call;
		 * it only sets do_it_again. The next run that beats the best is then recorded, even if it
		 * doubles it again.
		 */
		public void CheckForLongestPull() {
			if (distance > trt.best_run) {
				if ((distance > 400) && (distance > (trt.best_run*2)) && (do_it_again == false) ) {
					do_it_again = true;
				} else {
				do_it_again = false;
						scroll_best_x_offset = cx-6.0f;
						new_best = true;
						new_best_on = true;
						new_best_timer = 1.0f;
						playSound(Assets.new_best);
						playSound(Assets.cheers);
						
						trt.best_run = distance;
						bestDisplay = (int)distance;
						// The best is stored per tC/tI pair so it carries over between sessions.
						ObscuredSharedPreferences.putFloat(TractorGame.this, "trt.best_run[" + trt.tC + "][" + trt.tI + "]", (float)trt.best_run);				
				}
			}
		}
	}
}
