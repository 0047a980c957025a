package com.talnenia.tp.main;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;

public class TractorGame extends GLGame {
	int length;
	public int world_ratio;
	float tS;
	
	public class GameInstance extends GLScreen { 
		
		float net_game_exit_color;
		SpriteBatcher sb;
		
		float bgAdjustY = 0;
		float bgAdjustX = 0;
		
		public void presentVs(float deltaTime) {
			if (send_vsstart_timer && vsstart_timer_run) {
				// The countdown stops once it first drops below -1.5.
				if (vsstart_timer >= -1.5f) {
					vsstart_timer -= deltaTime;
				}
			}
			updateClutchMultSound(deltaTime, trt);
			updateClutchMultSound(deltaTime, vrt);
			// Half the extra size the zoom adds, so zoomed HUD items stay centred. For example,
			// zoomAmt 1.2 gives (288 - 240) / 2 = 24 and (480 - 400) / 2 = 40.
			bgAdjustY = ((zoomAmt * (float) 240) - 240) / 2;
			bgAdjustX = ((zoomAmt * (float) 400) - 400) / 2;
			 
			if (firstTimeThroughStart) {
				StartPull();
			}
			 
			xbg = 0;
			presentDoubleVenueBack();
			 
			sb.beginBatch(Assets.tp);
			// Each draw below reads its position from oo, which the toCart call just before it
			// fills.
			toCart((float) 324 * trt.displayRate + 12, (int) 130, 2,
					(int) 40);
			sb.skewSprite(oo[0], oo[1], (float) 22, 2, 40, 0,
					Assets.lines[1]);
			 
			sb.endBatch();
			// Tire tracks use the foreground texture tinted to 60% grey.
			sb.beginBatch(fgTexture, (float) 0.6f, 0.6f, (float) 0.6f, 1);
			PresentTireTrack(2);
			sb.endBatch();
			 
			if (!showfailscreen) {
				presentVsSled(-50, deltaTime);
			}
			// The opponent is drawn first, offset by -50, so the front venue layer and the
			// player's tracks, sled and tractor paint over it.
			presentVsTractor(vrt, -50, deltaTime);
			 
			presentDoubleVenueFront();
			 
			sb.beginBatch(fgTexture, (float) 0.6f, 0.6f, (float) 0.6f, 1);
			PresentTireTrack(1);
			sb.endBatch();
			 
			// Set after the opponent is drawn and before the player's sled.
			sled_pos_x = s.x + trt.v.x;
			 
			if (!showfailscreen) {
				presentSled(0, deltaTime);
			}
			presentTractor(trt, 0, deltaTime);
			 
			 
			 
			sb.beginBatch(Assets.tp);
			 
			 
			toCart(s.x + trt.v.x + 185, verticalLoc + 59 + sled_driftAmt,
					(int) 14, (int) 26);
			sb.drawSprite(oo[0], oo[1], (float) 14,
					26, flapangle, Assets.closeflap);
				 
			// roller
			if (runTheRoller) {
				DoRollerStuff();
				 
			} else if (firstRoller) {
				distance = (trt.tXDelta / trt.displayRate);
				distDisplay = (int) (trt.tXDelta / trt.displayRate);
			}
				 
				 
				 
			// The 300 marker sits at the accuracy line only in a non-practice accuracy game.
			if (accuracyGame && !practice) {
				toCart(accuracyLineLocation - 16, 165, 22, 25);
				sb.drawSprite(oo[0], oo[1], (float) 22,
						25, Assets.threehundred);
			} else {
				toCart((float) 325 * trt.displayRate - 8, 165, 22, 25);
				sb.drawSprite(oo[0], oo[1], (float) 22,
						25, Assets.threehundred);
			}
			 
			toCart(cx  + Lib.gaugeX[0] * zoomAmt - bgAdjustX, Lib.gaugeY[0] * zoomAmt - bgAdjustY, 336 * zoomAmt,
					58 * zoomAmt);
			sb.drawSprite(oo[0], oo[1], 336 * zoomAmt, 58 * zoomAmt,
					Assets.gauge);
				 
			toCart(cx  + Lib.need1X[0] * zoomAmt - bgAdjustX, Lib.need1Y[0] * zoomAmt - bgAdjustY, Lib.needsW[0]
					/ world_ratio * zoomAmt, Lib.needsH[0]
					/ world_ratio * zoomAmt);
			sb.drawSprite(oo[0], oo[1], Lib.needsW[0]
					/ world_ratio * zoomAmt, Lib.needsH[0]
					/ world_ratio * zoomAmt, boostNeedle - boostNeedlePlus,
					Assets.needles);
				 
			if (!trt.turbo) {
				toCart(cx + (float) 70 * zoomAmt - bgAdjustX, (float) 215
						* zoomAmt - bgAdjustY, (float) 10 * zoomAmt,
						(float) 6 * zoomAmt);
				sb.drawSprite(oo[0], oo[1],
						(float) 10 * zoomAmt,
						(float) 6 * zoomAmt, Assets.noturbo);
			}
				 
			toCart(cx  + Lib.need2X[0] * zoomAmt - bgAdjustX, Lib.need2Y[0] * zoomAmt - bgAdjustY, Lib.needbW[0]
					/ world_ratio * zoomAmt, Lib.needbH[0]
					/ world_ratio * zoomAmt);
			sb.drawSprite(oo[0], oo[1],
					Lib.needbW[0] / world_ratio
							* zoomAmt, Lib.needbH[0]
							/ world_ratio * zoomAmt, tachNeedle
							- tachNeedlePlus, Assets.needleb);
				 
			toCart(cx  + Lib.need3X[0] * zoomAmt - bgAdjustX, Lib.need3Y[0] * zoomAmt - bgAdjustY, Lib.needbW[0]
					/ world_ratio * zoomAmt, Lib.needbH[0]
					/ world_ratio * zoomAmt);
			sb.drawSprite(oo[0], oo[1],
					Lib.needbW[0] / world_ratio
							* zoomAmt, Lib.needbH[0]
							/ world_ratio * zoomAmt, speedNeedle
							- speedNeedlePlus, Assets.needleb);
				 
			toCart(cx  + Lib.need4X[0] * zoomAmt - bgAdjustX, Lib.need4Y[0] * zoomAmt - bgAdjustY, Lib.needsW[0]
					/ world_ratio * zoomAmt, Lib.needsH[0]
					/ world_ratio * zoomAmt);
			sb.drawSprite(oo[0], oo[1],
					Lib.needsW[0] / world_ratio
							* zoomAmt, Lib.needsH[0]
							/ world_ratio * zoomAmt, tempNeedle
							- tempNeedlePlus, Assets.needles);
				 
			sb.endBatch();
			 
			sb.beginBatch(Assets.tp);
			// A new best blinks on and off once a second; otherwise the best line is always shown.
			if (new_best) {
				new_best_timer -= deltaTime;
				if (new_best_timer <= 0) {
					if (new_best_on) {
						new_best_on = false;
						new_best_timer = 1f;
					} else {
						new_best_on = true;
						new_best_timer = 1f;
					}
				}
			} else {
				new_best_on = true;
			}
			 
			if (new_best_on) {
				ShowTextBlackBG(BEST, 6 * zoomAmt, -36 * zoomAmt - bgAdjustX*0.01f, 33 * zoomAmt - bgAdjustY + (float) adGap,
						-1);
				int ti = (int) trt.best_run;
				
				ShowPull(ti, 10 * zoomAmt, 364f, 32 * zoomAmt -bgAdjustY + (float) adGap,1);
				 
			}
			
			ShowTextBlackBG(seasonRaceLocation[season_cont][season_league][season_this_event], 8 * zoomAmt, -4,
					22 * zoomAmt -bgAdjustY, -1);
			 
				 
			presentPedal();
			 
			if (!showResults) {
				// The weight shown is the sled mass plus 2000.
				ShowText(s.massAmt + 2000 + "lb", (float) tS
						* zoomAmt, 0, (float) 170 * zoomAmt - bgAdjustY);
			}
			 
			if (trt.exploded) {
				if (!explosioncomplete) {
					DoExplosion(deltaTime);
				}
			} else if (trt.do_explode) {
				trt.do_explode = false;
				trt.exploded = true;
				damageLevel = rando.nextInt(3);
				damage = 0;
				blew_up = true;
				toCart(cx -100, -300, 800, 900);
				sb.drawSprite(oo[0], oo[1], 800, 900, Assets.white);
				playSound(Assets.explode);
				explosioncomplete = false;
				explosion = new DynamicGameObject[explosiontotal];
				CreateExplosion(explosiontotal);
				trt.angle = 20;
			}
			 
			// explode the opponent's tractor
			if (vrt.exploded) {
				if (!vrtexplosioncomplete) {
					DoVsExplosion(deltaTime, -50);
				}
			} else if (vrt.damage > 100) {
				damageLevel = rando.nextInt(3);
				damage = 0;
				vrt.exploded = true;
				
				toCart(cx -100, -300, 800, 900);
				sb.drawSprite(oo[0], oo[1], 800, 900, Assets.white);
				playSound(Assets.explode);
				vrtexplosioncomplete = false;
				 
				CreateExplosion(explosiontotal);
				vrt.angle = 20;
			}
			 
			if (showingAd && !noads) {
				PlaceInfoNew(deltaTime);
			} else {
				PlaceInfo(deltaTime);
			}
			 
			// offer to net game
			if (net_game_again_ask) {
				toCart(cx + 102, 70, 195, 94);
				sb.drawSprite(oo[0], oo[1], 195, 94,
						Assets.bg_pick);
				 
				ShowTextBlackBG(AGAIN, textW, 200, 75, 0);
				ShowTextBlackBG(EXIT, textW, 200, 125, 0);
				 
			} else if (showResults) {
				toCart(cx + (float) 102, 70, (float) 195,
						(float) 94);
				sb.drawSprite(oo[0], oo[1], 195, 94,
						Assets.bg_pick);
				 
				if (net_pull_done) {
					ShowTextBlackBG(GAME_OVER, 16, 200, 80, 0);
					ShowTextBlackBG(net_pull_done_text, 19, 200, 105, 0);
				} else {
					 
					ShowTextBlackBG(BEST_2_3, 16, 200, 80, 0);
					ShowTextBlackBG(i_win + "-" + u_win, 19, 200, 105, 0);
				}
				 
				if (rx_ok_to_reset_net_game) {
					ShowTextBlackBG(OK, 22, -108, 132, -1);
				} else {
					ShowTextBlackBG(WAIT, 22, -108, 132, -1);
				}
				 
			} else if (doReset) {
				toCart(cx + (float) 102, 80, (float) 195,
						(float) 24);
				sb.drawSprite(oo[0], oo[1], 195, 24,
						Assets.bg_pick);
				 
				ShowTextBlackBG(WAIT, 16, 200, 84, 0);
				 
			} else if (showrepair) {
				toCart(cx + (float) 100, 72, (float) 195,
						(float) 99);
				sb.drawSprite(oo[0], oo[1], 195, 99,
						Assets.bg_pick);
				 
				toCart(cx + (float) 142, 80, (float) 115,
						(float) 31);
				sb.drawSprite(oo[0], oo[1], (float) 115,
						(float) 31, Assets.garage);
				 
				ShowText(damageText[damageLevel], 16, 0, 114);
				 
				ShowMoneyBlackBG(Lib2.damageCost[tractorLevel][damageLevel], 16,
						0, 140);
				 
			} else {
				if (showWentOOB) {
					// The out-of-bounds text needs its own red-tinted batch, then the plain batch
					// is reopened.
					sb.endBatch();
					sb.beginBatch(Assets.tp, 1, 0.2f,
							0.2f, 0.8f);
					ShowTextBlackBG("oob", 30, 200, 50, 0);
					sb.endBatch();
					sb.beginBatch(Assets.tp);
				}
				 
				dist += (int) trt.v.x * 2;
				// Distance is accumulated and scaled, then capped at 999. For example, dist 1500
				// gives 1500 * 0.33 / 5 = 99.
				calc = (int) ((double) dist * 0.33 / 5.0);
				 
				if (calc > 999) {
					calc = 999;
				}
				 
				if (distDisplay >= 300) {
					// checkPullStreak makes the streak count at most once per pull that reaches
					// 300.
					if (checkPullStreak) {
						checkPullStreak = false;
						if (!practice && !showPullOff && distDisplay >= 300
								&& !practice) {
							pullStreak++;
							if (pullStreak == 8) {
								pullStreakBonusAlpha = 1f;
								ObscuredSharedPreferences.putInt(
										TractorGame.this, "pS", 0);
								startMoneyAdTask(5000L);
							}
						}
						ObscuredSharedPreferences.putInt(
								TractorGame.this, "pS", pullStreak);
					}
					 
					if (fullpullon > 0) {
						 
						// The sign swings about addXStart. Moving away, speed is damped by 0.75
						// and reversed below 0.15. Moving back, speed grows by 1.25. When it is
						// back near the start with little speed, addYRaise starts the exit.
						if (addXDo) {
							if (addXUpswing) {
								if (addX > addXStart) {
									addVelX *= 0.75f;
									if (addVelX < 0.15f) {
										addVelX *= -1;
										addXUpswing = false;
									}
								} else {
									addVelX *= 1.25f;
									if (addX < addXStart && addVelX < 0.1f) {
										addYRaise = true;
									}
								}
							} else {
								if (addX < addXStart) {
									addVelX *= 0.75f;
									if (addVelX > -0.15f) {
										addVelX *= -1;
										addXUpswing = true;
									}
								} else {
									addVelX *= 1.25f;
									if (addX > addXStart && addVelX > -0.1f) {
										addYRaise = true;
									}
								}
							}
						}
						 
						addX += addVelX;
						// Tilt is a fifth of the swing offset, so 10 units off start gives 2.
						addAngle = (addX - addXStart) / 5f;
						 
						// Drop phase: speed grows by 80 per second each frame. At addYStop the
						// sign is clamped and bounces back at half speed until the speed is under
						// 0.2. The first bounce starts the swing with a random speed of 2 to 4 in
						// either direction.
						if (!addYRaise) {
							if (addVelY != 0) {
								addVelY += (deltaTime * 80);
								addY += addVelY;
								 
							}
							 
							if (addY > addYStop) {
								addYDir = false;
								 
								if (addVelY < .2f) {
									addVelY = 0;
								} else {
									if (!addXDo) {
										addXDo = true;
										if (rando.nextInt(2) == 0) {
											addXUpswing = true;
											addVelX = rando.nextInt(3) + 2;
										} else {
											addXUpswing = false;
											addVelX = -1 * (rando.nextInt(3) + 2);
										}
									}
									 
									addVelY *= -.5f;
								}
								addY = addYStop;
								 
							}
						} else {
							// Exit phase: the sign keeps accelerating until addY reaches 260. Then
							// fullpullon = -1 ends the animation, since it runs only while
							// fullpullon > 0.
							if (addY < 260) {
								addVelY += (deltaTime * 80);
								addY += addVelY;
							} else {
								if (tunesOn) {
									playSound(Assets.wood, 2f, 1);
								}
								
								fullpullon = -1;
							}
						}
						 
						// playedTune limits the riff to one play.
						if (tunesOn && !playedTune) {
							playedTune = true;
							
							playSound(Assets.riff[rando.nextInt(Assets.riff.length)]);
						}
						 
						// The sign and chains come from fullpullsT, so the tp batch is closed
						// first and reopened after.
						sb.endBatch();
						sb.beginBatch(fullpullsT);
						 
						toCart(cx + addX + 24, addY - 60 - addAngle * -1 - bgAdjustY, 8, 140);
						sb.drawSprite(oo[0], oo[1], 8, 140, addAngle,
								chainlink);
						toCart(cx + addX + 117, addY - 60 - addAngle - bgAdjustY, 8, 140);
						sb.drawSprite(oo[0], oo[1], 8, 140, addAngle,
								chainlink);
						toCart(cx + addX, addY - bgAdjustY, 145, 32);
						// pullStreak indexes fullpull, so it must stay within that array's length.
						sb.drawSprite(oo[0], oo[1], 145, 32,
								addAngle, fullpull[pullStreak]);
						 
						sb.endBatch();
						sb.beginBatch(Assets.tp);
						 
					}
				}
			}
				 
			if (!done) {
				// The exit "x" goes from red at holddown 0 to white at 10. For example, 5 gives
				// 0.5 green and blue.
				net_game_exit_color = (float) playnet_not_received_holddown / (float) 10;
				sb.endBatch();
				sb.beginBatch(Assets.tp, 1, net_game_exit_color,
						net_game_exit_color, 1);
				ShowTextBlackBG("x", 10, 135, 2, 1);
				sb.endBatch();
				sb.beginBatch(Assets.tp);
				 
				 
			}
				 
			if (!trt.oob) {
				// Drifting outside [oob_min, oob_max] ends the run. trt.oob keeps this from firing
				// again.
				if (trt.driftAmt > oob_max || trt.driftAmt < oob_min) {
					done = true;
					trt.no_gas = true;
					engineVolume = .2f;
					holdForReset = 1.7f;
					doReset = true;
					trt.oob = true;
					trt.drift_add = 0;
					showWentOOB = true;
				}
			}
			else{
				if (showWentOOB){
					// After going out of bounds, the clutch drops to 10% each frame and is zeroed
					// below 10.
					trt.clutch *= 0.1f;
					if(trt.clutch < 10){
						trt.clutch = 0;
					}
				}
			}
				 
			if (ThreeHundredStreak > 0) {
				threeHundredString = "";
				// One "#" per streak. At or above ThreeHundredMax the loop never runs and the
				// string stays empty.
				for (int i = 0; i < ThreeHundredStreak
						&& ThreeHundredStreak < ThreeHundredMax; i++) {
					threeHundredString += "#";
				}
			}
			 
			sb.endBatch();
			 
			if (showSetupOption && !accuracyNoteOn) {
				toCart(cx + 150 - bgAdjustX*.25f, zoomAmt * 43 - bgAdjustY, zoomAmt * 106, zoomAmt
						* 38);
				sb.drawSprite(oo[0], oo[1],
						zoomAmt * 106, zoomAmt * 26,
						Assets.result);
			
				ShowTextBlackBG(SETUP, 16 * zoomAmt, 200, 50 * zoomAmt - bgAdjustY, 0);
				ShowTextBlackBG(WET, 4 * zoomAmt, 162 - bgAdjustX*.2f, 69 * zoomAmt - bgAdjustY,
						0);
				ShowTextBlackBG(DRY, 4 * zoomAmt, 240 + bgAdjustX*.2f, 69 * zoomAmt - bgAdjustY,
						0);
				sb.endBatch();
				 
				// track condition scale: faint background marks, then the current condition
				for (int i = 0; i < 20; i++) {
					if (i < 10) {
						sb.beginBatch(Assets.tp, (float) (78f / 256f),
								(float) (136f / 256f), (float) (255f / 256f),
								(float) (32f / 128f));
						toCart((i * 3 + 170)
								* zoomAmt - bgAdjustX + cx,
								zoomAmt * 68 - bgAdjustY, 4, 6);
						sb.drawSprite(oo[0], oo[1], 6, 6,
								Assets.raceclassindicator[1]);
					} else {
						sb.beginBatch(Assets.tp, (float) (169f / 256f),
								(float) (109f / 256f), (float) (43f / 256f),
								(float) (32f / 128f));
						toCart((i * 3 + 170)
								* zoomAmt - bgAdjustX + cx,
								zoomAmt * 68 - bgAdjustY, 4, 6);
						sb.drawSprite(oo[0], oo[1], 6, 6,
								Assets.raceclassindicator[1]);
					}
					 
					sb.endBatch();
					 
					 
					// Below 1 draws wet marks leftward from 200, above 1 draws dry marks
					// rightward. For example, 0.5 gives 5 wet marks and 1.5 gives 5 dry marks.
					// Exactly 1 draws none.
					if (season_track_condition[season_cont][season_league][this_event] < 1) {
						sb.beginBatch(Assets.tp, (float) (78f / 256f),
								(float) (136f / 256f), (float) (255f / 256f), 1);
						for (int j = 0; j < (season_track_condition[season_cont][season_league][this_event] * 10); j++) {
							toCart((200 - j * 3)
									* zoomAmt - bgAdjustX + cx, zoomAmt
									* 68 - bgAdjustY, 4, 6);
							sb.drawSprite(oo[0], oo[1], 6, 6,
									Assets.raceclassindicator[1]);
						}
						 
					} else if (season_track_condition[season_cont][season_league][this_event] > 1) {
						 
						sb.beginBatch(Assets.tp, (float) (169f / 256f),
								(float) (109f / 256f), (float) (43f / 256f), 1);
						for (int j = 0; j < (season_track_condition[season_cont][season_league][this_event] - 1f) * 10; j++) {
							toCart((j * 3 + 200)
									* zoomAmt - bgAdjustX + cx,
									zoomAmt * 68 - bgAdjustY, 4, 6);
							sb.drawSprite(oo[0], oo[1], 6, 6,
									Assets.raceclassindicator[1]);
						}
					}
					 
					 
					 
					sb.endBatch();
				}
				 
				sb.beginBatch(Assets.tp);
			}
			 
			if (TutorialShow && !showResults) {
				presentTutorial(deltaTime);
			}
		}
	}
}
