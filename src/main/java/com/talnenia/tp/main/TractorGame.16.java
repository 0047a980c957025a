package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import java.util.concurrent.Executors;

public class TractorGame extends GLGame {

	int pos;
	int net_loses;
	int net_wins;
	int net_final_wager;

	GameNetStuff gmns;


	
	public class GameInstance extends GLScreen {
		
		boolean goDoSound=false;
		
		int purpose;
		
		void UpdateVsEnd(float deltaTime){
		
	    	// The result is settled only once both sides have finished the same race number, and
	    	// only after the reset hold has run down.
	    	if (doReset || u > 45.0f){   
	    		if (rx_pull_finished == true && (rx_net_pull_racenumber_current == net_pull_racenumber_current)){
	    			// holdForReset only counts down in the else branch below, so the result waits
	    			// until the opponent has stopped, neither tractor is fully damaged and any
	    			// explosion has finished.
	    			if (holdForReset <= 0.0f){     
	    				// resultCalced makes this block run once per race, so wins, records and
	    				// the payout are never counted twice.
	    				if (resultCalced == false){
	    					trt.no_gas = true;
	    				
	    					// Blow-ups are checked before distance, so a tractor that blew up
	    					// loses even if it pulled further.
	    					if (blew_up == true && rx_blew_up == false){
	    						u_win++;
	    	    	    		net_pull_done_text = "you lost";
	    	    	    		if (u_win >= net_pull_racenumber_first_to){
	    	    	    			net_pull_done = true;
	    	    	    		}
	    	    	    	}
	    					else if (blew_up == false && rx_blew_up == true){   
	    	                    i_win++;
	    	                    net_pull_done_text = "you won";
	    	                    if (i_win >= net_pull_racenumber_first_to){
	    	                    	net_pull_done = true;
	    	                    	// The payout is twice the wager, so a wager of 50 pays 100. It
	    	                    	// happens only when a win ends the match.
	    	                    	startMoneyAdTask(net_final_wager * 2);
	    	                    	
	    	                    }
	    	                }	
	    					else if (blew_up == true && rx_blew_up == true){   
	    	                    // Both blowing up ends the whole match at once, whatever the win
	    	                    // counts are.
	    	                    net_pull_done = true;
	    	                    net_pull_done_text = "both fail";

	    	                }	
	    					else if (distDisplay > vsDistDisplay){   
	    	                    i_win++;
	    	                    net_pull_done_text = "you won";
	    	                    if (i_win >= net_pull_racenumber_first_to){
	    	                    	net_pull_done = true;
	    	                    	startMoneyAdTask(net_final_wager * 2);
	    	                    }
	    	                }
	    					else if (distDisplay < vsDistDisplay){
	    						u_win++;
		    					net_pull_done_text = "you lost";
		    					if (u_win >= net_pull_racenumber_first_to){
		    						net_pull_done = true;
		    					}
	    					}
	    					else if (distDisplay == vsDistDisplay){
	    						// A tie also ends the match at once.
	    						net_pull_done = true;
	    						net_pull_done_text = "tied";
	    					}

	    					if (net_pull_done){
	    						// A match that ends by tie or by both failing counts as a loss
	    						// unless i_win has already reached the target.
	    						if (i_win >= net_pull_racenumber_first_to){
	    							net_wins++;
	    						} 
	    						else {
	    							net_loses++;
	    						}
	    						// The record is saved locally before it is reported to the server.
	    						ObscuredSharedPreferences.putInt(TractorGame.this, "net_wins", net_wins);
	    						ObscuredSharedPreferences.putInt(TractorGame.this, "net_loses", net_loses);
	    						
	    						// report the finished match record to the server
	    						gmns = new GameNetStuff();
	    						gmns.t = tractorGame;
	    						gmns.directive = GameNetStuff.GNS_UpdateVsRecord;
	    						gmns.execute(new Void[0]);
	    				    }
	    					
	    					ok_to_reset_net_game = true;
							timeShowResultsWait = 2.0f;
							timeShowResultsStart = true;
							
							runTheRoller=true;
	    					
	    					resultCalced = true;
	    				}
	    			} else {
	    				if (vrt.v.x == 0 && trt.damage < 100.0f && vrt.damage < 100.0f){
	    					if (explosioncomplete){
	    						holdForReset -= deltaTime;
	    					}
	    				}
	    			}
	    		}
	    	}
	
	    }
		
