/*
 * Stand-in for the device that runs the game, with its keyboard: it starts the server stand-in
 * (GameServers), runs TractorGame on the Device stand-in (screen, touch panel, GL thread) and plays
 * a script of steps in the game's 400 x 240 touch space (y = 0 at the bottom):
 *   tap X Y      a press and release (down, a frame, up, a frame)
 *   down X Y     press;  drag X Y  move the pressed finger;  up X Y  release (each then a frame)
 *   wait N       N frames (20 ms of game time each)
 *   type TEXT    type TEXT into the focused text box and press done (the soft keyboard)
 *   push         Google's GCM service: a message to GCMIntentService; prints the notification shown
 *   open         a tap on that notification: the game started from its intent, on the Device (the
 *                game that was open goes to the background); the report goes on with it
 *   restart      the game closed and started again on the same phone, its saved data kept
 *   seed N       the game's random draws from then on come from seed N, each thread's from its own
 *                generator, so that a script plays the same on each run
 *   @2 STEP      STEP on a second phone (SecondPhone, its own saved data), built on its first use
 *                on the same Device; from then on every frame runs both games
 *   # ...        a comment
 * and prints after each step what a player reads on that phone (after a wait, on each): the
 * screen (state), money, the tractor, the distance and results of a pull or tug (with a
 * tournament pull's field or a season pull's standings), the season's event and points, the
 * ranks, the lounge's offers, the net race's score and on the settings what the change-device
 * band shows.
 * Run: mvn -q test -Dtest=Driver -Dscript=stubs/play/first-run.txt
 * Its name ends in neither Test nor Tests, so a plain mvn test does not run it.
 */
