package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;

public class TractorGame extends GLGame {

    /*
     * Handles garage tractor selection, buying, and the setup screen drawing.
     */
    public class GameInstance extends GLScreen {
        public Texture sMotorT;
        SpriteBatcher sb;
        float presentMainScrlAmt = 0;

        public void GarageTractorSelect(int c, float x, float y) {
            if (bought[c]) {
                if (x < 200) {
                    // A pending season event defers the pick: the tractor and touch point are
                    // stored and the reset warning is shown instead of switching tractors.
                    if (!did_season_reset_warning && (season_next_event > -1)) {
                        showing_season_reset_warning = true;
                        season_reset_tractor = c;
                        season_reset_touch = x;
                        season_reset_touch_y = y;
                    } else {
                        // The flag is cleared here, so the next selection during a season warns
                        // again.
                        did_season_reset_warning = false;
                        ResetSeason();
                        LoadTractorOnEquip(showingTractorLevel, c, 0);
                    }
                } else if ((y > 150) && (y < 190)) {
                    // Tapping the paint row on the equipped tractor of this class opens the setup
                    // screen in state 6 with category 6. This only happens if that tractor is
                    // paintable.
                    if ((trt.tC == showingTractorLevel) && (trt.tI == c) && trt.paintable) {
                        presentSetupScreen = 1;
                        state = 6;
                        SelectSetupCategory(6, 6);
                    } else if ((trt.tC != showingTractorLevel) || (trt.tI != storeTractor)) {
                        confirm_sell = true;
                    }
                }
            } else if ((x > 264) && (x < 364) && (y > 150) && (y < 200)) {
                System.out.println("BUY TRACTOR");
                if (money >= Lib.tractorCost[showingTractorLevel][c]) {
                    playSound(Assets.blip);
                    if (!did_season_reset_warning && (season_next_event > -1)) {
                        showing_season_reset_warning = true;
                        season_reset_tractor = c;
                        season_reset_touch = x;
                        season_reset_touch_y = y;
                    } else {
                        // State 11 is set before ResetSeason and NewTractor run, and only when no
                        // tractor is loaded yet.
                        if (!tractor_loaded) {
                            state = 11;
                        }
                        ResetSeason();
                        // NewTractor also calls LoadTractorOnEquip for an unbought tractor, so the
                        // tractor is loaded twice on purchase.
                        NewTractor(c);
                        LoadTractorOnEquip(showingTractorLevel, c, 0);
                    }
                } else {
                    show_atm = true;
                    playSound(Assets.click, 1, 1);
                }
            }
        }

        public void NewTractor(int t) {
            // The guard stops a second charge. A tractor already marked bought is neither loaded,
            // charged nor saved again.
            if (bought[t] == false) {
                LoadTractorOnEquip(showingTractorLevel, t, 0);
                startMoneyRmTask(Lib.tractorCost[showingTractorLevel][t]);
                bought[t] = true;
                // The key holds both class and index, for example "bought[2][3]", but the
                // in-memory bought array is indexed by tractor only.
                PreferenceConnector.writeBoolean(context, "bought[" + showingTractorLevel + "][" + t + "]", true);
            }
        }