		public void presentSoundBasic(float deltaTime, Tractor t){
				if (t.pst == null){
					t.pst = new PlaySoundThread();
					t.pst.t = t;
					t.pste = Executors.newSingleThreadExecutor();
					t.pstf = t.pste.submit(t.pst);
					t.pste.execute(t.pst);
				}

				try {
					if (t.exploded){
						return;
					}
					
					if (t.idle==false){
						if (t.tC==15){
							// Volume grows with rpm, from 0.7 at rpm 0 to 1.0 at rpm 40.
							t.vol = ((float)t.rpm/40.0f*0.3f + .7f);
							
							t.pst.vol = t.vol;
							if (t.engine_sound_hold>0){
								t.engine_sound_hold-=deltaTime;
							} else {
								t.gas_rate = 1.0f;
								t.pst.rate = t.gas_rate;
								
								t.pst.purpose=0;
								
								t.pst.to_play=1;
								t.pst.requestInterrupt();
								t.engine_sound_hold = t.sound_wait + rando.nextInt(50) / 100;
							}
							if (t.gas_sound_hold>0){
								t.gas_sound_hold-=deltaTime;
							} else {
								t.sound_rate = 1.0f;
								t.pst.rate = t.sound_rate;

								t.pst.purpose=0;
								
								t.pst.to_play=3;
								t.pst.requestInterrupt();
								t.pst.vol = 1.0f;
								// The gap shrinks as rpm rises. With sound_wait 0.4 and rpm 42.5
								// it is 0.2, and at rpm 85 or more it is zero or less, so the
								// sound fires every frame.
								t.gas_sound_hold = t.sound_wait - (((float) t.rpm)/85.0f) * t.sound_wait;
							}
						} else {
							if (trt.tC > 17 && trt.tC < 21){
								t.vol = ((float)t.rpm/40.0f*0.3f + .7f);
								
								
								t.pst.vol = t.vol;
								t.pst.rate = t.idle_rate - (t.engine_sound_rate / 15.0f) ;
								t.sound_rate = t.pst.rate;
								
								if (t.clutch == 0.0f){
									t.engine_sound_rate = 1.0f-((float)t.rpm/40.0f);
									
									if (t.engine_sound_hold<t.engine_sound_rate){
										t.engine_sound_hold+=deltaTime;
									} else {
										t.pst.purpose=0;
										
										t.pst.to_play=3;
										t.pst.requestInterrupt();
										t.engine_sound_hold = 0;
									}
								} else {
									t.engine_sound_rate = 0.255f;

									if (t.engine_sound_hold<t.engine_sound_rate){
										t.engine_sound_hold+=deltaTime;
									} else {
										t.pst.purpose=0;
										
										t.pst.to_play=3;
										t.pst.requestInterrupt();
										t.engine_sound_hold = 0;
									}
								}
							} else {
								t.engine_sound_hold-=deltaTime;
								if (t.engine_sound_hold<=0){
									
									t.vol = (((float)t.rpm/60.0f)*0.3f + .7f);
									
									if (((float)t.rpm)>40){
										t.sound_rate=1.2f;
									}else {
										// This meets the 1.2 cap exactly at rpm 40, so the pitch
										// has no jump.
										t.sound_rate = 1.0f+((float)t.rpm)/200.0f;
									}
									
									// tC indexes tractorFOMult, so it must be within that array.
									t.sound_rate *= Lib2.tractorFOMult[t.tC];
									
									t.pst.vol = t.vol;
									t.pst.rate = t.sound_rate;
									t.pst.purpose=0;
									t.pst.to_play=3;
									t.pst.requestInterrupt();
								
									// The next play starts 0.05 s before the pitched clip would
									// end.
									t.engine_sound_hold=(t.sound_wait/t.sound_rate)-0.05f;
								}
							}
						}
					} else {
						t.gas_rate = 1.0f;
						t.engine_sound_hold-=deltaTime;
						if (t.engine_sound_hold<=0){
							if (runTheRoller==false){

								// own tractor at fixed volume, others fade with distance from the camera
								if (t.is_me){
									t.pst.vol = (.25f * 2.8f);
								} else {
									if (Math.abs(t.pos.x-cx)>100){
										t.pst.vol = 0.0f;
									} else {
										// Only tractors within 100 units of the camera are heard.
										// At 100 units the volume is (1 - 100/600) * 0.8, about
										// 0.67, and beyond that it drops to zero.
										t.pst.vol = (1-(Math.abs(t.pos.x-cx))/600.0f)*.8f;
									}
								}
							}
							t.engine_sound_hold=(t.idle_rate/t.gas_rate)-0.05f;
							t.angle+=0.3;

							t.pst.purpose=0;
							t.pst.to_play=1;
							t.pst.rate = t.gas_rate;

							t.pst.requestInterrupt();
						}
					}	
				} catch (Exception ex){
					return;
				}
				
				try {
					presentTurboSound(deltaTime,t);
				}	
				catch (Exception ex){
						
				}
		}
		
