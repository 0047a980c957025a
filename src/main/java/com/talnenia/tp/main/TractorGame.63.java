package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Tml;
import com.talnenia.tp.Vector2;
import java.util.List;

/*
 * This file holds one section of the TractorGame class: the store screen's
 * tractor drawing, browsing and touch handling. It uses these members declared elsewhere in the class:
 *   public void GoBuyMoney(String s)
 *   public void GoToNoAds()
 *   public void GoGetClass(String class_to_get)
 *   public void startMoneyRmTask(long l)
 *   public void GoShowRewardVideo()
 *   public void LaunchDR()
 *   public void LaunchMB()
 *   public void LaunchDB()
 *   public void LoadStoreTexture(int tC)
 *   public void toCart(float f, float f1, float f2, float f3)
 *   void updateMashSlideSelect(float f, Input.TouchEvent event)
 *   void updatePracticeTypeSelect(float f, Input.TouchEvent event)
 *   public void GoStartPractice(int practice_type)
 *   public void SellTractor(int i, int i1)
 *   public void ShowText(String s, float f, float f1, float f2)
 *   public void ShowText(int i, float f, float f1, float f2)
 *   public void ShowText(String s, float f, float f1, float f2, int i)
 *   public void ShowText(int i, float f, float f1, float f2, int i1)
 *   public void GarageTractorSelect(int season_reset_tractor, float season_reset_touch, float season_reset_touch_y)
 *   public void playSound(Sound sound)
 *   public void playSound(Sound sound, float f)
 *   public void playSound(Sound sound, float f, float f1)
 *   public int playSound(Sound sound, float f, float f1, boolean z)
 *   public void RemoveGameHTTP()
 */
public class TractorGame extends GLGame {
	int length;
	float idleCount = 0f;
	public int uS_hTC;
	boolean inStoreToSetTractor;

	public class GameInstance extends GLScreen {
		Input.TouchEvent event;
		GLGraphics glGraphics;
		int len;
		String nub;
		SpriteBatcher sb;
		List<Input.TouchEvent> touchEvents;
		Vector2 touchPos = new Vector2();

