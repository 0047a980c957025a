package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.PLib;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
	int length;

	public class GameInstance extends GLScreen {
		SpriteBatcher sb;

		int compressorShake = 1;
		public boolean loadFirstSetup;
		
		public void presentSetupOne() {
			// One-shot flag: it is cleared before LoadSetupMotor runs, so the motor setup loads
			// once each time the flag is set, not on every frame.
			if (this.loadFirstSetup) {
				this.loadFirstSetup = false;
				LoadSetupMotor();
			}
			// HEAD SETUP
			if (presentSetupType == 8) {
				presentHeadSetup(95, setupHeadLocY, .5f);
				if (presentSubSetupType > -1) {
					updateSubSetupScroll();
					presentSubSetupPartScroll();
				} else {
					updateSetupScroll();
					presentSetupPartScroll();
				}
			// BLOCK SETUP
			} else if (presentSetupType == 9) {
				presentBlockSetup(130, setupBlockLocY, 0.36f);
				if (presentSubSetupType > -1) {
					updateSubSetupScroll();
					presentSubSetupPartScroll();
				} else {
					updateSetupScroll();
					presentSetupPartScroll();
				}
			}
			// REPAIR SCREEN
			if (presentSetupType == -1) {
				// The repair screen draws nothing while the tractor has no damage.
				if (trt.damage > 0) {
					// SHOP BACKGROUND
					sb.beginBatch(main_new);
					toCart(100, 50, 128, 110);
					sb.drawSprite(oo[0], oo[1], 128, 110, main_new_repair);
					sb.endBatch();
					// FUNDS
					sb.beginBatch(Assets.tp);
					ShowMoney(trt.damagecost, textW / 1.7f, -140, 190, -1);
					if (money >= trt.damagecost) {
						// Three-frame flag cycle 0, 1, 2, 0. flagDelay[0] is bumped before the
						// test, so each frame stays up for flagDelayTotal[0] + 1 calls; a total of
						// 5 holds each frame for 6 calls. The buy flags below share these same
						// counters.
						if (flagon[0] == 0) {
							flagDelay[0]++;
							toCart(220, 157, 50, 22);
							sb.drawSprite(oo[0], oo[1], 50, 22,
									Assets.money_flags[0]);
							if (flagDelay[0] > flagDelayTotal[0]) {
								flagon[0] = 1;
								flagDelay[0] = 0;
							}
						} else if (flagon[0] == 1) {
							flagDelay[0]++;
							toCart(220, 157, 50, 22);
							sb.drawSprite(oo[0], oo[1], 50, 22,
									Assets.money_flags[1]);
							if (flagDelay[0] > flagDelayTotal[0]) {
								flagon[0] = 2;
								flagDelay[0] = 0;
							}
						} else {
							flagDelay[0]++;
							toCart(220, 157, 50, 22);
							sb.drawSprite(oo[0], oo[1], 50, 22,
									Assets.money_flags[2]);
							if (flagDelay[0] > flagDelayTotal[0]) {
								flagon[0] = 0;
								flagDelay[0] = 0;
							}
						}
					}
					sb.endBatch();
				}
			}

			// PAINT SCREEN
			else if (presentSetupType == 6) {
				sb.beginBatch(ptm);
				// SLIDERS
				toCart(92, 100, 215, 3);
				sb.drawSprite(oo[0], oo[1], 215, 3, paintboothslider);
				toCart(92, 140, 215, 3);
				sb.drawSprite(oo[0], oo[1], 215, 3, paintboothslider);
				toCart(92, 180, 215, 3);
				sb.drawSprite(oo[0], oo[1], 215, 3, paintboothslider);
				// SLIDER BUTTONS
				toCart(trt.red * 192 + 92, 85, 37, 30);
				// The toCart above places each knob at channel * 192 + 92, so a red of 0.5 sits at
				// x 188 and a red of 0 at x 92.
				sb.drawSprite(oo[0], oo[1], 37, 30, paintboothsliderbutton[0]);
				toCart(trt.green * 192 + 92, 125, 37, 30);
				sb.drawSprite(oo[0], oo[1], 37, 30, paintboothsliderbutton[1]);
				toCart(trt.blue * 192 + 92, 165, 37, 30);
				sb.drawSprite(oo[0], oo[1], 37, 30, paintboothsliderbutton[2]);
				sb.endBatch();
				if (doingPaintCloud) {
					for (int p = 0; p < paintCloudX.length; p++) {
						if (paintCloudDraw[p]) {
							sb.beginBatch(ptm, 1, 1, 1, paintCloudA[p]);
							toCart(paintCloudX[p], paintCloudY[p],
									paintCloudW[p], paintCloudH[p]);
							// A fresh random angle from 0 to 359 on every frame makes the clouds
							// flicker; each cloud takes its alpha from its own batch.
							sb.drawSprite(oo[0], oo[1], paintCloudW[p],
									paintCloudH[p], rando.nextInt(360),
									paintboothcloud[colorToAdd]);
							sb.endBatch();
						}
					}
				}
				if (!paintbooth) {
					sb.beginBatch(Assets.tp);
					ShowText("$.99", 12, 350, 206, 0);
					ShowTextBlackBG(FREE_PAINT, 8, -10, 220, -1);
					sb.endBatch();
				}

			} else if (presentSetupType == 4) {
				// The dragster slides in 5 units per frame and is clamped at 130; trt.SetUI is
				// then called on every frame it stays there.
				if (setupDragsterLocX < 130) {
					setupDragsterLocX += 5;
				} else {
					setupDragsterLocX = 130;
					trt.SetUI(1, 0, 1, 70, 1);
				}
				if (setupDragsterLocY > -17) {
					setupDragsterLocY -= .87f;
				} else {
					setupDragsterLocY = -17;
				}
				if (doingSetupOption) {
					// Tint follows tire pressure impact: red is (1.15 - impact) / 0.1 and green is
					// 1 minus that, so an impact of 1.1 gives red 0.5 and green 0.5.
					sb.beginBatch(Assets.tp, (1.15f - trt.tire_pressure_impact) / .1f, 1f - ((1.15f - trt.tire_pressure_impact) / .1f), 0, psi_fade);
				} else {
					sb.beginBatch(Assets.tp);
				}
					// Shown PSI is 12 + tire_inflation * 10, truncated; an inflation of 0.55 shows
					// 17.
					ShowTextBlackBG(languages[0][PSI] + " " + (int) (12 + trt.tire_inflation * 10), 10, 200, 83,0);
				sb.endBatch();
				sb.beginBatch(Assets.tp);
				ShowTextBlackBG(AIR_PRESSURE, 12, 200, 40,0);
				ShowTextBlackBG(WEIGHT_SETUP, 12, 200, 157,0);
				toCart(183 + compressorShake, 98, 45, 44);
				sb.drawSprite(oo[0], oo[1], 45, 44, Assets.comprezz);
				sb.endBatch();
				sb.beginBatch(ptm);
				toCart(pressureXLoc[0] - 10, 100, 84.8f, 35.2f);
				sb.drawSprite(oo[0], oo[1], 84.8f, 35.2f, parts[0]);
				toCart(pressureXLoc[1] + 10, 100, 84.8f, 35.2f);
				sb.drawSprite(oo[0], oo[1], 84.8f, 35.2f, parts[1]);
				toCart(85, 181, 221, 24);
				sb.drawSprite(oo[0], oo[1], 221, 24, parts[4]);
				toCart(trt.weightpos + 100 - 53, pressureYLoc[4] + 12, 84.8f,
						35.2f);
				sb.drawSprite(oo[0], oo[1], 84.8f, 35.2f, parts[2]);
				sb.endBatch();
			} else if (presentSetupType == 5) {
				// RACE LOGOS
				sb.beginBatch(main);
				for (int l = 0; l < 3; l++) {
					toCart(100 + l * 77, 75, 57, 57);
					sb.drawSprite(oo[0], oo[1], 57, 57,
							logos[presentSetupRaceCont][l]);
				}
				// RECORDS
				sb.endBatch();
				sb.beginBatch(ptm);
				toCart(100, 135, 56, 64);
				sb.drawSprite(oo[0], oo[1], 56, 64, rec1);
				toCart(178, 135, 56, 64);
				sb.drawSprite(oo[0], oo[1], 56, 64, rec2);
				toCart(255, 135, 56, 64);
				sb.drawSprite(oo[0], oo[1], 56, 64, rec3);
				int start = 0;
				for (int i1 = 0; i1 < 3; i1++) {
					// Record slots run three per race group, so group 2 covers slots 6, 7 and 8.
					start = presentSetupRaceCont * 3 + i1;
					for (int r = 0; r < 3; r++) {
						for (int c = 0; c < 3; c++) {
							// A stored -1, or no stored entry, means no cup at that row and
							// column.
							int re = PreferenceConnector.readInteger(context,"trrec[" + trt.tC + "][" + trt.tI + "][" + start + "][" + r + "][" + c + "]", -1);
							if (re > -1) {
								toCart(trophyXStart[i1] + trophyX[c], trophyY[r] - 20 + 155,15, 18);
								sb.drawSprite(oo[0], oo[1], 15, 18,cup[re]);
							}
						}
					}
				}
				sb.endBatch();
			}
			// HEAD
			else if (presentSetupType == 8) {

			}
			// DYNO
			if (showing_dyno) {
				if (dyno_t == null) {
					LoadStoreTexture(showingTractorLevel);
				}
				// The dyno texture is loaded lazily the first time the dyno is shown.
				sb.beginBatch(dyno_t, 1, 1, 1, .6f);
				toCart(76, 76, 256, 128);
				sb.drawSprite(oo[0], oo[1], 256, 128, dyno_tr);
				sb.endBatch();
				sb.beginBatch(Assets.tp, 0, 0, 1, 1);
				// The previous run is drawn in blue and any error on a point is skipped silently;
				// the current run, drawn in red, has no such guard.
				for (int i = 0; i < dyno_last_y.size(); i++) {
					// Points step 0.7 units apart from x 120, so point 100 lands at x 190.
					float x = 120 + i * 0.7f;
					try {
						toCart(x, 180 - dyno_last_y.get(i), 2, 2);
						sb.drawSprite(oo[0], oo[1], 2, 2, Assets.white);
					} catch (Exception ex) {
					}
				}
				sb.endBatch();
				sb.beginBatch(Assets.tp, 1, 0, 0, 1);
				for (int i = 0; i < dyno_current_y.size(); i++) {
					float x = 120 + i * 0.7f;
					toCart(x, 180 - dyno_current_y.get(i), 2, 2);
					sb.drawSprite(oo[0], oo[1], 2, 2, Assets.white);
				}
				sb.endBatch();
			}
			// RIGHT TEXT
			sb.beginBatch(Assets.tp);
			// Part text shows only for setup types 0 to 3, once the scroll has snapped to a part
			// and stopped.
			if (presentSetupType > -1 && presentSetupType < 4) {
				if (snappingTo > -1) {
					if (!presentSetupScrl) {
						if (showPartName) {
							// The back arrow is hidden on the last part and the forward arrow on
							// the first.
							if (snappingTo < partTitle.length - 1) {
								toCart(100, 110, 20, 47);
								sb.drawSprite(oo[0], oo[1], 20, 47, Assets.bk);
							}
							if (snappingTo > 0) {
								toCart(286, 110, 19, 46);
								sb.drawSprite(oo[0], oo[1], 20, 47, Assets.fwd);
							}
							if (presentSetupType < 3) {
								ShowText(partTitle[snappingTo], textW / 1.5f,0, 180);
								ShowText(PLib.partDescString[presentSetupType][snappingTo], textW / 3f, 0, 203);
								// Bought state is kept per tractor tC, tI, setup type and part.
								if (!PreferenceConnector.readBoolean(context,"tractorPartBought[" + trt.tC + "][" + trt.tI + "][" + presentSetupType + "][" + snappingTo + "]", false)) {
									ShowMoney(partCost[snappingTo], textW / 1.7f, 0, setupPartCostY, 1);
									if (money >= partCost[snappingTo]) {
										if (flagon[0] == 0) {
											flagDelay[0]++;
											toCart(220, 157, 50, 22);
											sb.drawSprite(oo[0], oo[1], 50, 22, Assets.buy[0]);
											if (flagDelay[0] > flagDelayTotal[0]) {
												flagon[0] = 1;
												flagDelay[0] = 0;
											}
										} else if (flagon[0] == 1) {
											flagDelay[0]++;
											toCart(220, 157, 50, 22);
											sb.drawSprite(oo[0], oo[1], 50, 22, Assets.buy[1]);
											if (flagDelay[0] > flagDelayTotal[0]) {
												flagon[0] = 2;
												flagDelay[0] = 0;
											}
										} else {
											flagDelay[0]++;
											toCart(220, 157, 50, 22);
											sb.drawSprite(oo[0], oo[1], 50, 22, Assets.buy[2]);
											if (flagDelay[0] > flagDelayTotal[0]) {
												flagon[0] = 0;
												flagDelay[0] = 0;
											}
										}
									}
								} else {
									toCart(155, 134, 127, 20);
									sb.drawSprite(oo[0], oo[1], 145, 30, Assets.installed);
								}
							} else if (presentSetupType == 3) {
								// Wheel purchases are keyed by tC and part only, so every tI of a
								// tractor shares them. Unlike parts, the price is shown only when
								// affordable.
								if (!PreferenceConnector.readBoolean(context, "wheelBought[" + trt.tC + "]["+ snappingTo + "]", false)) {
									ShowText(partTitle[snappingTo],textW / 1.5f, 0, setupPartNameY);
									if (money >= partCost[snappingTo]) {
										ShowMoney(partCost[snappingTo],textW / 1.7f, 0, setupPartCostY, 1);
										if (flagon[0] == 0) {
											flagDelay[0]++;
											toCart(220, 157, 50, 22);
											sb.drawSprite(oo[0], oo[1],50, 22, Assets.buy[0]);
											if (flagDelay[0] > flagDelayTotal[0]) {
												flagon[0] = 1;
												flagDelay[0] = 0;
											}
										} else if (flagon[0] == 1) {
											flagDelay[0]++;
											toCart(220, 157, 50, 22);
											sb.drawSprite(oo[0], oo[1],50, 22, Assets.buy[1]);
											if (flagDelay[0] > flagDelayTotal[0]) {
												flagon[0] = 2;
												flagDelay[0] = 0;
											}
										} else {
											flagDelay[0]++;
											toCart(220, 157, 50, 22);
											sb.drawSprite(oo[0], oo[1], 50, 22, Assets.buy[2]);
											if (flagDelay[0] > flagDelayTotal[0]) {
												flagon[0] = 0;
												flagDelay[0] = 0;
											}
										}
									} else {
										ShowTextBlackBG(NO_FUNDS,textW / 1.5f, 200, setupPartCostY, 0);
									}
								} else {
									ShowTextBlackBG(INSTALL_QUESTION,textW / 1.5f, 200, setupPartNameY, 0);
								}
							}
						}
					}
				}
			}
			if (doingSetupOption) {
				ShowTextBlackBG(PIT, 16, 66, 220, 0);
				ShowTextBlackBG(OK, 16, 333, 220, 0);
			} else {
				// Right-hand bars pass width -328 from x 648, where the left-hand ones pass 328
				// from x -240.
				toCart(648, 74, -328, 42);
				sb.drawSprite(oo[0], oo[1], -328, 42, Assets.bgm);
				toCart(648 - dynoX, 162, -328, 42);
				sb.drawSprite(oo[0], oo[1], -328, 42, Assets.bgm);
				toCart(-240, 74, 328, 42);
				sb.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
				toCart(-240, 74 + 44, 328, 42);
				sb.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
				toCart(-240, 74 + 88, 328, 42);
				sb.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
				ShowTextBlackBG(RECORD, setupTextSize, 35, 132, 0);
				ShowTextBlackBG(SETUP, setupTextSize, 35, 176, 0);
				ShowTextBlackBG(HEAD, setupTextSize, 35, 90, 0);
				ShowTextBlackBG(BLOCK, setupTextSize, 369, 90, 0);
				// The dyno bar, its label and its price all shift left together by dynoX.
				ShowTextBlackBG(DYNO, setupTextSize, -dynoX - 10, 170, -1);
				// price
				ShowText("$100", setupTextSize - 2, 353 - dynoX, setupTextSize
						+ 174);

				// show paint text if applicable
				if (trt.paintable) {
					toCart(648, 74 + 44, -328, 42);
					sb.drawSprite(oo[0], oo[1], -328, 42, Assets.bgm);
					ShowTextBlackBG(PAINT, setupTextSize, 369, 127, 0);
					ShowTextBlackBG(BOOTH, setupTextSize, 369, setupTextSize + 129 + 1, 0);
				}
			}

			// Closes the Assets.tp batch opened before the right text, so everything drawn in
			// between must use that texture.
			sb.endBatch();
		}

	}
}
