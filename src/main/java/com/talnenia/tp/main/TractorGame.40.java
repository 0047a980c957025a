package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import java.util.ArrayList;

public class TractorGame extends GLGame {

    //Used to send the finished season to the server
    GameNetStuff gmns;

	int length;

    public class GameInstance extends GLScreen {
    	    	
    	int STANDINGS_PULL = 0;
    	int STANDINGS_TARG = 1;
    	int STANDINGS_TUG = 2;
    	int STANDINGS_SEASON = 3;
    	int STANDINGS_START = 4;
    	
    	ArrayList<Integer> playedCheer = new ArrayList<Integer>();
    	
    	/**
    	 * Persists the freshly built season: 8 teams, each with 9 event slots. Race points start
    	 * at 0 for every event so later per-event writes only overwrite.
    	 */
    	public void FinishSeasonBuild() {
    		for (int i = 0; i < 8; i++) {
    			ObscuredSharedPreferences.putString(TractorGame.this, "season_team_name[" + i + "]", season_team_name[i]);
    			ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_points[" + i + "]", season_team_points[i]);
    			
    			for (int j = 0; j < 9; j++) {
    				ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_first[" + i + "][" + j + "]", season_team_first[i][j]);
        			ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_pulloff[" + i + "][" + j + "]", season_team_pulloff[i][j]);
        			ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_race_points[" + i + "][" + j + "]", 0);
    			}
    		}
    		
    		// Both flags are set only after every key is written.
    		season_built = true;
    		season_set_ui = true;
    	}

    	/**
    	 * rnk lists team indices from first to last place and is read only in pull mode. Team 0 is
    	 * the player.
    	 */
    	public void FinishSeasonPull(int[] rnk) {
    		// Accuracy scoring truncates the distance before the exact-hit test, so with target 50
    		// a distance of 50.4 scores 10. Otherwise the truncated gap picks a band: 52.7 gives a
    		// gap of 2, which is under 3, so it scores 7. A gap of 40 or more scores 0.
    		if (accuracyGame) {
        		for (int i = 0; i < 8; i++) {
        			//Set new pull points
        			if ((int)season_team_distance[i][season_this_event] == accuracyTarget) {
        				season_team_race_points[i][season_this_event] = 10;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 1) {
        				season_team_race_points[i][season_this_event] = 9;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 2) {
        				season_team_race_points[i][season_this_event] = 8;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 3) {
        				season_team_race_points[i][season_this_event] = 7;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 5) {
        				season_team_race_points[i][season_this_event] = 6;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 7) {
        				season_team_race_points[i][season_this_event] = 5;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 10) {
        				season_team_race_points[i][season_this_event] = 4;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 15) {
        				season_team_race_points[i][season_this_event] = 3;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 25) {
        				season_team_race_points[i][season_this_event] = 2;
        			} else if ((int)Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 40) {
        				season_team_race_points[i][season_this_event] = 1;
        			} else {
        				season_team_race_points[i][season_this_event] = 0;
        			}
        			
        			season_team_points[i] += season_team_race_points[i][season_this_event];
        			
        			ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_points[" + i + "]", season_team_points[i]);
            		ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_race_points[" + i + "][" + season_this_event + "]", season_team_race_points[i][season_this_event]);
            		
            		if (i == 0) {
            			// Here placed runs from 0 (exact hit) to 10, unlike pull mode where it
            			// runs 1 to 8.
            			placed = 10 - season_team_race_points[i][season_this_event];
            			season_race_placed[season_this_event] = 10 - season_team_race_points[i][season_this_event];
            			ObscuredSharedPreferences.putInt(TractorGame.this, "season_race_placed[" + season_this_event + "]", season_race_placed[season_this_event]);
            			ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_first[" + i + "][" + season_this_event + "]", season_team_first[i][season_this_event]);
            			// A pulloff of -1 marks an accuracy event. SetNextRace then writes only
            			// the first value for it.
            			ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_pulloff[" + i + "][" + season_this_event + "]", -1);
            		}
        		}
    		} else {
    		
	    		for (int i = 0; i < 8; i++) {
	    			// Place i earns 10 - i points, so first gets 10 and eighth gets 3.
	    			season_team_points[rnk[i]] += (10 - i);
	    			season_team_race_points[rnk[i]][season_this_event] = (10 - i);
	    			
	    			ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_points[" + rnk[i] + "]", season_team_points[rnk[i]]);
	        		ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_race_points[" + rnk[i] + "][" + season_this_event + "]", season_team_race_points[rnk[i]][season_this_event]);
	    			
	    			if (rnk[i] == 0) {
	    				// Only a top-three finish launches stars. stars_to_add is 16, 12 or 8 for
	    				// places 1 to 3.
	    				if (i < 3) {
	    					star_begin.x = 0;
	    					star_begin.y = 60;
	    					star_range.x = 400;
	    					star_range.y = 180;
	
	    					// Horizontal speed is -3..3. Vertical speed runs from -3.2 down to
	    					// about -8.19.
	    					star_vel.x = rando.nextInt(7) - 3;
	    					star_vel.y = (rando.nextInt(500) / 100.0f) * -1 + -3.2f;
	    			
	    					run_stars = true;
	    					stars_to_add = (4 - i) * 4;
	    				}
	    				
	    				//Set placed 1-8
	        			placed = i + 1;
	        			// The stored placement is 0-based while placed is 1-based.
	        			season_race_placed[season_this_event] = i;
	        			ObscuredSharedPreferences.putInt(TractorGame.this, "season_race_placed[" + season_this_event + "]", season_race_placed[season_this_event]);
	        			ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_first[" + rnk[i] + "][" + season_this_event + "]", season_team_first[rnk[i]][season_this_event]);
	        			ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_pulloff[" + rnk[i] + "][" + season_this_event + "]", season_team_pulloff[rnk[i]][season_this_event]);
	    			}
	    		}
		    }
    		
    		//Store which event comes next in the season
    		ObscuredSharedPreferences.putInt(TractorGame.this, "season_next_event", season_this_event + 1);
    	}
    	
