package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SLib;
import com.talnenia.tp.Vector2;
import java.util.ArrayList;
import java.util.List;

public class TractorGame extends GLGame {
	
	int length;
	
	float idleCount = 0;
	int last_active_trophy_checks;
	boolean load_net_first;

    public class GameInstance extends GLScreen {
    	
    	List<Input.TouchEvent> touchEvents;
    	Input.TouchEvent event;
    	GLGraphics glGraphics;
    	int len; //for touches
    	boolean play_announcer;

		Vector2 touchPos = new Vector2();
    	float tug_competition_fp = 40.0f; //tug competition speed
    	
    	int sponsor_level_bonus = 1000; //scaled by sponsor level into the entry cost
    	int racePoints;
    	    	
    	void updatePracticeTypeSelect(float deltaTime, Input.TouchEvent event) {
    		// Maps the touch into a 400x240 virtual screen with y flipped upward. On an 800x480
    		// display, a touch at (400, 120) becomes (200, 180).
    		touchPos.x = (((float)event.x / (float)glGraphics.getWidth()) * 400);
			touchPos.y = (1.0f - (float)event.y / (float)glGraphics.getHeight()) * 240;
			
			if (event.type == 1) {
				show_practice_type_select = false;
				// A negative option lets any of the three columns start. Otherwise only the
				// preselected column starts, and the rest of the touch just closes the dialog.
				if (show_practice_select_option < 0) {
					if (touchPos.y > 40) {
						// Columns are thirds: left is accuracy (1), middle is normal (0), right is
						// tug (2).
						if (touchPos.x < 133) GoStartPractice(1);
						else if (touchPos.x < 266) GoStartPractice(0);
						else GoStartPractice(2);
					}
				} else {
						if (touchPos.y > 40) {
							if (touchPos.x < 133) { 
								if (show_practice_select_option == 1) GoStartPractice(1);
							}
							else if (touchPos.x < 266) {
								if (show_practice_select_option == 0) GoStartPractice(0);
							}
							else { 
								if (show_practice_select_option == 2) GoStartPractice(2);
							}
						}
				}
			}
    	}
    	
