package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int pos;

	public class GameInstance extends GLScreen {
		float drift_add_amt;
		float inv_pos;
		float limit;
		boolean play_announcer;
		int purpose;
		float rpm_mult;
		Vector2 touchPos = new Vector2();

		void GasDown(Tractor tractor) {
			// Seeds the baseline for the first drag, so its gas_diff is measured from 55.
			TractorGame.this.gas_last = 55.0F;
			tractor.idle = false;
			tractor.engine_sound_hold = 0.0F;
		}

		void GasDrag(Tractor tractor) {
			play_announcer = false;
			if (TractorGame.this.shutTractorOff) {
				tractor.tractorOff = false;
				TractorGame.this.shutTractorOff = false;
				playSound(Assets.startengine);
			}
			TractorGame.this.engineVolume = 1.0F;
			// Screen y is flipped so the value grows as the finger moves up; a touch at y 40 gives
			// 200.
			TractorGame.this.gasTouchY = 240.0F - touchPos.y;
			TractorGame.this.trt.ui_gas_pos = 240.0F - touchPos.y;
			// keep the gas handle inside its track
			if (TractorGame.this.gasTouchY > 206.0F) {
				TractorGame.this.gasTouchY = 206.0F;
			}
			// gas_diff sums the movement since the previous sample, using the clamped height.
			TractorGame.this.gas_diff += TractorGame.this.gasTouchY - TractorGame.this.gas_last;
			TractorGame.this.gas_last = TractorGame.this.gasTouchY;
			if (TractorGame.this.trt.no_gas) {
				TractorGame.this.turbSndRate = 1.0F;
				tractor.no_gas = false;
				tractor.idle = false;
			}
			// map the touch height onto the available force: none below 50, full at 170 and above
			inv_pos = 220.0F - touchPos.y;
			if (inv_pos > 50.0F && inv_pos < 170.0F) {
				// Worked example: inv_pos 110 gives (110 - 50) / 120 = 0.5 of totalForce. At 50 or
				// below, force_provided keeps its previous value.
				tractor.force_provided = TractorGame.this.totalForce * ((inv_pos - 50.0F) / 120.0F);
			} else if (inv_pos >= 170.0F) {
				tractor.force_provided = TractorGame.this.totalForce;
			}
			if (tractor.force_provided < 0.0F) {
				tractor.force_provided = 0.0F;
			}
			TractorGame.this.doReset = false;
			TractorGame.this.upFromGas = true;
		}

		void GasUp(Tractor tractor) {
			TractorGame.this.release_clutch = false;
			// Only tC 18 to 20 get this sound here.
			if (tractor.tC > 17 && tractor.tC < 21 && tractor.tC != 15) {
				tractor.pst.purpose = 0;
				tractor.pst.vol = 0.85F;
				// Playback rate is randomised in [0.85, 1.05).
				tractor.pst.rate = TractorGame.this.rando.nextFloat() * 0.2F + 0.85F;
				tractor.pst.to_play = 5;
				tractor.pst.requestInterrupt();
			}
			if (!tractor.basicSound) {
				if (TractorGame.this.didClutch) {
					tractor.idle_hold = tractor.sound_time[5] * 0.7F;
					if (!TractorGame.this.practice) {
						playSound(Assets.crowdcheer[TractorGame.this.rando.nextInt(4)]);
					}
					if (TractorGame.this.state != 9) {
						tractor.pst.purpose = 0;
						tractor.pst.vol = 0.85F;
						tractor.pst.rate = TractorGame.this.rando.nextFloat() * 0.2F + 0.85F;
						tractor.pst.to_play = 5;
						tractor.pst.requestInterrupt();
					}
				}
			} else if (tractor.tC != 15) {
				tractor.pst.purpose = 0;
				tractor.pst.vol = 0.85F;
				tractor.pst.rate = TractorGame.this.rando.nextFloat() * 0.2F + 0.85F;
				tractor.pst.to_play = 5;
				tractor.pst.requestInterrupt();
			}
			tractor.did_afo_start = false;
			tractor.engine_sound_hold = 0.0F;
			tractor.no_gas = true;
			tractor.idle = true;
			TractorGame.this.upFromGas = false;
			if (TractorGame.this.cx > 0.0F && TractorGame.this.u > 0.0005 && TractorGame.this.didClutch) {
				TractorGame.this.engineVolume = 0.2F;
				TractorGame.this.holdForReset = 1.7F;
				TractorGame.this.doReset = true;
			}
			if (TractorGame.this.trt.bov) {
				playSound(Assets.bov, 0.6F, 1.0F);
				CreateExplosion(TractorGame.this.bov_total);
				TractorGame.this.ok_to_do_bov = true;
				TractorGame.this.set_bov = true;
			}
			// A large u schedules a reset even when no clutch was done.
			if (TractorGame.this.u > 0.7) {
				TractorGame.this.holdForReset = 1.7F;
				TractorGame.this.doReset = true;
			}
			if (TractorGame.this.TutorialShow && !TractorGame.this.TutorialClutchDone) {
				TractorGame.this.TutorialGasDone = false;
			}
		}

		void FixedUpdateTOW(float f) {
			// Any exception ends this step early, and the later updates are skipped for that
			// frame.
			try {
				TractorGame.this.tug_time += 0.02F;
				TractorGame.this.increase_drift += f / 100.0F;
				FixedUpdateTOWDriftAmt(f, TractorGame.this.trt);
				FixedUpdateTOWDriftAmt(f, TractorGame.this.towt);
				UpdateTOWPower(f);
				UpdateTOWMove(f);
				// The factor 1 + tire_hop_y / 5 is 1 on the ground and 0 at -5. Since tire_hop_y
				// can reach -8, it can go negative.
				UpdateTOWDirt(f, TractorGame.this.trt,
						(int) (TractorGame.this.trt.bwRR / 2.0F * (1.0F - TractorGame.this.trt.tire_hop_y / -5.0F)));
				UpdateTOWDirt(f, TractorGame.this.towt,
						(int) (TractorGame.this.towt.bwRR / 2.0F * (1.0F - TractorGame.this.towt.tire_hop_y / -5.0F)));
			} catch (Exception e) {}
		}

		void FixedUpdatePlay(float f) {
			try {
				if (TractorGame.this.oob_enabled) {
					FixedUpdateDriftAmt(f, TractorGame.this.trt);
				}
				updatePower(f);
				if (!TractorGame.this.trt.axelbroken) {
					updateMove(f);
				} else {
					// broken axle: tilt the tractor and let it coast to a stop
					TractorGame.this.broken_axle_wait -= f;
					if (TractorGame.this.trt.axelbroken_angle > -3.0F) {
						TractorGame.this.trt.axelbroken_angle -= 0.1F;
					}
					TractorGame.this.trt.v.x *= 0.95F;
					TractorGame.this.trt.tXDelta += TractorGame.this.trt.v.x;
					TractorGame.this.hub_pos_x = TractorGame.this.trt.pos.x + TractorGame.this.trt.fw_addtl.x + 5.0F;
					TractorGame.this.cx = lerp(TractorGame.this.cx, TractorGame.this.trt.tXDelta + TractorGame.this.trt.v.x, 0.5F);
				}
				UpdateDirtMoving(f, TractorGame.this.trt);
				// Dirt is thrown only while the tires touch the ground, the tractor is intact and
				// the run is not done. With a broken axle it also needs the tractor still moving.
				if (TractorGame.this.trt.tire_hop_y > -0.1F && !TractorGame.this.trt.exploded
						&& (!TractorGame.this.trt.axelbroken
						|| TractorGame.this.trt.axelbroken && TractorGame.this.trt.v.x > 0.01F)
						&& !TractorGame.this.done) {
					UpdateDirt(f, TractorGame.this.trt,
							(int) (TractorGame.this.trt.bwRR * (1.0F - TractorGame.this.trt.tire_hop_y / -5.0F)));
				}
				if (TractorGame.this.state == 12) {
					UpdateDirtMoving(f, TractorGame.this.vrt);
					UpdateDirt(f, TractorGame.this.vrt,
							(int) (TractorGame.this.vrt.bwA * (1.0F - TractorGame.this.vrt.tire_hop_y / -5.0F)));
				}
				FixedUpdateSmoke(f);
			} catch (Exception e) {}
		}

		void FixedUpdateDriftAmt(float f, Tractor tractor) {
			if (tractor.v.x > 0.0F) {
				// Random.nextInt needs a positive bound, so v.x * 2 must be at least 1.
				if (tractor.v.x < tractor.hp * 0.05 + 11.0 && !tractor.no_gas && tractor.v.x * 2.0F >= 1.0F) {
					// A value in [0, 2v) minus v centres the impulse near zero before the random
					// sign flip.
					drift_add_amt = (TractorGame.this.rando.nextInt((int) (tractor.v.x * 2.0F)) - tractor.v.x)
							* (tractor.tire_pressure_impact / 100.0F) * (tractor.clutch * (tractor.gasAmt / 100.0F))
							* (2.2F - tractor.tire_pressure_impact);
					if (TractorGame.this.rando.nextInt(2) == 1) {
						drift_add_amt *= -1.0F;
					}
					tractor.drift_add += drift_add_amt;
				}
			}
			if (tractor.v.x > 0.0F && !TractorGame.this.showWentOOB) {
				tractor.driftAmt += tractor.drift_add;
				tractor.driftAngle = tractor.drift_add * 6.0F;
				// let the drift impulse decay toward zero
				if (tractor.drift_add > 0.0F) {
					tractor.drift_add -= 0.01;
					if (tractor.drift_add < 0.0F) {
						tractor.drift_add = 0.0F;
					}
				} else if (tractor.drift_add < 0.0F) {
					tractor.drift_add += 0.01;
					if (tractor.drift_add > 0.0F) {
						tractor.drift_add = 0.0F;
					}
				}
				if (tractor.v.x < 20.0F && !TractorGame.this.runTheRoller) {
					// Drift rate ramps up linearly with speed; v.x 10 gives 0.5.
					tractor.driftRate = tractor.v.x / 20.0F * 1.0F;
				} else {
					tractor.driftRate = 1.0F;
				}
				if (tractor.tire_hop_y > -0.1F && tractor.angle < 2.0F) {
					// The factor is 1 - 0.01 * driftRate: 0.99 at full rate and no decay at rest.
					tractor.driftAmt *= 0.01 - tractor.driftRate * 0.01 + 0.99;
				}
				// the sled follows the tractor's drift and swings behind it
				if (TractorGame.this.sled_driftAmt != tractor.driftAmt) {
					TractorGame.this.s.angle = (TractorGame.this.sled_driftAmt - tractor.driftAmt) * 0.8F;
					// The sled closes 30% of the gap per step, scaled by driftRate.
					TractorGame.this.sled_driftAmt += (tractor.driftAmt - TractorGame.this.sled_driftAmt) * (tractor.driftRate * 0.3);
				}
				// When the sled angle is clamped, sled_driftAmt is nudged to shrink the gap, so
				// the angle does not stay pinned.
				if (TractorGame.this.s.angle > 3.0F) {
					TractorGame.this.s.angle = 3.0F;
					TractorGame.this.sled_driftAmt -= tractor.driftRate * 0.1F;
				} else if (TractorGame.this.s.angle < -3.0F) {
					TractorGame.this.s.angle = -3.0F;
					TractorGame.this.sled_driftAmt += tractor.driftRate * 0.1F;
				}
			}
		}

		void FixedUpdateTOWDriftAmt(float f, Tractor tractor) {
			// A difference of at least 1 keeps the nextInt bound at 2 or more.
			if (Math.abs(tractor.force - tractor.v.x * 0.5F) >= 1.0F && !tractor.no_gas) {
				drift_add_amt = (TractorGame.this.rando.nextInt((int) (Math.abs(tractor.force - tractor.v.x * 0.5F)
						* 2.0F)) - Math.abs(tractor.force - tractor.v.x * 0.5F)) * 0.01F
						* (tractor.clutch * tractor.gas_pct) * (2.1F - tractor.tire_pressure_impact)
						* TractorGame.this.increase_drift;
				if (TractorGame.this.rando.nextInt(2) == 1) {
					drift_add_amt *= -1.0F;
				}
				tractor.drift_add += drift_add_amt;
			}
			if (!TractorGame.this.showWentOOB) {
				// push back when the two tractors drift too far apart
				if (Math.abs(TractorGame.this.trt.driftAmt - TractorGame.this.towt.driftAmt) > 5.0F) {
					tractor.drift_add *= -1.0F;
				} else {
					tractor.driftAmt += tractor.drift_add;
					if (Math.abs(tractor.driftAngle) < 6.0F) {
						tractor.driftAngle = tractor.drift_add * 3.0F;
					}
				}
				// The impulse fades by 4% each step whichever branch ran.
				tractor.drift_add *= 0.96F;
				if (tractor.v.x < 20.0F && !TractorGame.this.runTheRoller) {
					tractor.driftRate = tractor.v.x / 20.0F * 1.0F;
				} else {
					tractor.driftRate = 1.0F;
				}
				if (tractor.tire_hop_y > -0.1F) {
					float angle = tractor.angle;
				}
			}
		}

		void SetHop(float f, Tractor tractor) {
			limit = (tractor.extraweight + tractor.weight) * 10.0F * tractor.tire_inflation;
			if (limit >= 0.0F) {
				tractor.hop_v -= tractor.angleChange * 0.75F * limit;
			}
			// Speeds past -1 are compressed (-3 becomes -1.03), and the tractor starts hopping.
			if (tractor.hop_v < -1.0F) {
				tractor.hop_v = tractor.hop_v * 0.01F + -1.0F;
				tractor.hopping = true;
			}
		}

		void updateHop(float f, Tractor tractor, int i) {
			if (tractor.hopping) {
				// Negative y is up, so this pulls the tractor back down. Height is capped at -10,
				// and the speed is reversed and scaled by clutch.
				tractor.hop_v += f * 10.0F;
				tractor.hop_y += tractor.hop_v;
				if (tractor.hop_y < -10.0F) {
					tractor.hop_y = -10.0F;
					tractor.hop_v *= tractor.clutch * -0.5;
				}
			}
			// landed: either settle or bounce with suspension damping
			if (tractor.hop_y > 0.0F) {
				if (tractor.hop_v < 0.1F) {
					tractor.hopping = false;
					tractor.hop_y = 0.0F;
					tractor.ground = 0.0F;
				} else {
					// The negative factor makes it bounce. It blends from suspension_damping
					// toward 1 as clutch * gas_pct rises; damping 0.3 at 0.5 gives -0.65.
					tractor.hop_v *= -Lib2.suspension_damping[tractor.tC]
							- (1.0F - Lib2.suspension_damping[tractor.tC]) * (tractor.clutch * tractor.gas_pct);
					tractor.hop_bit_bulge = (int) (tractor.hop_v * -10.0F);
				}
				if (tractor.angle > 0.0F) {
					tractor.velocity.x += tractor.hop_v * 0.35F * Lib2.suspension_damping[tractor.tC];
					if (tractor.angle < 0.0F) {
						tractor.angle = 0.0F;
					}
				}
				tractor.hop_squeeze = tractor.rWH / 2.0F * 0.05F
						* (2.0F - (TractorGame.this.trt.weightpos + 1.0F) / 200.0F);
				tractor.hop_y = 0.0F;
				tractor.afo_time = -1000.0F;
				// a hard landing costs engine rpm
				rpm_mult = (float) ((2.0F - Math.abs(tractor.hop_v)) * 0.6 + 0.4);
				if (rpm_mult > 1.0F) {
					rpm_mult = 1.0F;
				}
				tractor.rpm *= rpm_mult;
				tractor.afo_timer = 0.0F;
			}
			if (tractor.hop_squeeze > 0.0F) {
				tractor.hop_squeeze -= 0.01F;
			} else {
				tractor.hop_squeeze = 0.0F;
			}
			tractor.tire_hop_y = 0.0F;
			// The tires lift only after the body rises past 2; hop_y -5 gives tire_hop_y -3.
			if (tractor.hop_y < -2.0F) {
				tractor.tire_hop_y = tractor.hop_y + 2.0F;
			}
			tractor.front_hop_y = 0.0F;
			tractor.hop_angle = tractor.hop_y;
			if (i == 1) {
				if (tractor.angle < 2.0F) {
					tractor.hop_angle = tractor.hop_y;
				} else {
					float hop_y = tractor.hop_y;
				}
			} else if (tractor.angle > -2.0F) {
				tractor.hop_angle = tractor.hop_y;
			} else {
				float hop_y = tractor.hop_y;
			}
		}
	}
}
