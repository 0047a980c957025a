package com.talnenia.tp.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.google.android.gcm.GCMRegistrar;
import com.talnenia.tp.host.Device;
import com.talnenia.tp.host.GameServers;

import java.io.OutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's server calls, made as the game makes them, against the local stand-in (stubs/host GameServers). */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
	private static GameServers servers;
	private final Device device = new Device();

	/** Started from a test, not @BeforeClass: a TLS context made there fails its handshakes under Robolectric. */
	@Before
	public void startServers() throws Exception {
		servers = GameServers.start();
	}

	@Test
	public void uploadedTractorStatsComeBackAsRanksAmongTheSameTractors() throws Exception {
		TractorGame rival = player("rank-rival", "Rival Farm");
		stats(rival, 310.5f, 9, 1, 2, 5000, 900);
		net(rival, GameNetStuff.GNS_UpdateTractorRank);
		device.waitFor(() -> rival.trt.win_loss_rank == 1);

		// the player's own id, made on the first start
		TractorGame me = startGame();
		me.handle = "Home Team";
		stats(me, 320.25f, 4, 1, 5, 100, 1000);
		net(me, GameNetStuff.GNS_UpdateTractorRank);
		device.waitFor(() -> me.trt.win_loss_rank != 0);
		Tractor t = me.trt;
		assertArrayEquals(new int[] {2, 1, 1, 2, 1},
				new int[] {t.win_loss_rank, t.best_run_rank, t.fullpull_rank, t.earned_rank, t.distance_rank});
		assertArrayEquals(new String[] {"Home Team", "320", "250"}, new String[] {t.all_best_team, t.all_best_feet, t.all_best_inch});
		assertTrue(servers.posts.stream().anyMatch(p -> "UpdateTractorRank".equals(p.get("path")) && me.myid.equals(p.get("id"))));
		assertFalse(me.myid.equals("---"));
		// a later start reads the same id back
		assertEquals(me.myid, startGame().myid);
	}

	@Test
	public void aSeasonHoldsThePlayerTheTeamsThatPostedThereAndTeamsTheGameMakesUpToEight() throws Exception {
		TractorGame rival = player("season-rival", "Rival Farm");
		// a finished season, as SetNextRace hands it to NetAddSeason
		rival.trt.best_run = 310.5f;
		rival.season_add_id = rival.myid;
		rival.season_add_handle = rival.handle;
		rival.season_add_cont = 1;
		rival.season_add_league = 2;
		rival.season_add_season = 3;
		for (int e = 0; e < 9; e++)
			rival.season_add_string[e] = e == 1 ? "305.0:298.25:" : (300 + e) + ".5:";
		net(rival, GameNetStuff.GNS_NetAddSeason);
		device.waitFor(() -> servers.posts.stream().anyMatch(p -> "season-rival".equals(p.get("id"))));

		TractorGame me = player("season-me", "Home Team");
		me.season_cont = 1;
		me.season_league = 2;
		me.season = 3;
		me.current_rank = 12;
		me.trt.best_run = 250f;
		net(me, GameNetStuff.GNS_NetGetSeasonTeams);
		device.waitFor(() -> me.season_load_complete);
		assertEquals(0, me.season_team_rank[7]); // the places no team posted to, which the season screen has the game fill
		net(me, GameNetStuff.GNS_AUTOGEN);
		device.waitFor(() -> me.season_loaded);

		assertArrayEquals(new Object[] {"season-me", "Home Team", 12, 0f, -1f},
				new Object[] {me.season_team_id[0], me.season_team_name[0], me.season_team_rank[0], me.season_team_first[0][1], me.season_team_pulloff[0][1]});
		assertArrayEquals(new Object[] {"season-rival", "Rival Farm", 310, 300.5f, -1f, 305f, 298.25f},
				new Object[] {me.season_team_id[1], me.season_team_name[1], me.season_team_rank[1], me.season_team_first[1][0],
						me.season_team_pulloff[1][0], me.season_team_first[1][1], me.season_team_pulloff[1][1]});
		for (int t = 2; t < 8; t++)
			assertTrue(!me.season_team_name[t].isEmpty() && me.season_team_rank[t] > 0 && me.season_team_first[t][0] > 0);
	}

	@Test
	public void entryFeesAndPursesComeFromTheServerAndAreFiveTimesDearerWhenItIsDown() throws Exception {
		// the start screen fetches the tables; the stand-in's fees are 25 * (group + 1) * (k / 3 + 1) + 5 * (k % 3), purses five times that
		TractorGame g = startGame();
		device.waitFor(() -> g.entry[1][2][0] == 150);
		assertArrayEquals(new int[] {750, 610, 3050}, new int[] {g.purse[1][2][0], g.season_entry[2][1][8], g.season_purse[2][1][8]});

		servers.down.add("Get_Entry_Payout");
		try {
			net(g, GameNetStuff.GNS_NetGetEntryPayout);
			device.waitFor(() -> g.entry[1][2][0] != 150);
		} finally {
			servers.down.remove("Get_Entry_Payout");
		}
		assertArrayEquals(new int[] {750, 3750, 3050, 15250},
				new int[] {g.entry[1][2][0], g.purse[1][2][0], g.season_entry[2][1][8], g.season_purse[2][1][8]});
	}

	@Test
	public void aFinishedMatchUpdatesTheVsRankingAndWhetherItGotBetter() throws Exception {
		TractorGame rival = player("vs-rival", "Rival Farm");
		rival.net_wins = 5;
		net(rival, GameNetStuff.GNS_UpdateVsRecord);
		device.waitFor(() -> rival.current_rank == 1);

		TractorGame me = player("vs-me", "Home Team");
		me.net_wins = 3;
		me.net_loses = 2;
		net(me, GameNetStuff.GNS_UpdateVsRecord);
		device.waitFor(() -> me.current_rank == 2);
		assertArrayEquals(new Object[] {-1, "2nd", 2}, new Object[] {me.better_rank, me.myranking, ObscuredSharedPreferences.getInt(me, "myranking", 0)});

		me.net_wins = 6;
		net(me, GameNetStuff.GNS_UpdateVsRecord);
		device.waitFor(() -> me.current_rank == 1);
		assertArrayEquals(new Object[] {1, "1st"}, new Object[] {me.better_rank, me.myranking});
	}

	@Test
	public void theVsCheckCountsThePlayersInTheLounge() throws Exception {
		TractorGame a = player("active-a", "Red Barn"), b = player("active-b", "Blue Silo");
		for (TractorGame g : new TractorGame[] {a, b}) {
			// as the lounge opens its client (updateNetInfo)
			g.loungenet = g.new TCPClient();
			g.loungenet.connect_id = "11223345";
			g.loungenete.execute(g.loungenet);
		}
		try {
			TractorGame me = player("active-me", "Home Team");
			me.ads_turned_on = 1;
			for (int i = 0; i < 20 && me.vs_active != 2; i++) {
				me.vs_active = -1;
				net(me, GameNetStuff.GNS_GOVSCHECK);
				device.waitFor(() -> me.vs_active != -1);
			}
			assertEquals(2, me.vs_active);
			assertEquals(0, me.ads_turned_on);
		} finally {
			a.loungenet.close();
			b.loungenet.close();
		}
	}

	@Test
	public void registeringForPushPostsTheFacebookAndGcmIds() throws Exception {
		TractorGame g = player("push-me", "Home Team");
		try (OutputStream o = g.openFileOutput("fb", 0)) {
			o.write("x~4242".getBytes("UTF-8"));
		}
		Intent registered = new Intent("com.google.android.c2dm.intent.REGISTRATION").setClass(g, GCMIntentService.class)
				.putExtra("registration_id", "reg-77");
		Robolectric.buildService(GCMIntentService.class, registered).create().startCommand(0, 1);
		device.waitFor(() -> servers.posts.stream().anyMatch(p -> p.get("path").equals("UpdateGCM")));
		Map<String, String> post = servers.posts.stream().filter(p -> p.get("path").equals("UpdateGCM")).findFirst().get();
		assertEquals("reg-77", GCMRegistrar.getRegistrationId(g));
		assertArrayEquals(new String[] {"4242", "reg-77"}, new String[] {post.get("fbid"), post.get("gcmid")});
	}

	@Test
	public void anAcceptedLoungeOfferStartsARaceThatBothGamesRunToAResult() throws Exception {
		TractorGame a = lounge(TractorGame.class, "Red Barn"), b = lounge(SecondPhone.class, "Blue Silo");
		try {
			// every lounge player offers a race: each sees the other's offer in its list
			device.waitFor(() -> b.net_game_rx[0] && a.net_game_rx[0], a, b);
			assertEquals("Red Barn", b.net_game_rx_handle[0]);
			assertEquals(a.net_id, b.net_game_rx_net_id[0]);

			device.tap(b, 180, 200); // accept the offer in the first slot
			device.waitFor(() -> a.net_game_rx[3], a, b);
			assertEquals("Blue Silo", a.net_game_message[3]);
			assertEquals(b.net_id, a.net_game_rx_net_id[3]);
			assertTrue(a.recieved_challenge_accept);

			// the one who offered starts the race; both pay the wager
			long money = a.money;
			device.tap(a, 100, 50);
			device.waitFor(() -> a.state == 12 && b.state == 12 && a.money == money - 1000 && b.money == money - 1000, a, b);
			// after the countdown, gas and then the clutch out on both, b with less gas; a lets up
			// and slides the clutch in, b slides its clutch in and lets up later (as net-race.txt)
			frames(160, a, b);
			device.touch(a, MotionEvent.ACTION_DOWN, 360, 20);
			device.touch(b, MotionEvent.ACTION_DOWN, 360, 150);
			frames(50, a, b);
			device.touch(a, MotionEvent.ACTION_DOWN, 20, 230);
			device.touch(b, MotionEvent.ACTION_DOWN, 20, 230);
			frames(200, a, b);
			device.touch(a, MotionEvent.ACTION_UP, 360, 20);
			for (TractorGame g : new TractorGame[] {a, b}) {
				device.touch(g, MotionEvent.ACTION_MOVE, 20, 5);
				device.touch(g, MotionEvent.ACTION_UP, 20, 5);
			}
			frames(200, a, b);
			device.touch(b, MotionEvent.ACTION_UP, 360, 150);
			TractorGame.GameInstance race = (TractorGame.GameInstance) a.getCurrentScreen();
			device.waitFor(() -> a.resultCalced, a, b);
			assertTrue(a.distDisplay > b.distDisplay);
			assertArrayEquals(new Object[] {1, 0, "you won"}, new Object[] {race.i_win, race.u_win, race.net_pull_done_text});
		} finally {
			for (TractorGame g : new TractorGame[] {a, b}) {
				if (g.loungenet != null)
					g.loungenet.close();
				if (g.playnet != null)
					g.playnet.close();
			}
		}
	}

	private TractorGame player(String id, String handle) {
		TractorGame g = Robolectric.buildActivity(TractorGame.class).setup().get();
		g.myid = id;
		g.handle = handle;
		return g;
	}

	private static void stats(TractorGame g, float best, int wins, int losses, int fullpull, int earned, int distance) {
		g.trt.tC = 2;
		g.trt.tI = 1;
		g.trt.best_run = best;
		g.trt.wins = wins;
		g.trt.losses = losses;
		g.trt.fullpull = fullpull;
		g.trt.earned = earned;
		g.trt.distance = distance;
	}

	/** Starts one server call the way the game does. */
	private static void net(TractorGame g, int directive) {
		GameNetStuff gns = new GameNetStuff();
		gns.t = g;
		gns.directive = directive;
		gns.execute();
	}

	private TractorGame startGame() throws InterruptedException {
		return device.start(Robolectric.buildActivity(TractorGame.class).setup());
	}

	private void frames(int n, TractorGame... games) throws InterruptedException {
		for (int i = 0; i < n; i++)
			device.frame(games);
	}

	/** A game on a phone, with the store's first tractor and a team name, in the net lounge, entered as the first menu's lounge button does. */
	private TractorGame lounge(Class<? extends TractorGame> phone, String handle) throws InterruptedException {
		TractorGame g = device.start(Robolectric.buildActivity(phone).setup());
		device.tap(g, 100, 190); // English
		device.tap(g, 360, 10); // OK: with no tractor the store opens
		device.waitFor(() -> g.state == 8, g);
		device.tap(g, 314, 175); // BUY
		device.waitFor(() -> g.tractor_loaded && !g.removingFunds, g);
		g.handle = handle;
		g.firstPresentNet = true;
		g.state = 3;
		return g;
	}
}