    	public void updateMenu(float deltaTime) {


	    	if (!noads) {
				if (check_stuff_timer>0.0f) {
		    		check_stuff_timer -= deltaTime;
		    		if (check_stuff_timer <= 0.0f) {
		    			last_active_trophy_checks = active_trophy_checks;
		    			SetCheckStuff();
		    		}
		    	}
	
	    		
	    		// Replay countdowns are stored in preferences and updated at most once per second.
	    		// The whole accumulated time is subtracted, so resetting the accumulator loses
	    		// nothing.
	    		if (menu_timer_delta > 1.0f) { //once every second
	    			for (int i=0; i<9; i++) {
	    				for (int j=0; j<3; j++) {
	    					for (int k=0; k<3; k++) {
								// A missing key reads as -1 and is skipped. A countdown that
								// reaches zero deletes its key, which frees that pull row again.
								if (PreferenceConnector.readFloat(context, "replay[" + i + "][" + j + "][" + k + "]", -1.0f) > 0) {
									float replay_timer = 999;
		    						if (menu_timer_delta>0.0f)
			    						replay_timer = PreferenceConnector.readFloat(context, "replay[" + i + "][" + j + "][" + k + "]", -1.0f) - menu_timer_delta;
			    					else
			    						replay_timer = PreferenceConnector.readFloat(context, "replay[" + i + "][" + j + "][" + k + "]", -1.0f) - deltaTime;
			    					if (replay_timer<=0) PreferenceConnector.deleteKey(context, "replay[" + i + "][" + j + "][" + k + "]");
			    					else PreferenceConnector.writeFloat(context, "replay[" + i + "][" + j + "][" + k + "]", replay_timer);
								}
	    					}
	    				}
	    			}
	    			menu_timer_delta = 0;
	    		}
	    		else menu_timer_delta += deltaTime;
	    	}
        	
        	touchEvents = game.getInput().getTouchEvents();
    		game.getInput().getKeyEvents();

    		len = touchEvents.size();
        	for(int i = 0; i < len; i++) {

        		idleCount = 0;


        		event = touchEvents.get(i);
        		
        		touchPos.x = (((float)event.x / (float)glGraphics.getWidth()) * 400);
    			touchPos.y = (1.0f - (float)event.y / (float)glGraphics.getHeight()) * 240;
    			// Overlays take the touch in this priority order, and only the first active one
    			// handles it.
    			if (event.type == 1) {
    				if (show_mashslide_select) updateMashSlideSelect(deltaTime, event);
    				else if (show_practice_type_select) updatePracticeTypeSelect(deltaTime, event);
    				else if (damage_warning) {
    					if (event.type == 1) {
    						damage_warning = false;
    						// The left half opens the setup screen, and the right half only
    						// dismisses the warning.
    						if (touchPos.x < 200) {
    							presentSetupType = -1;
    							presentSetupScreen = 0;
                        		laststate = 0;
    							state = 6;
    						}
    					}
    				} else if (show_first_menu_message) {
						if (event.type == 1) { 
							show_first_menu_message = false;
							PreferenceConnector.deleteKey(context, "show_first_menu_message");
						}
					} else if (give_ticket) {
						if (event.type == 1) {
							if (touchPos.y < 40) {
								playSound(Assets.blip);
								// Tickets are capped at 9, but the offer is cleared either way.
								if (tickets < 9) {
									tickets++;
									PreferenceConnector.writeInteger(context, "tickets", tickets);
								}
								give_ticket = false;
								PreferenceConnector.deleteKey(TractorGame.this, "give_ticket");
								active_trophy_checks = 0;
								last_active_trophy_checks = 0;
								
								// The else binds to the inner handle check, so a touch on the
								// right half only dismisses the ticket.
								if (touchPos.x < 200) 
		    						if (!handle.equals("---")) 
		    							state = 14;
	    							else { //no handle yet: show the handle screen first
	    								registered_to_start_season = true;
	    								GoShowHandle();
	    								play_announcer = false;
		    	    					laststate = state;
		    	    	        		state = 11;
		    	    					load_net_first = true;
	    							}
								
							}
						}
					} else {
						
						// Before the first practice, only the middle bottom button works, and it
						// preselects normal practice.
						if (!first_practice_complete) {
							if (touchPos.y < 40 && touchPos.x > 133 && touchPos.x < 266) {
									show_practice_select_option = 0;
									show_practice_type_select = true;
							}
						} else {
	    					if (touchPos.y < 40) {
	    						playSound(Assets.blip);
	    						if (touchPos.x < 133) state = 11;
	    						else if (touchPos.x < 266) GoStartPractice(-1);
	    						else if (!handle.equals("---")) state = 14;
	    						else { //no handle yet: show the handle screen first
	    							GoShowHandle();
	    							play_announcer = false;
		    	    					laststate = state;
		    	    	        		state = 11;
		    	    					load_net_first = true;
	    						}
	    					} else if (touchPos.x < 100 && touchPos.y > 187) {
	    						playSound(Assets.blip);
	    						state = 14;
	    					}
						
	    				if (touchPos.x<40) { // TODO magic number
	    					if (touchPos.y < 184.8 && touchPos.y > 124.8)
	    						if (sRL > 0) {
		    						playSound(Assets.blip);
	    							sRL--;
	    						}
	    				} else if (touchPos.x>360) {
	    					if (touchPos.y < 184.8 && touchPos.y > 115.2)
	    						if (sRL < 2) {
		    						playSound(Assets.blip);
	    							sRL++;
	    						}
	    				} else {
	    					// Three pull rows: above 139 is row 0, 88 to 139 is row 1, 40 to 88 is
	    					// row 2. A row with a running replay countdown cannot be entered.
	    					if (touchPos.y < 187) {
	    						if (touchPos.y > 139) { // TODO magic number
	    							if (  PreferenceConnector.readFloat(context, "replay[" + sRC + "][" + sRL + "][" + 0 + "]", -1.0f)<=0  ) { //this one is not in replay-mode
	    								GoPull(0);
	    								last_event_touch = 0;
	    							}
	    						} else if (touchPos.y > 88) {
	    							if (  PreferenceConnector.readFloat(context, "replay[" + sRC + "][" + sRL + "][" + 1 + "]", -1.0f)<=0  ) { //this one is not in replay-mode
	    								GoPull(1);
	    								last_event_touch = 1;
	    							}
	    						} else if (touchPos.y > 40) {
	    							if (  PreferenceConnector.readFloat(context, "replay[" + sRC + "][" + sRL + "][" + 2 + "]", -1.0f)<=0  ) { //this one is not in replay-mode
	    								GoPull(2);
	    								last_event_touch = 2;
	    							}
	    						}
	    					}
	    				}
						}
					}
    			}
        	}
    	}
    	
