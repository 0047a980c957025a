package com.talnenia.tp.main;

import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SLib;

public class TractorGame extends GLGame {
    int pos;
    float scrollBestX;
    float scrollBestX_limit;
    boolean bestShown;

    public class GameInstance extends GLScreen {
        Camera2D camera;
        int smoke_to_add = 10;

        // ----------------------------------------
        // updateMove
        // ----------------------------------------

        public void updateMove(float dt) {
            // The int cast truncates before abs, and the +1 keeps at least one puff. For example,
            // smokeTotalGrp 4 and rpm 100 give 4*2 = 8, so 9.
            smoke_to_add = Math.abs((int)(smokeTotalGrp * (trt.rpm/50f)))+1;

            UpdateNOS();

            if (trt.tire_hop_y >= -0.1f) { // tires won't apply push if excessive hopping due to tire damage
                // mass minus partCT must stay positive. If they are equal, the push divides by
                // zero.
                s.v.x += (trt.force * trt.nos_boost * trt.clutch_mult / (s.mass - trt.partCT) * trt.tire_pressure_impact);
                s.v.x -= s.v.x * u;
                // The sledge is never allowed to roll backward.
                if (s.v.x < 0) s.v.x = 0;
            }

            if (moveWeight) {
                // slow down sledge
                if (trt.v.x > 0) {
                    // u grows by a factor tied to distance past uProModeBonus. For example,
                    // tXDelta 5100, bonus 100 and uRate 2 give a factor of 1 + 10000/100000 = 1.1.
                    // Below the bonus the factor drops under 1 and u shrinks.
                    u *= 1.0f + (((trt.tXDelta - uProModeBonus) * trt.uRate) / 100000f);
                }

                // Past 100 the pull ends. The clutch drops and this block stops running until
                // moveWeight is set again.
                if (u > 100) {
                    trt.clutch = 0;
                    moveWeight = false;
                }

                if (!trt.no_gas && trt.degree < 10 - trt.dr) {
                    // The additive step lets u grow even from 0, where the multiplicative step
                    // above has no effect.
                    u += 0.00001f;
                }
            }

            // Cleared every call, so damageOn is true only in calls where the overturn check
            // passes.
            trt.damageOn = false;

            if (!trt.no_gas) {
                if (release_clutch) {
                    if (trt.clutch < 1.0f) {
                        // At 0.01 per call a clutch starting at 0 takes about 100 calls to reach
                        // 1, then it is pinned at exactly 1.
                        trt.clutch += 0.01f;
                    } else {
                        trt.clutch = 1.0f;
                        release_clutch = false;
                    }

                    // ease the clutch pedal back up
                    if (clutchTouchY > 50.0f) {
                        clutchTouchY -= 0.25f;
                    }
                }

                // ==========================
                // damage!
                // ==========================
                if (trt.degree > damagestart + 25.0f + trt.dr) { // back-end overturned
                    trt.damageOn = true;
                    u += 0.00001f;

                    // Practice still slows the sledge through u but takes no damage.
                    if (!practice) {
                        trt.SetDamage(TractorGame.this, rando, trt.damageRate * damage_rate_helper);
                    }
                }
                if (trt.angle > 45) {
                    // slow down sledge
                    u += 0.0004f + (float) ((trt.angle - 45) / 45) * 0.001f;
                }
            }

            // The multiplier never stays below 1. Any value at or under 1 is reset to 1.
            if (trt.clutch_mult > 1){
                trt.clutch_mult *= clutch_mult_return_rate;
            }
            else{
                trt.clutch_mult = 1;
            }

            // Sledge travel w accumulates only while under the per-sled stopAt limit and moving
            // faster than 1.
            if (w < SLib.stopAt[sledNumber] && s.v.x > 1) {
                w += s.v.x / 70.0f;
                wy -= SLib.weightYMult[sledNumber];

                if (w > 75.0f) {
                    s.angle = s.angle - 0.01f;
                }
            }

            if (s.v.x > 0) {
                s.v.x = s.v.x - s.v.x * u;
            }

            // The tractor moves at half the sledge speed plus manual_amt, scaled by the clutch
            // boost.
            trt.v.x = (s.v.x / 2 + trt.manual_amt) * trt.clutch_mult;

            // =======================
            // spin wheels and rotate tractor
            // =======================
            if (!trt.exploded && !trt.axelbroken) {
                // Taken whenever force and v.x differ at all. Only exact equality reaches the
                // plain rolling case.
                if (Math.abs((trt.force - trt.v.x)) > trt.v.x || Math.abs((trt.force - trt.v.x)) > 0) {
                    // excessive rear-wheel spin, peel out
                    if (!trt.no_gas) {
                        FlingSomeDirt = true;
                        // Distance over rWW*3.14 becomes degrees. For example, v.x 6.28 with rWW 2
                        // gives 360.
                        trt.bwRR = (float) trt.v.x / (trt.rWW * 3.14f) * 360;
                        trt.bwRR += (float) (Math.abs((trt.force - trt.v.x)) / (trt.rWW * 3.14)) * 360;
                    } else {
                        // else, tires do not influence sledge speed
                        trt.bwRR = (float) trt.v.x / (trt.rWW * 3.14f) * 360;
                    }
                } else {
                    // else, tires do not influence sledge speed
                    trt.bwRR = (float) trt.v.x / (trt.rWW * 3.14f) * 360;
                }

                trt.bwrAmt = trt.bwRR;
                if (trt.bwRR > 90) {
                    // Caps the drawn step at 90 to 99 degrees, since nextInt(10) yields 0 to 9.
                    trt.bwrAmt = 90 + rando.nextInt(10);
                }
                trt.bwA -= trt.bwrAmt;

                // =======================
                // front-wheel
                // =======================
                if (trt.angle < 2) { // if less than 2 degrees in air
                    trt.swRR = (float) trt.v.x / (trt.fWW * 3.14f) * 360;
                } else {
                    // While airborne the front wheel coasts, losing 2% per call.
                    trt.swRR *= 0.98f;
                }
                trt.swA -= trt.swRR;
            }

            // The angle is settled before the hop check reads it. Hop physics runs only when
            // oob_enabled.
            updateAngle(dt, trt); // apply all angle changes and fixes
            if (oob_enabled) {
                updateHop(dt, trt, 1);  // check if in air or not, attempt physics calculations
            }

            // calculate speed of front-wheel if driving in reverse
            if (!trt.fwd){
                if (trt.angle < 1) { // if not in air at all
                    trt.swRR = trt.v.x * (360/(trt.rWW * 3.14f));
                } else {
                    trt.swRR *= 0.98f;
                }
            }
            else{
                // Driving forward, the front wheel copies the rear spin rate. swA was already
                // reduced above, so it turns twice per call here.
                trt.swRR = trt.bwRR;
            }
            trt.swA -= trt.swRR; // front-wheel angle
            sledgesmallwheelangle -= 2*s.v.x;

            // =======================
            // STOP!
            // =======================

            if (trt.no_gas) {

                if (gasTouchY > 50) {
                    gasTouchY = 50;
                }

                // slowly ease clutch
                if (clutchTouchY < 1) {
                    // Floored at 1 first, because the 1.2 growth cannot move a value of 0. From 1
                    // it takes about 29 calls to pass 190, which releases the clutch.
                    clutchTouchY = 1;
                } else if (clutchTouchY < 190f) {
                    clutchTouchY *= 1.2f;
                } else {
                    clutchTouchY = 190f;
                    trt.clutch = 0.0f;
                }

                if (trt.force < 0.5f) {
                    // The 20% decay is snapped to 0 below 0.5 so the force reaches exactly zero.
                    trt.force = 0;
                } else {
                    trt.force *= 0.8f;
                }
                // Both speeds lose 3% per call until under 0.01, then are zeroed.
                if (trt.v.x > 0.01) {
                    trt.v.x = trt.v.x * 0.97f;
                    s.v.x = s.v.x * 0.97f;
                } else {
                    if (trt.v.x < 1){
                        // stopped moving!
                        trt.v.x = 0;
                        s.v.x = 0;
                    }
                }
            }

            // When done this is the only camera advance. Otherwise cx is overwritten by the lerp
            // at the end.
            cx += trt.v.x/2;

            // auto-zoom
            if (!(trt.v.x > 10) && !didClutch && !TutorialShow && !practice){
                if (!netGame && !accuracyGame && netDisplay != null){
                    if (!didClutch) {
                        if (trt.no_gas){
                            bestShown = true;
                            if (zoomAmt < zoom_for_best){
                                zoomAmt += 0.01f;
                            }
                        }
                        else{
                            bestShown = false;
                            // At speeds of 10 or less this target is at most 1, so zoom falls 0.05
                            // per call and floors at 1.
                            if (zoomAmt > (1.0f + ((trt.v.x-10.0f) / 300.0f)))  {
                                zoomAmt -= 0.05f;
                            }
                            if (zoomAmt < 1){
                                zoomAmt = 1.0f;
                            }
                        }
                        camera.zoom = zoomAmt;
                    }
                }
                else{
                    zoomAmt = 1.0f;
                    camera.zoom = zoomAmt;
                }
            }
            else{
                // Using the clutch before the best marker shows snaps the scroll to its limit.
                if (didClutch && !bestShown) {
                    // move to last best game screen
                    scrollBestX = scrollBestX_limit;
                }

                if (done){
                    zoomAmt = 1.0f;
                }
                else if (trt.hop_y < 0.1f) {
                    // Only near the ground. Zoom eases 5% of the gap toward 1 + v/200, for example
                    // 1.5 at speed 100. The total zoom is capped at 3 below.
                    zoomAmt = lerp(zoomAmt, 1 + (trt.v.x / 200), 0.05f);
                    if (zoomAmt < 1.0f) {
                        zoomAmt = 1.0f;
                    }
                }

                if (zoomAmt > 3){
                    zoomAmt = 3.0f;
                }
                camera.zoom = zoomAmt;
            }

            w += wx;
            // tXDelta is the distance that drives the u growth at the top.
            trt.tXDelta += (trt.v.x / 2) + trt.manual_amt;
            s.x += (trt.v.x / 2);

            // ==================================
            // Clutch shake!
            // ==================================

            weightMove += 1.0f;

            if (trt.tC == 15){
                trt.otherWheelRotation -= trt.rpm;
            }

            // ==================================
            // final camera move!
            // ==================================

            if (!done) {
                // The camera eases halfway toward the tractor plus one call of look-ahead.
                cx = lerp(cx, trt.tXDelta + trt.v.x, 0.5f);
            }
        }

