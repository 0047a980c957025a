package com.talnenia.tp.main;

import com.talnenia.tp.Attribute;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Pml;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Vector2;
import java.util.ArrayList;

public class TractorGame extends GLGame {

	int length;
	int sledMassAmt;
	boolean rank_change;

	public class GameInstance extends GLScreen {
		DynamicGameObject[] clutch_mult_pool;
		boolean right_the_sled;
		float explosionWait = 0.0F;
		int in_pile = 0;
		ArrayList<Integer> playedCheer = new ArrayList<>();
		float sled_mud_amt = 1.0F;
		int shift_success_indicator = -1;

		// 0-2: part maps, 3: wheels, 4: setup, 5: records, 6: paint booth, 8-9: motor parts
		public void LoadPartTextureMap(int mapIndex) {
			int partIndex = 0;
			// Each branch replaces ptm. Indices 7 and anything outside 0–9 change nothing.
			if (mapIndex > -1 && mapIndex < 3) {
				TractorGame.this.parts = new TextureRegion[5];
				TractorGame.this.ptm = new Texture((GLGame) this.game, Pml.partMapName[mapIndex], TractorGame.this.am);
				TractorGame.this.parts[0] = new TextureRegion(TractorGame.this.ptm, Pml.partTmX[mapIndex][0],
						Pml.partTmY[mapIndex][0], Pml.partTmW[mapIndex][0], Pml.partTmH[mapIndex][0]);
				TractorGame.this.parts[1] = new TextureRegion(TractorGame.this.ptm, Pml.partTmX[mapIndex][1],
						Pml.partTmY[mapIndex][1], Pml.partTmW[mapIndex][1], Pml.partTmH[mapIndex][1]);
				TractorGame.this.parts[2] = new TextureRegion(TractorGame.this.ptm, Pml.partTmX[mapIndex][2],
						Pml.partTmY[mapIndex][2], Pml.partTmW[mapIndex][2], Pml.partTmH[mapIndex][2]);
				TractorGame.this.parts[3] = new TextureRegion(TractorGame.this.ptm, Pml.partTmX[mapIndex][3],
						Pml.partTmY[mapIndex][3], Pml.partTmW[mapIndex][3], Pml.partTmH[mapIndex][3]);
				TractorGame.this.parts[4] = new TextureRegion(TractorGame.this.ptm, Pml.partTmX[mapIndex][4],
						Pml.partTmY[mapIndex][4], Pml.partTmW[mapIndex][4], Pml.partTmH[mapIndex][4]);
			} else if (mapIndex == 3) {
				// The wheel map loads no new texture. It reuses the wheel texture and row 0 of
				// tractor_wheel_tr, one region per wheel up to Lib.wheel_total.
				TractorGame.this.parts = new TextureRegion[Lib.wheel_total];
				TractorGame.this.ptm = TractorGame.this.tractor_wheel_t;
				for (int wheel = 0; wheel < TractorGame.this.parts.length; wheel++) {
					TractorGame.this.parts[wheel] = TractorGame.this.tractor_wheel_tr[0][wheel];
				}
			} else if (mapIndex == 4) {
				TractorGame.this.parts = new TextureRegion[5];
				TractorGame.this.ptm = new Texture((GLGame) this.game, "texzpartsetup.png", TractorGame.this.am);
				TractorGame.this.parts[0] = new TextureRegion(TractorGame.this.ptm, 2.0F, 3.0F, 106.0F, 44.0F);
				TractorGame.this.parts[1] = new TextureRegion(TractorGame.this.ptm, 110.0F, 1.0F, 106.0F, 44.0F);
				TractorGame.this.parts[2] = new TextureRegion(TractorGame.this.ptm, 3.0F, 52.0F, 106.0F, 44.0F);
				// Slot 3 is never filled for the setup map, so it stays null in the new array.
				TractorGame.this.parts[4] = new TextureRegion(TractorGame.this.ptm, 3.0F, 102.0F, 221.0F, 24.0F);
			} else if (mapIndex == 5) {
				// The records and paint booth maps leave parts untouched. Those maps write to
				// their own fields instead.
				TractorGame.this.ptm = new Texture((GLGame) this.game, "texzrecord.png", TractorGame.this.am);
				TractorGame.this.rec1 = new TextureRegion(TractorGame.this.ptm, 1.0F, 1.0F, 57.0F, 65.0F);
				TractorGame.this.rec2 = new TextureRegion(TractorGame.this.ptm, 59.0F, 1.0F, 57.0F, 65.0F);
				TractorGame.this.rec3 = new TextureRegion(TractorGame.this.ptm, 117.0F, 1.0F, 57.0F, 65.0F);
				TractorGame.this.cup = new TextureRegion[3];
				TractorGame.this.cup[2] = new TextureRegion(TractorGame.this.ptm, 215.0F, 68.0F, 36.0F, 66.0F);
				TractorGame.this.cup[0] = new TextureRegion(TractorGame.this.ptm, 138.0F, 68.0F, 36.0F, 66.0F);
				TractorGame.this.cup[1] = new TextureRegion(TractorGame.this.ptm, 177.0F, 68.0F, 36.0F, 66.0F);
			} else if (mapIndex == 6) {
				TractorGame.this.ptm = new Texture((GLGame) this.game, "paintbooth.png", TractorGame.this.am);
				TractorGame.this.paintboothbg = new TextureRegion(TractorGame.this.ptm, 5.0F, 4.0F, 377.0F, 206.0F);
				TractorGame.this.paintboothslider = new TextureRegion(TractorGame.this.ptm, 192.0F, 248.0F, 215.0F,
						7.0F);
				// paintboothsliderbutton and paintboothcloud are written by index and not
				// allocated here, so they must already hold at least 3 slots.
				TractorGame.this.paintboothsliderbutton[0] = new TextureRegion(TractorGame.this.ptm, 207.0F, 270.0F,
						62.0F, 50.0F);
				TractorGame.this.paintboothsliderbutton[1] = new TextureRegion(TractorGame.this.ptm, 207.0F, 322.0F,
						62.0F, 50.0F);
				TractorGame.this.paintboothsliderbutton[2] = new TextureRegion(TractorGame.this.ptm, 207.0F, 375.0F,
						62.0F, 50.0F);
				TractorGame.this.paintboothcloud[0] = new TextureRegion(TractorGame.this.ptm, 2.0F, 316.0F, 36.0F,
						37.0F);
				TractorGame.this.paintboothcloud[1] = new TextureRegion(TractorGame.this.ptm, 40.0F, 316.0F, 36.0F,
						37.0F);
				TractorGame.this.paintboothcloud[2] = new TextureRegion(TractorGame.this.ptm, 78.0F, 316.0F, 36.0F,
						37.0F);
			} else if (mapIndex == 8 || mapIndex == 9) {
				// Map 8 uses motor set 0 and map 9 uses set 1. The parts array is sized from that
				// set's X table.
				int motorSet = mapIndex - 8;
				TractorGame.this.parts = new TextureRegion[Pml.motorpartTmX[motorSet].length];
				TractorGame.this.ptm = new Texture((GLGame) this.game, Pml.motorpartMapName[motorSet], TractorGame.this.am);
				for (; partIndex < Pml.motorpartTmX[motorSet].length; partIndex++) {
					TractorGame.this.parts[partIndex] = new TextureRegion(TractorGame.this.ptm,
							Pml.motorpartTmX[motorSet][partIndex], Pml.motorpartTmY[motorSet][partIndex],
							Pml.motorpartTmW[motorSet][partIndex], Pml.motorpartTmH[motorSet][partIndex]);
				}
			}
		}

