package com.talnenia.tp.main;
import android.content.Context;
import com.talnenia.tp.Camera2D;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Screen;
import com.talnenia.tp.Sound;
import com.talnenia.tp.StaticGameObject;
import com.talnenia.tp.Texture;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.opengles.GL10;

public class TractorGame extends GLGame {

	private ExecutorService executorService;
	int length;
	String numberStr;
	long[] mdigits;
	public int uS_hTC;
	public int uS_hTI;
	boolean didAddProfile;
	boolean didGetStartScreen;
	boolean showing_challenge;

	@Override
	public Screen getStartScreen() {
		tractorGame = this;
		last_y = 10;
		// One-time setup. A repeat call skips it but still resets tractorGame and last_y, and
		// still creates a new executor and screen.
		if (!didGetStartScreen) {
			didGetStartScreen = true;

			int temp_prof = ObscuredSharedPreferences.getInt(this, "proof", 0);
			if (temp_prof == 0 && !didAddProfile) {
				didAddProfile = true;
			}

			long temp_time_value = PreferenceConnector.readLong(this,
					"time", -1);

			// -1 means no start time is stored yet. The time is written once, in seconds since the
			// epoch.
			if (temp_time_value == -1L) {
				PreferenceConnector.writeLong(this, "time",
						System.currentTimeMillis() / 1000);
			}

			tractor_loaded = PreferenceConnector.readBoolean(this,
					"tractor_loaded", false);

			// True when a saved "license" or "money" value exists. Otherwise this is a first run
			// and defaults are written.
			if (CheckForPrefs())
				SetupGame();
			else {
				showing_lang = true;
				TutorialShow = true;
				ObscuredSharedPreferences.putBoolean(this, "tutorial", true);
				// This is the key CheckForPrefs reads, so later launches take the SetupGame path.
				ObscuredSharedPreferences.putLong(this, "license", money);

				mashslide = 0;
				PreferenceConnector.writeInteger(context, "mashslide",
						mashslide);

				uS_hTC = Lib.tW.length - 1;
				uS_hTI = Lib.tX[0].length - 1;

				PreferenceConnector.writeInteger(context, "league", 0);

				sRC = 0;
				sRL = 0;

				// Defaults to 1 when unset. Every smoke array, plain and Vs, is smokeTotal by
				// smokeTotalGrp.
				smokeTotal = PreferenceConnector.readInteger(context,
						"smokeTotal", 1);
				smokePuff = new DynamicGameObject[smokeTotal][smokeTotalGrp];
				smokeDone = new boolean[smokeTotal][smokeTotalGrp];
				smokeFirst = new boolean[smokeTotal][smokeTotalGrp];
				smokecolor = new boolean[smokeTotal][smokeTotalGrp];
				smokeOutLocX = new float[smokeTotal][smokeTotalGrp];
				smokeOutLocY = new float[smokeTotal][smokeTotalGrp];
				smokeRate = new float[smokeTotal][smokeTotalGrp];
				smokeDeltaPct = new float[smokeTotal][smokeTotalGrp];
				VssmokePuff = new DynamicGameObject[smokeTotal][smokeTotalGrp];
				VssmokeDone = new boolean[smokeTotal][smokeTotalGrp];
				VssmokeFirst = new boolean[smokeTotal][smokeTotalGrp];
				Vssmokecolor = new boolean[smokeTotal][smokeTotalGrp];
				VssmokeOutLocX = new float[smokeTotal][smokeTotalGrp];
				VssmokeOutLocY = new float[smokeTotal][smokeTotalGrp];
				VssmokeRate = new float[smokeTotal][smokeTotalGrp];
				VssmokeDeltaPct = new float[smokeTotal][smokeTotalGrp];

				dirtTrackFront = new StaticGameObject[dirtTrackPieces];
				dirtTrackRear = new StaticGameObject[dirtTrackPieces];

				// locked must hold at least 21 entries.
				locked[0] = false;
				locked[1] = false;
				locked[2] = false;
				locked[3] = false;
				locked[4] = false;
				locked[5] = false;
				locked[6] = true;
				locked[7] = true;
				locked[8] = true;
				locked[9] = false;
				locked[10] = false;
				locked[11] = true;
				locked[12] = true;
				locked[13] = true;
				locked[14] = false;
				locked[15] = false;
				locked[16] = true;
				locked[17] = true;
				locked[18] = false;
				locked[19] = true;
				locked[20] = true;

			}

			// Started on both branches, once per instance, because of the didGetStartScreen guard.
			GameNetStuff gns = new GameNetStuff();
			gns.t = TractorGame.this;
			gns.directive = GameNetStuff.GNS_NetGetEntryPayout;
			gns.execute();

		}

		// startMoneyRmTask and startMoneyAdTask need this executor, so they must not run before
		// this call.
		executorService = Executors.newSingleThreadExecutor();

		return new GameInstance(this);
	} // Get Start Screen

