package com.talnenia.tp.main;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {

	int length;
	int pos;

	public class GameInstance extends GLScreen {

		DynamicGameObject clutch_mult_pool[];
		int next_clutch_mult_pool_index = 0;
		SpriteBatcher sb;

		float explosionWait = 0f;

		/**
		 * Every slot flagged done is respawned on the next pass, so these explosions keep looping.
		 * CreateTOWExplosion must run first: it allocates explosion and flags every slot done.
		 */
		public void DoVsExplosion(float deltaTime, float fsh) {

			// explosiondone, explosionFirst and explosionRate need at least explosiontotal
			// entries.
			for (int i = 0; i < explosiontotal; i++) {

				// draw explosions

				if (explosiondone[i]) {
					explosion[i] = new DynamicGameObject(vrt.tXDelta, vrt.tY, 2f, 2f);

					explosion[i].position.x = rando.nextInt(10);
					explosion[i].position.y = rando.nextInt(10);
					explosion[i].angle = rando.nextInt(60) + 35;
					// Only a slot's first spawn takes its x velocity from explosionX (indices
					// 0..9); later respawns use -2..2.
					if (explosionFirst[i]) {
						explosionFirst[i] = false;
						explosion[i].velocity.x = explosionX[rando.nextInt(10)];
					} else {
						explosion[i].velocity.x = rando.nextInt(5) - 2;
					}
					explosion[i].velocity.y = rando.nextInt(7) + 2;
					explosion[i].h = 12f;
					explosion[i].w = 12f;
					explosionRate[i] = rando.nextInt(200) / 1000;
					explosiondone[i] = false;
				}
				oldSmokeH = explosion[i].h;
				// Each frame grows the puff by 5%. Half the height gain is taken off the position
				// so the puff grows around its centre.
				explosion[i].w *= 1.05f + (float) explosionRate[i];
				explosion[i].h *= 1.05f + (float) explosionRate[i];
				smokeChgH = (explosion[i].h - oldSmokeH) / 2f;

				explosion[i].position.x -= (smokeChgH + explosion[i].velocity.x);

				explosion[i].position.y -= smokeChgH + rando.nextInt(2) + explosion[i].velocity.y;

				toCart(vrt.tXDelta + vrt.tX + (vrt.tW * 0.5f) + explosion[i].position.x, vrt.tY + (vrt.tH * 0.5f)
						+ explosion[i].position.y + fsh, explosion[i].w, explosion[i].h);
				// With a start size of 12, width passes 20 on the eleventh growth step (12 *
				// 1.05^11 ≈ 20.5), and the sprite switches from fire to smoke.
				if (explosion[i].w > 20f) {
					sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle,
							Assets.explosionsmoke);
				} else {
					sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle, Assets.explosionfire);
				}
				
				// done check
				if (explosion[i].position.y < -180f) {

					explosiondone[i] = true;
					explosioncounter++;
				}
			}
			
			explosionWait += deltaTime;
		}

		public void DoTOWExplosion(float deltaTime) {

			for (int i = 0; i < explosiontotal; i++) {

				// Any exception skips the rest of that slot only; the other slots and the timer
				// below still run.
				try {
					// draw explosions
					if (explosiondone[i]) {

						explosion[i] = new DynamicGameObject(towt.tXDelta, towt.tY, 2f, 2f);

						explosion[i].position.x = (towt.tW * 0.8f);
						explosion[i].position.y = rando.nextInt(10);
						explosion[i].angle = rando.nextInt(60) + 35;
						if (explosionFirst[i]) {
							explosionFirst[i] = false;
							explosion[i].velocity.x = explosionX[rando.nextInt(10)];
						} else {
							explosion[i].velocity.x = rando.nextInt(5) - 2;
						}
						explosion[i].velocity.y = rando.nextInt(7) + 2;
						explosion[i].h = 12f;
						explosion[i].w = 12f;
						explosionRate[i] = rando.nextInt(200) / 1000;
						explosiondone[i] = false;
					}

					oldSmokeH = explosion[i].h;
					explosion[i].w *= 1.05f + (float) explosionRate[i];
					explosion[i].h *= 1.05f + (float) explosionRate[i];
					smokeChgH = (explosion[i].h - oldSmokeH) / 2f;
					explosion[i].position.x -= (smokeChgH + explosion[i].velocity.x);
					explosion[i].position.y -= smokeChgH + rando.nextInt(2) + explosion[i].velocity.y;

					toCart(towt.pos.x - (explosion[i].position.x ), (towt.tY + (towt.tH * 0.5f))+
							explosion[i].position.y, explosion[i].w, explosion[i].h);

					if (explosion[i].w > 20f) {
						sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle,
								Assets.explosionsmoke);
					} else {
						sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle,
								Assets.explosionfire);
					}
					// done check
					if (explosion[i].position.y < -180f) {
						explosiondone[i] = true;
						explosioncounter++;
					}
				} catch (Exception e) {
				}
			}

			explosionWait += deltaTime;
			// The timer is only zeroed in CreateTOWExplosion. Past 3 seconds this block runs every
			// frame, but doReset keeps the reset hold from being set again.
			if (explosionWait > 3f) {
				if (!doReset) {

					holdForReset = 1.7f;
					doReset = true;
				}

				showrepair = false;
				showResults = true;

				towt.no_gas = true;

				trt.no_gas = true;
			}
		}

		public void DoBOV(float deltaTime) {

			for (int i = 0; i < bov_total; i++) {
				// Set it up!
				if (set_bov) {
					explosion[i] = new DynamicGameObject(0f, 0f, 2f, 2f);

					explosion[i].position.x = trt.tX + trt.tXDelta + trt.v.x + (trt.tW * 0.5f);

					explosion[i].position.y = (trt.tY + (trt.tH * 0.75f) - trt.angle) + i * 1.7f;

					explosion[i].angle = rando.nextInt(60) + 35;
					explosion[i].speed = (float) i;
					rad = (float) Math.toRadians(trt.angle);
					// The speed is 2..6.995 along the tractor angle.
					explosion[i].velocity.y = -(float) Math.cos(rad)
							* (rando.nextInt(1000) * 0.005f + 2f);
					explosion[i].velocity.x = -(float) Math.sin(rad)
							* (rando.nextInt(1000) * 0.005f + 2f);
					explosion[i].h = 2 + rando.nextInt(2);
					explosion[i].w = 2 + rando.nextInt(2);
					explosiondone[i] = false;

					// Alpha starts at 1.0..1.99 and decays by 6% per frame.
					explosion[i].alpha = rando.nextInt(100) / 100.0f + 1.0f;

				}

				if (!explosiondone[i]) {

					oldSmokeH = explosion[i].h;
					oldSmokeW = explosion[i].w;

					explosion[i].w *= 1.06f;
					explosion[i].h *= 1.06f;

					smokeChgW = (explosion[i].w - oldSmokeW) / 2f;
					smokeChgH = (explosion[i].h - oldSmokeH) / 2f;

					if (explosion[i].position.y > trt.tY + trt.tSY + (trt.tSH * 0.6f)) {
						explosion[i].velocity.y = 0.1f;
						explosion[i].velocity.x = rando.nextInt(1500) / 1000.0f - 0.75f;
					}

					if (explosion[i].velocity.y > 0)
						smokeChgH *= 2f;

					explosion[i].position.x -= (explosion[i].velocity.x + smokeChgW);
					explosion[i].position.y -= (explosion[i].velocity.y + smokeChgH);

					explosion[i].alpha *= 0.94f;

					explosion[i].angle += rando.nextInt(20) - 10;

					// Alpha is a batch tint, so each particle gets its own batch.
					sb.beginBatch(Assets.tp, 1f, 1f, 1f, explosion[i].alpha);
					toCart(explosion[i].position.x, explosion[i].position.y,
							explosion[i].w, explosion[i].h);

					sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle,
							Assets.explosionwhite);

					sb.endBatch();
					
					// Done once width passes 18..21 or the particle fades below 0.01.
					if (explosion[i].w > 18f + rando.nextInt(4) | explosion[i].alpha < 0.01f) {
						explosiondone[i] = true;
					}

				}
			}
			set_bov = false;

			explosionWait += deltaTime;
			if (explosionWait > 5f) {
				ok_to_do_bov = false;
			}
		}
		

		public void CreateTOWExplosion(int total) {
			explosiontotal = total;
			explosion = new DynamicGameObject[total];

			// explosiondone and explosionFirst are not reallocated here, so they must already hold
			// total entries.
			for (int i = 0; i < total; i++) {
				explosiondone[i] = true;
				explosionFirst[i] = true;
			}
			explosionWait = 0;
		}

		public void DirtReset(Tractor theTrt) {
			// Clears dirt piles so blocks are gone

			for (int i = 0; i < theTrt.dirtSquare.length; i++) {
				// Null slots are skipped; the others are moved to -10000 and stop drawing.
				if (theTrt.dirtSquare[i] != null) {
					theTrt.dirtBitInPile[i] = false;
					theTrt.dirtBitDraw[i] = false;
					theTrt.dirtSquare[i].position.x = -10000f;
					theTrt.dirtSquare[i].position.y = -10000f;
				}
			}
		}

		public void TrackReset() {
			// Clears blocks that are bouncing over the tracks so they are gone

			for (int i = 0; i < dirtTrackPieces; i++) {
				dirtTrackFront[i].position.x = -10000f;
				dirtTrackFront[i].position.y = -10000f;

				dirtTrackRear[i].position.x = -10000f;
				dirtTrackRear[i].position.y = -10000f;
			}
		}

		public void PresentClutchMultBonus(Tractor theTrt, int n) {

			// The first call only fills the pool
			if (clutch_mult_pool == null) {
				// This call creates the pool and returns without drawing.
				clutch_mult_pool = new DynamicGameObject[40];
				for (int i = 0; i < clutch_mult_pool.length; i++) {
					clutch_mult_pool[i] = new DynamicGameObject(-1000f, theTrt.pos.y, 10f, 1f);
				}
				return;
			}

			// A new streak starts only when n is 0, the multiplier is above 1, and a 1-in-3 roll
			// passes. The pool is used as a ring.
			if (n == 0 && theTrt.clutch_mult > 1.0f && rando.nextInt(3) == 0) {

				clutch_mult_pool[next_clutch_mult_pool_index].position.x = theTrt.pos.x;
				clutch_mult_pool[next_clutch_mult_pool_index].position.y = theTrt.pos.y
						+ theTrt.rWY
						+ (rando.nextInt(100) / 100.0f) * theTrt.rWH;
				clutch_mult_pool[next_clutch_mult_pool_index].rotation_rate = theTrt.v.x + 1f;
				clutch_mult_pool[next_clutch_mult_pool_index].w = trt.v.x * 0.75f;
				clutch_mult_pool[next_clutch_mult_pool_index].h = 1f;
				clutch_mult_pool[next_clutch_mult_pool_index].alpha = 0.95f;
				clutch_mult_pool[next_clutch_mult_pool_index].draw = true;

				next_clutch_mult_pool_index++;

				if (next_clutch_mult_pool_index >= clutch_mult_pool.length) {
					next_clutch_mult_pool_index = 0;
				}
			}

			// This draws the 19 slots from n to n+18, so n may be at most 21.
			for (int i = n; i < n + clutch_mult_pool.length / 2 - 1; i++) {
				if (clutch_mult_pool[i].draw) {
					clutch_mult_pool[i].alpha *= 0.95f;
					clutch_mult_pool[i].w += trt.v.x * 0.8f;

					sb.beginBatch(Assets.tp, 1f, 1f, 1f, clutch_mult_pool[i].alpha);
					toCart(trt.pos.x + trt.rWX + (trt.rWW / 2f) - clutch_mult_pool[i].w,
							clutch_mult_pool[i].position.y, clutch_mult_pool[i].w, clutch_mult_pool[i].h);

					sb.skewSprite(oo[0], oo[1], 0f, clutch_mult_pool[i].w, clutch_mult_pool[i].h, 0f,
							Assets.white);
					sb.endBatch();
				}
			}
		}

	}

}
