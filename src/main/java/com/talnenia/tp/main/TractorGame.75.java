package com.talnenia.tp.main;

import com.talnenia.tp.DynamicGameObject;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

// Sponsor level checks, the nitrous oxide controls, the touch handling of the settings screen
// and the spray of dirt particles from the tractor.
// Members used here, declared elsewhere in the class:
//   public class DirtCreateThread implements Runnable
//   public void CreateTireTrack()
//   public void SmokeCreate()
//   public void SmokeVsCreate()
//   public void toCart(float x, float y, float w, float h)
//   void updateMashSlideSelect(float dt, Input.TouchEvent touch)
//   public void playSound(Sound sound)
public class TractorGame extends GLGame {
    int length;

    float idleCount = 0;

    public class GameInstance extends GLScreen {
        int len;

        int bit_counter;
        float limit;
        Vector2 touchPos = new Vector2();
        Vector2 gravity = new Vector2(0, -82);
        List<Input.TouchEvent> touchEvents;

        SpriteBatcher sb;

        GLGraphics glGraphics;

        Input.TouchEvent event;

        /**
         * Adds this event's points for team 0 and saves the lifetime total. At most one sponsor
         * level is gained per call, and only the branch for the current level is checked. Just
         * below each threshold window, for example 81 to 91 points at level below 0, a warning is
         * shown instead. Level 4 and above changes nothing.
         */
        public void CheckForPoints() {
            lifetimePoints += season_team_race_points[0][season_this_event];

            ObscuredSharedPreferences.putInt(TractorGame.this, "ltp", lifetimePoints);

            if (sponsorLevel < 0) {
                if (lifetimePoints > sponsorTarget[0]) {
                    sponsorLevel++;
                    ObscuredSharedPreferences.putInt(TractorGame.this, "spl", sponsorLevel);
                    showSponsor = true;
                    sponsorWarning = false;
                } else if (lifetimePoints > 80 && lifetimePoints < 92) {
                    showSponsor = true;
                    sponsorWarning = true;
                }
            } else if (sponsorLevel < 1) {
                if (lifetimePoints > sponsorTarget[1]) {
                    sponsorLevel++;
                    ObscuredSharedPreferences.putInt(TractorGame.this, "spl", sponsorLevel);
                    showSponsor = true;
                    sponsorWarning = false;
                } else if (lifetimePoints > 380 && lifetimePoints < 390) {
                    showSponsor = true;
                    sponsorWarning = true;
                }
            } else if (sponsorLevel < 2) {
                if (lifetimePoints > sponsorTarget[2]) {
                    sponsorLevel++;
                    ObscuredSharedPreferences.putInt(TractorGame.this, "spl", sponsorLevel);
                    showSponsor = true;
                    sponsorWarning = false;
                } else if (lifetimePoints > 1580 && lifetimePoints < 1590) {
                    showSponsor = true;
                    sponsorWarning = true;
                }
            } else if (sponsorLevel < 3) {
                if (lifetimePoints > sponsorTarget[3]) {
                    sponsorLevel++;
                    ObscuredSharedPreferences.putInt(TractorGame.this, "spl", sponsorLevel);
                    showSponsor = true;
                    sponsorWarning = false;
                } else if (lifetimePoints > 7980 && lifetimePoints < 7990) {
                    showSponsor = true;
                    sponsorWarning = true;
                }
            } else if (sponsorLevel < 4) {
                if (lifetimePoints > sponsorTarget[4]) {
                    sponsorLevel++;
                    ObscuredSharedPreferences.putInt(TractorGame.this, "spl", sponsorLevel);
                    showSponsor = true;
                    sponsorWarning = false;
                } else if (lifetimePoints > 31980 && lifetimePoints < 31990) {
                    showSponsor = true;
                    sponsorWarning = true;
                }
            }
        }

        /**
         * NOS starts only with fuel left in partC[4]. The starting boost is three times the fuel,
         * so a full tank of 1 gives 3.
         */
        public void DoNOS(boolean dn) {
            doing_nos = dn;
            if (doing_nos && trt.partC[4] > 0) {
                trt.nos_boost = trt.partC[4] * (float) 3;
                trt.angle += 0.01f;

                trt.engine_sound_hold = 1000f;
                trt.afo_timer = 0;
            } else
                doing_nos = false;
        }

