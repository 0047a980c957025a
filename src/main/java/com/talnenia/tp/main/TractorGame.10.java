package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Vector2;
import java.util.ArrayList;
import java.util.List;

public class TractorGame extends GLGame {
	GameNetStuff gmns;
	int length;
	float idleCount = 0;
	int pulledOver300;

	public class GameInstance extends GLScreen {
		int announcer_loops;
		int announcer_sound;
		float announcer_timer;
		Input.TouchEvent event;
		GLGraphics glGraphics;
		int last_announcer_sound;
		int len;
		boolean play_announcer;
		List<Input.TouchEvent> touchEvents;
		Vector2 touchPos = new Vector2();
		int fixed_frames = 0;
		int racePoints;

		/**
		 * Resets all per-pull state on both tractors before a tug-of-war run. It must run before
		 * the first FixedUpdateTOW step.
		 */
		public void StartTOW() {
			TractorGame.this.chainTOWdrift = 136.6F;
			TractorGame.this.tug_time = 0.0F;
			TractorGame.this.increase_drift = 1.0F;
			TractorGame.this.trt.oob = false;
			TractorGame.this.towt.oob = false;
			TractorGame.this.trt.hopping = false;
			TractorGame.this.trt.hop_squeeze = 0.0F;
			TractorGame.this.trt.driftAmt = 0.0F;
			TractorGame.this.towt.driftAmt = 0.0F;
			TractorGame.this.towt.drift_add = 0.0F;
			TractorGame.this.trt.drift_add = 0.0F;
			TractorGame.this.towt.driftAngle = 0.0F;
			TractorGame.this.trt.driftAngle = 0.0F;
			TractorGame.this.trt.mud_amt = 0.01F;
			TractorGame.this.towt.mud_amt = 0.01F;
			TractorGame.this.staggerSmoke = 1;
			TractorGame.this.turboplayed = false;
			TractorGame.this.w = 0.0F;
			TractorGame.this.wy = 0.0F;
			TractorGame.this.doReset = false;
			TractorGame.this.showPullOff = false;
			TractorGame.this.showResults = false;
			TractorGame.this.showTOWPullText = false;
			TractorGame.this.TOWStarted = false;
			TractorGame.this.TOWWinner = 0;
			TractorGame.this.TOWWon = false;
			TractorGame.this.TOWPaid = false;
			TractorGame.this.TOWDisqualified = false;
			TractorGame.this.showTOWWon = false;
			TractorGame.this.TOWDoingDamageHold = false;
			TractorGame.this.clutchTouchY = 190.0F;
			TractorGame.this.didClutch = false;
			TractorGame.this.runTheRoller = false;
			TractorGame.this.firstRoller = true;
			TractorGame.this.showSetupOption = true;
			TractorGame.this.showMenu = false;
			TractorGame.this.resultCalced = false;
			TractorGame.this.dist = 0.0F;
			TractorGame.this.distDisplay = 0.0F;
			TractorGame.this.calc = 0.0F;
			TractorGame.this.showrepair = false;
			TractorGame.this.trt.exploded = false;
			TractorGame.this.trt.do_explode = false;
			TractorGame.this.showFinal = false;
			TractorGame.this.trt.clutch_last = 0.1F;
			TractorGame.this.trt.clutch = 0.0F;
			TractorGame.this.trt.force = 0.0F;
			TractorGame.this.trt.boost = 0.03F;
			TractorGame.this.trt.boost_max = 0.0F;
			TractorGame.this.trt.p = 0.0F;
			TractorGame.this.trt.rpm = 3.0F;
			TractorGame.this.trt.degree = 1.0F;
			TractorGame.this.trt.velocity = new Vector2(0.0F, 0.0F);
			TractorGame.this.towt.clutch_last = 0.1F;
			TractorGame.this.towt.clutch = 0.0F;
			TractorGame.this.towt.force = 0.0F;
			TractorGame.this.towt.boost = 0.03F;
			TractorGame.this.towt.boost_max = 0.0F;
			TractorGame.this.towt.rpm = 3.0F;
			TractorGame.this.towt.degree = 1.0F;
			TractorGame.this.towt.clutch_rate = TractorGame.this.rando.nextInt(100) / 1000 + 0.01F;
			TractorGame.this.startRoller = false;
			TractorGame.this.rollerX = 11420.0F;
			TractorGame.this.moveWeight = false;
			TractorGame.this.u = 0.0008F - TractorGame.this.rando.nextInt(2) / 1000000;
			TractorGame.this.ustart = TractorGame.this.u;
			TractorGame.this.totalForce = 40.0F;
			TractorGame.this.rrate = 240.0F / TractorGame.this.totalForce;
			TractorGame.this.trt.vol = 1.0F;
			TractorGame.this.cx = 1000.0F;
			TractorGame.this.towt.tXDelta = 1000.0F;
			TractorGame.this.trt.tXDelta = 1000.0F;
			TractorGame.this.trt.angle = 0.0F;
			TractorGame.this.towt.angle = 0.0F;
			TractorGame.this.trt.v.set(0.0F, 0.0F);
			TractorGame.this.towt.v.set(0.0F, 0.0F);
			TractorGame.this.s = new Sledge();
			TractorGame.this.s.v.set(0.0F, 0.0F);
			TractorGame.this.verticalLoc = 80.0F;
			// A fresh zero-filled array is made each start, so earlier run distances are dropped.
			TractorGame.this.oppRun = new int[TractorGame.this.opponents];
			TractorGame.this.flattenedDirt = false;
			// runNum is 1 on the first start and counts up on every later start.
			if (TractorGame.this.firstTimeThroughStart) {
				TractorGame.this.firstTimeThroughStart = false;
				TractorGame.this.runNum = 1;
			} else {
				TractorGame.this.runNum++;
			}
			// Smoke is only created when startSmoke was set, then the flag is cleared.
			if (TractorGame.this.startSmoke) {
				SmokeCreate();
				TractorGame.this.startSmoke = false;
			}
			// With totalForce 40, rrate = 240 / 40 = 6, so rTotal = 240 / 6 = 40, which equals
			// totalForce.
			TractorGame.this.rTotal = 240.0F / TractorGame.this.rrate;
			TractorGame.this.mgd = 0.0F;
			TractorGame.this.fgd = 0.0F;
			TractorGame.this.leftMostFg = 0;
			TractorGame.this.leftMostMg = 0;
			TractorGame.this.holdFgX = 0.0F;
			TractorGame.this.holdMgX = 0.0F;
			TractorGame.this.showFinal = false;
			TractorGame.this.leaveRace = false;
			TractorGame.this.TOWStarted = false;
			TractorGame.this.endGuyPicked = TractorGame.this.rando.nextInt(2);
			TractorGame.this.night = false;
			// Night is picked with even odds on each start.
			if (TractorGame.this.rando.nextInt(2) == 0) {
				TractorGame.this.night = true;
			}
			TractorGame.this.done = false;
		}

