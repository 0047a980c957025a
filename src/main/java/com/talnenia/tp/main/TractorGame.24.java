package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Vector2;
import java.util.List;
import java.util.concurrent.Executors;

public class TractorGame extends GLGame {

	int length;

	float idleCount = 0;

	boolean inStoreToSetTractor;

	public class GameInstance extends GLScreen {

		Input.TouchEvent event;
		GLGraphics glGraphics;
		int len;
		int purpose;
		List<Input.TouchEvent> touchEvents;
		Vector2 touchPos = new Vector2();

		float lastAirSound = -1;
		float inflationRun = 0;
		boolean runCompressor = false;
		float compressorRun = 0;
		boolean didCompressorSound = false;
		int compressorShake = 1;
		boolean deflatingTireInSetup = false;
		boolean inflatingTireInSetup = false;

		float char_timer = 0;
		int char_index = 0;
		Vector2 char_pos = new Vector2(75, 3);
		int char_current_pose = 2;
		int CHAR_WALK = 0;
		int CHAR_IDLE = 1;
		int CHAR_POINT = 2;
		// animation frame sequences for walking, idling and pointing
		int[][] char_pose = { { 6, 7, 4 }, { 0, 3, 2, 1, 2, 3, 5 },
				{ 0, 3, 2, 1, 0, 3, 2, 1, 8, 8, 8 } };

