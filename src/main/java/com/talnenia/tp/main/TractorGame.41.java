package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.VLib;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	//Rank & Totals
	boolean loadingRecords;
	String[] recordScore;
	String[] distanceScore;
	String[] distanceScoreDesc;
	int[] myRank;
	long[] moneyTopScore;
	String[] moneyTopName;
	int[][] statScore;
	String[][] statName;
	//Scores and sort
	int length;
	int pos;

	public class GameInstance extends GLScreen {
		float b;
		SpriteBatcher sb;

		int char_index = 0;
		Vector2 char_pos = new Vector2(75.0f, 3.0f);
		Vector2 char_dir = new Vector2(1.0f, 0.0f);
		int char_current_pose = 2;
		/**
		 * Each row is one pose's frame sequence of indices into main_new_bear.
		 */
		int[][] char_pose = {{6, 7, 4}, {0, 3, 2, 1, 2, 3, 5}, {0, 3, 2, 1, 0, 3, 2, 1, 8, 8, 8}};

		// leaderboard page: 0 distance, 1 streak, 2 total full pulls, 3 record, 4 longest pull, 5 money
		int showingRecord = 0;
		String[] recordTitle = {"distance pulled", "fullpull streak", "total full pulls", "record", "longest_pull",
				"money_leader"};

		float bgAdjustY = 0.0f;
		float bgAdjustX = 0.0f;

		public void presentLeaderboard(float deltaTime) {
			
			sb.beginBatch(Assets.tp);
						 		 toCart(0.0f,0.0f,400,240);  
						 		 sb.drawSprite(oo[0],oo[1],400,240,Assets.garagem);
	        	if(!handleAdded) {
	        		ShowTextBlackBG(SET_TEAM_NAME, 20.0f, 0.0f, 2.0f,1);
	        	} else {
	        		if(loadingRecords) {
	        			ShowTextBlackBG(LOADING, 28.0f, 0f, 100f,1);
	        		} else {
		        		ShowTextBlackBG(recordTitle[showingRecord], 20.0f, 200f, 2.0f,0);
		        		// Page 5 reads the money arrays, and pages 0 to 4 read statName by page
		        		// index.
		        		if(showingRecord < 5) {
		        		if(showingRecord == 0) {
		        			for(int x = 0;x< 10;x++) {
		        				 // Rows are 16 units apart from 30, so row 10 sits at 174, clear
		        				 // of the personal row at 195.
		        				 toCart(25,x*16+30,350,15);  
		        				 sb.drawSprite(oo[0],oo[1],350,15,Assets.result);
		        				 ShowText(Integer.toString(x+1), 11f, -340.0f, x*16+32,-1);
		        				 ShowText(statName[showingRecord][x], 11f, 72.0f, x*16+32);
								 ShowText(distanceScore[x], 11f, -90.0f, x*16+32,-1);
								 ShowText(distanceScoreDesc[x], 8f, 312.0f, x*16+35,1);
		        			}
		        		} else if(showingRecord == 3) {
		        			for (int x = 0; x < 10; x++) {
		        				 toCart(25,x*16+30,350,15);  
		        				 sb.drawSprite(oo[0],oo[1],350,15,Assets.result);
		        				 ShowText(Integer.toString(x+1), 11f, -340.0f, x*16+32,-1);
		        				 ShowText(statName[showingRecord][x], 11f, 72.0f, x*16+32,1);
		        				 ShowText(recordScore[x], 11f, -40.0f, x*16+32,-1);
		        			}
		        		} else {
		        			for (int x = 0; x < 10; x++) {
		        				 toCart(25,x*16+30,350,15); 
		        				 sb.drawSprite(oo[0],oo[1],350,15,Assets.result);
		        				 ShowText(Integer.toString(x+1), 11f, -340.0f, x*16+32,-1);
		        				 ShowText(statName[showingRecord][x], 11f, 72.0f, x*16+32,1);
		        				 ShowText(Integer.toString(statScore[showingRecord][x]), 11f, -40.0f, x*16+32,-1);
		        			}
		        		 }
		        	} else {
		        		for (int x = 0; x < 10; x++) {
		        			 toCart(25,x*16+30,350,15); 
		        			 sb.drawSprite(oo[0],oo[1],350,15,Assets.result);
		        			 ShowText(Integer.toString(x+1), 11f, -340.0f, x*16+32,-1);
		        			 ShowText(moneyTopName[x], 11f, 72.0f, x*16+32,1);
		        			 ShowMoney(moneyTopScore[x], 11f, -40.0f, x*16+32,1);
		        		}
		        	}
		        	// The top ten already show ranks 1 to 10, so the player's own row is added
		        	// only below that.
		        	if(myRank[showingRecord] > 10) {
		        		 toCart(25,195,350,15);
		        		 sb.drawSprite(oo[0],oo[1],350,15,Assets.result);
		        		 // Ranks of six or more digits use a smaller font to fit the cell.
		        		 if(myRank[showingRecord] > 99999) {
		        			 ShowText(myRank[showingRecord]+"", 8f, -320.0f, 197,-1);
		        		 } else {
		        			 ShowText(myRank[showingRecord]+"", 11f, -320.0f, 197,-1);
		        		 }
		        		 ShowText(handle, 11f, 95.0f, 197);
		        	
		        		 if(showingRecord == 0) {
		        			 // Above 5280 feet the total is shown in whole miles, truncated: 7000
		        			 // feet shows as 1.
		        			 if(totaldistance > 5280) {
		        				 ShowText((int)(totaldistance/5280)+"", 11f, -90.0f, 197,-1);
		        				 ShowTextBlackBG(MILES, 8f, 312.0f, 200,1);
		        			 } else {
		        				 ShowText(totaldistance+"", 11f, -90.0f, 197,-1);
		        				 ShowTextBlackBG(FEET, 8f, 312.0f, 200,1);
		        			 }
		        		 } else if(showingRecord == 1) {
		        			 ShowText(Integer.toString(ThreeHundredStreak),  11f, -40.0f, 197);
		        		 } else if(showingRecord == 2) {
		        			 ShowText(Integer.toString(total300s), 11f, -40.0f, 197);
		        		 } else if(showingRecord == 3) {
		        			 ShowText(wins+"-"+loses, 11f, -40.0f, 197);
	        			 } else if(showingRecord == 4) {
		        			 ShowText(Integer.toString(longest), 12f, -40.0f, 197);
		        		 } else {
		        			 ShowMoney(money,11f, -40.0f, 197,1);
		        		 }
		        	}
		        	// Pages run 0 to 5, so forward shows only below 5 and back only above 0.
		        	if(showingRecord < 5) {
		        		 toCart(373,75,25,45);
		        		 sb.drawSprite(oo[0],oo[1],25,45,Assets.fwd);
		        	}
		        	if(showingRecord > 0) {
		        		 toCart(2,75,25,45);
		        		 sb.drawSprite(oo[0],oo[1],25,45,Assets.bk);
		        	}
		        }
			}
		        // The footer is drawn in every state, including the name prompt and loading.
		        ShowTextBlackBG(TEAM_NAME, 6.0f, 100f, 210f,0);
		        ShowTextBlackBG(handle, 10f, 100f, 215f,0);
		        ShowTextBlackBG(CLOSE, 19.0f, 300f, 215f,0);
			    sb.endBatch();
		}
		
		public void presentVenue(boolean crowd, boolean farm) {
			// Background drift grows with the tractor's distance and is capped at 20: a tXDelta of
			// 1000 gives 6, and 4000 would give 24 but is held to 20.
			b =  trt.tXDelta * .006f;
			if(b > 20.0f) {
				b = 20.0f;
			}
			if(night && bgI != 7) {
				sb.beginBatch(bgTexture,0f,0f,0f,1f);
			} else {
				sb.beginBatch(bgTexture);
			}
			// Widening by 2 * bgAdjustX while starting bgAdjustX further left grows the strip
			// equally on both sides.
			toCart(cx -  b - bgAdjustX, 0 - bgAdjustY, 420 + 2.0f * bgAdjustX,90+bgAdjustY);
			sb.skewSprite(oo[0],oo[1],0,420 + 2.0f * bgAdjustX,90+bgAdjustY,0,bg);
			sb.endBatch();
			if(night) {
				sb.beginBatch(mgTexture,0.3f,0.3f,0.3f,1f);
			} else {
				sb.beginBatch(mgTexture);
			}
			toCart(-60,VLib.mgY[mgI],VLib.mgW[mgI],VLib.mgH[mgI]);
			sb.skewSprite(oo[0],oo[1],0,VLib.mgW[mgI],VLib.mgH[mgI],0,mg);
			// The tile count scales with zoom and truncates: a zoomAmt of 1.0 gives 6 tiles, 0.9
			// gives 5.
			doAmt = leftMostMg+(int)(zoomAmt*6f);
			for (int aa = leftMostMg; aa < doAmt; aa++) {
				// Each tile starts one unit earlier per index, so neighbours overlap by one unit:
				// with a width of 200, tiles 0, 1 and 2 start at 0, 199 and 398.
				mgd = VLib.mgW[mgI]*aa-aa;
				// Raising leftMostMg here does not change this loop, because doAmt was fixed
				// before it started, so this frame still draws the same number of tiles and the
				// next frame starts one tile further right.
				if (mgd+cx/2 + VLib.mgW[mgI] < cx- bgAdjustY ) {
					leftMostMg ++;
				}
				toCart(mgd+cx/2, VLib.mgY[mgI],VLib.mgW[mgI],VLib.mgH[mgI]);
				sb.skewSprite(oo[0],oo[1],0,VLib.mgW[mgI],VLib.mgH[mgI],0,mg);
			}
			sb.endBatch();
			
			if(crowd) {
				if(night) {
					sb.beginBatch(crowdTexture,0.3f,0.3f,0.3f,1f);
				} else {
					sb.beginBatch(crowdTexture);
				}
				// Every shadow is drawn in its own pass first, so no shadow lands on top of a
				// neighbouring crowd sprite.
				for (int aa = 0; aa < crwd.size(); aa++) {
					// Only crowd members strictly between cx and cx + 400 are drawn.
					if(crwd.get(aa).x> cx && crwd.get(aa).x < cx+400) {
						// The shadow keeps a 23:13 shape from the sprite width, so a width of 46
						// gives a height of 26.
						toCart(crwd.get(aa).x,crwd.get(aa).yh+crwd.get(aa).h-6f,crwd.get(aa).w,(crwd.get(aa).w/23f)*13f);
						 sb.drawSprite(oo[0],oo[1],crwd.get(aa).w,(crwd.get(aa).w/23f)*13f,crowdshadow);
					}
				}
				for (int aa = 0; aa < crwd.size(); aa++) {
					if(crwd.get(aa).x> cx && crwd.get(aa).x < cx+400) {
						toCart(crwd.get(aa).x, crwd.get(aa).y,crwd.get(aa).w,crwd.get(aa).h);
						 sb.drawSprite(oo[0],oo[1],crwd.get(aa).w,crwd.get(aa).h,crowd_a[crwd.get(aa).type][crwd.get(aa).state]);	
					}
				}
				sb.endBatch();
			}
			
			if(farm) {
				// Each farm building uses its own texture, so each needs its own batch.
				for(int x = 0;x< 8;x++) {
					if(farm_built[x]) {
						sb.beginBatch(farm_tex[x]);
						toCart(cx/2+0.0f, 0,450,130);
						sb.drawSprite(oo[0],oo[1],450,130,farm_tr);
						sb.endBatch();
					}
				}
				if(night) {
					sb.beginBatch(nighttime_t,0f,0f,0f,0.3f);
					toCart(cx/2+0.0f, 0,450,130);
					sb.drawSprite(oo[0],oo[1],450,130,nighttime_black_tr);
					sb.endBatch();
				}
			}
			
			
			if(night && state != 17) {
				sb.beginBatch(light_tower_t);
				for (int i = leftMostFg; i < leftMostFg+7; i++) {
					fgd = VLib.fgW[fgI]*i-3f;
					// Light towers are only drawn while fgd + xfg - 400 stays under 2700.
					if (fgd+xfg - 400 < 2700) {
						toCart(fgd + xfg - 270,VLib.fgY[fgI]-100,40,110);
						sb.drawSprite(oo[0],oo[1],40,110,light_tower_tr);
					}
				}
				sb.endBatch();
			} // end if night
			sb.beginBatch(fgTexture);
			toCart(-60,VLib.fgY[fgI],VLib.fgW[fgI],VLib.fgH[fgI]);
			 sb.drawSprite(oo[0],oo[1],VLib.fgW[fgI],VLib.fgH[fgI],fg);	
			doAmt = leftMostFg+(int)(zoomAmt*6f);
			for (int aa = leftMostFg; aa < doAmt; aa++) {
				fgd = VLib.fgW[fgI]*aa-aa;
				if (fgd+xfg + VLib.fgW[fgI] < cx- bgAdjustY ) {
					leftMostFg ++;
				}
				toCart(fgd+xfg, VLib.fgY[fgI],VLib.fgW[fgI],VLib.fgH[fgI]);
				 sb.skewSprite(oo[0],oo[1],0,VLib.fgW[fgI],VLib.fgH[fgI],0,fg);
			}
			sb.endBatch();
			
			if(state != 17) {
				sb.beginBatch(main_new);
 		        // Poses have 3, 7 and 11 frames, so the index must wrap before use, or a switch to
 		        // a shorter pose would index past its end.
 		        if(char_index >= char_pose[char_current_pose].length) {
		        	char_index = 0;
		        }
 		        toCart(char_pos.x,trt.pos.y+trt.rWY+trt.rWH-54,char_dir.x*24,40); 
				sb.drawSprite(oo[0],oo[1],char_dir.x*24,40,main_new_bear[char_pose[char_current_pose][char_index]]);
				sb.endBatch();
			}
		}
		
		/**
		 * Each layer is drawn a second time 50 units lower in y, and this version uses no night
		 * tint.
		 */
		public void presentDoubleVenueBack() {
			b =  trt.tXDelta * .006f;
			if(b > 20.0f) {
				b = 20.0f;
			}
			sb.beginBatch(bgTexture);
			toCart(cx -  b - bgAdjustX,-50 - bgAdjustY, 420 + 2.0f * bgAdjustX,90+bgAdjustY);
			sb.drawSprite(oo[0],oo[1],420 + 2.0f * bgAdjustX,90+bgAdjustY,bg);
			sb.endBatch();
			
			sb.beginBatch(mgTexture);
			toCart(-60,VLib.mgY[mgI]-50,VLib.mgW[mgI],VLib.mgH[mgI]);
	         sb.drawSprite(oo[0],oo[1],VLib.mgW[mgI],VLib.mgH[mgI],mg);	
	         doAmt = leftMostMg+(int)(zoomAmt*6f);
				for (int aa = leftMostMg; aa < doAmt; aa++) {
					mgd = VLib.mgW[mgI]*aa-aa;
					if (mgd+cx/2 + VLib.mgW[mgI] < cx- bgAdjustY ) {
						leftMostMg ++;
					}
					toCart(mgd+cx/2, VLib.mgY[mgI]-50,VLib.mgW[mgI],VLib.mgH[mgI]);
					 sb.drawSprite(oo[0],oo[1],VLib.mgW[mgI],VLib.mgH[mgI],mg);
				}
			sb.endBatch();
			
			sb.beginBatch(fgTexture);
			toCart(-60,VLib.fgY[fgI]-50,VLib.fgW[fgI],VLib.fgH[fgI]);
			 sb.drawSprite(oo[0],oo[1],VLib.fgW[fgI],VLib.fgH[fgI],fg);	
			 toCart(-60,VLib.fgY[fgI],VLib.fgW[fgI],VLib.fgH[fgI]);
			 sb.drawSprite(oo[0],oo[1],VLib.fgW[fgI],VLib.fgH[fgI],fg);	
	         doAmt = leftMostFg+(int)(zoomAmt*6f);
				for (int aa = leftMostFg; aa < doAmt; aa++) {
					fgd = VLib.fgW[fgI]*aa-aa;
					if (fgd+xfg + VLib.fgW[fgI] < cx- bgAdjustY ) {
						leftMostFg ++;
					}
					 toCart(fgd+xfg, VLib.fgY[fgI]-50,VLib.fgW[fgI],VLib.fgH[fgI]);
					 sb.drawSprite(oo[0],oo[1],VLib.fgW[fgI],VLib.fgH[fgI],fg);	
					 toCart(fgd+xfg, VLib.fgY[fgI],VLib.fgW[fgI],VLib.fgH[fgI]);
					 sb.drawSprite(oo[0],oo[1],VLib.fgW[fgI],VLib.fgH[fgI],fg);	
				}
			sb.endBatch();
		}
	}
	
}