		void presentPutt(float deltaTime, Tractor t){
			
			if (t.pst == null){
				t.pst = new PlaySoundThread();
				t.pst.t = t;
				t.pste = Executors.newSingleThreadExecutor();
				t.pstf = t.pste.submit(t.pst);
				t.pste.execute(t.pst);
			}
			if (!t.exploded){
				t.engine_sound_hold-=deltaTime;
				if (t.engine_sound_hold<=0){
					if (t.no_gas){
						t.idle_rate = 1.0f;
						if (runTheRoller==false){
							if (t.is_me){
								t.pst.vol = (.25f * 1.2f);
							} else {
								if (Math.abs(t.pos.x-cx)>100){
									t.pst.vol = 0.0f;
								} else {
									t.pst.vol = (1-(Math.abs(t.pos.x-cx))/600.0f)*.3f;
								}
							}
						}

						t.gas_rate = 1.0f;
						
						t.pst.purpose=0;
						t.pst.rate = t.gas_rate;
						
						t.pst.to_play=1;
						t.pst.requestInterrupt();
						
						t.engine_sound_hold = t.engine_idle_time;
					} else {
						t.pst.vol = (.25f * 1.2f);
						// With rpm 40, nos_boost 6 and clutch_mult 1 this gives 1 * 2 + 0.9 = 2.9.
						// The next putt then comes after engine_gas_time / 2.9.
						rpm_point = t.rpm/40.0f*0.5f*(1+(t.nos_boost-1)/5)*t.clutch_mult + (0.9f );
						t.sound_rate = rpm_point;
						
						t.pst.rate = t.sound_rate;
						
						t.pst.purpose=0;
						t.pst.to_play=3;
						t.pst.requestInterrupt();
						t.engine_sound_hold=t.engine_gas_time/rpm_point;
						
					}
				}
				presentTurboSound(deltaTime,t);
			}
		}
		