		/**
		 * Updates the saved stats, ranks every run, and sets placed, youPlaced and racePoints.
		 * Distance games rank longest first and accuracy games rank smallest average first.
		 */
		public void CalculateResults() {
			TractorGame.this.longest_pull_is_me = false;
			if (!TractorGame.this.accuracyGame) {
				if (!TractorGame.this.showPullOff) {
					// The streak counts runs of 299 or more, while total300s below needs at least
					// 300.
					if (TractorGame.this.oppRun[TractorGame.this.position] >= 299) {
						TractorGame.this.ThreeHundredStreak++;
					} else {
						TractorGame.this.ThreeHundredStreak = 0;
					}
				}
				if (TractorGame.this.oppRun[TractorGame.this.position] >= 300) {
					TractorGame.this.total300s++;
				}
				TractorGame.this.totaldistance += (long) TractorGame.this.oppRun[TractorGame.this.position];
				if (TractorGame.this.ThreeHundredStreak > TractorGame.this.highestThreeHundredStreak) {
					TractorGame.this.highestThreeHundredStreak = TractorGame.this.ThreeHundredStreak;
					PreferenceConnector.writeInteger(TractorGame.this.context, "highestthreehundredstreak",
							TractorGame.this.highestThreeHundredStreak);
				}
				PreferenceConnector.writeInteger(TractorGame.this.context, "threehundredstreak",
						TractorGame.this.ThreeHundredStreak);
				PreferenceConnector.writeLong(TractorGame.this.context, "totaldistance", TractorGame.this.totaldistance);
				PreferenceConnector.writeInteger(TractorGame.this.context, "total300s", TractorGame.this.total300s);
				// The stored longest value is only written when beaten; the field itself is left
				// unchanged here.
				if (TractorGame.this.oppRun[TractorGame.this.position] > TractorGame.this.longest) {
					PreferenceConnector.writeInteger(TractorGame.this.context, "longest",
							TractorGame.this.oppRun[TractorGame.this.position]);
				}
				// rank the runs from longest to shortest
				ArrayList picked = new ArrayList<>();
				Integer bestIndex = -1;
				// Picks the largest unpicked run on each pass, and ties go to the lower index.
				// oppRunArranged[i] ends up holding the opponent index in place i.
				for (int i = 0; i < TractorGame.this.opponents; i++) {
					int best = 0;
					for (int j = 0; j < TractorGame.this.opponents; j++) {
						if (!picked.contains(j) && TractorGame.this.oppRun[j] > best) {
							best = TractorGame.this.oppRun[j];
							bestIndex = j;
						}
					}
					if (bestIndex.intValue() == TractorGame.this.position) {
						if (i < 3) {
							TractorGame.this.youPlaced = true;
						} else {
							TractorGame.this.youPlaced = false;
						}
						TractorGame.this.placed = i + 1;
						// Points fall from 10 for first place to 1 for tenth.
						if (i < 10) {
							racePoints = 10 - i;
						}
					}
					TractorGame.this.oppRunArranged[i] = bestIndex;
					picked.add(bestIndex);
				}
				if (!TractorGame.this.showPullOff) {
					if (TractorGame.this.runNum >= TractorGame.this.runAmt) {
						if (TractorGame.this.oppRun[TractorGame.this.position] >= 300) {
							// full pulls go on to a pull-off
							TractorGame.this.pullOffList = new ArrayList<>();
							TractorGame.this.pullOffDistance = new ArrayList<>();
							// The player's entry is counted and listed first with distance 100.
							// pullOff is only set when an opponent also reached 300.
							TractorGame.this.pulledOver300 = 1;
							TractorGame.this.pullOffList.add(Integer.valueOf(TractorGame.this.opponentName[0]));
							TractorGame.this.pullOffDistance.add(Integer.valueOf(100));
							TractorGame.this.first_pull_amt = (int) TractorGame.this.distance;
							for (int i = 1; i < TractorGame.this.opponentName.length; i++) {
								if (TractorGame.this.oppRun[i] >= 300) {
									TractorGame.this.pullOff = true;
									TractorGame.this.pulledOver300++;
									TractorGame.this.pullOffList.add(Integer.valueOf(TractorGame.this.opponentName[i]));
									TractorGame.this.pullOffDistance.add(Integer.valueOf(TractorGame.this.oppPulloff[i]));
									// A pull-off clears the points this run would have scored.
									racePoints = 0;
								}
							}
						} else if (!TractorGame.this.myid.equals("---")) {
							TractorGame.this.menu_first_pull = TractorGame.this.first_pull_amt;
							TractorGame.this.menu_pulloff_pull = -1;
							if (TractorGame.this.pullOffList.size() < 2) {
								TractorGame.this.gmns = new GameNetStuff();
								TractorGame.this.gmns.t = TractorGame.this.tractorGame;
								TractorGame.this.gmns.directive = GameNetStuff.GNS_ADDMENURECORD;
								TractorGame.this.gmns.execute(new Void[0]);
							}
						}
					}
				} else if (!TractorGame.this.myid.equals("---")) {
					// In a pull-off, slot 0 of oppRun is overwritten with the distance just
					// pulled.
					TractorGame.this.oppRun[0] = (int) TractorGame.this.distance;
					TractorGame.this.menu_first_pull = TractorGame.this.first_pull_amt;
					TractorGame.this.menu_pulloff_pull = (int) TractorGame.this.distance;
					TractorGame.this.gmns = new GameNetStuff();
					TractorGame.this.gmns.t = TractorGame.this.tractorGame;
					TractorGame.this.gmns.directive = GameNetStuff.GNS_ADDMENURECORD;
					TractorGame.this.gmns.execute(new Void[0]);
				}
			} else {
				for (int i = 0; i < TractorGame.this.opponents; i++) {
					if (TractorGame.this.showPullOff) {
						TractorGame.this.oppAvg[i] = TractorGame.this.oppRun[i] + TractorGame.this.oppAvg[i];
						TractorGame.this.oppRun[i] = TractorGame.this.oppAvg[i] / 1;
					} else {
						TractorGame.this.oppAvg[i] = TractorGame.this.oppRun[i] + TractorGame.this.oppAvg[i];
						// oppAvg holds the running sum, so oppRun becomes the truncated mean: runs
						// 12 and 9 give sum 21, and runNum 2 gives 10.
						TractorGame.this.oppRun[i] = TractorGame.this.oppAvg[i] / TractorGame.this.runNum;
					}
				}
				// accuracy games rank the smallest averages first
				ArrayList picked = new ArrayList<>();
				// The 100000 start value means runs at or above 100000 are never picked.
				Integer bestIndex = 100000;
				for (int i = 0; i < TractorGame.this.opponents; i++) {
					int best = 100000;
					for (int j = 0; j < TractorGame.this.opponents; j++) {
						if (!picked.contains(j) && TractorGame.this.oppRun[j] < best) {
							best = TractorGame.this.oppRun[j];
							bestIndex = j;
						}
					}
					if (bestIndex.intValue() == TractorGame.this.position) {
						if (i < 3) {
							TractorGame.this.youPlaced = true;
						} else {
							TractorGame.this.youPlaced = false;
						}
						TractorGame.this.placed = i + 1;
						// Accuracy points are 3, 2 and 1 for the top three only.
						if (i < 3) {
							racePoints = 3 - i;
						}
					}
					TractorGame.this.oppRunArranged[i] = bestIndex;
					picked.add(bestIndex);
				}
			}
		}

