package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Vector2;

// Store screen of GameInstance: the tractor store, the sell and season reset dialogs and the unlock panel.
public class TractorGame extends GLGame {

    int length;
    public int uS_hTC;

    public class GameInstance extends GLScreen {
        SpriteBatcher sb;

        /**
         * Per slot, how many of the nine logos are drawn lit.
         */
        int[] hss = new int[3];

        public Texture[] garageTractorTextures = new Texture[3];
        public TextureRegion[] garageTractors = new TextureRegion[3];
        public TextureRegion[] garageTractorTrim = new TextureRegion[3];

        float char_timer = 0;
        int char_index = 0;
        Vector2 char_pos = new Vector2(75, 3);
        int char_current_pose = 2;

        int CHAR_WALK = 0;
        int CHAR_IDLE = 1;

        /**
         * Rows are indexed by char_current_pose and hold frame indices into main_new_bear. Row 2
         * has no named constant and is the starting pose: 11 frames at 0.2 s, so 2.2 s per loop.
         */
        int[][] char_pose = {
                {6, 7, 4}, // walk
                {0, 3, 2, 1, 2, 3, 5}, // idle
                {0,3,2,1,0,3,2,1,8,8,8},
        };

        /**
         * Scales the reflection height and offset; 0 draws a flat reflection.
         */
        float reflection_angle = 0;

        boolean[] sellOn;