		/**
		 * This runs once per frame on the setup screen. It first advances the animations, tire,
		 * compressor, dyno and paint state, then handles every pending touch.
		 */
		public void updateSetupOne(float deltaTime) {
			if (doingSetupOption) {
				char_timer -= deltaTime;

				if (char_timer <= 0) {

					if (char_current_pose == CHAR_IDLE
							|| char_current_pose == CHAR_POINT) {
						// Idle and pointing poses jump to a random frame after a random delay
						// under one second.
						char_index = rando
								.nextInt((char_pose[char_current_pose].length));
						char_timer = rando.nextFloat();
					} else {
						// Walking advances one frame every 0.2 seconds and wraps to the first
						// frame.
						char_timer = 0.2f;
						char_index++;
						if (char_index >= char_pose[char_current_pose].length)
							char_index = 0;
					}

					// The walker wraps from past x 370 back to 70. This is checked only when the
					// frame timer expires.
					if (char_pos.x > 370)
						char_pos.x = 70;

				}
				// Walking moves 0.6 per update and is not scaled by deltaTime.
				if (char_current_pose == CHAR_WALK)
					char_pos.x += 0.6f;
			}

			if (this.inflatingTireInSetup) {
				psi_fade *= 0.97;
				trt.tire_inflation += 0.02f;
				// Inflation is kept within 0 to 2.
				if (trt.tire_inflation > 2)
					trt.tire_inflation = 2;
				else if (trt.tire_inflation < 0)
					trt.tire_inflation = 0;
				// Pressure impact is (2 - |inflation - track condition|) * 0.15 + 0.85. A
				// difference of 0 gives 1.15 and a difference of 2 gives 0.85. For example,
				// inflation 1.2 on condition 1.0 gives 1.8 * 0.15 + 0.85 = 1.12.
				trt.tire_pressure_impact = (float) ((2 - Math.abs(trt.tire_inflation
						- (season_track_condition[season_cont][season_league][this_event])))
						* .15 + .85);

				inflationRun += deltaTime;
				// The wheel geometry only grows while height is at most the tractor's maxInflate.
				// tire_inflation keeps rising to its cap of 2 regardless. Each X moves by half of
				// its width growth, so the wheel stays centred horizontally.
				if (trt.height <= Lib.maxInflate[trt.tC][trt.tI]) {
					trt.height += .01f;
					trt.baseangle -= .01f;

					trt.rWExtra += .01f;
					trt.rWX -= .005f;
					trt.rWY -= .01f;
					trt.rWW += .01f;
					trt.rWH += .01f;

					// The inner rectangle scales with the tractor's TISW. For TISW 40, X moves by
					// 0.2 while W and H grow by 0.4 per update.
					trt.rWISX -= Lib.TISW[trt.tC][trt.tI] * 1f / 2 / 100;
					trt.rWISY -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rWISW += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rWISH += Lib.TISW[trt.tC][trt.tI] * 1f / 100;

					trt.rrWX -= .005f;
					trt.rrWY -= .01f;
					trt.rrWW += .01f;
					trt.rrWH += .01f;

					trt.rrWISX -= Lib.TISW[trt.tC][trt.tI] * 1f / 2 / 100;
					trt.rrWISY -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rrWISW += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rrWISH += Lib.TISW[trt.tC][trt.tI] * 1f / 100;

					if (trt.inflateAll) {
						trt.fWX -= .005f;
						trt.fWY -= .01f;
						trt.fWW += .01f;
						trt.fWH += .01f;

						trt.fWISX -= Lib.TISW[trt.tC][trt.tI] * 1f / 2 / 100;
						trt.fWISY -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
						trt.fWISW += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
						trt.fWISH += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					}
				}
				// The air sound repeats at most every 0.2 seconds. A value of -1, set on release,
				// makes it play on the next update.
				if (lastAirSound < 0) {
					lastAirSound = 0.2f;
					playSound(Assets.air, 1.0f, 1.0f);
				} else
					lastAirSound -= deltaTime;

			} else if (this.deflatingTireInSetup) {
				psi_fade *= 0.97;
				trt.tire_inflation -= 0.02f;
				if (trt.tire_inflation > 2)
					trt.tire_inflation = 2;
				else if (trt.tire_inflation < 0)
					trt.tire_inflation = 0;
				trt.tire_pressure_impact = (2 - Math.abs(trt.tire_inflation
						- (season_track_condition[season_cont][season_league][this_event])))
						* .15f + .85f;

				// This mirrors the inflate steps with every sign reversed and stops once height is
				// no longer above 0, so inflate and deflate walk the same geometry back and forth.
				if (trt.height > 0) {

					trt.height -= .01f;

					trt.baseangle += .01f;

					trt.rWExtra -= .01f;
					trt.rWX += .005f;
					trt.rWY += .01f;
					trt.rWW -= .01f;
					trt.rWH -= .01f;

					trt.rWISX += Lib.TISW[trt.tC][trt.tI] * 1f / 2 / 100;
					trt.rWISY += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rWISW -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rWISH -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;

					trt.rrWX += .005f;
					trt.rrWY += .01f;
					trt.rrWW -= .01f;
					trt.rrWH -= .01f;

					trt.rrWISX += Lib.TISW[trt.tC][trt.tI] * 1f / 2 / 100;
					trt.rrWISY += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rrWISW -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					trt.rrWISH -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;

					if (trt.inflateAll) {
						trt.fWX += .005f;
						trt.fWY += .01f;
						trt.fWW -= .01f;
						trt.fWH -= .01f;

						trt.fWISX += Lib.TISW[trt.tC][trt.tI] * 1f / 2 / 100;
						trt.fWISY += Lib.TISW[trt.tC][trt.tI] * 1f / 100;
						trt.fWISW -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
						trt.fWISH -= Lib.TISW[trt.tC][trt.tI] * 1f / 100;
					}
				}
				if (lastAirSound < 0) {
					lastAirSound = 0.2f;
					playSound(Assets.air);
				} else
					lastAirSound -= deltaTime;

			}

			// Only inflating adds to inflationRun. After more than 2 seconds of it, the compressor
			// runs for 6 seconds. compressorRun is zeroed only when the compressor is idle, so a
			// new trigger while it runs does not lengthen the run.
			if (inflationRun > 2) {

				if (!runCompressor)
					compressorRun = 0;
				runCompressor = true;
				inflationRun = 0;
			}

			if (runCompressor) {
				if (!didCompressorSound) {
					didCompressorSound = true;
					playSound(Assets.compressor);
				}
				compressorRun += deltaTime;
				// While the compressor runs, the shake is a random 1 to 4. It returns to 1 when
				// the run ends.
				compressorShake = rando.nextInt(4) + 1;
				if (compressorRun > 6) {
					runCompressor = false;
					compressorShake = 1;
					didCompressorSound = false;
				}

			}

			// The dyno panel slides 5 units per update between x -100 and 0.
			if (showDyno) {
				if (dynoX < 0)
					dynoX += 5;
				else
					dynoX = 0;
			} else {
				if (dynoX > -100)
					dynoX -= 5;
				else
					dynoX = -100;
			}

			// Each update appends force / 2.5 to the dyno curve and writes it under the
			// per-tractor key indexed by next_dyno. A run therefore writes one preference per
			// update.
			if (runDyno) {
				if (trt.force_provided < 40)
					trt.force_provided += .15f;
				trt.no_gas = false;
				trt.idle = false;
				trt.clutch = 1;
				ok_shift = false;
				updatePower(deltaTime);
				// The gauge is scaled by ttrunTime / 3, so it ramps up over the first 3 seconds of
				// a run.
				ttgaugePow = CalculateSetupPowerGauge() * (ttrunTime / 3);

				float temp = trt.force / 2.5f;
				dyno_current_y.add(temp);

				PreferenceConnector.writeFloat(context,
						"dyno[" + trt.tC + "][" + trt.tI + "]" + "["
								+ next_dyno + "]", temp);
				next_dyno++;

				// On the first update of a run, the previous gauge is folded into the best value,
				// time and force are reset, and the sound thread is created once per tractor.
				// Later updates only advance the sounds.
				if (runDynoFirst) {
					ttrunTime = 0;
					runDynoFirst = false;
					trt.force_provided = 0;

					if (ttgaugePow > ttgaugeLast)
						ttgaugeLast = ttgaugePow;

					ttgaugePow = 0;

					if (trt.pst == null) {
						trt.pst = new PlaySoundThread();
						trt.pst.t = trt;
						trt.pste = Executors.newSingleThreadExecutor();
						trt.pstf = trt.pste.submit(trt.pst);
						trt.pste.execute(trt.pst);
					}

					trt.pst.purpose = 0;
					trt.pst.vol = .85f;
					trt.pst.rate = .85f + rando.nextFloat() * .2f;
					trt.pst.to_play = 2;
					trt.pst.requestInterrupt();

				} else {
					trt.afo_timer -= deltaTime;
					if (!trt.basicSound)
						presentSounds(deltaTime, trt);

					else
						presentSoundBasic(deltaTime, trt);
				}
				ttrunTime += deltaTime;

				// The run ends once rpm exceeds 39. The best gauge is persisted only when this run
				// beat the stored best.
				if (trt.rpm > 39) {
					dynoUp = true;
					runDyno = false;
					runDynoFirst = true;
					dynoRunTime = 3;
					ttrunTime = 3;
					trt.rpm = 3;
					if (ttgaugePow > ttgaugeLast){
						ObscuredSharedPreferences.putFloat(TractorGame.this, "ttgl[" + trt.tC + "][" + trt.tI
								+ "]", ttgaugePow);
					}

					playSound(trt.afostop);

				}

				// engine view: step valves and spark through the firing order
				if (presentSetupType == 8) {
					if (dynoPos == 0) {
						sValveY[0] = 56;
						sValveY[1] = 56;
						sValveY[2] = 65;
						sValveY[3] = 56;
						sValveY[4] = 56;
						sValveY[5] = 56;
						sValveY[6] = 56;
						sValveY[7] = 65;
						sparkyX = sparkyXLoc[0];
						dynoPos++;
					} else if (dynoPos == 1) {
						sValveY[0] = 65;
						sValveY[1] = 56;
						sValveY[2] = 56;
						sValveY[3] = 56;
						sValveY[4] = 56;
						sValveY[5] = 65;
						sValveY[6] = 56;
						sValveY[7] = 56;
						sparkyX = sparkyXLoc[2];
						dynoPos++;
					} else if (dynoPos == 2) {
						sValveY[0] = 56;
						sValveY[1] = 56;
						sValveY[2] = 56;
						sValveY[3] = 65;
						sValveY[4] = 56;
						sValveY[5] = 56;
						sValveY[6] = 65;
						sValveY[7] = 56;
						sparkyX = sparkyXLoc[3];
						dynoPos++;
					} else {
						sValveY[0] = 56;
						sValveY[1] = 65;
						sValveY[2] = 56;
						sValveY[3] = 56;
						sValveY[4] = 65;
						sValveY[5] = 56;
						sValveY[6] = 56;
						sValveY[7] = 56;
						sparkyX = sparkyXLoc[1];
						dynoPos = 0;
					}
				} else if (dynoUp) {
					sRodY[0] = 31;
					sRodY[1] = 95;
					sRodY[2] = 95;
					sRodY[3] = 31;
					sPistonY[0][0] = 11;
					sPistonY[0][1] = 75;
					sPistonY[0][2] = 75;
					sPistonY[0][3] = 11;
					sPistonY[1][0] = 11;
					sPistonY[1][1] = 75;
					sPistonY[1][2] = 75;
					sPistonY[1][3] = 11;
					dynoUp = false;
				} else {
					sRodY[0] = 95;
					sRodY[1] = 31;
					sRodY[2] = 31;
					sRodY[3] = 95;
					sPistonY[0][0] = 75;
					sPistonY[0][1] = 11;
					sPistonY[0][2] = 11;
					sPistonY[0][3] = 75;
					sPistonY[1][0] = 75;
					sPistonY[1][1] = 11;
					sPistonY[1][2] = 11;
					sPistonY[1][3] = 75;
					dynoUp = true;

				}

			}

			// The done button slides in only for sub setup types above 9.
			if (presentSubSetupType > 9) {
				if (doneX > 0)
					doneX -= 5;
				else
					doneX = 0;
			} else {
				if (doneX < 100)
					doneX += 5;
				else
					doneX = 100;
			}

			// doingPaintCloud stays true only while at least one cloud is still drawn. Each cloud
			// rises by its speed and grows and fades by 5% per update.
			if (doingPaintCloud) {
				doingPaintCloud = false;
				for (int i = 0; i < paintCloudX.length; i++) {
					if (paintCloudDraw[i]) {
						doingPaintCloud = true;
						paintCloudY[i] -= paintCloudV[i];
						paintCloudOffset = paintCloudW[i];
						paintCloudW[i] *= 1.05f;
						paintCloudH[i] *= 1.05f;
						// keep the growing cloud centred on its old position
						paintCloudOffset = paintCloudW[i] - paintCloudOffset;
						paintCloudOffset /= 2;
						paintCloudA[i] *= 0.95f;
						paintCloudX[i] = paintCloudX[i] - paintCloudOffset;
						paintCloudY[i] = paintCloudY[i] - paintCloudOffset;

						// A faded or oversized cloud is respawned while painting continues and is
						// dropped otherwise. New widths are 7 to 21 and speeds are 1 or 2.
						if (paintCloudA[i] < 0.1f || paintCloudW[i] > 30) {
							if (doPaint) {
								paintCloudX[i] = tractorSetupLeft
										+ trt.tISX
										+ rando.nextInt((int) trt.tISW);
								paintCloudY[i] = trt.tISY
										- trt.height
										+ rando.nextInt((int) trt.tISH);
								paintCloudW[i] = rando.nextInt(15) + 7;
								paintCloudH[i] = paintCloudW[i];
								paintCloudV[i] = rando.nextInt(2) + 1;
								paintCloudA[i] = 1.0f;
							} else
								paintCloudDraw[i] = false;

						}

					}
				}
			}

			touchEvents = game.getInput().getTouchEvents();
			// The key events are fetched but not used.
			game.getInput().getKeyEvents();
			len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				// Any touch resets the idle counter.
				idleCount = 0;
				event = touchEvents.get(i);
				// Touches are mapped to a 400 x 240 space with y flipped, so y grows upward from
				// the bottom edge.
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
				touchPos.y = (1 - event.y / (float) (glGraphics.getHeight())) * 240;

				// Open overlays take the touch before the setup screen does. The dyno result
				// overlay is dismissed by any touch event.
				if (showing_dyno) {
					showing_dyno = false;

				} else if (show_mashslide_select) {
					updateMashSlideSelect(deltaTime, event);

				} else if (show_practice_type_select) {
					updatePracticeTypeSelect(deltaTime, event);

				} else {

					// Event type 0 starts a touch, type 1 ends it, and type 2 moves it. Releasing
					// stops the air and persists the tire state under the tractor's [tC][tI] keys.
					if ((inflatingTireInSetup | deflatingTireInSetup)
							&& event.type == 1) {

						trt.tire_pressure_impact = (2 - Math
								.abs(trt.tire_inflation
										- (season_track_condition[season_cont][season_league][this_event])))
								* .15f + .85f;

						inflatingTireInSetup = false;
						deflatingTireInSetup = false;
						lastAirSound = -1f;

						PreferenceConnector.writeFloat(TractorGame.this, "height[" + trt.tC + "][" + trt.tI
								+ "]", trt.height);
						PreferenceConnector.writeFloat(TractorGame.this, "baseangle[" + trt.tC + "][" + trt.tI
								+ "]", trt.baseangle);

						PreferenceConnector.writeFloat(TractorGame.this, "bWExtra[" + trt.tC + "][" + trt.tI
								+ "]", trt.rWExtra);
						PreferenceConnector.writeFloat(TractorGame.this, "ssWExtra[" + trt.tC + "][" + trt.tI
								+ "]", trt.ssWExtra);
						PreferenceConnector.writeFloat(TractorGame.this, "tire_inflation" + "[" + trt.tC
								+ "][" + trt.tI + "]", trt.tire_inflation);

					}

					if (adjustingWeight) {

						if (event.type == 1) {
							// weightpos runs from 0 to 200, taken from touch x between 90 and 290.
							// For weightpos 50, the ratio is 0.25, giving extrahp 15 * 0.75 =
							// 11.25 and extraweight 0.25 / 50 = 0.005.
							weightPosCalc = trt.weightpos / 200;
							adjustingWeight = false;
							trt.extrahp = 15 * (1 - weightPosCalc);
							trt.extraweight = weightPosCalc / 50;

							PreferenceConnector.writeFloat(TractorGame.this, "weightpos[" + trt.tC + "][" + trt.tI
									+ "]", trt.weightpos);
							PreferenceConnector.writeFloat(TractorGame.this, "extrahp[" + trt.tC + "][" + trt.tI
									+ "]", trt.extrahp);
							PreferenceConnector.writeFloat(TractorGame.this, "extraweight[" + trt.tC + "][" + trt.tI
									+ "]", trt.extraweight);
							PreferenceConnector.writeFloat(TractorGame.this, "baseangle[" + trt.tC + "][" + trt.tI
									+ "]", trt.baseangle);

						} else if (touchPos.x > 90 && touchPos.x < 290)
							trt.weightpos = touchPos.x - 90;

					} else {

						// paintTicks counts touch events while painting. On release that count is
						// charged unless the paint booth is owned.
						if (doPaint) {
							paintTicks++;
							paintSoundDelay -= deltaTime;

							if (paintSoundDelay < 0) {

								paintSoundId = playSound(Assets.paintbooth,
										0.8f, 1.0f, false);

								paintSoundDelay = 0.7f;
							}
							if (event.type == 2) {

								// The slider maps x from 107 to 299 onto 0 to 1 as (x - 107) /
								// 192. Touches outside it snap to 0 or 1, depending on which side
								// of 200 they fall.
								if (touchPos.x > 106 && touchPos.x < 300) {
									if (doPaint) {
										if (colorToAdd == 0)
											trt.red = (touchPos.x - 107) / 192;
										else if (colorToAdd == 1)
											trt.green = (touchPos.x - 107) / 192;
										else
											trt.blue = (touchPos.x - 107) / 192;
									}
								} else if (doPaint) {
									if (touchPos.x < 200) {
										if (colorToAdd == 0)
											trt.red = 0;
										else if (colorToAdd == 1)
											trt.green = 0;
										else
											trt.blue = 0;
									} else {
										if (colorToAdd == 0)
											trt.red = 1;
										else if (colorToAdd == 1)
											trt.green = 1;
										else
											trt.blue = 1;
									}
								}

							} else if (event.type == 1) {
								if (doPaint) {
									if (!paintbooth) {
										startMoneyRmTask(paintTicks);
									}
									doPaint = false;

									if (colorToAdd == 0)
										PreferenceConnector.writeFloat(context, "tP" + "[" + trt.tC
												+ "][" + trt.tI + "]" + "[0]", trt.red);
									else if (colorToAdd == 1)
										PreferenceConnector.writeFloat(context, "tP" + "[" + trt.tC
												+ "][" + trt.tI + "]" + "[1]", trt.green);
									else
										PreferenceConnector.writeFloat(context, "tP" + "[" + trt.tC
												+ "][" + trt.tI + "]" + "[2]", trt.blue);

									stopSound(Assets.paintbooth, paintSoundId);

								}

							}
						}

						// The touch-down position is the reference for the tap test. A release
						// within 6 units of it counts as a tap in the top bar, and within 3 units
						// elsewhere.
						if (event.type == 0) {
							checkIfUpIsForClick = false;
							lastDown = touchPos.x;
							lastDrag = touchPos.x;
							origX = touchPos.x;
							origY = touchPos.y;
							showPartName = false;

						}

						if (touchPos.y < 40) {
							if (event.type == 1) {
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 6
										&& (lastDown - lastUp) > -6) {

									if (!doingSetupOption) {

										playSound(Assets.blip);

										// The top bar splits into thirds at x 133 and 266. The
										// last third does nothing in setup types 8 and 9.
										if (touchPos.x < 133)
											presentSetupScreen = 0;
										else if (touchPos.x < 266)
											GoStartPractice(-1);
										else if (presentSetupType == 8
												|| presentSetupType == 9) {
										} else if (noads && center_ad_show)
											GoToNoAds();
										else if ( presentSetupType == 6 && !paintbooth)
											GoBuyPaintBooth();
										else {
											ResetSetup();
											presentSetupScreen = 0;
											inStoreToSetTractor = false;
											laststate = state;
											showingTractorLevel = trt.tC;
											LoadStoreTexture(showingTractorLevel);
											store = true;
											firstStoreRun = true;

											state = 8;
										}

									} else {
										playSound(Assets.blip);
										// While a setup option is open, the bar has two halves.
										// The left half opens pit parts and the right half returns
										// to the previous state.
										if (touchPos.x < 200) {
											selectedPitPart = -1;
											state = 16;
										} else {
											if (laststate == 2)
												GoShowAd();
	
											doingSetupOption = false;
											presentSetupScreen = 0;
											cx = last_cx;
											state = laststate;
										}
									}

								} else {

									SetPartSnap();

								}

							}

						} else if (touchPos.y > 180 && !dragged
								&& !doingSetupOption && presentSetupType != 8 && presentSetupType != 9) {

							if (event.type == 1) {
								// Both halves start the same tractor transition. They differ only
								// in direction, with x above 200 moving to the next class.
								if (touchPos.x > 200) {
									changedSetupTractor = false;
									tractorSetupTransition = true;
									ResetSetup();
									updatesetup_tractorAngleIncreasing = true;
									upAmt = 20;
									angleAmt = upAmt;
									updateSetupAccel = 0.1f;
									minY = -1000000;

									PreferenceConnector.writeFloat(TractorGame.this, "height[" + trt.tC + "][" + trt.tI
											+ "]", trt.height);

									tractorTransitionDirection = true;
									nextClass = true;
								} else {
									changedSetupTractor = false;
									tractorSetupTransition = true;
									ResetSetup();
									updatesetup_tractorAngleIncreasing = true;
									upAmt = 20;
									angleAmt = upAmt;
									updateSetupAccel = 0.1f;
									minY = -1000000;

									PreferenceConnector.writeFloat(TractorGame.this, "height[" + trt.tC + "][" + trt.tI
											+ "]", trt.height);

									if (touchPos.x < 200)
										tractorTransitionDirection = false;
									else
										tractorTransitionDirection = true;
								}
							}

						} else if (touchPos.x < 75 && !doingSetupOption) {
							if (event.type == 1) {
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 6
										&& (lastDown - lastUp) > -6) {

									// The side buttons use three vertical bands: 43.2 to 79.2,
									// 81.6 to 120, and 120 to 156.
									if (touchPos.y > 50 * (.864) && touchPos.y < 50 * 1.584) {
										if (presentSubSetupType > -1) {
											playSound(Assets.blip);
											SelectSetupCategory(
													presentSetupType, 4);
											presentSubSetupType = -1;

										} else {
											playSound(Assets.blip);
											SelectSetupCategory(4, 5);
											presentSubSetupType = -1;
										}
									} 
									else if (touchPos.y > 50 * (1.632) && touchPos.y < 120) {
										playSound(Assets.blip);
										SelectSetupCategory(5, 5);
										
										// The current curve is copied into the last curve before
										// clearing, so the previous run remains for comparison.
										dyno_last_y.clear();
										for (int i1 = 0; i1 < dyno_current_y.size(); i1++)
											dyno_last_y.add(dyno_current_y.get(i1));
										dyno_current_y.clear();

										showDyno = false;

									} else if (touchPos.y > 120 && touchPos.y < 156) {
										if (presentSetupType != 8){
											playSound(Assets.blip);
											SelectSetupCategory(8, 4);
											showDyno = true;
										}
									}
								} else {

									SetPartSnap();

								}

							}

						} else if (touchPos.x > 325 && !doingSetupOption) {
							if (event.type == 1) {
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 6
										&& (lastDown - lastUp) > -6) {

									if (touchPos.y > 50 * (.864) && touchPos.y < 50 * 1.584) {
										// A dyno run costs 100 and needs the dyno panel open.
										if (showDyno && money >= 100) {
											startMoneyRmTask(100);
											trt.force = 0;
											trt.afo_timer = 0;
											boughtDyno = true;
											runDyno = true;
											next_dyno = 0;
											showing_dyno = true;
											runDynoFirst = true;
											presentSetupType = -1;
											
											dyno_last_y.clear();
											for (int i1 = 0; i1 < dyno_current_y.size(); i1++)
												dyno_last_y.add(dyno_current_y.get(i1));
											dyno_current_y.clear();
											
											trt.afo_timer = 0;
										}
									} 
									else if (touchPos.y > 50 * (1.632) && touchPos.y < 120) {
										if (trt.paintable){
											playSound(Assets.blip);
											SelectSetupCategory(6, 6);
											showDyno = false;
										}
									} 
									else if (touchPos.y > 120 && touchPos.y < 156) {
										if (presentSetupType != 9){
											playSound(Assets.blip);
											SelectSetupCategory(9, 4);
											showDyno = true;
										}
									}

								} else {

									SetPartSnap();

								}

							}

						}

