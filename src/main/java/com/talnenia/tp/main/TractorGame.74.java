package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;

// This file is an excerpt of the TractorGame class. It holds the drawing and menu logic of the
// game's first menu screen, including the team, tractor, sponsor and money displays. The members
// listed below are declared in other parts of the class and are used here:
//   String SetNumberSuffix(int i)
//   public void GoHideChallenge()
//   public void LoadStoreTexture(int tC)
//   public void toCart(float f, float f1, float f2, float f3)
//   public void ShowText(String s, float f, float f1, float f2)
//   public void ShowText(int i, float f, float f1, float f2)
//   public void ShowText(String s, float f, float f1, float f2, int i)
//   public void ShowText(int i, float f, float f1, float f2, int i1)
//   public void ShowTextBlackBG(String s, float f, float f1, float f2, int i)
//   public void ShowTextBlackBG(int i, float f, float f1, float f2, int i1)
public class TractorGame extends GLGame {
	int length;
	boolean notifyNetGame = false;
	boolean firstPresentNet;
	public int ratio;
	boolean show_money_fade;

	public class GameInstance extends GLScreen {
		SpriteBatcher sb;
		
		float[] firstMenuItemW;
		float[] firstMenuItemY;
		float[] firstMenuItemH;
		float[] firstMenuItemLeft;
		float[] firstMenuLoc;
		boolean[] firstMenuDirection;
		boolean[] firstMenuThere;
		boolean firstFirstMenu;
		boolean farm_showing = false;
		float presentMainScrlAmt = 0.0f;
		boolean do_check_players;
		boolean notifyShow;
		int notifyCounter;
		