		public void presentNetTractor(int i) {
			float showtheX = vtISX[i];
			float showtheY = vtISY[i];
			float showtheW = vtISW[i];
			float showtheH = vtISH[i];
			// cos(0) is 1 and sin(0) is 0, so addtlX is the front wheel's centre offset (vfWISX +
			// vfWISW/2) and addtlY is always 0. The front-wheel pass further down reuses both
			// values.
			addtlX = (float) Math.cos(0) * (vfWISX[i] + (vfWISW[i] / 2)); 
			addtlY = (float) Math.sin(0) * (vfWISX[i] + (vfWISW[i] / 2)); 
			sb.beginBatch(tractor_wheel_t);
			// Wheels are first drawn 2 units right and 2 down from their final spot, before the
			// body. They are redrawn in place after the body when vsTractorShowFront is set.
			toCart(showtheX+vrWISX[i]+2,showtheY+vrWISY[i]-2,vrWISW[i], vrWISH[i]);
			sb.drawSprite(oo[0], oo[1], vrWISW[i], vrWISH[i], tractor_wheel_tr[0][Lib.dW[vttC[i]][vttI[i]]]);
			toCart(showtheX+addtlX+2,showtheY+vfWISY[i]-addtlY-2,vfWISW[i], vfWISH[i]);
			sb.drawSprite(oo[0], oo[1], vfWISW[i], vfWISH[i], 0, tractor_wheel_tr[1][Lib.dW[vttC[i]][vttI[i]]]);
			if(vsrearWheel[i] > 1){
				addtlRX = (float) Math.cos(0) * (vrrWISX[i] + (vrrWISW[i] / 2)); 
				addtlRY = (float) Math.sin(0) * (vrrWISX[i] + (vrrWISW[i] / 2)); 
				toCart(showtheX+addtlRX+2,showtheY+vrrWISY[i]-addtlRY-2,vrrWISW[i], vrrWISH[i]);
				sb.drawSprite(oo[0], oo[1], vrrWISW[i], vrrWISH[i], 0, tractor_wheel_tr[1][Lib.dW[vttC[i]][vttI[i]]]);
			}
			sb.endBatch();
			try{
				if (vsPaintable[i]) {
					// The first two batches draw a mirrored, 0.3-alpha copy of the tractor: height
					// -0.8, shifted up by 1.7 heights, with the angle negated. The full-alpha body
					// is drawn after it so the body stays on top.
					sb.beginBatch(vsTractorTextures[i], vsRed[i],vsGreen[i],vsBlue[i],0.3f);
					toCart(showtheX,showtheY+(showtheH*1.7f),showtheW, showtheH*-.8f);
					sb.drawSprite(oo[0], oo[1], showtheW, showtheH*-.8f, vsBaseAngle[i] * -1, vsTractors[i],"scale");
					sb.endBatch();
					sb.beginBatch(vsTractorTextures[i],1,1,1,0.3f);
					toCart(showtheX,showtheY+(showtheH*1.7f),showtheW, showtheH*-.8f);
					sb.drawSprite(oo[0], oo[1], showtheW, showtheH*-.8f, vsBaseAngle[i] * -1, vsTractorTrim[i],"scale");
					sb.endBatch();
					sb.beginBatch(vsTractorTextures[i],vsRed[i],vsGreen[i],vsBlue[i],1.0f);
					toCart(showtheX,showtheY,showtheW, showtheH);
					sb.drawSprite(oo[0], oo[1], showtheW, showtheH, vsBaseAngle[i], vsTractors[i]);
					sb.endBatch();
					sb.beginBatch(vsTractorTextures[i]);
					toCart(showtheX,showtheY,showtheW, showtheH);
					sb.drawSprite(oo[0], oo[1], showtheW, showtheH, vsBaseAngle[i], vsTractorTrim[i]);
					sb.endBatch();
				} else {
					sb.beginBatch(vsTractorTextures[i],1,1,1,0.3f);
					toCart(showtheX,showtheY+(showtheH*1.7f),showtheW, showtheH*-.8f);
					sb.drawSprite(oo[0], oo[1], showtheW, showtheH*-.8f, vsBaseAngle[i] * -1, vsTractors[i],"scale");
					sb.endBatch();
					sb.beginBatch(vsTractorTextures[i]);
					toCart(showtheX,showtheY,showtheW, showtheH);
					sb.drawSprite(oo[0], oo[1], showtheW, showtheH, vsBaseAngle[i], vsTractors[i]);
					sb.endBatch();
				}
			} catch (Exception e) {
			}
			if(vsTractorShowFront[i]){
				sb.beginBatch(tractor_wheel_t);
				toCart(showtheX+vrWISX[i],showtheY+vrWISY[i],vrWISW[i], vrWISH[i]);
				sb.drawSprite(oo[0], oo[1], vrWISW[i], vrWISH[i], 0, tractor_wheel_tr[0][Lib.dW[vttC[i]][vttI[i]]]);
				toCart(showtheX+addtlX,showtheY+vfWISY[i]-addtlY,vfWISW[i], vfWISH[i]);
				sb.drawSprite(oo[0], oo[1], vfWISW[i], vfWISH[i], tractor_wheel_tr[1][Lib.dW[vttC[i]][vttI[i]]]);
				if(vsrearWheel[i] > 1){
					toCart(showtheX+addtlRX,showtheY+vrrWISY[i]-addtlRY,vrrWISW[i], vrrWISH[i]);
					sb.drawSprite(oo[0], oo[1], vrrWISW[i], vrrWISH[i], 0, tractor_wheel_tr[1][Lib.dW[vttC[i]][vttI[i]]]);
				}
				sb.endBatch();
			}

		} 
		
		
		public void DismissGame() {
			RemoveGameHTTP();
		}
		public void ShowPull(int pull, float ts, float px, float py,int type){
			nub = "";
			// Zero-pads to three digits: 7 gives "007" and 42 gives "042".
			if(pull < 10){
				nub = "00"+pull;
			}else if(pull < 100){
				nub = "0"+pull;
			}else{				
				nub = Integer.toString(pull);
			}
			// Values of four or more characters, such as 1000 or a padded negative like "00-5",
			// are drawn at 80% size and raised by a tenth of the original size. For example, ts =
			// 20 becomes 16 and py rises by 2.
			if (nub.length() > 3) {
				py = py + ((ts / 2) * 0.2f);
				ts = ts * 0.8f;
			}
			ShowText(nub,ts,px,py,type);
		}
		public void ShowInches(int feet, float ts, float px, float py,int type){
			nub = "" + (feet - feet) / 1000 * 12;
			if (nub.length() > 3) {
				py = py + ((ts / 2) * 0.2f);
				ts = ts * 0.8f;
			}
			ShowText(nub,ts,px,py,type);
		}
		