						else if (presentSetupType == -1) {

							if (event.type == 1) {
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 3
										&& (lastDown - lastUp) > -3) {
									// A repair needs both enough money and some damage. Otherwise
									// only a click sound plays.
									if (money >= trt.damagecost
											&& trt.damage > 0) {
										playSound(Assets.blip);
										startMoneyRmTask(trt.damagecost);
										RepairTractor(trt);
									} else
										playSound(Assets.click, 1f, 1f);
								}
							}

						} else if (presentSetupType == 6) {

							// Pressing the paint area respawns every cloud. The rows y 120 to 160,
							// 80 to 120 and 40 to 80 pick red, green and blue.
							if (event.type == 0 && touchPos.x > 86 && touchPos.x < 320) {
								{
									paintTicks = 1;
									doingPaintCloud = true;
									paintSoundDelay = 0.7f;
									paintSoundId = playSound(Assets.paintbooth,
											0.8f, 1.0f, false);
									for (int i1 = 0; i1 < paintCloudX.length; i1++) {

										paintCloudX[i1] = tractorSetupLeft
												+ trt.tISX
												+ rando.nextInt((int) trt.tISW);
										paintCloudY[i1] = trt.tISY
												- trt.height
												+ rando.nextInt((int) trt.tISH);
										paintCloudW[i1] = rando
												.nextInt(15) + 7;
										paintCloudH[i1] = paintCloudW[i1];
										paintCloudV[i1] = rando
												.nextInt(2) + 1;
										paintCloudA[i1] = 1.0f;
										paintCloudDraw[i1] = true;
									}
									if (touchPos.x > 300)
										touchPos.x = 300;
									else if (touchPos.x < 106)
										touchPos.x = 106;

									if (touchPos.y < 160 && touchPos.y > 120) {
										doPaint = true;
										colorToAdd = 0;
										trt.red = (touchPos.x - 107) / 192;
									} else if (touchPos.y < 120
											&& touchPos.y > 80) {
										doPaint = true;
										colorToAdd = 1;
										trt.green = (touchPos.x - 107) / 192;
									} else if (touchPos.y < 80 && touchPos.y > 40) {
										doPaint = true;
										colorToAdd = 2;
										trt.blue = (touchPos.x - 107) / 192;
									}
								}
							}

						}

