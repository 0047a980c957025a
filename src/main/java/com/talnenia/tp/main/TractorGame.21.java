package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Lib;
import com.talnenia.tp.PLib;
import com.talnenia.tp.Texture;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame {
    int length;
    float idleCount = 0f;
    public int uS_tSC;
    boolean inStoreToSetTractor;

    public class GameInstance extends GLScreen {
        Input.TouchEvent event;
        GLGraphics glGraphics;
        int len;
        List<Input.TouchEvent> touchEvents;
        Vector2 touchPos = new Vector2();
        public Texture[] garageTractorTextures = new Texture[3];
        boolean loadPart = false;

        float char_timer = 0;
        int char_index = 0;
        int CHAR_POINT = 2;
        /**
         * Each row lists frame indices for one pose sequence. CHAR_POINT picks the row, here the
         * 11-entry one.
         */
        int[][] char_pose = {{6,7,4},{0,3,2,1,2,3,5},{0,3,2,1,0,3,2,1,8,8,8}};

        public boolean firstSeasonRun = true;

        // Handles touch input on the setup screen: menu bar, tractor switching, part categories,
        // part purchases, repairs and the gear and shift settings.
        public void updateSetupZero(float deltaTime) {
            // The character animation advances only while the tractor is damaged. It steps every
            // 0.2 s and wraps at the end of the selected pose row.
            if(trt.damage>0) {
                char_timer-=deltaTime;
                if(char_timer<=0) {
                    char_timer = 0.2f;
                    char_index++;
                    if (char_index >= char_pose[CHAR_POINT].length)
                        char_index = 0;
                }
            }
            touchEvents = this.game.getInput().getTouchEvents();
            this.game.getInput().getKeyEvents();
            this.len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // Any touch resets the idle counter.
                idleCount = 0;
                this.event = touchEvents.get(i);
                // Screen pixels map to a 400 x 240 space with y flipped so that 0 is the bottom.
                // For example, a touch at 540, 360 on a 1080 x 720 screen becomes x = 200, y =
                // 120.
                touchPos.x = (event.x / (float) glGraphics.getWidth()) * 400;
                touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;
                // While one of these selectors is open, it receives every touch and the rest of
                // the screen ignores input.
                if (show_mashslide_select) {
                    updateMashSlideSelect(deltaTime, event);
                } else if (show_practice_type_select) {
                    updatePracticeTypeSelect(deltaTime, event);
                } else {

                    // 0 = down, 1 = up, 2 = dragged
                    if (event.type == 0) {
                        // The down position is recorded for the tap test on release and as the
                        // start of a drag.
                        checkIfUpIsForClick = false;
                        lastDown = touchPos.x;
                        lastDrag = touchPos.x;
                        origX = touchPos.x;
                        origY = touchPos.y;
                        showPartName = false;
                    }
                    if (touchPos.y < 40) {//bottom bar
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            // A release within 6 units horizontally of its down point counts as a
                            // tap. Anything longer is treated as a swipe and snaps back to the old
                            // part.
                            if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                if (!doingSetupOption) {
                                    playSound(Assets.blip);
                                    trt.SetUI(1.2f, 0, 1, 100, 1);
                                    // The bar is split into thirds at x 133 and 266.
                                    if (touchPos.x < 133) {
                                        if (laststate == 0) {
                                            state = 0;
                                        }else{
                                            state = 11;
                                        }
                                    } else if (touchPos.x < 266) {
                                        GoStartPractice(-1);
                                    } else if (noads || !center_ad_show) {
                                        if(laststate==13){
                                            firstSeasonRun=true;
                                            state = 13;
                                        }else {
                                            inStoreToSetTractor = false;
                                            laststate = state;
                                            showingTractorLevel = trt.tC;
                                            garageTractorTextures[0] = null;
                                            store = true;
                                            firstStoreRun = true;
                                            state = 8;
                                        }
                                    } else {
                                        GoToNoAds();
                                    }
                                }
                            } else {
                                SetPartSnapOld();
                            }
                        }
                        // The drag location is reset for any event in the bottom bar, not only for
                        // taps.
                        setupDragsterLocX = 0;
                        setupDragsterLocY = 0;
                    } else if (touchPos.y > 180 && !dragged && !doingSetupOption) {//top bar
                        if (event.type == 1) {
                            // Both halves start the same transition. Only the direction differs: x
                            // > 200 goes one way, and x below 200 goes the other. A touch at
                            // exactly 200 reaches the else branch but gets the same direction as
                            // the right half.
                            if (touchPos.x > 200) {
                                changedSetupTractor = false;
                                tractorSetupTransition = true;
                                ResetSetup();
                                updatesetup_tractorAngleIncreasing = true;
                                upAmt = 20;
                                angleAmt = upAmt;
                                updateSetupAccel = 0.1f;
                                minY = -1000000;
                                // The current height is saved per class and tractor before the
                                // screen moves to another tractor.
                                PreferenceConnector.writeFloat(TractorGame.this, "height[" + trt.tC + "][" + trt.tI + "]", trt.height);
                                tractorTransitionDirection = true;
                            } else {
                                changedSetupTractor = false;
                                tractorSetupTransition = true;
                                ResetSetup();
                                updatesetup_tractorAngleIncreasing = true;
                                upAmt = 20;
                                angleAmt = upAmt;
                                updateSetupAccel = 0.1f;
                                minY = -1000000;
                                PreferenceConnector.writeFloat(TractorGame.this, "height[" + trt.tC + "][" + trt.tI + "]", trt.height);
                                if (touchPos.x < 200) {
                                    tractorTransitionDirection = false;
                                } else
                                    tractorTransitionDirection = true;
                            }
                        }
                    } else if (touchPos.x < 75) {// left bar
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            if (!doingSetupOption) {
                                // The side bars use a tighter tap tolerance of 3 units. The bands
                                // have gaps, so touches between 79.2 and 81.6, or exactly on 120,
                                // select nothing.
                                if (lastDown - lastUp < 3 && lastDown - lastUp > -3) {
                                    if (touchPos.y > 43.199999999999996 && touchPos.y < 79.2) {
                                        playSound(Assets.blip);
                                        SelectSetupCategory(2, 5);
                                    } else if (touchPos.y > 81.60000000000001 && touchPos.y < 120.0) {
                                        playSound(Assets.blip);
                                        SelectSetupCategory(1, 5);
                                    } else if (touchPos.y > 120.0 && touchPos.y < 156.0) {
                                        playSound(Assets.blip);
                                        SelectSetupCategory(0, 5);
                                    }
                                } else {
                                    SetPartSnapOld();
                                }
                            } else {
                                // With a setup option open, only the upper band responds. It opens
                                // state 16 with no pit part selected.
                                if (touchPos.y > 120.0 && touchPos.y < 156.0) {
                                    playSound(Assets.blip);
                                    selectedPitPart = -1;
                                    state = 16;
                                }
                            }
                        }
                    } else if (touchPos.x > 325) {// right bar
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            if (!doingSetupOption) {
                                if (lastDown - lastUp < 3 && lastDown - lastUp > -3) {
                                    if (touchPos.y > 43.199999999999996 && touchPos.y < 79.2) {
                                        playSound(Assets.bubble);
                                        // The dyno gauge starts from the value saved for this
                                        // tractor, or 0 if none is saved.
                                        ttgaugePow = ObscuredSharedPreferences.getFloat(TractorGame.this, "ttgl[" + trt.tC + "][" + trt.tI + "]", 0.0f);
                                        presentSetupScreen = 1;
                                        showDyno=true;
                                    } else if (touchPos.y > 81.60000000000001 && touchPos.y < 120.0) {
                                        playSound(Assets.blip);
                                        SelectSetupCategory(3, Lib.wheel_total);
                                        // The wheel category takes its wheel class from uS_tSC and
                                        // snaps to the tractor's current wheel index.
                                        setupWheelClass = uS_tSC;
                                        snapToPart = true;
                                        snappingTo = 0;
                                        snappingTo = trt.wI;
                                        showPartName = true;
                                    } else if (touchPos.y > 120.0 && touchPos.y < 156.0) {
                                        playSound(Assets.blip);
                                        SelectSetupCategory(5, 5);
                                    }
                                } else {
                                    SetPartSnapOld();
                                }
                            } else {
                                if (touchPos.y > 120.0 && touchPos.y < 156.0) {
                                    playSound(Assets.blip);
                                    SelectSetupCategory(4, 5);
                                } else if (touchPos.y > 43.199999999999996 && touchPos.y < 79.2) {
                                    // The refill applies only when NOS is fitted and its count is
                                    // below 1, and it sets the count back to 1.
                                    if (trt.nos && trt.partC[4] < 1) {
                                        playSound(Assets.fill);
                                        trt.partC[4] = 1;
                                        PreferenceConnector.writeFloat(TractorGame.this.context, "c" + trt.tC + "i" + trt.tI + "C4", trt.partC[4]);
                                    }
                                }
                            }
                        }
                    } else if (presentSetupType == -1) {
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                if (trt.damage > 0) {
                                    if (money >= trt.damagecost) {
                                        startMoneyRmTask(trt.damagecost);
                                    } else {
                                        startMoneyRmTask((long) (money * 0.1f));
                                    }
                                    playSound(Assets.blip);
                                    RepairTractor(trt);
                                } else {
                                    playSound(Assets.click, 1, 1);
                                }
                            }
                        }
                    } else if (presentSetupType < 4) {
                        if (event.type == 2) {
                            // only drags that started in the middle area slide the parts
                            if (origX > 130 & origX < 290) {
                                dragged = true;
                                slideScreenAmt = (touchPos.x - lastDrag);
                                // At the ends of the list (slot 4 or 0), a drag further outward is
                                // replaced by a fixed step of 5 in that direction.
                                if(snappingTo==4&&slideScreenAmt>0)
                                    slideScreenAmt=5;
                                if(snappingTo==0&&slideScreenAmt<0)
                                    slideScreenAmt=-5;
                            }
                            lastDrag = touchPos.x;
                        }
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            if (lastDown - lastUp < 3 && lastDown - lastUp > -3) {
                                if (touchPos.x > 90 && touchPos.x < 130 && !dragged) {
                                    // The left arrow moves to a higher slot, up to
                                    // highestsnappingTo. The right arrow moves down to 0.
                                    if (snappingTo < highestsnappingTo) {
                                        snappingTo++;
                                        snapToPart = true;
                                    }
                                } else if (touchPos.x > 290 && touchPos.x < 325 && !dragged) {
                                    if (snappingTo > 0) {
                                        snappingTo--;
                                        snapToPart = true;
                                    }
                                } else {
                                    dragged = false;
                                    slideScreenAmt = 0;
                                    if (presentSetupType != 3) {
                                        // A part is bought only if it is not yet owned for this
                                        // class, tractor, type and slot, and if money covers
                                        // partCost. Otherwise the click plays, and the ATM opens
                                        // only when money is short.
                                        if (!PreferenceConnector.readBoolean(TractorGame.this.context, "tractorPartBought[" + trt.tC + "][" + trt.tI + "][" + presentSetupType + "][" + snappingTo + "]", false) && money >= partCost[snappingTo]) {
                                            startMoneyRmTask(partCost[snappingTo]);
                                            PreferenceConnector.writeBoolean(TractorGame.this.context, "tractorPartBought[" + trt.tC + "][" + trt.tI + "][" + presentSetupType + "][" + snappingTo + "]", true);
                                            // Type 0 parts in slots 0, 3 and 4 turn on the turbo,
                                            // and the flag is saved per tractor.
                                            if (presentSetupType == 0 && (snappingTo==4||snappingTo==0||snappingTo==3)) {
                                                PreferenceConnector.writeBoolean(TractorGame.this.context, "turbo[" + trt.tC + "][" + trt.tI + "]", true);
                                                trt.turbo=true;
                                            }
                                            if (presentSetupType == 0 && snappingTo==1) {
                                                trt.bov=true;
                                            }
                                            if (presentSetupType == 2&&snappingTo==4) {
                                                BuyNOS();
                                            }
                                            // The partValues rows are added in the order hp, dr,
                                            // tq, rl, and the new totals are saved. The bought
                                            // flag stops a slot from being added twice.
                                            trt.hp += PLib.partValues[presentSetupType][0][snappingTo];
                                            trt.dr += PLib.partValues[presentSetupType][1][snappingTo];
                                            trt.tq += PLib.partValues[presentSetupType][2][snappingTo];
                                            trt.rl += PLib.partValues[presentSetupType][3][snappingTo];
                                            PreferenceConnector.writeFloat(TractorGame.this.context, "hp[" + trt.tC + "][" + trt.tI + "]", trt.hp);
                                            PreferenceConnector.writeFloat(TractorGame.this.context, "dr[" + trt.tC + "][" + trt.tI + "]", trt.dr);
                                            PreferenceConnector.writeFloat(TractorGame.this.context, "tq[" + trt.tC + "][" + trt.tI + "]", trt.tq);
                                            PreferenceConnector.writeFloat(TractorGame.this.context, "rl[" + trt.tC + "][" + trt.tI + "]", trt.rl);
                                            loadPart = true;
                                            // The part being loaded is placed at its carousel
                                            // position shifted by the current scroll amount.
                                            loadPartX = (presentSetupScrlAmt + partX[snappingTo]);
                                            loadPartY = 70;
                                            loadPartW = partW[snappingTo];
                                            loadPartH = partH[snappingTo];
                                        } else {
                                            if (money < partCost[snappingTo])
                                                show_atm = true;
                                            playSound(Assets.click, 1, 1);
                                        }
                                    } else {
                                        if(presentSetupType==3){
                                            // Wheel purchases are keyed by tractor class and slot
                                            // only, so a wheel bought once is owned by every
                                            // tractor of that class. The chosen wheel class and
                                            // index are still stored per tractor.
                                            if (!PreferenceConnector.readBoolean(TractorGame.this.context, "wheelBought[" + trt.tC + "][" + snappingTo + "]", false)) {
                                                if (money >= partCost[snappingTo]) {
                                                    startMoneyRmTask(partCost[snappingTo]);
                                                    PreferenceConnector.writeBoolean(TractorGame.this.context, "wheelBought[" + trt.tC + "][" + snappingTo + "]", true);
                                                    PreferenceConnector.writeInteger(TractorGame.this.context, "wheelClass[" + trt.tC + "][" + trt.tI + "]", setupWheelClass);
                                                    PreferenceConnector.writeInteger(TractorGame.this.context, "wheelIndex[" + trt.tC + "][" + trt.tI + "]", snappingTo);
                                                    loadPart = true;
                                                    loadPartX = (presentSetupScrlAmt + partX[snappingTo]);
                                                    loadPartY = 70;
                                                    loadPartW = partW[snappingTo];
                                                    loadPartH = partH[snappingTo];
                                                } else {
                                                    show_atm = true;
                                                    playSound(Assets.click, 1, 1);
                                                }
                                            } else {
                                                PreferenceConnector.writeInteger(TractorGame.this.context, "wheelClass[" + trt.tC + "][" + trt.tI + "]", setupWheelClass);
                                                PreferenceConnector.writeInteger(TractorGame.this.context, "wheelIndex[" + trt.tC + "][" + trt.tI + "]", snappingTo);
                                                loadPart = true;
                                                loadPartX = (presentSetupScrlAmt + partX[snappingTo]);
                                                loadPartY = 70;
                                                loadPartW = partW[snappingTo];
                                                loadPartH = partH[snappingTo];
                                            }
                                        }
                                    }
                                }
                                showPartName = true;
                            } else {
                                if (presentSetupType > -1)
                                    SetPartSnapOld();
                            }
                            // The drag flag is cleared on every release, so the arrow taps work
                            // again on the next touch.
                            dragged = false;
                        }
                    } else if (presentSetupType == 7) {
                        // gear ratio sliders, automatic toggle and shift point slider
                        float relX = touchPos.x;
                        float relY = (240 - touchPos.y);
                        // Rows are 36 units tall and start 40 below the top edge. For example, y =
                        // 150 gives relY = 90 and gear row (90 - 40) / 36 = 1. The int cast
                        // truncates toward zero, so relY between 4 and 40 would also give row 0;
                        // the relY > 40 test excludes that.
                        int gearIndex = (int) ((relY - 40) / 36);
                        if (gearIndex < trt.gear_mult.length && relY > 40) {
                            if (relX > 170 && relX < 325) {
                                if (gearIndex < trt.gear_mult.length)
                                    trt.gear_mult[gearIndex] = ((relX - 170) / 155f) * 2.6f + 1;
                            } else if (relX < 170) {
                                trt.gear_mult[gearIndex] = 1;
                            } else {
                                trt.gear_mult[gearIndex] = 3.6f;
                            }
                            PreferenceConnector.writeFloat(TractorGame.this.context, "gear_mult[" + trt.tC + "][" + trt.tI + "][" + gearIndex + "]", trt.gear_mult[gearIndex]);
                        }
                        // A touch this low also has relY above 160, which is gear row 3 or higher.
                        // When gear_mult has that many entries, that ratio changes in the same
                        // event.
                        if (touchPos.y < 80) {
                            if (touchPos.y > 60) {
                                // The automatic toggle flips only on release, so a drag across
                                // this band does not flip it repeatedly.
                                if (event.type == 1) {
                                    if (trt.automatic)
                                        trt.automatic = false;
                                    else
                                        trt.automatic = true;
                                    PreferenceConnector.writeBoolean(TractorGame.this.context, "auto[" + trt.tC + "][" + trt.tI + "]", trt.automatic);
                                }
                            } else {
                                if (touchPos.x > 170 && touchPos.x < 325) {
                                    // The shift point runs from 25 to 40 across the track. For
                                    // example, x = 247.5 gives 32.5. Left of the track sets 25,
                                    // and right of it sets 39.
                                    trt.shift_point = 25 + ((touchPos.x - 170) / 155f) * 15;
                                } else if (touchPos.x < 170) {
                                    trt.shift_point = 25;
                                } else {
                                    trt.shift_point = 25 + 14;
                                }
                                PreferenceConnector.writeFloat(TractorGame.this.context, "shift_point[" + trt.tC + "][" + trt.tI + "]", trt.shift_point);
                            }
                        }
                    }
                }
            }
        }
    }
}