		/**
		 * Only touches above y = 60 browse. storeTractor cycles through 0..2 within a level, and
		 * wrapping past either end moves to the previous or next level. Going back from level 0
		 * jumps to the last entry of Tml.tts. Going forward past uS_hTC returns to level 0.
		 */
		public void updateStoreBrowse(float deltaTime,int dir){
			if(touchPos.y > 60){
				if(dir<0){
					storeTractor--;
					if(storeTractor<0){
						storeTractor = 2;
						if(showingTractorLevel > 0){
							showingTractorLevel--;
						}else{
							showingTractorLevel = ((Tml.tts.length - 1));
						}
						if(showingTractorLevel > -1 && showingTractorLevel < Tml.tts.length){
							LoadStoreTexture(showingTractorLevel);
						}
					}
				}else if(dir>0){
					storeTractor++;
					if(storeTractor>2){						
						storeTractor = 0;
						if(showingTractorLevel < (uS_hTC)){
							showingTractorLevel++;
						}else{
							showingTractorLevel = 0;
						}
						if(showingTractorLevel > -1 && showingTractorLevel < Tml.tts.length){
							LoadStoreTexture(showingTractorLevel);
						}
					}
				}
			}
		}
		
		public void updateStore(float deltaTime) {
			if(store_touch_down){
				store_touch_wait = store_touch_wait + deltaTime;
				// Holding an arrow auto-repeats the browse step. The first repeat comes 0.6 s
				// after the press, and later ones every 0.15 s until release.
				if(store_touch_wait > store_touch_velocity){
					store_touch_wait = 0f;
					store_touch_velocity = .15f;
					updateStoreBrowse(deltaTime,store_touch_dir);
				}
			}
			Input.TouchEvent event;
			exit = true;
			touchEvents = game.getInput().getTouchEvents();
			// Decays by 3% per call rather than per second, so after 60 calls about 16% remains.
			flapangle *= 0.970f;
			len = touchEvents.size();
			for(int ti = 0; ti < len; ti++){ 
				idleCount = 0f;
				event = this.event = touchEvents.get(ti);
				touchPos.x = (event.x / (float)glGraphics.getWidth()) * 400;
				// Maps raw pixels onto a 400x240 virtual screen with y flipped, so y grows upward.
				// A touch at the top pixel row gives y = 240, and one at the bottom edge gives
				// about 0. All hit boxes below use these units.
				touchPos.y = ((float)(1 - (event.y / (float)glGraphics.getHeight()))) * 240;
				if (sponsor) {
					sponsor = false; 
				}  
				// While a dialog is open it takes every event, and the store buttons are skipped.
				// In the sell dialog, any release closes it, and only a release on the right half
				// sells.
				if(confirm_sell){
					if(event.type == Input.TouchEvent.TOUCH_UP){
						if(touchPos.x>200){
							SellTractor(showingTractorLevel,storeTractor);
						}
						confirm_sell = false;
					}
				}else if(show_mashslide_select){
					updateMashSlideSelect(deltaTime,event);
				}else if(show_practice_type_select){
					updatePracticeTypeSelect(deltaTime,event);
				}else if(event.type == Input.TouchEvent.TOUCH_DOWN) {
					if(touchPos.y > 100 && touchPos.y < 150){
						if(touchPos.x<50){
							store_touch_down = true;
							store_touch_dir = -1;
							store_touch_wait = 0;
							store_touch_velocity = .6f;
							updateStoreBrowse(deltaTime, store_touch_dir);
						}else if(touchPos.x>350){
							store_touch_down = true;
							store_touch_dir = 1;
							store_touch_wait = 0;
							store_touch_velocity = .6f;
							updateStoreBrowse(deltaTime, store_touch_dir);
						}
					}
				}else if (event.type == Input.TouchEvent.TOUCH_UP) {
					if(showing_season_reset_warning){
						showing_season_reset_warning = false;
						// A release on the left half accepts the season reset warning and selects
						// the tractor. A release anywhere else only dismisses the warning.
						if(touchPos.x < 200){
							did_season_reset_warning = true;
							GarageTractorSelect(storeTractor,touchPos.x,touchPos.y);
						}
					}else if(!store_touch_down){
						if(touchPos.y > 60){
							if(touchPos.y < 100){
								if(locked[showingTractorLevel]){
									if(touchPos.x>200){
										if(money>=Lib.classUnlockCost[showingTractorLevel]){
											startMoneyRmTask(Lib.classUnlockCost[showingTractorLevel]);	
											// Stores the level plus 1000 under "l[n]". For
											// example, unlocking level 6 writes 1006 under "l[6]".
											ObscuredSharedPreferences.putInt(TractorGame.this, "l["+showingTractorLevel+"]", (showingTractorLevel+1000));
											locked[showingTractorLevel] = false;
										}else{
											playSound(Assets.click, 1, 1);
										}
									}else{
										// Only these levels have an external purchase. Tapping any
										// other locked level here does nothing.
										if(showingTractorLevel == 6){
											GoGetClass("get6");
										}else if(showingTractorLevel == 7){
											GoGetClass("get7");
										}else if(showingTractorLevel == 8){
											GoGetClass("get8");
										}else if(showingTractorLevel == 11){
											GoGetClass("get11");
										}else if(showingTractorLevel == 12){
											GoGetClass("get12");
										}else if(showingTractorLevel == 13){
											GoGetClass("get13");
										}else if(showingTractorLevel == 16){
											GoGetClass("get16");
										}else if(showingTractorLevel == 17){
											GoGetClass("get17");
										}else if(showingTractorLevel == 19){
											GoGetClass("get19");
										}else if(showingTractorLevel == 20){
											GoGetClass("get20");
										}
									}
								}												
							}else{
								if(!locked[showingTractorLevel]){	
									GarageTractorSelect(storeTractor,touchPos.x,touchPos.y);
								}else{
									if(showingTractorLevel == 6){
										GoGetClass("get6");
									}else if(showingTractorLevel == 7){
										GoGetClass("get7");
									}else if(showingTractorLevel == 8){
										GoGetClass("get8");
									}else if(showingTractorLevel == 11){
										GoGetClass("get11");
									}else if(showingTractorLevel == 12){
										GoGetClass("get12");
									}else if(showingTractorLevel == 13){
										GoGetClass("get13");
									}else if(showingTractorLevel == 16){
										GoGetClass("get16");
									}else if(showingTractorLevel == 17){
										GoGetClass("get17");
									}else if(showingTractorLevel == 19){
										GoGetClass("get19");
									}else if(showingTractorLevel == 20){
										GoGetClass("get20");
									}
								}
							}
						}else if(tractor_loaded){
							if(touchPos.y > 25){
								if(touchPos.x > 200){
									playSound(Assets.blip);
									GoBuyMoney("store");
									showATMBuy = true;
								}else if(rotate_item == 0){
									LaunchMB();
								}else if(rotate_item == 1){
									LaunchDR();
								}else if(rotate_item == 2){
									LaunchDB();
								}else{
									if(rewardVideoAvailable){
										GoShowRewardVideo();
									}
								}
							}else{
								if(tractor_loaded){
									playSound(Assets.blip);
									// The bottom strip (y <= 25) is split into thirds of the
									// 400-wide screen: below 133, below 266, and the rest.
									if(touchPos.x<133){
										did_season_reset_warning = false;
										state = 11;
									}else if(touchPos.x<266){
										GoStartPractice(-1);
									}else{
										if(!noads && center_ad_show){
											GoToNoAds();
										}else{
											did_season_reset_warning = false;
											inStoreToSetTractor = false;
											laststate = state;
											presentSetupType = -1;
											presentSetupScreen = 0;
											state = 6;
										}
									}
								}
							}
						}
					}
					// Reached only when no dialog took the event. Any release stops the arrow
					// repeat and restores the 0.6 s first-repeat delay.
					store_touch_down = false;
					store_touch_velocity = .6f;
				}
			}
		}
	}

}
