package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
	
	int pos;
	int length;
	
public class GameInstance extends GLScreen {
	
	SpriteBatcher sb;
	float finalDistDisplay = 0;
	int announcer_loops;
	boolean play_announcer;
	boolean right_the_sled;
	String number_to_word[] = {
			"first", "second", "third", "fourth",
			"fifth", "sixth", "seventh", "last",
	}; 
	float[] garagePlusX;
	
	public void DoRollerStuff () {
		sledgesmallwheelangle += 4;		
		rollerWheelRotation += 4;
		// Runs once per roller sequence: it freezes the shown distance, spawns the roller 480
		// right of cx, and anchors the dirt pile 10 inside the sled's back edge.
		if (firstRoller){
			finalDistDisplay = distDisplay;
			rollerX = cx+480;
			firstRoller = false;
			startRoller = false;
			trt.manual_amt = 1;
			pilePosition.x = s.x + trt.v.x + SLib.sledbackX [ sledNumber ] + 
			SLib.sledbackW[ sledNumber ] - 10;
			pilePosition.y = sled_pos_y+SLib.sledshadowY[sledNumber] + sled_driftAmt;
			// tXDelta grows by 1 per frame while this count shrinks by 1 once passed, so after
			// about 120 frames the sled keeps sliding back 2 per frame.
			sledRollerMoveCount = 120;
			if ( trt.tractorOff ) {
				trt.tractorOff = false;
				shutTractorOff = false;
			}
		}
		if (!startRoller){
			if ( !trt.axelbroken ) {
				trt.tXDelta += 1;
				trt.manual_amt *= 0.99f;
				// Wheel turn per frame is 360 / (3.14 × width); a width of 40 gives about 2.87.
				trt.bwRR = 360 / ( trt.rWW * 3.14f );
				trt.swRR = 360 / ( trt.fWW * 3.14f );
				trt.bwA -= trt.bwRR;
				trt.swA -= trt.swRR;
				// Engine volume fades 0.005 per frame and is clamped at 0, so from 1.0 it goes
				// silent in 200 frames.
				if ( trt.pst.vol > 0 ) {
					trt.pst.vol-=0.005f;
					if ( trt.pst.vol < 0 ) {
						trt.pst.vol = 0;
					}
				}
			}
			if ( trt.tXDelta > sledRollerMoveCount ) {
				sledRollerMoveCount--;
				right_the_sled = true;
				s.x -= 2;				
				w -= 0.4f;
			}
			// The roller phase starts when the tractor reaches the same x the roller was spawned
			// at.
			if (trt.pos.x > cx+480){
				startRoller = true;
				if (!practice){
					playSound(Assets.rollerSnd, 0.7f, 1);
				}
			}	
		} else {
			if ( !trt.axelbroken ) {
				trt.tXDelta += 1;
				trt.manual_amt = 0;
				if (!practice){
					// Draw order sets layering: the small wheel goes under the roller body, and
					// the big wheel is drawn last, on top.
					toCart(rollerX+0,rollerY+65, 123, 16);
					sb.drawSprite(oo[0], oo[1], 123, 16, Assets.rollerS);	
					toCart(rollerX+90,rollerY+36, 38, 38);
					sb.drawSprite(oo[0], oo[1], 38, 38, rollerWheelRotation ,Assets.rollersW);	
					toCart(rollerX,rollerY, 123, 64);
					sb.drawSprite(oo[0], oo[1], 123, 64, Assets.roller);	
					toCart(rollerX+18,rollerY+32, 41, 41);
					sb.drawSprite(oo[0], oo[1], 41, 41, rollerWheelRotation ,Assets.rollerbW);	
					// Moves at the same 1.5 per frame as the sled, so their spacing stays fixed.
					rollerX-=1.5f;
					// From the cx+480 spawn, it takes about 187 frames to pass cx+200.
					if (rollerX<cx+200 && showResults){
						flattenedDirt = true;
					}
					play_announcer = true;
					announcer_loops = 1000;
				}
				if ( trt.pst.vol > 0 ) {
					trt.pst.vol-=0.005f;
					if ( trt.pst.vol < 0 ) {
						trt.pst.vol = 0;
					}
				}
			}
			// Sled tilt decays 1% per frame toward level.
			s.angle *= 0.99;
			s.x-=1.5f;
		}
	}

