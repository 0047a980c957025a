package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Vector2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TractorGame extends GLGame {
	GameNetStuff gmns;
	
	int length;
	float idleCount = 0;
	
	boolean load_net_first;

	public class GameInstance extends GLScreen{
		Input.TouchEvent event;
		GLGraphics glGraphics;
		int len;
		boolean play_announcer;
		List<Input.TouchEvent> touchEvents;
		Vector2 touchPos = new Vector2();
		Vector2 touchPosStart = new Vector2();
		boolean firstBracketRun = true;
		public boolean firstSeasonRun = true;
		boolean confirm_season_quit = false;
		boolean failed_to_qualify = false;
		int STANDINGS_SEASON = 3;
		 
		boolean touched_down = false;
		float season_scroll_right = -1520, season_scroll_left = 50; 
		float scroll_fix = 0, lasttouch, flick_buffer = 0;
		float season_scroll_on_touch = 0;
		float season_scroll_flick = 0;
		
		public void updateSeason(float deltaTime) {

			if(firstSeasonRun){
				season_scroll_flick = scroll_fix = lasttouch = 0;
				// Places the current event near the left edge. With this_event 0 the schedule
				// starts at 60, and each later event shifts it left by one season_scroll_width.
				season_scroll = 60 - this_event * season_scroll_width;
				firstSeasonRun = false;
			}
			// ease the schedule back inside its scroll limits
			if (scroll_fix > 1 || scroll_fix < -1) {
				// Each frame moves 4% of the remaining offset, and the offset shrinks by 4%. From
				// -30 the first step adds 1.2, the next 1.152, and so on until |scroll_fix| drops
				// to 1 or less.
				season_scroll -= scroll_fix * .04;
				scroll_fix *= .96;
			}
			
			// A flick may carry the schedule at most 30 past either limit. The clamp stops the
			// flick and sets scroll_fix so the easing above pulls it back.
			if(season_scroll < season_scroll_right - 30){
				season_scroll_flick = 0;
				season_scroll = season_scroll_right - 30;
				scroll_fix = -30;
			}else if(season_scroll > season_scroll_left + 30){
				season_scroll_flick = 0;
				season_scroll = season_scroll_left + 30;
				scroll_fix = 30;
			}
			
			// The flick speed decays 4% per frame, but it moves the schedule only while no finger
			// is down.
			if(season_scroll_flick > 1 || season_scroll_flick < -1){
				season_scroll_flick *= .96f;
				if(!touched_down) season_scroll += season_scroll_flick;
			}

			if (cx != 0) {
				cx = 0;
			}
			
			if (season_write) {
				season_write = false;
				FinishSeasonBuild();
			}

			if(season_set_ui){
				// The cut is checked before the flag is cleared, so failed_to_qualify is set
				// before this frame's touches are handled.
				CheckForCut();
				season_set_ui = false;
				if(season_game_type[season_cont][season_league][season_next_event] < 2){
					
					// Pull and target events (types 0 and 1) always seat eight pullers, with ids 0
					// to 7.
					total_pullers = 8;
					season_puller_list = new int[total_pullers];
					for (int i=0; i < total_pullers; i++) {
						season_puller_list[i] = i;
					}
					SetPullPosition();
				}
			}
			
			if (season_start) {
				in_season = true;
				if (!season_loaded) {
					if (!autogen_started) {
						if (season_load_complete) {
							// A zero rank in slot 7 means the field was never filled in, so
							// autogen is started. autogen_started keeps it from being launched
							// twice.
							if (season_team_rank[7] == 0) {
								autogen_started = true;									
								GameNetStuff stuff = new GameNetStuff();
								stuff.t = tractorGame;
								stuff.directive = GameNetStuff.GNS_AUTOGEN;
								stuff.execute();
							}
							else {
								season_loaded = true;
							}
						} else {
							// While the load is pending, slot 0 shows the player's handle with
							// rank -1.
							season_team_name[0] = handle;
							season_team_rank[0] = -1;

							season_load_timeout -= deltaTime;

							// When the timeout expires, autogen is started even though the load
							// never completed.
							if (season_load_timeout < 0) {
								autogen_started = true;									
								GameNetStuff stuff = new GameNetStuff();
								stuff.t = tractorGame;
								stuff.directive = GameNetStuff.GNS_AUTOGEN;
								stuff.execute();
							}
						}
					}
				}
			}

   			touchEvents = game.getInput().getTouchEvents();
   			game.getInput().getKeyEvents();
   			len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				idleCount = 0;
				event = touchEvents.get(i);
				// Touches map to a 400x240 space with y flipped. event.y 0 gives 240 (the top),
				// and the full height gives 0.
				touchPos.x = ((float)event.x / (float)glGraphics.getWidth())*400;
				touchPos.y = ((float)(1-((float)event.y / (float)glGraphics.getHeight())))*240;
				
				if (event.type == 0) {
					// Only the first down of a touch records the drag start. A second finger
					// cannot reset it.
					if(!touched_down){
						touched_down = true;
						season_scroll_flick = 0;
						season_scroll_on_touch = season_scroll;
						touchPosStart.x = lasttouch = flick_buffer = touchPos.x;
					}
				} else if (event.type == 1) {
					// Every tap acts on release. The branch order sets priority: open dialogs and
					// overlays take the tap before the bottom buttons see it.
					if(touched_down){
						touched_down = false;
						if (show_mashslide_select) {
							updateMashSlideSelect(deltaTime, event);
							continue;
						} else if (show_practice_type_select) {
							updatePracticeTypeSelect(deltaTime, event);
							continue;
						} else if (season_start) {
							if (season_loaded) {
								season_start = false;
								season_standings = false;
								season_result = false;
								season_set_ui = true;
							}
						} else if (season_standings) {
							if (season_result) {
								season_result = false;
								// The first release after a result shows the standings, and the
								// second closes them.
								order = OrderStandings(STANDINGS_SEASON);
							} else {
								season_standings = false;
								final_order = OrderStandings(STANDINGS_SEASON);
								if (season_final == false) {
									season_set_ui = true;
									if (showSponsor) {
										playSound(Assets.got_a_sponsor_a);
										state = 11;
									}else if(time_to_show_int_ad) {
										GoShowIntAd();
										int_ad_timer = 300;
									}
								}else{
									
									// Only the top three places pay out. The reward applies when
									// puller 0 is among them.
									for (int place=0; place < 3; place++) {
										season_winners[place] = final_order[place];
										season_winners_amount[place] = season_prize[season_cont][season_league][place];
										
										if (final_order[place] == 0) {
											season_final_unlock = true;
											season_final_result[season_cont][season_league] = place;
											ObscuredSharedPreferences.putInt(TractorGame.this, "season_final_result["+trt.tC+"]["+trt.tI+"]"+"["+season_cont+"]"+"["+season_league+"]", season_final_result[season_cont][season_league]);
											addseasonprize = true;
											seasonprizeamount = season_prize[season_cont][season_league][place];
											star_begin.x = 0;
											star_begin.y = 60;
											star_range.x = 400;
											star_range.y = 180;
											star_vel.x = rando.nextInt(7) - 3;
											// Gives a y speed between -8.19 and -3.2, and an x
											// speed between -3 and 3.
											star_vel.y = rando.nextInt(500) / 100.0f * -1.0f + -3.2f;
											
											run_stars = true;
											stars_to_add = 100;
										}
									}
								}
							}
						} else if (season_final) {
							if(season_final_unlock){
								season_final_unlock = false;
								// Leagues run 0 to 2 inside continents 0 to 2. After league 2 the
								// league wraps to 0 and the continent advances, and continent 2
								// wraps to 0. sRC = cont*3+league, so continent 1, league 2 gives
								// 5.
								if(season_league < 2){
									season_league++;
									if(highest_season_cont <= season_cont){
										highest_season_league = season_league;
										ObscuredSharedPreferences.putInt(TractorGame.this, "highest_season_league["+trt.tC+"]["+trt.tI+"]", highest_season_league);
									}
									
									sRC = season_cont * 3 + season_league;
								}else{
									season_league = 0;
									highest_season_league = season_league;
									ObscuredSharedPreferences.putInt(TractorGame.this, "highest_season_league["+trt.tC+"]["+trt.tI+"]", highest_season_league);
									if(season_cont < 2){
										season_cont++;
										if(highest_season_cont <= season_cont){
											highest_season_cont++;
											ObscuredSharedPreferences.putInt(TractorGame.this, "highest_season_cont["+trt.tC+"]["+trt.tI+"]", highest_season_cont);
										}
									}else{
										season_cont = 0;
									}
									sRC = season_cont * 3 + season_league;
								}
							}
							// Continent and league are saved every time the final is dismissed,
							// whether or not anything was unlocked.
							ObscuredSharedPreferences.putInt(TractorGame.this, "season_cont["+trt.tC+"]["+trt.tI+"]", season_cont);
							ObscuredSharedPreferences.putInt(TractorGame.this, "season_league["+trt.tC+"]["+trt.tI+"]", season_league);
							season_final = false;
							ResetSeason();
							firstBracketRun = true;
							state = 11;
						} else if(damage_warning){
							damage_warning = false;
							// Only the right half opens repairs. A tap on the left just dismisses
							// the warning.
							if(touchPos.x > 200){//need repairs
								presentSetupType = -1;
								presentSetupScreen = 0;
								laststate = 13;
								state = 6;
							}
						} else if (confirm_season_quit) {
							if (touchPos.y < 40) {
								confirm_season_quit = false;
								if (touchPos.x < 200) {
									ResetSeason();
									laststate = state;
									netGame = false;
									state = 11;
									load_net_first = true;
								}
							}
						} else if (failed_to_qualify) {
							if (touchPos.y < 40 && touchPos.x > 200) {
								failed_to_qualify = false;
								ResetSeason();
								laststate = state;
								netGame = false;
								state = 11;
								load_net_first = true;
							}
						} else if (touchPos.y < 40) {
							playSound(Assets.blip);
							// The bottom row is split into thirds at x 133 and 266.
							if(touchPos.x < 133){//quit
								play_announcer = false;
								state = 11;
							} else if(touchPos.x < 266){
								// Practice opens on the event type not yet practiced.
								if (season_game_type[season_cont][season_league][season_next_event] == 1 && !did_a_target) {
									show_practice_select_option = 1;
								}
								else if (season_game_type[season_cont][season_league][season_next_event] == 0 && !did_a_pull) {
									show_practice_select_option = 0;
								}
								else if (season_game_type[season_cont][season_league][season_next_event] == 2 && !did_a_tug) {
									show_practice_select_option = 2;
								}
								else {
									show_practice_select_option = -1;
								}
								
								GoStartPractice(-1);
							} else {
								if(!noads){
									if(center_ad_show){
										GoToNoAds();
									}else{
										laststate = state;
										presentSetupType = -1;
										presentSetupScreen = 0;
										state = 6;
									}
								}else{
									laststate = state;
									presentSetupType = -1;
									presentSetupScreen = 0;
									state = 6;
								}
							}
						} else if (touchPos.y < 80) {//run/race
							// A race needs a finished practice of the same type. Otherwise the tap
							// starts practice.
							if (  ((season_game_type[season_cont][season_league][season_next_event] == 0) && did_a_pull)
									||
									((season_game_type[season_cont][season_league][season_next_event] == 1) && did_a_target)
									||
									((season_game_type[season_cont][season_league][season_next_event] == 2) && did_a_tug)
									) {
								if(money >= season_entry[season_cont][season_league][season_next_event]){
									// A damaged tractor gets the warning once. The next tap races
									// anyway, because did_damage_warning is already set.
									if (trt.damage > 0 && did_damage_warning == false) {
										damage_warning = true;
										did_damage_warning = true;
									} else {
										did_damage_warning = false;
										if (season_game_type[season_cont][season_league][season_next_event] == TYPE_TUG) {
											firstBracketRun = true;
											state = 15;
										} else {
											GoStartPull();
										}
									}
								}else{
									playSound(Assets.blip);
									GoToAtm();
								}
							}
							else {
								GoStartPractice(-1);
							}

						} else if (touchPos.y < 120 && !(touchPos.x < 133)) {
							if (touchPos.x < 266) {
								confirm_season_quit = true;
							} else {
								order = OrderStandings(STANDINGS_SEASON);
								season_standings = true;
								season_result = false;
							}
						}
					}
				} else if (event.type == 2) {
					if(touched_down){//scrolling event schedule
						if(touchPos.y > 120){
							// The flick speed is twice the drag since the previous move. The
							// schedule itself follows the finger's offset from the touch start.
							if (Math.abs(lasttouch = touchPos.x - flick_buffer) > 0)
								season_scroll_flick = lasttouch * 2;
							flick_buffer = touchPos.x;
							season_scroll = season_scroll_on_touch + (touchPos.x - touchPosStart.x);
							if(season_scroll < season_scroll_right){
								if(season_scroll < season_scroll_right - 30)
									season_scroll = season_scroll_right - 30;
								// Overshoot is capped at 30, and scroll_fix stores it so the
								// schedule eases back after release.
								scroll_fix = season_scroll_right - season_scroll;
								lasttouch = 0;
							}else if(season_scroll > season_scroll_left){
								if(season_scroll > season_scroll_left + 30)
									season_scroll = season_scroll_left + 30;
								scroll_fix = season_scroll - season_scroll_left;
								lasttouch = 0;
							}
						}
					}
				}
			}

		}
		
		void CheckForCut() {
			// The cut applies only before events 0, 3 and 6, using season_cut index 0 to 2. A miss
			// costs 100 from best_run.
			if (season_next_event % 3 == 0 && season_next_event < 9) {
				if (season_team_points[0] < season_cut[season_cont][season_league][season_next_event/3]) {
					failed_to_qualify = true;
					trt.best_run -= 100;
					ObscuredSharedPreferences.putFloat(TractorGame.this, "trt.best_run["+trt.tC+"]["+trt.tI+"]", trt.best_run);
				}
			}
		}
		
		void SetPullPosition() {
			if (pulloff) {
				for(int i = 0;i < total_pullers;i++){
					// Guards against total_pullers exceeding the list length.
					if(i < season_puller_list.length){
						// In a pull-off, puller 0 restarts from 0 and the others use their stored
						// pull-off distance.
						if (season_puller_list[i] == 0) {
							season_team_distance[season_puller_list[i]][season_next_event] = 0;
						} else {
							season_team_distance[season_puller_list[i]][season_next_event] = season_team_pulloff[season_puller_list[i]][season_next_event];
						}
					}
				}
			} else {
				pulloff_list = new ArrayList<Integer>(); 
				runs_over_300 = 0;

				for(int i = 0;i < total_pullers;i++){
					season_team_distance[season_puller_list[i]][season_next_event] = season_team_first[season_puller_list[i]][season_next_event];
					if (season_puller_list[i] != 0) {
						if(season_team_distance[season_puller_list[i]][season_next_event] >= 300) {
							// A negative value means no pull-off distance was drawn yet. One is
							// drawn once, from 0 to 319.
							if (season_team_pulloff[season_puller_list[i]][season_next_event] < 0) {
								season_team_pulloff[season_puller_list[i]][season_next_event] = rando.nextInt(320);
							}
							runs_over_300++;
							// Stores the list position i, not the puller id.
							pulloff_list.add(i);
						}
					}
				}
			}
			race_position = RandomizeRaceOrder(season_puller_list);
		}
		
		/**
		 * Shuffles a copy and records where puller 0 landed in current_run. If 0 is absent,
		 * current_run is left as it was.
		 */
		int[] RandomizeRaceOrder(int puller_list[]) {
			Integer[] numbers = new Integer[puller_list.length];
			int[] order = new int[puller_list.length];

			for (int i = 0; i < puller_list.length; i++) {
				numbers[i] = puller_list[i];
			}
			List<Integer> numberList = Arrays.asList(numbers);
			Collections.shuffle(numberList);
			numberList.toArray(numbers);
			for (int i = 0; i < puller_list.length; i++) {
				order[i] = numbers[i];
				if (order[i] == 0) {
					current_run = i;
					current_run_racer = 0;
				}
			}
			return order;
		}
		
		void updateMashSlideSelect(float deltaTime, Input.TouchEvent event) {
			touchPos.x = ((float)event.x / (float)glGraphics.getWidth())*400;
			touchPos.y = ((float)(1-((float)event.y / (float)glGraphics.getHeight())))*240;

			if (event.type == 1) {					
				// The left half selects mode 0 and the right half mode 1. A change of mode deletes
				// the tutorial key so the tutorial shows again.
				if (touchPos.x < 200) {
					if (mashslide == 1) {
						ObscuredSharedPreferences.deleteKey(context, "tutorial");
						TutorialShow = true;
					}
					mashslide = 0;
					PreferenceConnector.writeInteger(context, "mashslide", 0);
				} else {
					if (mashslide == 0) {
						ObscuredSharedPreferences.deleteKey(context, "tutorial");
						TutorialShow = true;
					}
					mashslide = 1;
					PreferenceConnector.writeInteger(context, "mashslide", 1);
				}
				show_mashslide_select = false;
				// In state 10, choosing a mode does not start practice.
				if (state != 10) GoStartPractice(0);
			}
		}
	}
}
