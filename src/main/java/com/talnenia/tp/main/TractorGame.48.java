package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
    public class GameInstance extends GLScreen {
        SpriteBatcher sb;
        float tractor_angle;
        Vector2 driver_rotation_center = new Vector2(0.0f, 0.0f);
        Vector2 driver_position = new Vector2(0.0f, 0.0f);
        float[] oot = new float[2];

        // Draws the tractor with its wheels, driver, smoke and dirt for the current frame.
        public void presentTractor(Tractor t, float off, float deltaTime) {
            float totalRotation;
            t.pos.x = t.tX + t.tXDelta + t.v.x;
            t.pos.y = t.tY + t.driftAmt;
            if (!t.tractorOff) {
                float sv;
                // The shake scale rises from 0 at rpm 0 to 1 at rpm 15, then falls 1 per 25 rpm.
                // Rpm 7.5 and rpm 27.5 both give 0.5, rpm 40 gives 0, and higher rpm gives a
                // negative scale.
                if (trt.rpm < 15.0f) {
                    sv = trt.rpm / 15.0f;
                } else {
                    sv = 1.0f - ((trt.rpm - 15.0f) / 25.0f) * 1.0f;
                }
                // There is an even chance of flipping the sign, so the shake jitters both ways.
                if (rando.nextInt(2) == 0) {
                    sv *= -1.0f;
                }
                // Horizontal shake reaches at most 99/250 ≈ 0.4 times the scale and vertical at
                // most 99/150 ≈ 0.66 times it.
                t.shake.x = (((float) rando.nextInt(100)) / 250.0f) * sv;
                t.shake.y = (((float) rando.nextInt(100)) / 150.0f) * sv;
                t.shake.y -= (0.25f * t.rpm) * (gas_diff / 125.0f);
                // This accumulates each frame and is only bled off by the decay below.
                t.tractor_rotate_diff -= (0.2f * t.rpm) * (gas_diff / 145.0f);
            } else {
                t.shake.x = 0.0f;
                t.shake.y = 0.0f;
            }
            // Only a tilt below -1 keeps easing back, shrinking 30% per frame (-10, -7, -4.9,
            // ...). Any value at or above -1, positive ones included, snaps to zero.
            if (t.tractor_rotate_diff < -1.0f) {
                t.tractor_rotate_diff = (float) (((double) t.tractor_rotate_diff) * 0.7d);
            } else {
                t.tractor_rotate_diff = 0.0f;
            }
            // The shadow is drawn before the wheels and body so they paint over it.
            PresentTractorShadow(deltaTime, trt, 0.0f);
            if (ok_to_do_bov) {
                DoBOV(deltaTime);
            }
            toCartT(t.pos.x, ((t.pos.y - t.height) + (t.force_provided * t.clutch * 0.06f)) + off, t.tW, t.tH);
            if (!TractorGame.this.showfailscreen) {
                sb.beginBatch(tractor_wheel_t);
                toCart(t.pos.x + t.rWX, ((t.pos.y + t.rWY) - 5.0f) + off, t.rWW, t.rWH);
                sb.drawSprite(oo[0], oo[1], t.rWW, t.rWH, t.bwA, tractor_wheel_tr[t.tireRear][t.wI]);
                // The front wheel lifts only past 0.5 degrees. Subtracting 0.5 makes the lift
                // start from zero, so the wheel doesn't jump at the threshold.
                if (t.angle > 0.5f) {
                    rad = (float) Math.toRadians((double) (t.angle - 0.5f));
                    t.fw_addtl.x = ((float) Math.cos((double) rad)) * (t.fWX + (t.fWW / 2.0f));
                    t.fw_addtl.y = ((float) Math.sin((double) rad)) * (t.fWX + (t.fWW / 2.0f));
                    // While the wheel is lifted, the front track start follows the wheel without
                    // laying a track.
                    tire_track_front_last[1] = t.pos.x + t.fw_addtl.x + 3.0f;
                    tire_track_front_check[1] = tire_track_front_last[1];
                    doing_wheelie = true;
                } else {
                    // cos 0 = 1 and sin 0 = 0, so the arm lies flat with x = fWX + fWW/2 and y =
                    // 0.
                    t.fw_addtl.x = ((float) Math.cos((double) 0.0f)) * (t.fWX + (t.fWW / 2.0f));
                    t.fw_addtl.y = ((float) Math.sin((double) 0.0f)) * (t.fWX + (t.fWW / 2.0f));
                    // On landing the track start is reset once, so the new track begins where the
                    // wheel comes down.
                    if (doing_wheelie) {
                        doing_wheelie = false;
                        tire_track_front_last[1] = t.pos.x + t.fw_addtl.x + 3.0f;
                        tire_track_front_check[1] = tire_track_front_last[1];
                    }
                    // The track point sits near the wheel bottom (fWY + 84% of fWH) and is 20% of
                    // fWH thick.
                    SetTireTrackFront(t, 1, new Vector2((t.pos.x + t.fw_addtl.x) + 3.0f, t.pos.y + t.fWY - t.fw_addtl.y + t.fWH - t.fWH * 0.16f), t.fWH * 0.2f, deltaTime);
                }
                if (t.fwd) {
                    toCart((t.pos.x + t.fw_addtl.x) + 3.0f, ((t.pos.y + t.fWY) - t.fw_addtl.y) - 5.0f + off, t.fWW, t.fWH);
                    sb.drawSprite(oo[0], oo[1], t.fWW, t.fWH, t.bwA, tractor_wheel_tr[t.tireFront][t.wI]);
                } else {
                    toCart((t.pos.x + t.fw_addtl.x) + 3.0f, ((t.pos.y + t.fWY) - t.fw_addtl.y) - 5.0f, t.fWW, t.fWH);
                    sb.drawSprite(oo[0], oo[1], t.fWW, t.fWH, t.swA, tractor_wheel_tr[t.tireFront][t.wI]);
                }
                // A third wheel exists only when rearWheel > 1. It lifts only past 2 degrees.
                if (t.rearWheel > 1) {
                    if (t.angle > 2.0f) {
                        rad = (float) Math.toRadians((double) (t.angle - 2.0f));
                        t.rrw_addtl.x = ((float) Math.cos((double) rad)) * (t.rrWX + (t.rrWW / 2.0f));
                        t.rrw_addtl.y = ((float) Math.sin((double) rad)) * (t.rrWX + (t.rrWW / 2.0f));
                    } else {
                        t.rrw_addtl.x = ((float) Math.cos((double) 0.0f)) * (t.rrWX + (t.rrWW / 2.0f));
                        t.rrw_addtl.y = ((float) Math.sin((double) 0.0f)) * (t.rrWX + (t.rrWW / 2.0f));
                    }
                    toCart((t.pos.x + t.rrw_addtl.x) + 3.0f, ((t.pos.y + t.rrWY) - t.rrw_addtl.y) - 5.0f + off, t.rrWW, t.rrWH);
                    sb.drawSprite(oo[0], oo[1], t.rrWW, t.rrWH, t.bwA, tractor_wheel_tr[t.tireFront][t.wI]);
                }
                sb.endBatch();
            }
            // Clutch-scaled force, the angle terms, the rotate offset and ten times the drift all
            // add into one body angle that the driver shares.
            tractor_angle = t.force_provided * t.clutch * 0.05f + t.angle + t.baseangle + t.tractor_rotate_diff + totalDrift * 10.0f;
            // Image index 0 draws the driver before the body so it sits behind the tractor. Index
            // 1, below, draws it after the body so it sits in front.
            if (Lib2.driver_img_index[t.tC][t.tI] == 0) {
                driver_rotation_center.x = oot[0] + (trt.tW * Lib2.driver_off[t.tC][t.tI].x);
                driver_rotation_center.y = oot[1] + (trt.tH * Lib2.driver_off[t.tC][t.tI].y);
                totalRotation = tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI];
                rad = (float) Math.toRadians((double) totalRotation);
                // The driver rides on a fixed radius around a point scaled into the body, turned
                // by the body angle plus a base angle, so it tilts with the tractor.
                driver_position.x = driver_rotation_center.x + (float) Math.cos((double) rad) * Lib2.driver_base_radius[t.tC][t.tI];
                driver_position.y = driver_rotation_center.y + (float) Math.sin((double) rad) * Lib2.driver_base_radius[t.tC][t.tI];
                sb.beginBatch(driver_t[Lib2.driver_img_index[t.tC][t.tI]]);
                sb.drawSprite(this, ratio, tractorLevel, driver_position.x, driver_position.y, Lib2.driver_size[t.tC][t.tI].x, Lib2.driver_size[t.tC][t.tI].y, tractor_angle, 0.0f, t.tI, driver_tr[Lib2.driver_img_index[t.tC][t.tI]]);
                sb.endBatch();
            }
            // A paintable body is drawn tinted with the tractor's colour, then the trim is drawn
            // untinted over it.
            if (t.paintable) {
                sb.beginBatch(ttm, t.red, t.green, t.blue, 1.0f);
                // Below 0.7 the unshaken body placement is reused. Otherwise it is placed again
                // with the shake added.
                if (u < 0.7f) {
                    tsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], t.tW, t.tH, tractor_angle, 0.0f, t.tI, tractor);
                } else {
                    toCartT(t.pos.x + t.shake.x, ((t.pos.y + t.shake.y) - t.height) + (t.force_provided * t.clutch * 0.06f) + off, t.tW, t.tH);
                    tsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], t.tW, t.tH, tractor_angle, 0.0f, t.tI, tractor);
                }
                sb.endBatch();
                sb.beginBatch(ttm);
                if (u < 0.7f) {
                    tsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], t.tW, t.tH, tractor_angle, 0.0f, t.tI, tractorTrim);
                } else {
                    toCartT(t.pos.x + t.shake.x, ((t.pos.y + t.shake.y) - t.height) + (trt.clutch * t.force_provided * 0.06f) + off, t.tW, t.tH);
                    tsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], t.tW, t.tH, tractor_angle, 0.0f, t.tI, tractorTrim);
                }
                sb.endBatch();
            } else {
                sb.beginBatch(ttm);
                if (u < 0.7f) {
                    tsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], t.tW, t.tH, tractor_angle, 0.0f, t.tI, tractor);
                } else {
                    toCartT(t.pos.x + t.shake.x, ((t.pos.y + t.shake.y) - t.height) + (trt.clutch * t.force_provided * 0.06f), t.tW, t.tH);
                    tsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], t.tW, t.tH, tractor_angle, 0.0f, t.tI, tractor);
                }
                sb.endBatch();
            }
            if (Lib2.driver_img_index[t.tC][t.tI] == 1) {
                driver_rotation_center.x = oot[0] + (trt.tW * Lib2.driver_off[t.tC][t.tI].x);
                driver_rotation_center.y = oot[1] + (trt.tH * Lib2.driver_off[t.tC][t.tI].y);
                totalRotation = tractor_angle + Lib2.driver_base_angle[trt.tC][trt.tI];
                rad = (float) Math.toRadians((double) totalRotation);
                driver_position.x = driver_rotation_center.x + (float) Math.cos((double) rad) * Lib2.driver_base_radius[t.tC][t.tI];
                driver_position.y = driver_rotation_center.y + (float) Math.sin((double) rad) * Lib2.driver_base_radius[t.tC][t.tI];
                sb.beginBatch(driver_t[Lib2.driver_img_index[t.tC][t.tI]]);
                sb.drawSprite(this, ratio, tractorLevel, driver_position.x, driver_position.y, Lib2.driver_size[t.tC][t.tI].x, Lib2.driver_size[t.tC][t.tI].y, tractor_angle, 0.0f, t.tI, driver_tr[Lib2.driver_img_index[t.tC][t.tI]]);
                sb.endBatch();
            }
            if (!showfailscreen && t.tractorSmoke) {
                sb.beginBatch(Assets.tp);
                presentSmoke(deltaTime);
                sb.endBatch();
            }
            if (!flattenedDirt) {
                PresentDirt(deltaTime, t, s);
            }
            // These wheels are drawn after the body and driver, so they cover them.
            if (t.showFrontWheels) {
                sb.beginBatch(tractor_wheel_t);
                // Only tC 15 draws this extra wheel, and it turns by its own rotation.
                if (t.tC == 15) {
                    if (t.angle > 2.0f) {
                        rad = (float) Math.toRadians((double) (t.angle - 2.0f));
                        t.rrw_addtl.x = ((float) Math.cos((double) rad)) * (t.rrWX + (t.rrWW / 2.0f));
                        t.rrw_addtl.y = ((float) Math.sin((double) rad)) * (t.rrWX + (t.rrWW / 2.0f));
                    } else {
                        t.rrw_addtl.x = ((float) Math.cos((double) 0.0f)) * (t.rrWX + (t.rrWW / 2.0f));
                        t.rrw_addtl.y = ((float) Math.sin((double) 0.0f)) * (t.rrWX + (t.rrWW / 2.0f));
                    }
                    toCart((t.pos.x + t.rrw_addtl.x) + 3.0f, ((t.pos.y + t.rrWY) - t.rrw_addtl.y) - 5.0f + off, t.rrWW, t.rrWH);
                    sb.drawSprite(oo[0], oo[1], t.rrWW, t.rrWH, t.otherWheelRotation, tractor_wheel_tr[t.tireRear][t.wI]);
                }
                if (!showfailscreen) {
                    toCart(t.pos.x + t.rWX, (t.pos.y + t.rWY) + off, t.rWW, t.rWH);
                    sb.drawSprite(oo[0], oo[1], t.rWW, t.rWH, t.bwA, tractor_wheel_tr[t.tireRear][t.wI]);
                    // The rear track is anchored three quarters across the wheel and 16% above its
                    // bottom.
                    SetTireTrackRear(t, 1, new Vector2((t.pos.x + t.rWX) + (t.rWW * 0.75f), t.pos.y + t.rWY + t.rWH - trt.rWH * 0.16f), t.rWH * 0.2f, deltaTime);
                    if (t.fwd) {
                        toCart(t.pos.x + t.fw_addtl.x, (t.pos.y + t.fWY) - t.fw_addtl.y + off, t.fWW, t.fWH);
                        sb.drawSprite(oo[0], oo[1], t.fWW, t.fWH, t.bwA, tractor_wheel_tr[t.tireRear][t.wI]);
                    } else {
                        toCart(t.pos.x + t.fw_addtl.x, (t.pos.y + t.fWY) - t.fw_addtl.y + off, t.fWW, t.fWH);
                        sb.drawSprite(oo[0], oo[1], t.fWW, t.fWH, t.swA, tractor_wheel_tr[t.tireRear][t.wI]);
                    }
                    if (t.rearWheel > 1) {
                        toCart(t.pos.x + t.rrw_addtl.x, (t.pos.y + t.rrWY) - t.rrw_addtl.y + off, t.rrWW, t.rrWH);
                        sb.drawSprite(oo[0], oo[1], t.rrWW, t.rrWH, t.bwA, tractor_wheel_tr[t.tireRear][t.wI]);
                    }
                }
                sb.endBatch();
            }
        }
    }

    public int ratio;
    int pos;
}