		public void SetSledMass() {
			// A fresh Sledge is created, so any earlier sled state is dropped along with it.
			TractorGame.this.s = new Sledge();
			// The table value times sledMassMult is truncated to a whole number before the 1.3
			// factor, so the result can be fractional. For example, 400 × 1.25 gives 500, and 500
			// × 1.3 gives 650.0.
			TractorGame.this.s.mass = (int) (TractorGame.this.season_sled_mass[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.this_event]
					* TractorGame.this.trt.sledMassMult) * 1.3F;
			// massAmt is always the mass plus 300, truncated to an int. The 650.0 example gives
			// 950.
			TractorGame.this.s.massAmt = (int) (TractorGame.this.s.mass + 300.0F);
			TractorGame.this.sledMassAmt = (int) TractorGame.this.s.mass;
		}

		public void SetSledMassVs(int eventIndex) {
			TractorGame.this.s = new Sledge();
			TractorGame.this.sv = new Sledge();
			// Net games ignore eventIndex and always use 500, so both players pull the same
			// weight.
			if (TractorGame.this.netGame) {
				TractorGame.this.s.mass = 500.0F;
				TractorGame.this.s.massAmt = (int) (TractorGame.this.s.mass + 300.0F);
			} else if (!TractorGame.this.practice) {
				TractorGame.this.s.mass = (int) (Attribute.sledMass[TractorGame.this.sRC][TractorGame.this.sRL][eventIndex]
						* TractorGame.this.trt.sledMassMult);
				TractorGame.this.s.massAmt = (int) (TractorGame.this.s.mass + 300.0F);
			} else {
				TractorGame.this.s.mass = 100.0F;
				TractorGame.this.s.massAmt = (int) (TractorGame.this.s.mass + 300.0F);
			}
			// The 50 floor is applied after massAmt was computed, so massAmt still reflects the
			// unclamped mass. A table mass of 30 gives massAmt 330 while the mass becomes 50.
			if (TractorGame.this.s.mass < 50.0F) {
				TractorGame.this.s.mass = 50.0F;
			}
			TractorGame.this.sledMassAmt = (int) TractorGame.this.s.mass;
			// The opponent sled always gets the same mass and massAmt as the player's sled,
			// including the 50 floor.
			TractorGame.this.sv.mass = TractorGame.this.s.mass;
			TractorGame.this.sv.massAmt = TractorGame.this.s.massAmt;
		}