    	public void GoStartPractice(int ptype) {
    		// With no mash/slide choice saved, the selector is shown and nothing starts; the
    		// practice must be chosen again afterwards.
    		if (PreferenceConnector.readInteger(TractorGame.this.context, "mashslide", -1) == -1) {
				show_mashslide_select = true;
			} else {
				if (ptype == -1) show_practice_type_select = true;
				else {
					show_practice_select_option = -1;
					practice_type = ptype;
					// A pending season event in 0..8 overrides whichever event was touched last.
					if (season_next_event >= 0 && season_next_event <= 8) {
	    				this_event = season_next_event;
	    			} else this_event = last_event_touch;
	    			track_condish = season_track_condition[season_cont][season_league][this_event];
	    			// Impact is 1.15 when inflation matches the track condition and drops 0.15 per
	    			// unit of difference: a difference of 1 gives 1.0, and 2 gives 0.85.
	    			trt.tire_pressure_impact = (2 - Math.abs(trt.tire_inflation - track_condish)) * .15f + .85f;
	    			LoadFarm();
	    			if (trt.tC==17) LoadVenueTextureSpecial(9);
	    			else LoadVenueTexture(9, 0); //practice venue
	    			resume_venue_0 = 9;
	    			resume_venue_1 = 0;
	    			practice = true;
	    			netGame = false;
	    			intopractice_state = state;
	    			if (ptype==2) { //tug
	    				practice = true;
	    				firstTimeThroughStart = true;
	    				wheelie_multiplier = .1f;
						laststate = state;
						if (season_game_type_class[season_cont][season_league][this_event]==trt.tC) {
							// nextInt(n + 1) yields 0..n inclusive. When the event class equals
							// the player's class, the draw repeats until it differs from the
							// player's own tractor.
							tug_i = rando.nextInt(Lib.tractorsInClass[season_game_type_class[season_cont][season_league][this_event]]+1);
							while (tug_i==trt.tI) tug_i = rando.nextInt(Lib.tractorsInClass[season_game_type_class[season_cont][season_league][this_event]]+1);
						}
						else tug_i = rando.nextInt(Lib.tractorsInClass[season_game_type_class[season_cont][season_league][this_event]]+1);
						LoadTOWTractorOnEquip(26, 0);
		    			TOWWon = false;
			            state = 9;
	    			} else { //normal practice
	    				wheelie_multiplier = 1;
	    				if (ptype==1) { //accuracy
	    					accuracyGame = true;
	    					accuracyTarget = season_accuracy_target[season_cont][season_league][this_event];
	    					// A target below 10 counts as unset and is replaced by 75..274.
	    					if (accuracyTarget<10) accuracyTarget = rando.nextInt(200) + 75;
	    					// Screen position of the target line; displayRate 1 and target 200
	    					// give 216 + 86 = 302.
	    					accuracyLineLocation = (int)(trt.displayRate * 1.08333 * accuracyTarget) + 86;
	    					accuracyNoteOn = true;
	    					accuracySize = .01f;
	    					accuracyHold = 3.0f;
	    					accuracyDone = false;
	    				} else accuracyGame = false;
    					
	    				rN = 0;
	    				firstTimeThroughStart = true;
	    				
	    				laststate = state;
		            
	    				LoadSledTexture();
	    				SetSledMass();
	    	            state = 2;
	    			}
				}
			}
    	}
		