	public void startMoneyRmTask(long money) {
		MoneyRm moneyRm = new MoneyRm(money); // Get instance of Runnable class
		// A single thread runs money tasks one at a time, in the order they were submitted.
		executorService.execute(moneyRm);
	}


	public void startMoneyAdTask(long money) {
		MoneyAd moneyAd = new MoneyAd(money); // Get instance of Runnable class
		executorService.execute(moneyAd);
	}

	public boolean CheckForPrefs() {

		boolean result = false;
		// Shared default for both reads: "license" falls back to "money", which falls back to this
		// sentinel.
		final Long mDefaultValue = -91991L;
		try {
			long temp_value = ObscuredSharedPreferences.getLong(this,
					"license",
					Long.valueOf(PreferenceConnector.readLong(context,
							"money", mDefaultValue)));

			// Unboxed comparison. Either stored value that differs from the sentinel counts as
			// saved prefs. Any exception gives false.
			if (temp_value != mDefaultValue) {
				result = true;
			}
		} catch (Exception e) {
		}

		return result;
	}

	public void GoShowAd() {
		if (!noads) {
			// With ads on, about one call in three runs 529. Otherwise 530 runs, the same request
			// GoHideAd sends.
			if ((ads_turned_on == 1)
					&& (rando.nextInt(3) == 0)) {
				what_to_run = 529;
				new HandleAT().execute();
			} else {
				what_to_run = 530;
				new HandleAT().execute();
			}
		} else {
			what_to_run = 530;
			new HandleAT().execute();
		}
	}

	public void GoShowToast() {
		what_to_run = 553;
		new HandleAT().execute();
	}

	public void GoBuyPaintBooth() {
		what_to_run = 568;
		new HandleAT().execute();
	}

	public void GoShowIntAd() {
		if (!noads && ads_turned_on == 1) {

			center_ad_show = true;
			center_ad_show_timer = 15;
			show_another = true;
			time_to_show_int_ad = false;
			what_to_run = 545;
			new HandleAT().execute();
		} else {
			// Cleared when no interstitial will appear, so nothing waits on showingAd.
			showingAd = false;
		}
	}

	public void GoShowRewardVideo() {
		if (!noads) {
			if (ads_turned_on == 1) {
				what_to_run = 582;
				new HandleAT().execute();
			}
		}
	}

	public void GoHideAd() {
		if (!noads) {
			if (ads_turned_on == 1) {
				what_to_run = 530;
				new HandleAT().execute();
			}
		}
	}

	public void GoHideHandle() {
		// Flags are set before the task starts, so game code sees the new state at once.
		showingHandleEdit = false;
		what_to_run = 547;
		new HandleAT().execute();
	}

	public void GoShowHandle() {
		showingHandleEdit = true;
		what_to_run = 548;
		new HandleAT().execute();
	}

	public void GoShowChallenge() {
		showing_challenge = true;
		what_to_run = 608;
		new HandleAT().execute();
	}

	public void GoSetChallengeText(String challenge_text) {
		showing_challenge_text = challenge_text;
		what_to_run = 610;
		new HandleAT().execute();
	}

	public void GoHideChallenge() {
		showing_challenge = false;
		what_to_run = 609;
		new HandleAT().execute();
	}

	public void LaunchDR() {
		if (ads_turned_on == 1) {
			what_to_run = 569;
			new HandleAT().execute();
		}
	}

	public void LaunchMB() {
		if (ads_turned_on == 1) {
			what_to_run = 576;
			new HandleAT().execute();
		}
	}

	public void LaunchDB() {
		if (ads_turned_on == 1) {
			what_to_run = 592;
			new HandleAT().execute();
		}
	}

	/**
	 * Splits the decimal form into digits, most significant first. For example, 1205 gives
	 * {1,2,0,5}.
	 */
	public long[] MoneyToInt(long money) {
		numberStr = Long.toString(money);
		mdigits = new long[numberStr.length()];
		for (int con = numberStr.length() - 1; con > -1; --con) {
			try {
				mdigits[con] = numberStr.charAt(con) - '0';
				// A minus sign falls outside 0..9 and becomes 0, so -42 gives {0,4,2}.
				if ((mdigits[con] < 0) || (mdigits[con] > 9)) {
					mdigits[con] = 0;
				}
			} catch (NumberFormatException e) {
				mdigits[con] = 0;
			}
		}
		// Returns the mdigits field itself, which the next call replaces.
		return mdigits;
	}

