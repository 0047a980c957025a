package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;

public class TractorGame extends GLGame {

    public class GameInstance extends GLScreen {
        SpriteBatcher sb;
        float shift_velocity_alpha; //this will go up and down according to the current rpm

        float bgAdjustY = 0;
        float bgAdjustX = 0;

        //these variables show an indicator that says whether it was a successful shift or not
        float shift_success_indicator_timer = .5f; //how long it stays on
        int shift_success_indicator = -1; //-1 nothing, otherwise index into shifter_success_tr

        public void presentShifter(float deltaTime) {

            //display shift options
            if (show_shifter && !ui_show_thumb_up && !TutorialShow) {
                // Close the caller's batch first, since presentShiftOption opens and closes its
                // own batches.
                sb.endBatch();
                show_shifter_timer -= deltaTime;
                // The timer is not reset here, so once it runs out the prompt stays on every
                // frame.
                if (show_shifter_timer <= 0) {
                    sb.endBatch();
                    sb.beginBatch(Assets.tp, 1, .2f, .2f, .8f);
                    ShowTextBlackBG("shift", 30, 200, 50, 0);
                    sb.endBatch();
                }
                presentShiftOption(deltaTime);
                // Reopen the main batch so the caller can keep drawing into it.
                sb.beginBatch(Assets.tp);
            }
        }

        public void presentShiftOption(float deltaTime) {
            //tint that changes with the rpm. A higher alpha indicates a higher rpm.
            shift_velocity_alpha = 1.0f - (trt.shift_point - trt.rpm);
            // Overrides the value above. Maps rpm 0..40 onto 0..1; e.g. rpm 30 gives 1 - 10/40 =
            // 0.75, and rpm above 40 pushes it past 1.
            shift_velocity_alpha = 1.0f - (40.0f - trt.rpm) / 40.0f;
            sb.beginBatch(shifter_t);

            //Z Inner Mask
            toCart(cx + zoomAmt * 48 - bgAdjustX, zoomAmt * 173 - bgAdjustY, zoomAmt * 79.200005f, zoomAmt * 30.800001f);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 79.200005f, zoomAmt * 30.800001f, shifter_bg_tr);

            //Shifter Stick
            toCart(cx + zoomAmt * 93 - bgAdjustX, zoomAmt * 166 - bgAdjustY, zoomAmt * 19, zoomAmt * 45);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 19, zoomAmt * 45, shifter_tr);

            //Z-mask bottom
            toCart(cx + zoomAmt * 50 - bgAdjustX, zoomAmt * 186 - bgAdjustY, zoomAmt * 33, zoomAmt * 8);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 33, zoomAmt * 8, shifter_status_tr[0]);

            //90 rect for Shaded portion of shifter for transitioning
            toCart(cx + zoomAmt * 50 - bgAdjustX, zoomAmt * 186 - bgAdjustY, zoomAmt * 33, zoomAmt * 8);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 33, zoomAmt * 8, shifter_status_tr[1]);

            //shift-status portion full
            toCart(cx + zoomAmt * 87 - bgAdjustX, zoomAmt * 186 - bgAdjustY, (1.0f - shift_velocity_alpha) * -33 * zoomAmt, zoomAmt * 8);
            sb.drawSprite(oo[0], oo[1], (1.0f - shift_velocity_alpha) * -33, zoomAmt * 8, shifter_status_tr[2]);

            sb.endBatch();
            // Higher rpm tints the text greener and more opaque; at 0.75 the tint is (0.25, 1,
            // 0.25, 0.75).
            sb.beginBatch(Assets.tp, 1 - shift_velocity_alpha, 1, 1 - shift_velocity_alpha, shift_velocity_alpha);
            ShowTextBlackBG("shift", 8 * zoomAmt, 50, 176 * zoomAmt - bgAdjustY, 1);
            sb.endBatch();

            //now the success indicator
            if (shift_success_indicator > -1) {
                sb.beginBatch(shifter_t);
                toCart(cx + zoomAmt * 160 - bgAdjustX, zoomAmt * 59 - bgAdjustY, zoomAmt * 87, zoomAmt * 45.100002f);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 87, zoomAmt * 45.100002f, shifter_success_tr[shift_success_indicator]);
                sb.endBatch();

                // Counts down only while an indicator shows; when it expires the indicator hides
                // and the timer rearms at 1, not the initial .5.
                shift_success_indicator_timer -= deltaTime;
                if (shift_success_indicator_timer <= 0) {
                    shift_success_indicator = -1;
                    shift_success_indicator_timer = 1;
                }
            }
        }


        public void DrawShifter() {
            //outer mask
            sb.beginBatch(shifter_t);
            toCart(cx + zoomAmt * 289 - bgAdjustX, zoomAmt * 174 - bgAdjustY, zoomAmt * 36, zoomAmt * 28);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 36, zoomAmt * 28, shifter_plate_tr);
            sb.endBatch();

            sb.beginBatch(shifter_t, 1 - shift_velocity_alpha, 1, 1 - shift_velocity_alpha, 1);
            // shifter_position must be a valid index into both offset arrays; offsets are relative
            // to the plate at 289,174.
            toCart(cx + (shifter_pos_x[shifter_position] + 289) * zoomAmt - bgAdjustX,
                    (shifter_pos_y[shifter_position] + 174) * zoomAmt - bgAdjustY,
                    zoomAmt * 19, zoomAmt * 45);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 19, zoomAmt * 45, shifter_tr);
            sb.endBatch();
        }
    }

}