        public void presentSetup(float deltaTime) {

            if (this.sMotorT == null) {
                LoadSetupMotor();
            }
            // The setup screen always draws with cx at 0. The value saved in last_cx is restored
            // when pit time runs out.
            if (cx != 0)
                cx = 0;
            // Either selection overlay replaces the whole setup drawing for this frame.
            if (show_mashslide_select) presentMashSlideSelect(deltaTime);
            else if (show_practice_type_select) presentPracticeTypeSelect(deltaTime);
            else {
                // Types 8 and 9 are mirror animations. Type 8 raises the block to 250, then lowers
                // the head to 40. Type 9 does the reverse. Positions move a fixed step per frame,
                // not scaled by deltaTime.
                if (presentSetupType == 8) {
                    if (setupDragsterLocX < 130)
                        setupDragsterLocX += 5;
                    else {
                        setupDragsterLocX = 130;
                        trt.SetUI(1, 0, 1, 70, 1);
                    }
                    if (setupDragsterLocY > -17)
                        setupDragsterLocY -= .87f;
                    else
                        setupDragsterLocY = -17;

                    if (dynoBarX < 0) dynoBarX += 5;
                    else dynoBarX = 0;

                    if (setupBlockLocY < 250) {
                        setupBlockLocY += 10;
                        presentBlock(130, setupBlockLocY, .38f);
                    } else {
                        setupBlockLocY = 250;
                        if (setupHeadLocY > 40) {
                            setupHeadLocY -= 10;
                        } else setupHeadLocY = 40;
                    }


                } else if (presentSetupType == 9) {
                    if (setupDragsterLocX < 130)
                        setupDragsterLocX += 5;
                    else {
                        setupDragsterLocX = 130;
                        trt.SetUI(1, 0, 1, 70, 1);
                    }
                    if (setupDragsterLocY > -17)
                        setupDragsterLocY -= .87f;
                    else
                        setupDragsterLocY = -17;

                    if (dynoBarX < 0) dynoBarX += 5;
                    else dynoBarX = 0;

                    if (setupHeadLocY < 250) {
                        setupHeadLocY += 10;
                        presentHead(100, setupHeadLocY, .4f);
                    } else {
                        setupHeadLocY = 250;
                        if (setupBlockLocY > 40) setupBlockLocY -= 10;
                        else setupBlockLocY = 40;

                    }


                } else {
                    // Any other type parks the dyno bar at -50 and both parts at 250. A part is
                    // drawn only while it is still moving.
                    if (dynoBarX > -50) {
                        dynoBarX -= 5;
                    } else dynoBarX = -50;

                    if (setupHeadLocY < 250) {
                        presentHead(95, setupHeadLocY, .4f);
                        setupHeadLocY += 10;
                    } else {
                        setupHeadLocY = 250;
                    }
                    if (setupBlockLocY < 250) {
                        presentBlock(130, setupBlockLocY, .37f);
                        setupBlockLocY += 10;
                    } else {
                        setupBlockLocY = 250;
                    }
                }

                // The paint booth (type 6) slides the tractor back to 0,0 and, once there, sets a
                // larger UI scale of 1.6 instead of 1.2.
                if (presentSetupType == 6) {
                    sb.beginBatch(ptm);
                    toCart(0, 0, 400, 240);
                    sb.drawSprite(oo[0], oo[1], 400, 240, paintboothbg);
                    sb.endBatch();
                    if (setupDragsterLocX > 0) setupDragsterLocX -= 5;
                    else {
                        setupDragsterLocX = 0;
                        trt.SetUI(1.6f, 0, 1, 70, 1);
                    }
                    if (setupDragsterLocY < 0) setupDragsterLocY += 3;
                    else {
                        setupDragsterLocY = 0;
                    }

                } else {
                    sb.beginBatch(main_new);
                    toCart(presentMainScrlAmt * .06f, 0, 450, 240);
                    sb.drawSprite(oo[0], oo[1], 450, 240, main_new_bg);
                    sb.endBatch();
                    trt.SetUI(1.2f, 0, 1, 70, 1);
                }
                presentSetupTractor();
                sb.beginBatch(Assets.tp);
                if (!doingSetupOption) {
                    ShowTextBlackBG(Lib.className[trt.tC], 8, 200, 2, 0);
                    ShowTextBlackBG(Lib.tractorName[trt.tC][trt.tI], 16, 200, 12, 0);
                    if (presentSetupScreen == 0)
                        ShowTextBlackBG(MAIN, 14, 50, 220, 0);
                    else
                        ShowTextBlackBG(DONE, 14, 50, 220, 0);
                    ShowTextBlackBG(PRACTICE, 14, 200, 220, 0);
                    // The right-hand button is hidden only in the paint booth when paintbooth is
                    // false.
                    if (!((presentSetupType == 6) && !paintbooth)) {
                        if (!noads && center_ad_show) {
                            ShowTextBlackBG("full", 8, 350, 220, 0);
                            ShowTextBlackBG("game", 8, 350, 228, 0);
                        } else {
                            if (laststate == 13)
                                ShowTextBlackBG(SEASON, 14, 350, 220, 0);
                            else
                                ShowTextBlackBG(STORE, 14, 350, 220, 0);
                        }
                    }
                    if (!tractorSetupTransition)
                        if ((presentSetupType != 8) && (presentSetupType != 9)) {
                            toCart(2, 36, 12, 23);
                            sb.drawSprite(oo[0], oo[1], 12, 23, Assets.bk);
                            toCart(386, 36, 12, 23);
                            sb.drawSprite(oo[0], oo[1], 12, 23, Assets.fwd);
                        }

                } else // doing a setup option: count down the remaining race time
                {
                    // Pit time counts down only outside practice. At zero, the saved cx and
                    // previous state come back.
                    if (!practice) {
                        pittime -= deltaTime;
                        if (pittime <= 0) {
                            doingSetupOption = false;
                            cx = last_cx;
                            state = laststate;
                        }
                        ShowText("race time " + (int) pittime, 12, 2, 2, 1);
                    }
                }
                sb.endBatch();
                if (presentSetupScreen == 0) presentSetupZero();
                else presentSetupOne();
                if (presentSetupType == -1) {
                    setupTextSize = 10;
                } else {
                    if (setupTextSize > 10) setupTextSize -= .6f;
                    setupTextSize = 10;
                }
                if (!tractorSetupTransition) {
                    // The class name shows only while money is under 10,000,000,000. For example,
                    // 9,999,999,999 / 1,000,000 gives 9999, so it shows, while 10,000,000,000
                    // gives 10000, so it is hidden.
                    if ((int) (money / 1000000) < 10000) ShowText(Lib.className[trt.tC], 15, 2, 2);
                    ShowText(Lib.tractorName[trt.tC][trt.tI], 15, 0, 76);
                }

                // The money is drawn last, after the setup panels, so it sits on top of them.
                sb.beginBatch(Assets.tp);
                ShowTextBlackBG("$" + Long.toString(money), 17, -2, 2, -1);
                sb.endBatch();
            }
        }
    }
}
