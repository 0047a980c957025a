package com.talnenia.tp.main;

import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game activity; the show_money_fade fields drive the floating money text drawn by GameInstance.
 */
public class TractorGame extends GLGame {
    float idleCount = 0.0f;
    boolean show_money_fade;
    float show_money_fade_x;
    float show_money_fade_y;
    String show_money_fade_text;
    float show_money_fade_alpha;
    float show_money_fade_angle;
    float show_money_fade_sin;
    boolean playMoneyFromGLGame;

    /**
     * Screen that clears the frame, draws the current state, then draws overlays on top.
     */
    public class GameInstance extends GLScreen {
        Camera2D camera;
        SpriteBatcher sb;
        GLGraphics glGraphics;
        GL10 gl;
        float bgAdjustY = 0f;
        float bgAdjustX = 0f;
        int fps_last;
        int fps_count;
        boolean goodfps = true;
        int goodfps_count = 0;
        float fps_time;

        public void presentTOWSmoke(float delta) {

            // Adds one more puff column per frame up to smokeTotalGrp, so puffs start staggered
            // instead of all spawning on the first frame.
            if (staggerSmoke < smokeTotalGrp) {
                staggerSmoke++;
            }
            for (int kk = 0; kk < smokeTotal; kk++) {
                for (int jj = 0; jj < staggerSmoke; jj++) {
                    // even puffs belong to the player's tractor, odd puffs to the opponent
                    if (smokeDone[kk][jj] && !trt.exploded) {
                        smokePuff[kk][jj].angle = rando.nextInt(70);
                        // Speed is 2 to 3 plus a random part that grows with rpm; the +1 keeps the
                        // nextInt bound positive when rpm is 0. At rpm 1000 the bound is 201, so
                        // speed is 2 to 202.
                        smokePuff[kk][jj].speed = rando.nextInt(2) + 2 + rando.nextInt((int) (trt.rpm * 0.2f + 1));
                        if (jj % 2 == 0) {
                            rad = (float) Math.toRadians(trt.angle - 2);
                            smokePuff[kk][jj].position.x = (float) Math.cos(rad) * trt.smokeLocX;
                            smokePuff[kk][jj].position.y = (float) Math.sin(rad) * trt.smokeLocX * -1;
                            smokePuff[kk][jj].w = 5;
                            smokePuff[kk][jj].h = 5;
                            smokeDone[kk][jj] = false;
                            smokeFirst[kk][jj] = true;
                            smokecolor[kk][jj] = trt.no_gas;
                            smokeOutLocX[kk][jj] = trt.tX + trt.tXDelta + trt.v.x;
                            smokeOutLocX[kk][jj] -= tsw[0];
                            smokeOutLocY[kk][jj] = trt.smokeLocY;
                            smokeOutLocY[kk][jj] += tsw[1];

                        } else {
                            // The opponent faces the other way, so its exhaust angle is +2 instead
                            // of -2 and x is mirrored instead of y.
                            rad = (float) Math.toRadians(towt.angle + 2);
                            smokePuff[kk][jj].position.x = (float) Math.cos(rad) * towt.smokeLocX;
                            smokePuff[kk][jj].position.x *= -1;
                            smokePuff[kk][jj].position.y = (float) Math.sin(rad) * towt.smokeLocX;
                            smokePuff[kk][jj].w = 5;
                            smokePuff[kk][jj].h = 5;
                            smokeDone[kk][jj] = false;
                            smokeFirst[kk][jj] = true;
                            smokecolor[kk][jj] = towt.no_gas;
                            smokeOutLocX[kk][jj] = towt.tX + towt.tXDelta + towt.v.x;
                            smokeOutLocX[kk][jj] -= tosw[0];
                            smokeOutLocY[kk][jj] = towt.smokeLocY;
                            smokeOutLocY[kk][jj] += tosw[1];

                        }
                        // Growth rate scales with trt.rpm: at 2200 rpm the rate is 1, so each
                        // frame w and h are multiplied by 2.05.
                        smokeRate[kk][jj] = trt.rpm / 2200f;
                        smokeDeltaPct[kk][jj] = 1f;

                    }
                    oldSmokeH = smokePuff[kk][jj].h;
                    smokePuff[kk][jj].w *= (1.05f + smokeRate[kk][jj]);
                    smokePuff[kk][jj].h *= (1.05f + smokeRate[kk][jj]);
                    // Half the height gained this frame; subtracting it keeps the puff growing
                    // around its centre instead of from one corner.
                    smokeChgH = (smokePuff[kk][jj].h - oldSmokeH) / 2f;
                    // Random x drift of -2 to +2 per frame.
                    smokePuff[kk][jj].position.x -= smokeChgH + (rando.nextInt(5) - 2);
                    // Puffs rise by their speed plus 0 or 1 on top of the centring shift.
                    smokePuff[kk][jj].position.y -= smokeChgH + rando.nextInt(2) + smokePuff[kk][jj].speed;
                    smokePuff[kk][jj].speed *= .9999f;
                    smokeDeltaPct[kk][jj] *= .99;

                    if (jj % 2 == 0 && trt.tractorSmoke) {
                        if (!smokeDone[kk][jj]) {
                            if (smokeFirst[kk][jj] && !trt.no_gas) {
                                // The fire sprite usually shows only on the spawn frame; 1 time in
                                // 10 it stays for another frame.
                                if (rando.nextInt(10) < 9) {
                                    smokeFirst[kk][jj] = false;
                                }
                                toCart(smokeOutLocX[kk][jj] + smokePuff[kk][jj].position.x, smokeOutLocY[kk][jj] + smokePuff[kk][jj].position.y, smokePuff[kk][jj].w, smokePuff[kk][jj].h);
                                sb.drawSprite(oo[0], oo[1], smokePuff[kk][jj].w, smokePuff[kk][jj].h, smokePuff[kk][jj].angle, Assets.explosionfire);
                            } else {
                                // smokecolor holds no_gas from spawn time: false draws dark smoke,
                                // true draws white smoke.
                                if (!smokecolor[kk][jj]) {
                                    smokeFirst[kk][jj] = false;
                                    toCart(smokeOutLocX[kk][jj] + smokePuff[kk][jj].position.x, smokeOutLocY[kk][jj] + smokePuff[kk][jj].position.y, smokePuff[kk][jj].w, smokePuff[kk][jj].h);
                                    sb.drawSprite(oo[0], oo[1], smokePuff[kk][jj].w, smokePuff[kk][jj].h, smokePuff[kk][jj].angle, Assets.smoke);
                                } else {
                                    smokeFirst[kk][jj] = false;
                                    toCart(smokeOutLocX[kk][jj] + smokePuff[kk][jj].position.x, smokeOutLocY[kk][jj] + smokePuff[kk][jj].position.y, smokePuff[kk][jj].w, smokePuff[kk][jj].h);
                                    sb.drawSprite(oo[0], oo[1], smokePuff[kk][jj].w, smokePuff[kk][jj].h, smokePuff[kk][jj].angle, Assets.whitesmoke);
                                }
                            }

                        }
                    } else if (towt.tractorSmoke) {
                        if (!smokeDone[kk][jj]) {
                            if (smokeFirst[kk][jj] && !towt.no_gas) {
                                if (rando.nextInt(10) < 9) {
                                    smokeFirst[kk][jj] = false;
                                }
                                // Opponent puffs are shifted left by their own width to match the
                                // mirrored position.
                                toCart(smokeOutLocX[kk][jj] + smokePuff[kk][jj].position.x - smokePuff[kk][jj].w, smokeOutLocY[kk][jj] + smokePuff[kk][jj].position.y, smokePuff[kk][jj].w, smokePuff[kk][jj].h);
                                sb.drawSprite(oo[0], oo[1], smokePuff[kk][jj].w, smokePuff[kk][jj].h, smokePuff[kk][jj].angle, Assets.explosionfire);
                            } else {
                                if (!smokecolor[kk][jj]) {
                                    smokeFirst[kk][jj] = false;
                                    toCart(smokeOutLocX[kk][jj] + smokePuff[kk][jj].position.x - smokePuff[kk][jj].w, smokeOutLocY[kk][jj] + smokePuff[kk][jj].position.y, smokePuff[kk][jj].w, smokePuff[kk][jj].h);
                                    sb.drawSprite(oo[0], oo[1], smokePuff[kk][jj].w, smokePuff[kk][jj].h, smokePuff[kk][jj].angle, Assets.smoke);
                                } else {
                                    smokeFirst[kk][jj] = false;
                                    toCart(smokeOutLocX[kk][jj] + smokePuff[kk][jj].position.x - smokePuff[kk][jj].w, smokeOutLocY[kk][jj] + smokePuff[kk][jj].position.y, smokePuff[kk][jj].w, smokePuff[kk][jj].h);
                                    sb.drawSprite(oo[0], oo[1], smokePuff[kk][jj].w, smokePuff[kk][jj].h, smokePuff[kk][jj].angle, Assets.whitesmoke);
                                }
                            }

                        }
                    }
                    // Puffs far enough left or up are marked done and respawned on a later frame.
                    if (smokePuff[kk][jj].position.x < -600 || smokePuff[kk][jj].position.y < -200)
                        smokeDone[kk][jj] = true;
                }
            }
        }


