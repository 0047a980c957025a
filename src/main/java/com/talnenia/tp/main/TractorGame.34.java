package com.talnenia.tp.main;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {

	public class GameInstance extends GLScreen {
		SpriteBatcher sb;
		int smoke_count = 0;
		boolean do_nighttime_flash = false;

		public void presentSmoke(float deltaTime) {
			int n = 0,nn = 0;
			// Both flags are rebuilt every frame; nighttime_flash_pos ends up at the x of the last
			// fire puff drawn in the loop.
			do_nighttime_flash = false;
			smoke_count = 0;
			for (n = 0; n < smokeTotal; n++) {
				for (nn = 0; nn < smokeTotalGrp; nn++) {

					if (!smokeDone[n][nn]) {
						if (smokeFirst[n][nn] && !trt.no_gas) {
							// nextInt(10) returns 0 to 9, so 9 times in 10 the fire frame ends
							// here; otherwise the puff shows fire again next frame.
							if (rando.nextInt(10) < 9)
								smokeFirst[n][nn] = false;

							do_nighttime_flash = true;
							nighttime_flash_pos = smokePuff[n][nn].position.x;

							toCart(smokePuff[n][nn].position.x,
									smokePuff[n][nn].position.y,
									smokePuff[n][nn].w, smokePuff[n][nn].h);
							sb.drawSprite(oo[0], oo[1],
									smokePuff[n][nn].w, smokePuff[n][nn].h,
									smokePuff[n][nn].angle, Assets.explosionfire);

						} else {

							smokePuff[n][nn].angle += rando.nextInt(5) - 2;
							if ((smokecolor[n][nn]) && (trt.tC != 15)) {
								smokeFirst[n][nn] = false;

								toCart(smokePuff[n][nn].position.x,
										smokePuff[n][nn].position.y,
										smokePuff[n][nn].w, smokePuff[n][nn].h);
								sb.drawSprite(oo[0], oo[1],
										smokePuff[n][nn].w, smokePuff[n][nn].h,
										smokePuff[n][nn].angle,
										Assets.whitesmoke);

							} else {
								smokeFirst[n][nn] = false;

								toCart(smokePuff[n][nn].position.x,
										smokePuff[n][nn].position.y,
										smokePuff[n][nn].w, smokePuff[n][nn].h);
								sb.drawSprite(oo[0], oo[1],
										smokePuff[n][nn].w, smokePuff[n][nn].h,
										smokePuff[n][nn].angle,
										Assets.smoke);

							} // end if

						} // end if

						// Retired once it passes 100 left of cx or rises past 1.2 of its own
						// height.
						if ((smokePuff[n][nn].position.x < cx - 100)
								|| (smokePuff[n][nn].position.y < -1.2f
										* smokePuff[n][nn].h))
							smokeDone[n][nn] = true;

					} // end if smoke is not done

					// Physics runs on every puff, done or not, and x velocity is scaled by a
					// random factor below 0.3 every frame.
					smokePuff[n][nn].velocity.x *= (rando.nextFloat() * 0.3f);
					smokePuff[n][nn].position.add(
							smokePuff[n][nn].velocity.x,
							(smokePuff[n][nn].velocity.y * -1));
					oldSmokeH = smokePuff[n][nn].h;
					smokePuff[n][nn].w += 1.05f + (trt.rpm / 80.0f);
					smokePuff[n][nn].h += 1.05f + (trt.rpm / 80.0f);
					// Half the growth is taken off x and y, so the puff stays centred as it grows;
					// at rpm 800 each side grows 11.05 and the shift is 5.525.
					smokeChgH = (smokePuff[n][nn].h - oldSmokeH) / 2;
					smokePuff[n][nn].position.x -= smokeChgH
							+ (rando.nextInt(5) - 2);
					smokePuff[n][nn].position.y -= (smokeChgH
							+ rando.nextInt(2) + smokePuff[n][nn].speed);
					smokePuff[n][nn].velocity.y *= 0.9f;
					smokeDeltaPct[n][nn] *= 0.99;

				}// nn
			}// n
		}

		public void presentSmokeOld(float deltaTime) {
			int ix = 0, ni = 0, nj = 0;
			// Grows by one column per call up to smokeTotalGrp, so puff columns start one frame
			// apart instead of all at once.
			if (staggerSmoke < smokeTotalGrp) {
				staggerSmoke++;
			}

			for (ni = 0; ni < smokeTotal; ni++) {
				for (nj = 0; nj < staggerSmoke; nj++) {

					// | RESET FINISHED SMOKE UNLESS THE TRACTOR BLEW UP
					// +------------------------------------------------------

					if (smokeDone[ni][nj] && (!trt.exploded)) {
						smokePuff[ni][nj].angle = rando.nextInt(70);
						// The +1 keeps the nextInt bound at least 1 at zero rpm, since nextInt
						// throws on a bound of 0; at rpm 1000 the extra speed is 0 to 200.
						smokePuff[ni][nj].speed = rando.nextInt(2) + 2
								+ rando.nextInt((int) ((trt.rpm * 0.2f) + 1));

						smokePuff[ni][nj].velocity.x = trt.v.x;
						// The exit offset smokeLocX is turned by the tractor angle less 2 degrees,
						// with y negated.
						rad = (float) Math.toRadians(trt.angle - 2.0f);
						smokePuff[ni][nj].position.x = (float) Math.cos(rad)
								* trt.smokeLocX;
						smokePuff[ni][nj].position.y = (float) Math.sin(rad)
								* trt.smokeLocX * -1;
						smokePuff[ni][nj].w = 5;
						smokePuff[ni][nj].h = 5;
						smokeDone[ni][nj] = false;
						smokeFirst[ni][nj] = true;
						// The bound is clutch*100+1, and only draws of 11 to 100 clear the flag:
						// clutch 0.05 gives bound 6, so the flag always stays set, while clutch
						// 1.0 clears it 90 times in 101.
						if (rando.nextInt((int) (trt.clutch * 100 + 1)) > 10) {
							smokecolor[ni][nj] = false;
						} else {
							smokecolor[ni][nj] = true;
						}
						smokeOutLocX[ni][nj] = trt.tX
								+ trt.tXDelta
								+ trt.v.x
								- tsw[0];
						smokeOutLocY[ni][nj] = trt.smokeLocY
								+ tsw[1];
						// Rate scales with rpm; 1100 rpm gives 0.5.
						smokeRate[ni][nj] = trt.rpm / 2200.0f;
						smokeDeltaPct[ni][nj] = 1.0f;

					} // end if smoke is done

					// | SMOKE PHYSICS
					// +--------------------------------------------------
					oldSmokeH = smokePuff[ni][nj].h;

					smokePuff[ni][nj].w += 1.05f + (towt.rpm / 80.0f);
					smokePuff[ni][nj].h += 1.05f + (towt.rpm / 80.0f);
					smokeChgH = (smokePuff[ni][nj].h - oldSmokeH) / 2;
					smokePuff[ni][nj].position.x -= smokeChgH
							+ (rando.nextInt(5) - 2);

					smokePuff[ni][nj].position.y -= (smokeChgH
							+ rando.nextInt(2) + smokePuff[ni][nj].speed);

					smokePuff[ni][nj].speed *= 0.9999f;

					// Falls 1% per frame, to about 0.37 after 100 frames.
					smokeDeltaPct[ni][nj] *= 0.99;

					// | DRAW THE SMOKE
					// +--------------------------------------------------
					if (!smokeDone[ni][nj]) {
						if (smokeFirst[ni][nj] && (!trt.no_gas)) {
							ix = rando.nextInt(10);
							if (ix < 9)
								smokeFirst[ni][nj] = false;

							toCart(smokeOutLocX[ni][nj]
									+ smokePuff[ni][nj].position.x,
									smokeOutLocY[ni][nj]
											+ smokePuff[ni][nj].position.y,
									smokePuff[ni][nj].w, smokePuff[ni][nj].h);
							sb.drawSprite(oo[0], oo[1],
									smokePuff[ni][nj].w, smokePuff[ni][nj].h,
									smokePuff[ni][nj].angle, Assets.explosionfire);

						} else {
							if ((smokecolor[ni][nj]) && (trt.tC != 15)) {
								smokeFirst[ni][nj] = false;

								toCart(smokeOutLocX[ni][nj]
										+ smokePuff[ni][nj].position.x,
										smokeOutLocY[ni][nj]
												+ smokePuff[ni][nj].position.y,
										smokePuff[ni][nj].w, smokePuff[ni][nj].h);
								sb.drawSprite(oo[0], oo[1],
										smokePuff[ni][nj].w, smokePuff[ni][nj].h,
										smokePuff[ni][nj].angle,
										Assets.whitesmoke);

							} else {
								smokeFirst[ni][nj] = false;

								toCart(smokeOutLocX[ni][nj]
										+ smokePuff[ni][nj].position.x,
										smokeOutLocY[ni][nj]
												+ smokePuff[ni][nj].position.y,
										smokePuff[ni][nj].w, smokePuff[ni][nj].h);
								sb.drawSprite(oo[0], oo[1],
										smokePuff[ni][nj].w, smokePuff[ni][nj].h,
										smokePuff[ni][nj].angle,
										Assets.smoke);

							} // end if if(smokecolor[ni][nj]

						} // end fire or color smoke

					} // end if smoke is not done

					// Fixed bounds retire the puff, after which it respawns on the next call.
					if ((smokePuff[ni][nj].position.x < -600)
							|| (smokePuff[ni][nj].position.y < -200))
						smokeDone[ni][nj] = true;

				}// nj

			}// ni
		}

		/**
		 * Every puff starts done, so the first frame respawns it from the tractor state; this must
		 * run before any present method, which reads these slots.
		 */
		public void SmokeCreate() {
			int n = 0, nn = 0;
			for (n = 0; n < smokeTotal; n++) {
				for (nn = 0; nn < smokeTotalGrp; nn++) {
					smokePuff[n][nn] = new DynamicGameObject(0, 0, 2, 2);
					smokePuff[n][nn].angle = rando.nextInt(70);
					smokePuff[n][nn].speed = rando.nextInt(3) + 2;
					smokePuff[n][nn].position.x = 1;
					smokePuff[n][nn].position.y = nn * 1.2f;
					smokePuff[n][nn].w = 7;
					smokePuff[n][nn].h = 5;
					smokeDone[n][nn] = true;
					smokeFirst[n][nn] = true;
					smokecolor[n][nn] = true;
				}
			}
		}

		public void presentVsSmoke(float deltaTime, float ygrnd) {
			int n = 0, nn = 0;

			for (n = 0; n < smokeTotal; n++) {
				for (nn = 0; nn < smokeTotalGrp; nn++) {

					// | RESET FINISHED SMOKE WHILE THE TRACTOR RUNS
					// +------------------------------------------------------

					try {
						// New puffs spawn only while VstractorOff is false and vrt has not
						// exploded.
						if ((VssmokeDone[n][nn]) && (!vrt.exploded)
								&& (!VstractorOff)) {
							rad = (float) Math.toRadians(vrt.angle - 2.0f);
							tsm[0] = (float) Math.cos(rad) * vrt.smokeLocX;
							tsm[1] = (float) Math.sin(rad) * vrt.smokeLocX * -1.0f;
							// Puffs spawn square, 3 to 7 on a side.
							VssmokePuff[n][nn].w = rando.nextInt(5) + 3;
							VssmokePuff[n][nn].h = VssmokePuff[n][nn].w;
							VssmokeDone[n][nn] = false;
							VssmokeFirst[n][nn] = true;
							if (rando.nextInt((int) (vrt.clutch * 100 + 1)) > 10) {
								Vssmokecolor[n][nn] = false;
							} else {
								Vssmokecolor[n][nn] = true;
							}
							VssmokePuff[n][nn].velocity.x = vrt.v.x;
							// Rise speed is 2 to 3 plus 0 to (int)(rpm*0.05); at rpm 1000 that
							// adds up to 50.
							VssmokePuff[n][nn].velocity.y = rando.nextInt(2) + 2
									+ rando.nextInt((int) ((vrt.rpm * 0.05f) + 1));

							VssmokePuff[n][nn].position.x = vrt.tX
											+ vrt.tXDelta
											+ vrt.v.x
											- vstsw[0] + tsm[0];
							// Subtracting a random amount below velocity.y spreads spawn heights;
							// velocity.y was just set to at least 2, so the bound is valid.
							VssmokePuff[n][nn].position.y = vrt.smokeLocY
											+ vstsw[1] + tsm[1]
											- rando.nextInt((int) VssmokePuff[n][nn].velocity.y)
											+ ygrnd;
							VssmokeRate[n][nn] = vrt.rpm / 2200.0f;
							VssmokeDeltaPct[n][nn] = 1.0f;

						} // end if smoke is done

						// | DRAW THE SMOKE
						// +--------------------------------------------------
						if (!VssmokeDone[n][nn]) {
							if (VssmokeFirst[n][nn] && (!vrt.no_gas)) {
								if (rando.nextInt(10) < 9)
									VssmokeFirst[n][nn] = false;

								toCart(
										VssmokePuff[n][nn].position.x,
										VssmokePuff[n][nn].position.y,
										VssmokePuff[n][nn].w,
										VssmokePuff[n][nn].h);
								sb.drawSprite(oo[0], oo[1],
										VssmokePuff[n][nn].w,
										VssmokePuff[n][nn].h,
										VssmokePuff[n][nn].angle,
										Assets.explosionfire);

							} else {
								if ((Vssmokecolor[n][nn]) && (trt.tC != 15)) {
									VssmokeFirst[n][nn] = false;

									toCart(
											VssmokePuff[n][nn].position.x,
											VssmokePuff[n][nn].position.y,
											VssmokePuff[n][nn].w,
											VssmokePuff[n][nn].h);
									sb.drawSprite(oo[0], oo[1],
											VssmokePuff[n][nn].w,
											VssmokePuff[n][nn].h,
											VssmokePuff[n][nn].angle,
											Assets.whitesmoke);

								} else {
									VssmokeFirst[n][nn] = false;

									toCart(
											VssmokePuff[n][nn].position.x,
											VssmokePuff[n][nn].position.y,
											VssmokePuff[n][nn].w,
											VssmokePuff[n][nn].h);
									sb.drawSprite(oo[0], oo[1],
											VssmokePuff[n][nn].w,
											VssmokePuff[n][nn].h,
											VssmokePuff[n][nn].angle,
											Assets.smoke);

								}

							} // end fire or color smoke

							if ((VssmokePuff[n][nn].position.x < cx)
									|| (VssmokePuff[n][nn].position.y < -1.0f
											* VssmokePuff[n][nn].h))
								VssmokeDone[n][nn] = true;

						} // end if smoke is not done

						// | SMOKE PHYSICS
						// +--------------------------------------------------
						VssmokePuff[n][nn].position.add(
								(VssmokePuff[n][nn].velocity.x * 0.3f),
								(VssmokePuff[n][nn].velocity.y * -1));

						oldSmokeH = VssmokePuff[n][nn].h;
						VssmokePuff[n][nn].w += 1.05f + (trt.rpm / 80.0f);
						VssmokePuff[n][nn].h += 1.05f + (trt.rpm / 80.0f);
						smokeChgH = (VssmokePuff[n][nn].h - oldSmokeH) / 2;
						VssmokePuff[n][nn].position.x -= smokeChgH
								+ (rando.nextInt(5) - 2);

						VssmokePuff[n][nn].position.y -= (smokeChgH
								+ rando.nextInt(2) + VssmokePuff[n][nn].speed);

						// Rise slows by 10% per frame.
						VssmokePuff[n][nn].velocity.y *= 0.9f;
						VssmokeDeltaPct[n][nn] *= 0.99;

					} // end try
					catch (Exception e) {
						// a failing puff is skipped for this frame
					} // end catch

				} // end nn loop
			} // end n loop

		} // end smoke method

		/**
		 * Same start state as SmokeCreate, for the Vs arrays.
		 */
		public void SmokeVsCreate() {
			int n = 0, nn = 0;
			for (n = 0; n < smokeTotal; n++) {
				for (nn = 0; nn < smokeTotalGrp; nn++) {
					VssmokePuff[n][nn] = new DynamicGameObject(0, 0, 2, 2);
					VssmokePuff[n][nn].angle = rando.nextInt(70);
					VssmokePuff[n][nn].speed = rando.nextInt(3) + 2;
					VssmokePuff[n][nn].position.x = 1;
					VssmokePuff[n][nn].position.y = nn * 1.2f;
					VssmokePuff[n][nn].w = 7;
					VssmokePuff[n][nn].h = 5;
					VssmokeDone[n][nn] = true;
					VssmokeFirst[n][nn] = true;
					Vssmokecolor[n][nn] = true;
				}
			}
		}

		} // end GameInstance core class

	} // end Main Class