        /**
         * While active, the boost grows by 1.2 and then decays by 0.93 in the same call, for a net
         * gain of about 1.116 per call. When inactive it decays by 0.93 per call down to a floor
         * of 1. Fuel drops by nos_rate per call, is clamped at 0 and saved. An empty tank always
         * ends NOS.
         */
        public void UpdateNOS() {
            if (doing_nos) {
                trt.nos_boost *= 1.2f;

                trt.velocity.x += .02f * trt.nos_boost;

                trt.partC[4] -= trt.nos_rate;
                if (trt.partC[4] < 0)
                    trt.partC[4] = 0f;

                PreferenceConnector.writeFloat(context, "c" + trt.tC + "i" + trt.tI + "C4", trt.partC[4]);
            }

            if (trt.partC[4] <= 0)
                doing_nos = false;

            if (trt.nos_boost > 1) {
                trt.nos_boost *= 0.93f;
                trt.degree += 0.1f;
            } else if (trt.nos_boost < 1) {
                trt.nos_boost = 1;
            }
        }

        /**
         * Buying fills the tank to 1. The drain rate falls by 0.016 per level in partL[4]: level 0
         * gives 0.10, about 10 calls of NOS, and level 3 gives 0.052, about 19 calls.
         */
        public void BuyNOS() {

            trt.nos = true;
            trt.partC[4] = 1;

            trt.nos_rate = 0.10f;
            trt.nos_rate -= (trt.partL[4] * 0.016f);
            PreferenceConnector.writeBoolean(context, "nos[" + trt.tC + "][" + trt.tI + "]", trt.nos);
            PreferenceConnector.writeFloat(context, "c" + trt.tC + "i" + trt.tI + "C4", trt.partC[4]);
            PreferenceConnector.writeFloat(context, "nos_rate[" + trt.tC + "][" + trt.tI + "]", trt.nos_rate);
        }

        /**
         * Each touch in the batch resets idleCount. Touches are mapped onto a 400 by 240 grid with
         * y flipped, so a touch at the top-left pixel gives (0, 240) and one at the bottom-centre
         * gives (200, 0).
         */
        public void updateSettings(float deltaTime) {

            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();

            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                idleCount = 0;
                event = touchEvents.get(i);
                if (show_mashslide_select) {
                    updateMashSlideSelect(deltaTime, event);
                } else {
                    touchPos.x = (float) event.x / (float) glGraphics.getWidth() * 400;
                    touchPos.y = (1 - (float) event.y / (float) glGraphics.getHeight()) * 240;

                    // Only events of type 1 act. The bands run from the top: above 173 is dirt
                    // amount, 124 to 173 is the out-of-bounds toggle, 76 to 124 is the mash or
                    // slide select, and 40 to 76 is the money backup. Below 40 the left half
                    // toggles fps and the right half goes to state 11. A touch at exactly y 40
                    // matches none of them.
                    if (event.type == 1) {
                        if (touchPos.y > 173) {
                            playSound(Assets.blip);
                            // smokeTotal cycles 1, 2, 3 and then back to 1, with dirt_total at 500
                            // per step, so taps give 1000, 1500, then 500.
                            if (smokeTotal < 3) {
                                dirt_total += 500;
                                smokeTotal += 1;
                            } else {
                                dirt_total = 500;
                                smokeTotal = 1;
                            }
                            // A new DirtCreateThread on its own single-thread executor rebuilds
                            // the dirt with the new total, and the setting is saved.
                            for (int j = 0; j < color_slot.length; j++) {
                                color_slot[j] = new ArrayList();
                            }

                            trt.dct = new DirtCreateThread();
                            trt.dct.t = trt;
                            trt.dct.total = dirt_total;
                            trt.dcte = Executors.newSingleThreadExecutor();
                            trt.dcte.execute(trt.dct);

                            PreferenceConnector.writeInteger(context, "dirt_total", dirt_total);
                            PreferenceConnector.writeInteger(context, "smokeTotal", smokeTotal);
                            // Every smoke array, for both the race and the VS screen, is
                            // reallocated to the new smokeTotal before the create calls below.
                            smokePuff = new DynamicGameObject[smokeTotal][smokeTotalGrp];
                            smokeDone = new boolean[smokeTotal][smokeTotalGrp];
                            smokeFirst = new boolean[smokeTotal][smokeTotalGrp];
                            smokecolor = new boolean[smokeTotal][smokeTotalGrp];
                            smokeOutLocX = new float[smokeTotal][smokeTotalGrp];
                            smokeOutLocY = new float[smokeTotal][smokeTotalGrp];
                            smokeRate = new float[smokeTotal][smokeTotalGrp];
                            smokeDeltaPct = new float[smokeTotal][smokeTotalGrp];

                            //VS Screen
                            VssmokePuff = new DynamicGameObject[smokeTotal][smokeTotalGrp];
                            VssmokeDone = new boolean[smokeTotal][smokeTotalGrp];
                            VssmokeFirst = new boolean[smokeTotal][smokeTotalGrp];
                            Vssmokecolor = new boolean[smokeTotal][smokeTotalGrp];
                            VssmokeOutLocX = new float[smokeTotal][smokeTotalGrp];
                            VssmokeOutLocY = new float[smokeTotal][smokeTotalGrp];
                            VssmokeRate = new float[smokeTotal][smokeTotalGrp];
                            VssmokeDeltaPct = new float[smokeTotal][smokeTotalGrp];

                            SmokeCreate();
                            SmokeVsCreate();
                            CreateTireTrack();
                        } else if (touchPos.y > 124) {
                            playSound(Assets.blip);
                            if (oob_enabled) {
                                oob_enabled = false;
                                // A disabled out-of-bounds option scales by 0.9, an enabled one by
                                // 1.
                                oob_mult = 0.9f;
                            } else {
                                oob_enabled = true;
                                oob_mult = 1f;
                            }
                            PreferenceConnector.writeBoolean(context, "oob_enabled", oob_enabled);
                        }else if (touchPos.y > 76) {
                            show_mashslide_select = true;
                        }else if (touchPos.y > 40) {
                            // backing_up_money is set before the task starts, so later taps do not
                            // start a second one. Nothing is sent while myid is "---" or
                            // money_backed_up is nonzero.
                            if (!myid.equals("---") && backing_up_money == false && money_backed_up == 0) {
                                backing_up_money = true;
                                GameNetStuff GNS = new GameNetStuff();
                                GNS.t = tractorGame;
                                GNS.directive = GameNetStuff.GNS_UpdateMoney;
                                GNS.execute();
                            }
                        }else {
                        if (touchPos.y < 40) {

                            if (touchPos.x < 200) {
                                // The toggle flips the stored preference, not the show_fps field,
                                // and then writes the new value back.
                                if(PreferenceConnector.readBoolean(context,"fps",false))
                                    show_fps = false;
                                else
                                    show_fps = true;
                                PreferenceConnector.writeBoolean(context,"fps",show_fps);
                            } else {
                                playSound(Assets.blip);
                                state = 11;
                            }
                        }
                        }

                    }

                }
            }
        }