        @Override
        public void present(float deltaTime) {
            // The GL handle is fetched once, on the first frame.
            if (gl == null) {
                gl = glGraphics.getGL();
            }
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            gl.glEnable(GL10.GL_TEXTURE_2D);
            camera.position.set(cx, 0);
            camera.setViewportAndMatrices();
            if (center_ad_show_timer > 0) {
                center_ad_show_timer -= deltaTime;
                if (center_ad_show_timer <= 0)
                    center_ad_show = false;
            }
            // One-shot request: plays the add or remove money effect once, then clears the flag.
            if (playMoneyFromGLGame) {
                if (addingMoney) {
                    playMoneyAd(deltaTime);
                } else {
                    playMoneyRm(deltaTime);
                }
                playMoneyFromGLGame = false;

            }

            // Pending ATM deposit is started once and the flag cleared so it does not repeat.
            if (addATMMoney) {
                startMoneyAdTask(addATMMoneyAmt);
                addATMMoney = false;
            }

            // States not listed draw nothing here, but the overlays below still run.
            switch (state) {
                case 0:
                    presentMenu(deltaTime);
                    break;
                case 6:
                    presentSetup(deltaTime);
                    break;
                case 2:
                    presentPlay(deltaTime);
                    break;
                case 3:
                    presentNet(deltaTime);
                    break;
                case 4:
                    presentLeaderboard(deltaTime);
                    break;
                case 8:
                    presentStore(deltaTime);
                    break;
                case 9:
                    presentTOW(deltaTime);
                    break;
                case 10:
                    presentSettings(deltaTime);
                    break;
                case 11:
                    presentFirst(deltaTime);
                    break;
                case 12:
                    presentVs(deltaTime);
                    break;
                case 13:
                    presentSeason(deltaTime);
                    break;
                case 14:
                    presentWorld(deltaTime);
                    break;
                case 15:
                    presentBracket(deltaTime);
                    break;
                case 16:
                    presentPit(deltaTime);
                    break;
                case 17:
                    presentFarm(deltaTime);
                    break;
                case 18:
                    presentRank(deltaTime);
                    break;
                default:
                    break;
            }
            if (state != 0) {
                menu_timer_delta += deltaTime;
            }
            // A deposit stored in preferences is applied only outside play, TOW and vs (states 2,
            // 9, 12); deleting both keys makes it fire once.
            if (state != 2 && state != 9 && state != 12) {
                int countmoney = PreferenceConnector.readInteger(context, "addMoney", -1);
                if (countmoney == 1) {
                    startMoneyAdTask(addATMMoneyAmt);
                    PreferenceConnector.deleteKey(context, "addMoney");
                    PreferenceConnector.deleteKey(context, "addMoneyAmt");
                }
            }

            // One-shot toast; the key is deleted so it shows only once per flag.
            if (PreferenceConnector.readBoolean(context, "players_available", false)) {
                toast_string = "vs players waiting";
                GoShowToast();
                PreferenceConnector.deleteKey(context, "players_available");
            }
            if (run_stars) {
                popSomeStars(deltaTime);
            }
            // Only one overlay is drawn per frame: the ATM prompt wins over the money fade, which
            // wins over the clutch hint.
            if (show_atm && billingClient.isReady()) {
                sb.beginBatch(tractorlockt);
                toCart(50f, 25f, 300f, 191f);
                sb.drawSprite(oo[0], oo[1], 300f, 191f, tractorlock);
                sb.endBatch();


                sb.beginBatch(Assets.tp);
                ShowTextBlackBG("get some cash", 16f, 110, 60, 1);
                ShowTextBlackBG("from the atm?", 16f, 110, 84, 1);
                ShowTextBlackBG(EXIT, 14f, 90, 180, 1);
                ShowTextBlackBG(OK, 14f, -100, 180, -1);
                toCart(60f, 60f, 38f, 54f);
                sb.drawSprite(oo[0], oo[1], 38f, 54f, Assets.atm);
                sb.endBatch();
            } else if (show_money_fade) {
                // Alpha drops .01 per frame, so the text fades over about 100 frames while
                // drifting up .25 per frame.
                show_money_fade_alpha -= .01f;
                show_money_fade_y -= .25f;
                show_money_fade_angle += 5;
                rad = (float) Math.toRadians(show_money_fade_angle);
                // Angle grows 5 degrees per frame, giving a side-to-side sway of ±10 that repeats
                // every 72 frames.
                show_money_fade_sin = ((float) Math.cos(rad)) * 10;
                sb.beginBatch(Assets.tp, 1f, 1f, 1f, show_money_fade_alpha);
                ShowTextBlackBG(addATMMoneyReason + show_money_fade_text, 22f, show_money_fade_x + show_money_fade_sin, show_money_fade_y, 0);
                sb.endBatch();
                if (show_money_fade_alpha < .01f) {
                    show_money_fade = false;
                    // The reason prefix is cleared once the fade ends so the next message starts
                    // without it.
                    addATMMoneyReason = "";
                }
            } else if ((state == 2 && !accuracyGame) || state == 12) {
                if (ui_thumb_up_timer > 0 && trt.clutch >= 1.0f) {
                    ui_thumb_up_timer -= deltaTime;
                    if (ui_thumb_up_timer <= 0) ui_show_thumb_up = true;
                }
                if (ui_thumb_total > 0 && ui_thumb_total < .01f && trt.clutch >= 1.0f) {
                    ui_thumb_total *= .99f;
                    if (ui_thumb_total < .01f) {
                        ui_show_thumb_up = true;
                        ui_thumb_total = 0;
                    }
                }

                if (!showWentOOB && ui_show_thumb_up && !TutorialShow && !show_oob_tutorial && trt.clutch >= 1.0f) {
                    ui_thumb_up_timer -= deltaTime;

                    // The timer keeps counting down while the hint shows; it hides once the timer
                    // drops below -10.
                    if (ui_thumb_up_timer < -10) ui_show_thumb_up = false;
                    sb.beginBatch(Assets.tp, 1f, .2f, .2f, .8f);
                    ShowTextBlackBG(OFF, 16f, 200, 45f, 0);
                    ShowTextBlackBG(CLUTCH, 16f, 200, 65f, 0);
                    sb.endBatch();
                    sb.beginBatch(Assets.tp, 1f, 1f, 1f, .5f);
                    toCart(cx - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY - TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.clutch);
                    sb.endBatch();
                }
            }
            if (show_fps) {
                // Once a second the frame count is published to fps_last. The frame that crosses
                // the second is not counted.
                if ((fps_time += deltaTime) > 1) {
                    fps_last = fps_count;
                    fps_count = 0;
                    fps_time = 0;
                    // Hysteresis: each second below 30 fps adds one, each other second subtracts
                    // one. goodfps changes only past ±40, and the counter has no clamp, so
                    // recovery takes as long as the drift built up.
                    if (fps < 30) {
                        if (++goodfps_count > 40) {
                            goodfps = false;
                        }
                    } else {
                        if (--goodfps_count < -40) {
                            goodfps = true;
                        }
                    }
                } else {
                    ++fps_count;
                }
                sb.beginBatch(Assets.tp);
                ShowTextBlackBG("" + fps_last, 6f, 2f, 210f, 1);
                sb.endBatch();
            }
            // Client states and blending are turned off at frame end; texturing stays enabled.
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisable(GL10.GL_BLEND);
            idleCount += deltaTime;
        }

    }
}