	private String VOWELS;

	/**
	 * VOWELS must be non-null. Every character in it is removed wherever it occurs. For example,
	 * with VOWELS "ae", "banana tea" becomes "bnn t". An empty input is returned unchanged.
	 */
	public String vowelRemove(String vowelRemove) {
		int len = VOWELS.length();

		if (vowelRemove.length() > 0) {
			// remove every occurrence of each character of VOWELS
			for (int con = 0; con < len; ++con) {
				vowelRemove = vowelRemove.replace(
						VOWELS.substring(con, con + 1), "");
			}
		}
		return vowelRemove;
	}

	@Override
	public String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line;
		try {

			// read at most 300 lines
			int con = 300;
			// readLine runs before the count check, so a 301st line is read and dropped.
			while (((line = reader.readLine()) != null) && (con > 0)) {
				// strbld is not reset here, so the result also contains whatever it already held.
				// Every line gets a trailing newline.
				strbld.append(line + "\n");
				con -= 1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closes the caller's stream on every path, including after a read error.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return strbld.toString();
	}

	public void GetPng(String png_name) {
		try {
			String urlTo = "https://www.game-assets.example/t/" + png_name;
			URL url = new URL(urlTo);

			// The whole file is buffered in memory before anything is written.
			InputStream fis = (InputStream) url.getContent();

			byte[] buffer = new byte[8192];
			int bytesRead;

			ByteArrayOutputStream output = new ByteArrayOutputStream();

			while ((bytesRead = fis.read(buffer)) != -1) {

				output.write(buffer, 0, bytesRead);

			}

			// Written under png_name in app-private storage, replacing any file of that name. On a
			// download error nothing is written.
			FileOutputStream fosmp3 = openFileOutput(png_name,
					Context.MODE_WORLD_READABLE);

			fosmp3.write(output.toByteArray());
			fosmp3.flush();
			fosmp3.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException f) {
			f.printStackTrace();
		}

	}

	public class GameInstance extends GLScreen { // Your Main Game Screen & Logic

		public Texture garageTireTexture;
		int dif;

		float b;

		float dirt_pos_x;
		int bit_counter;
		float dirt_angle;

		float loadContX;

		DynamicGameObject[] clutch_mult_pool;

		int len;

		GLGraphics glGraphics;
		GL10 gl;
		float lasttouch;

		float driver_arm_upper_angle;
		float driver_arm_lower_angle;

		float clutch_diff;
		int bit_rand;

		Iterator<Integer> it;

		float drift_add_amt;
		float limit;

		float inv_pos;
		float fps_time = 0;
		int fps_count = 0;
		int fps_last;
		String cstr;

		float lang_width;

		int is_front_bit;
		Camera2D camera;

		float announcer_timer;
		int announcer_loops; // number of times the announcer talked

		float chng;
		Input.TouchEvent event;

		Float checker;

		int last_announcer_sound;
		int announcer_sound;

		float last_t_v_x;

	}

	/**
	 * Worker that loads and plays tractor sounds off the caller's thread, driven by interrupts
	 * rather than a queue.
	 */
	public class PlaySoundThread implements Runnable {
		static final int PLAY = 0; // We tell it to use play
		static final int STOP = 1;
		static final int VOLUME = 2; // right now does nothing
		static final int TURBO = 3;
		public Sound snd;
		public Tractor t;

		int to_play = 0;
		int purpose = -1;

		static final int SOUND_ANFOBG = 0;
		static final int SOUND_ANFO = 1;
		static final int SOUND_AFOSTART = 2;
		static final int SOUND_AFO = 3;
		static final int SOUND_AFODOPPLER = 4;
		static final int SOUND_AFOSTOP = 5;
		static final int SOUND_REV = 6;
		static final int SOUND_CLUTCH_MULT = 7;

		float vol;
		int turbos = 1;
		float rate;
		int x; // temp

		private Thread currentThread;

		// Volatile is needed for variables shared by multiple threads
		private volatile boolean running = true;

		/**
		 * Set when the sleep is interrupted on purpose
		 */
		private volatile boolean shouldInterruptSleep = false;

		@Override
		public void run() {
			// Kept so stop() and requestInterrupt(), called from other threads, can wake this
			// thread.
			currentThread = Thread.currentThread();
			running = true;
			// Each wake-up handles at most one request. The caller sets purpose, to_play, vol,
			// rate and turbos, then calls requestInterrupt(). A second request set before the
			// thread wakes overwrites the first.
			while (running) {
				try {
					// Sleep for a very long time
					Thread.sleep(Long.MAX_VALUE);
				} catch (InterruptedException ie) {
					// What happened that we're woken up? Check if it intended
					if (shouldInterruptSleep) {
						// It was requested, clear the flag
						shouldInterruptSleep = false;
					} else {
						// It wasn't intended so just interrupt so that the
						// loop statement resolves
						currentThread.interrupt();
					}
				}

				// basicSound chooses between the per-slot names in t.sound_name and the engine
				// sound strings.
				if (!t.basicSound){

                    if (purpose == PLAY) {
                        // Reset before dispatch so the request runs once. A later wake-up with no
                        // new purpose does nothing.
                        purpose = -1;
                        if (to_play == SOUND_ANFOBG) {
                            // An empty name means this tractor has no sound for the slot, so the
                            // request is ignored.
                            if (!t.sound_name[SOUND_ANFOBG].equals("")) {
                                // The first PLAY of a slot only loads the sound. Playback starts
                                // with the next PLAY once the handle is non-null.
                                if (t.anfobg == null) {
                                    t.anfobg = getAudio().newSound(
                                            t.sound_name[SOUND_ANFOBG]);
                                } else {
                                    audio.getSoundPool()
                                            .play(t.anfobg.getSoundPool(), vol, vol,
                                                    0, 0, rate);
                                }
                            }
                        } else if (to_play == SOUND_ANFO) {
                            if (!t.sound_name[SOUND_ANFO].equals("")) {
                                if (t.anfo == null) {
                                    t.anfo = getAudio().newSound(
                                            t.sound_name[SOUND_ANFO]);
                                } else {
                                    audio.getSoundPool().play(
                                            t.anfo.getSoundPool(), vol, vol, 0,
                                            0, rate);
                                }
                            }
                        } else if (to_play == SOUND_AFOSTART) {
                            if (!t.sound_name[SOUND_AFOSTART].equals("")) {
                                if (t.afostart == null) {
                                    t.afostart = getAudio().newSound(
                                            t.sound_name[SOUND_AFOSTART]);
                                } else {
                                    audio.getSoundPool().play(
                                            t.afostart.getSoundPool(), vol, vol, 0,
                                            0, rate);
                                }
                            }
                        } else if (to_play == SOUND_AFO) {
                            if (!t.sound_name[SOUND_AFO].equals("")) {
                                if (t.afo == null) {
                                    t.afo = getAudio().newSound(
                                            t.sound_name[SOUND_AFO]);
                                } else {
                                    audio.getSoundPool().play(t.afo.getSoundPool(),
                                            vol, vol, 0, 0, rate);
                                }
                            }
                        } else if (to_play == SOUND_AFOSTOP) {
                            if (!t.sound_name[SOUND_AFOSTOP].equals("")) {
                                if (t.afostop == null) {
                                    t.afostop = getAudio().newSound(
                                            t.sound_name[SOUND_AFOSTOP]);
                                } else {
                                    audio.getSoundPool().play(
                                            t.afostop.getSoundPool(), vol, vol, 0,
                                            0, rate);
                                }
                            }
                        } else if (to_play == SOUND_REV) {
                            if (!t.sound_name[SOUND_REV].equals("")) {
                                if (t.alcohol == null) {
                                    t.alcohol = getAudio().newSound(
                                            t.sound_name[SOUND_REV]);
                                } else {
                                    audio.getSoundPool().play(
                                            t.alcohol.getSoundPool(), vol, vol, 0,
                                            0, rate);
                                }
                            }
                        } else if (to_play == SOUND_CLUTCH_MULT) {
                            if (Assets.clutch_mult_a == null) {
                                Assets.clutch_mult_a = getAudio().newSound(
                                        "clutch_bonus.ogg");

                            } else {
                                audio.getSoundPool().play(Assets.clutch_mult_a.getSoundPool(),
                                        vol, vol, 0, 0, rate);
                            }

                        }

                    } else if (purpose == VOLUME) {
                        purpose = -1;

                    } else if (purpose == TURBO) {
                        purpose = -1;
                        if (Assets.terb == null) {
                            Assets.terb = getAudio().newSound("terb.ogg");

                        } else {
                            // Overlapping copies, each 0.30 lower in rate. For example, rate 1.0
                            // with turbos 3 plays at 1.0, 0.7 and 0.4.
                            for (int con = 0; con < turbos; ++con) {
                                audio.getSoundPool().play(Assets.terb.getSoundPool(), vol,
                                        vol, 0, 0, rate - (0.30f * (float) con));
                            }
                        }
                    } else if (purpose == STOP) {
                        purpose = -1;
                        snd.stop(1);
                    }

                }else {
                    // Basic mode handles only ANFO, AFO, AFOSTOP and CLUTCH_MULT for PLAY, plus
                    // TURBO. Other slots, STOP and VOLUME are left pending in purpose.
                    if (purpose == PLAY) {
                        purpose = -1;
                        if (to_play == SOUND_ANFO) {
                            if (t.engineIdle == null) {
                                t.engineIdle = getAudio()
                                        .newSound(t.engineIdleString);
                            } else {
                                audio.getSoundPool().play(
                                        t.engineIdle.getSoundPool(), vol, vol, 0, 0,
                                        rate);

                            }

                        } else if (to_play == SOUND_AFO) {
                            if (t.engineGas == null) {
                                t.engineGas = getAudio().newSound(t.engineGasString);
                            } else {
                                audio.getSoundPool().play(
                                        t.engineGas.getSoundPool(), vol, vol, 0, 0,
                                        rate);
                            }
                        } else if (to_play == SOUND_AFOSTOP) {
                            if (t.engineUp == null) {
                                t.engineUp = getAudio().newSound("afostop.ogg");
                            } else {
                                audio.getSoundPool().play(
                                        t.engineUp.getSoundPool(), vol, vol, 0, 0,
                                        rate);
                            }
                        } else if (to_play == SOUND_CLUTCH_MULT) {
                            if (Assets.clutch_mult_a == null) {
                                Assets.clutch_mult_a = getAudio().newSound(
                                        "clutch_bonus.ogg");
                            } else {
                                Assets.clutch_mult_a.play(t.vol, t.gas_rate);

                                audio.getSoundPool().play(Assets.clutch_mult_a.getSoundPool(),
                                        vol, vol, 0, 0, rate);
                            }

                        }

                    } else if (purpose == TURBO) {
                        purpose = -1;
                        if (Assets.terb == null) {
                            Assets.terb = getAudio().newSound("terb.ogg");

                        } else {
                            // In basic mode every turbo copy plays at the same rate.
                            for (int con = 0; con < turbos; ++con) {
                                audio.getSoundPool().play(Assets.terb.getSoundPool(), vol,
                                        vol, 0, 0, rate);
                            }
                        }
                    }

                }

			}// end of while running
			System.out.println("INTERRUPTED exited loop");

		}

		/**
		 * running is cleared before the interrupt, so the woken loop still handles any pending
		 * purpose once and then exits.
		 */
		public void stop() {
			running = false;
			requestInterrupt();
		}

		public void requestInterrupt() {
			shouldInterruptSleep = true;
			// currentThread is null until run() starts. An earlier request only sets
			// shouldInterruptSleep, and the next interrupt is then treated as requested.
			if (currentThread != null) {
				currentThread.interrupt();
			}
		}

	}

	public class DirtCreateThread implements Runnable {
		Tractor t;
		int total;

		@Override
		public void run() {
			// Replaces t's dirt arrays with new ones of length total. total must not be negative.
			t.dirtBitInPile = new boolean[total];
			t.dirtSquare = new DynamicGameObject[total];
			t.dirtBitDraw = new boolean[total];

			for (int con = 0; con < t.dirtSquare.length; ++con) {
				t.dirtSquare[con] = new DynamicGameObject(tractorBigTireBottomX,
						tractorBigTireBottomY, 2.0f, 2.0f);

				if (t.rearWheel == 2) {
					if (rando.nextInt(2) > 0) {
						t.dirtSquare[con].position.x = rando.nextInt(2)
								+ (t.rrWX + (t.rrWW / 2.0f));
					} else {
						t.dirtSquare[con].position.x = rando.nextInt(2);
					}
				} else {
					t.dirtSquare[con].position.x = rando.nextInt(2);
				}

				// Every piece starts at (-1000, 1000), away from the play area. Its bounds below
				// follow this position.
				t.dirtSquare[con].position.y = 1000;
				t.dirtSquare[con].position.x = -1000;

				t.dirtSquare[con].bounds.lowerLeft.set(
						t.dirtSquare[con].position.x + -0.1f,
						t.dirtSquare[con].position.y + -0.1f);

				// Angle ranges 35..94 and speed ranges 0..99.
				t.dirtSquare[con].angle = rando.nextInt(60) + 35;

				t.dirtSquare[con].speed = rando.nextInt(100);

				// No piece starts in the pile.
				t.dirtBitInPile[con] = false;
			}

		}

	}



}
