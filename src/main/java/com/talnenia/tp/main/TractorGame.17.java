package com.talnenia.tp.main;

import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Tml;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame {
	
	int length; 
	float idleCount = 0.0f;
	public class GameInstance extends GLScreen {
		Camera2D camera;
		GLGraphics glGraphics;
		List<Input.TouchEvent> touchEvents;
		Input.TouchEvent event;
		Vector2 touchPos = new Vector2();
		
		public void updateTOW(float deltaTime) {//input
				
			exit = true;
			
			int i = 0;
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();	
			len = touchEvents.size();
			
			for(i = 0; i < len; i++) {
				idleCount = 0.0f;
				event = touchEvents.get(i);
				// Touches map into a fixed 400x240 space with y flipped so 0 is the bottom. At
				// half the screen width x is 200, and a touch at the top edge (event.y 0) gives y
				// 240.
				touchPos.x = (float)event.x / (float)glGraphics.getWidth() * 400.0f;
				touchPos.y = (1.0f - (float)event.y / (float)glGraphics.getHeight()) * 240.0f;
				
				// The overlays take precedence in this order: no-ads offer, repair, results, then
				// driving. Each event reaches exactly one of them.
				if(shownoAdBuy) {
					if(event.type == Input.TouchEvent.TOUCH_UP) {
						if(touchPos.x < 80) {
							shownoAdBuy = false;
							GoHideAd();
						} else if (touchPos.y > 48 && touchPos.y < 120) {
							shownoAdBuy = false;
						} else  if(touchPos.y > 120) {
							GoToNoAds();
							shownoAdBuy = false;
						}
					}
				} else if(showrepair) {				
					if(event.type == Input.TouchEvent.TOUCH_DOWN) {
						downInRepair = true;
					} else if(event.type == Input.TouchEvent.TOUCH_UP && downInRepair) {
						explosioncomplete = true;
						downInRepair = false;
						if(damageLevel <= 0 && money >= Lib2.damageCost[trt.tC][damageLevel]) {
							if(money >= trt.damagecost) {
								startMoneyRmTask(Lib2.damageCost[trt.tC][damageLevel]);
							} else {
								// When money is short, 30% of the balance is charged instead: 1000
								// gives 300.
								startMoneyRmTask((long)((double)money * 0.3));
							}
							trt.degree = 1.0f;
							RepairTractor(trt);
						} else {
							if(money >= Lib2.damageCost[trt.tC][damageLevel]) {
								startMoneyRmTask(Lib2.damageCost[trt.tC][damageLevel]);
							} else {
								startMoneyRmTask((long)((double)money * 0.3));
								money = 0L;
							}
							RepairTractor(trt);
						}
						trt.exploded = false;
						trt.do_explode = false;
						holdForReset = 1.7f;
						doReset = true;
						showrepair = false;
						showResults = true;
					} else if (event.type == Input.TouchEvent.TOUCH_UP) {
						upFromGas = false;
					}
				} else if (showResults && (touchPos.x > 75 && touchPos.x < 325)) {
				
					if(!netGame) {
						if(TOWDisqualified) {
							if(disqualifiedTimes == 2) {
								if(event.type == Input.TouchEvent.TOUCH_UP) {
									if(in_season) GoToLeaveTug();
									else {
										if(!practice) {
											GoToLeaveRace();
										} else {
											GoToLeavePractice();
										}
									}
								} else if(event.type == Input.TouchEvent.TOUCH_UP) {
									upFromGas = false;
								}
							} else {
								if(event.type == Input.TouchEvent.TOUCH_UP) {
									StartTOW();
								} else if(event.type == Input.TouchEvent.TOUCH_UP) {
									upFromGas = false;
								}
							}
						} else {
							if(event.type == Input.TouchEvent.TOUCH_UP && (touchPos.x > 100 && touchPos.x < 300)) {
								if(in_season) GoToLeaveTug();
								else {
									if(!practice) {
										GoToLeaveRace();
									} else {
										GoToLeavePractice();
									}
								} 
							} else if (event.type == Input.TouchEvent.TOUCH_UP) {
								upFromGas = false;
							}
						}
					}									
					
					// Only a release in the top-left corner (x under 200, y above 180) hides the
					// ad and opens the no-ads offer.
					if(!noads && showingAd && event.type == Input.TouchEvent.TOUCH_UP && touchPos.x < 200) {
						if(touchPos.y > 180) {
							GoHideAd();
							shownoAdBuy = true;
						}
					}
				} else {			
					if(!TOWStarted && showSetupOption) {
						// A touch-down outside the setup box (x 150 to 250, y above 120) dismisses
						// the option. A release inside the box opens the setup screen.
						if(event.type == Input.TouchEvent.TOUCH_DOWN && (touchPos.y < 120 || touchPos.x < 150 || touchPos.x > 250)) {
							showSetupOption = false;
						}
						if(event.type == Input.TouchEvent.TOUCH_UP && touchPos.y > 120 && touchPos.x > 150 && touchPos.x < 250) {
							zoomAmt = 1;
							camera.zoom = zoomAmt;
							bgAdjustY = 0;
							bgAdjustX = 0;
							showSetupOption = false;
							doingSetupOption = true;
							show_pit_tutorial = false;
							GoHideAd();
							presentSetupScreen = 1;
							SelectSetupCategory(4,5);
							presentSetupType = 4;
							// cx is saved before it is zeroed so the view can be restored.
							last_cx = cx;
							cx = 0.0f;
							laststate = 9;
							state = last_pit_state;
							pittime = 8.0f;
						}
					}
				
					if(!done){
						if(touchPos.x > 300.0f) {
							if(event.type == Input.TouchEvent.TOUCH_DRAGGED || event.type == Input.TouchEvent.TOUCH_DOWN) {
								if(event.type == Input.TouchEvent.TOUCH_DOWN) GasDown(trt);
								GasDrag(trt);
							}
						} else if (touchPos.x < 100.0f) {
							if(event.type == Input.TouchEvent.TOUCH_DRAGGED || event.type == Input.TouchEvent.TOUCH_DOWN) {							
								didClutch = true;
								// clutchTouchY is the distance from the top edge. Touches in the
								// top 50 units (y above 190) engage the clutch fully. Below that
								// the clutch follows height: y 120 gives 0.5.
								clutchTouchY = 240.0f - touchPos.y;
								if(clutchTouchY < 50.0f) {
									clutchTouchY = 50.0f;
									trt.clutch = 1.0f;
								} else {
									trt.clutch = touchPos.y / 240.0f;
									if(trt.clutch > 1.0f)trt.clutch = 1.0f;
									if(trt.clutch <= 0.0f) {
										trt.clutch = 0.0f;
										trt.clutch_last = 0.05f;
									}
								}
								// clutch_last keeps the lowest clutch value seen.
								if(trt.clutch < trt.clutch_last)trt.clutch_last = trt.clutch;
								moveWeight = true;
								upFromGas = false;
							}
						} else if (touchPos.x < 115.0f && touchPos.y < 120.0f) {
							if(event.type == Input.TouchEvent.TOUCH_DOWN) {
								DoNOS(true);
							} else if(event.type == Input.TouchEvent.TOUCH_UP) {
								DoNOS(false);
							}
						} else {
							// In practice, a tap on the left half lowers mass by 5 and a tap on
							// the right raises it. massAmt stays mass + 300. The bounds are
							// checked before each step.
							if(event.type == Input.TouchEvent.TOUCH_UP && practice) {
								if(touchPos.x < 200.0) {
									if(s.massAmt > 400) {
										s.mass -= 5;
										s.massAmt = (int)(s.mass + 300);
									}
								} else {
									if(s.massAmt < 700) {
										s.mass += 5;
										s.massAmt = (int)(s.mass + 300);
									}
								}
							}
						}
						if(event.type == Input.TouchEvent.TOUCH_UP) {	
							if(!trt.exploded) {
								if(touchPos.x > 300.0) {
									GasUp(trt);
								}
							}
						}
					}
				}
			}
			
			if(trt.turbo) {
				boostNeedlePlus = trt.force_provided * (trt.tq + 0.2f) * 2.0f;
			}
			
			// The tach needle is a moving average over a ring buffer of scaled rpm. Four slots
			// holding 40, 60, 80 and 100 give 70. The index wraps to 0 at the buffer's length, and
			// the result is capped at 110.
			tachNeedleLast[nextTachNeedle] = (trt.rpm * 2.19f);
			bmp = 0;
			i = 0;
			while(i < tachNeedleLast.length) {
				bmp += tachNeedleLast[i];
				i++;
			}
			
			tachNeedlePlus = bmp / tachNeedleLast.length;
			nextTachNeedle++;
			if(nextTachNeedle == tachNeedleLast.length) nextTachNeedle = 0;
			if(tachNeedlePlus > 110.0f) tachNeedlePlus = 110.0f;
			
			speedNeedlePlus = s.v.x * 2;
			if(speedNeedlePlus > 180) speedNeedlePlus = 180;
			tempNeedlePlus = trt.degree * 2;
			if(tempNeedlePlus > 84) tempNeedlePlus = 84;
		
			if(!trt.tractorOff) {
				if(Lib2.tractorPutt[trt.tC]) presentPutt(deltaTime, trt);
				else {
					if(trt.basicSound) presentSoundBasic(deltaTime, trt);
					else presentSounds(deltaTime, trt);
				}
			}
			
			if(!towt.tractorOff) {
				if(Lib2.tractorPutt[towt.tC]) presentPutt(deltaTime, towt);
				else {
					if(towt.basicSound) presentSoundBasic(deltaTime, towt);
					else presentSounds(deltaTime, towt);
				}
			}
			
			// Leaving the drift range [oob_min, oob_max] marks a tractor out of bounds. Only the
			// player's drift_add is cleared.
			if(trt.driftAmt > oob_max || trt.driftAmt < oob_min) {
				trt.oob = true;
				trt.drift_add = 0;						
				showWentOOB = true;
			}
			if(towt.driftAmt > oob_max || towt.driftAmt < oob_min) {
				towt.oob = true;
			}
			// Skipped once TOWWon is set, so the outcome is decided only once.
			if(!(doingSetupOption || TOWWon)) {
				chainOff = (chainTOWdrift - 130.6f) * 2;
				
				// The win test runs before the loss test. If both hold in the same frame, the
				// player wins.
				if((towt.tX + towt.tXDelta + 25.0f + 7.0f > cx + 240.0f) || 
						towt.exploded || towt.oob) {	
					if(practice) {
						TOWPaid = true;
						startMoneyAdTask((long)(win_helper * 500.0f + 500.0f));						
					}
					TOWWon = true;
					tug_won = me;
					TOWWinner = 1;
					done = true;
					engineVolume = 0.2f;
					holdForReset = 1.7f;
					doReset = true;
					showTOWWon = true;
					trt.no_gas = true;
					trt.clutch = 0.0f;
					towt.idle = true;
					towt.no_gas = true;
					towt.clutch = 0.0f;
					// Results are skipped when the beaten tractor exploded.
					if(!towt.exploded) showResults = true;
					placed = 1;
					if(!practice) {
						if(in_season) {
							SetTugBracket();
						} else {
							youWon = true;
							youWonAmt = purse_amt;
						}
					}
				} else if ((trt.tX + trt.tXDelta - 10.0f < cx + 195.0f) || trt.exploded || 
						trt.oob || (TOWDisqualified && disqualifiedTimes == 2)) {
					TOWWon = true;
					tug_won = them;
					TOWWinner = -1;
					done = true;
					engineVolume = 0.2f;
					holdForReset = 1.7f;
					doReset = true;
					showTOWWon = true;
					trt.no_gas = true;
					trt.clutch = 0.0f;
					towt.force = 0.0f;
					towt.boost = 0.0f;
					towt.idle = true;
					towt.no_gas = true;
					towt.clutch = 0.0f;
					if(!trt.exploded) showResults = true;
					placed = 4;
					if(!practice) {
						if(in_season) {
							SetTugBracket();
							// This loop only ends when SetTugBracket marks the tournament
							// complete. SetTugBracket must eventually set tug_tournament_complete,
							// or the loop never returns.
							if(tug_tournament_complete == false && tug_lost == true) {
								while(tug_tournament_complete == false) {
									SetTugBracket();
								}
							}
						} 
					}
				}
			}
		}
		
		int len;
		
		String farm_string[] = {"farm_tex.png","farm_fence.png","farm_silo.png",
				"farm_barn.png", "farm_pens.png", "farm_crops.png", "farm_house.png","farm_well.png"};
		
		float bgAdjustY = 0.0f;
		float bgAdjustX = 0.0f;
		
		@Override
		public void LoadTractorTexture() {
			ttm = new Texture((GLGame)game, Tml.tts[trt.tC][trt.tI], am);
			mtm = new Texture((GLGame)game, Tml.mts[trt.tC][trt.tI], am);
			tractor = new TextureRegion(ttm, Tml.tX[trt.tC][trt.tI], Tml.tY[trt.tC][trt.tI], Tml.tW[trt.tC][trt.tI], Tml.tH[trt.tC][trt.tI]);
			tractorTrim = new TextureRegion(ttm, Tml.thX[trt.tC][trt.tI], Tml.thY[trt.tC][trt.tI], Tml.thW[trt.tC][trt.tI], Tml.thH[trt.tC][trt.tI]);
			tractorShadow = new TextureRegion(ttm, Tml.shX[trt.tC][trt.tI], Tml.shY[trt.tC][trt.tI], Tml.shW[trt.tC][trt.tI], Tml.shH[trt.tC][trt.tI]);
		}
		@Override
		public void LoadVsTractorTexture() {
			if(vrt.tC == 15) vrt.tireFront = 0;
			vttm = new Texture((GLGame)game, Tml.tts[vrt.tC][vrt.tI], am);
			vtractor = new TextureRegion(vttm, Tml.tX[vrt.tC][vrt.tI], Tml.tY[vrt.tC][vrt.tI], Tml.tW[vrt.tC][vrt.tI], Tml.tH[vrt.tC][vrt.tI]);
			vtractorTrim = new TextureRegion(vttm, Tml.thX[vrt.tC][vrt.tI], Tml.thY[vrt.tC][vrt.tI], Tml.thW[vrt.tC][vrt.tI], Tml.thH[vrt.tC][vrt.tI]);
			vtractorShadow = new TextureRegion(vttm, Tml.shX[vrt.tC][vrt.tI], Tml.shY[vrt.tC][vrt.tI], Tml.shW[vrt.tC][vrt.tI], Tml.shH[vrt.tC][vrt.tI]);
			// Dirt creation runs on its own thread, so this method returns without waiting for it.
			DirtCreateThread dct = new DirtCreateThread();
			dct.t = vrt;
			dct.total = 500;
			new Thread(dct).start();
		}
		@Override
		public void LoadTOWTractorTexture() {
			towtm = new Texture((GLGame)game, Tml.tts[towt.tC][towt.tI], am);
			towtractor = new TextureRegion(towtm, Tml.tX[towt.tC][towt.tI], Tml.tY[towt.tC][towt.tI], Tml.tW[towt.tC][towt.tI], Tml.tH[towt.tC][towt.tI]);
			towtractorTrim = new TextureRegion(towtm, Tml.thX[towt.tC][towt.tI], Tml.thY[towt.tC][towt.tI], Tml.thW[towt.tC][towt.tI], Tml.thH[towt.tC][towt.tI]);
			towtractorShadow = new TextureRegion(towtm, Tml.shX[towt.tC][towt.tI], Tml.shY[towt.tC][towt.tI], Tml.shW[towt.tC][towt.tI], Tml.shH[towt.tC][towt.tI]);
		}
		public void LoadFarm() {
			farm_dirt_t = new Texture((GLGame)game, "farm_dirt.png",am);
			farm_dirt_tr = new TextureRegion(farm_dirt_t,0,0,256,256);
			
			int i = 0;
			// One texture is loaded per farm_string entry, so the count must match that array.
			while(i < 8) {
				farm_tex[i] = new Texture((GLGame)game, farm_string[i],am);
				i++;
			}
			farm_tr = new TextureRegion(farm_tex[0],71,5,946,303);
			
			farm_icon_t = new Texture((GLGame)game, "farm_icons.png",am);
			// The icon sheet is a strip of eight 128-wide cells, spanning x from 0 to 1024.
			for(i = 0; i < 8; i++) farm_icon_tr[i] = new TextureRegion(farm_icon_t,i * 128,0,128,128);
		}
		
	}
}