        /**
         * bit_counter allows (int) bwRR re-throws per frame to get a new x origin. Re-thrown bits
         * after that keep the x where they left their range.
         */
        public void DirtFling(float deltaTime, Tractor tractor) {
            bit_counter = (int) trt.bwRR;
            for (int j = 0; j < dirtTotalGrp; j++) {
                try {
                        // Flying bits fall under gravity that is stronger on wetter tracks, 7 per
                        // wetness step. Position moves against velocity.
                        if (tractor.dirtBitInPile[j] == false) {
                            tractor.dirtSquare[j].velocity.add(gravity.x * deltaTime, (gravity.y - trackWetness * 7) * deltaTime);
                            tractor.dirtSquare[j].position.add(tractor.dirtSquare[j].velocity.x * deltaTime * -1, tractor.dirtSquare[j].velocity.y * deltaTime * -1);

                            if (tractor.dirtBitDraw[j]) {
                                toCart(tractor.dirtSquare[j].position.x + trt.tX + trt.tXDelta + tractor.dirtSquare[j].impulse.x + Lib.dirtLocX[tractor.tC][tractor.tI], Lib.dirtLocY[tractor.tC][tractor.tI] + tractor.dirtSquare[j].position.y + tractor.driftAmt, 2, 2);
                                sb.drawSprite(oo[0], oo[1], tractor.dirtSquare[j].w, tractor.dirtSquare[j].h, rando.nextInt(360), dirt);
                            }
                        } else {
                            if (runTheRoller) {
                                toCart(pilePosition.x + tractor.dirtSquare[j].position.x, Lib.dirtLocY[tractor.tC][tractor.tI] + tractor.dirtSquare[j].position.y + tractor.driftAmt, 2, 2);
                            } else {
                                toCart(s.x + trt.v.x + SLib.sledbackX[sledNumber] + SLib.sledbackW[sledNumber] + tractor.dirtSquare[j].position.x - 18, Lib.dirtLocY[trt.tC][trt.tI] + tractor.dirtSquare[j].position.y + tractor.driftAmt, 2, 2);
                            }
                            // Bits in the pile follow the roller or the sled, and their rotation
                            // follows their height instead of being random each frame.
                            sb.drawSprite(oo[0], oo[1], tractor.dirtSquare[j].w, tractor.dirtSquare[j].h, tractor.dirtSquare[j].position.y * 12, dirt);
                        }

                    // a bit that has left its range is either dropped into the pile or thrown again
                    if (tractor.dirtSquare[j].position.y > tractor.dirtSquare[j].limit.y || (tractor.dirtSquare[j].position.x < -400) || tractor.dirtSquare[j].position.y < -300) {
                        tractor.dirtBitDraw[j] = false;
                        // There is a 1 in 20 chance, only while there is gas and u is above 0.002,
                        // that the bit lands in the pile at an x offset of 0 to 9 and a y offset
                        // of -5 to 4 plus drift.
                        if (rando.nextInt(20) == 0 && tractor.no_gas == false && u > 0.002) {
                            tractor.dirtBitInPile[j] = true;
                            dirtXLocHld = rando.nextInt(10);
                            dirtYLocHld = 5 - rando.nextInt(10);
                            tractor.dirtSquare[j].position.x = dirtXLocHld;
                            tractor.dirtSquare[j].position.y = dirtYLocHld * -1 + tractor.driftAmt;
                        }
                        if (tractor.dirtBitInPile[j] == false) {

                            // The launch angle is 35 to 94 degrees. Speed is the force minus
                            // ground speed, times 2.5 up to 2.5 plus 5 per wetness step. A bit is
                            // drawn only when its speed is positive.
                            tractor.dirtSquare[j].angle = rando.nextInt(60) + 35;
                            // A negative nextInt bound here or below throws, and the catch then
                            // skips the bit for this frame.
                            tractor.dirtSquare[j].speed = (float) ((tractor.force - tractor.v.x) * (rando.nextInt(trackWetness * 5 + 1) + 2.5));

                            if (tractor.dirtSquare[j].speed > 0)
                                tractor.dirtBitDraw[j] = true;

                            radians = tractor.dirtSquare[j].angle * Vector2.TO_RADIANS;

                            tractor.dirtSquare[j].impulse.x = tractor.v.x;
                            tractor.dirtSquare[j].limit.y = (0 + rando.nextInt(20));
                            tractor.dirtSquare[j].velocity.x = (float) Math.cos(radians) * tractor.dirtSquare[j].speed;
                            tractor.dirtSquare[j].velocity.y = (float) Math.sin(radians) * tractor.dirtSquare[j].speed;


                            bit_counter--;

                            if (bit_counter > 0) {

                                if (rando.nextInt(3) == 0 && trt.angle < 2 && rando.nextInt((int) tractor.v.x + 1) > 3) {
                                    // With tC 3 the front wheel is used for spawning at any ground
                                    // speed. Other tractors use it only when moving forward, and
                                    // their velocity is damped to 0.2 plus ground speed.
                                    if (trt.tC == 3) {
                                        tractor.dirtSquare[j].position.x = rando.nextInt(2) + tractor.fWX + tractor.fWW / 2;
                                    } else {
                                        if (tractor.v.x > 0) {
                                            tractor.dirtSquare[j].position.x = rando.nextInt(2) + (tractor.fWX + tractor.fWW / 2);
                                            tractor.dirtSquare[j].velocity.x = tractor.dirtSquare[j].velocity.x * 0.2f + tractor.v.x;
                                            tractor.dirtSquare[j].velocity.y = tractor.dirtSquare[j].velocity.y * 0.2f + tractor.v.x;
                                        }
                                    }
                                } else if (Lib.rearWheel[tractor.tC][tractor.tI] == 2) {
                                    if (rando.nextInt(2) == 1 && tractor.angle < 2) {
                                        tractor.dirtSquare[j].position.x = rando.nextInt(2) + tractor.rrWX;
                                    } else {
                                        tractor.dirtSquare[j].position.x = rando.nextInt(2);
                                    }
                                } else {
                                    tractor.dirtSquare[j].position.x = rando.nextInt(2);
                                }
                            }

                            tractor.dirtSquare[j].position.y = rando.nextInt(2);

                            tractor.dirtSquare[j].w = (rando.nextInt(6) + 3);
                            tractor.dirtSquare[j].h = (rando.nextInt(6) + 3);
                        }
                    }

                } catch (Exception ignored) {
                    // a failing bit is skipped for this frame
                }


            }
        }
    }
}