package com.talnenia.tp.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talnenia.tp.Lib;
import com.talnenia.tp.host.Device;
import com.talnenia.tp.host.GameServers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Driver {
	static final String[] SCREENS = { "race menu", "", "pull", "net lounge", "leaderboard", "", "garage", "",
			"store", "tug of war", "settings", "first menu", "net race", "season", "world", "bracket", "pit",
			"farm", "rank" };

	final Device device = new Device();
	final List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();
	TractorGame g, phone1, phone2;
	ActivityController<TractorGame> run;
	String shown = "";

	@Test
	public void play() throws Exception {
		String script = System.getProperty("script");
		if (script == null) {
			System.out.println("Driver: no script; run with -Dscript=stubs/play/first-run.txt");
			return;
		}
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			thrown.add(e);
			e.printStackTrace();
		});
		GameServers.start();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		run = Robolectric.buildActivity(TractorGame.class);
		g = phone1 = device.start(run.setup());
		System.out.println("> start                " + report());
		int n = 0;
		for (String line : Files.readAllLines(Paths.get(script))) {
			n++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String step = line;
			g = phone1;
			if (line.startsWith("@2")) {
				if (phone2 == null)
					phone2 = device.start(Robolectric.buildActivity(SecondPhone.class).setup());
				g = phone2;
				line = line.substring(2).trim();
			}
			String[] w = line.split("\\s+", 2);
			String arg = w.length > 1 ? w[1] : "";
			switch (w[0]) {
				case "tap":
					touch(MotionEvent.ACTION_DOWN, arg);
					touch(MotionEvent.ACTION_UP, arg);
					break;
				case "down":
					touch(MotionEvent.ACTION_DOWN, arg);
					break;
				case "drag":
					touch(MotionEvent.ACTION_MOVE, arg);
					break;
				case "up":
					touch(MotionEvent.ACTION_UP, arg);
					break;
				case "wait":
					for (int i = Integer.parseInt(arg); i > 0; i--)
						device.frame(phones());
					break;
				case "type":
					type(arg);
					break;
				case "push":
					push();
					break;
				case "open":
					open();
					break;
				case "seed":
					long seed = Long.parseLong(arg);
					ThreadLocal<java.util.Random> own = ThreadLocal.withInitial(() -> new java.util.Random(seed));
					g.rando = new java.util.Random() {
						@Override
						protected int next(int bits) {
							return own.get().nextInt() >>> (32 - bits);
						}
					};
					break;
				case "restart":
					run.pause().stop().destroy();
					run = Robolectric.buildActivity(TractorGame.class);
					g = phone1 = device.start(run.setup());
					break;
				default:
					throw new IllegalArgumentException(script + ":" + n + ": unknown step: " + line);
			}
			String said = (g == phone2 ? "@2 " : "") + report() + shown;
			shown = "";
			if (w[0].equals("wait") && phone2 != null) {
				g = phone1;
				String one = report();
				g = phone2;
				said = one + String.format("%n  %-20s @2 %s", "", report());
			}
			System.out.println(String.format("> %-20s %s", step, said));
			if (!thrown.isEmpty())
				throw new AssertionError("exception on another thread at " + script + ":" + n, thrown.get(0));
		}
	}

	/** A finger event at "X Y" of the touch space. */
	void touch(int action, String xy) throws InterruptedException {
		String[] p = xy.trim().split("\\s+");
		device.touch(g, action, Float.parseFloat(p[0]), Float.parseFloat(p[1]));
	}

	/** The soft keyboard: the text goes into the focused text box, then done is pressed. */
	void type(String text) throws InterruptedException {
		View focus = g.getWindow().getDecorView().findFocus();
		if (!(focus instanceof EditText))
			throw new IllegalStateException("type: no text box has the focus");
		((EditText) focus).setText(text);
		((EditText) focus).onEditorAction(EditorInfo.IME_ACTION_DONE);
		device.frame(phones());
	}

	/** Google's GCM service hands a message to the game's GCMIntentService (through the GCM stand-in), which shows a notification. */
	void push() throws InterruptedException {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(g, GCMIntentService.class);
		Robolectric.buildService(GCMIntentService.class, message).create().startCommand(0, 1);
		for (Looper looper : ShadowLooper.getAllLoopers())
			shadowOf(looper).idle();
		shown = " | notification: " + notification().tickerText;
		device.frame(phones());
	}

	/** The player taps the notification: it opens the game from its intent, over the one that was open. */
	void open() throws InterruptedException {
		Intent opens = shadowOf(notification().contentIntent).getSavedIntent();
		((NotificationManager) g.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0); // FLAG_AUTO_CANCEL
		run.pause().stop();
		run = Robolectric.buildActivity(TractorGame.class, opens);
		g = phone1 = device.start(run.setup());
	}

	Notification notification() {
		Notification n = shadowOf((NotificationManager) g.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		if (n == null)
			throw new IllegalStateException("no notification is shown");
		return n;
	}

	TractorGame[] phones() {
		return phone2 == null ? new TractorGame[] {phone1} : new TractorGame[] {phone1, phone2};
	}

	/** What the player reads: the screen, money, the tractor, and on a pull or tug the distance and results. */
	String report() {
		TractorGame.GameInstance s = (TractorGame.GameInstance) g.getCurrentScreen();
		int state = g.state;
		StringBuilder r = new StringBuilder("state " + state);
		if (state >= 0 && state < SCREENS.length)
			r.append(" (").append(SCREENS[state]).append(")");
		r.append(" | money $").append(g.money);
		r.append(" | tractor ").append(g.tractor_loaded
				? g.trt.tC + "/" + g.trt.tI + " " + Lib.tractorName[g.trt.tC][g.trt.tI] : "none");
		if (state == 12) {
			r.append(" | race ").append(g.net_pull_racenumber_current + 1).append(", wins ").append(s.i_win).append('-').append(s.u_win)
					.append(" | distance ").append((int) g.distDisplay).append(" ft to ").append(g.vsDistDisplay).append(" ft");
			if (g.resultCalced)
				r.append(" | ").append(s.net_pull_done_text).append(s.net_pull_done ? ", match over" : "");
			if (s.net_pull_done && s.i_win >= s.net_pull_racenumber_first_to)
				r.append(", paid $").append(g.net_final_wager * 2);
		} else if (state == 3) {
			r.append(" | vs record ").append(g.net_wins).append('-').append(g.net_loses).append(", rank ").append(g.myranking);
			for (int a = 0; a < 4; a++)
				if (g.net_game_rx[a])
					r.append(a < 3 ? " | offer " : " | accepted by ").append(g.net_game_message[a]).append(" $").append(g.net_game_rx_wager[a]);
			if (g.chall != null && g.chall.getVisibility() == View.VISIBLE)
				r.append(" | challenge box: ").append(g.chall.getHint());
		} else if (state == 2) {
			r.append(" | distance ").append((int) g.distDisplay).append(" ft");
			if (g.showResults)
				r.append(g.practice ? " | results: practice" : " | results: placed " + g.placed
						+ (g.showFinal ? ", won $" + s.youWonAmt : "") + (g.pullOff ? ", pull-off next" : ""));
			if (!g.in_season && !g.practice && g.showResults)
				for (int i = 0; i < g.opponents; i++)
					r.append(i == 0 ? (g.showPullOff ? " | pull-off field " : " | field ") : ", ")
							.append(g.oppNames[g.oppRunArranged[i]]).append(' ').append(g.oppRun[g.oppRunArranged[i]]);
			if (g.in_season && !g.practice && g.showResults)
				for (int i = 0; i < s.total_pullers; i++)
					r.append(i == 0 ? " | standings " : ", ").append(s.pull_rank_name[i]).append(' ').append(s.pull_rank_big[i]);
		} else if (state == 9) {
			if (g.TOWWon)
				r.append(" | tug ").append(g.TOWWinner == 1 ? "won" : "lost")
						.append(g.practice ? " (practice)" : ", won $" + s.youWonAmt);
		} else if (state == 18) {
			Tractor t = g.trt;
			r.append(" | w").append(t.wins).append("-l").append(t.losses);
			if (t.wins + t.losses >= 5)
				r.append(" | ranks: fullpull ").append(g.SetNumberSuffix(t.fullpull_rank)).append(", best ").append(g.SetNumberSuffix(t.best_run_rank))
						.append(", earnings ").append(g.SetNumberSuffix(t.earned_rank)).append(", distance ").append(g.SetNumberSuffix(t.distance_rank));
			r.append(" | best today ").append(t.today_best_team).append(' ').append(t.today_best_feet).append('.').append(s.SubFootDisplay(t.today_best_inch))
					.append(", all time ").append(t.all_best_team).append(' ').append(t.all_best_feet).append('.').append(s.SubFootDisplay(t.all_best_inch));
		} else if (state == 10 && !g.myid.equals("---")) {
			r.append(g.money_backed_up == 0 ? (g.backing_up_money ? " | saving progress to server" : " | change device offered")
					: " | recover code: " + g.myid);
		} else if (state == 13) {
			r.append(" | season event ").append(g.season_next_event + 1).append(" of 9, points ").append(g.season_team_points[0]);
		}
		return r.toString();
	}
}