		public void presentFirst(float deltaTime) {

			// One-shot: the vs badge count is cleared before the check is posted, so no stale
			// count shows. Clearing the flag first keeps it to one request.
			if(do_check_players) {
				vs_active = 0;
				
				do_check_players = false;
				GameNetStuff post = new GameNetStuff();
				post.t = tractorGame;
				post.directive = GameNetStuff.GNS_GOVSCHECK;
				post.execute();
			}
			
			if(firstFirstMenu) {
				firstFirstMenu = false;
				
				GoHideChallenge();
				
				// return to the net game setup when opened from a recent notification
				long check_to_return = PreferenceConnector.readLong(context, "notification_time", -1L);
				if(check_to_return != -1L) {
					// The notification timestamp only counts if it is under 20000 ms (20 s) old.
					// The key is deleted only in that case, so an older timestamp stays stored.
					if(System.currentTimeMillis() - PreferenceConnector.readLong(context, "notification_time", -1L) < 20000L) {
						firstPresentNet = true;
						state = 3;
						PreferenceConnector.deleteKey(context, "notification_time");
					}
				}
				
			}

			if(showing_lang) {
				sb.beginBatch(Assets.tp); 
				ShowText("english", 20, 100, 40, 0);
				ShowText("dutch", 20, 100, 86, 0);
				ShowText("spanish", 20, 100, 132, 0);
				ShowText("german", 20, 100, 180, 0);
				ShowText("hind", 20, 300, 40, 0);
				ShowText("turkish", 20, 300, 86, 0);
				ShowText("russian", 20, 300, 132, 0);
				ShowText("thai", 20, 300, 180, 0);
				
				toCart(373, 20, 16, 16);
				sb.drawSprite(oo[0], oo[1], 16, 16, Assets.lang_icon);
				
				if(lang != -1) ShowTextBlackBG(OK, 20, 360, 220, 0);
				
				
				// Languages 0-3 are highlighted in the left column and 4 and up in the right (x
				// 200), 46 units apart. For example, lang 5 gives y = (5-4)*46+60 = 106.
				if(lang > -1) {
					if(lang < 4) {
						toCart(0, (lang*46) + 60, 200, 3);
						sb.drawSprite(oo[0], oo[1], 200, 3, Assets.white);
					} else {
						toCart(200, ((lang-4)*46) + 60, 200, 3);
						sb.drawSprite(oo[0], oo[1], 200, 3, Assets.white);
					}
				}
				
				sb.endBatch();
			} else if(!tractor_loaded) {

				// Without a loaded tractor, nothing is drawn; the screen switches to the store for
				// the current tractor class.
				showingTractorLevel = trt.tC;
				LoadStoreTexture(showingTractorLevel);
				store = true;
				firstStoreRun = true;
				state = 8;
				
			} else {
				
				// state is set to 0, but drawing still continues this frame.
				if(!first_practice_complete) {
					state = 0;	
				}
				
				// background
				
				sb.beginBatch(main_new);
				// Parallax: the background moves 6% of the scroll amount, so a scroll of 100
				// shifts it 6 units.
				toCart(presentMainScrlAmt*.06f, 0, 450, 240);
				sb.drawSprite(oo[0], oo[1], 450, 240, main_new_bg);
				sb.endBatch();
								
				
				
				// Overlays are exclusive in this priority: sponsor, real physics, refer bonus,
				// team editor, then the normal menu. While show_money_fade is set, only the
				// background is drawn.
				if(!show_money_fade) {
					if(showSponsor) {
						try {
						sb.beginBatch(Assets.tp);
							  toCart(46,70,328,104);
							  sb.drawSprite(oo[0], oo[1], 328, 104, Assets.bgm); 
								if(sponsorWarning) {
									ShowText(A_SPONSOR_IS, 14, 200, 80, 0);
									ShowText(INTERESTED, 14, 200, 105, 0);
								} else {
									ShowText(YOU_GOT_A_SPONSOR, 14, 76, 80, 1);
									toCart(70,110,sponsorW[sponsorLevel],sponsorH[sponsorLevel]); 
									  sb.drawSprite(oo[0], oo[1], sponsorW[sponsorLevel], sponsorH[sponsorLevel], Assets.sponsor[sponsorLevel]);
									  // Centres a 14-size name on the logo: a logo height of 40
									  // gives y = 110 + 20 - 7 = 123.
									  ShowText(sponsorName[sponsorLevel], 14, 80+sponsorW[sponsorLevel],110 + ((sponsorH[sponsorLevel]/2) - 7), 1);  
									  ShowText("+ $" + sponsorPayout[sponsorLevel], 16, 80, 148, 1);
								}
								ShowText(OK, 20, 300, 144, 1);
							  
							sb.endBatch();
						}catch(Exception e) {
							
						}
					} else if(show_real_physics) {
						sb.beginBatch(Assets.tp);
						toCart(46,70,328,104);
					  	sb.drawSprite(oo[0], oo[1], 328, 104, Assets.bgm); 
					  	ShowText("youre ready", 20, 200, 80, 0);
					  	// sponsorH[sponsorLevel] is read here outside any try, so sponsorLevel
					  	// must be a valid index.
					  	ShowText("real physics enabled", 14, 200, 110 + ((sponsorH[sponsorLevel]/2) - 7), 0);
						ShowText(OK, 20, 300, 144, 1);
						sb.endBatch();
					} else if(show_money_bonus) {
						sb.beginBatch(Assets.tp);
						toCart(40,70,320,94);
					  	sb.drawSprite(oo[0], oo[1], 320, 94, Assets.bgm); 
					  	ShowText("refer bonus", 20, 200, 80, 0);
					  	ShowText("$25000", 30, 200, 120, 0);
						ShowText(OK, 16, 300, 210, 0);
						sb.endBatch();
					} else if(showingHandleEdit) {
						sb.beginBatch(Assets.tp); 
							ShowTextBlackBG(CREATE_A_TEAM, 16, 200, 10, 0);
							if(handle.equals("---")) ShowTextBlackBG(SAVE_PROGRESS, 7, 40, 122, 1);
							ShowTextBlackBG(EXIT, 16, 200, 210, 0);
						sb.endBatch();
					} else {
						// One-shot switch to state 14; the menu is still drawn this frame.
						if(registered_to_start_season) {
							registered_to_start_season = false;
							state = 14;
						}
						
						// Each of the nine items slides 10 units per frame toward
						// firstMenuItemLeft, in the direction set by firstMenuDirection. It is
						// clamped and marked there only once it passes the target. For example,
						// starting at -200 with a target of 0, it reaches 0 after 20 frames,
						// overshoots to 10 on frame 21 and is clamped back to 0.
						for(int i=0;i<9;i++) { 
							if(!firstMenuThere[i]) {
								if(firstMenuDirection[i]) {
									firstMenuLoc[i] += 10;
									if(firstMenuLoc[i] > firstMenuItemLeft[i]) {
										firstMenuThere[i] = true;
										firstMenuLoc[i] = firstMenuItemLeft[i];
									}
								} else {
									firstMenuLoc[i] -= 10;
									if(firstMenuLoc[i] < firstMenuItemLeft[i]) {
										firstMenuThere[i] = true;
										firstMenuLoc[i] = firstMenuItemLeft[i];
									}
								}
							}
							
							if(i == 4 && !showingHandleEdit) {
								sb.beginBatch(first_t);  
								toCart(firstMenuLoc[i],firstMenuItemY[i],firstMenuItemW[i],firstMenuItemH[i]); 
							 	sb.drawSprite(oo[0], oo[1], firstMenuItemW[i], firstMenuItemH[i], firstmenuTextureRegion[i]);
							 	sb.endBatch();
								sb.beginBatch(Assets.tp, .33f, .33f, .33f, 1);
								ShowTextBlackBG(first_menu_word_int[i], first_menu_word_size[i], firstMenuLoc[i]+firstMenuItemW[i]/2, (firstMenuItemY[i] + first_menu_word_y[i]), 0);
								sb.endBatch();
								
								// add damaged
								if(trt.damage > 0) {
									sb.beginBatch(Assets.tp, 1, 0, 0, 1);
									toCart((firstMenuLoc[i] + 150),firstMenuItemY[i]+6,14,14); 
									sb.drawSprite(oo[0], oo[1], 14, 14, Assets.raceclassindicator[1]);
									sb.endBatch();
									
									sb.beginBatch(Assets.tp);
									
									ShowTextBlackBG("d", 8,(firstMenuLoc[i]+153), firstMenuItemY[i]+9, 1);
								
									
									sb.endBatch();
								}
								
								// end damaged
							} else if(i == 3) {
								sb.beginBatch(first_t); 
								toCart(firstMenuLoc[i],firstMenuItemY[i],firstMenuItemW[i],firstMenuItemH[i]); 
							 	sb.drawSprite(oo[0], oo[1], firstMenuItemW[i], firstMenuItemH[i], firstmenuTextureRegion[i]);
							 	sb.endBatch();
								
							 	sb.beginBatch(Assets.tp, .33f, .33f, .33f, 1);
								ShowTextBlackBG("vs", 30, firstMenuLoc[i]+firstMenuItemW[i]/2, firstMenuItemY[i] + first_menu_word_y[i], 0); 
								sb.endBatch();
								
								// add active
								if(vs_active > 0) {
									sb.beginBatch(Assets.tp, 1, 0, 0, 1);
									toCart((firstMenuLoc[i] + 58),firstMenuItemY[i]+7,14,14); 
									sb.drawSprite(oo[0], oo[1], 14, 14, Assets.raceclassindicator[1]);
									sb.endBatch();
									
									sb.beginBatch(Assets.tp);
									
									ShowTextBlackBG(""+vs_active, 8,(firstMenuLoc[i]+61), firstMenuItemY[i]+10, 1);
								
									
									sb.endBatch();
								}
								
								// end active
							} else if(i == 5) {
								sb.beginBatch(first_t); 
								toCart(firstMenuLoc[i],firstMenuItemY[i],firstMenuItemW[i],firstMenuItemH[i]); 
							 	sb.drawSprite(oo[0], oo[1], firstMenuItemW[i], firstMenuItemH[i], firstmenuTextureRegion[i]);
							 	toCart(firstMenuLoc[i],firstMenuItemY[i]+4,166,39); 
							 	sb.drawSprite(oo[0], oo[1], 166, 39, firstmenuSponsorShadow);
							 	sb.endBatch();
							} else if(!showingHandleEdit && i != 7) {
								sb.beginBatch(first_t); 
								toCart(firstMenuLoc[i],firstMenuItemY[i],firstMenuItemW[i],firstMenuItemH[i]); 
							 	sb.drawSprite(oo[0], oo[1], firstMenuItemW[i], firstMenuItemH[i], firstmenuTextureRegion[i]);
							 	sb.endBatch();
								
								// A word index of -1 means the item has no label.
								if(first_menu_word_int[i] > -1) {
									sb.beginBatch(Assets.tp, .33f, .33f, .33f, 1);
									
									// Item 2 splits its label 35 units left and the rank 35 units
									// right. The rank reads "---" until wins plus losses reach 5.
									if(i == 2) {
										ShowTextBlackBG(first_menu_word_int[i], first_menu_word_size[i], firstMenuLoc[i]+(firstMenuItemW[i]/2) - 35, (firstMenuItemY[i] + first_menu_word_y[i]), 0);
										ShowTextBlackBG(RANK, first_menu_word_size[i]-2, firstMenuLoc[i]+(firstMenuItemW[i]/2) + 35, (firstMenuItemY[i] + first_menu_word_y[i])-5, 0);
										if(trt.wins + trt.losses < 5) {
											ShowTextBlackBG("---", first_menu_word_size[i], firstMenuLoc[i]+(firstMenuItemW[i]/2) + 35, (firstMenuItemY[i] + first_menu_word_y[i])+5, 0);
										} else {
											ShowTextBlackBG(SetNumberSuffix(trt.best_run_rank), first_menu_word_size[i], firstMenuLoc[i]+(firstMenuItemW[i]/2) + 35, (firstMenuItemY[i] + first_menu_word_y[i])+5, 0);
										}
									} else
										ShowTextBlackBG(first_menu_word_int[i], first_menu_word_size[i], firstMenuLoc[i]+firstMenuItemW[i]/2, firstMenuItemY[i] + first_menu_word_y[i], 0); 
									sb.endBatch();
								}
								
							}
						}
						
						
						sb.beginBatch(main);  
					  	toCart(firstMenuLoc[6] + 8, (firstMenuItemY[6] )-5, 67, 67);
					  	sb.drawSprite(oo[0], oo[1], 67, 67,logos[season_cont][season_league]);
					  	sb.endBatch();
					  	
					  	// The net game badge blinks. The state toggles when the counter drops
					  	// below 0, then reloads to 100, so each phase lasts about 100 frames.
					  	if(notifyNetGame) {
					  		if(notifyShow) {
					  			sb.beginBatch(first_t);  
								  toCart(firstMenuLoc[3]+13, firstMenuItemY[3]+9, 66, 27); 
								  sb.drawSprite(oo[0], oo[1], 66, 27, vsfirstmenuTextureRegion);
					  			sb.endBatch();
					  		}
					  		
					  		if(notifyCounter < 0) {
					  			if(notifyShow) {
					  				notifyShow = false;
					  			} else {
					  				notifyShow = true;
					  			}
					  			
					  			notifyCounter =100;
					  		}
					  		notifyCounter--;
					  	}
						// draw preview tractor here.
							float widWX = ((Lib.rWX[trt.tC][trt.tI] < (float)0) ?  trt.tISW + (Lib.rWX[trt.tC][trt.tI]*Lib.TISW[trt.tC][trt.tI]) : trt.tISW);
							float tt = (firstMenuItemW[1]/2)-(widWX/2);
							
							gap_y = -10;
							
						  	// Layer order matters: shadow, then far wheels offset by +3,-5, then
						  	// the body, then near wheels on top. Reordering these batches changes
						  	// what covers what.
						  	sb.beginBatch(ttm);   
							toCart(firstMenuLoc[1]+tt+trt.tISSHX,gap_y+trt.tIFY+trt.tISSHY,trt.tISSHW,trt.tISSHH);
							sb.drawSprite(oo[0], oo[1], trt.tISSHW, trt.tISSHH, 0f, tractorShadow);
						  	sb.endBatch();	
							  	
						  	sb.beginBatch(tractor_wheel_t);
								// cos(0) is 1 and sin(0) is 0, so addtlX is fWISX + fWISW/2 and
								// addtlY is 0. For example, fWISX 40 and fWISW 30 give 55.
								addtlX = (float) Math.cos(0) * (trt.fWISX + trt.fWISW / 2);
								addtlY = (float) Math.sin(0)  * (trt.fWISX + trt.fWISW / 2);
								toCart(firstMenuLoc[1]+tt+trt.rWISX+3,gap_y+trt.tIFY+trt.rWISY-5,trt.rWISW,trt.rWISH);
								sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH, tractor_wheel_tr[trt.tireRear][trt.wI]);
								toCart(firstMenuLoc[1]+tt+addtlX+3,gap_y+trt.tIFY+trt.fWISY-5,trt.fWISW,trt.fWISH);
								sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH, tractor_wheel_tr[trt.tireFront][trt.wI]);
								
								if(trt.rearWheel == 2) {
									addtlRX = (float) Math.cos(0) * (trt.rrWISX + trt.rrWISW / 2);
									toCart(firstMenuLoc[1]+tt+addtlRX+3,gap_y+trt.tIFY+trt.rrWISY-5,trt.rrWISW,trt.rrWISH);
									sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH, tractor_wheel_tr[trt.tireFront][trt.wI]);
								}
								
						  	sb.endBatch();
						  	
						  	// Paintable bodies are drawn tinted with the team colour, then the
						  	// trim layer is drawn untinted over them.
						  	if(trt.paintable) {
						  		
						  		sb.beginBatch(ttm, trt.red, trt.green, trt.blue, 1f);  
								toCart(firstMenuLoc[1]+tt,+gap_y+trt.tIFY - trt.height,trt.tISW,trt.tISH); 
							 	
									  sb.drawSprite(this,ratio,tractorLevel,oo[0], oo[1], trt.tISW, trt.tISH, trt.baseangle, (float)0, tractorType, tractor);
									  
								sb.endBatch();
								
								sb.beginBatch(ttm); 
								toCart(firstMenuLoc[1]+tt,+gap_y+trt.tIFY - trt.height,trt.tISW,trt.tISH); 
							 	
									  sb.drawSprite(this,ratio,tractorLevel,oo[0], oo[1], trt.tISW, trt.tISH, trt.baseangle, (float)0, tractorType, tractorTrim);
									  
								sb.endBatch();
								
							} else {
								sb.beginBatch(ttm);  
								toCart(firstMenuLoc[1]+tt,+gap_y+trt.tIFY - trt.height,trt.tISW,trt.tISH); 
							 	
									  sb.drawSprite(this,ratio,tractorLevel,oo[0], oo[1], trt.tISW, trt.tISH, trt.baseangle, (float)0, tractorType, tractor);
									  
								sb.endBatch();
							}
							sb.endBatch();
							
						  	sb.beginBatch(tractor_wheel_t); 
								addtlX = (float) Math.cos(0) * (trt.fWISX + trt.fWISW / 2);
								addtlY = (float) Math.sin(0)  * (trt.fWISX + trt.fWISW / 2);
								toCart(firstMenuLoc[1]+tt+trt.rWISX,gap_y+trt.tIFY+trt.rWISY,trt.rWISW,trt.rWISH);
								sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH, tractor_wheel_tr[trt.tireRear][trt.wI]);
								toCart(firstMenuLoc[1]+tt+addtlX,gap_y+trt.tIFY+trt.fWISY,trt.fWISW,trt.fWISH);
								sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH, tractor_wheel_tr[trt.tireFront][trt.wI]);
								if(trt.rearWheel == 2) {
									addtlRX = (float) Math.cos(0) * (trt.rrWISX + trt.rrWISW / 2);
									toCart(firstMenuLoc[1]+tt+addtlRX,gap_y+trt.tIFY+trt.rrWISY,trt.rrWISW,trt.rrWISH);
									sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH, tractor_wheel_tr[trt.tireFront][trt.wI]);
									}
							sb.endBatch();
						  	
						  	// sponsor row 
						  	
						  	sb.beginBatch(sponsor_t);    
							// Draws sponsor logos 0 through sponsorLevel, at most five.
							if(sponsorLevel > -1) {
								for(int i=0;i<5;i++) {
									if(sponsorLevel >= i) {
										toCart((firstMenuLoc[5]) + sponsorX[i],firstMenuItemY[5] + sponsorY[i],sponsorW[i],sponsorH[i]); 
										sb.drawSprite(oo[0], oo[1], sponsorW[i], sponsorH[i], sponsor_tr[i]);
									} else
										break;
								}
							}
						  	sb.endBatch();
						  	
						  	if(!farm_showing) {
						  		sb.beginBatch(Assets.tp); 
								ShowTextBlackBG(SPONSOR, 12, firstMenuLoc[5]+firstMenuItemW[5]/2, firstMenuItemY[5]-16, 0);
								sb.endBatch();
								
								sb.beginBatch(Assets.tp, 0, 0, 0, 1); 
								// Shows progress toward the next sponsor as "points/target", which
								// needs sponsorLevel+1 to be a valid index. A level of -1 reads
								// target 0. The last level falls back to "pts N".
								if(sponsorLevel < sponsorTarget.length-1) { 
									ShowText(lifetimePoints + "/" + sponsorTarget[sponsorLevel+1], 8, (firstMenuLoc[5]+10), (firstMenuItemY[5] + 46), 1);
								} else
									ShowText("pts " + lifetimePoints, 8, firstMenuLoc[5]+10, (firstMenuItemY[5] + 46), 1);
								
								sb.endBatch();
						  	}
						}
						
					
						// This HUD is drawn over every overlay except the team editor.
						if(!showingHandleEdit) {
							sb.beginBatch(Assets.tp);
							toCart(10,10,50,35);
							sb.drawSprite(oo[0], oo[1], 50, 35, Assets.logo);
							
							if(!noads) {
								toCart(356, 22, 25, 16);
								sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[0]);
								// Counts above 9 are shown as "9" to keep a single digit.
								if(tickets > 9) {ShowTextBlackBG("9", 16, 381, 22,1);}
								else {ShowTextBlackBG(""+tickets, 16, 381, 22,1);}
							} else {
								toCart(373, 22, 25, 16);
								sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[1]);
							}
							
							ShowTextBlackBG("$" + Long.toString(money), 17, -2, 2, -1);
							
							// The discord icon appears only after item 4 has finished sliding in.
							if(firstMenuThere[4]) {
								toCart(350, 199, 36, 28);
								sb.drawSprite(oo[0], oo[1], 36, 28, Assets.discord);
							}
							
							toCart(380, 40, 16, 16);
							sb.drawSprite(oo[0], oo[1], 16, 16, Assets.lang_icon);
							
							if(hasHandle) {
								ShowTextBlackBG(TEAM_NAME, 6, 152, 8, 0);
								ShowTextBlackBG(handle, 12, 152, 16, 0);
							}else {
								ShowTextBlackBG(CREATE_A_TEAM, 8, 146, 12, 0);

							}
			
							sb.endBatch();
						}
					}
				}
			}
			
			
		}
	}
	