		@Override
		public void update(float f) {
			if (!TractorGame.this.noads) {
				// The timer only counts down while ads are enabled. Reaching zero sets the flag,
				// and the timer is not reset here.
				if (TractorGame.this.int_ad_timer <= 0.0F) {
					if (!TractorGame.this.time_to_show_int_ad) {
						TractorGame.this.time_to_show_int_ad = true;
					}
				} else {
					TractorGame.this.int_ad_timer -= f;
				}
			}
			if (TractorGame.this.show_atm && TractorGame.this.billingClient.isReady()) {
				touchEvents = game.getInput().getTouchEvents();
				len = touchEvents.size();
				for (int i = 0; i < len; i++) {
					event = touchEvents.get(i);
					// Maps screen pixels onto a 400 x 240 space with y flipped so 0 is the bottom;
					// event.y = 0 gives touchPos.y = 240.
					touchPos.x = (float) event.x / glGraphics.getWidth() * 400.0F;
					touchPos.y = (1.0F - (float) event.y / glGraphics.getHeight()) * 240.0F;
					// A type 1 event only closes the dialog after a type 0 event has been seen
					// while it was open.
					if (event.type == 0) {
						TractorGame.this.ok_to_close_atm = true;
					}
					if (event.type == 1 && TractorGame.this.ok_to_close_atm) {
						TractorGame.this.show_atm = false;
						TractorGame.this.ok_to_close_atm = false;
						// right half of the ATM dialog goes to the purchase
						if (touchPos.x > 200.0F) {
							TractorGame.this.GoBuyMoney("show_atm");
						}
					}
				}
			} else {
				// fixed-step updates run at 0.02 s, at least once per frame
				switch (TractorGame.this.state) {
					case 0:
						updateMenu(f);
						break;
					case 2:
						updatePlay(f);
						// Leftover time is dropped, not carried over: f = 0.05 gives 2 steps (0.04
						// s), and f = 0.01 still gives 1 step.
						if ((fixed_frames = (int) (f / 0.02F)) < 1) {
							fixed_frames = 1;
						}
						for (int i = 0; i < fixed_frames; i++) {
							FixedUpdatePlay(0.02F);
						}
						break;
					case 3:
						updateNet(f);
						break;
					case 6:
						updateSetup(f);
						break;
					case 8:
						updateStore(f);
						break;
					case 9:
						updateTOW(f);
						if ((fixed_frames = (int) (f / 0.02F)) < 1) {
							fixed_frames = 1;
						}
						for (int i = 0; i < fixed_frames; i++) {
							FixedUpdateTOW(0.02F);
						}
						break;
					case 10:
						updateSettings(f);
						break;
					case 11:
						updateFirst(f);
						break;
					case 12:
						updateVs(f);
						if ((fixed_frames = (int) (f / 0.02F)) < 1) {
							fixed_frames = 1;
						}
						for (int i = 0; i < fixed_frames; i++) {
							FixedUpdatePlay(0.02F);
						}
						break;
					case 13:
						updateSeason(f);
						break;
					case 14:
						updateWorld(f);
						break;
					case 15:
						updateBracket(f);
						break;
					case 16:
						updatePit(f);
						break;
					case 17:
						updateFarm(f);
						break;
					case 18:
						updateRank(f);
						break;
					default:
						break;
				}
			}
			if (play_announcer) {
				// The timer only runs while loops remain, and it is decremented inside the
				// condition.
				if (announcer_loops > 0 && (announcer_timer -= f) < 0.0F) {
					announcer_loops--;
					last_announcer_sound = announcer_sound;
					// never play the same announcer clip twice in a row
					announcer_sound = TractorGame.this.rando.nextInt(Assets.announcer.length);
					// This loop only ends if Assets.announcer holds at least two clips; with one
					// clip it never exits.
					while (announcer_sound == last_announcer_sound) {
						announcer_sound = TractorGame.this.rando.nextInt(Assets.announcer.length);
					}
					playSound(Assets.announcer[announcer_sound], 1.0F);
					// Each clip's delay is shortened by a random 0 to 0.29 s.
					announcer_timer = Assets.announcer_delay[announcer_sound]
							- TractorGame.this.rando.nextInt(30) / 100.0F;
				}
			}
		}

		public void updateBracket(float f) {
			touchEvents = game.getInput().getTouchEvents();
			// Key events are read and thrown away.
			game.getInput().getKeyEvents();
			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				// Any touch resets the idle counter.
				TractorGame.this.idleCount = 0.0F;
				event = touchEvents.get(i);
				touchPos.x = (float) event.x / glGraphics.getWidth() * 400.0F;
				touchPos.y = (1.0F - (float) event.y / glGraphics.getHeight()) * 240.0F;
				// Only a type 1 event in the bottom 25 units starts the pull.
				if (event.type == 1 && touchPos.y < 25.0F) {
					GoStartPull();
				}
			}
		}
	}
}
