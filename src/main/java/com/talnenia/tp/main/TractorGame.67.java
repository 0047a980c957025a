package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.PLib;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {

    public class GameInstance extends GLScreen {
        SpriteBatcher sb;
        float startAt;
        public boolean loadFirstPit;

        /**
         * Draws the pit screen with separate condition and upgrade rows per part, and counts down
         * the race timer.
         */
        public void presentPit_NewOld(float delta) {

            // This runs once per entry. The flag is cleared first, so later frames skip the load
            // and the click sound.
            if (loadFirstPit) {
                loadFirstPit = false;
                LoadPit();
                playSound(Assets.click, 1, 1);

                // Entry here hides the cost strip until maxUpgrade is set false again.
                maxUpgrade = true;
                upgradeCost = 0;
            }

            // The pit screen draws with no camera offset. cx is restored from last_cx when the
            // timer runs out.
            cx = 0;
            sb.beginBatch(pit);
            toCart(0, 0, 400, 240);
            sb.drawSprite(oo[0], oo[1], 400, 240, pitbg);
            sb.endBatch();
            for (int i = 0; i < 6; i++) {
                // Nitrous sits at index 4 and is drawn only if the tractor has it.
                if (i == 4 && !trt.nos) {
                    // don't show nitrous option
                } else {
                    // The pit texture and text texture Assets.tp each need their own batch, so
                    // batches alternate by texture.
                    sb.beginBatch(pit);
                    if (selectedPitPart == i) {
                        toCart(pitItemX[i] - 5, pitItemY[i] - 24, 120, 80);
                        sb.drawSprite(oo[0], oo[1], 120, 80, pitind);
                    }
                    toCart(pitItemX[i] + 58, pitItemY[i] + 6, 54, 20);
                    sb.drawSprite(oo[0], oo[1], 54, 20, pitind);
                    toCart(pitItemX[i] + 58, pitItemY[i] + 32, 54, 20);
                    sb.drawSprite(oo[0], oo[1], 54, 20, pitind);
                    sb.endBatch();

                    for (int j = 0; j < 5; j++)
                        if (trt.partC[i] * 100 >= j * 20) {
                            sb.beginBatch(pit, 0, 1, 0, 1);
                            toCart(pitItemX[i] + 60 + j * 10, pitItemY[i] + 8 + 10, 10, 6);
                            sb.drawSprite(oo[0], oo[1], 10, 6, pittick);
                            sb.endBatch();
                        }

                    for (int j = 0; j < trt.partL[i]; j++) {
                        sb.beginBatch(pit, 0, .8f, 0, 1);
                        toCart(pitItemX[i] + 60 + j * 10, pitItemY[i] + 44, 10, 6);
                        sb.drawSprite(oo[0], oo[1], 10, 6, pittick);
                        sb.endBatch();
                    }

                    if (selectedPitPart == i) {
                        sb.beginBatch(pit);
                        // Fix takes priority. A damaged part shows only the fix icon, even when it
                        // could also be upgraded.
                        if (trt.partC[i] < 1) {
                            toCart(pitItemX[i] + 3, pitItemY[i] + 12, 50, 30);
                            sb.drawSprite(oo[0], oo[1], 50, 30, pitfix);
                        } else if (trt.partL[i] < 5) {
                            toCart(pitItemX[i] + 3, pitItemY[i] + 12, 50, 30);
                            sb.drawSprite(oo[0], oo[1], 50, 30, pitupgrade);
                        }
                        sb.endBatch();
                    } else {
                        sb.beginBatch(pit);
                        toCart(pitItemX[i] + pitIconAddtl[i] - 4, pitItemY[i] - 7, 60, 60);
                        sb.drawSprite(oo[0], oo[1], 60, 60, pitIcon[i]);
                        sb.endBatch();
                    }

                    sb.beginBatch(Assets.tp);
                    // The cast truncates, so 0.999 shows "99%". Only a condition of 1.0 or more
                    // shows "ok".
                    int condValue = (int) (trt.partC[i] * 100);
                    if (condValue > 99)
                        ShowTextBlackBG("ok", 8, pitItemX[i] + 61, pitItemY[i] + 8, 1);
                    else
                        ShowTextBlackBG(condValue + "%", 8, pitItemX[i] + 61, pitItemY[i] + 8, 1);
                    if (trt.partL[i] > 4)
                        ShowTextBlackBG("max", 8, pitItemX[i] + 61, pitItemY[i] + 34, 1);
                    else
                        ShowTextBlackBG("l" + trt.partL[i], 8, pitItemX[i] + 61, pitItemY[i] + 34, 1);
                    sb.endBatch();
                    sb.beginBatch(Assets.tp);
                    ShowTextBlackBG(pitPartName[i], 14, pitItemX[i] + 55, pitItemY[i] - 22, 0);
                    ShowTextBlackBG("condition", 5, pitItemX[i] + -400 + 110, pitItemY[i], -1);
                    ShowTextBlackBG("upgrade", 5, pitItemX[i] + -400 + 110, pitItemY[i] + 27, -1);
                    sb.endBatch();
                }
            }

            if (!maxUpgrade) {
                sb.beginBatch(Assets.tp);
                if (!maxUpgrade) {
                    ShowMoney(upgradeCost, 16, 0, 20, 1);
                    // The icon sits 24 left of startAt. oo keeps this result into the pit batch
                    // below, so no toCart call may come between here and drawSprite.
                    toCart(startAt - 24, 20, 22, 16);
                }
                sb.endBatch();
                sb.beginBatch(pit);
                sb.drawSprite(oo[0], oo[1], 22, 16, pitupgrade);
                sb.endBatch();
            }

            sb.beginBatch(Assets.tp);
            ShowTextBlackBG("$" + money, 16, -2, 2, -1);
            // In practice the countdown stops, and the pit stays open until left some other way.
            if (!practice) {
                pittime -= delta;
                // The cast truncates, so the display reads 0 for the last second before the timer
                // expires.
                ShowText("race time " + ((int) pittime), 12, 2, 2, 1);
                // Time is up, so the setup state is cleared and the previous screen resumes.
                if (pittime <= 0) {
                    doingSetupOption = false;
                    presentSetupScreen = 0;
                    cx = last_cx;
                    state = laststate;
                }
            }
            ShowTextBlackBG(SETUP, 16, 66, 220, 0);
            ShowTextBlackBG(OK, 16, 333, 220, 0);
            sb.endBatch();
        }

        /**
         * Draws the pit screen with level and condition bars per part. Its first frame prices the
         * upgrade for the selected part.
         */
        public void presentPit(float delta) {

            if (loadFirstPit) {
                loadFirstPit = false;
                LoadPit();
                playSound(Assets.click);
                // -1 means no part is selected, so upgradeCost and maxUpgrade keep their earlier
                // values.
                if (selectedPitPart > -1) {
                    if (trt.partL[selectedPitPart] < 5) {
                        // partL indexes the cost row directly, so levels 0 to 4 are valid here.
                        // Level 5 and above means maxed, and no cost is looked up.
                        upgradeCost = PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]];
                        maxUpgrade = false;
                    } else {
                        maxUpgrade = true;
                    }
                }
            }

            cx = 0;
            sb.beginBatch(pit);
            toCart(0, 0, 400, 240);
            sb.drawSprite(oo[0], oo[1], 400, 240, pitbg);
            sb.endBatch();
            for (int i = 0; i < 6; i++) {
                if (i == 4 && !trt.nos) {
                    // don't show nitrous option
                } else {
                    sb.beginBatch(pit);
                    if (selectedPitPart == i) {
                        toCart(pitItemX[i] - 5, pitItemY[i] - 20, 120, 80);
                        sb.drawSprite(oo[0], oo[1], 120, 80, pitind);
                    }
                    // pitLevelY and pitLevelInd are indexed by level, so partL must not exceed
                    // their length.
                    for (int j = 0; j < trt.partL[i]; j++) {
                        toCart(pitItemX[i] + 60, pitItemY[i] + 2 + pitLevelY[j], 72, 8);
                        sb.drawSprite(oo[0], oo[1], 72, 8, pitLevelInd[j]);
                    }
                    for (int j = 0; j < 5; j++)
                        if (trt.partC[i] * 100 >= j * 20) {
                            toCart(pitItemX[i], pitItemY[i] + 2 + pitLevelY[j], 72, 8);
                            sb.drawSprite(oo[0], oo[1], 72, 8, pitCondInd[j]);
                        }
                    if (selectedPitPart == i) {
                        if (trt.partC[i] < 1) {
                            toCart(pitItemX[i] - 1, pitItemY[i] + 16, 30, 22);
                            sb.drawSprite(oo[0], oo[1], 30, 22, pitfix);
                        }
                        // Unlike the other layout, the fix and upgrade icons can both show at
                        // once.
                        if (trt.partL[i] < 5) {
                            toCart(pitItemX[i] + 82, pitItemY[i] + 16, 30, 22);
                            sb.drawSprite(oo[0], oo[1], 30, 22, pitupgrade);
                        }
                    }
                    toCart(pitItemX[i] + 22 + pitIconAddtl[i], pitItemY[i], 60, 60);
                    sb.drawSprite(oo[0], oo[1], 60, 60, pitIcon[i]);
                    sb.endBatch();
                    sb.beginBatch(Assets.tp);
                    ShowTextBlackBG(pitPartName[i], 16, pitItemX[i] + 55, pitItemY[i] - 18, 0);

                    int condValue = (int) (trt.partC[i] * 100);
                    if (condValue > 99)
                        ShowTextBlackBG("ok", 8, pitItemX[i] + 13, pitItemY[i], 1);
                    else
                        ShowTextBlackBG(condValue + "%", 8, pitItemX[i] + 8, pitItemY[i], 1);
                    if (trt.partL[i] > 4)
                        ShowTextBlackBG("max", 8, pitItemX[i] + 73, pitItemY[i], 1);
                    else
                        ShowTextBlackBG("l" + trt.partL[i], 8, pitItemX[i] + 80, pitItemY[i], 1);

                    sb.endBatch();
                }
            }

            if (!maxUpgrade) {
                sb.beginBatch(Assets.tp);
                if (!maxUpgrade) {
                    ShowMoney(upgradeCost, 16, 0, 20, 1);
                    toCart(startAt - 24, 20, 22, 16);
                }
                sb.endBatch();
                sb.beginBatch(pit);
                sb.drawSprite(oo[0], oo[1], 22, 16, pitupgrade);
                sb.endBatch();
            }

            sb.beginBatch(Assets.tp);
            ShowTextBlackBG("$" + money, 16, -2, 2, -1);
            pittime -= delta;
            ShowText("race time " + ((int) pittime), 12, 2, 2, 1);
            // Here the timer runs even in practice, and only state is restored on expiry.
            if (pittime <= 0) state = laststate;
            ShowTextBlackBG(OK, 16, 350, 220, 0);
            ShowTextBlackBG(SETUP, 16, 50, 220, 0);
            sb.endBatch();
        }


    }

}
