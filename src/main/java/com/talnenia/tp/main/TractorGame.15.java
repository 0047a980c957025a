package com.talnenia.tp.main;

import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Vector2;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class TractorGame extends GLGame {
    int length;
	TCPClient loungenet;
    UDPClient playnet;
    float idleCount = 0;
    boolean connect_for_count;
    ExecutorService loungenete;
    int net_id;
    int event_id;
    int[] net_game_rx_wager;
    int[] net_game_rx_net_id;
    boolean accepting_accepted_challenge;
    float accepting_accepted_challenge_wait;
    int net_final_wager;
    
    
    public class GameInstance extends GLScreen {
        GLGraphics glGraphics;
        float bgAdjustY = 0;
        float bgAdjustX = 0;
        Camera2D camera;
        Vector2 touchPos = new Vector2();
        int len;
        Input.TouchEvent event;
        List<Input.TouchEvent> touchEvents;
        int purpose;
        
        /**
         * Per-frame update for a network pull. It finishes the accepted-challenge handshake,
         * leaves when the opponent goes quiet, handles touches, runs the stall and cricket timers,
         * smooths the gauges and sets both tractors' sound.
         */
        public void updateVs(float delta) {
        	times_through++;
        	if (accepting_accepted_challenge) {
        		// FEED is resent every 0.1 s until anything arrives on the play channel. That ends
        		// the handshake, stops the lounge client and starts the versus timer.
        		accepting_accepted_challenge_wait = accepting_accepted_challenge_wait - delta;
        		if(accepting_accepted_challenge_wait <= 0) {
        			if(loungenet != null){
    	    			// Fields are joined with "<~>". Index 3 is read from net_game_rx_net_id
    	    			// and net_game_rx_wager, so both arrays need at least four entries.
    	    			loungenet.net_out = ("FEED<~>2<~>" + myid + "<~>" + handle + "<~>" + trt.tC + "<~>" + trt.tI + "<~>" + trt.best_run + "<~>" + net_game_rx_net_id[3] + "<~>" + event_id + "<~>" + net_game_rx_wager[3] + "<~>" + net_id + "<~>" + trt.wI + "<~>" + trt.red + "<~>" + trt.green + "<~>" + trt.blue + "<~>" + 0 + "<~>" + 2);
    	    			loungenet.send(loungenet.net_out);
        				if (playnet.net_in.length() > 0) {
        					accepting_accepted_challenge = false;
        					loungenet.close();
        					loungenet.keep_running = false;
        					loungenete.execute(loungenet);
        					vsstart_timer_run = true;
        				}
        				accepting_accepted_challenge_wait = 0.1f;
        			} else {
    	    			// With no lounge client, a new one is started on the executor. The wait
    	    			// stays at or below zero, so the next frame sends at once.
    	    			loungenet = new TCPClient();
    	    			connect_for_count = false;
    	    			loungenet.connect_id = "11223345";
    	    			loungenete.execute(loungenet);
        			}
        		}
        	}
        	
        	
            // leave the pull when nothing has come from the opponent for a while
        	try {
        		if (playnet.rx.did_receive == 1) {
        			playnet.rx.did_receive = 0;
        		} else {
        			playnet_not_received_holddown = playnet_not_received_holddown - delta;
        			if (playnet_not_received_holddown <= 0 && !net_pull_done) {
        				toast_string = "Opponent left";
        				
        				if (!net_pull_done)
        					startMoneyAdTask(net_final_wager);
        				GoToLeaveNetPull();
        			}
        		}
        	} catch(Exception e){
        	}
        	
        	playnet_location_fixer = 0;
        	vrt.tXDelta = rx_tXDelta;
        	
        	// The second tractor is placed 25 units ahead of the opponent's position.
        	sv.x = vrt.tXDelta + 25;	// create our second tractor location
            
            exit = true;
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            flapangle = -trt.force/4;
            len = touchEvents.size();
            
            // touch types: 0 down, 1 up, 2 drag
            for(int i = 0; i < len; i++) {
            	idleCount = 0;
                event = touchEvents.get(i);
                // Touches map to a 400 x 240 view with y flipped, so the origin is bottom-left. A
                // touch at the top middle of the screen gives (200, 240).
                touchPos.x = ((float)event.x / glGraphics.getWidth()) * 400;
                touchPos.y = (1 - ((float)event.y / glGraphics.getHeight())) * 240;

                if (accuracyNoteOn && event.type == 0) {
                	accuracyHold = 3;
                }
                
                if (showrepair) {
                	explosioncomplete = true;
            		if (event.type == 1 && touchPos.x > 100 && touchPos.x < 300) {	//repair button
                		// When the cost at damageLevel is affordable it is charged in full.
                		// Otherwise 30% of money is taken, and the second branch also zeroes
                		// money. For example, money 1000 against a higher cost removes 300 and
                		// leaves money at 0.
                		if (damageLevel <= 0 && money >= Lib2.damageCost[trt.tC][damageLevel]) {
                			if (money >= trt.damagecost) {
                				startMoneyRmTask(Lib2.damageCost[trt.tC][damageLevel]);
                			} else {
                				startMoneyRmTask((long)(money * .3));
                			}
                		} else {
                			if (money >= Lib2.damageCost[trt.tC][damageLevel]) {
                				startMoneyRmTask(Lib2.damageCost[trt.tC][damageLevel]);
                			} else {
                				startMoneyRmTask((long)(money * .3));
                				money = 0;
                			}
                		}
                        
                        RepairTractor(trt);
                        
                       	GoHideAd();
                		
                		showrepair = false;
                		holdForReset = 1.7f;
                		doReset = true;
            		} else if (event.type == 1){
	            		upFromGas = false;
        			}
            	} else {
	                if (showResults) {
            			if (event.type == 0) {
            				down_in_showResults = true;
            			}
            			// A release counts only if the press also began while results were
            			// showing, so a touch started earlier cannot press these buttons.
            			if (event.type == 1 && down_in_showResults) {
            				down_in_showResults = false;
            				if (touchPos.x > 100 && touchPos.x < 300) {
            					if (!net_game_again_ask) {
            						if (rx_ok_to_reset_net_game) {
            							if (net_pull_done)
            								net_game_again_ask = true;
            							else
            								ResetNetPull();
            						}
	            				} else if(rx_ok_to_reset_net_game && net_pull_done){
	            					// When asked again, the lower half leaves and the upper half
	            					// starts another pull.
	            					if (touchPos.y < 120)
	            						GoToLeaveNetPull();
	            					else
	            						GoToNetPull();
	            					net_game_again_ask = false;
	            				}
            				}
	        			}
            		} else {
                		
            			if (showSetupOption && !TutorialShow) {
    	    				// Any press outside the setup button (y above 120, x between 150 and
    	    				// 250) dismisses the option.
    	    				if (event.type == 0 && (touchPos.y < 120 || touchPos.x < 150 || touchPos.x > 250)) {
    	    					showSetupOption = false;
    	    				}
                    		if (event.type == 1 && touchPos.y > 120 && touchPos.x > 150 && touchPos.x < 250) {
    		    				GoHideAd();
                    			zoomAmt = 1f;
                    			camera.zoom = zoomAmt;
                				bgAdjustY = 0;
                				bgAdjustX = 0;
                				showSetupOption = false;
                				doingSetupOption = true;
                				psi_fade = 1;
                				show_pit_tutorial = false;
                            	presentSetupScreen = 1;	// show the pit interface
	                            SelectSetupCategory(4, 5);
	                            presentSetupType = 4;
	                            laststate = 12;
	                            pittime = 10f;
	                        	last_cx = cx;
	                        	cx = 0f;
	                            state = last_pit_state;
    	            		}
    	    			}
                		if (!done) {
		                	// The gas pedal is the strip right of x 325. A press restarts a
		                	// shut-off engine, but a drag counts only while the engine runs.
		                	if (touchPos.x > 325 && ((event.type == 2 && !shutTractorOff) || event.type == 0)) {
		                		if (shutTractorOff) {		
		                			trt.tractorOff = false;
		                			shutTractorOff = false;
		            		        playSound(Assets.startengine);
		                		}
		                		engineVolume = 1;
		                		gasTouchY = 240-touchPos.y;
		                		if (gasTouchY > 206) {
		                			gasTouchY = 206;
		                		}
		                		if (trt.no_gas) {
		                			turbSndRate = 1;
		                			trt.no_gas = false;
		                			trt.idle = false;
		                		}
		                		// Force falls as the touch rises and is clamped at 0, so a higher
		                		// touch gives less force.
		                		trt.force_provided = totalForce - touchPos.y/rrate;
		                		if (trt.force_provided < 0)
		                			trt.force_provided = 0;
		                		doReset = false;
		                        
		                        holdForReset = 1.7f;
		                		
		                		upFromGas = true;
		                		
		                	} else if (touchPos.x < 75 && (event.type == 2 || event.type == 0)) {
		                		// Only the first clutch touch is checked. A touch before
		                		// vsstart_timer reaches -1 marks an early start.
		                		if(!didClutch) {
		                			if(vsstart_timer <= -1) {
			                			if (rx_tXDelta == 0 || vsearly == 1)
			                				s.v.x *= 1.2f;
			                        } else {
			                        	early = 1;
			                        }
		                		}
		                		didClutch = true;
		                		clutchTouchY = 240-touchPos.y;
		                		if (!trt.tractorOff) {
			                		// clutchTouchY is measured from the top. Below 50, that is the
			                		// top 50 units, the clutch is fully out. Elsewhere the clutch
			                		// is y/240 clamped to 0..1, so a touch at y 120 gives 0.5.
			                		if (clutchTouchY < 50) {
			                			clutchTouchY = 50;
			                			trt.clutch = 1;
			                		} else {
			                			trt.clutch = touchPos.y/240;
			                			if (trt.clutch > 1)
			                				trt.clutch = 1;
			                			if (trt.clutch <= 0) {
			                				trt.clutch = 0;
			                					trt.clutch_last = 0.05f;
			                				}
			                		}
		                		}
			                    
		            			// This uses the last gas touch. With the wait set to 6, the stall
		            			// check below shuts the engine off on the next frame unless
		            			// runTheRoller is set.
		            			if (gasTouchY < 55) {
		            				trt.no_gas = true;
		            				shutTractorOffWait = 6;
		            			}
		                		
		                		moveWeight = true;
		                		upFromGas = false;
		                	} else if (touchPos.x < 115 && touchPos.y < 120) {
	            		    	if (event.type == 0) {
	            		    		DoNOS(true);
	            		    	} else if (event.type == 1) {
	            		    		DoNOS(false);
	            		    	}
		                	}
		                
		                
		                if (event.type == 1) {
		                	if (fullpullon > 0 && touchPos.x > 75 && touchPos.x < 200 && touchPos.y > 130) {
		                		playSound(Assets.blip);
		                		if (tunesOn) {
		                			tunesOn = false;
		                		} else {
		                			tunesOn = true;
		                		}
		                		// The music toggle is saved so it lasts across sessions.
		                		ObscuredSharedPreferences.putBoolean(TractorGame.this, "tunesOn", tunesOn);
		                	}
		                }
		                
	            		if (!trt.exploded) {
	            		if (event.type == 1) {
	            			if (touchPos.x > 325) {
	            				if (trt.basicSound) {
    		                		playSound(Assets.engineUp, 0.6f, 1.0f);
	            				} else {
		            				if (didClutch) {
		            					trt.pst.vol = 0.85f;
		            					trt.pst.rate = rando.nextFloat() * 0.2f + 0.85f;
		            					trt.pst.purpose = 0;
		            					trt.pst.to_play = 5;
		            					trt.pst.requestInterrupt();
			    						trt.idle_hold = 1.3f;
		    	                		playSound(Assets.crowdcheer[rando.nextInt(4)]);
		    						}
	            				}
	            				trt.did_afo_start = false;
	            				trt.engine_sound_hold = 0.7f;
        						trt.no_gas = true;
        		        		upFromGas = false;
	            				// Lifting off the gas past the start line while rolling with the
	            				// clutch dropped schedules a reset after 1.7 s.
	            				if (cx>0 && u > 0.0005 && didClutch) {	// past the start line, rolling, and clutch dropped
	                            	engineVolume = 0.2f;
	                            	holdForReset = 1.7f;
	                            	doReset = true;
	            				}
	                			if (trt.bov) {
	                				playSound(Assets.bov, 0.6f, 1.0f);
	                			}
	                			if (u > 0.7) {
	                				holdForReset = 1.7f;
	                            	doReset = true;
	                			}
	            			} else if (touchPos.x > 150 && touchPos.x < 250 && touchPos.y > 100 && touchPos.y < 150) {
	            				TutorialShow = false;
			            		ObscuredSharedPreferences.putBoolean(TractorGame.this, "tutorial", TutorialShow);
	            			}
	            		}
	            		}
                		}
                	}
        			// The leave button along the top works in every state except the repair
        			// prompt.
        			if (event.type == 1 && touchPos.x > 100 && touchPos.x < 200 && touchPos.y > 220) {	// leave button
        				GoToLeaveNetPull();
        			}
            	}
            
            	if (event.type == 1) {
            		// Crickets can be turned off only while the tractor is off.
            		if (cricketsOn && trt.tractorOff && touchPos.x > 100 && touchPos.x < 130 && touchPos.y > 30 && touchPos.y < 70) {
    					cricketsOn = false;
    					ObscuredSharedPreferences.putBoolean(TractorGame.this, "cricketsOn", false);
			        	toast_string = "crickets off";
					    GoShowToast();
            		}
            	}            		
            }

            
            if(!tractorStalled  && !shutTractorOff) {
            	if (trt.no_gas) {
            		shutTractorOffWait += delta;
            		// The engine shuts itself off after more than 5 s without gas, unless
            		// runTheRoller is set.
            		if (shutTractorOffWait > 5 && !runTheRoller) {
            			shutTractorOff = true;
            			tractorStalled = false;
        				shutTractorOffWait = 0;
        				playSound(Assets.engineIdle, 1.0f, 0.5f);
            		}
            	} else
            		shutTractorOffWait = 0;
            } else {
	        	trt.tractorOff = true;
	        	// While the engine is off, the same timer counts down to the next cricket sound,
	        	// then restarts at a random 2 to 14 s.
	        	shutTractorOffWait -= delta;
	        	if (shutTractorOffWait < 0 && cricketsOn) {
	        		playSound(Assets.crickets);
	    			shutTractorOffWait = rando.nextInt(13) + 2;
	        	}
            }
            
            flapangle = -trt.force/4;
            if(!didClutch || pull_finished) {
            	;
            } else {
                // The pull is finished once the opponent's speed has stayed at 0 for 1.5 s. Any
                // movement resets the timer.
                if(vrt.v.x == 0) {
                	pull_finished_timer = pull_finished_timer - delta;
                	if(pull_finished_timer < 0) {
                		pull_finished = true;
                	}
                } else {
                	pull_finished = false;
                	pull_finished_timer = 1.5f;
                }
            }
            
            
            UpdateVsEnd(delta);

        	
            // Results appear once, on the frame this countdown crosses zero.
            if(timeShowResultsWait > 0) {
            	timeShowResultsWait = timeShowResultsWait - delta;
            	if(timeShowResultsWait <= 0) {
	            	showResults = true;
	            	StartResSlide();
            		timeShowResultsStart = false;
            	}
            }

            if (trt.turbo) {
	            boostNeedlePlus = trt.force_provided * (trt.tq + 0.2f) * 2f;
            }
            // average the recent tach readings to smooth the needle
            tachNeedleLast[nextTachNeedle] = trt.rpm * 2.19f;
            bumpyIdle = 0;
            for (int i=0;i<tachNeedleLast.length;i++) {
            	bumpyIdle += tachNeedleLast[i];
            }
            tachNeedlePlus = bumpyIdle / tachNeedleLast.length;
            nextTachNeedle++;
            if (nextTachNeedle == tachNeedleLast.length)
            	nextTachNeedle = 0;
            
            if(tachNeedlePlus > 110) {
	            tachNeedlePlus = 110;
            }
            
            speedNeedlePlus = s.v.x * 2f;
            if(speedNeedlePlus > 180) {
            	speedNeedlePlus = 180;
            }
            tempNeedlePlus = trt.degree * 2f;
            if(tempNeedlePlus > 84) {
            	tempNeedlePlus = 84;
            }
            
            if (!trt.tractorOff) {
                if(trt.basicSound) {	// some sound handling for the user car
                    if(Lib2.tractorPutt[trt.tC]) {
                    	presentPutt(delta, trt);
                    } else {
                    	presentSoundBasic(delta, trt);
                    }
                } else {
                	presentSounds(delta, trt);
                }
            }
            
            if(!VstractorOff) {
            	// opponent volume falls off with the distance between the tractors
            	if(trt.tXDelta > vrt.tXDelta) {
	            	// Volume is (4000 - gap) / 6000. A gap of 0 gives about 0.67, 1000 gives 0.5,
	            	// and 4000 gives 0. A gap above 4000 goes negative because only the upper
	            	// bound is clamped.
	            	vsvolfind = (4000-(trt.tXDelta-vrt.tXDelta))/6000;
	            } else {
	            	vsvolfind = (4000-(vrt.tXDelta-trt.tXDelta))/6000;
	            }
	            
	            if (vsvolfind > 1)
	            	vsvolfind = 1;
	            
	            vrt.vol = vsvolfind;
	            
                if(vrt.basicSound) {
                    if(Lib2.tractorPutt[vrt.tC]) {
                    	presentPutt(delta, vrt);
                    } else {
                    	presentSoundBasic(delta, vrt);
                    }
                } else {
                	presentSounds(delta, vrt);
                }
            }

        }
        
    }

}
