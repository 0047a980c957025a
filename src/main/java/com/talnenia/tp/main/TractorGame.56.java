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
import java.util.concurrent.ExecutorService;

public class TractorGame extends GLGame
{
    int length;
    TCPClient loungenet;
    UDPClient playnet;
    float idleCount = 0f;
    ExecutorService playnete;
    int net_id;
    boolean load_net_first;
    int net_game_custom_wager;
    boolean[] net_game_rx;
    String[] net_game_rx_handle;
    int[] net_game_rx_tC;
    int[] net_game_rx_tI;
    int[] net_game_rx_wager;
    int[] net_game_rx_net_id;
    boolean accepting_challenge;
    int accepting_challenge_number;
    float sending_game_wait;
    float accepting_challenge_wait;
    boolean accepting_accepted_challenge;
    float accepting_accepted_challenge_wait;
    ArrayList challenge_autodeny_list;
    int net_race_id;
    int net_final_wager;
    int max_wager;
    String[] net_game_message;


    public class GameInstance extends GLScreen
    {

        Input.TouchEvent event;
        GLGraphics glGraphics;
        int len;
        List<Input.TouchEvent> touchEvents;
        Vector2 touchPos = new Vector2();
        int challenge_slot = 0;
        int racePoints;

        /**
         * Sets up the next season event. Tug-of-war events (game type 2) end in state 9 and skip
         * the pull setup; every other type ends in state 2 with the sled texture loaded.
         */
        public void GoStartPull() {
            GoToNextRace();
            // Must run before the track condition lookup below, which indexes by this_event.
            // Texture choice and game type use season_next_event instead.
            TractorGame.this.this_event = TractorGame.this.season_this_event;
            TractorGame.this.psi_fade = 1.0F;
            SetSledMass();
            TractorGame.this.practice = false;
            TractorGame.this.netGame = false;
            TractorGame.this.sledNumber = TractorGame.this.rando.nextInt(SLib.sledfrontH.length);
            TractorGame.this.venueType = TractorGame.this.season_next_event;
            TractorGame.this.venueLevel = TractorGame.this.season_cont;
            TractorGame.this.opponents = 7;
            racePoints = 0;
            TractorGame.this.runAmt = 1;
            // Venue index is season_cont * 3 + season_league; for example continent 2, league 1
            // gives 7. It is set before the branch, so the first case needs no assignment of its
            // own.
            TractorGame.this.resume_venue_0 = TractorGame.this.season_cont * 3 + TractorGame.this.season_league;

            // Events 0/3/6 use venue texture 0, events 1/4/7 use 1, all others use 2
            if (TractorGame.this.season_next_event == 0 || TractorGame.this.season_next_event == 3
                    || TractorGame.this.season_next_event == 6) {
                LoadVenueTexture(TractorGame.this.season_cont * 3 + TractorGame.this.season_league, 0);
                TractorGame.this.resume_venue_1 = 0;
            } else if (TractorGame.this.season_next_event == 1 || TractorGame.this.season_next_event == 4
                    || TractorGame.this.season_next_event == 7) {
                LoadVenueTexture(TractorGame.this.season_cont * 3 + TractorGame.this.season_league, 1);
                TractorGame.this.resume_venue_0 = TractorGame.this.season_cont * 3 + TractorGame.this.season_league;
                TractorGame.this.resume_venue_1 = 1;
            } else {
                LoadVenueTexture(TractorGame.this.season_cont * 3 + TractorGame.this.season_league, 2);
                TractorGame.this.resume_venue_0 = TractorGame.this.season_cont * 3 + TractorGame.this.season_league;
                TractorGame.this.resume_venue_1 = 2;
            }

            TractorGame.this.track_condish = TractorGame.this.season_track_condition[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.this_event];
            // Tire multiplier peaks when inflation matches the track. Equal values give 2 * 0.15 +
            // 0.85 = 1.15, a gap of 1 gives 1.0, and a gap of 2 gives 0.85. Larger gaps drop below
            // 0.85.
            TractorGame.this.trt.tire_pressure_impact = (2.0F
                    - Math.abs(TractorGame.this.trt.tire_inflation - TractorGame.this.track_condish)) * 0.15F + 0.85F;

            // Game type 2: tug-of-war against a random tractor
            if (TractorGame.this.season_game_type[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.season_next_event] == 2) {
                // The entry fee for a tug event is charged only when this_tug is 0. Any other
                // value enters without paying.
                if (TractorGame.this.this_tug == 0) {
                    startMoneyRmTask(TractorGame.this.season_entry[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.season_next_event]);
                }
                TractorGame.this.wheelie_multiplier = 0.1F;
                TractorGame.this.practice = false;
                TractorGame.this.firstTimeThroughStart = true;
                TractorGame.this.laststate = TractorGame.this.state;

                // Pick an opponent class, skipping classes 13, 15 and 17
                int towClass = TractorGame.this.rando.nextInt(Lib.tractorName.length);
                // Rerolls until the class is not 13, 15 or 17. The loop can only end if
                // tractorName has at least one other class.
                while (towClass == 13 || towClass == 15 || towClass == 17) {
                    towClass = TractorGame.this.rando.nextInt(Lib.tractorName.length);
                }
                if (towClass == TractorGame.this.trt.tC) {
                    // Same class as the player: make sure the opponent is a different tractor
                    TractorGame.this.tug_i = TractorGame.this.rando.nextInt(Lib.tractorsInClass[towClass] + 1);
                    while (TractorGame.this.tug_i == TractorGame.this.trt.tI) {
                        TractorGame.this.tug_i = TractorGame.this.rando.nextInt(Lib.tractorsInClass[towClass] + 1);
                    }
                } else {
                    TractorGame.this.tug_i = TractorGame.this.rando.nextInt(Lib.tractorsInClass[towClass] + 1);
                }
                LoadTOWTractorOnEquip(towClass, TractorGame.this.tug_i);
                TractorGame.this.TOWWon = false;
                // The early return keeps the pull setup below from running. That setup includes a
                // second entry fee charge, the accuracy target and the sled texture.
                TractorGame.this.state = 9;
                return;
            }

            TractorGame.this.wheelie_multiplier = 1.0F;
            // Every non-tug event pays its entry fee here.
            startMoneyRmTask(TractorGame.this.season_entry[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.season_next_event]);

            // Game type 1: accuracy pull towards a target distance
            if (TractorGame.this.season_game_type[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.season_next_event] == 1) {
                TractorGame.this.accuracyGame = true;
                TractorGame.this.accuracyTarget = TractorGame.this.season_accuracy_target[TractorGame.this.season_cont][TractorGame.this.season_league][TractorGame.this.season_next_event];
                // Screen position of the target line. For example, displayRate 1 and target 120
                // give 1.08333 * 120 = 130, plus 86 = 216.
                TractorGame.this.accuracyLineLocation = (int) (TractorGame.this.trt.displayRate * 1.08333 * TractorGame.this.accuracyTarget) + 86;
                TractorGame.this.accuracyNoteOn = true;
                TractorGame.this.accuracySize = 0.01F;
                TractorGame.this.accuracyHold = 3.0F;
                TractorGame.this.accuracyDone = false;
            } else {
                TractorGame.this.accuracyGame = false;
            }
            TractorGame.this.practice = false;
            TractorGame.this.firstTimeThroughStart = true;
            TractorGame.this.laststate = TractorGame.this.state;
            LoadSledTexture();
            TractorGame.this.state = 2;
        }