		// Resets tractor, sled, tutorial and screen state for a new run
		public void StartPull() {
			// The pool may not exist yet on the first pull. Entries are parked far off screen at x
			// = -10000 and hidden, not removed.
			if (this.clutch_mult_pool != null) {
				for (int i = 0; i < this.clutch_mult_pool.length; i++) {
					this.clutch_mult_pool[i].position.x = -10000.0F;
					this.clutch_mult_pool[i].draw = false;
				}
			}
			TractorGame.this.clutch_down = false;
			TractorGame.this.trt.hopping = false;
			TractorGame.this.trt.hop_squeeze = 0.0F;
			TractorGame.this.psi_fade = 1.0F;
			in_pile = 0;
			shift_success_indicator = -1;
			TractorGame.this.do_close_to_300_check = true;
			TractorGame.this.trt.driftAngle = 0.0F;
			TractorGame.this.trt.manual_amt = 0.0F;
			TractorGame.this.vsstart_timer_run = false;
			TractorGame.this.early = 0;
			TractorGame.this.clutchTouchY = 190.0F;
			TractorGame.this.trt.mud_amt = 0.0F;
			// Only non-negative gears are reset to 0. A negative gear is kept across runs.
			if (TractorGame.this.trt.gear > -1) {
				TractorGame.this.trt.gear = 0;
			}
			TractorGame.this.trt.hop_set = false;
			TractorGame.this.trt.tire_hop_y = 0.0F;
			TractorGame.this.trt.front_hop_y = 0.0F;
			TractorGame.this.trt.hop_y = 0.0F;
			TractorGame.this.trt.hop_v = 0.0F;
			right_the_sled = false;
			TractorGame.this.sled_driftAmt = 0.0F;
			TractorGame.this.trt.driftAmt = 0.0F;
			TractorGame.this.doing_nos = false;
			TractorGame.this.vsstart_timer_run = false;
			TractorGame.this.early = 0;
			TractorGame.this.rx_ok_to_reset_net_game = false;
			TractorGame.this.ok_to_reset_net_game = false;
			TractorGame.this.flexing_timer = 0.0F;
			TractorGame.this.flexing = false;
			TractorGame.this.tow_flexing_timer = 0.0F;
			TractorGame.this.tow_flexing = false;
			TractorGame.this.rank_change = false;
			TractorGame.this.s.x = 25.0F;
			TractorGame.this.s.v.set(0.0F, 0.0F);
			// Both track markers start at the sled's reset x of 25, so it must be set first.
			TractorGame.this.sled_track_check = TractorGame.this.sled_track_last = TractorGame.this.s.x;
			// The opponent sled's position and velocity are reset only in net games.
			if (TractorGame.this.netGame) {
				TractorGame.this.sv.x = 25.0F;
				TractorGame.this.sv.v.set(0.0F, 0.0F);
			}
			TractorGame.this.new_best = false;
			// The streak wraps to 0 once it passes 7, so it stays in the range 0 to 8 going into a
			// run.
			if (TractorGame.this.pullStreak > 7) {
				TractorGame.this.pullStreak = 0;
			}
			TractorGame.this.checkPullStreak = true;
			TractorGame.this.addYRaise = false;
			TractorGame.this.addAngle = 0.0F;
			TractorGame.this.addY = -40.0F;
			TractorGame.this.addX = TractorGame.this.addXStart;
			TractorGame.this.addVelY = 1.0F;
			TractorGame.this.addVelX = 0.0F;
			TractorGame.this.addXDo = false;
			TractorGame.this.addXUpswing = true;
			TractorGame.this.addYDir = true;
			TractorGame.this.addXDir = true;
			TractorGame.this.playedTune = false;
			TractorGame.this.RunTutorial = true;
			TractorGame.this.TutorialWarmUpWait = 0.0F;
			TractorGame.this.TutorialArrowBounce = 1.0F;
			TractorGame.this.TutorialPositiveAlpha = 1.0F;
			TractorGame.this.TutorialPositive = false;
			TractorGame.this.TutorialGasDone = false;
			TractorGame.this.TutorialWarmUpDone = false;
			TractorGame.this.TutorialClutchDone = false;
			TractorGame.this.TutorialFullPull = false;
			TractorGame.this.tractorStalled = false;
			TractorGame.this.shutTractorOff = false;
			TractorGame.this.trt.tractorOff = false;
			TractorGame.this.shutTractorOffWait = 0.0F;
			TractorGame.this.doGamePopup = false;
			TractorGame.this.gamePopupDone = false;
			TractorGame.this.gamePopupGrow = true;
			TractorGame.this.gamePopupS = 0.0F;
			explosionWait = 0.0F;
			TractorGame.this.staggerSmoke = 1;
			TractorGame.this.trt.driftAmt = 0.0F;
			TractorGame.this.totalDrift = 0.0F;
			// totalRuns is incremented before the check, so no ad is shown on the first run. From
			// the second run on, an ad is shown on every call.
			TractorGame.this.totalRuns++;
			if (TractorGame.this.totalRuns > 1) {
				TractorGame.this.GoShowAd();
			}
			TractorGame.this.trt.oob = false;
			playedCheer.clear();
			TractorGame.this.showSetupOption = true;
			TractorGame.this.didClutch = false;
			TractorGame.this.turboplayed = false;
			TractorGame.this.w = 0.0F;
			TractorGame.this.wy = 0.0F;
			TractorGame.this.vsw = 0.0F;
			TractorGame.this.vswy = 0.0F;
			TractorGame.this.doReset = false;
			TractorGame.this.showPullOff = false;
			TractorGame.this.showResults = false;
			TractorGame.this.net_game_again_ask = false;
			TractorGame.this.fullpullon = 300;
			TractorGame.this.ui_thumb_up_timer = 0.0F;
			TractorGame.this.psi_fade = 1.0F;
			TractorGame.this.showMenu = false;
			TractorGame.this.resultCalced = false;
			TractorGame.this.dist = 0.0F;
			TractorGame.this.distDisplay = 0.0F;
			TractorGame.this.calc = 0.0F;
			TractorGame.this.showrepair = false;
			TractorGame.this.trt.exploded = false;
			TractorGame.this.trt.do_explode = false;
			TractorGame.this.showFinal = false;
			TractorGame.this.trt.did_afo_start = false;
			TractorGame.this.trt.no_gas = true;
			TractorGame.this.trt.clutch_last = 0.05F;
			TractorGame.this.trt.clutch = 0.0F;
			TractorGame.this.trt.idle = true;
			TractorGame.this.trt.idle_hold = 0.0F;
			TractorGame.this.trt.engine_sound_hold = 0.0F;
			TractorGame.this.trt.alcohol_bg = 0.0F;
			TractorGame.this.trt.axelbroken = false;
			TractorGame.this.trt.force = 0.0F;
			TractorGame.this.trt.boost = 0.03F;
			TractorGame.this.trt.boost_max = 0.0F;
			TractorGame.this.trt.p = 0.0F;
			TractorGame.this.trt.rpm = 3.0F;
			TractorGame.this.trt.degree = 1.0F;
			TractorGame.this.trt.velocity = new Vector2(0.0F, 0.0F);
			TractorGame.this.trt.force_provided = 0.0F;
			TractorGame.this.runTheRoller = false;
			TractorGame.this.firstRoller = true;
			TractorGame.this.startRoller = false;
			TractorGame.this.rollerX = 11420.0F;
			TractorGame.this.moveWeight = false;
			TractorGame.this.u = 0.0008F;
			// ustart takes the just-reset u of 0.0008, so it must follow the assignment above.
			TractorGame.this.ustart = TractorGame.this.u;
			TractorGame.this.totalForce = 40.0F;
			TractorGame.this.rrate = 240.0F / TractorGame.this.totalForce;
			TractorGame.this.trt.vol = 1.0F;
			TractorGame.this.cx = 6.0F;
			TractorGame.this.scroll_best_x_offset = -TractorGame.this.cx;
			TractorGame.this.trt.tXDelta = 0.0F;
			TractorGame.this.trt.angle = 0.0F;
			TractorGame.this.trt.v.set(0.0F, 0.0F);
			TractorGame.this.verticalLoc = 80.0F;
			TractorGame.this.oppRun = new int[TractorGame.this.opponents];
			for (int i = 0; i < TractorGame.this.opponents; i++) {
				if (TractorGame.this.accuracyGame) {
					int sRL = TractorGame.this.sRL;
				}
			}
			CreateTireTrack();
			boolean netGame = TractorGame.this.netGame;
			DirtReset(TractorGame.this.trt);
			TractorGame.this.flattenedDirt = false;
			// The first call sets runNum to 1, and every later call adds one.
			if (TractorGame.this.firstTimeThroughStart) {
				TractorGame.this.firstTimeThroughStart = false;
				TractorGame.this.runNum = 1;
			} else {
				TractorGame.this.runNum++;
			}
			// Smoke for both tractors is created only while startSmoke is set, and the flag is
			// then cleared. Later runs reuse the existing smoke until the flag is set again.
			if (TractorGame.this.startSmoke) {
				SmokeCreate();
				SmokeVsCreate();
				TractorGame.this.startSmoke = false;
			}
			sled_mud_amt = 0.01F;
			// With totalForce 40, rrate is 240 / 40 = 6, so rTotal is 240 / 6 = 40. This is the
			// same as totalForce.
			TractorGame.this.rTotal = 240.0F / TractorGame.this.rrate;
			TractorGame.this.night = false;
			if (!TractorGame.this.pulloff && !TractorGame.this.pullOff) {
				TractorGame.this.pittime = 15.0F;
			} else {
				// pull-off runs at night with a heavier sled and less pit time
				TractorGame.this.night = true;
				// This scales whatever mass the current sled already has, so the result depends on
				// the mass set before this call. A mass of 650 becomes 975, and massAmt 950
				// becomes 1250.
				TractorGame.this.s.mass *= 1.5F;
				TractorGame.this.s.massAmt += 300;
				// Only pullOff is cleared here. pulloff is left as it is, and either flag alone
				// selects this branch.
				TractorGame.this.pullOff = false;
				TractorGame.this.showPullOff = true;
				TractorGame.this.pittime = 8.0F;
			}
			TractorGame.this.mgd = 0.0F;
			TractorGame.this.fgd = 0.0F;
			TractorGame.this.leftMostFg = 0;
			TractorGame.this.leftMostMg = 0;
			TractorGame.this.holdFgX = 0.0F;
			TractorGame.this.holdMgX = 0.0F;
			TractorGame.this.showFinal = false;
			TractorGame.this.leaveRace = false;
			TractorGame.this.endGuyPicked = TractorGame.this.rando.nextInt(2);
			TractorGame.this.checked_for_pulloff = false;
			TractorGame.this.run_complete = false;
			TractorGame.this.skip_results = false;
			TractorGame.this.ADDING_RUN_TIMER_WAIT = 1.0F;
			TractorGame.this.ADDING_NEXT_TIMER_WAIT = 1.0F;
			TractorGame.this.ADDING_WAIT_TIMER = 0.05F;
			TractorGame.this.done = false;
			// The pit tutorial is queued only once the tractor has damage, and only while the
			// "pit_tutorial" preference is unset or true. It shows after a 1 second delay.
			if (!TractorGame.this.show_pit_tutorial && TractorGame.this.trt.damage > 0.0F
					&& PreferenceConnector.readBoolean(TractorGame.this.context, "pit_tutorial", true)) {
				TractorGame.this.show_pit_tutorial = true;
				TractorGame.this.show_pit_tutorial_delay = 1.0F;
			}
		}
	}
}