        /**
         * Draws the store screen. Every sprite is placed with toCart, which fills oo[0] and oo[1],
         * then drawn by drawSprite with the same width and height. The Assets.tp batch opened at
         * the top is closed at the end of the method, or within the branch that ends it.
         */
        public void presentStore(float deltaTime) {
            // Textures load on first draw, with slot 0 being null taken as not yet loaded.
            if (garageTractorTextures[0] == null) {
                LoadStoreTexture(showingTractorLevel);
            }

            if (cx != 0) {
                cx = 0;
            }

            sb.beginBatch(main_new);
            // Sized 400*3.5 = 1400 by 310*4 = 1240 from -500,-500, so the background reaches past
            // every edge.
            toCart(-500, -500, 1400, 1240);
            sb.drawSprite(oo[0], oo[1], 400*3.5f, 310*4f, main_new_bg);
            sb.endBatch();

            sb.beginBatch(Assets.tp);
            // The order sets priority when several dialog flags are on at once. confirm_sell wins,
            // then mash slide, practice type and the season warning.
            if (confirm_sell) {
                toCart(7.5f, 85, 405, 50);
                sb.drawSprite(oo[0],oo[1],405,50,Assets.bgm);

                ShowTextBlackBG("sell this tractor",12,200,97,0);

                // OK and CLOSE are placed opposite to the season reset dialog, where OK is at 50
                // and CLOSE at -50.
                ShowTextBlackBG(CLOSE,16,50,220,1);
                ShowTextBlackBG(OK,16,-50,220,-1);

                sb.endBatch();
            } else if (show_mashslide_select) {
                presentMashSlideSelect(deltaTime);
            } else if (show_practice_type_select) {
                presentPracticeTypeSelect(deltaTime);
            } else if (showing_season_reset_warning) {
                toCart(7.5f, 85, 405, 50);
                sb.drawSprite(oo[0],oo[1],405,50,Assets.bgm);

                ShowTextBlackBG(CHANGING_TRACTOR_WILL,12,200,97,0);
                ShowTextBlackBG(RESET_THE_CURRENT_SEASON,12,200,113,0);

                sb.endBatch();

                sb.beginBatch(main_new);
                // The idle pose jumps to a random frame for a random hold time. Other poses step
                // one frame every 0.2 s and wrap to 0.
                char_timer -= deltaTime;
                if (char_timer <= 0) {
                    if (char_current_pose == CHAR_IDLE) {
                        char_index = rando.nextInt(char_pose[char_current_pose].length);
                        char_timer = rando.nextFloat();
                    } else {
                        char_timer = 0.2f;
                        char_index += 1;
                        if (char_index >= char_pose[char_current_pose].length) {
                            char_index = 0;
                        }
                        if (char_index>=char_pose[char_current_pose].length) {
                            char_index = 0;
                        }
                    }

                    // The x wrap is checked only when the timer runs out, so x can pass 370 before
                    // it is reset to 70.
                    if (char_pos.x > 370) {
                        char_pos.x = 70;
                    }
                }
                if (char_current_pose == CHAR_WALK) {
                    // Moves 0.6 units per call, not scaled by deltaTime.
                    char_pos.x += 0.6f;
                }
                toCart(15,86,31,50);
                sb.drawSprite(oo[0],oo[1],31,50,main_new_bear[char_pose[char_current_pose][char_index]]);

                sb.endBatch();
                sb.beginBatch(Assets.tp);

                ShowTextBlackBG(OK, 16, 50, 220, 1);
                ShowTextBlackBG(CLOSE, 16, -50, 220, -1);
            } else {

                // Position counter, three tractors per class. The ints are added before "/" is
                // reached, so level 0, tractor 1 and uS_hTC 2 print "5/9". Putting a string
                // earlier in the chain would turn the sums into concatenation.
                ShowText(((showingTractorLevel + 1) * 3) + storeTractor + 1 + "/" + (uS_hTC + 1) * 3, 16, 8, 2, 1);

                toCart(2, 75, 25, 46);
                sb.drawSprite(oo[0], oo[1], 25, 46, Assets.bk);
                toCart(373, 75, 25, 46);
                sb.drawSprite(oo[0], oo[1], 25, 46, Assets.fwd);

                // LOAD is offered only for a bought tractor that is not the equipped one (class
                // trt.tC, index trt.tI).
                if (bought[storeTractor]) {
                    if (!(showingTractorLevel == trt.tC && storeTractor == trt.tI)) {
                        toCart(40, 40, 80, 40);
                        sb.drawSprite(oo[0], oo[1], 80, 40, Assets.bgm);
                        ShowTextBlackBG(LOAD, 16, 79, 51, 0);
                    }
                }

                sb.endBatch();

                // Only the slot equal to storeTractor is drawn, so storeTractor must be 0..2 to
                // match the three-slot arrays.
                for (int i = 0; i < 3; i++) {
                    if (i == storeTractor) {
                        // Puts the bottom of the rear wheel on y 120 for any tractor. For example,
                        // tISY 10, rWISY 60 and rWISH 70 give gap_y 20, so the wheel top lands at
                        // 50 and its bottom at 120.
                        gap_y = storeTractors[i].tISY + storeTractors[i].rWISY + storeTractors[i].rWISH + -120;

                        // cos(0) is 1 and sin(0) is 0, so frontOffsetX is fWISX + fWISW / 2 and
                        // frontOffsetY is 0. For example, fWISX 100 and fWISW 40 give 120.
                        float frontOffsetX = (float) Math.cos(0.0) * (storeTractors[i].fWISX + storeTractors[i].fWISW / 2f);
                        float frontOffsetY = (float) Math.sin(0.0) * (storeTractors[i].fWISX + storeTractors[i].fWISW / 2f);

                        sb.beginBatch(tractor_wheel_t);

                        // rear
                        toCart(storeTractors[i].tISX + storeTractors[i].rWISX + 2, storeTractors[i].tISY + storeTractors[i].rWISY - 2 - gap_y, storeTractors[i].rWISW, storeTractors[i].rWISH);
                        sb.drawSprite(oo[0], oo[1], storeTractors[i].rWISW, storeTractors[i].rWISH, tractor_wheel_tr[garageTireRear[i]][garageTire[i]]);

                        // front
                        toCart(storeTractors[i].tISX + frontOffsetX + 2, storeTractors[i].tISY + storeTractors[i].fWISY - frontOffsetY - 2 - gap_y, storeTractors[i].fWISW, storeTractors[i].fWISH);
                        sb.drawSprite(oo[0], oo[1], storeTractors[i].fWISW, storeTractors[i].fWISH, storeRote1, tractor_wheel_tr[garageTireFront[i]][garageTire[i]]);

                        // The extra rear wheel at rrWIS* is drawn only when the wheel count is
                        // above 1.
                        if (rearWheel[i] > 1) {
                            float rearOffsetX = (float) Math.cos(0.0) * (storeTractors[i].rrWISX + storeTractors[i].rrWISW / 2f);
                            float rearOffsetY = (float) Math.sin(0.0) * (storeTractors[i].rrWISX + storeTractors[i].rrWISW / 2f);
                            toCart(storeTractors[i].tISX + rearOffsetX + 2, storeTractors[i].tISY + storeTractors[i].rrWISY - rearOffsetY - 2 - gap_y, storeTractors[i].rrWISW, storeTractors[i].rrWISH);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].rrWISW, storeTractors[i].rrWISH, storeRote2, tractor_wheel_tr[garageTireFront[i]][garageTire[i]]);
                        }

                        sb.endBatch();

                        // Paintable bodies are drawn twice: the base tinted with
                        // storeRed/Green/Blue, then the trim untinted on top, so the trim keeps
                        // its own colours.
                        if (storePaintable[i]) {
                            sb.beginBatch(garageTractorTextures[i],storeRed[i],storeGreen[i],storeBlue[i],0.3f);
                            // With gap_y substituted, the top is 120 + (rWISH + rWISY) *
                            // reflection_angle, so the reflection hangs from the ground line. At
                            // reflection_angle 0 the height tISH * -0 is 0.
                            toCart(storeTractors[i].tISX,storeTractors[i].tISY + storeTractors[i].rWISY + storeTractors[i].rWISH + (storeTractors[i].rWISH + storeTractors[i].rWISY) * reflection_angle - gap_y,storeTractors[i].tISW,storeTractors[i].tISH * -reflection_angle);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].tISW,storeTractors[i].tISH * -reflection_angle, storeTractors[i].baseangle * -1,garageTractors[i],"scale");
                            sb.endBatch();
                            sb.beginBatch(garageTractorTextures[i],1,1,1,0.3f);
                            toCart(storeTractors[i].tISX,storeTractors[i].tISY + storeTractors[i].rWISY + storeTractors[i].rWISH + (storeTractors[i].rWISH + storeTractors[i].rWISY) * reflection_angle - gap_y,storeTractors[i].tISW,storeTractors[i].tISH * -reflection_angle);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].tISW,storeTractors[i].tISH * -reflection_angle, storeTractors[i].baseangle * -1,garageTractorTrim[i],"scale");
                            sb.endBatch();
                        } else {
                            sb.beginBatch(garageTractorTextures[i],1,1,1,0.3f);
                            toCart(storeTractors[i].tISX,storeTractors[i].tISY + storeTractors[i].rWISY + storeTractors[i].rWISH + (storeTractors[i].rWISH + storeTractors[i].rWISY) * reflection_angle - gap_y,storeTractors[i].tISW,storeTractors[i].tISH * -reflection_angle);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].tISW, storeTractors[i].tISH * -reflection_angle, storeTractors[i].baseangle * -1, garageTractors[i],"scale");
                            sb.endBatch();
                        }

                        // reflected wheels
                        // rear
                        sb.beginBatch(tractor_wheel_t,1,1,1,0.3f);
                        // Resolves to y 120 + rWISH * reflection_angle, so the reflected rear
                        // wheel also starts at the ground line.
                        toCart(storeTractors[i].tISX + storeTractors[i].rWISX + 2, storeTractors[i].tISY + storeTractors[i].rWISY + (storeTractors[i].rWISH + storeTractors[i].rWISH * reflection_angle) - gap_y, storeTractors[i].rWISW, storeTractors[i].rWISH * -reflection_angle);
                        sb.drawSprite(oo[0], oo[1], storeTractors[i].rWISW, storeTractors[i].rWISH * -reflection_angle, tractor_wheel_tr[garageTireRear[i]][garageTire[i]]);
                        // front
                        toCart(storeTractors[i].tISX + frontOffsetX + 2, storeTractors[i].tISY + storeTractors[i].fWISY + (storeTractors[i].fWISH + storeTractors[i].fWISH * reflection_angle) - gap_y, storeTractors[i].fWISW, storeTractors[i].fWISH * -reflection_angle);
                        sb.drawSprite(oo[0], oo[1], storeTractors[i].fWISW, storeTractors[i].fWISH * -reflection_angle, 0, tractor_wheel_tr[garageTireFront[i]][garageTire[i]]);

                        if (storeTractors[i].rearWheel > 1) {
                            addtlRX = (float) Math.cos(0.0) * (storeTractors[i].rrWISX + storeTractors[i].rWISW / 2f);
                            addtlRY = (float) Math.sin(0.0) * (storeTractors[i].rrWISX + storeTractors[i].rWISW / 2f);
                            toCart(storeTractors[i].tISX + addtlRX + 2, storeTractors[i].tISY + storeTractors[i].rrWISY + (storeTractors[i].rrWISH + storeTractors[i].rrWISH * reflection_angle) - gap_y, storeTractors[i].rrWISW, storeTractors[i].rrWISH * -reflection_angle);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].rrWISW, storeTractors[i].rrWISH * -reflection_angle, 0, tractor_wheel_tr[garageTireFront[i]][garageTire[i]]);
                        }
                        sb.endBatch();

                        // The full-alpha body is drawn after the reflection and the back wheels so
                        // that it covers them.
                        if (storePaintable[i]) {
                            sb.beginBatch(garageTractorTextures[i], storeRed[i], storeGreen[i], storeBlue[i],1);
                            toCart(storeTractors[i].tISX, storeTractors[i].tISY - gap_y, storeTractors[i].tISW, storeTractors[i].tISH);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].tISW, storeTractors[i].tISH, storeTractors[i].baseangle, garageTractors[i]);
                            sb.endBatch();
                            sb.beginBatch(garageTractorTextures[i]);
                            toCart(storeTractors[i].tISX, storeTractors[i].tISY - gap_y, storeTractors[i].tISW, storeTractors[i].tISH);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].tISW, storeTractors[i].tISH, storeTractors[i].baseangle, garageTractorTrim[i]);
                            sb.endBatch();
                        } else {
                            sb.beginBatch(garageTractorTextures[i]);
                            toCart(storeTractors[i].tISX, storeTractors[i].tISY - gap_y, storeTractors[i].tISW, storeTractors[i].tISH);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].tISW, storeTractors[i].tISH, storeTractors[i].baseangle, garageTractors[i]);
                            sb.endBatch();
                        }

                        // Second wheel pass, unshifted and on top of the body, only for tractors
                        // flagged to show their front.
                        if (garageTractorShowFront[i]) {
                            sb.beginBatch(tractor_wheel_t);

                            // rear
                            toCart(storeTractors[i].tISX + storeTractors[i].rWISX, storeTractors[i].tISY + storeTractors[i].rWISY - gap_y, storeTractors[i].rWISW, storeTractors[i].rWISH);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].rWISW, storeTractors[i].rWISH, storeRote2, tractor_wheel_tr[garageTireRear[i]][garageTire[i]]);

                            // front
                            toCart(storeTractors[i].tISX + frontOffsetX, storeTractors[i].tISY + storeTractors[i].fWISY - frontOffsetY - gap_y, storeTractors[i].fWISW, storeTractors[i].fWISH);
                            sb.drawSprite(oo[0], oo[1], storeTractors[i].fWISW, storeTractors[i].fWISH, tractor_wheel_tr[garageTireFront[i]][garageTire[i]]);

                            if (storeTractors[i].rearWheel > 1) {
                                float rearOffsetX = (float) Math.cos(0.0) * (storeTractors[i].rrWISX + storeTractors[i].rrWISW / 2f);
                                float rearOffsetY = (float) Math.sin(0.0) * (storeTractors[i].rrWISX + storeTractors[i].rrWISW / 2f);
                                toCart(storeTractors[i].tISX + rearOffsetX, storeTractors[i].tISY + storeTractors[i].rrWISY - rearOffsetY - gap_y, storeTractors[i].rrWISW, storeTractors[i].rrWISH);
                                sb.drawSprite(oo[0], oo[1], storeTractors[i].rrWISW, storeTractors[i].rrWISH, storeRote1, tractor_wheel_tr[garageTireFront[i]][garageTire[i]]);
                            }

                            sb.endBatch();
                        }

                        // The buy, sell and paint controls and the logos are shown only for an
                        // unlocked class.
                        if (!locked[showingTractorLevel]) {
                            sb.beginBatch(Assets.tp);

                            if (!bought[i]) {
                                toCart(280, 40, 80, 40);
                                sb.drawSprite(oo[0], oo[1], 80, 40, Assets.bgm);

                                // BUY only when money covers the cost, otherwise "cost"; the price
                                // is shown either way.
                                if (money >= Lib.tractorCost[showingTractorLevel][i]) {
                                    ShowTextBlackBG(BUY, 16, 320, 42, 0);
                                } else {
                                    ShowTextBlackBG("cost", 16, 320, 42, 0);
                                }

                                // sellOn is refreshed here as a side effect of drawing: false when
                                // not bought, true when bought and not equipped. The equipped
                                // tractor leaves its value as it was.
                                sellOn[i] = false;
                                if (money >= Lib.tractorCost[showingTractorLevel][i]) {
                                    ShowMoney(Lib.tractorCost[showingTractorLevel][i], 14, 318, 62, 0);
                                } else {
                                    ShowMoney(Lib.tractorCost[showingTractorLevel][i], 14, 318, 62, 0);
                                }
                            } else {
                                if (!(showingTractorLevel == trt.tC && i == trt.tI)) {
                                    sellOn[i] = true;
                                    toCart(280, 40, 80, 40);
                                    sb.drawSprite(oo[0], oo[1], 80, 40, Assets.bgm);

                                    ShowTextBlackBG("sell", 16, 320, 42, 0);

                                    // The equipped tractor gets no sell button. The price is cast
                                    // to int, dropping any fraction.
                                    ShowMoney((int) CalculateSalePrice(showingTractorLevel, storeTractor, 0.8f, 0.6f), 14, 318, 62, 0);
                                }
                            }

                            // && binds tighter than ||, so this reads (paintable and equipped) or
                            // (paintable and not bought).
                            if (storePaintable[i] && (showingTractorLevel == trt.tC && i == trt.tI) || storePaintable[i] && !bought[i]) {
                                if (bought[i]) {
                                    // The equipped tractor has no sell button, so PAINT reuses
                                    // that button slot at 280,40.
                                    toCart(280, 40, 80, 40);
                                    sb.drawSprite(oo[0], oo[1], 80, 40, Assets.bgm);
                                    ShowTextBlackBG(PAINT, 14, 319, 53, 0);
                                } else {
                                    ShowTextBlackBG("paintable", 8, 320, 101, 0);
                                }
                            }

                            sb.endBatch();

                            // 3x3 logo grid, the first hss[i] logos drawn lit, the rest darkened
                            if (bought[storeTractor]) {
                                for (int j = 0; j < 9; j++) {
                                    // j runs 0..8, so row = j / 3 and column = j % 3 stay in 0..2;
                                    // j 7 gives row 2, column 1. They pick a region from the 3x3
                                    // logos table.
                                    int row = j / 3;
                                    int column = j - row * 3;
                                    if (row > 2) {
                                        row = 2;
                                    } else if (row < 0) {
                                        row = 0;
                                    }
                                    if (column > 2) {
                                        column = 2;
                                    } else if (column < 0) {
                                        column = 0;
                                    }
                                    // gap_y is reused from the tractor layout and set to 0 on
                                    // column 0. j 0 is column 0, so every logo sits at y 136.
                                    if (column == 0) {
                                        extra_space = 7;
                                        gap_y = 0;
                                    } else if (column == 0) {
                                        extra_space = 0;
                                    }
                                    toCart(100 + j * 20 + extra_space, gap_y + 136, 18, 18);

                                    if (j < hss[i]) {
                                        sb.beginBatch(main);
                                        sb.drawSprite(oo[0], oo[1], 18, 18, logos[row][column]);
                                        sb.endBatch();
                                    } else {
                                        sb.beginBatch(main, 0, 0, 0, 0.66f);
                                        sb.drawSprite(oo[0], oo[1], 18, 18, logos[row][column]);
                                        sb.endBatch();
                                    }
                                }
                            }
                        }
                    }
                }

                // A locked class shows two unlock options: the iap price from unlockClassCosts and
                // the cash price from Lib.classUnlockCost.
                if (locked[showingTractorLevel]) {
                    sb.beginBatch(Assets.tp);
                    toCart(40, 120, 140, 42);
                    sb.drawSprite(oo[0], oo[1], 140, 42, Assets.bgm);
                    toCart(220, 120, 140, 42);
                    sb.drawSprite(oo[0], oo[1], 140, 42, Assets.bgm);

                    if (storeTractor == 0) {
                        ShowText("unlock this group", 10, 200, 36, 0);
                    } else if (storeTractor == 1) {
                        ShowText("unlock this group", 10, 200, 36, 0);
                    } else {
                        ShowText("unlock this group", 10, 200, 36, 0);
                    }

                    ShowText("iap", 8, 110, 124, 0);
                    ShowText(unlockClassCosts[showingTractorLevel], 20,110,136,0);

                    ShowText("cash", 8, 288, 124, 0);
                    ShowMoney(Lib.classUnlockCost[showingTractorLevel], 18, 288, 136, 0);

                    sb.endBatch();
                }

                sb.beginBatch(Assets.tp);

                // 1. equipped
                if (bought[storeTractor] && showingTractorLevel == trt.tC && storeTractor == trt.tI) {
                    ShowTextBlackBG(EQUIPPED, 8, 200, 32, 0);
                }

                ShowMoney(money, 17, -2, 2, -1);
                ShowTextBlackBG(Lib.className[showingTractorLevel], 10, 200, 2, 0);
                ShowTextBlackBG(Lib.tractorName[showingTractorLevel][storeTractor], 18, 200, 15, 0);

                // 2. main, garage, practice
                if (tractor_loaded) {
                    ShowTextBlackBG(MAIN, 14, 50, 220, 0);

                    // With ads active and center_ad_show set, the garage slot shows "full game"
                    // instead.
                    if (!noads && center_ad_show) {
                        ShowTextBlackBG("full", 8, 350, 220, 0);
                        ShowTextBlackBG("game", 8, 350, 228, 0);
                    } else {
                        ShowTextBlackBG(GARAGE, 14, 350, 220, 0);
                    }

                    ShowTextBlackBG(PRACTICE, 14, 200, 220, 0);

                    // 3. atm etc
                    toCart(220, 166, 140, 42);
                    sb.drawSprite(oo[0], oo[1], 140, 42, Assets.bgm);

                    toCart(232, 169, 24, 36);
                    sb.drawSprite(oo[0], oo[1], 24, 36, Assets.atm);

                    ShowTextBlackBG("atm", 21, 268, 175, 1);

                    // Bonus panel only when ads_turned_on is 1. rotate_item 0..2 picks the icon;
                    // any other value shows none.
                    if (ads_turned_on == 1) {
                        toCart(40, 166, 140, 42);
                        sb.drawSprite(oo[0], oo[1], 140, 42, Assets.bgm);

                        ShowTextBlackBG("advert",4,125,170,0);
                        ShowTextBlackBG(WANT_A,7,125,175,0);
                        ShowTextBlackBG("$2500",10,125,184,0);
                        ShowTextBlackBG(BONUS,7,125,196,0);

                        if (rotate_item == 0) {
                            toCart(46, 169, 34, 34);
                            sb.drawSprite(oo[0], oo[1], 34, 34, Assets.mudbog);
                        } else if (rotate_item == 1) {
                            toCart(46, 169, 34, 34);
                            sb.drawSprite(oo[0], oo[1], 34, 34, Assets.burnout);
                        } else if (rotate_item == 2) {
                            toCart(46, 169, 34, 34);
                            sb.drawSprite(oo[0], oo[1], 34, 34, Assets.dragboat);
                        } else if (rewardVideoAvailable) {
                        }
                    }
                } else {
                    ShowTextBlackBG(BUY_A_TRACTOR,20,200,208,0);
                }
            }

            // Closes the Assets.tp batch reopened for the bottom row or after the bear animation.
            sb.endBatch();
        }
    }

}
