package com.talnenia.tp.main;
import android.content.Context;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.Lib;
import com.talnenia.tp.StaticGameObject;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class TractorGame extends GLGame {

	int net_wins, net_loses;
	int tractorClass;
	int tractorIndex;
	boolean firstPresentNet;
	float autogen_distance;
	int autogen_first;
	float comparer;
	boolean show25KOffer;
	boolean restoredAgain;
	public int uS_hTC;
	public int uS_hTI;
	int max_wager;

	public void SetupGame() {

		// Setup runs only once per game object; later calls return at once.
		if (!didSetupGame) {
			didSetupGame = true;

			moneyOld = PreferenceConnector.readLong(context, "moneybackup", 25000L);

			for (int i = 1; i < 8; i++) {

				farm_built[i] = PreferenceConnector.readBoolean(this, "farm_built[" + i + "]", false);

			}

			farm_built[0] = true;

			damage_rate_helper = 1.0f; if (farm_built[1]) damage_rate_helper = 0.9f;
			if (farm_built[3]) repair_helper = 0.66f;
			if (farm_built[6]) win_helper = 0.05f;
			if (farm_built[7]) luck_helper = 1.0f;

			oob_enabled = PreferenceConnector.readBoolean(this, "oob_enabled", false);

			if (oob_enabled) oob_mult = 1.0f;
			else oob_mult = 0.9f;

			// The time key is absent until something stores it, so no income is paid before the
			// first stored time.
			if (PreferenceConnector.readLong(this, "time", -1)!=-1) {
				long t1 = System.currentTimeMillis()/1000;
				long t2 = PreferenceConnector.readLong(this, "time", t1);
				menu_timer_delta = t1 - t2;
				if (menu_timer_delta > 86400 /*24hours*/) {
					// daily income from built farm buildings
					if (farm_built[5])  addATMMoneyAmt += 3500;
					if (farm_built[2])  addATMMoneyAmt += 1500;
					if (farm_built[4])  addATMMoneyAmt += 1000;

					if (addATMMoneyAmt>0) {
						addATMMoneyReason = "income ";
						addATMMoney = true;
					}

					// The time is rewritten only when income is paid, so the next 24 hours count
					// from that payout, not from the last launch.
					PreferenceConnector.writeLong(this, "time", t1);
				}
			}

			money = ObscuredSharedPreferences.getLong(this, "license", moneyOld);
			show_fps = PreferenceConnector.readBoolean(context, "fps", false);
			mashslide = PreferenceConnector.readInteger(context, "mashslide", -1);
			first_practice_complete = PreferenceConnector.readBoolean(context, "first_practice_complete", false);
			show_first_menu_message = PreferenceConnector.readBoolean(context, "show_first_menu_message", false);
			// A player who has finished practice but has no stored value gets 1, which is saved so
			// this runs once.
			if (first_practice_complete && mashslide==-1) {
				mashslide = 1;
				PreferenceConnector.writeInteger(context, "mashslide", mashslide);
			}

			tickets = PreferenceConnector.readInteger(this, "tickets", 0);

			ticket_count = PreferenceConnector.readInteger(this, "ticket_count", 0);
			give_ticket = PreferenceConnector.readBoolean(this, "give_ticket", false);

			// This runs after the daily income is added, so a stored pending award replaces that
			// amount and its reason.
			CheckOnAddMoney();

			TutorialShow = ObscuredSharedPreferences.getBoolean(this, "tutorial", false);

			lifetimePoints = ObscuredSharedPreferences.getInt(this, "ltp", 0);
			sponsorLevel = ObscuredSharedPreferences.getInt(this, "spl", -1);
			tunesOn = ObscuredSharedPreferences.getBoolean(this, "tunesOn", true);
			tunesOn = true;
			cricketsOn = ObscuredSharedPreferences.getBoolean(this, "cricketsOn", false);
			doStartApp = ObscuredSharedPreferences.getBoolean(this, "doStartApp", true);

			current_rank = ObscuredSharedPreferences.getInt(this, "myranking", -1);
			if (current_rank>-1) myranking = SetNumberSuffix(current_rank);

			notify = ObscuredSharedPreferences.getBoolean(this, "notify", true);

			lang = ObscuredSharedPreferences.getInt(this, "lang", -1);

			if (lang==-1) {
				showing_lang = true;
			}

			did_a_pull = ObscuredSharedPreferences.getBoolean(this, "did_a_pull", false);
			did_a_target = ObscuredSharedPreferences.getBoolean(this, "did_a_target", false);
			did_a_tug = ObscuredSharedPreferences.getBoolean(this, "did_a_tug", false);

			// On a first run money equals the fallback, which seeds the obscured value from the
			// backup.
			if (money==moneyOld) ObscuredSharedPreferences.putLong(this, "license", money);
			if (money<0) money *= -1;
			// The wager cap is the smaller of 1000 and money, so 600 gives 600; the cast fits
			// because the value is at most 1000.
			max_wager = 1000; if (1000 > money) max_wager = (int) money;

			clickedDR = PreferenceConnector.readBoolean(this, "clickDR", false);
			clickedMB = PreferenceConnector.readBoolean(this, "clickMB", false);

			proMode = true;

			tractorClass = PreferenceConnector.readInteger(context, "tractorClass", 0);
			if (tractorClass<0) { tractorClass = 0;}
			pullStreak = ObscuredSharedPreferences.getInt(this, "pS", 0);
			tractorIndex = PreferenceConnector.readInteger(context, "tractorIndex", 0);
			totaldistance = PreferenceConnector.readLong(context, "totaldistance", 0);
			total300s = PreferenceConnector.readInteger(context, "total300s", 0);

			ThreeHundredStreak = PreferenceConnector.readInteger(context, "threehundredstreak", 0);
			highestThreeHundredStreak = PreferenceConnector.readInteger(context, "highestthreehundredstreak", 0);
			smokeTotal = PreferenceConnector.readInteger(context, "smokeTotal", 1);
			dirt_total = PreferenceConnector.readInteger(context, "dirt_total", 1000);
			if (tractor_loaded) {
				LoadTractorOnEquip(tractorClass, tractorIndex, 0);
			}
			else {
				// only load when a tractor class was ever stored
				int stored = PreferenceConnector.readInteger(context, "tractorClass", 123456);

				if (stored != 123456) {
					LoadTractorOnEquip(tractorClass, tractorIndex, 0);
				}
			}

			// These hold the last valid indices; tractorClass must already be a valid index into
			// Lib.tX, and only negatives are clamped above.
			uS_hTC = Lib.tW.length - 1;
			uS_hTI = Lib.tX[tractorClass].length - 1;

			noads = PreferenceConnector.readBoolean(context, "noads", false);
			paintbooth = (ObscuredSharedPreferences.getInt(this, "paintbooth", 0)==10101975) ? true : false;
			storeAccess = PreferenceConnector.readBoolean(context, "storeAccess", false);
			doVibe = PreferenceConnector.readBoolean(context, "vibe", false);

			sRL = ObscuredSharedPreferences.getInt(this, "sRL", 0);
			rN = ObscuredSharedPreferences.getInt(this, "rN", 0);

			// A pending notification takes priority over challengers and is deleted so it opens
			// once; otherwise the season view is used.
			if (ObscuredSharedPreferences.getInt(this, "notified", 0)==1) {
				ObscuredSharedPreferences.deleteKey(this, "notified");
				state = 11;
			} else if (ObscuredSharedPreferences.getInt(this, "challengers", 0)==1) {
				firstPresentNet = true;
				state = 3;
			} else {
				if (sRC < 0 || sRC > 8) {
					sRC = 0;
				}
				sRL = 0;
				snappingToCont = season_cont;
			}

			season = ObscuredSharedPreferences.getInt(this, "season", 1);
			season_next_event = ObscuredSharedPreferences.getInt(this, "season_next_event", -1);
			// Only events 0..8 count as a running season; example with event 2, the scroll is 60
			// minus twice the scroll width.
			if (season_next_event > -1 && season_next_event < 9) {
				in_season = true;
				this_event = season_next_event;
				season_scroll = 60 - (this_event*season_scroll_width);
			} else {
				season_next_event = -1;
				this_event = 0;
			}

			if (season_next_event>-1) BuildSeason();


			dirtTrackFront = new StaticGameObject[dirtTrackPieces];
			dirtTrackRear = new StaticGameObject[dirtTrackPieces];
			sledTrack = new StaticGameObject[dirtTrackPieces];

			// The smoke arrays are sized from the stored smokeTotal, so it must be read before
			// this point.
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
			wins = PreferenceConnector.readInteger(context, "wins", 0);
			loses = PreferenceConnector.readInteger(context, "loses", 0);
			longest = PreferenceConnector.readInteger(context, "longest", 0);

			fbname = PreferenceConnector.readString(context, "fbname", "");
			fbid = ObscuredSharedPreferences.getString(this, "newfbid", "-1");
			regid = ObscuredSharedPreferences.getString(this, "regid", "--");

			if (!showEditText && !PreferenceConnector.readBoolean(context, "free25k", false)) {
				show25KOffer = true;
			}

			// default lock state, unlocked below from stored unlock codes
			locked [0] = false;
			locked [1] = false;
			locked [2] = false;
			locked [3] = false;
			locked [4] = false;
			locked [5] = false;
			locked [6] = true;
			locked [7] = true;
			locked [8] = true;
			locked [9] = false;
			locked [10] = false;
			locked [11] = true;
			locked [12] = true;
			locked [13] = true;
			locked [14] = false;
			locked [15] = false;
			locked [16] = true;
			locked [17] = true;
			locked [18] = false;
			locked [19] = true;
			locked [20] = true;

			// Store access opens slots 6 to 8 without codes; every other locked slot opens only
			// when its stored value matches its exact code, and the default 0 leaves it locked.
			if (storeAccess) {
				locked[6] = false;
				locked[7] = false;
				locked[8] = false;
			} else {
				if (ObscuredSharedPreferences.getInt(this, "l[6]", 0)==1006) {
					locked[6] = false;
				}
				if (ObscuredSharedPreferences.getInt(this, "l[7]", 0)==1007) {
					locked[7] = false;
				}
				if (ObscuredSharedPreferences.getInt(this, "l[8]", 0)==1008) {
					locked[8] = false;
				}
			}
			if (ObscuredSharedPreferences.getInt(this, "l[11]", 0)==1011) {
				locked[11] = false;
			}
			if (ObscuredSharedPreferences.getInt(this, "l[12]", 0)==1012) {
				locked[12] = false;
			}
			if (ObscuredSharedPreferences.getInt(this, "l[13]", 0)==1013) {
				locked[13] = false;
			}

			if (ObscuredSharedPreferences.getInt(this, "l[16]", 0)==1016) {
				locked[16] = false;
			}
			if (ObscuredSharedPreferences.getInt(this, "l[17]", 0)==1017) {
				// Unlocking slot 17 also hides the Halloween offer.
				showHalloween = false;
				locked[17] = false;
			}
			if (ObscuredSharedPreferences.getInt(this, "l[19]", 0)==1019) {
				locked[19] = false;
			}
			if (ObscuredSharedPreferences.getInt(this, "l[20]", 0)==1020) {
				locked[20] = false;
			}


			net_wins = ObscuredSharedPreferences.getInt(this, "net_wins", 0);
			net_loses = ObscuredSharedPreferences.getInt(this, "net_loses", 0);

		}

	}

	/**
	 * A pending award is applied once; its keys are deleted so the next launch does not pay it
	 * again.
	 */
	public void CheckOnAddMoney() {
		if (PreferenceConnector.readBoolean(this, "addATMMoney", false)) {
			addATMMoney = true;
			addATMMoneyAmt = PreferenceConnector.readInteger(this, "addATMMoneyAmt", 0);
			addATMMoneyReason = PreferenceConnector.readString(this, "addATMMoneyReason", "");

			PreferenceConnector.deleteKey(this, "addATMMoney");
			PreferenceConnector.deleteKey(this, "addATMMoneyAmt");
			PreferenceConnector.deleteKey(this, "addATMMoneyReason");
		}
	}

	/**
	 * A missing event index starts a new season; otherwise 8 teams across 9 events are loaded, and
	 * slot 0 always takes the player's handle.
	 */
	public void BuildSeason() {
		if (season_next_event==-1) {
			CreateSeason();
		} else {
			for (int i = 0; i < 8; i++) {

				if (i==0) {
					season_team_name[i] = handle;
				} else {
					season_team_name[i] = ObscuredSharedPreferences.getString(this, "season_team_name[" + i + "]", "---");
				}
				season_team_tug_fp[i] = ObscuredSharedPreferences.getInt(this, "season_team_tug_fp[" + i + "]", 40);
				season_team_points[i] = ObscuredSharedPreferences.getInt(this, "season_team_points[" + i + "]", 0);

				season_team_first[i] = new float[9];
				season_team_pulloff[i] = new float[9];
				season_team_distance[i] = new float[9];
				season_team_race_points[i] = new int[9];

				for (int j=0; j<9; j++) {
					season_team_first[i][j] = ObscuredSharedPreferences.getFloat(this, "season_team_first["+i+"]["+j+"]", 315);
					season_team_pulloff[i][j] = ObscuredSharedPreferences.getFloat(this, "season_team_pulloff["+i+"]["+j+"]", 299);
					season_team_race_points[i][j] = ObscuredSharedPreferences.getInt(this, "season_team_race_points["+i+"]["+j+"]", -1);
					if (i==0) season_race_placed[j] = ObscuredSharedPreferences.getInt(this, "season_race_placed["+j+"]", -1);
				}

			}
			// The best value is stored per tractor class and index, continent and league.
			trt.best[season_cont][season_league] = ObscuredSharedPreferences.getFloat(this, "best["+trt.tC+"]["+trt.tI+"]["+season_cont+"]["+season_league+"]", -1);
			season_start = false;
			season_built = true;
			season_set_ui = true;
		}
	}

	/**
	 * Resets to event 0 and clears stored points and placings; teams arrive from a background
	 * fetch, so season_loaded stays false until then.
	 */
	public void CreateSeason() {
		autogen_started = false;
		ObscuredSharedPreferences.putInt(this, "season_next_event", 0);
		int s_bus;
		s_bus = 0;

		season_this_event = s_bus;
		season_next_event = s_bus;
		this_event = s_bus;
		season_team_points = new int[8];
		season_race_placed = new int[9];
		season_team_points[0] = 0;
		for (int i = 0; i < 8; i++) {
			season_team_first[i] = new float[9];
			season_team_pulloff[i] = new float[9];
			season_team_distance[i] = new float[9];
			season_team_race_points[i] = new int[9];
			season_team_name[i] = "";
			season_team_rank[i] = 0;

			ObscuredSharedPreferences.deleteKey(this, "season_team_points[" + i + "]");

			for (int j = 0; j < 9; j++) {
				ObscuredSharedPreferences.deleteKey(this, "season_team_race_points[" + i + "]["+j+"]");
				if (i==0) {
					ObscuredSharedPreferences.deleteKey(this, "season_race_placed["+j+"]");
				}
			}

		}

		trt.best_run = ObscuredSharedPreferences.getFloat(this, "trt.best_run["+trt.tC+"]["+trt.tI+"]", 300.0f);

		season_start = true;
		season_loaded = false;
		season_load_complete = false;

		// fetch the season's opponent teams in the background
		GameNetStuff tB = new GameNetStuff();
		tB.t = tractorGame;
		tB.directive = GameNetStuff.GNS_NetGetSeasonTeams;
		tB.execute();

	}

	/**
	 * Fills every slot from the first unranked one to 7 and saves each, so a restart reloads the
	 * same field.
	 */
	public void AutoGenSeason() {
			// first opponent slot that has no rank yet
			for (int i=1; i<8; i++) {
				if (season_team_rank[i]<=0) {
					autogen_first = i;
					break;
				}
			}
			season_autogen = true;
			season_autogen_first = autogen_first;
			ObscuredSharedPreferences.putBoolean(context, "season_autogen", true);
			ObscuredSharedPreferences.putInt(context, "season_autogen_first", autogen_first);

			for (int i = autogen_first; i < 8; i++) {

				// Ranks fall in 50..449 and tug values in 25..54.
				season_team_rank[i] = 50 + rando.nextInt(400);
				season_team_name[i] = opponent_field[rando.nextInt(opponent_field.length)];
				season_team_tug_fp[i] = 40 + rando.nextInt(30)-15;

				ObscuredSharedPreferences.putString(this, "season_team_name[" + i + "]", season_team_name[i]);
				ObscuredSharedPreferences.putString(this, "season_team_id[" + i + "]", season_team_id[i]);

				ObscuredSharedPreferences.putInt(this, "season_team_tug_fp[" + i + "]", season_team_tug_fp[i]);

				for (int j = 0; j < 9; j++) {

					if (season_game_type[season_cont][season_league][j]==0) {

						comparer = trt.best_run;
						if (comparer<300) comparer = 300;

						// Adds -10..9 to a base that drops 2 per event, so event 0 gives 270..289
						// and event 8 gives 254..273.
						autogen_distance = 280 - j*2 + rando.nextInt(20) - 10;

						season_team_first[i][j] = autogen_distance;

						if (autogen_distance < 300) { // no pull-off

							season_team_pulloff[i][j] = -1;

						} else {

							// The pull-off value starts from the best run, floored at 300 so both
							// random bounds stay positive. With 300 it adds 0..15, subtracts 0..6
							// and the continent and league offset, then scales the sum by 0.50 to
							// 1.24.
							autogen_distance = comparer + (rando.nextInt((int) (comparer*0.05f) + 1) - rando.nextInt((int) (comparer*0.025f)) - (season_cont*3+season_league*15)) * ((50 + rando.nextInt(75)) / 100.0f);
							season_team_pulloff[i][j] = autogen_distance;

						}

					} else if (season_game_type[season_cont][season_league][j]==1) {

						// If no target exists for this event, the distance falls back to 150.
						try {
							autogen_distance = season_accuracy_target[season_cont][season_league][j] + (rando.nextInt(15) - 7);
						} catch (Exception e) {
							autogen_distance = 150;

						}
						season_team_first[i][j] = autogen_distance;
						season_team_pulloff[i][j] = -1;

					} else {

							season_team_first[i][j] = 300;
							season_team_pulloff[i][j] = -1;

					}

					ObscuredSharedPreferences.putFloat(this, "season_team_first["+i+"]["+j+"]", season_team_first[i][j]);
					ObscuredSharedPreferences.putFloat(this, "season_team_pulloff["+i+"]["+j+"]", season_team_pulloff[i][j]);

				}

			}

			season_set_ui = true;

			season_write = true; season_loaded = true;

	}

	/**
	 * 11, 12 and 13 take "th" whatever their last digit, so 12 gives 12th and 112 gives 112th,
	 * while 22 gives 22nd; the absolute value handles negative ranks.
	 */
	String SetNumberSuffix(int rank) {
		int tgt = rank%10;
		tgt = Math.abs(tgt);
		int teens = Math.abs(rank%100);
		if (teens==11 || teens==12 || teens==13) return (rank+"th");
		else if (tgt==1) return (rank+"st");
		else if (tgt==2) return (rank+"nd");
		else if (tgt==3) return (rank+"rd");
		else return (rank+"th");
	}

	public void OpenToSetTractorsActive() {

		try {
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 3; j++) {
					if (tractorbought[i][j]) {
						// Classes above 0 are written one key higher, so class 1 is saved as
						// bought[2][j].
						if (i > 0) {
							PreferenceConnector.writeBoolean(context, "bought[" + (i+1) + "][" + j + "]", true);
						} else {
							PreferenceConnector.writeBoolean(context, "bought[" + i + "][" + j + "]", true);
						}
					}
				}
			}
			restoredAgain = true;
			refund = 50000;
			FileOutputStream a = openFileOutput("mx8", Context.MODE_WORLD_READABLE);
			OutputStreamWriter osw = new OutputStreamWriter(a);
			osw.write("dna");
			osw.flush();
			osw.close();
		} catch (Exception e) {

		}

	}

}