    	/**
    	 * Returns team indices best first. TARG and START rank low values first; the other modes
    	 * rank high values first. Ties go to the lower team index because the comparisons are
    	 * strict. Descending modes assume values of at least 0, and ascending ones values below
    	 * 1000000000. An unknown mode leaves all values 0, which returns 0..7 in order.
    	 */
    	int[] OrderStandings(int STANDINGS_MODE) {
    		int[] temp = new int[8];
    		int[] holder = new int[8];
    		boolean ascending = false;
    		
    		if (STANDINGS_MODE == STANDINGS_PULL || STANDINGS_MODE == STANDINGS_TUG) {
        		for (int i = 0; i < 8; i++) {
    				temp[i] = season_team_race_points[i][season_this_event];
    			}	
        		
        	} else if (STANDINGS_MODE == STANDINGS_TARG) {
        		for (int i = 0; i < 8; i++) {
        			// The distance is truncated before taking the gap to the target, so 52.9
        			// against 50 counts as 2.
        			temp[i] = Math.abs((int)season_team_distance[i][season_this_event] - accuracyTarget);
        		}
        		ascending = true;
        	} else if (STANDINGS_MODE == STANDINGS_SEASON) {
        		ascending = false;
        		
        		for (int i = 0; i < 8; i++) {
        			temp[i] = season_team_points[i];
        		}
    		} else if (STANDINGS_MODE == STANDINGS_START) {
    			ascending = true;
    			
    			for (int i = 0; i < 8; i++) {
        			temp[i] = season_team_rank[i];
        		}
    		}
    		
    		int id = -1;
    		
    		ArrayList<Integer> skip = new ArrayList<Integer>();
    		
    		// Selection by repeated extraction: each pass takes the best team not yet in skip.
    		for (int i = 0; i < holder.length; i++) {
			
    			if (ascending) {
    				int lowest = 1000000000;
    				
	    			for (int j = 0; j < temp.length; j++) {
	    				if (!skip.contains(j)) {
	    					if (temp[j] < lowest) {
	    						id = j;
	    						lowest = temp[j];
	    					}
	    				}
	    			}
	    			
	    			skip.add(id);
	        		holder[i] = id;
    			} else {
    				int highest = -1;
    				
	    			for (int j = 0; j < temp.length; j++) {
	    				if (!skip.contains(j)) {
	    					if (temp[j] > highest) {
	    						id = j;
	    						highest = temp[j];
	    					}
	    				}
	    			}
	    			
	    			skip.add(id);
	        		holder[i] = id;
    			}
    		}
    		
    		return holder;
    	}
    	
