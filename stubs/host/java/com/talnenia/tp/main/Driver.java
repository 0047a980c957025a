/*
 * Stand-in for the device that runs the game, with its keyboard: it starts the server stand-in
 * (GameServers), runs TractorGame on the Device stand-in (screen, touch panel, GL thread) and plays
 * a script of steps in the game's 400 x 240 touch space (y = 0 at the bottom):
 *   tap X Y      a press and release (down, a frame, up, a frame)
 *   down X Y     press;  drag X Y  move the pressed finger;  up X Y  release (each then a frame)
 *   wait N       N frames (20 ms of game time each)
 *   type TEXT    type TEXT into the focused text box and press done (the soft keyboard)
 *   # ...        a comment
 * and prints after each step what a player reads: the screen (state), money, the tractor, the
 * distance and results of a pull or tug (with a season pull's standings), the season's event and
 * points.
 * Run: mvn -q test -Dtest=Driver -Dscript=stubs/play/first-run.txt
 * Its name ends in neither Test nor Tests, so a plain mvn test does not run it.
 */
package com.talnenia.tp.main;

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
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Driver {
	static final String[] SCREENS = { "race menu", "", "pull", "net lounge", "leaderboard", "", "garage", "",
			"store", "tug of war", "settings", "first menu", "net race", "season", "world", "bracket", "pit",
			"farm", "rank" };

	final Device device = new Device();
	final List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();
	TractorGame g;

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
		g = device.start(Robolectric.buildActivity(TractorGame.class).setup());
		System.out.println("> start                " + report());
		int n = 0;
		for (String line : Files.readAllLines(Paths.get(script))) {
			n++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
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
						device.frame(g);
					break;
				case "type":
					type(arg);
					break;
				default:
					throw new IllegalArgumentException(script + ":" + n + ": unknown step: " + line);
			}
			System.out.println(String.format("> %-20s %s", line, report()));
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
		device.frame(g);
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
		if (state == 2 || state == 12) {
			r.append(" | distance ").append((int) g.distDisplay).append(" ft");
			if (g.showResults)
				r.append(g.practice ? " | results: practice" : " | results: placed " + g.placed
						+ (g.showFinal ? ", won $" + s.youWonAmt : ""));
			if (g.in_season && !g.practice && g.showResults)
				for (int i = 0; i < s.total_pullers; i++)
					r.append(i == 0 ? " | standings " : ", ").append(s.pull_rank_name[i]).append(' ').append(s.pull_rank_big[i]);
		} else if (state == 9) {
			if (g.TOWWon)
				r.append(" | tug ").append(g.TOWWinner == 1 ? "won" : "lost")
						.append(g.practice ? " (practice)" : ", won $" + s.youWonAmt);
		} else if (state == 13) {
			r.append(" | season event ").append(g.season_next_event + 1).append(" of 9, points ").append(g.season_team_points[0]);
		}
		return r.toString();
	}
}