        // ==================================
        // TRACTOR VERSUS TRACTOR
        // ==================================

        public void UpdateTOWMove(float dt){
            trt.damageOn = false;

            if (!trt.no_gas) {
                if (trt.degree > damagestart + 25.0f + trt.dr) { // back-end overturned
                    // Unlike the sled mode there is no practice check here.
                    trt.SetDamage(TractorGame.this, rando, trt.damageRate * damage_rate_helper);
                }
                if (trt.angle > 45) {
                    // slow down tractor/tow movement
                    trt.force *= 0.97f;
                }
            }

            towt.damageOn = false;
            if (!towt.no_gas) {
                if (towt.degree > damagestart + 25.0f + towt.dr) { // back-end overturned
                    towt.damage += towt.damageRate;
                    towt.damageOn = true;
                }
                // The tow faces the other way, so its angles are mirrored and negative means nose
                // up.
                if (towt.angle < -45) {
                    // slow down tractor/tow movement
                    towt.force *= 0.97f;
                }
            }

            if (!trt.no_gas && trt.hop_y > -0.01f) {
                // Speed is set outright from force, not accumulated. Angle 45 halves it and angle
                // 90 zeroes it.
                trt.v.x = trt.force * trt.nos_boost / trt.mass * trt.tire_pressure_impact;
                trt.v.x *= (1 - (float) trt.angle / 90);
            }

            if (towt.hop_y > -0.01f) {
                towt.v.x = towt.force * towt.nos_boost / towt.mass;
                towt.v.x *= (1 - (float) towt.angle / 90);
            }

            // check if bars shake back and forth in tractor mode
            if (Math.abs(trt.driftAmt - towt.driftAmt) > 5) {
                // drift in opposite directions
                trt.drift_add *= -1;
                // Both signs flip on every call while the drift gap stays above 5.
                towt.drift_add *= -1;
            }
            // For example, a drift gap of 10 tilts the chain by 2, plus the hop difference.
            chainTOWangle = (towt.driftAmt - trt.driftAmt) * 0.2f;
            chainTOWangle += towt.hop_y - trt.hop_y;

            // check where to place the chain in relation to the chain's Y position on the two tractors
            if (towt.pos.y > trt.pos.y) {
                // tow is higher than tractor, place chain above of tractor towing hitch a little more than
                // halfway between the points of the chain
                chainTOWdrift = (trt.pos.y + towt.tH * 0.7f) + ((towt.pos.y - trt.pos.y) / 2);
            } else {
                // tractor is higher than the tow, place chain above of tractor towing hitch a little more than
                // halfway between the points of the chain
                chainTOWdrift = (towt.pos.y + towt.tH * 0.7f) + ((trt.pos.y - towt.pos.y) / 2);
            }
            chainTOWdrift += trt.hop_y;

            // ===========
            // reduce both wheel velocities by factor
            // ===========
            trt.v.x *= 0.95f;
            towt.v.x *= 0.95f;
            TOW_net_speed = trt.v.x - towt.v.x;
            // Positive means trt is winning. Each side counts with its own clutch boost.
            s.v.x = (trt.v.x * trt.clutch_mult) - (towt.v.x * towt.clutch_mult);

            // ===========
            // begin lerp-back of clutch
            // ===========
            if (towt.clutch_mult > 1){
                towt.clutch_mult *= clutch_mult_return_rate;
            }
            else{
                towt.clutch_mult = 1;
            }

            if (trt.clutch_mult > 1){
                trt.clutch_mult *= clutch_mult_return_rate;
            }
            else{
                trt.clutch_mult = 1;
            }

            // =======================
            // spin wheels
            // =======================

            if (!trt.exploded && !trt.axelbroken) {
                // Spin happens when force exceeds twice the current speed.
                if (trt.force - trt.v.x > trt.v.x && !trt.no_gas) {
                    FlingSomeDirt = true;
                    trt.bwRR = (float) (trt.force - trt.v.x) * (trt.rWW / 40f);
                    trt.bwRR += (float) (trt.v.x) * (trt.rWW / 50f);
                } else {
                    // TOW moving slow, under its own volition
                    trt.bwRR = (float) (trt.v.x) * (trt.rWW / 50f);
                }
                trt.bwrAmt = trt.bwRR;
                if (trt.bwRR > 70) {
                    trt.bwrAmt = 70;
                }
                trt.bwA -= trt.bwrAmt;

                // =======================
                // front-wheel
                // =======================
                if (trt.angle < 1) { // if less than 1 degree in air
                    trt.swRR = (float) trt.v.x * (trt.fWW / 20f);
                } else {
                    trt.swRR *= 0.98f;
                }
                trt.swA -= trt.swRR;
            }
            if (!towt.exploded && !towt.axelbroken){
                if (towt.force - towt.v.x > towt.v.x && !towt.no_gas) {
                    FlingSomeDirt = true;
                    towt.bwRR = (float) (towt.force - towt.v.x) * (towt.rWW / 40f);
                    towt.bwRR += (float) (towt.v.x) * (towt.rWW / 50f);
                } else {
                    // TOW moving slow, under its own volition
                    towt.bwRR = (float) (towt.v.x) * (towt.rWW / 50f);
                }
                towt.bwrAmt = towt.bwRR;
                if (towt.bwRR > 70) {
                    towt.bwrAmt = 70;
                }
                // The tow rear wheel turns with the opposite sign to trt.bwA.
                towt.bwA += towt.bwrAmt;

                // =======================
                // front-wheel
                // =======================
                if (towt.angle > -1) { // if < (-1) degree in air
                    towt.swRR = (float) towt.v.x * (towt.fWW / 20f);
                } else {
                    towt.swRR *= 0.98f;
                }
                towt.swA -= towt.swRR;
            }

            updateAngle(dt, trt);
            updateTOWAngleFiddle(dt, towt);
            updateHop(dt, trt, 1);
            // The last argument mirrors hop direction for the opposing tractor.
            updateHop(dt, towt, -1);

            if (trt.angle < 1) { // if not in air at all
                // Both front wheels follow the shared net speed s.v.x.
                trt.frontwheelvelocity.x = s.v.x * 2;
            } else {
                trt.frontwheelvelocity.x *= 0.98f;
            }
            trt.swA -= trt.frontwheelvelocity.x; // front-wheel angle

            if (towt.angle > -1) { // if not in air at all
                towt.frontwheelvelocity.x = s.v.x * 2;
            } else {
                towt.frontwheelvelocity.x *= 0.98f;
            }
            towt.swA -= towt.frontwheelvelocity.x; // front-wheel angle

            // ===
            // stop
            // ===
            if (trt.no_gas){

                if (gasTouchY > 50) {
                    gasTouchY = 50;
                }

                if (trt.force < 0.5f) {
                    trt.force = 0;
                } else {
                    trt.force *= 0.8f;
                }
                if (trt.v.x > 0.01) {
                    trt.v.x = trt.v.x * 0.97f;
                    s.v.x = s.v.x * 0.97f;
                } else {
                    if (trt.v.x < 1){
                        // stopped moving!
                        trt.v.x = 0;
                    }
                }
            }

            if (towt.no_gas){
                if (towt.clutch > 0.1){
                    // The tow clutch halves each call until at most 0.1, then is held at 0.01.
                    towt.clutch *= 0.5f;
                }
                else {
                    towt.clutch = 0.01f;
                }
                if (towt.force < 0.5f) {
                    towt.force = 0;
                } else {
                    towt.force *= 0.8f;
                }
                if (towt.v.x > 0.01) {
                    towt.v.x = towt.v.x * 0.97f;
                } else {
                    if (towt.v.x < 1){
                        towt.v.x = 0;
                    }
                }
            }

            // Both tractors move by the same net amount, so the gap between them never changes. A
            // negative s.v.x drags both back.
            trt.tXDelta += s.v.x;
            towt.tXDelta += s.v.x;
        }

    }

}