    	//Get ready to play the next race
    	public void SetNextRace() {
    		// Events run 0 to 8. Reaching 9 means the ninth event just finished.
    		season_next_event++; 
    		this_event = season_next_event;
  		
    		if (season_next_event >= 9) {
	    		//In this case, last race of competition, do stuff and finish season
	    		for (int i = 0; i < 9; i++) {
	    			if (season_team_pulloff[0][i] == -1) {
	    				// Each event becomes "first:" or "first:pulloff:". The -1 pulloff comes
	    				// from accuracy events.
	    				season_add_string[i] = season_team_first[0][i] + ":";
	    			} else {
	    				season_add_string[i] = season_team_first[0][i] + ":" + season_team_pulloff[0][i] + ":";
	    			}
	    		}
	    		
	    		// The upload fields take the current season before it is incremented.
	    		season_add_cont = season_cont;
	    		season_add_league = season_league;
	    		season_add_season = season;
	    		
	    		season++;
	    	
	    		ObscuredSharedPreferences.putInt(TractorGame.this, "season", season);
	    		
	    		//Without a login use a random handle, otherwise send the season to the server
	    		if (!hasHandle) {
	    			season_add_id = "-1";
	    			// Random handles run from "player 0" to "player 999".
	    			season_add_handle = "player " + rando.nextInt(1000);
	    		} else {
	    			season_add_id = myid;
	    			season_add_handle = handle;
	    			
	    			// Every season_add field is assigned before execute() is called.
	    			gmns = new GameNetStuff();
	    			gmns.t = tractorGame;
	    			gmns.directive = GameNetStuff.GNS_NetAddSeason;
	    			gmns.execute();
	    		}
	    		
	    		//Reset the event counters and mark the season as finished
	    		season_next_event = -1;
	    		this_event = 0;
	    		
	    		in_season = false;
	    		season_final = true;
	    		
	    		ObscuredSharedPreferences.putInt(TractorGame.this, "season_next_event", -1);
	    	}
	    }
    	
    	//Kill me off for a new season
    	public void ResetSeason() {
    		// Clears in-memory season state and the stored points. Fresh arrays are zero-filled at
    		// length 9.
    		in_season = false;
    		season_next_event = -1;
    		this_event = 0; 
    		
    		ObscuredSharedPreferences.putInt(TractorGame.this, "season_next_event", season_next_event);
    		
    		for (int i = 0; i < 8; i++) {
    			season_team_first[i] = new float[9];
    			season_team_pulloff[i] = new float[9];
    			season_team_distance[i] = new float[9];
    			season_team_race_points[i] = new int[9];
    			
    			season_team_name[i] = "";
    			season_team_rank[i] = 0;
    			
    			
    			ObscuredSharedPreferences.deleteKey(TractorGame.this, "season_team_points[" + i + "]");
            	ObscuredSharedPreferences.deleteKey(TractorGame.this, "season_team_tug_fp[" + i + "]");
            	
            	for (int j = 0; j < 9; j++) {
            		ObscuredSharedPreferences.deleteKey(TractorGame.this, "season_team_race_points[" + i + "][" + j + "]");
            		
            		// Placements are kept per event rather than per team, so they are deleted on
            		// the first team pass only.
            		if (i == 0) {
            			ObscuredSharedPreferences.deleteKey(TractorGame.this, "season_race_placed[" + j + "]");
            		}
            	}
    		}
    	}
    	
    	public void GoToNextRace() {
    		//Make the next event the current one
    		season_this_event = season_next_event;
    	}