        public void updateNet(float deltaTime) {
            if (TractorGame.this.cx != 0.0F) {
                TractorGame.this.cx = 0.0F;
            }
            if (TractorGame.this.chall_reset_timer > 0.0F) {
                // A timer above 9 requests a redraw of the current challenge text, then it
                // restarts as a 3-second countdown. When it runs out, the default prompt and color
                // -1 are restored.
                if (TractorGame.this.chall_reset_timer > 9.0F) {
                    GoSetChallengeText(TractorGame.this.showing_challenge_text);
                    TractorGame.this.chall_reset_timer = 3.0F;
                }
                TractorGame.this.chall_reset_timer -= deltaTime;
                if (TractorGame.this.chall_reset_timer <= 0.0F) {
                    TractorGame.this.showing_challenge_text = "Team or Email";
                    TractorGame.this.showing_challenge_color = -1;
                    if (TractorGame.this.chall != null) {
                        GoSetChallengeText(TractorGame.this.showing_challenge_text);
                    }
                }
            }
            if (TractorGame.this.net_touch_timer > 0.0F) {
                TractorGame.this.net_touch_timer -= deltaTime;
                if (TractorGame.this.net_touch_timer <= 0.0F) {
                    // Taps on the challenge list are ignored until this delay has elapsed.
                    TractorGame.this.net_touch_listen = true;
                }
            }
            if (!TractorGame.this.handle.equals("---")) {
                updateNetInfo(deltaTime);
            }

            touchEvents = game.getInput().getTouchEvents();
            // Key events are drained but not used here
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                TractorGame.this.idleCount = 0.0F;
                event = touchEvents.get(i);
                // Map screen coordinates onto the 400x240 virtual screen, y pointing up
                touchPos.x = (float) event.x / glGraphics.getWidth() * 400.0F;
                touchPos.y = (1.0F - (float) event.y / glGraphics.getHeight()) * 240.0F;
                // Type 0 is a press and type 1 a release. A release counts only after a press, and
                // net_down is cleared so each press yields at most one action.
                if (event.type == 0) {
                    TractorGame.this.net_down = true;
                }
                if (event.type != 1 || !TractorGame.this.net_down) {
                    continue;
                }
                playSound(Assets.blip);
                TractorGame.this.net_down = false;

                if (TractorGame.this.handle.equals("---") && touchPos.y > 30.0F) {
                    // No handle yet: leave the lounge and ask for one
                    TractorGame.this.GoHideChallenge();
                    TractorGame.this.ok_ill_wait = false;
                    TractorGame.this.GoShowHandle();
                    TractorGame.this.handle_created_state = 3;
                    TractorGame.this.laststate = TractorGame.this.state;
                    TractorGame.this.netGame = false;
                    TractorGame.this.state = 11;
                    TractorGame.this.load_net_first = true;
                    // loungenet may still be null if the lounge connection was never created.
                    if (TractorGame.this.loungenet != null) {
                        TractorGame.this.loungenet.close();
                        TractorGame.this.loungenet.keep_running = false;
                    }
                } else if (touchPos.y < 30.0F) {
                    // Bottom button row
                    if (touchPos.x < 133.0F) {
                        TractorGame.this.GoHideChallenge();
                        TractorGame.this.ok_ill_wait = false;
                        TractorGame.this.laststate = TractorGame.this.state;
                        TractorGame.this.netGame = false;
                        TractorGame.this.state = 11;
                        TractorGame.this.load_net_first = true;
                        if (TractorGame.this.loungenet != null) {
                            TractorGame.this.loungenet.keep_running = false;
                            TractorGame.this.loungenet.close();
                        }
                    } else if (touchPos.x < 266.0F && !TractorGame.this.handle.equals("---")) {
                        if (TractorGame.this.noads) {
                            TractorGame.this.GoHideChallenge();
                            TractorGame.this.presentSetupType = -1;
                            TractorGame.this.presentSetupScreen = 0;
                            TractorGame.this.state = 6;
                        } else {
                            TractorGame.this.GoToNoAds();
                        }
                    } else if (touchPos.x > 266.0F && !TractorGame.this.handle.equals("---")
                            && !TractorGame.this.net_game_available) {
                        TractorGame.this.GoHideChallenge();
                        TractorGame.this.laststate = TractorGame.this.state;
                        TractorGame.this.netGame = false;
                        TractorGame.this.state = 11;
                        TractorGame.this.load_net_first = true;
                        if (TractorGame.this.loungenet != null) {
                            TractorGame.this.loungenet.keep_running = false;
                            TractorGame.this.loungenet.close();
                        }
                        GameNetStuff stuff = new GameNetStuff();
                        stuff.t = TractorGame.this.tractorGame;
                        stuff.directive = GameNetStuff.GNS_AddNotification;
                        stuff.execute();
                    }
                } else if (touchPos.x < 200.0F && TractorGame.this.net_touch_listen) {
                    // Challenge list: three rows of challenges, the fourth row accepts a returned challenge
                    int slot;
                    // Rows are 50 units high with row 0 at the top. A tap exactly on a boundary
                    // such as 175 selects no slot.
                    if (touchPos.y > 175.0F && touchPos.y < 225.0F) {
                        slot = 0;
                    } else if (touchPos.y > 125.0F && touchPos.y < 175.0F) {
                        slot = 1;
                    } else if (touchPos.y > 75.0F && touchPos.y < 125.0F) {
                        slot = 2;
                    } else {
                        // Row 3 holds a challenge the opponent has accepted. Tapping it starts the
                        // race at once with the opponent's wager.
                        if (touchPos.y > 25.0F && touchPos.y < 75.0F && TractorGame.this.net_game_rx[3]) {
                            TractorGame.this.accepting_accepted_challenge_wait = -1.0F;
                            TractorGame.this.net_final_wager = TractorGame.this.net_game_rx_wager[3];
                            TractorGame.this.accepting_accepted_challenge = true;
                            LoadVsTractorOnEquip(TractorGame.this.net_game_rx_tC[3], TractorGame.this.net_game_rx_tI[3], 0);
                            TractorGame.this.vsstart_timer_run = false;
                            // The side with the lower net id receives the start timer
                            if (TractorGame.this.net_game_rx_net_id[3] > TractorGame.this.net_id) {
                                // True only when this side's net id is lower than the opponent's;
                                // equal ids leave it false.
                                TractorGame.this.send_vsstart_timer = true;
                            } else {
                                TractorGame.this.send_vsstart_timer = false;
                            }
                            // Each accepted race gets a fresh UDP client, run on the playnete
                            // executor. Its connect_id is this side's own net id.
                            TractorGame.this.playnet = new UDPClient();
                            TractorGame.this.playnet.is_playnet = true;
                            TractorGame.this.playnet.connect_id = Integer.toString(TractorGame.this.net_id);
                            TractorGame.this.playnete.execute(TractorGame.this.playnet);
                            GoToNetPull();
                        }
                        slot = -1;
                    }

                    if (slot > -1) {
                        challenge_slot = slot;
                        // Horizontal zones within a row: below 20 declines, 30 to 95 lowers the
                        // wager, 95 to 160 raises it, and the rest withdraws or accepts. Taps from
                        // 20 to 30 match the last branch.
                        if (touchPos.x < 20.0F) {
                            // Decline the challenge and ignore this opponent from now on
                            if (TractorGame.this.net_game_rx[slot]) {
                                TractorGame.this.net_game_message[slot] = "opponent";
                                TractorGame.this.net_game_rx[slot] = false;
                                // The boxed net id is stored so later challenges from this
                                // opponent can be denied automatically.
                                TractorGame.this.challenge_autodeny_list.add(TractorGame.this.net_game_rx_net_id[slot]);
                                if (TractorGame.this.accepting_challenge
                                        && TractorGame.this.accepting_challenge_number == slot) {
                                    TractorGame.this.accepting_challenge_number = -1;
                                    TractorGame.this.accepting_challenge = false;
                                }
                            }
                        } else if (touchPos.x > 30.0F && touchPos.x < 160.0F) {
                            // Lower or raise the wager by 1000, limited by the money on hand
                            if (touchPos.x < 95.0F) {
                                // Lowering never goes below zero and never exceeds money. For
                                // example, a wager of 5000 with money 3000 becomes 3000, and with
                                // money 10000 it becomes 4000. Wagers under 1000 are only capped
                                // at money.
                                if (TractorGame.this.net_game_rx_wager[slot] >= 1000) {
                                    if (TractorGame.this.money > TractorGame.this.net_game_rx_wager[slot] - 1000) {
                                        TractorGame.this.net_game_rx_wager[slot] -= 1000;
                                    } else {
                                        TractorGame.this.net_game_rx_wager[slot] = (int) TractorGame.this.money;
                                    }
                                } else if (TractorGame.this.money < TractorGame.this.net_game_rx_wager[slot]) {
                                    TractorGame.this.net_game_rx_wager[slot] = (int) TractorGame.this.money;
                                }
                            } else {
                                // Raising is capped at money. For example, a wager of 2500 with
                                // money 3000 becomes 3000, not 3500.
                                TractorGame.this.net_game_rx_wager[slot] += 1000;
                                if (TractorGame.this.net_game_rx_wager[slot] > TractorGame.this.money) {
                                    TractorGame.this.net_game_rx_wager[slot] = (int) TractorGame.this.money;
                                }
                            }
                            // Keeps the wager last set on any slot, not per slot.
                            TractorGame.this.max_wager = TractorGame.this.net_game_rx_wager[slot];
                        } else if (TractorGame.this.accepting_challenge) {
                            // Withdraw the pending acceptance
                            TractorGame.this.sending_game_wait = -1.0F;
                            TractorGame.this.net_game_message[slot] = "team "
                                    + TractorGame.this.net_game_rx_handle[slot];
                            TractorGame.this.accepting_challenge = false;
                            TractorGame.this.accepting_challenge_number = -1;
                        } else if (TractorGame.this.net_game_rx[slot]) {
                            // Accept the challenge in this slot
                            TractorGame.this.net_game_message[slot] = "sent a challenge";
                            // The race id is taken from this side's own net id when accepting.
                            TractorGame.this.net_race_id = TractorGame.this.net_id;
                            TractorGame.this.accepting_challenge = true;
                            TractorGame.this.accepting_challenge_number = slot;
                            TractorGame.this.accepting_challenge_wait = -1.0F;
                            TractorGame.this.net_game_custom_wager = TractorGame.this.net_game_rx_wager[slot];
                        }
                    }
                }
            }
        }
    }
}
