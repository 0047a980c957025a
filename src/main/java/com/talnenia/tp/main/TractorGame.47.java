package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {

    public class GameInstance extends GLScreen {

        SpriteBatcher sb;
        /**
         * These vectors are overwritten on every call and hold no state between frames.
         */
        Vector2 driver_rotation_center = new Vector2(0, 0);
        Vector2 driver_position = new Vector2(0, 0);
        /**
         * This is the horizontal shift per degree of drift, applied to the wheels drawn over the
         * body.
         */
        float driftAngle_mult = 0.41f;
        // screen position of the tractor body, filled by toCartT
        float[] oot = new float[2];
        float tractor_angle;
        /**
         * Draws one tractor in draw order: shadow, hidden wheels, rear driver, body, front driver,
         * smoke, dirt, then front wheels. mult is added to every y.
         */
        public void presentVsTractor(Tractor tractor, float mult, float elapsed) {

            // The position is rebuilt from tX and tY each frame, so nothing accumulates in pos.
            tractor.pos.x = tractor.tX+tractor.tXDelta+tractor.v.x;
            tractor.pos.y = tractor.tY+vdriftAmt;

            // This uses the vstractor_rotate_diff left by the previous frame, because the shake
            // block below updates it after the angle is taken.
            vstractor_angle = tractor.force_provided*tractor.clutch*0.05f+tractor.angle+tractor.baseangle+vstractor_rotate_diff+vshop_angle+vsdriftAngle;

            // engine shake, strongest at low rpm
            if(!tractor.tractorOff) {
                float shake_mult;
                // Below the 15 threshold, shake grows as rpm/15, so rpm 7.5 gives 0.5. Above it,
                // shake falls by 1/25 per rpm: rpm 40 gives 0, and higher rpm goes negative.
                if(trt.rpm < 15) {shake_mult = tractor.rpm/15;} else{ shake_mult = 1-((tractor.rpm-15)/25)*1;}
                // Flipping the sign at random half the time makes the body jitter both ways around
                // its rest position.
                if(rando.nextInt(2)==0) shake_mult*=-1;

                vstractor_shake_x = rando.nextInt(100) / 250f * shake_mult;
                // The vertical jitter is up to 0.66 times shake_mult. The body also squats by a
                // term that grows with rpm and gas_diff.
                vstractor_shake_y = shake_mult*(rando.nextInt(100) / 150f) - tractor.rpm * 0.25f * (gas_diff / 125f);
                // The tilt builds up each frame in proportion to rpm and gas_diff, and the decay
                // below pulls it back.
                vstractor_rotate_diff -= tractor.rpm * 0.2f * (gas_diff / 145f);
            }
            else
            {
                vstractor_shake_x = 0;
                vstractor_shake_y = 0;
            }

            // The tilt decays by 0.7 per frame only while it is below -1; anything from -1 upward
            // snaps to 0. For example, -10 becomes -7, then -4.9, and reaches 0 after about seven
            // frames if nothing is added.
            if(vstractor_rotate_diff < -1) {
                vstractor_rotate_diff *= 0.7d;
            }
            else
            {
                vstractor_rotate_diff = 0;
            }

            PresentTractorShadow(elapsed, vrt, mult);

            // This fills oot for DoBOV and for image-0 driver placement. The body is raised by
            // force_provided*clutch*0.06.
            toCartT(tractor.pos.x,tractor.pos.y-tractor.height+tractor.force_provided*tractor.clutch*0.06f+mult,tractor.tW, tractor.tH);
            if(ok_to_do_bov) DoBOV(elapsed);

            // wheels drawn behind the body
            sb.beginBatch(tractor_wheel_t);
            // On the fail screen this batch still opens and closes but draws nothing.
            if(!showfailscreen) {


                toCart(tractor.pos.x+tractor.rWX, tractor.pos.y+tractor.rWY-5+vstire_hop_y+vshop_squeeze+mult,tractor.rWW, tractor.rWH);
                sb.drawSprite(oo[0],oo[1],tractor.rWW, tractor.rWH, tractor.bwA, tractor_wheel_tr[tractor.tireRear][tractor.wI]);
                SetTireTrackRear(tractor, 2, new Vector2(tractor.pos.x+tractor.rWX, (tractor.pos.y+tractor.rWY+mult+tractor.rWH)), tractor.rWH*0.08f, elapsed);

                // When the nose is lifted or hopping, the front wheel offset turns with the body
                // angle less 2 degrees. The radius is fWX plus half fWW: with fWX 40 and fWW 20
                // the radius is 50, and at 10 degrees the offset is about (49.2, 8.7).
                if(tractor.angle > Lib2.front_suspension_distance[tractor.tC] || vsfront_hop_y < 0) {
                    rad = (float) Math.toRadians(vsdriftAngle+tractor.angle-2);
                    tractor.fw_addtl.x = (float) Math.cos(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                    tractor.fw_addtl.y = (float) Math.sin(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                    // The front track's last and check x are pinned to the wheel, so the mark
                    // restarts there and does not bridge the lifted gap.
                    tire_track_front_check[2] = tire_track_front_last[2] = tractor.pos.x+tractor.fw_addtl.x+3;
                    doing_wheelie_vs = true;
                }
                else {
                    rad = (float) Math.toRadians(vsdriftAngle);
                    tractor.fw_addtl.x = (float) Math.cos(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                    tractor.fw_addtl.y = (float) Math.sin(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                    if(doing_wheelie_vs) {
                        doing_wheelie=false;
                        tire_track_front_check[2] = tire_track_front_last[2] = tractor.pos.x+tractor.fw_addtl.x+3;
                    }
                    // A front tire track is laid only while the front wheel is down.
                    SetTireTrackFront(tractor, 2, new Vector2(tractor.pos.x+tractor.fw_addtl.x+3, tractor.pos.y+tractor.fWY-tractor.fw_addtl.y+mult+tractor.fWH-tractor.fWH*0.16f), tractor.fWH*0.2f, elapsed);
                }

                // The two branches differ only in rotation: front drive spins the front wheel with
                // the rear wheel angle bwA instead of swA.
                if(!tractor.fwd) {
                    toCart(tractor.pos.x+tractor.fw_addtl.x+3, tractor.pos.y+tractor.fWY-tractor.fw_addtl.y-5+mult, tractor.fWW, tractor.fWH);
                    sb.drawSprite(oo[0],oo[1],tractor.fWW, tractor.fWH, tractor.swA, tractor_wheel_tr[tractor.tireFront][tractor.wI]);
                }
                else
                {
                    toCart(tractor.pos.x+tractor.fw_addtl.x+3, tractor.pos.y+tractor.fWY-tractor.fw_addtl.y-5+mult, tractor.fWW, tractor.fWH);
                    sb.drawSprite(oo[0],oo[1],tractor.fWW, tractor.fWH, tractor.bwA, tractor_wheel_tr[tractor.tireFront][tractor.wI]);
                }

                // A third wheel appears only when rearWheel is above 1. Below 2 degrees the body
                // angle counts as flat, so the offset is just the radius along x.
                if(tractor.rearWheel > 1)
                {
                    if(tractor.angle > 2)
                    {
                        rad = (float) Math.toRadians(tractor.angle-2);
                        tractor.rrw_addtl.x = (float) Math.cos(rad) * (tractor.rrWX + tractor.rrWW * 0.5f);
                        tractor.rrw_addtl.y = (float) Math.sin(rad) * (tractor.rrWX + tractor.rrWW * 0.5f);
                    }
                    else
                    {
                        tractor.rrw_addtl.x = (float) Math.cos(0) * (tractor.rrWX + tractor.rrWW * 0.5f);
                        tractor.rrw_addtl.y = (float) Math.sin(0) * (tractor.rrWX + tractor.rrWW * 0.5f);
                    }

                    toCart(tractor.pos.x+tractor.rrw_addtl.x+3, tractor.pos.y+tractor.rrWY-tractor.rrw_addtl.y-5+mult, tractor.rrWW, tractor.rrWH);
                    sb.drawSprite(oo[0],oo[1],tractor.rrWW, tractor.rrWH, tractor.bwA, tractor_wheel_tr[tractor.tireFront][tractor.wI]);
                }
            }
            sb.endBatch();

            // Driver image 0 is drawn before the body, so the body covers it. Its position comes
            // from the oot set by the first toCartT call, which has no shake or vshop_y.
            if(Lib2.driver_img_index[tractor.tC][tractor.tI] == 0)
            {
                // The pivot sits inside the body at a fraction of tW and tH. With off (0.5, 0.5)
                // on a 200x100 body, it is 100, 50 past oot.
                driver_rotation_center.x = oot[0]+(tractor.tW *Lib2.driver_off[tractor.tC][tractor.tI].x);
                driver_rotation_center.y = oot[1]+(tractor.tH *Lib2.driver_off[tractor.tC][tractor.tI].y);
                rad = (float) Math.toRadians(tractor_angle+Lib2.driver_base_angle[tractor.tC][tractor.tI]);
                driver_position.x = driver_rotation_center.x+((float)Math.cos(rad)*Lib2.driver_base_radius[tractor.tC][tractor.tI]);
                driver_position.y = driver_rotation_center.y+((float)Math.sin(rad)*Lib2.driver_base_radius[tractor.tC][tractor.tI]);

                sb.beginBatch(driver_t[Lib2.driver_img_index[tractor.tC][tractor.tI]]);
                sb.drawSprite(this,ratio,tractorLevel,driver_position.x,driver_position.y, Lib2.driver_size[tractor.tC][tractor.tI].x,Lib2.driver_size[tractor.tC][tractor.tI].y,vstractor_angle,0,tractor.tI,driver_tr[Lib2.driver_img_index[tractor.tC][tractor.tI]]);
                sb.endBatch();
            }

            if(tractor.paintable) {
                // A paintable body is tinted with the tractor's RGB. The trim is then drawn
                // untinted in its own batch on top.
                sb.beginBatch(vttm, tractor.red, tractor.green, tractor.blue, 1f);
                if(u<0.7f) {
                    toCartT(tractor.pos.x+tractor.shake.x, tractor.pos.y+tractor.shake.y-tractor.height+tractor.force_provided*tractor.clutch*0.06f+vshop_y+mult, tractor.tW, tractor.tH);
                    sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], tractor.tW, tractor.tH, vstractor_angle,0,tractor.tI, vtractor);

                }
                else
                {
                    toCartT(tractor.pos.x+tractor.shake.x, tractor.pos.y+tractor.shake.y-tractor.height+tractor.force_provided*tractor.clutch*0.06f+vshop_y+mult, tractor.tW, tractor.tH);
                    sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], tractor.tW, tractor.tH, vstractor_angle,0,tractor.tI, vtractor);
                }
                sb.endBatch();

                sb.beginBatch(vttm);
                if(u<0.7f) {
                    vstsw = sb.drawSprite(this, ratio, tractorLevel, oot[0], oot[1], tractor.tW, tractor.tH, vstractor_angle,0,tractor.tI, vtractorTrim);
                }
                else {vstsw = sb.drawSprite(this,ratio,tractorLevel,oot[0],oot[1],tractor.tW,tractor.tH,vstractor_angle,0,tractor.tI,vtractorTrim);
                }
                sb.endBatch();
            }
            else{
                toCartT(tractor.pos.x+tractor.shake.x, tractor.pos.y+tractor.shake.y-tractor.height+tractor.force_provided*tractor.clutch*0.06f+vshop_y+mult, tractor.tW, tractor.tH);
                 sb.beginBatch(vttm);
                if(u<0.7f) {vstsw = sb.drawSprite(this,ratio,tractorLevel,oot[0],oot[1],tractor.tW,tractor.tH,vstractor_angle,0,tractor.tI,vtractor);}
                else{vstsw = sb.drawSprite(this,ratio,tractorLevel,oot[0],oot[1],tractor.tW,tractor.tH,vstractor_angle,0,tractor.tI,vtractor);}

                sb.endBatch();
            }

            // Driver image 1 is drawn over the body. Here oot comes from the body's own toCartT
            // call, so it follows shake and vshop_y.
            if(Lib2.driver_img_index[tractor.tC][tractor.tI] == 1)
            {
                driver_rotation_center.x = oot[0]+(tractor.tW *Lib2.driver_off[tractor.tC][tractor.tI].x);
                driver_rotation_center.y = oot[1]+(tractor.tH *Lib2.driver_off[tractor.tC][tractor.tI].y);
                rad = (float) Math.toRadians(tractor_angle+Lib2.driver_base_angle[tractor.tC][tractor.tI]);
                driver_position.x = driver_rotation_center.x+((float)Math.cos(rad)*Lib2.driver_base_radius[tractor.tC][tractor.tI]);
                driver_position.y = driver_rotation_center.y+((float)Math.sin(rad)*Lib2.driver_base_radius[tractor.tC][tractor.tI]);

                sb.beginBatch(driver_t[Lib2.driver_img_index[tractor.tC][tractor.tI]]);
                sb.drawSprite(this,ratio,tractorLevel,driver_position.x,driver_position.y, Lib2.driver_size[tractor.tC][tractor.tI].x,Lib2.driver_size[tractor.tC][tractor.tI].y,vstractor_angle,0,tractor.tI,driver_tr[Lib2.driver_img_index[tractor.tC][tractor.tI]]);
                sb.endBatch();
            }

            if(!showfailscreen) {
                if(tractor.tractorSmoke) {
                    sb.beginBatch(Assets.tp);
                    presentVsSmoke(elapsed, -50);
                    sb.endBatch();
                }
            }

            if(!flattenedDirt) PresentDirt(elapsed, tractor,sv);

            // This second wheel pass is drawn over the body and dirt. It is shifted by the drift:
            // 10 degrees moves it 4.1.
            if(tractor.showFrontWheels) {
                //Front
                sb.beginBatch(tractor_wheel_t);


                // Type 15 draws its extra wheel from wheel row 1 with its own otherWheelRotation.
                if(tractor.tC == 15)
                {

                    if(tractor.angle > 2)
                    {
                        rad = (float) Math.toRadians(tractor.angle-2);
                        tractor.rrw_addtl.x = (float) Math.cos(rad) * (tractor.rrWX + tractor.rrWW * 0.5f);
                        tractor.rrw_addtl.y = (float) Math.sin(rad) * (tractor.rrWX + tractor.rrWW * 0.5f);
                    }
                    else
                    {
                        tractor.rrw_addtl.x = (float) Math.cos(0) * (tractor.rrWX + tractor.rrWW * 0.5f);
                        tractor.rrw_addtl.y = (float) Math.sin(0) * (tractor.rrWX + tractor.rrWW * 0.5f);
                    }

                    toCart(tractor.pos.x+tractor.rrw_addtl.x+3, tractor.pos.y+tractor.rrWY-tractor.rrw_addtl.y+mult, tractor.rrWW, tractor.rrWH);
                    sb.drawSprite(oo[0],oo[1],tractor.rrWW, tractor.rrWH, tractor.otherWheelRotation, tractor_wheel_tr[1][tractor.wI]);
                }


                if(!showfailscreen) {

                    if(tractor.angle > 2 || vsfront_hop_y < 0)
                    {
                        rad = (float) Math.toRadians(vsdriftAngle+tractor.angle-2);
                        tractor.fw_addtl.x = (float) Math.cos(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                        tractor.fw_addtl.y = (float) Math.sin(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                    }
                    else {
                        rad = (float) Math.toRadians(vsdriftAngle);
                        tractor.fw_addtl.x = (float) Math.cos(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                        tractor.fw_addtl.y = (float) Math.sin(rad) * (tractor.fWX + tractor.fWW * 0.5f);
                    }

                    if(!tractor.fwd) {
                        toCart(tractor.pos.x + tractor.fw_addtl.x+(vsdriftAngle*driftAngle_mult), tractor.pos.y + tractor.fWY - tractor.fw_addtl.y + vsfront_hop_y + vssw_anglehop+mult, tractor.fWW, tractor.fWH);
                        sb.drawSprite(oo[0], oo[1], tractor.fWW, tractor.fWH, tractor.swA, tractor_wheel_tr[tractor.tireFront][tractor.wI]);
                    } else {
                        toCart(tractor.pos.x+tractor.fw_addtl.x+(vsdriftAngle*driftAngle_mult), tractor.pos.y+tractor.fWY-tractor.fw_addtl.y+vsfront_hop_y+vssw_anglehop+mult, tractor.fWW, tractor.fWH);
                        sb.drawSprite(oo[0],oo[1], tractor.fWW, tractor.fWH, tractor.bwA, tractor_wheel_tr[tractor.tireFront][tractor.wI]);
                    }

                    //rear
                    if(tractor.rearWheel > 1) {
                        toCart(tractor.pos.x+tractor.rrw_addtl.x+(vsdriftAngle*driftAngle_mult), tractor.pos.y+tractor.rrWY-tractor.rrw_addtl.y+vstire_hop_y+mult, tractor.rrWW, tractor.rrWH);
                        sb.drawSprite(oo[0],oo[1],tractor.rrWW, tractor.rrWH, tractor.bwA, tractor_wheel_tr[tractor.tireFront][tractor.wI]);
                    }

                    //back wheel
                    toCart(tractor.pos.x+tractor.rWX+(vsdriftAngle*driftAngle_mult), tractor.pos.y+tractor.rWY+vstire_hop_y+vshop_squeeze+mult, tractor.rWW, tractor.rWH-vshop_squeeze);
                    sb.drawSprite(oo[0],oo[1],tractor.rWW, tractor.rWH-vshop_squeeze, tractor.bwA, tractor_wheel_tr[tractor.tireRear][tractor.wI]);

                }
                sb.endBatch();

            }
        }

    }

    int pos;
    public int ratio;
}
