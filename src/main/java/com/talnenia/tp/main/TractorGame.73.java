package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
	
	public class GameInstance extends GLScreen {

		
		
		float presentMainScrlAmt = 0.0f;
		
		SpriteBatcher sb;
		
		float[] firstMenuLoc;
		float[] firstMenuItemY;
		float[] firstMenuItemW;
		boolean[] firstMenuThere;
		
		boolean do_check_players;
		
		boolean firstFirstMenu;
		
		boolean notifyShow;
		int notifyCounter;
		
		/**
		 * Draws the main menu for one frame and may switch state to 0, 3 or 8.
		 */
		public void presentRank(float deltaTime) {
			
					// Runs once when requested: the flag is cleared before the check is started.
					if (do_check_players)
					{
						vs_active = 0;
						do_check_players = false;
						
						GameNetStuff gs = new GameNetStuff();
						gs.t = tractorGame;
						gs.directive = GameNetStuff.GNS_GOVSCHECK;
						gs.execute();
						
					}
					
					
					if (firstFirstMenu)
					{
						firstFirstMenu = false;
						
						GoHideChallenge();
						
						// -1 means no notification time is stored. The key is deleted after use,
						// so opening from a notification jumps to state 3 only once.
						if(PreferenceConnector.readLong(context, "notification_time", -1) != -1)
						{
								// a notification opened within the last 20 seconds
								
							if (System.currentTimeMillis() - PreferenceConnector.readLong(context, "notification_time", -1) < 20000L)
							{
								firstPresentNet = true;
								state = 3;
								PreferenceConnector.deleteKey(context, "notification_time");
								} 
						}
					}
					
						
					if (showing_lang)
					{
						
					sb.beginBatch(Assets.tp);
	
							ShowText("english", 20, 100, 40, 0);
							ShowText("dutch", 20, 100, 86, 0);
							ShowText("spanish", 20, 100, 132, 0);
							ShowText("german", 20, 100, 180, 0);
							
							ShowText("hind", 20, 300, 40, 0);
							ShowText("turkish", 20, 300, 86, 0);
							ShowText("russian", 20, 300, 132, 0);
							ShowText("thai", 20, 300, 180, 0);
							
							toCart(373,20,23,23);
							sb.drawSprite(oo[0], oo[1], 23, 23, Assets.lang_icon);
							
							// -1 means no language is chosen yet, so OK is hidden.
							if (lang != -1)
							{
								ShowTextBlackBG(OK, 20, 360, 220, 0);
							}
							
							// Languages 0 to 3 are in the left column at x 0 and 4 to 7 in the
							// right column at x 200, spaced 46 apart. Language 5 underlines at x
							// 200, y 106.
							if ( lang > -1 )
							{
								if ( lang < 4 )
								{
									toCart(0,60 + (lang * 46),200,3);
									sb.drawSprite(oo[0], oo[1], 200, 3, Assets.white);
								}
								else
								{
									toCart(200,60 + ( ( lang-4) * 46),200,3);
									sb.drawSprite(oo[0], oo[1], 200, 3, Assets.white);
								}
							}
							
						sb.endBatch();
						
					}
					else
					{
						
						
						// Without a loaded tractor, the store texture for the current tractor
						// class is loaded and the screen switches to store state 8.
						if (!tractor_loaded)
						{
							
							showingTractorLevel = trt.tC;
							
							LoadStoreTexture(showingTractorLevel);
							
							store = true;
							firstStoreRun = true;
							
							state = 8;
								
						}
						else
						{
							
							// The screen is forced back to state 0 on every frame until the first
							// practice is complete.
							if (!first_practice_complete)
							{
								state = 0;
							}
						
							
							
						sb.beginBatch(main_new);	
							
							// The background scrolls at 0.06 of the menu scroll, so a scroll of
							// 500 moves it 30.
							toCart(presentMainScrlAmt * 0.06f, 0, 450, 240);
							sb.drawSprite(oo[0], oo[1], 450, 240, main_new_bg);
							
						sb.endBatch();
						
						if (!show_money_fade)
						{
							if (showSponsor)
							{
								try {
								
								sb.beginBatch(Assets.tp);
								
									toCart(46,70,328,104);
									sb.drawSprite(oo[0], oo[1], 328, 104, Assets.bgm);
									
									
									if (sponsorWarning)
									{
										ShowText(A_SPONSOR_IS, 14, 200, 80, 0);
										ShowText(INTERESTED, 14, 200, 105, 0);
									}
									else
									{
										
										ShowText(YOU_GOT_A_SPONSOR, 14, 76, 80, 1);
										
										toCart(70, 110, sponsorW[sponsorLevel], sponsorH[sponsorLevel]);
										sb.drawSprite(oo[0], oo[1], sponsorW[sponsorLevel], sponsorH[sponsorLevel], Assets.sponsor[sponsorLevel]);
										
										// Centers the sponsor name on the logo height, so a height
										// of 30 gives y 118.
										ShowText(sponsorName[sponsorLevel], 14, 80 + sponsorW[sponsorLevel], 110 + ((sponsorH[sponsorLevel]/2) - 7), 1);
											
										ShowText("+ $" + sponsorPayout[sponsorLevel], 16, 80, 148, 1);
										
									}
									
									ShowText(OK, 20, 300, 144, 1);
									
									
								sb.endBatch();
								
	
								}
								catch ( Exception  e )
								{
								}
								
							}
							else if (show_real_physics)
							{
								sb.beginBatch(Assets.tp);
								
									toCart(46,70,328,104);
									sb.drawSprite(oo[0], oo[1], 328, 104, Assets.bgm);
								
								ShowText("youre ready", 20, 200, 80, 0);
								
								ShowText("real physics enabled", 14, 200, 110 + ((sponsorH[sponsorLevel]/2) - 7), 0);
								
								ShowText(OK, 20, 300, 144, 1);
								
							sb.endBatch();
							
							}
							else if (show_money_bonus)
							{
								sb.beginBatch(Assets.tp);
									
									toCart(40,70,320,94);
									sb.drawSprite(oo[0], oo[1], 320, 94, Assets.bgm);
									
									ShowText("refer bonus", 20, 200, 80, 0);
									
									ShowText("$25000", 30, 200, 120, 0);
									
									ShowText(OK, 16, 300, 210, 0);
								
							sb.endBatch();
							
							}
							else if (showingHandleEdit)
							{
								
								sb.beginBatch(Assets.tp);
								
								ShowTextBlackBG(CREATE_A_TEAM, 16, 200, 10, 0);
								
								// "---" is the handle value that triggers the save progress
								// prompt.
								if (handle.equals("---"))
								{
									ShowTextBlackBG(SAVE_PROGRESS, 7, 40, 122, 1);
								}
								
								
								ShowTextBlackBG(EXIT, 16, 200, 210, 0);
								
							sb.endBatch();
							
						}
						else
						{
							
							sb.beginBatch(main_new);
							
								toCart(20, 160, 10, 16);
								sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[0]);
								toCart(230, 160, 10, 16);
								sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[1]);
								
								toCart(20, 210, 10, 16);
								sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[2]);
								toCart(230, 210, 10, 16);
								sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[3]);
								
							sb.endBatch();
							
							
							
							sb.beginBatch(Assets.tp);
								ShowTextBlackBG(OK, 14, 330, 220, 0);
								
								
								if (firstMenuThere[0])
								{
									
									// best pull today
									
									ShowTextBlackBG("todays best pull", 5, 30, 170, 1);
									ShowTextBlackBG(trt.today_best_team, 10, 32, 177, 1);
									ShowTextBlackBG(trt.today_best_feet, 16, -200, 170, -1);
									ShowTextBlackBG(SubFootDisplay(trt.today_best_inch), 8, 204, 176, 1);
									
									ShowTextBlackBG("all time pull", 5, 30, 200, 1);
									ShowTextBlackBG(trt.all_best_team, 10, 32, 207, 1);
									ShowTextBlackBG(trt.all_best_feet, 16, -200, 200, -1);
									ShowTextBlackBG(SubFootDisplay(trt.all_best_inch), 8, 204, 206, 1);
									
									
									// Splits best_run into a whole part and three fractional
									// digits, for example 12.5 gives 12 and 500.
									int left = (int)trt.best_run;
									
									int right = (int)((trt.best_run - (float)((float)left)) * 1000);
								
									
									String show_earned = "" + trt.earned;
									
									// Exactly 1000000 switches to the m form, but the k form needs
									// more than 1000, so exactly 1000 shows in full.
									if (trt.earned >= 1000000)
									{
										
										show_earned = (trt.earned / 1000000) + "m";
										
									}
									else if (trt.earned > 1000)
									{
										
										show_earned = (trt.earned / 1000) + "k";
										
									}
									
									
									
									String show_distance = trt.distance + "ft";
									
									// 5280 feet per mile. The test is strict, so exactly 5280
									// stays in feet.
									if (trt.distance > 5280)
									{
										show_distance = (trt.distance / 5280) + "mi";
									}
									
									
									// Ranks appear only after five pulls in total. Before that,
									// progress is shown as n/5.
									if (trt.wins + trt.losses >= 5)
									{
									
									ShowTextBlackBG("fullpull", 5, 10, 74, 1);
									ShowTextBlackBG("best", 5, 10, 93, 1);
									ShowTextBlackBG("earnings", 5, 10, 112, 1);
									ShowTextBlackBG("distance", 5, 10, 131, 1);
									
									ShowTextBlackBG(trt.fullpull + "", 10, 12, 81, 1);
									ShowTextBlackBG(left + "", 10, -357, 100, -1);
									ShowTextBlackBG(right + "", 5, 45, 105, 1);
									ShowTextBlackBG("$" + show_earned + "", 10, 12, 119, 1);
									ShowTextBlackBG(show_distance, 10, 12, 138, 1);
									
									
									ShowTextBlackBG(SetNumberSuffix(trt.fullpull_rank) + "", 10, -265, 80, -1);
									ShowTextBlackBG(SetNumberSuffix(trt.best_run_rank) + "", 10, -265, 99, -1);
									ShowTextBlackBG(SetNumberSuffix(trt.earned_rank) + "", 10, -265, 118, -1);
									ShowTextBlackBG(SetNumberSuffix(trt.distance_rank) + "", 10, -265, 137, -1);
									
									}
									else
									{
										ShowTextBlackBG("pulls to rank", 6, 72, 80, 0);
										ShowTextBlackBG((trt.wins + trt.losses) + "/5", 20, 72, 104, 0);
									}
									
									
								}
									
								
								ShowTextBlackBG(Lib.tractorName[trt.tC][trt.tI], 15, 133, 30, 0);
								
								ShowTextBlackBG("w" + trt.wins + "-l" + trt.losses, 13, 75, 56, 0);
								
								
								ShowTextBlackBG("horsepower", 5, -192, 130, -1);
								ShowTextBlackBG("boost", 5, -190, 140, -1);
								
								// The shown horsepower is hp plus 180, and the shown boost is tq
								// times 100.
								ShowTextBlackBG((int)(trt.hp + 180) + "", 10, -158, 127, -1);
								ShowTextBlackBG((int)(trt.tq * 100) + "", 10, -158, 137, -1);
								
								boolean show_nos = trt.nos;
								
								
								ShowTextBlackBG(SPONSOR, 5, 110, 4, 1);
								
								
								// While a higher sponsor level exists, points are shown against
								// the next target. At the last level only the points are shown.
								if ((int)sponsorLevel < ((int)sponsorTarget.length - 1))
								{
									ShowText(lifetimePoints + "/" + sponsorTarget[sponsorLevel + 1], 10, 110, 11, 1);
								}
								else
								{
									ShowText("pts " + lifetimePoints, 10, 110, 11, 1);
								}
								
								
								
							sb.endBatch();
							
							
							
							
							// Glimmer pulse: the amount grows by speed each frame until it passes
							// 1, then shrinks by 0.9/speed until it drops below 0.001, and then a
							// new random target is picked. With speed 2.0 it rises in 10 frames
							// (0.001 * 2^10 = 1.024).
							if(!glimmer_one)
							{
								glimmer_one = true;
								glimmer_amt = 0.001f;
								glimmer_next = 1.0f;
								glimmer_dir = 1;
								// Speed is 1.1 to 2.0 in steps of 0.1, and the target program and
								// track are each 0 to 8.
								glimmer_speed = 1.1f + (rando.nextInt(10) / 10.0f);
								glimmer_speed_rev = 0.9f / glimmer_speed;
								glimmer_cont = rando.nextInt(9);
								glimmer_race = rando.nextInt(9);
							
							}
							else 
							{
								if (glimmer_dir == 1)
								{
									
									glimmer_amt *= glimmer_speed;
									if (glimmer_amt > 1.0f)
									{
										
										glimmer_dir = -1;
										
									}
									
								}
								else
								{
									glimmer_amt *= glimmer_speed_rev;
									if (glimmer_amt < 0.001f)
									{
										glimmer_one = false;
										glimmer_cont = -1;
										glimmer_race = -1;
									} 
								}
								
							}
							
							
							
							sb.beginBatch(main);
							
							// Nine programs sit in a 3 by 3 layout, each with a 3 by 3 grid of
							// tracks. For example, cont 1, race 2, xx 1, yy 0 places the cell at x
							// 355, y 123.
							for (int cont = 0; cont < 3; cont++)
							{
								for (int race = 0; race < 3; race++)
								{
									
									int cont_index = (cont * 3) + race;
									
									for (int xx = 0; xx < 3; xx++)
									{
										for (int yy = 0; yy < 3; yy++)
										{
										
											int track_index = (xx * 3) + yy;
											
											
											int tC = trt.tC;
											int tI = trt.tI;
											
											// Each track's result is stored under a key built from
											// tractor class, tractor index, program index and grid
											// cell. A missing key reads as -1, and any negative
											// value is turned into 3, so an unraced track draws as
											// the plain star.
											int trrec = PreferenceConnector.readInteger(context, "trrec[" + tC + "][" + tI + "][" + cont_index + "][" + xx + "][" + yy + "]", -1);
											
											if (trrec < 0)
											{
												trrec = 3;
											}
											
											if (trrec == 3)
											{
												toCart((race * 40) + 265 + (xx * 10), (cont * 60) + 63 + (yy * 10), 10, 10);
												sb.drawSprite(oo[0], oo[1], 10, 10, main_star[trrec]);
											} else if (trrec > -1)
											{
												
												// Each trophy needs its own texture and tint, so the
												// main batch is ended here and reopened below. The
												// remaining stars and the logos must still draw with
												// the main texture.
												sb.endBatch();
												
												
												// The glimmer program is matched against the program
												// index, but the glimmer track is matched against
												// the grid cell index, not race.
												if (glimmer_cont == cont_index
														&&
														glimmer_race == track_index)
												{
													// Only the one glimmering trophy gets the pulse
													// amount added to all three tint channels.
													sb.beginBatch( trophy_sheet_t, trophy_tint[trrec][0] + glimmer_amt, trophy_tint[trrec][1] + glimmer_amt, trophy_tint[trrec][2] + glimmer_amt, 1);
												}
												else
												{
													sb.beginBatch( trophy_sheet_t, trophy_tint[trrec][0], trophy_tint[trrec][1], trophy_tint[trrec][2], 1);
												}
												
												
												toCart((race * 40) + 265 + (xx * 10), (cont * 60) + 63 + (yy * 10), 10, 10);
												
												sb.drawSprite(oo[0], oo[1], 10, 10, trophy_sheet_tr[cont_index][track_index]);
												
												sb.endBatch();
												
												sb.beginBatch(main);
												
											}
											
										}
									}
									
									// program logos
									
									if (cont_index <= highest_season_cont)
									{
										if (sRC == 0)
										{
											toCart((race * 40) + 265, (cont * 60) + 36, 30, 30);
											sb.drawSprite(oo[0], oo[1], 30, 30, logos[cont][race]);
										}
										else
										{
											toCart((race * 40) + 265, (cont * 60) + 36, 30, 30);
											sb.drawSprite(oo[0], oo[1], 30, 30, logos[cont][race]);
										}
									}
									else
									{
										
										toCart((race * 40) + 265, (cont * 60) + 36, 30, 30);
										sb.drawSprite(oo[0], oo[1], 30, 30, logos[cont][race]);
										
									}
									
								}
							}
										
							sb.endBatch();
							
							
								if (notifyNetGame)
								{	
								
									if(notifyShow)
									{
										sb.beginBatch(first_t);

										toCart(firstMenuLoc[3] + 13, firstMenuItemY[3] + 9, 66, 27);
										sb.drawSprite(oo[0], oo[1], 66, 27, vsfirstmenuTextureRegion);
									
										sb.endBatch();
									}
									
									// blink the notification
									if (notifyCounter < 0)
									{
										if (notifyShow)
										{
											notifyShow = false;
										}
										else
										{
											notifyShow = true;
										}
										
										notifyCounter = 100;
									}
									
									
									notifyCounter--;
									
									
								}
							
							
	// draw tractor
							
								float show_tire_width = trt.tISW;
								
								// A negative rWX narrows the width used for centering by rWX times
								// TISW, for example 100 + (-0.2 * 50) = 90.
								if (Lib.rWX[trt.tC][trt.tI] < 0.0f)
								{
									show_tire_width = show_tire_width + (Lib.rWX[trt.tC][trt.tI] * Lib.TISW[trt.tC][trt.tI]);
								}
								
								// Centers the tire width in menu item 1, then shifts right by 60.
								// A 200 wide item and a 90 wide tire give 200/2 - 90/2 + 60 = 115.
								float glideX = firstMenuItemW[1] / 2.0f;
								glideX -= show_tire_width / 2.0f;
								glideX += 60;
								
								gap_y = -65;
								
								// tractor shadow
								
								sb.beginBatch(ttm);
								
									toCart((firstMenuLoc[1] + glideX) + trt.tISSHX, gap_y + trt.tIFY + trt.tISSHY, trt.tISSHW, trt.tISSHH);
									sb.drawSprite(oo[0], oo[1], trt.tISSHW, trt.tISSHH, 0, tractorShadow);
								sb.endBatch();
								
									
									/********************************
									 * tractor wheels bottom -
									 ********************************/
									
									
								sb.beginBatch(tractor_wheel_t);	
									
									// The angle is zero, so the cosine is 1 and the sine is 0:
									// addtlX is fWISX + fWISW/2 and addtlY is 0.
									addtlX = ((float)Math.cos(((float)0.0)) * (trt.fWISX + (trt.fWISW / 2.0f)) );
									addtlY = ((float)Math.sin(((float)0.0)) * (trt.fWISX + (trt.fWISW / 2.0f)) );
								
									
									// This wheel pass is offset by +3, -5 and drawn before the
									// body, so these wheels end up behind it. The pass after the
									// body draws them at the unshifted position.
									toCart((firstMenuLoc[1] + glideX) + (trt.rWISX)            + 3, gap_y + trt.tIFY + trt.rWISY       - 5, trt.rWISW, trt.rWISH);
									sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH, tractor_wheel_tr[trt.tireRear][trt.wI]);
									
									
									toCart((firstMenuLoc[1] + glideX) + addtlX  + 3, gap_y + trt.tIFY  + trt.fWISY - 5, trt.fWISW, trt.fWISH);
									sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH, tractor_wheel_tr[trt.tireFront][ trt.wI]);
									
									
									if (trt.rearWheel == 2)
									{
										addtlRX = ((float)Math.cos(((float)0.0)) * (trt.rrWISX + (trt.rrWISW / 2.0f)) );
										toCart((firstMenuLoc[1] + glideX) + addtlRX + 3, gap_y + trt.tIFY + trt.rrWISY  - 5, trt.rrWISW, trt.rrWISH);
										sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH, tractor_wheel_tr[trt.tireFront][ trt.wI]);
									}
									
									sb.endBatch();
									
									
									/********************************
									 * tractor body -----------------
									 ********************************/
									
									
									if (trt.paintable)
									{
										
										// A paintable body is drawn tinted with the tractor's
										// colour, then the untinted trim is drawn over it.
										sb.beginBatch( ttm, trt.red, trt.green, trt.blue, 1.0f);
										
										
										toCart((firstMenuLoc[1] + glideX),	gap_y + trt.tIFY - trt.height, trt.tISW, trt.tISH);
										sb.drawSprite(this, ratio, tractorLevel, oo[0], oo[1], trt.tISW, trt.tISH, trt.baseangle, 0, tractorType, tractor);
										
									
										sb.endBatch();
										
										sb.beginBatch( ttm);
										
										
										toCart((firstMenuLoc[1] + glideX),	gap_y + trt.tIFY - trt.height, trt.tISW, trt.tISH);
										sb.drawSprite(this, ratio, tractorLevel, oo[0], oo[1], trt.tISW, trt.tISH, trt.baseangle, 0, tractorType, tractorTrim);
								
										sb.endBatch();
										
									}
									else
									{
										
										sb.beginBatch( ttm);
										
										
										toCart((firstMenuLoc[1] + glideX),	gap_y + trt.tIFY - trt.height, trt.tISW, trt.tISH);
										sb.drawSprite(this, ratio, tractorLevel, oo[0], oo[1], trt.tISW, trt.tISH, trt.baseangle, 0, tractorType, tractor);
										
									
										sb.endBatch();
										
									}
									
									sb.endBatch();
									
									sb.beginBatch( tractor_wheel_t);
									
									
									addtlX = ((float)Math.cos(((float)0.0)) * (trt.fWISX + (trt.fWISW / 2.0f)) );
									addtlY = ((float)Math.sin(((float)0.0)) * (trt.fWISX + (trt.fWISW / 2.0f)) );
								
									
									toCart((firstMenuLoc[1] + glideX) + (trt.rWISX), gap_y + trt.tIFY + trt.rWISY, trt.rWISW, trt.rWISH);
									sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH, tractor_wheel_tr[trt.tireRear][trt.wI]);
									
									
									toCart((firstMenuLoc[1] + glideX) + addtlX, gap_y + trt.tIFY + trt.fWISY, trt.fWISW, trt.fWISH);
									sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH, tractor_wheel_tr[trt.tireFront][trt.wI]);
									
									
									if (trt.rearWheel == 2)
									{
									
										addtlRX = ((float)Math.cos(((float)0.0)) * (trt.rrWISX + (trt.rrWISW / 2.0f)) );
										toCart((firstMenuLoc[1] + glideX) + addtlRX, gap_y + trt.tIFY + trt.rrWISY, trt.rrWISW, trt.rrWISH);
										sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH, tractor_wheel_tr[trt.tireFront][trt.wI]);
									
									}
									
									
									sb.endBatch();
									
									
									/********************************
									 * sponsor logos -----
									 ********************************/
								
									
									for (int xx = 0; xx < 5; xx++)
									{
										
										// Sponsors up to and including sponsorLevel are drawn in
										// full colour.
										if (sponsorLevel >= xx)
										{
											
											sb.beginBatch(sponsor_t);
											
											
											toCart(new_sponsorX[xx], new_sponsorY[xx], new_sponsorW[xx], new_sponsorH[xx]);
											sb.drawSprite(oo[0], oo[1], new_sponsorW[xx], new_sponsorH[xx], sponsor_tr[xx]);
								
											sb.endBatch();
				
											
										}
										else
										{
											
											// sponsors not reached yet are drawn faded
											sb.beginBatch(sponsor_t, 0, 0,  0,  0.2f);
											
											
											toCart(new_sponsorX[xx], new_sponsorY[xx], new_sponsorW[xx], new_sponsorH[xx]);
											sb.drawSprite(oo[0], oo[1], new_sponsorW[xx], new_sponsorH[xx], sponsor_tr[xx]);
								
											sb.endBatch();
				
											
										}
									}
									
						}
							
						if (!showingHandleEdit)
						{
								
								sb.beginBatch(Assets.tp);
								
								if (!noads)
								{
									toCart(360, 22, 20, 12);
									sb.drawSprite(oo[0], oo[1], 22, 12, Assets.ticket[0]);
									
									// Counts above 9 show as 9 so the counter stays one digit.
									if (tickets > 9)
									{
										ShowTextBlackBG("9", 12, 381, 22, 1);
									}
									else
									{
										ShowTextBlackBG(tickets + "", 12, 381, 22, 1);
									}
								}
								else
								{
									toCart(373, 22, 20, 12);
									sb.drawSprite(oo[0], oo[1], 20, 12, Assets.ticket[1]);
								}
								
								ShowMoney(money, 17, -2, 2, -1);
								
								if (hasHandle)
								{
								
								ShowTextBlackBG(TEAM_NAME, 5, 2, 4, 1);
								ShowTextBlackBG(handle, 10, 2, 11, 1);
								}
								
								
								sb.endBatch();
								
								
						}
						}
							
							
						}
						
					}
					
			
			
		}

	
	}

	
	boolean firstPresentNet;
	
	boolean notifyNetGame = false;
	
	public int ratio;
	
	int length;
	
	boolean show_money_fade;

}
