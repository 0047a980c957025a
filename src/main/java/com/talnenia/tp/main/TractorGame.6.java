package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.Lib;
import com.talnenia.tp.PLib;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Tml;
import com.talnenia.tp.Tuneables;
import com.talnenia.tp.Vector2;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class TractorGame extends GLGame
{

    int length;
    int last_active_trophy_checks;
    float tst;
    float towOff;

    /**
     * Counts stored checks for the current tractor and sRC in a 3x3 grid. Three checks grant a
     * ticket and reset the grid; a smaller rise since last_active_trophy_checks only plays the
     * fade and star burst. Nothing happens when noads is set.
     */
    public void SetCheckStuff() {
        active_trophy_checks = 0;
        boolean all_checked = false;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (PreferenceConnector.readBoolean(context, "trwon[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + i + "][" + j + "]", false)) {
                    active_trophy_checks++;
                    if (active_trophy_checks == 3) {
                        //three checks found, stop counting
                        i = 5;
                        all_checked = true;
                        // Pushing both i and j past 3 ends the inner loop now and the outer loop
                        // at its next test, so the count never passes 3.
                        j = 5;
                    }
                }
            }
        }
        if (all_checked && !noads) {
            active_check_fade_in = true;
            active_check_fade_a = 0.0f;
            PreferenceConnector.writeBoolean(this, "give_ticket", true);
            //reset the checks for this tractor
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    PreferenceConnector.deleteKey(context, "trwon[" + trt.tC + "][" + trt.tI + "][" + sRC + "][" + i + "][" + j + "]");
                }
            }
            // Stars start beside x: x = 2 gives 2 * 17 + 300 = 334.
            star_begin.x = x * 17.0f + 300.0f;
            star_begin.y = 22.0f;
            star_range.x = 10.0f;
            star_range.y = 10.0f;
            star_vel.x = rando.nextInt(5) / 100 - 0.025f;
            star_vel.y = 0.1f;
            run_stars = true;
            stars_to_add = 5;
        } else if (last_active_trophy_checks < active_trophy_checks && !noads) {
            active_check_fade_in = true;
            active_check_fade_a = 0.0f;
            star_begin.x = x * 17.0f + 300.0f;
            star_begin.y = 22.0f;
            star_range.x = 10.0f;
            star_range.y = 10.0f;
            star_vel.x = rando.nextInt(5) / 100 - 0.025f;
            star_vel.y = 0.1f;
            run_stars = true;
            stars_to_add = 5;
        }
    }

    /**
     * The atlas is an 8x8 grid of 256 px cells, index i * 8 + j with i the column. Cell (2, 3) is
     * index 19 at (512, 768). The rear region is its 192 px corner; a separate front is the 64 px
     * square at +192, otherwise the front reuses the rear region.
     */
    public void LoadWheelTexture() {
        tractor_wheel_t = new Texture(this, "tractor_tires.png", am);

        tractor_wheel_tr[0] = new TextureRegion[64];
        tractor_wheel_tr[1] = new TextureRegion[64];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                tractor_wheel_tr[0][i * 8 + j] = new TextureRegion(tractor_wheel_t, (float) (i * 256), (float) (j * 256), 192, 192);
                if (Lib.separate_front[i][j] == 1)
                    tractor_wheel_tr[1][i * 8 + j] = new TextureRegion(tractor_wheel_t, (float) (i * 256 + 192), (float) (j * 256 + 192), 64, 64);
                else
                    tractor_wheel_tr[1][i * 8 + j] = new TextureRegion(tractor_wheel_t, (float) (i * 256), (float) (j * 256), 192, 192);
            }
        }
    }

    //total condition of all parts on the tractor
    public void CalculateTotalPartCondition() {
        // Sums length times condition over the four parts, then doubles it: conditions 10, 20, 30,
        // 40 at length 1 give 100 * 2 = 200.
        trt.partCT = 0;
        for (int i = 0; i < 4; i++) {
            trt.partCT += trt.partL[i] * trt.partC[i];
        }
        trt.partCT *= 2;
    }

    //sale value of a tractor and its bought parts
    public float CalculateSalePrice(int tC, int tI, float multT, float multP) {
        // Tractor cost times multT plus each bought part times multP, e.g. 1000 * 0.8 + 200 * 0.6
        // = 920. Bought parts are looked up by tI alone. An exception returns whatever was summed
        // so far, 0 if the tractor cost lookup fails.
        float sale = 0.0f;
        try {
            sale = Lib.tractorCost[tC][tI] * multT;
            for (int slot = 0; slot < 3; slot++) {
                for (int brand = 0; brand < 5; brand++) {
                    if (storeTPB[tI][slot][brand])
                        sale += PLib.partCost[tC][slot][brand] * multP;
                }
            }
        } catch (Exception e) {
        }
        return sale;
    }

    /**
     * Starts from the stored hp; bore and port each add 20. Each motor bonus is indexed by the
     * parts chosen before it, so changing a crank or cam changes every bonus after it. tst = 0.04
     * adds 20.
     */
    public void CalculateHorsepower(Tractor t) {
        t.accel = PreferenceConnector.readFloat(context, "hp[" + t.tC + "][" + t.tI + "]", 0.0f);
        if (t.bore == 1)
            t.accel += 20;
        if (t.port == 1)
            t.accel += 20;
        tst = 0;

        tst += Lib2.crankBonus_Motor[t.tI][t.motorPart[2]];
        tst += Lib2.rodBonus_Motor_Crank[t.tI][t.motorPart[2]][t.motorPart[7]];
        tst += Lib2.pistonBonus_Motor_Crank_Rod[t.tI][t.motorPart[2]][t.motorPart[7]][t.motorPart[1]];
        tst += Lib2.camBonus_Motor[t.tI][t.motorPart[3]];
        tst += Lib2.valveBonus_Motor_Cam[t.tI][t.motorPart[3]][t.motorPart[4]];
        tst += Lib2.injectorBonus_Motor_Cam_Valve[t.tI][t.motorPart[3]][t.motorPart[4]][t.motorPart[5]];
        t.accel += tst * 500;
        t.hp = trt.accel;
    }

    public void LoadTOWTractorOnEquip(int tC, int tI) {
        // The old tow tractor's sound thread is told to stop before towt is replaced, so it does
        // not keep playing for a tractor no longer shown.
        if (towt != null && towt.pst != null) {
            towt.pst.running = false;
            towt.pst.purpose = -1;
            towt.pst.requestInterrupt();
        }
        towt = new Tractor();
        towt.is_me = false;
        towt.tC = tC;
        towt.tI = tI;
        //get wheel information
        towt.wC = PreferenceConnector.readInteger(context, "wheelClass[" + towt.tC + "][" + towt.tI + "]", towt.tC);
        towt.wI = PreferenceConnector.readInteger(context, "wheelIndex[" + towt.tC + "][" + towt.tI + "]", Lib.dW[towt.tC][towt.tI]);


        if (towt.tC == 15) {
            towt.tireFront = 0;
        } else
            towt.tireFront = 1;


        //loadtractor textures
        try {
            screen.LoadTOWTractorTexture();
        } catch (Exception e) {
        }

        towt.vol = 0.7f;

        towt.basicSound = Lib2.basicSound[towt.tC];

        towt.engine_idle_time = Lib.tractorSndIdleWait[towt.tC][towt.tI];
        towt.engine_gas_time = Lib.tractorSndWait[towt.tC][towt.tI];
        towt.idle_rate = Lib.tractorSndIdleWait[towt.tC][towt.tI];
        towt.sound_wait = Lib.tractorSndWait[towt.tC][towt.tI];
        if (!towt.basicSound)
            towt.SetSounds(getAudio());
        towt.engineGasString = Lib.tractorSoundGas[towt.tC][towt.tI];
        towt.engineIdleString = Lib.tractorSoundIdle[towt.tC][towt.tI];
        towt.engineGas = getAudio().newSound(towt.engineGasString);
        towt.engineIdle = getAudio().newSound(towt.engineIdleString);
        towt.engineUp = getAudio().newSound("afostop.ogg");

        if (towt.pst == null) {
            towt.pst = new PlaySoundThread();
            towt.pst.t = towt;
            towt.pste = Executors.newSingleThreadExecutor();
            towt.pstf = towt.pste.submit(towt.pst);
            towt.pste.execute(towt.pst);
        }

        towt.sound_rate_mult = Lib2.tractorRateMult[towt.tC][towt.tI];

        //get upgrades
        towt.rWExtra = PreferenceConnector.readFloat(context, "bWExtra[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.sWExtra = PreferenceConnector.readFloat(context, "sWExtra[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.ssWExtra = PreferenceConnector.readFloat(context, "ssWExtra[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.height = PreferenceConnector.readFloat(context, "height[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.baseangle = PreferenceConnector.readFloat(context, "baseangle[" + towt.tC + "][" + towt.tI + "]", Lib.tractorbaseangle[towt.tC][towt.tI] * -1);

        towt.hp = PreferenceConnector.readFloat(context, "hp[" + trt.tC + "][" + trt.tI + "]", 0.0f);
        // The tow tractor's hp is scaled by a random factor in [0.9, 1.1): 1000 becomes 900 to
        // just under 1100.
        towt.hp *= (0.9f + rando.nextFloat() * 0.2f);

        //set basic stuff
        towt.dr = PreferenceConnector.readFloat(context, "dr[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.tq = PreferenceConnector.readFloat(context, "tq[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.rl = PreferenceConnector.readFloat(context, "rl[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.turbo = PreferenceConnector.readBoolean(context, "turbo[" + towt.tC + "][" + towt.tI + "]", false);
        towt.boost_base = Tuneables.TATurbo[towt.tC][towt.tI];
        towt.engine = Tuneables.TAEngine[towt.tC][towt.tI];
        towt.clutch_base = Tuneables.TAClutch[towt.tC][towt.tI];
        towt.tread = Tuneables.TATread[towt.tC][towt.tI];
        towt.weight = Tuneables.TAWeight[towt.tC][towt.tI];
        towt.displayRate = Tuneables.TADR[towt.tC][towt.tI];
        towt.uRate = Tuneables.TAU[towt.tC][towt.tI];
        towt.tempRate = Tuneables.TATempRate[towt.tC][towt.tI];
        towt.speedRate = Tuneables.TASR[towt.tC][towt.tI];
        towt.damageRate = Tuneables.TADMGR[towt.tC][towt.tI];
        towt.wC = towt.tC;
        towt.sizemultiplier = Lib.tmult[towt.tC][towt.tI];
        towt.gear = 0;

        // Three gears always exist; gears 3 and 4 are added only while a stored multiplier is
        // found, stopping at the first gap, so there are 3 to 5. Missing multipliers default to
        // length - i, e.g. 3, 2, 1 for three gears.
        int num_gears = 3;
        for (int i = 3; i < 5; i++) {
            if (PreferenceConnector.readFloat(context, "gear_mult[" + towt.tC + "][" + towt.tI + "][" + i + "]", -1.0f) != -1.0f) {
                num_gears++;
            } else {
                break;
            }
        }
        towt.gear_mult = new float[num_gears];
        for (int i = 0; i < towt.gear_mult.length; i++) {
            towt.gear_mult[i] = PreferenceConnector.readFloat(context, "gear_mult[" + towt.tC + "][" + towt.tI + "][" + i + "]", towt.gear_mult.length - i);
        }
        towt.rpm_max_output = 37f;

        towt.idle_rate = Lib.tractorSndIdleWait[towt.tC][towt.tI];
        towt.sound_wait = Lib.tractorSndWait[towt.tC][towt.tI];

        // Mass falls with class mass and index: Lib.mass 100 at tI 2 gives 480 - 110 = 370.
        towt.mass = 480 - (Lib.mass[towt.tC] + towt.tI * 5);
        towt.angle = 0.1f;
        towt.v.set(0, 0);
        towt.velocity = new Vector2();
        towt.frontwheelvelocity = new Vector2();


        //set positioning now

        towt.tX = Lib.tX[towt.tC][towt.tI] + towOff;
        towt.tY = Lib.tY[towt.tC][towt.tI];
        towt.tW = Lib.tW[towt.tC][towt.tI];
        towt.tH = Lib.tH[towt.tC][towt.tI];

        // Horizontal offsets are negated here and below, and tX is moved by towOff.
        towt.tSX = Lib.tSX[towt.tC][towt.tI] * -1;
        towt.tSY = Lib.tSY[towt.tC][towt.tI];
        towt.tSW = Lib.tSW[towt.tC][towt.tI];
        towt.tSH = Lib.tSH[towt.tC][towt.tI];

        towt.rWX = (Lib.rWX[towt.tC][towt.tI]) * -1;
        towt.rWY = Lib.rWY[towt.tC][towt.tI];
        towt.rWW = Lib.rWW[towt.tC][towt.tI];
        towt.rWH = Lib.rWH[towt.tC][towt.tI];

        towt.inflateAll = Lib.inflateAll[towt.tC][towt.tI];

        if (towt.inflateAll) {
            towt.fWX = Lib.fWX[towt.tC][towt.tI] * -1;
            towt.fWY = Lib.fWY[towt.tC][towt.tI];
            towt.fWW = Lib.fWW[towt.tC][towt.tI];
            towt.fWH = Lib.fWH[towt.tC][towt.tI];

            towt.rrWX = Lib.rrWX[towt.tC][towt.tI];
            towt.rrWY = Lib.rrWY[towt.tC][towt.tI];
            towt.rrWW = Lib.rrWW[towt.tC][towt.tI];
            towt.rrWH = Lib.rrWH[towt.tC][towt.tI];
        } else {
            towt.fWX = Lib.fWX[towt.tC][towt.tI] * -1;
            towt.fWY = Lib.fWY[towt.tC][towt.tI];
            towt.fWW = Lib.fWW[towt.tC][towt.tI];
            towt.fWH = Lib.fWH[towt.tC][towt.tI];

            towt.rrWX = Lib.rrWX[towt.tC][towt.tI];
            towt.rrWY = Lib.rrWY[towt.tC][towt.tI];
            towt.rrWW = Lib.rrWW[towt.tC][towt.tI];
            towt.rrWH = Lib.rrWH[towt.tC][towt.tI];
        }

        towt.tISX = Lib.tractorInGarageX[towt.tC][towt.tI];
        towt.tISY = Lib.tractorInGarageY[towt.tC][towt.tI];
        // Garage sizes are full sizes divided by storeTractorMult: width 400 at 2 gives 200.
        towt.tISW = Lib.tW[towt.tC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];
        towt.tISH = Lib.tH[towt.tC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];


        towt.rWISW = Lib.rWW[towt.wC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];
        towt.rWISH = Lib.rWH[towt.wC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];

        towt.fWISW = Lib.fWW[towt.tC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];
        towt.fWISH = Lib.fWH[towt.tC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];

        towt.rrWISW = Lib.rrWW[towt.tC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];
        towt.rrWISH = Lib.rrWH[towt.tC][towt.tI] / Lib.storeTractorMult[towt.tC][towt.tI];

        towt.rearWheel = Lib.rearWheel[towt.tC][towt.tI];

        towt.drtLocX = Lib.dirtLocX[towt.tC][towt.tI];
        towt.drtLocY = Lib.dirtLocY[towt.tC][towt.tI];
        towt.smokeLocX = Lib.smokeLocX[towt.tC][towt.tI];
        towt.smokeLocY = Lib.smokeLocY[towt.tC][towt.tI];
        towt.rWRate = Lib.rwRR[towt.tC][towt.tI];
        towt.angleX = Lib.angleX[towt.tC][towt.tI];
        towt.angleY = Lib.angleY[towt.tC][towt.tI];

        towt.tractorSmoke = Lib.tractorSmoke[towt.tC][towt.tI];

        // Without a stored value weightpos is 100 and paint falls back to Lib.DR, Lib.DG and
        // Lib.DB.
        towt.weightpos = PreferenceConnector.readFloat(context, "weightpos[" + towt.tC + "][" + towt.tI + "]", 100.0f);
        towt.extrahp = PreferenceConnector.readFloat(context, "extrahp[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.extraweight = PreferenceConnector.readFloat(context, "extraweight[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.damage = PreferenceConnector.readFloat(context, "damage[" + towt.tC + "][" + towt.tI + "]", 0.0f);
        towt.damagecost = PreferenceConnector.readInteger(context, "damagecost[" + towt.tC + "][" + towt.tI + "]", 0);

        towt.fwd = Lib.fwd[towt.tC][towt.tI];
        towt.paintable = Lib.paintable[towt.tC][towt.tI];

        towt.red = PreferenceConnector.readFloat(context, "tP[" + towt.tC + "][" + towt.tI + "][0]", Lib.DR[towt.tC][towt.tI]);
        towt.green = PreferenceConnector.readFloat(context, "tP[" + towt.tC + "][" + towt.tI + "][1]", Lib.DG[towt.tC][towt.tI]);
        towt.blue = PreferenceConnector.readFloat(context, "tP[" + towt.tC + "][" + towt.tI + "][2]", Lib.DB[towt.tC][towt.tI]);

        towt.sledMassMult = Tuneables.sledMassMult[towt.tC][towt.tI];

        //dirt thread
        DirtCreateThread dct = new DirtCreateThread();
        // The dirt thread is started last, after every field of this towt has been set.
        dct.t = towt;
        dct.total = 500;
        new Thread(dct).start();
    }

    public void AddProfile() {
        AddProfileHTTP();
    }

    /**
     * Registers the player using unique as email and "blank" as phone. Success stores proof = 1;
     * errors are ignored, so proof stays as it was.
     */
    public void AddProfileHTTP() {
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://api.game-server.example:8443/tp/svlt/AddProfile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ObscuredSharedPreferences.putInt(TractorGame.this, "proof", 1);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("email", unique);
                params.put("phone", "blank");
                params.put("money", Long.toString(money));

                return params;
            }
        };

        SetStringRetry(postRequest);
        // Every call builds a new request queue.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(postRequest);
    }

    /**
     * Sends the player's money plus the resale value of every bought tractor except the current
     * one. Only a successful reply zeroes money, writes license as 0, clears every bought flag and
     * stores money_backed_up as 1.
     */
    public void NetUpdateMoney() {
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://api.game-server.example:8443/tp/svlt/UpdateMoney",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //reset everything
                        money = 0L;
                        ObscuredSharedPreferences.putLong(TractorGame.this, "license", money);
                        for (int i = 0; i < Tml.tts.length; i++) {
                            for (int j = 0; j < 3; j++) {
                                PreferenceConnector.writeBoolean(context, "bought[" + i + "][" + j + "]", false);
                            }
                        }
                        backing_up_money = false;
                        money_backed_up = 1;
                        PreferenceConnector.writeInteger(context, "money_backed_up", 1);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error only clears backing_up_money; money is left as it was.
                        backing_up_money = false;
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("id", myid);
                long sum = 0L;

                //sell every bought tractor except the current one, with its pit parts
                for (int i = 0; i < Tml.tts.length; i++) {
                    for (int j = 0; j < 3; j++) {
                        if (PreferenceConnector.readBoolean(context, "bought[" + i + "][" + j + "]", false)) {
                            // The tractor in use is kept and adds nothing to the sum.
                            if ((trt.tC == i && trt.tI == j)) {
                            } else {
                                // Tractors sell at 80% of their list cost and bought parts at 60%,
                                // truncated to a whole number: 920.7 is sent as 920.
                                sum += (long) (int) CalculateSalePrice(i, j, 0.8f, 0.6f);
                                // getParams runs when Volley builds the request body, not when the
                                // request is queued, and deletes each sold tractor's bought key
                                // here, so a tractor is summed only the first time the body is
                                // built.
                                PreferenceConnector.deleteKey(context, "bought[" + i + "][" + j + "]");
                                // Each of the six pit part kinds stores a level count under
                                // "c{i}i{j}L{k}"; every level below it adds its full pitPartCost,
                                // so level 2 adds cost[k][0] + cost[k][1].
                                for (int k = 0; k < 6; k++) {
                                    for (int w = 0; w < ObscuredSharedPreferences.getInt(context, "c" + i + "i" + j + "L" + k, 0); w++)
                                        sum += (long) PLib.pitPartCost[k][w];
                                }
                            }
                        }
                    }
                }

                // The server receives the sale total and the current money as one figure.
                params.put("money", Long.toString(sum + money));

                return params;
            }
        };

        SetStringRetry(postRequest);
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(postRequest);
    }

    /**
     * Posts myid; only a successful reply stores proof = 1.
     */
    public void AddNotification() {
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://api.game-server.example:8443/tp/svlt/AddNotification",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ObscuredSharedPreferences.putInt(TractorGame.this, "proof", 1);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("id", myid);

                return params;
            }
        };

        SetStringRetry(postRequest);
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(postRequest);
    }

}