		public void presentTurboSound(float deltaTime, Tractor tractor){
			// turbSndRate is shared by all tractors. It rises 0.04 every 0.05 s and the whistle
			// stops once it reaches 4.0.
			if (tractor.turbo==true && turbSndRate<4.0f){
				if (tractor.no_gas==false){
					if (tractor.rpm>20.0f){
						if (turbSndWait > 0.0f){
							turbSndWait -= deltaTime;
						} else {
							tractor.pst.vol = 0.8f;
							tractor.pst.turbos = 1;
							// The rpm gate above keeps this above 1.6, so a twin turbo always adds
							// a second turbo. A triple adds a third only above rpm 28.
							tractor.turbo_rate = (0.6f + ((float) tractor.rpm / 20.0f));
							if (tractor.twin_turbo){
								if (tractor.turbo_rate > 1.0f){
									tractor.pst.turbos++;
								}
							}
							if (tractor.trip_turbo){
								if (tractor.turbo_rate > 2.0f){
									tractor.pst.turbos++;
								}
							}
							turbSndWait = 0.05f;
							tractor.pst.rate = (turbSndRate += 0.04f);
							tractor.pst.purpose=3;
							tractor.pst.requestInterrupt();
						}
					}
				}
			}
		}
		
		
		public void presentSounds(float deltaTime, Tractor t){
		
		
		if (t.pst == null){
			t.pst = new PlaySoundThread();
			t.pst.t = t;
			t.pste = Executors.newSingleThreadExecutor();
			t.pstf = t.pste.submit(t.pst);
			t.pste.execute(t.pst);
		}
		if (goDoSound==false){
			try {
				if (!t.exploded){
					if (t.idle){
						if (t.idle_hold>0){
							t.idle_hold-=deltaTime;
							// Keeping the timer at zero during the hold makes the idle loop play
							// on the first frame after the hold ends.
							t.alcohol_bg_timer = 0;
						} else {
							t.alcohol_bg_timer-=deltaTime;
							if (t.alcohol_bg_timer<=0){
								
								if (runTheRoller==false){
									if (t.is_me){
										t.pst.vol = (.70f);
									} else {
										if (Math.abs(t.pos.x-cx)>100){
											t.pst.vol = 0.0f;
										} else {
											t.pst.vol = .8f*(1-(Math.abs(t.pos.x-cx))/600.0f);
										}
									}
								}
								
								goDoSound = true;
								
								t.pst.purpose=0;
								t.pst.rate = 1;
								t.pst.to_play=1;
								// An interrupt is sent only while the task from submit is still
								// running.
								if (t.pstf != null){
									if (!t.pstf.isDone()){
										t.pst.requestInterrupt();
									}
								}
								tractorEngineSoundRate = 0.0f;
								// The idle loop is retriggered up to 0.29 s before sound_time[1]
								// runs out, so repeats do not line up exactly.
								t.alcohol_bg_timer = t.sound_time[1] - (float) rando.nextInt(30) / 100.0f;
								t.angle+=0.1;
							}
						}
					} else {
						t.sound_rate = (float) (t.rpm * Math.pow(t.clutch_mult, 5.0)) * 0.02f;
						// other tractors fade out with distance from the player's tractor
						if (t.is_me){
							t.vol = t.rpm/40.0f*0.3f + 0.5f;
						} else {
							if (Math.abs(t.pos.x-trt.pos.x)>1200.0f){
								t.vol = 0.0f;
							} else {
								// Volume fades over 1200 units from the player's tractor. At 600
								// units it is 0.4 and the pitch rises by 0.02.
								t.vol = (1-(Math.abs(t.pos.x-trt.pos.x))/1200.0f)*.8f;
								t.sound_rate += t.vol * 0.05f;
							}
						}
				
						if (t.clutch==0){

							t.engine_sound_hold-=deltaTime;
							if (t.engine_sound_hold<=0){
								t.pst.rate = 0.9f + (float)t.rpm/200;			
								
								t.pst.purpose=0;
								t.pst.to_play=6;
								if (t.pstf != null){
									if (!t.pstf.isDone()){
										t.pst.requestInterrupt();
									}
								}
								t.engine_sound_hold=(t.sound_time[6] / t.pst.rate)- (float) (rando.nextInt(5))/100.0f;
								goDoSound = true;
							}
							// Clearing this makes the next clutch engagement play the start clip
							// before the loop.
							t.did_afo_start=false;
						} else {
							t.afo_timer -= deltaTime;
							if (t.did_afo_start==false){
								t.did_afo_start=true;
								goDoSound = true;
								t.pst.vol = .85f;
								t.pst.rate = 1.0f;
								t.pst.purpose=0;
								t.pst.to_play=2;
								if (t.pstf != null){
									if (!t.pstf.isDone()){
										t.pst.requestInterrupt();
									}
								}
								// The loop starts 0.2 s before the start clip ends, so the two
								// overlap.
								t.afo_timer = t.sound_time[2]-.2f;
							} else {
								if (t.afo_timer<=0){
									
									goDoSound = true;
									
									t.pst.purpose=0;
									t.pst.vol = t.vol;
									
									t.pst.rate = (float)((float)t.rpm/120.0f + 0.9) * (1+(t.nos_boost-1)/5);	
									t.sound_rate = t.pst.rate;
									t.afo_timer = (t.sound_time[3] / t.pst.rate);
									t.pst.to_play=3;
									
									if (t.pstf != null){
										if (!t.pstf.isDone()){
											t.pst.requestInterrupt();
										}
									}
								}
							}
						}
						
						presentTurboSound(deltaTime,t);
					}
				}
			} catch (Exception ex){
				ex.printStackTrace();
			}
		}
		goDoSound=false;
	}
	
}


}
