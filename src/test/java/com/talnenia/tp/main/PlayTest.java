package com.talnenia.tp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talnenia.tp.Lib;
import com.talnenia.tp.PLib;
import com.talnenia.tp.Tml;
import com.talnenia.tp.host.Device;
import com.talnenia.tp.host.GameServers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The core jobs of play, each from a fresh game through touches on the device (the touches of stubs/play). */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private final Device device = new Device();
	private ActivityController<TractorGame> run;
	private TractorGame g;
	private GameServers servers;

	// ---- the sled pull: practice and tournament

	@Test
	public void aPracticePullMovesTheSledOnceTheClutchIsOutAndPaysItsDistance() throws Exception {
		newGame();
		long money = g.money;
		device.tap(g, 200, 20); // PRACTICE
		device.tap(g, 200, 120); // the sled pull
		assertTrue(g.state == 2 && g.practice);
		gas();
		assertEquals(0, g.distDisplay, 0); // the clutch is still in
		pull();
		assertTrue(g.distDisplay > 100);
		assertTrue(g.first_practice_complete);
		// a practice under 300 ft pays its distance
		device.waitFor(() -> g.money == money + (long) g.distDisplay, g);
	}

	@Test
	public void aTournamentPullTakesTheEntryFeeAndPaysThePlacesShareOfThePurse() throws Exception {
		newGame();
		practice();
		long money = g.money;
		int fee = g.entry[g.sRC][g.sRL][0], purse = g.purse[g.sRC][g.sRL][0];
		device.tap(g, 200, 165); // the level's first race
		assertTrue(g.state == 2 && !g.practice);
		device.waitFor(() -> g.money == money - fee, g);
		gas();
		pull();
		int pulled = (int) g.distDisplay;
		// this pull beats the practice, the best run: then each opponent gets at most the
		// player's distance plus 1, less a foot per 50 ft, so it places first for any draw
		assertEquals(1, g.placed);
		device.tap(g, 200, 100); // OK: the final standings, with the purses
		frames(20);
		device.tap(g, 200, 100); // OK: back to the race menu, paid
		assertEquals(0, g.state);
		long prize = (long) ((long) (purse * g.oob_mult) * 0.5f); // first place takes half
		assertTrue(prize > 0);
		paidOnce(money - fee + prize);
		// the pull is posted for other players' races, with the distance pulled
		assertTrue(servers.posts.stream().anyMatch(p -> "AddMenuRecord".equals(p.get("path")) && g.myid.equals(p.get("id"))
				&& p.get("p").equals(pulled + ":-1")));
		// the stats go up under the player's id
		device.waitFor(() -> servers.posts.stream().anyMatch(p -> "UpdateTractorRank".equals(p.get("path"))
				&& g.myid.equals(p.get("id")) && "1".equals(p.get("wins"))), g);
	}

	@Test
	public void aPullPostedByAnotherPlayerIsAnOpponentAndOnlyThePullersPast300FtPullOff() throws Exception {
		newGame();
		practice();
		// another player's game posts its pull of race 1 of the first level, as its end of pull does
		TractorGame other = Robolectric.buildActivity(SecondPhone.class).setup().get();
		other.handle = "Green Acres";
		other.menu_first_pull = 330;
		other.menu_pulloff_pull = 310;
		GameNetStuff post = new GameNetStuff();
		post.t = other;
		post.directive = GameNetStuff.GNS_ADDMENURECORD;
		post.execute();
		device.waitFor(() -> servers.posts.stream().anyMatch(p -> other.myid.equals(p.get("id"))), g);

		device.tap(g, 200, 165); // race 1
		gas();
		pull(300); // a full pull
		assertEquals(330, g.oppRun[Arrays.asList(g.oppNames).indexOf("Green Acres")]);
		List<String> past300 = new ArrayList<>();
		for (int i = 0; i < g.opponents; i++)
			if (g.oppRun[i] >= 300)
				past300.add(g.oppNames[i]);
		assertTrue(g.pullOff);
		device.tap(g, 200, 100); // the pull-off
		assertEquals(past300, Arrays.asList(g.oppNames));
		assertEquals(past300.size(), g.opponents);
		// a posted puller pulls off with its posted pull-off
		assertEquals(310, g.oppRun[past300.indexOf("Green Acres")]);
	}

	// ---- tug of war

	@Test
	public void aTugOfWarEndsWithAWinnerWithinSeconds() throws Exception {
		newGame();
		practice();
		long money = g.money;
		device.tap(g, 200, 20); // PRACTICE
		device.tap(g, 330, 120); // tug of war
		assertEquals(9, g.state);
		frames(150); // GO comes about 2 s in; the clutch must stay out until then
		device.touch(g, MotionEvent.ACTION_DOWN, 360, 20); // full gas
		device.touch(g, MotionEvent.ACTION_DOWN, 50, 210); // the clutch fully in
		for (int i = 0; i < 400 && !g.TOWWon; i++) // 8 s
			device.frame(g);
		assertTrue(g.TOWWon && g.showResults);
		assertTrue(g.TOWWinner == 1 || g.TOWWinner == -1);
		// a practice win pays 500, a loss nothing
		long pay = g.TOWWinner == 1 ? 500 : 0;
		paidOnce(money + pay);
	}

	// ---- the season

	@Test
	public void aBracketAfterALostOnePairsThePlayerWithTheTeamItShows() throws Exception {
		newGame();
		practice();
		toSeason();
		TractorGame.GameInstance s = (TractorGame.GameInstance) g.getCurrentScreen();
		g.did_a_tug = true; // the tug practice the season asks for first
		g.season_next_event = 3; // the first tug event
		device.tap(g, 200, 60); // RACE: the bracket
		assertEquals(15, g.state);
		device.tap(g, 200, 10); // the first round, lost without gas
		assertEquals(9, g.state);
		device.waitFor(() -> g.TOWWon, g);
		assertEquals(-1, g.TOWWinner);
		frames(100);
		device.tap(g, 200, 100); // leaves the finished bracket
		assertEquals(13, g.state);

		g.season_next_event = 7; // the second tug event, against teams that pull nothing
		for (int i = 1; i < 8; i++)
			g.season_team_tug_fp[i] = 0;
		device.tap(g, 200, 100); // the event's standings, then the season table
		device.tap(g, 200, 100);
		device.tap(g, 200, 60); // RACE: the bracket
		assertEquals(15, g.state);
		device.tap(g, 200, 10); // the first round, won
		frames(150);
		device.touch(g, MotionEvent.ACTION_DOWN, 360, 20); // full gas
		device.touch(g, MotionEvent.ACTION_DOWN, 50, 210); // the clutch fully in
		device.waitFor(() -> g.TOWWon, g);
		assertEquals(1, g.TOWWinner);
		// the semifinal: the bracket's column of winners pairs the player with the team beside it
		int[] semi = s.tug_winner[0];
		int at = 0;
		while (semi[at] != 0)
			at++;
		assertEquals(semi[at ^ 1], s.my_opponent);
	}

	// ---- what money buys: garage, pit, farm

	@Test
	public void aGaragePartTakesItsCostOnceAndTheTractorPullsFarther() throws Exception {
		newGame();
		practice();
		float best = g.trt.best_run;
		toFirstMenu();
		device.tap(g, 100, 35); // the garage
		frames(40);
		assertEquals(6, g.state);
		device.tap(g, 35, 140); // TURBO
		frames(40);
		long money = g.money;
		float hp = g.trt.hp;
		int cost = PLib.partCost[g.trt.tC][0][0];
		device.tap(g, 200, 120); // buys the first turbo
		device.waitFor(() -> g.money == money - cost && !g.removingFunds, g);
		assertEquals(hp + PLib.partValues[0][0][0], g.trt.hp, 0.001);
		assertTrue(g.trt.turbo);
		// a bought part is not sold or added again
		frames(60);
		device.tap(g, 200, 120);
		frames(40);
		assertEquals(money - cost, g.money);
		assertEquals(hp + PLib.partValues[0][0][0], g.trt.hp, 0.001);

		device.tap(g, 200, 20); // PRACTICE
		device.tap(g, 200, 120); // the sled pull, as the first practice
		gas();
		pull();
		assertTrue(g.distDisplay > best + 10);
	}

	@Test
	public void aPitUpgradeTakesItsCostAndRaisesThePartALevel() throws Exception {
		newGame();
		practice();
		device.tap(g, 200, 20); // PRACTICE
		device.tap(g, 330, 120); // tug of war, whose setup box leads to the pit
		frames(10);
		device.tap(g, 200, 150);
		assertEquals(16, g.state);
		long money = g.money;
		int cost = PLib.pitPartCost[0][0];
		device.tap(g, 100, 180); // selects part 0
		frames(10);
		device.tap(g, 100, 180); // its upgrade icon
		device.waitFor(() -> g.money == money - cost && !g.removingFunds, g);
		assertEquals(1, g.trt.partL[0]);
		assertEquals(1, ObscuredSharedPreferences.getInt(g, "c" + g.trt.tC + "i" + g.trt.tI + "L0", 0));
	}

	@Test
	public void aFarmBuildingTakesItsCostAndOneBeyondTheMoneyIsRefused() throws Exception {
		newGame();
		practice();
		toFirstMenu();
		device.tap(g, 370, 30); // the farm
		frames(20);
		assertEquals(17, g.state);
		int[] cost = ((TractorGame.GameInstance) g.getCurrentScreen()).farm_cost;
		long money = g.money;
		device.tap(g, 41, 55); // the first building
		device.tap(g, 333, 136); // BUY; it is built in about 2 s
		device.waitFor(() -> g.money == money - cost[1] && g.farm_built[1], g);
		assertEquals(0.9f, g.damage_rate_helper, 0);

		assertTrue(cost[2] > g.money);
		device.tap(g, 94, 55); // the second building
		device.tap(g, 333, 136);
		frames(150);
		assertEquals(money - cost[1], g.money);
		assertFalse(g.farm_built[2]);
	}

	// ---- the store: a second tractor, and selling one

	@Test
	public void aSecondTractorIsBoughtIntoUseAndTheFirstSoldForItsShare() throws Exception {
		newGame();
		practice();
		toFirstMenu();
		device.tap(g, 140, 105); // the store, on the tractor in use
		frames(20);
		assertEquals(8, g.state);
		long money = g.money;
		device.tap(g, 370, 130); // NEXT: the class's second tractor
		device.tap(g, 314, 175); // BUY
		device.waitFor(() -> g.money == money - Lib.tractorCost[0][1] && !g.removingFunds, g);
		assertEquals(0, g.trt.tC);
		assertEquals(1, g.trt.tI);

		device.tap(g, 30, 130); // back to the first tractor, no longer in use
		device.tap(g, 320, 170); // SELL
		device.tap(g, 300, 120); // OK: a tractor without parts sells for 80% of its price
		long sold = money - Lib.tractorCost[0][1] + (long) (Lib.tractorCost[0][0] * 0.8f);
		device.waitFor(() -> g.money == sold && !g.removingFunds, g);
		assertFalse(((TractorGame.GameInstance) g.getCurrentScreen()).bought[0]);
		assertFalse(PreferenceConnector.readBoolean(g, "bought[0][0]", false));

		device.tap(g, 30, 130); // back past the first class, to the last class's third tractor
		TractorGame.GameInstance store = (TractorGame.GameInstance) g.getCurrentScreen();
		assertEquals(Tml.tts.length - 1, store.showingTractorLevel);
		// its trim is cut from its own frame
		assertEquals(store.garageTractors[2].u2, store.garageTractorTrim[2].u2, 0);
		assertEquals(store.garageTractors[2].v2, store.garageTractorTrim[2].v2, 0);
	}

	// ---- the settings: change device

	@Test
	public void changeDeviceSendsTheBankrollOnceAndARestartStillShowsTheRecoverCode() throws Exception {
		newGame();
		practice();
		toFirstMenu();
		device.tap(g, 240, 30); // the settings
		long money = g.money;
		device.tap(g, 200, 58); // the change-device band
		device.waitFor(() -> g.money == 0 && g.money_backed_up == 1, g); // the recover code shows
		assertEquals(Arrays.asList(Long.toString(money)), moved());
		restart();
		frames(40);
		device.tap(g, 240, 30); // the settings
		assertEquals(1, g.money_backed_up);
		device.tap(g, 200, 58);
		frames(50);
		assertEquals(Arrays.asList(Long.toString(money)), moved());
	}

	// ---- the language, saved and used by the next start

	@Test
	public void aLanguageChosenOnTheFirstMenuIsReadBackByTheNextStartWhoseMenusUseItsWords() throws Exception {
		newGame();
		practice();
		toFirstMenu();
		device.tap(g, 380, 190); // the language icon
		device.tap(g, 100, 144); // Dutch
		device.tap(g, 360, 10); // OK
		assertEquals(TractorGame.GameInstance.DUTCH, g.lang);
		restart();
		assertEquals(TractorGame.GameInstance.DUTCH, g.lang);
		frames(40);
		assertEquals(11, g.state);
		device.tap(g, 240, 30); // the settings
		assertEquals(10, g.state);
		TractorGame.GameInstance s = (TractorGame.GameInstance) g.getCurrentScreen();
		assertEquals(s.languages[TractorGame.GameInstance.DUTCH][TractorGame.GameInstance.MAIN], s.text);
	}

	// ---- the season

	@Test
	public void threeTournamentWinsGiveATicketThatBeginsASeasonWhoseFirstEventAddsThePlacesPointsAndPaysItsPurseOnce() throws Exception {
		newGame();
		practice();
		// race 1 of each of the first level's three leagues; each pull beats the best so far and
		// stays under 300 ft, so the gas is held longer on the heavier sleds
		for (int hold : new int[] { 190, 205, 222 }) {
			device.tap(g, 200, 165);
			gas();
			pull(hold);
			assertEquals(1, g.placed);
			device.tap(g, 200, 100); // OK: the final standings
			frames(20);
			device.tap(g, 200, 100); // OK: the race menu
			device.tap(g, 380, 150); // NEXT league (none after the third)
		}
		device.waitFor(() -> g.give_ticket, g); // the third check mark fades in
		device.tap(g, 100, 20); // TAKE; without a team name the first menu asks for one
		device.waitFor(() -> g.handleEdit != null && g.handleEdit.getVisibility() == View.VISIBLE, g);
		g.handleEdit.setText("Red Barn");
		g.handleEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		device.waitFor(() -> g.state == 14, g); // the world
		assertEquals(1, g.tickets);
		device.tap(g, 330, 20); // BEGIN SEASON
		device.waitFor(() -> g.state == 13 && g.season_loaded, g);
		assertEquals(0, g.tickets);
		assertTrue(g.in_season);
		assertEquals(0, g.season_next_event);
		assertEquals(0, g.season_team_points[0]);
		device.tap(g, 200, 120); // closes the season's start notice
		frames(20);
		long money = g.money - g.season_entry[0][0][0];
		device.tap(g, 200, 60); // RACE: event 1, a sled pull
		assertEquals(2, g.state);
		device.waitFor(() -> g.money == money && !g.removingFunds, g);
		gas();
		device.tap(g, 20, 5); // the clutch let out, the gas held about 4 s and let up
		frames(210); // about 297 ft: past every opponent's first pull, under 300
		device.touch(g, MotionEvent.ACTION_UP, 360, 20);
		device.waitFor(() -> g.done, g);
		frames(20);
		device.tap(g, 60, 100); // skips the others' distances counting up
		device.waitFor(() -> g.showResults, g);
		device.tap(g, 200, 100); // OK: the final standings, with the purses
		frames(20);
		long purse = ((TractorGame.GameInstance) g.getCurrentScreen()).youWonAmt;
		assertTrue(purse > 0);
		device.tap(g, 200, 100); // OK: the season
		frames(20);
		// place n of 8 takes 11 - n points
		assertEquals(13, g.state);
		assertEquals(1, g.season_next_event);
		assertEquals(11 - g.placed, g.season_team_points[0]);
		// the purse shown is paid once
		paidOnce(money + purse);
	}

	// ---- the accuracy game

	@Test
	public void aTargetPullPaysByHowNearTheTargetTheSledStops() throws Exception {
		newGame();
		practice();
		long money = g.money;
		device.tap(g, 200, 20); // PRACTICE
		device.tap(g, 66, 120); // the target pull
		assertTrue(g.state == 2 && g.accuracyGame);
		gas();
		device.touch(g, MotionEvent.ACTION_DOWN, 20, 5); // the clutch, eased out by hand
		for (int y = 7; y < 190; y += 2)
			device.touch(g, MotionEvent.ACTION_MOVE, 20, y);
		// the gas let up where the sled coasts on to about the target
		device.waitFor(() -> g.distDisplay > g.accuracyTarget - 45, g);
		device.touch(g, MotionEvent.ACTION_UP, 360, 20);
		device.waitFor(() -> g.showResults, g);
		float miss = Math.abs(g.accuracyTarget - g.distDisplay);
		// 300 less a dollar a foot of miss
		device.waitFor(() -> g.money == money + (long) (300 - miss), g);
	}

	/** A first run on a fresh install: English, OK, then the store's first tractor is bought; ends in the race menu. */
	private void newGame() throws Exception {
		servers = GameServers.start(); // the entry and purse tables come from the game's server
		servers.posts.removeIf(p -> "AddMenuRecord".equals(p.get("path"))); // no other test's pulls race here
		run = Robolectric.buildActivity(TractorGame.class).setup();
		g = device.start(run);
		device.tap(g, 100, 190); // English
		device.tap(g, 360, 10); // OK: with no tractor the store opens
		device.waitFor(() -> g.state == 8, g);
		long paid = g.money - Lib.tractorCost[0][0];
		device.tap(g, 314, 175); // BUY
		device.waitFor(() -> g.state == 0 && g.money == paid && !g.removingFunds, g);
	}

	/** The game closed and started again on the same phone, its saved data kept. */
	private void restart() throws Exception {
		run.pause().stop().destroy();
		run = Robolectric.buildActivity(TractorGame.class).setup();
		g = device.start(run);
	}

	/** The sled practice that the race menu asks for before anything else; ends back in the race menu. */
	private void practice() throws Exception {
		device.tap(g, 200, 20);
		device.tap(g, 200, 120);
		gas();
		pull();
		device.tap(g, 200, 60); // leave
		frames(10);
		device.tap(g, 200, 120); // the first-practice message
		frames(10);
		assertEquals(0, g.state);
	}

	/** BEGIN SEASON in the world with a ticket (three tournament wins earn one; given here) and a team name; ends on the season, its teams loaded. */
	private void toSeason() throws Exception {
		g.handle = "Red Barn";
		g.tickets = 1;
		device.tap(g, 330, 20); // the world
		assertEquals(14, g.state);
		device.tap(g, 330, 20); // BEGIN SEASON
		device.waitFor(() -> g.state == 13 && g.season_loaded, g);
		device.tap(g, 200, 120); // closes the season's start notice
		frames(20);
	}

	/** On the pull's first frames: the gas held down, full, for a second. */
	private void gas() throws Exception {
		frames(10);
		device.touch(g, MotionEvent.ACTION_DOWN, 360, 20);
		frames(50);
	}

	private void pull() throws Exception {
		pull(190);
	}

	/** The clutch let out, the gas held hold frames (190 is about 4 s) and let up, then the results. */
	private void pull(int hold) throws Exception {
		device.tap(g, 20, 5);
		frames(hold);
		device.touch(g, MotionEvent.ACTION_UP, 360, 20);
		device.waitFor(() -> g.showResults, g);
	}

	private void toFirstMenu() throws Exception {
		device.tap(g, 60, 20); // MAIN
		frames(40);
		assertEquals(11, g.state);
	}

	/** The money reaches the total and stays there: nothing is paid again. */
	private void paidOnce(long total) throws InterruptedException {
		device.waitFor(() -> g.money == total, g);
		frames(100);
		assertEquals(total, g.money);
	}

	/** The money each change of device sent to the server for this player. */
	private List<String> moved() {
		return servers.posts.stream().filter(p -> "UpdateMoney".equals(p.get("path")) && g.myid.equals(p.get("id")))
				.map(p -> p.get("money")).collect(Collectors.toList());
	}

	private void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++)
			device.frame(g);
	}
}
