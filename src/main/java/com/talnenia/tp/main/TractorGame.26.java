package com.talnenia.tp.main;
import com.talnenia.tp.Camera2D;
import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
    int length;
    GameNetStuff gmns;
    int pos;
    int showIntCount;
	/**
	 * Screen that settles the outcome of a finished race, pull, tug or practice and draws the
	 * explosion particles; most fields it uses belong to the enclosing game.
	 */
	public class GameInstance extends GLScreen {
		Camera2D camera;
		SpriteBatcher sb;
		/**
		 * Accumulated frame time since the explosion started; DoExplosion raises the repair prompt
		 * once it passes 3 and never resets it.
		 */
		float explosionWait = 0;
		public boolean firstSeasonRun = true;
		
		/**
		 * Selector passed to OrderStandings to rank the pull season standings.
		 */
		int STANDINGS_PULL = 0;
		/**
		 * Selector passed to OrderStandings to rank the tug standings.
		 */
		int STANDINGS_TUG = 2;
		boolean showLeagueWon;

        /**
         * Leaves a race: saves tutorial flags, damage, win/loss counts, the best placing for this
         * class, league and race, pays out winnings, then returns to state 0 unless the league win
         * screen is shown.
         */
        public void GoToLeaveRace() {
        	// Failures while disposing are swallowed so the bookkeeping below always runs, even if
        	// a texture is null or already disposed.
        	try {
	            bgTexture.dispose();
	            mgTexture.dispose();
	            fgTexture.dispose();
        	} catch(Exception e) {
        		
        	}
            
            if (!noads) {
            	PreferenceConnector.writeFloat(context, "replay[" + sRC + "][" + sRL + "][" + rN + "]", 300);
            }
            // State 9 is treated as a tug when choosing which tutorial flag to set.
            if (state == 9) {
            	did_a_tug = true;
            	ObscuredSharedPreferences.putBoolean(TractorGame.this,"did_a_tug",true);
            } else if (accuracyGame) {
            	did_a_target = true;
            	ObscuredSharedPreferences.putBoolean(TractorGame.this,"did_a_target",true);
            } else {
            	did_a_pull = true;
            	ObscuredSharedPreferences.putBoolean(TractorGame.this,"did_a_pull",true);
            }
            
            showSetupOption = false;
            doingSetupOption = false;
            disqualifiedTimes = 0;
            showIntCount++;
            
            PreferenceConnector.writeFloat(context, "damage[" + trt.tC + "][" + trt.tI + "]", trt.damage);
            // Repair cost scales with repair_helper and truncates, e.g. damage 4.5 with helper 1.0
            // gives 45.
            trt.damagecost = (int)(trt.damage * 10.f * repair_helper);
            PreferenceConnector.writeInteger(context, "damagecost[" + trt.tC + "][" + trt.tI + "]", trt.damagecost);
            if (placed == 1) {
                PreferenceConnector.writeBoolean(context, "trwon[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]",true);
                // A default of 100000 means the first win always stores its time; after that only
                // a lower time replaces it.
                if ((int) distDisplay < PreferenceConnector.readInteger(context, "qualify_time[" + trt.tC + "][" + trt.tI + "]", 100000))
                	PreferenceConnector.writeInteger(context, "qualify_time[" + trt.tC + "][" + trt.tI + "]", (int)distDisplay);
                
                // trrec holds the best placing so far as 0, 1 or 2, and -1 when there is none; a
                // first place that is not new calls CheckTrophy instead.
                if (PreferenceConnector.readInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]", -1) != 0) {
                    PreferenceConnector.writeInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]", 0);
                } else {
                    CheckTrophy(trt.tC, trt.tI, sRC, sRL, rN, 0);
                }                

                trt.wins = trt.wins + 1;
            } else if (placed == 2) {
                int registeredTime = PreferenceConnector.readInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]", -1);
                // A stored 0 or 1 is equal or better, so only CheckTrophy runs; otherwise 1
                // overwrites a missing or third-place record.
                if (registeredTime != -1 && registeredTime <= 1) { // if a registeredTime exists
                    CheckTrophy(trt.tC, trt.tI, sRC, sRL, rN, 1);
                } else {
                    PreferenceConnector.writeInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]", 1);
                }
                
                trt.losses = trt.losses + 1;
                
            } else if (placed == 3) {
                int registeredTime = PreferenceConnector.readInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]",-1);
                if (registeredTime == -1) {
                    PreferenceConnector.writeInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + sRL + "][" + rN + "]", 2);
                } else {
                    CheckTrophy(trt.tC, trt.tI, sRC, sRL, rN, 2);
                }
                                
                trt.losses = trt.losses + 1;
            } else {
            	trt.losses = trt.losses + 1;                
            }

            if (!noads) {
            	check_stuff_timer = 1;
            }
            PreferenceConnector.writeInteger(context, "t-wins[" + trt.tC + "][" + trt.tI + "]", trt.wins);
            PreferenceConnector.writeInteger(context, "t-losses[" + trt.tC + "][" + trt.tI + "]", trt.losses);
                
            // rN 2 is the third race of the set, so the set is finished only after a first place
            // there.
            if ((placed == 1) && (rN == 2)) { // finished all three sets of races for a race record
            	if (youWon) {
            		startMoneyAdTask(youWonAmt);
            		trt.earned += youWonAmt;
            		PreferenceConnector.writeInteger(context, "t-earned[" + trt.tC + "][" + trt.tI + "]", trt.earned);
            	}
            	youWonAmt = 0;
                boolean alltime1 = true;

                // Checks all 3 leagues by 3 races in this class; the league counts as won only if
                // every record is a first place.
                for (int fi = 0; fi < 3; fi++) {
                    for (int fj = 0; fj < 3; fj++) {
                        if (PreferenceConnector.readInteger(context, "trrec[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + fi + "][" + fj + "]",-1) != 0 ) {
                            alltime1 = false; // if any are not 0, set alltime1 to false
                        }
                    }
                }

                // Any branch other than the tralreadywon one returns to state 0; only that branch
                // keeps the current state and sets showLeagueWon.
                if (!alltime1) { // not all were first places...
                	cx = 0;
                	laststate=state;
                	state = 0;
                	youWon = false;
                } else if (PreferenceConnector.readBoolean(context,"tralreadywon[" + trt.tC + "][" + trt.tI + "][" + sRC + "]", false)) {
                	PreferenceConnector.writeBoolean(context,"tralreadywon[" + trt.tC + "][" + trt.tI + "][" + sRC + "]",true);
                	showLeagueWon = true;
                } else {
                    cx = 0;
                    laststate=state;
                    state = 0;
                    youWon = false;

                }
            } else {
            	if (youWon) {
            		startMoneyAdTask(youWonAmt);
            		trt.earned += youWonAmt;
            		PreferenceConnector.writeInteger(context, "t-earned[" + trt.tC + "][" + trt.tI + "]", trt.earned);
            	}
            	youWonAmt = 0;
            	cx = 0;
            	laststate=state;
            	state = 0;
            	youWon = false;
            }

        	GoHideAd();
            // The id "---" skips the online rank update.
            if (!myid.equals("---")) {
                gmns = new GameNetStuff();
                gmns.t = tractorGame;
                gmns.directive = GameNetStuff.GNS_UpdateTractorRank;
                gmns.execute();
            }
            
            if (time_to_show_int_ad) {
            	GoShowIntAd();
            	// Reloads the interstitial countdown after one is shown.
            	int_ad_timer = 300;
            }
        }

		public void GoToLeavePull() {
        	try {
	            bgTexture.dispose();
	            mgTexture.dispose();
	            fgTexture.dispose();
        	} catch (Exception e) {
        			
        	}

            SetNextRace();

            zoomAmt = 1f;
            camera.zoom = zoomAmt;

            showSetupOption = false;
            doingSetupOption = false;
            showIntCount++;
            
            PreferenceConnector.writeFloat(context, "damage[" + trt.tC + "][" + trt.tI + "]", trt.damage);
            // No repair_helper factor here, e.g. damage 4.5 gives 45.
            trt.damagecost = (int)(trt.damage * 10);
            PreferenceConnector.writeInteger(context, "damagecost[" + trt.tC + "][" + trt.tI + "]", trt.damagecost);
            
            // Only a first place counts as a win; every other placing, including 0, counts as a
            // loss.
            if (placed == 1) {
                trt.wins = trt.wins + 1;
            }  else if (placed == 2) {
                trt.losses = trt.losses + 1;
            }  else if (placed == 3) {
                trt.losses = trt.losses + 1;
            } else {
            	trt.losses = trt.losses + 1;
            }

            PreferenceConnector.writeInteger(context, "t-wins[" + trt.tC + "][" + trt.tI + "]", trt.wins);
            PreferenceConnector.writeInteger(context, "t-losses[" + trt.tC + "][" + trt.tI + "]", trt.losses);
            if (youWon) {
            	startMoneyAdTask(youWonAmt);
            	trt.earned += youWonAmt;
            	PreferenceConnector.writeInteger(context, "t-earned[" + trt.tC + "][" + trt.tI + "]", trt.earned);
            }
            youWonAmt = 0;
            
        	cx = 0;
        	laststate=state;
        	firstSeasonRun = true;
        	// State 13 shows the season standings ordered below.
        	state = 13; 
            order = OrderStandings(STANDINGS_PULL);
            season_standings = true;
            season_result = true;
        	youWon = false;
            GoHideAd();

            CheckForPoints();
            if (!myid.equals("---")) {
                gmns = new GameNetStuff();
                gmns.t = tractorGame;
                gmns.directive = GameNetStuff.GNS_UpdateTractorRank;
                gmns.execute();
            }
            if (time_to_show_int_ad) {
            	GoShowIntAd();
            	int_ad_timer = 300;
            }
        }

		public void GoToLeaveTug() {
        	try {
	            bgTexture.dispose();
	            mgTexture.dispose();
	            fgTexture.dispose();
        	} catch(Exception e) {
        		
        	}
            
            zoomAmt = 1f;
            camera.zoom = zoomAmt;
            showSetupOption = false;
            doingSetupOption = false;
            disqualifiedTimes = 0;
            showIntCount++;
            
            PreferenceConnector.writeFloat(context, "damage[" + trt.tC + "][" + trt.tI + "]", trt.damage);
            trt.damagecost = (int)(trt.damage * 10);
            PreferenceConnector.writeInteger(context, "damagecost[" + trt.tC + "][" + trt.tI + "]", trt.damagecost);
            
            // A practice tug turns off the season standings and result, pays nothing and skips
            // CheckForPoints.
            if (practice) {
            	practice = false;
            	season_result = false;
            	season_standings = false;
            	firstSeasonRun = true;
            	state = 13; 
            	youWon = false;

            	youWonAmt = 0;
            	cx = 0;
            	
                did_a_tug = true;
                ObscuredSharedPreferences.putBoolean(TractorGame.this,"did_a_tug",true);
            } else {
            	// Until the tug tournament is complete, go to state 15; youWonAmt is not cleared
            	// in this branch.
            	if (!tug_tournament_complete) {
            		cx = 0;
            		laststate = state;
            		state = 15; 
            		GoHideAd();
            		youWon = false;
            	} else {
            		SetNextRace();
            	
            		if (youWon) {
            			startMoneyAdTask(youWonAmt);
            		}
            		youWonAmt = 0;
            	
            		cx = 0;
            		laststate = state;
            		order = OrderStandings(STANDINGS_TUG);
            		season_standings = true;
            		season_result = true;
            		firstSeasonRun = true;
            		state = 13; 
            		GoHideAd();
            		youWon = false;
            	}

            	CheckForPoints();
            }
        }

		public void GoToLeavePractice() {
        	if (accuracyGame) {
        		did_a_target = true;
        		ObscuredSharedPreferences.putBoolean(TractorGame.this,"did_a_target",true);
        	} else {
        		did_a_pull = true;
        		ObscuredSharedPreferences.putBoolean(TractorGame.this,"did_a_pull",true);
        	}
        	cx = 0;
	       	// Returns to whatever state was saved on entering practice.
	       	state = intopractice_state;

	       	GoHideAd();
            
            if (time_to_show_int_ad) {
            	GoShowIntAd();
            	int_ad_timer = 300;
            }
            
        }	
		
		/**
		 * explosiondone and explosionFirst must already hold at least explosiontotal entries.
		 * Particles start far off screen and marked done, so the next DoExplosion respawns them
		 * all.
		 */
		public void CreateExplosion(int explosiontotal)
		{
			TractorGame.this.explosiontotal = explosiontotal;
			explosion = new DynamicGameObject[explosiontotal];
			for (int i = 0; i < explosion.length; i++) {
				 explosion[i] = new DynamicGameObject(-10000, -10000, 2, 2);
				 explosiondone[i] = true;
				 explosionFirst[i] = true;
			}
		}
		
		/**
		 * Called once per frame to move, grow and draw each particle; any exception rebuilds the
		 * particles with the same count.
		 */
		public void DoExplosion(float timet)
		{
			try {
				for (int i = 0; i < explosion.length; i++) {
					if (explosiondone[i]) {
					   // Respawn near 0.6 of the tractor width with up to 9 units of jitter on
					   // each axis.
					   explosion[i].position.x = trt.tW * 0.6f + rando.nextInt(10);
					   explosion[i].position.y = rando.nextInt(10);
		
					   // Angle 35 to 94, spin 0 to 79 per frame.
					   explosion[i].angle = rando.nextInt(60) + 35;
					   explosion[i].rotation_rate = rando.nextInt(80);
					   if(explosionFirst[i]) {
					       explosionFirst[i] = false;
					       // Only the first spawn takes its x speed from explosionX, indexed 0 to
					       // 9, so that table needs at least 10 entries; later spawns use -2 to 2.
					       explosion[i].velocity.x = explosionX[rando.nextInt(10)];
					   } else
						   explosion[i].velocity.x = rando.nextInt(5) - 2;
					   explosion[i].velocity.y = rando.nextInt(3) + 2;
					   explosion[i].h = 12;
					   explosion[i].w = 12;
		
					   explosionRate[i] = rando.nextInt(200) / 1000;

					   explosiondone[i] = false;
					}
			
					oldSmokeH = explosion[i].h;
					// Grows at least 5% per frame, e.g. 12 becomes 12.6.
					explosion[i].w *= (explosionRate[i] + 1.05f);
					explosion[i].h *= (explosionRate[i] + 1.05f);
					// Shifting by half the growth keeps the sprite centred: 12 to 12.6 moves it by
					// 0.3.
					smokeChgH = (explosion[i].h - oldSmokeH) / 2;
					explosion[i].position.x -= smokeChgH + explosion[i].velocity.x;
					// y only decreases, by at least 2 per frame, so every particle eventually
					// passes -180 and respawns.
					explosion[i].position.y -= smokeChgH + rando.nextInt(2) + explosion[i].velocity.y;
					toCart(trt.pos.x + explosion[i].position.x, trt.tY + (trt.tH * 0.5f) + explosion[i].position.y, explosion[i].w, explosion[i].h);
					// Small particles draw as fire and larger ones as smoke; the random threshold
					// of 10 to 19 makes the switch flicker.
					if(explosion[i].w > rando.nextInt(10) + 10)
					   sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle, Assets.explosionsmoke);
		            else
		               sb.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle, Assets.explosionfire);

					explosion[i].angle += explosion[i].rotation_rate;
					if (explosion[i].position.y < -180) {
					    explosiondone[i] = true;
					    explosioncounter++;
					}
				}
			} catch (Exception e) {
				CreateExplosion(explosiontotal);
			}
					
			explosionWait += timet;
			if (explosionWait > 3) {
			   showrepair = true;
			   trt.no_gas = true;
			}	
 
		}
		
	}
}