	public void presentResults(){
		// Each nonzero offset steps 15 toward zero, and an overshoot below zero snaps to 0 on the
		// next call. The slide ends only when all four offsets are exactly 0.
		if ( do_res_slide ) {
			resSlide_done = true;
			for ( int i = 0 ; i < 4 ; i++ ) {
				if (resSlide[i]!=0) {
					if ( resSlide[i] < 0 ) resSlide[i] = 0 ;
					else resSlide[i]-=15;
					resSlide_done = false;
				}
			}
			if ( resSlide_done ) {
				do_res_slide = false;
			}
		}
		if (!netGame){
			if (!showFinal){
				if (in_season){
					if (pulloff){
						toCart(cx+144, 50, 223.59999f, 38);
						sb.drawSprite(oo[0], oo[1], 223.59999f, 38, Assets.bgm);
						ShowTextBlackBG(PULLOFF, textW/2, 250, 53, 0);
						ShowTextBlackBG(YOU_PULL_, 8, -133, 73, -1);
						try{
							ShowText(number_to_word[current_run], 8, 270, 73, 1);
						} catch ( NullPointerException e ) {
							current_run = 0;
						}
						toCart(cx+240, 150, 51.600002f, 28);
						sb.drawSprite(oo[0], oo[1], 60, 28, Assets.bgm);
						ShowTextBlackBG(OK, 16, 264, 156, 0);				
					} else {
						ShowText(LEADERS, textW/2, 250, 35, 0);
						// This clamps `show` itself, so at most three rows are ever listed.
						if ( show > 3 ) show = 3; 
						for ( int i = 0; i < show; i++ ) {
							// The batch is restarted for each row so the row whose name equals
							// handle can use the extra 0,1,0,1 batch arguments. Later drawing then
							// resumes with a plain batch.
							sb.endBatch();
							if ( season_team_name[final_order[i]].equals( handle ) ){
								sb.beginBatch(Assets.tp,0,1,0,1);
							} else {
								sb.beginBatch(Assets.tp);
							}
							toCart(cx+144  + resSlide[i], oppYLoc[i]+10-20, 223.59999f, 23);
							sb.drawSprite(oo[0], oo[1], 223.59999f, 23, Assets.result);
							toCart(cx+xr+104 + resSlide[i], oppYLoc[i]+13-20, textW/2, textH/2);
							sb.drawSprite(oo[0], oo[1], textW/2, textH/2, Assets.num[i+1]);
							// Names shorter than 9 characters use size 12, and longer ones use
							// size 8.
							if ( season_team_name[final_order[i]].length() < 9 ){
								ShowTextBlackBG(season_team_name[final_order[i]],12,xn - 25 + 90 + resSlide[i], oppYLoc[i] + 15-20, 1);
							} else {
								ShowTextBlackBG(season_team_name[final_order[i]],8,xn - 25 + 90 + resSlide[i], oppYLoc[i] + 17-20, 1);
							}
							if ( accuracyGame ) {
								// Accuracy pulls show the distance from the target either way;
								// with a target of 300, a pull of 310 shows 10.
								int dist = Math.abs( (int) season_team_distance[final_order[i]][season_this_event] - accuracyTarget );
								ShowPull(dist, 16, -47, resSlide[i] + (oppYLoc[i]+13-20), -1);
							} else {
								ShowPull((int)season_team_distance[final_order[i]][season_this_event],16,xa-5 + resSlide[i], oppYLoc[i]+13-20,1);
							}
							sb.endBatch();
							sb.beginBatch(Assets.tp);
						}
						if ( !do_res_slide )
						{
							toCart(cx+240, 150, 51.600002f, 28);
							sb.drawSprite(oo[0], oo[1], 60, 28, Assets.bgm);
							ShowTextBlackBG(OK, 16, 264, 156, 0);				
						}
					}
				} else {
					if (pullOff){
						ShowTextBlackBG(PULLOFF, textW/1.5f, 200, 45, 0);
					} else {
						ShowTextBlackBG(LEADERS, textW/1.5f, 200, 45, 0);		
					}
					if ( show > 3 ) show = 3; 
					for (int i = 0; i < show; i++){
						// An exception in a row silently skips the rest of that row only.
						try{
							toCart(cx+40  + resSlide[i], oppYLoc[i]+10, 326.8f, 23);
							sb.drawSprite(oo[0], oo[1], 326.8f, 23, Assets.result);
							toCart(cx+xr  + resSlide[i], oppYLoc[i]+11, 20, 20);
							sb.drawSprite(oo[0], oo[1], 20,20, Assets.num[i+1]);
							ShowText(oppNames[oppRunArranged[i]], 14, xn - 25 + resSlide[i], oppYLoc[i]+14);
							if ( accuracyGame ) {
								ShowText("+"+oppRun[oppRunArranged[i]], 20, xa - 25 + resSlide[i], oppYLoc[i]+11);
							} else {
								ShowPull((int)oppRun[oppRunArranged[i]],20,xa - 22 + resSlide[i], oppYLoc[i]+11,1);
							}
						} catch ( Exception e ) {
						}
					}
					toCart(cx+240, 150, 51.600002f, 28);
					sb.drawSprite(oo[0], oo[1], 60, 28, Assets.bgm);
					ShowTextBlackBG(OK, 16, 264, 156, 0);
				}
			} else {
				if (in_season){
					ShowTextBlackBG(FINAL, textW/1.5f, 200, 37, 0);
					if ( show > 3 ) show = 3; 
					for (int i = 0; i < show; i++){
						sb.endBatch();
						if ( season_team_name[final_order[i]].equals( handle ) ){
							sb.beginBatch(Assets.tp,0,1,0,1);
						} else {
							sb.beginBatch(Assets.tp);
						}
						toCart(cx+40  + resSlide[i], oppYLoc[i]+10, 326.8f, 23);
						sb.drawSprite(oo[0], oo[1], 326.8f, 23, Assets.result);
						toCart(cx+xfr  + resSlide[i], oppYLoc[i]+11, 20, 20);
						sb.drawSprite(oo[0], oo[1], 20,20, Assets.num[i+1]);
						if ( season_team_name[final_order[i]].length() < 9 ){
							ShowText(season_team_name[final_order[i]], 14, xn - 25 + resSlide[i], oppYLoc[i]+14);
						} else {
							ShowText(season_team_name[final_order[i]], 12, xn - 25 + resSlide[i], oppYLoc[i]+15);
						}
						winAmt = GetSeasonPurse( this_event, i );
						// placed is 1-based, and row i is 0-based.
						if ( i == placed - 1 ) {
							youWon = true;
							youWonAmt = GetSeasonPurse( this_event, i ); 
						}
						ShowMoney(winAmt, 16, xa-40 + resSlide[i], oppYLoc[i]+13, 1);
						sb.endBatch();
						sb.beginBatch(Assets.tp);
					}
					ShowTextBlackBG(YOU_GOT, 12, -205 + resSlide[0], 58, -1);
					ShowTextBlackBG(season_team_race_points[0][season_this_event]+" points", 12, 205 + resSlide[0], 58, 1);
					if ( !do_res_slide )
					{
						toCart(cx+240, 150, 51.600002f, 28);
						sb.drawSprite(oo[0], oo[1], 60, 28, Assets.bgm);
						ShowTextBlackBG(OK, 16, 264, 156, 0);
					}
				} else {
					ShowTextBlackBG(FINAL, textW/1.5f, 200, 45, 0);
					if ( show > 3 ) show = 3; 
					for (int i = 0; i < show; i++){
						try{
							toCart(cx + 30, oppYLoc[i]+10, 344, 23);
							sb.drawSprite(oo[0], oo[1], 344 , 23, Assets.result);
							toCart(cx+xfr, oppYLoc[i]+10, textW/1.5f, textH/1.5f);
							sb.drawSprite(oo[0], oo[1], textW/1.5f, textH/1.5f, Assets.num[i+1]);
							ShowText(oppNames[oppRunArranged[i]], 14, xn - 25 + resSlide[i], oppYLoc[i]+14);
							// Purse times place ratio, truncated; 1000 × 0.5 gives 500.
							int winValue = (int) ( GetTournamentPurse( rN ) * winAmtRatios[ i ] );
							if ( i == placed - 1 ) {
								youWon = true;
								youWonAmt = (int) ( GetTournamentPurse( rN ) * winAmtRatios[ i ] );
							}
							ShowText("$"+winValue, 20, -46, oppYLoc[i]+11, -1);
						} catch ( Exception e ){
						}
					}
					toCart(cx+240, 150, 51.600002f, 28);
					sb.drawSprite(oo[0], oo[1], 60, 28, Assets.bgm);
					ShowTextBlackBG(OK, 16, 264, 156, 0);
				}
			}
		}
		if ( !noads )
		if ( showingAd ){
			toCart(cx+2, 2, 182.5f, 31);
			sb.drawSprite(oo[0], oo[1], 182.5f, 31, Assets.bgg);
			toCart(cx + garagePlusX[ 0 ] - 53, 3, 50, 22);
			sb.drawSprite(oo[0], oo[1], 50, 22, Assets.plus);
			toCart(cx+8, 3, 28, 28);
			sb.drawSprite(oo[0], oo[1], 28, 28, Assets.noad);
			ShowTextBlackBG("full", 10, 42, 4, 1);
			ShowTextBlackBG("game", 10, 42, 16, 1);
		}
	}
	
	void StartResSlide() {
		// presentResults counts these offsets down to 0 to slide the rows in.
		do_res_slide = true;
		for ( int i = 0 ; i < 4 ; i++ ) {
			resSlide[i] = resSlideAtomic[i];
		}
	}

	public void presentTOWResults( float delta ) {
		if (showrepair){
			toCart(cx+90, 50, 233, 62);
			sb.drawSprite(oo[0], oo[1], 233, 62, Assets.garage);
			ShowText(damageText[damageLevel], textW/1.5f, 0, 120 );
			ShowMoney( Lib2.damageCost[tractorLevel][damageLevel], textW/1.5f, 0, 160, 1 );
		}
	}

}

}