		public void GoPull(int rl) {
			practice = false;
			netGame = false;
			if (season_next_event >= 0 && season_next_event <= 8) {
	    		this_event = season_next_event;
    		} else this_event = (sRL * 3) + rl;
			track_condish = season_track_condition[season_cont][season_league][this_event];
			trt.tire_pressure_impact = (2 - Math.abs(trt.tire_inflation - track_condish)) * .15f + .85f;
			// The venue texture and resume venue change before the damage and money checks, so a
			// refused entry still leaves them changed.
			LoadVenueTexture(sRC, rl);
			resume_venue_0 = sRC;
			resume_venue_1 = rl;
				
				// At damage 100 or more the tap is ignored with no sound.
				if (trt.damage < 100) {
    				// Entry cost is the event's entry fee plus (sponsorLevel + 1) * 500, since
    				// sponsor_level_bonus / 2 is integer 500; sponsorLevel 2 adds 1500. The same
    				// sum is charged below, so both expressions must change together.
    				if (money >= entry[sRC][sRL][rl] + ((sponsorLevel + 1) * (sponsor_level_bonus / 2))) {
						
						
						sledNumber = rando.nextInt(SLib.sledfrontH.length); //random sled for the track
						
						startMoneyRmTask(entry[sRC][sRL][rl]  + ((sponsorLevel + 1) * (sponsor_level_bonus / 2)));
				        
						venueType = rl;
				        venueLevel = sRC ;
				        purse_amt = (int)(GetTournamentPurse(rl));
				        opponents = opponentNumber[sRC][sRL];
				        
			            oppAvg = new int[opponents];
			            oppRun = new int[opponents];
			            oppPulloff = new int[opponents];
				        
				        // Randomize opponent names
			            opponentName = new int[opponents];
			            oppRunArranged = new Integer[opponents];
			            oppNames = new String[opponents]; //actual name 
				        List <Integer> sampleList = new ArrayList <Integer> ();
				        // The pool holds opponents + 1 distinct ids from 1 upward, and drawing
				        // without replacement keeps opponent ids unique. Id 0 is kept for the
				        // player in slot 0.
				        for (int i=0; i<opponents+1; ++i) sampleList.add(i+1); //1 to opponents + 1 -- no 0
				        for (int i=1; i<opponents; ++i) {
			            	oppRun[i] = 0;
			            	oppAvg[i] = 0;
			            	oppPulloff[i] = 0;
			            	int rando_walker = (int)(Math.random() * sampleList.size()); //this way, they can't be the same
			            	opponentName[i] = sampleList.get(rando_walker);
			            	sampleList.remove(rando_walker);
			    			// Display names are drawn with replacement, so two opponents can share
			    			// a name even though their ids differ.
			    			oppNames[i] = opponent_field[rando.nextInt(opponent_field.length)];
			            }
				        if (handle.equals("---")) oppNames[0] = "you";
				        else oppNames[0] = handle;
				        opponentName[0] = 0;
				        racePoints = 0;
			    		
			    		rN = rl;
				        runAmt = 1;
				        
	    				if (gameType[sRC][sRL][rN]==2) { //tug
	    					practice = false;
	    					firstTimeThroughStart = true;
	    					playSound(Assets.blip);
	    					laststate = state;
	    					wheelie_multiplier = .1f;
	    					// nextInt(30) + 15 gives 15..44.
	    					tug_competition_fp = (rando.nextInt(30) + 15); //any speed 15 - 44
	    					int tow_i;
	    					if (gameTypeClass[sRC][sRL][rN]==trt.tC) {
	    						tow_i = rando.nextInt(Lib.tractorsInClass[gameTypeClass[sRC][sRL][rN]]+1);
	    						while (tow_i==trt.tI) tow_i = rando.nextInt(Lib.tractorsInClass[gameTypeClass[sRC][sRL][rN]]+1);
	    					}
	    					else tow_i = rando.nextInt(Lib.tractorsInClass[gameTypeClass[sRC][sRL][rN]]+1);
	    		            LoadTOWTractorOnEquip(gameTypeClass[sRC][sRL][rN], tow_i);
	    	    			TOWWon = false;
	    		            state = 9;
	    				} else { //normal
	    					wheelie_multiplier = 1;
	    					if (gameType[sRC][sRL][rN]==1) { //accuracy
		    					accuracyGame = true;
		    					accuracyTarget = rando.nextInt(50) + 170; //between 170 and 219
		    					accuracyLineLocation = (int)(trt.displayRate * 1.08333 * accuracyTarget) + 86;
		    					accuracyNoteOn = true;
		    					accuracySize = .01f;
		    					accuracyHold = 3.0f;
		    					accuracyDone = false;
		    				} else accuracyGame = false;

				            firstTimeThroughStart = true;
				            playSound(Assets.blip);
				            laststate = state;
	    		            
	    		            LoadSledTexture();
	    		            SetSledMass();
	    		            state = 2;
	    				}
					} else {
						playSound(Assets.click, 1, 1); //not enough money to enter
					}
				}
		}

    }

}