						else if (presentSetupType == 5) {

							if (event.type == 1) {
								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 3
										&& (lastDown - lastUp) > -3) {
									// The race content index cycles through 0, 1 and 2.
									if (presentSetupRaceCont < 2)
										presentSetupRaceCont++;
									else
										presentSetupRaceCont = 0;

								}
							}
						} else if (presentSetupType == 10) {

							if (event.type == 0 && touchPos.x > 86 && touchPos.x < 320) {
								if (touchPos.x > 300)
									touchPos.x = 300;
								else if (touchPos.x < 106)
									touchPos.x = 106;

								if (touchPos.y < 160 && touchPos.y > 120) {
									tuneButtonPosX[0] = touchPos.x;
									doTune = true;
									typeToTune = 0;
									// Tuning maps the slider to -0.2 to +0.2, and temperature to
									// -0.0005 to +0.0005. The midpoint, x 203, gives 0.
									trt.tuneableBoost = ((touchPos.x - 107f) / 192f)
											* (.4f) - .2f;
									
									trt.tuneableTemp = ((touchPos.x - 107f) / 192f)
											* (.001f) - .0005f;
								} else if (touchPos.y < 120 && touchPos.y > 80) {
									tuneButtonPosX[1] = touchPos.x;

									doTune = true;
									typeToTune = 1;
									trt.tuneableEngine = ((touchPos.x - 107f) / 192f)
											* (.4f) - .2f;
									trt.tuneableEngineDamage = ((touchPos.x - 107f) / 192f)
											* (.4f) - .2f;
								} else if (touchPos.y < 80 && touchPos.y > 40) {
									tuneButtonPosX[2] = touchPos.x;

									doTune = true;
									typeToTune = 2;
									trt.tuneableClutch = ((touchPos.x - 107f) / 192f)
											* (.4f) - .2f;
									trt.tuneableClutchDamage = ((touchPos.x - 107f) / 192f)
											* (.4f) - .2f;
								}
							}

						} else if (presentSetupType != 8 && presentSetupType != 9) {

							if (presentSetupType == 4) {

								// In the tire band, y 96 to 144, the right half inflates and the
								// left half deflates. x exactly 200 does neither. Pressing below y
								// 84 starts a weight drag.
								if (touchPos.y > 96 && touchPos.y < 144) {
									if (event.type == 0) {
										adjustingWeight = false;
										if (touchPos.x > 200) {
											adjustingWeight = false;
											deflatingTireInSetup = false;
											inflatingTireInSetup = true;

										} else if (touchPos.x < 200) {
											adjustingWeight = false;
											deflatingTireInSetup = true;
											inflatingTireInSetup = false;
										}
									}
								} else {
									if (touchPos.y < 84
											&& event.type == 0) {

										deflatingTireInSetup = false;
										inflatingTireInSetup = false;

										lastweightPos = touchPos.x;
										adjustingWeight = true;
									}
								}

							}

						} else

						{

							if (event.type == 2) {
								// A drag slides the parts only when it started between x 130 and
								// 290. At either end of the list, sliding further out is limited
								// to 5.
								if (origX > 130 & origX < 290) {
									dragged = true;
									slideScreenAmt = touchPos.x - lastDrag;
									if (snappingTo == 4 && slideScreenAmt > 0)
										slideScreenAmt = 5;
									if (snappingTo == 0 && slideScreenAmt < 0)
										slideScreenAmt = -5;

								}
								lastDrag = touchPos.x;
							}
							if (event.type == 1) {

								isDown = false;

								lastUp = touchPos.x;
								if ((lastDown - lastUp) < 3
										&& (lastDown - lastUp) > -3) {

									if (touchPos.y > 90) {

										if (touchPos.x > 90 && touchPos.x < 150 && !dragged) {
											// The arrows step snappingTo within the bounds of
											// partCost.
											if (snappingTo < partCost.length - 1) {
												snappingTo++;
												snapToPart = true;
											}
										} else if (touchPos.x > 300 && touchPos.x < 325 && !dragged) {
											if (snappingTo > 0) {
												snappingTo--;
												snapToPart = true;
											}
										} else {
											SetPartSnap();
										}
									} else {
										if (presentSetupType == 8) {
											if (presentSubSetupType > -1)
												setupSubPartBuy(partEquipped[snappingTo]);
											else if (snappingTo < 3) {
												if (snappingTo == 0)
													SelectSetupCategory(10, 3);
												else if (snappingTo == 1)
													SelectSetupCategory(10, 4);
												else if (snappingTo == 2)
													SelectSetupCategory(10, 5);
											}
											else if (ObscuredSharedPreferences.getInt(TractorGame.this, "port[" + trt.tC + "][" + trt.tI + "]", -1) < 0) {

												if (money >= 5000) {
													startMoneyRmTask(8000);
													trt.port = 1;
													ObscuredSharedPreferences.putInt(TractorGame.this, "port[" + trt.tC 
															+ "][" + trt.tI + "]", 1);
													SelectSetupCategory(8, 3);
													LoadTractorOnEquip(trt.tC,
															trt.tI, 0);
													showDyno = true;
												} else
													show_atm = true;
											}
										} else if (presentSetupType == 9) {
											if (presentSubSetupType > -1)
												setupSubPartBuy(partEquipped[snappingTo]);
											else if (snappingTo < 3) {
												if (snappingTo == 0)
													SelectSetupCategory(11, 2);
												else if (snappingTo == 1)
													SelectSetupCategory(11, 7);
												else
													SelectSetupCategory(11, 1);
											}
											else if (ObscuredSharedPreferences.getInt(TractorGame.this, "bore[" + trt.tC + "][" + trt.tI + "]", -1) < 0 && money >= 5000){
												startMoneyRmTask(8000);
												trt.bore = 1;
												
												ObscuredSharedPreferences.putInt(TractorGame.this, "bore[" + trt.tC 
														+ "][" + trt.tI + "]", 1);
												SelectSetupCategory(9, 3);
												LoadTractorOnEquip(trt.tC, trt.tI, 0);
												showDyno = true; 
											}
										}

										showPartName = true;
									}

									dragged = false;

								} else
									SetPartSnap();
							}

						}
					}

				}

			}

		}
	}
}
