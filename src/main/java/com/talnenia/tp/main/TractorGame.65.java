package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
    public int ratio;

    public class GameInstance extends GLScreen {

        SpriteBatcher sb;

        /**
         * Draws the tractor on the setup screen in layers: shadow, back wheels, body, then front
         * wheels when showFrontWheels is set. Each later layer covers the earlier ones.
         */
        public void presentSetupTractor() {
            // first, draw the tractor shadow
            sb.beginBatch(ttm);
            toCart(tractorSetupLeft - setupDragsterLocX + trt.tISSHX,
                    setupDragsterLocY + trt.tISY + trt.tISSHY, trt.tISSHW, trt.tISSHH);
            sb.drawSprite(oo[0], oo[1], trt.tISSHW, trt.tISSHH, tractorShadow);
            sb.endBatch();

        /* Tractor wheels gotta use the correct tires */
            sb.beginBatch(tractor_wheel_t);
            toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX + trt.rWISX + 4,
                    setupDragsterLocY + trt.tISY + trt.rWISY - 5, trt.rWISW, trt.rWISH);
            sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH,
                    setupBigWheel, tractor_wheel_tr[trt.tireRear][trt.wI]);

            // The wheel offset is rotated by the tilt minus 2 degrees. At 2 degrees or less it
            // stays flat, because cos(0) is 1 and sin(0) is 0. For example, fWISX 40, fWISW 20 and
            // angle 32 give an offset of 50 rotated 30 degrees, so addtlX is about 43.3 and addtlY
            // is 25.
            if (trt.angle > 2) {
                rad = (float) Math.toRadians(trt.angle - 2);
                addtlX = (float) Math.cos(rad) * (trt.fWISX + (trt.fWISW / 2));
                addtlY = (float) Math.sin(rad) * (trt.fWISX + (trt.fWISW / 2));
            } else {
                addtlX = (float) Math.cos(0) * (trt.fWISX + (trt.fWISW / 2));
                addtlY = (float) Math.sin(0) * (trt.fWISX + (trt.fWISW / 2));
            }

            // Subtracting addtlY raises the wheel as the tractor tilts up. The +4 and -5 shift
            // this back copy away from the front-layer copy drawn later.
            toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX + addtlX + 4,
                    setupDragsterLocY + trt.tISY + trt.fWISY - addtlY - 5,
                    trt.fWISW, trt.fWISH);
            sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH,
                    setupSmallWheel, tractor_wheel_tr[trt.tireFront][trt.wI]);

            // A value of 2 adds a third wheel, placed with the rr offsets and rotated the same way
            // as the front wheel.
            if (trt.rearWheel == 2) {
                if (trt.angle > 2) {
                    rad = (float) Math.toRadians(trt.angle - 2);
                    addtlRX = (float) Math.cos(rad) * (trt.rrWISX + (trt.rrWISW / 2));
                    addtlRY = (float) Math.sin(rad) * (trt.rrWISX + (trt.rrWISW / 2));
                } else {
                    addtlRX = (float) Math.cos(0) * (trt.rrWISX + (trt.rrWISW / 2));
                    addtlRY = (float) Math.sin(0) * (trt.rrWISX + (trt.rrWISW / 2));
                }

                toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX + addtlRX + 4,
                        setupDragsterLocY + trt.tISY + trt.rrWISY - addtlRY - 5,
                        trt.rrWISW, trt.rrWISH);
                sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH,
                        setupSmallWheel, tractor_wheel_tr[trt.tireFront][trt.wI]);
            }
            sb.endBatch();

            // Draws the tractor body over the wheels behind it

            sb.beginBatch(ttm);

            // Draws the body 3 units lower and 5 degrees flatter and plays the sound. The flag is
            // then cleared, so this pose lasts only for the frame in which it was set.
            if (tractorDown) {
                playSound(Assets.partbuy);
                // Paintable bodies take two passes: the body tinted with the tractor colour, then
                // the trim untinted on top of it.
                if (trt.paintable) {
                    sb.beginBatch(ttm, trt.red, trt.green, trt.blue, 1);
                    toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX,
                            setupDragsterLocY + trt.tISY - trt.height + 3, trt.tISW, trt.tISH);
                    sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1],
                            trt.tISW, trt.tISH, trt.angle + trt.baseangle - 5, 0, tractorType, tractor);
                    sb.endBatch();
                    sb.beginBatch(ttm);
                    toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX,
                            setupDragsterLocY + trt.tISY - trt.height + 3, trt.tISW, trt.tISH);
                    sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1],
                            trt.tISW, trt.tISH, trt.angle + trt.baseangle - 5, 0, tractorType, tractorTrim);
                    sb.endBatch();
                } else {
                    sb.beginBatch(ttm);
                    toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX,
                            setupDragsterLocY + trt.tISY - trt.height + 3, trt.tISW, trt.tISH);
                    sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1],
                            trt.tISW, trt.tISH, trt.angle + trt.baseangle - 5, 0, tractorType, tractor);
                    sb.endBatch();
                }
                tractorDown = false;
            } else if (trt.paintable) {
                sb.beginBatch(ttm, trt.red, trt.green, trt.blue, 1);
                toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX,
                        setupDragsterLocY + trt.tISY - trt.height, trt.tISW, trt.tISH);
                sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1],
                        trt.tISW, trt.tISH, trt.angle + trt.baseangle, 0, tractorType, tractor);
                sb.endBatch();

                sb.beginBatch(ttm);
                toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX,
                        setupDragsterLocY + trt.tISY - trt.height, trt.tISW, trt.tISH);
                sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1],
                        trt.tISW, trt.tISH, trt.angle + trt.baseangle, 0, tractorType, tractorTrim);
                sb.endBatch();
            } else {
                sb.beginBatch(ttm);
                toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX,
                        setupDragsterLocY + trt.tISY - trt.height, trt.tISW, trt.tISH);
                sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1],
                        trt.tISW, trt.tISH, trt.angle + trt.baseangle, 0, tractorType, tractor);
                sb.endBatch();
            }
            sb.endBatch();

            // Draws front wheels in front of tractor

            if (trt.showFrontWheels) {

        /* Tractor wheels gotta use the correct tires */
                sb.beginBatch(tractor_wheel_t);
                // This front layer reuses addtlX, addtlY, addtlRX and addtlRY from the back-wheel
                // pass, so that pass must run first in each call. These copies leave out the +4
                // and -5 shift.
                toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX + trt.rWISX,
                        setupDragsterLocY + trt.tISY + trt.rWISY, trt.rWISW, trt.rWISH);
                sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH,
                        setupBigWheel, tractor_wheel_tr[trt.tireRear][trt.wI]);

                toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX + addtlX,
                        setupDragsterLocY + trt.tISY + trt.fWISY - addtlY,
                        trt.fWISW, trt.fWISH);
                sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH,
                        setupSmallWheel, tractor_wheel_tr[trt.tireFront][trt.wI]);

                if (trt.rearWheel == 2) {
                    toCart(tractorSetupLeft - setupDragsterLocX + trt.tISX + addtlRX,
                            setupDragsterLocY + trt.tISY + trt.rrWISY - addtlRY,
                            trt.rrWISW, trt.rrWISH);
                    sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH,
                            setupSmallWheel, tractor_wheel_tr[trt.tireFront][trt.wI]);
                }
                sb.endBatch();
            }
        }


    }

}