    	/**
    	 * Ranks the runs up to current_run by distance, best first. The current run's slot is
    	 * given to the player if the player is still unranked. Slots past current_run get -1.
    	 */
    	public void UpdatePullRank() {
        	rank_holder.clear();
    		
        	//See pull vals
        	for (int i = 0; i < race_position.length; i++) {
        		pull_rank_current_best = -1;
        		
        		if (i <= current_run) {
        			
        			//Pick the best distance among the runs not ranked yet
        			if (i != current_run || rank_holder.contains(0)) {
        			
	        			for (int j = 0; j <= current_run; j++) {
	        				if (j < race_position.length) {
	        					if (!rank_holder.contains(race_position[j])) {
				        			if (season_team_distance[race_position[j]][season_this_event] > pull_rank_current_best) {
				        				pull_rank_current_best = season_team_distance[race_position[j]][season_this_event];
				        				current_best = race_position[j];
				        			}
	        					}
		        			}
	        			}
        			} else {
        				//Last ranked slot goes to the player if not ranked yet
        				current_best = 0;
        			}
        			
        			rank_holder.add(current_best);
        			rank_order[i] = current_best;
        		} 
        		
        		else {
	        		//Do for undisplayed, put -1 in rank_order
        			try {
        				rank_order[i] = -1;
        			} catch (Exception e) {
        				//Ignore slots outside rank_order
        			}
        		}
        	}
        	
        	for (int i = 0; i < total_pullers; i++) {
        		try {
        			if (i <= current_run) {
		        		pull_rank_name[i] = season_team_name[rank_order[i]];
		        		// The whole part is zero-padded and the hundredths are truncated: 123.456
		        		// shows "123" and ".45".
		        		pull_rank_big[i] = "" + SetPullToThreeNumbers((int)season_team_distance[rank_order[i]][season_this_event]);
		        		pull_rank_small[i] = "." + (int)((season_team_distance[rank_order[i]][season_this_event] - (int)season_team_distance[rank_order[i]][season_this_event]) * 100);
        			} else {
        				pull_rank_name[i] = "";
        				pull_rank_big[i] = "---";
    					pull_rank_small[i] = "--";
        			}
        		} catch (Exception e) {
        			//Ignore ranks that can't be shown
        		}
        	}
        	
        	//Cheer once when the displayed distance passes a team's distance
        	for (int i = 0; i < race_position.length; i++) {
        		// A distance of 0 means the team has not pulled yet. playedCheer makes each team
        		// cheer at most once.
        		if (season_team_distance[race_position[i]][season_this_event] > 0) {
        			if (distDisplay > season_team_distance[race_position[i]][season_this_event]) {
        				if (!playedCheer.contains(race_position[i])) {
        					playedCheer.add(race_position[i]);
        					playSound(Assets.crowdcheer[rando.nextInt(Assets.crowdcheer.length)]);
        				}
        			}
        		}
        	}
        }
    	
    	/**
    	 * Uses the untruncated distance, so 50.4 against a target of 50 scores 9 here but 10 in
    	 * FinishSeasonPull.
    	 */
    	public void UpdateAccuracyRank() {
    		//See pull vals
        	for (int i = 0; i < 8; i++) {
        		if (season_team_distance[i][season_this_event] == accuracyTarget) {
    				season_team_race_points[i][season_this_event] = 10;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 1) {
    				season_team_race_points[i][season_this_event] = 9;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 2) {
    				season_team_race_points[i][season_this_event] = 8;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 3) {
    				season_team_race_points[i][season_this_event] = 7;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 5) {
    				season_team_race_points[i][season_this_event] = 6;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 7) {
    				season_team_race_points[i][season_this_event] = 5;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 10) {
    				season_team_race_points[i][season_this_event] = 4;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 15) {
    				season_team_race_points[i][season_this_event] = 3;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 25) {
    				season_team_race_points[i][season_this_event] = 2;
    			} else if (Math.abs(season_team_distance[i][season_this_event] - accuracyTarget) < 40) {
    				season_team_race_points[i][season_this_event] = 1;
    			} else {
    				season_team_race_points[i][season_this_event] = 0;
    			}
    		}
        	
        	//Sort by accuracy
        	for (int i = 0; i < 8; i++) {
	        		pull_rank_current_best = -1;
	        		
	        			for (int j = 0; j <= current_run; j++) {
	        				if (!rank_holder.contains(j)) {
			        			if (season_team_race_points[i][season_this_event] > pull_rank_current_best) {
			        				pull_rank_current_best = season_team_race_points[i][season_this_event];
			        				current_best = j;
			        			}
	        				}
	        			}
	        			
        			rank_holder.add(current_best);
        			rank_order[i] = current_best;
        		}
    	}

    	/**
    	 * Pads to three digits: 7 gives "007" and 42 gives "042". Values of 100 or more are
    	 * unchanged.
    	 */
    	String SetPullToThreeNumbers(int pullVal) {
    		String netValue = "";
    		if (pullVal < 10) {
    			netValue = "00" + pullVal;
    		} else if (pullVal < 100) {
    			netValue = "0" + pullVal;
    		} else {
    			netValue = "" + pullVal;
    		}
    		
    		return netValue;
    	}
    }
}
