package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame {

    float idleCount = 0;

    public class GameInstance extends GLScreen {

        Input.TouchEvent event;
        Vector2 touchPos = new Vector2();
        List<Input.TouchEvent> touchEvents;
        int len;
        float totalTime = 0;
        int movee = 0;
        GLGraphics glGraphics;

        /**
         * Handles menu taps on a 400x240 layout: bottom buttons below y 40, the season grid above
         * y 60, and arrows at the sides.
         */
        public void updateWorld(float deltaTime) {
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();

            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // Any touch event resets idleCount, whatever its type.
                idleCount = 0;
                event = touchEvents.get(i);

                // Map screen pixels to the 400x240 virtual screen, with y pointing up
                touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
                touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;

                if (event.type == 1)
                {
                    // Open overlays take every tap first, in this order, so nothing behind them
                    // reacts.
                    if (show_mashslide_select)
                        updateMashSlideSelect(deltaTime, event);
                    else if (show_practice_type_select)
                        updatePracticeTypeSelect(deltaTime, event);
                    else if (showing_season_reset_warning) {
                        // Only the bottom band responds. The right half confirms the reset and
                        // reopens the tractor choice with the saved arguments, and either half
                        // closes the warning.
                        if (touchPos.y < 80) {
                            if (touchPos.x > 200) {
                                ResetSeason();
                                GarageTractorSelect(season_reset_tractor, season_reset_touch, season_reset_touch_y);
                            }
                            showing_season_reset_warning = false;
                        }
                    }
                    else if (!first_practice_complete) {
                        // Until the first practice is done, only the middle bottom button works.
                        if (touchPos.y < 40) {
                            if (touchPos.x > 133 && touchPos.x < 266) {
                                show_practice_select_option = 0;
                                show_practice_type_select = true;
                            }
                        }
                    }
                    else if (touchPos.y < 40) {
                        if (touchPos.x < 133) {
                            playSound(Assets.blip);
                            state = 11;
                        }
                        else if (touchPos.x < 266) {
                            show_practice_type_select = true;
                        }
                        else {
                            // With no noads and no tickets, this button does nothing. Otherwise a
                            // ticket is spent and saved before the season starts.
                            if (noads || tickets > 0) {
                                if (tickets > 0) {
                                    tickets--;
                                    PreferenceConnector.writeInteger(context, "tickets", tickets);
                                }

                                going_to_world = true;
                                playSound(Assets.season_start, 1, 1);
                            }
                        }

                    }
                    else if (touchPos.x > 40 && touchPos.x < 360 && touchPos.y > 60) {
                        // While a season is running, the selection can't change; the tap opens the
                        // reset warning instead.
                        if (in_season) {
                            showing_season_reset_warning = true;
                        }
                        else {
                            if (touchPos.x < 138.5){
                                if(touchPos.y > 190){
                                    season_cont = 0; season_league = 0;
                                }
                                else if(touchPos.y > 147){
                                    if (highest_season_league >= 1 || highest_season_cont > 0){
                                        season_cont = 0;
                                        season_league = 1;
                                    }
                                }
                                else if(touchPos.y > 90){
                                    if (highest_season_league >= 2 || highest_season_cont > 0){
                                        season_cont = 0;
                                        season_league = 2;
                                    }
                                }
                            }
                            else if(touchPos.x < 250){
                                if(highest_season_cont >= 1) {
                                    if (touchPos.y > 190) {
                                        season_cont = 1; season_league = 0;
                                    } else if (touchPos.y > 140) {
                                        if (highest_season_league >= 1 || highest_season_cont >=2) {
                                            season_cont = 1;season_league = 1;
                                        }
                                    } else if (touchPos.y > 90) {
                                        if (highest_season_league >= 2 || highest_season_cont >=2) {
                                            season_cont = 1;season_league = 2;
                                        }
                                    }
                                }
                            }
                            else if(touchPos.x > 250){
                                if(highest_season_cont >= 2) {
                                    if (touchPos.y > 190) {
                                        season_cont = 2; season_league = 0;
                                    } else if (touchPos.y > 140) {
                                        if (highest_season_league >= 1 || highest_season_cont > 2) {
                                            season_cont = 2;season_league = 1;
                                        }
                                    } else if (touchPos.y > 90) {
                                        if (highest_season_league >= 2 || highest_season_cont > 2) {
                                            season_cont = 2;season_league = 2;
                                        }
                                    }
                                }
                            }
                            // The keys embed trt.tC and trt.tI, so each pair keeps its own
                            // selection. A tap on a locked cell still rewrites the current values.
                            ObscuredSharedPreferences.putInt( context, "season_cont["+trt.tC+"]["+trt.tI+"]",  season_cont);
                            ObscuredSharedPreferences.putInt( context, "season_league["+trt.tC+"]["+trt.tI+"]",  season_league);
                            // Each continent has three leagues, so this gives a flat index from 0
                            // to 8; for example, continent 1 with league 2 gives 1*3+2 = 5.
                            sRC = season_cont * 3 + season_league;
                        }

                    }
                    else if (touchPos.y > 60) {
                        // Touches with x between 40 and 360 are taken by the grid branch above, so
                        // these arrows only respond at x ≤ 40 and x ≥ 360.
                        if (touchPos.x < 60) {
                            if (in_season) showing_season_reset_warning = true;
                            else {
                                season_league--;
                                if (season_league < 0) {
                                    season_cont--;
                                    if (season_cont < 0) {
                                        season_cont = 2;
                                        // Wrapping back from continent 0 lands on the highest
                                        // continent reached, capped at 2.
                                        while(season_cont > highest_season_cont )
                                            season_cont--;
                                    }
                                    season_league = 2;
                                    // A continent below the highest one reached is fully open, so
                                    // it starts at league 2. The highest continent starts at the
                                    // highest league reached in it.
                                    if(season_cont < highest_season_cont)
                                        season_league = 2;
                                    else
                                        season_league = highest_season_league;
                                }
                                ObscuredSharedPreferences.putInt( context, "season_cont["+trt.tC+"]["+trt.tI+"]",  season_cont);
                                ObscuredSharedPreferences.putInt( context, "season_league["+trt.tC+"]["+trt.tI+"]",  season_league);
                                sRC = season_cont * 3 + season_league;
                            }
                        } else if (touchPos.x > 340) {
                            if (in_season) showing_season_reset_warning = true;
                            else {
                                season_league++;
                                if (season_league > 2) {
                                    season_league = 0;
                                    season_cont++;
                                    // Stepping forward wraps to continent 0 past the highest
                                    // continent reached or past 2.
                                    if (season_cont > highest_season_cont || season_cont > 2)
                                        season_cont = 0;
                                } else if (season_cont == highest_season_cont && season_league > highest_season_league) {
                                    season_cont = 0; season_league = 0;
                                }
                                ObscuredSharedPreferences.putInt( context, "season_cont["+trt.tC+"]["+trt.tI+"]",  season_cont);
                                ObscuredSharedPreferences.putInt( context, "season_league["+trt.tC+"]["+trt.tI+"]",  season_league);
                                sRC = season_cont * 3 + season_league;
                            }
                        }
                    }

                }
            }

        }


        /**
         * Steps each crowd member once per frame.
         */
        public void updateVenue(float deltaTime) {

            for (int i = 0; i < crwd.size(); i++) {
                // A member is in the air while y is below yh. Gravity lowers yvel by 20 per
                // second, and on reaching yh it lands and is clamped.
                if (crwd.get(i).y < crwd.get(i).yh) {
                    crwd.get(i).yvel += -20 * deltaTime;

                    crwd.get(i).y -= crwd.get(i).yvel;
                    if (crwd.get(i).y >= crwd.get(i).yh) {
                        crwd.get(i).state = 0;
                        crwd.get(i).y = crwd.get(i).yh;
                    }

                } else if (crwd.get(i).jumps == true) {
                    // Jumpers take off with a 1-in-moviness chance per frame, so moviness must be
                    // at least 1.
                    if (rando.nextInt(crwd.get(i).moviness) == 0) {
                        crwd.get(i).state = 1;
                        crwd.get(i).yvel = 2;
                        crwd.get(i).y -= crwd.get(i).yvel;
                    }

                } else {

                    if (crwd.get(i).state == 0) {
                        // The chance to start moving grows as totalTime goes up
                        movee = crwd.get(i).moviness - (int)(totalTime / 2) + 1;
                        if (movee <= 0) movee = rando.nextInt(10);

                        if (rando.nextInt(movee + 1) == 0) {
                            crwd.get(i).state = 1;
                            crwd.get(i).yvel = 2;
                        }

                    } else {
                        // Non-jumpers only count yvel down at 1 per second, so a move started at 2
                        // lasts about two seconds and y stays put.
                        crwd.get(i).yvel -= deltaTime;
                        if (crwd.get(i).yvel < 0) {
                            crwd.get(i).state = 0;
                        }
                    }

                }


            }
        }


    }

}
