package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Tuneables;
import com.talnenia.tp.Vector2;
import java.util.concurrent.Executors;

public class TractorGame extends GLGame {
    GameNetStuff gmns;
    public int uS_hTI;
    public int uS_tSC;
    public int uS_tSI;
    int last_active_trophy_checks;

    /**
     * Replaces the current tractor with a new Tractor for class uS_tSC and index storeTractor.
     * Almost every setting is read from preferences keyed by "[class][index]", so each tractor
     * keeps its own state. yOffset is subtracted only from the body texture Y.
     */
    public void LoadTractorOnEquip(int uS_tSC, int storeTractor, int yOffset) {
        this.storeTractor = storeTractor;
        // stop the sound thread of the previously loaded tractor
        if (trt.pst != null) {
            trt.pst.running = false;
            trt.pst.purpose = -1;
            trt.pst.requestInterrupt();
        }
        int moreDyno = 1;
        tractor_loaded = true;
        PreferenceConnector.writeBoolean(this, "tractor_loaded", true);
        trt = new Tractor();
        trt.pos = new Vector2(0.0F, 0.0F);
        trt.is_me = true;
        this.uS_tSC = uS_tSC;
        uS_tSI = storeTractor;
        // This is the last valid index in the class; a class with 6 entries gives 5.
        uS_hTI = Lib.tX[this.uS_tSC].length - 1;
        trt.tC = uS_tSC;
        trt.tI = storeTractor;
        if (trt.tC == 11) {
            ok_shift = false;
        }
        (gmns = new GameNetStuff()).t = tractorGame;
        gmns.directive = GameNetStuff.GNS_GetTractorRank;
        gmns.execute(new Void[0]);
        if (trt.tC == 15) {
            trt.tireFront = 0;
        } else {
            trt.tireFront = 1;
        }
        season_cont = ObscuredSharedPreferences.getInt(this, "season_cont[" + trt.tC + "][" + trt.tI + "]", 0);
        season_league = ObscuredSharedPreferences.getInt(this, "season_league[" + trt.tC + "][" + trt.tI + "]", 0);
        // Flattens continent and league into one index with 3 leagues per continent, so continent
        // 2, league 1 gives 7.
        sRC = season_cont * 3 + season_league;
        if (!noads) {
            SetCheckStuff();
        }
        active_check_fade_in = false;
        active_check_fade_a = 0.0F;
        // Holds the check count as it stands after SetCheckStuff, or unchanged when noads skips
        // that call.
        last_active_trophy_checks = active_trophy_checks;
        highest_season_cont = ObscuredSharedPreferences.getInt(this,
                "highest_season_cont[" + trt.tC + "][" + trt.tI + "]", 0);
        highest_season_league = ObscuredSharedPreferences.getInt(this,
                "highest_season_league[" + trt.tC + "][" + trt.tI + "]", 0);
        for (int cont = 0; cont < 3; cont++) {
            for (int league = 0; league < 3; league++) {
                // A continent/league pair with no stored result reads as 100.
                season_final_result[cont][league] = ObscuredSharedPreferences.getInt(this,
                        "season_final_result[" + trt.tC + "][" + trt.tI + "][" + cont + "][" + league + "]", 100);
            }
        }
        PreferenceConnector.writeInteger(context, "tractorClass", trt.tC);
        PreferenceConnector.writeInteger(context, "tractorIndex", trt.tI);
        trt.rpm_max_output = 32.0F;
        trt.nos = PreferenceConnector.readBoolean(context, "nos[" + trt.tC + "][" + trt.tI + "]", false);
        trt.nos_rate = PreferenceConnector.readFloat(context, "nos_rate[" + trt.tC + "][" + trt.tI + "]", 0.1F);
        trt.wC = PreferenceConnector.readInteger(context, "wheelClass[" + trt.tC + "][" + trt.tI + "]", trt.tC);
        trt.wI = PreferenceConnector.readInteger(context, "wheelIndex[" + trt.tC + "][" + trt.tI + "]",
                Lib.dW[trt.tC][trt.tI]);
        trt.tuneableBoost = PreferenceConnector.readFloat(context, "tunB[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.tuneableTemp = PreferenceConnector.readFloat(context, "tunT[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.tuneableEngine = PreferenceConnector.readFloat(context, "tunE[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.tuneableEngineDamage = PreferenceConnector.readFloat(context, "tunD[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.tuneableClutch = PreferenceConnector.readFloat(context, "tunC[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.tuneableClutchDamage = PreferenceConnector.readFloat(context, "tunC[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.vibespeed = Lib.vibespeed[trt.tC];
        trt.net_best = ObscuredSharedPreferences.getInt(context, "net_best[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.tire_inflation = PreferenceConnector.readFloat(context, "tire_inflation[" + trt.tC + "][" + trt.tI + "]",
                1.0F);
        // Any exception from the texture load is ignored. The load runs before the wheel sizes and
        // the other fields below are set.
        try {
            screen.LoadTractorTexture();
        } catch (Exception e) {}
        trt.rWExtra = PreferenceConnector.readFloat(context, "bWExtra[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.sWExtra = PreferenceConnector.readFloat(context, "sWExtra[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.ssWExtra = PreferenceConnector.readFloat(context, "ssWExtra[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.height = PreferenceConnector.readFloat(context, "height[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.baseangle = PreferenceConnector.readFloat(context, "baseangle[" + trt.tC + "][" + trt.tI + "]",
                Lib.tractorbaseangle[trt.tC][trt.tI]);
        trt.dr = PreferenceConnector.readFloat(context, "dr[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.tq = PreferenceConnector.readFloat(context, "tq[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.rl = PreferenceConnector.readFloat(context, "rl[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.turbo = PreferenceConnector.readBoolean(context, "turbo[" + trt.tC + "][" + trt.tI + "]", false);
        trt.boost_base = Tuneables.TATurbo[trt.tC][trt.tI];
        trt.engine = Tuneables.TAEngine[trt.tC][trt.tI];
        trt.clutch_base = Tuneables.TAClutch[trt.tC][trt.tI];
        trt.tread = Tuneables.TATread[trt.tC][trt.tI];
        trt.weight = Tuneables.TAWeight[trt.tC][trt.tI];
        trt.sledMassMult = Tuneables.sledMassMult[trt.tC][trt.tI];
        trt.displayRate = Tuneables.TADR[trt.tC][trt.tI];
        trt.uRate = Tuneables.TAU[trt.tC][trt.tI];
        // The tuned temperature is added on top of the table rate, so a stored 0 keeps the base
        // rate.
        trt.tempRate = Tuneables.TATempRate[trt.tC][trt.tI] + trt.tuneableTemp;
        trt.speedRate = Tuneables.TASR[trt.tC][trt.tI];
        trt.damageRate = Tuneables.TADMGR[trt.tC][trt.tI];
        trt.wC = trt.tC;
        trt.automatic = PreferenceConnector.readBoolean(context, "auto[" + trt.tC + "][" + trt.tI + "]", true);
        trt.shift_point = PreferenceConnector.readFloat(context, "shift_point[" + trt.tC + "][" + trt.tI + "]", 38.0F);
        trt.gear = 0;
        // Classes 11 and 15 start in gear -1 instead of 0. Class 11 also had shifting turned off
        // above.
        if (trt.tC == 11 || trt.tC == 15) {
            trt.gear = -1;
        }
        // at least 3 gears, up to 5 when extra gear ratios are stored
        int gearCount = 3;
        // A missing ratio reads as -1 and stops the count, so gear 4 is counted only when gear 3
        // is stored. gearCount ends between 3 and 5. A stored value of exactly -1.0 counts as
        // missing.
        for (int gear = 3; gear < 5 && PreferenceConnector.readFloat(context,
                "gear_mult[" + trt.tC + "][" + trt.tI + "][" + gear + "]", -1.0F) != -1.0F; gear++) {
            gearCount++;
        }
        trt.gear_mult = new float[gearCount];
        // gear ratios are stored in reverse order
        int reverseIndex = trt.gear_mult.length - 1;
        // With 3 gears and nothing stored, stored indices 0, 1 and 2 default to 3.6, 3.3 and 3.0.
        // They land in gear_mult[2], [1] and [0], so gear_mult reads 3.0, 3.3, 3.6.
        for (int gear = 0; gear < trt.gear_mult.length; gear++) {
            if (gear < trt.gear_mult.length) {
                trt.gear_mult[reverseIndex] = PreferenceConnector.readFloat(context,
                        "gear_mult[" + trt.tC + "][" + trt.tI + "][" + gear + "]", 3.6F - gear * 0.3F);
            } else {
                trt.gear_mult[reverseIndex] = 1.0F;
            }
            reverseIndex--;
        }
        trt.sizemultiplier = Lib.tmult[trt.tC][trt.tI];
        trt.engine_idle_time = Lib.tractorSndIdleWait[trt.tC][trt.tI];
        trt.engine_gas_time = Lib.tractorSndWait[trt.tC][trt.tI];
        trt.idle_rate = Lib.tractorSndIdleWait[trt.tC][trt.tI];
        trt.sound_wait = Lib.tractorSndWait[trt.tC][trt.tI];
        trt.sound_rate_mult = Lib2.tractorRateMult[trt.tC][trt.tI];
        // Higher indices in a class are lighter. With Lib.mass 100 and index 4, mass is 480 - (100
        // + 20) = 360.
        trt.mass = 480.0F - (Lib.mass[trt.tC] + trt.tI * 5);
        trt.angle = 0.0F;
        trt.v.set(0.0F, 0.0F);
        trt.velocity = new Vector2();
        trt.frontwheelvelocity = new Vector2();
        trt.tX = Lib.tX[trt.tC][trt.tI];
        trt.tY = Lib.tY[trt.tC][trt.tI] - yOffset;
        trt.tW = Lib.tW[trt.tC][trt.tI];
        trt.tH = Lib.tH[trt.tC][trt.tI];
        trt.tSX = Lib.tSX[trt.tC][trt.tI];
        trt.tSY = Lib.tSY[trt.tC][trt.tI];
        trt.tSW = Lib.tSW[trt.tC][trt.tI];
        trt.tSH = Lib.tSH[trt.tC][trt.tI];
        // rWExtra enlarges the wheel and keeps it centred horizontally, with Y + H unchanged. For
        // rWExtra 4: X - 2, Y - 4, W + 4, H + 4.
        trt.rWX = Lib.rWX[trt.tC][trt.tI] - trt.rWExtra / 2.0F;
        trt.rWY = Lib.rWY[trt.tC][trt.tI] - trt.rWExtra;
        trt.rWW = Lib.rWW[trt.tC][trt.tI] + trt.rWExtra;
        trt.rWH = Lib.rWH[trt.tC][trt.tI] + trt.rWExtra;
        trt.inflateAll = Lib.inflateAll[trt.tC][trt.tI];
        // The front wheel grows with rWExtra only when inflateAll is set. The rr wheel grows in
        // both branches.
        if (trt.inflateAll) {
            trt.fWX = Lib.fWX[trt.tC][trt.tI] - trt.rWExtra / 2.0F;
            trt.fWY = Lib.fWY[trt.tC][trt.tI] - trt.rWExtra;
            trt.fWW = Lib.fWW[trt.tC][trt.tI] + trt.rWExtra;
            trt.fWH = Lib.fWH[trt.tC][trt.tI] + trt.rWExtra;
            trt.rrWX = Lib.rrWX[trt.tC][trt.tI] - trt.rWExtra / 2.0F;
            trt.rrWY = Lib.rrWY[trt.tC][trt.tI] - trt.rWExtra;
            trt.rrWW = Lib.rrWW[trt.tC][trt.tI] + trt.rWExtra;
            trt.rrWH = Lib.rrWH[trt.tC][trt.tI] + trt.rWExtra;
        } else {
            trt.fWX = Lib.fWX[trt.tC][trt.tI];
            trt.fWY = Lib.fWY[trt.tC][trt.tI];
            trt.fWW = Lib.fWW[trt.tC][trt.tI];
            trt.fWH = Lib.fWH[trt.tC][trt.tI];
            trt.rrWX = Lib.rrWX[trt.tC][trt.tI] - trt.rWExtra / 2.0F;
            trt.rrWY = Lib.rrWY[trt.tC][trt.tI] - trt.rWExtra;
            trt.rrWW = Lib.rrWW[trt.tC][trt.tI] + trt.rWExtra;
            trt.rrWH = Lib.rrWH[trt.tC][trt.tI] + trt.rWExtra;
        }
        // Raises the Y by 10% of TISH.
        trt.tIFY = Lib.TIFY[trt.tC][trt.tI] - Lib.TISH[trt.tC][trt.tI] * 0.1F;
        trt.SetUI(1.2F, 0, 1, 100, 1);
        // Centres the setup image on x = 200. tISW is set by SetUI, so this line must come after
        // it.
        tractorSetupLeftPos = 200.0F - trt.tISW / 2.0F;
        trt.rearWheel = Lib.rearWheel[trt.tC][trt.tI];
        trt.drtLocX = Lib.dirtLocX[trt.tC][trt.tI];
        trt.drtLocY = Lib.dirtLocY[trt.tC][trt.tI];
        trt.smokeLocX = Lib.smokeLocX[trt.tC][trt.tI];
        trt.smokeLocY = Lib.smokeLocY[trt.tC][trt.tI];
        trt.rWRate = Lib.rwRR[trt.tC][trt.tI];
        trt.fWRate = Lib.fwRR[trt.tC][trt.tI];
        trt.angleX = Lib.angleX[trt.tC][trt.tI];
        trt.angleY = Lib.angleY[trt.tC][trt.tI];
        trt.smokeAngle = Lib.smokeangleX[trt.tC][trt.tI];
        trt.tractorSmoke = Lib.tractorSmoke[trt.tC][trt.tI];
        trt.weightpos = PreferenceConnector.readFloat(context, "weightpos[" + trt.tC + "][" + trt.tI + "]", 100.0F);
        // The stored defaults take effect on the next load. This call keeps the weightpos value as
        // read and does not set extrahp or extraweight.
        if (trt.weightpos < 0.0F) {
            // reset invalid weight settings to their defaults
            PreferenceConnector.writeFloat(this, "weightpos[" + trt.tC + "][" + trt.tI + "]", 100.0F);
            PreferenceConnector.writeFloat(this, "extrahp[" + trt.tC + "][" + trt.tI + "]", 7.0F);
            PreferenceConnector.writeFloat(this, "extraweight[" + trt.tC + "][" + trt.tI + "]", 0.01F);
        } else {
            trt.extrahp = PreferenceConnector.readFloat(context, "extrahp[" + trt.tC + "][" + trt.tI + "]", 7.0F);
            trt.extraweight = PreferenceConnector.readFloat(context, "extraweight[" + trt.tC + "][" + trt.tI + "]",
                    0.01F);
        }
        trt.damage = PreferenceConnector.readFloat(context, "damage[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.damagecost = PreferenceConnector.readInteger(context, "damagecost[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.fwd = Lib.fwd[trt.tC][trt.tI];
        trt.bov = PreferenceConnector.readBoolean(context, "tractorPartBought[" + trt.tC + "][" + trt.tI + "][0][1]",
                false);
        // The twin and triple turbo flags are only ever set to true here, never cleared.
        if (PreferenceConnector.readBoolean(context, "tractorPartBought[" + trt.tC + "][" + trt.tI + "][0][3]", false)) {
            trt.twin_turbo = true;
        }
        if (PreferenceConnector.readBoolean(context, "tractorPartBought[" + trt.tC + "][" + trt.tI + "][0][4]", false)) {
            trt.trip_turbo = true;
        }
        trt.showFrontWheels = Lib.showFrontWheel[trt.tC][trt.tI];
        trt.willies = Lib.tractorWillies[trt.tC][trt.tI];
        trt.paintable = Lib.paintable[trt.tC][trt.tI];
        trt.red = PreferenceConnector.readFloat(context, "tP[" + trt.tC + "][" + trt.tI + "][0]",
                Lib.DR[trt.tC][trt.tI]);
        trt.green = PreferenceConnector.readFloat(context, "tP[" + trt.tC + "][" + trt.tI + "][1]",
                Lib.DG[trt.tC][trt.tI]);
        trt.blue = PreferenceConnector.readFloat(context, "tP[" + trt.tC + "][" + trt.tI + "][2]",
                Lib.DB[trt.tC][trt.tI]);
        // Only classes above 17 read fx and fy.
        if (trt.tC > 17) {
            trt.fx = Lib.fX[trt.tC][trt.tI];
            trt.fy = Lib.fY[trt.tC][trt.tI];
        }
        trt.bore = ObscuredSharedPreferences.getInt(this, "bore[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.port = ObscuredSharedPreferences.getInt(this, "port[" + trt.tC + "][" + trt.tI + "]", 0);
        // motor parts are stored with an offset of 45600
        trt.motorPart[0] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][0]", 45600)
                - 45600;
        trt.motorPart[1] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][1]", 45600)
                - 45600;
        trt.motorPart[2] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][2]", 45600)
                - 45600;
        trt.motorPart[3] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][3]", 45600)
                - 45600;
        trt.motorPart[4] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][4]", 45600)
                - 45600;
        trt.motorPart[5] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][5]", 45600)
                - 45600;
        trt.motorPart[6] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][6]", 45600)
                - 45600;
        trt.motorPart[7] = ObscuredSharedPreferences.getInt(this, "mspL[" + trt.tC + "][" + trt.tI + "][7]", 45600)
                - 45600;
        // Level keys include the selected part index, so each chosen part keeps its own level.
        trt.motorPartL[0] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][0][" + trt.motorPart[0] + "]", 0);
        trt.motorPartL[1] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][1][" + trt.motorPart[1] + "]", 0);
        trt.motorPartL[2] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][2][" + trt.motorPart[2] + "]", 0);
        trt.motorPartL[3] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][3][" + trt.motorPart[3] + "]", 0);
        trt.motorPartL[4] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][4][" + trt.motorPart[4] + "]", 0);
        trt.motorPartL[5] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][5][" + trt.motorPart[5] + "]", 0);
        trt.motorPartL[6] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][6][" + trt.motorPart[6] + "]", 0);
        trt.motorPartL[7] = ObscuredSharedPreferences.getInt(this,
                "pL[" + trt.tC + "][" + trt.tI + "][7][" + trt.motorPart[7] + "]", 0);
        // Health for parts 0 and 1 is keyed by slot alone, not by the selected part. Parts 2 and 3
        // keep only slot 0, keyed by the selected part. Parts 4 to 7 are keyed by selected part
        // and slot. Every entry defaults to full health, 1.0.
        for (int slot = 0; slot < 4; slot++) {
            trt.motorPartHealth[0][slot] = ObscuredSharedPreferences.getFloat(this,
                    "pC[" + trt.tC + "][" + trt.tI + "][0][" + slot + "]", 1.0F);
            trt.motorPartHealth[1][slot] = ObscuredSharedPreferences.getFloat(this,
                    "pC[" + trt.tC + "][" + trt.tI + "][1][" + slot + "]", 1.0F);
        }
        trt.motorPartHealth[2][0] = ObscuredSharedPreferences.getFloat(this,
                "pC[" + trt.tC + "][" + trt.tI + "][2][" + trt.motorPart[2] + "][0]", 1.0F);
        trt.motorPartHealth[3][0] = ObscuredSharedPreferences.getFloat(this,
                "pC[" + trt.tC + "][" + trt.tI + "][3][" + trt.motorPart[3] + "][0]", 1.0F);
        for (int part = 4; part < 8; part++) {
            for (int slot = 0; slot < 4; slot++) {
                trt.motorPartHealth[part][slot] = ObscuredSharedPreferences.getFloat(this,
                        "pC[" + trt.tC + "][" + trt.tI + "][" + part + "][" + trt.motorPart[part] + "][" + slot + "]", 1.0F);
            }
        }
        // Runs only after all parts, levels, health values and tuneables are loaded, since those
        // feed the result.
        CalculateHorsepower(trt);
        trt.basicSound = Lib2.basicSound[trt.tC];
        if (!trt.basicSound) {
            trt.sound_name[0] = Lib2.tractorSnds[trt.tC][trt.tI][0];
            trt.sound_name[1] = Lib2.tractorSnds[trt.tC][trt.tI][1];
            trt.sound_name[2] = Lib2.tractorSnds[trt.tC][trt.tI][2];
            trt.sound_name[3] = Lib2.tractorSnds[trt.tC][trt.tI][3];
            trt.sound_name[4] = Lib2.tractorSnds[trt.tC][trt.tI][4];
            trt.sound_name[5] = Lib2.tractorSnds[trt.tC][trt.tI][5];
            trt.sound_name[6] = Lib2.tractorSnds[trt.tC][trt.tI][6];
            trt.sound_time[0] = Lib2.tractorTimes[trt.tC][trt.tI][0];
            trt.sound_time[1] = Lib2.tractorTimes[trt.tC][trt.tI][1];
            trt.sound_time[2] = Lib2.tractorTimes[trt.tC][trt.tI][2];
            trt.sound_time[3] = Lib2.tractorTimes[trt.tC][trt.tI][3];
            trt.sound_time[4] = Lib2.tractorTimes[trt.tC][trt.tI][4];
            trt.sound_time[5] = Lib2.tractorTimes[trt.tC][trt.tI][5];
            trt.sound_time[6] = Lib2.tractorTimes[trt.tC][trt.tI][6];
        }
        // Failures while disposing are ignored so loading carries on to create the new sounds.
        try {
            trt.engineGas.dispose();
            trt.engineIdle.dispose();
            trt.engineUp.dispose();
        } catch (Exception e) {}
        trt.engineGasString = Lib.tractorSoundGas[trt.tC][trt.tI];
        trt.engineIdleString = Lib.tractorSoundIdle[trt.tC][trt.tI];
        trt.engineGas = getAudio().newSound(trt.engineGasString);
        trt.engineIdle = getAudio().newSound(trt.engineIdleString);
        // Every tractor uses the same engine-up sound.
        trt.engineUp = getAudio().newSound("afostop.ogg");
        if (!trt.basicSound) {
            trt.SetSounds(getAudio());
        }
        // The sound thread gets its own single-thread executor, separate from the dirt thread
        // below.
        if (trt.pst == null) {
            trt.pst = new PlaySoundThread();
            trt.pst.t = trt;
            trt.pste = Executors.newSingleThreadExecutor();
            trt.pstf = trt.pste.submit(trt.pst);
            trt.pste.execute(trt.pst);
        }
        trt.best_run = ObscuredSharedPreferences.getFloat(this, "trt.best_run[" + trt.tC + "][" + trt.tI + "]", 0.0F);
        trt.wins = PreferenceConnector.readInteger(context, "t-wins[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.losses = PreferenceConnector.readInteger(context, "t-losses[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.fullpull = PreferenceConnector.readInteger(context, "t-fullpull[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.distance = PreferenceConnector.readInteger(context, "t-distance[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.earned = PreferenceConnector.readInteger(context, "t-earned[" + trt.tC + "][" + trt.tI + "]", 0);
        trt.partL = new int[6];
        trt.partC = new float[6];
        trt.partL[0] = ObscuredSharedPreferences.getInt(context, "c" + trt.tC + "i" + trt.tI + "L0", 0);
        trt.partL[1] = ObscuredSharedPreferences.getInt(context, "c" + trt.tC + "i" + trt.tI + "L1", 0);
        trt.partL[2] = ObscuredSharedPreferences.getInt(context, "c" + trt.tC + "i" + trt.tI + "L2", 0);
        trt.partL[3] = ObscuredSharedPreferences.getInt(context, "c" + trt.tC + "i" + trt.tI + "L3", 0);
        trt.partL[4] = ObscuredSharedPreferences.getInt(context, "c" + trt.tC + "i" + trt.tI + "L4", 0);
        trt.partL[5] = ObscuredSharedPreferences.getInt(context, "c" + trt.tC + "i" + trt.tI + "L5", 0);
        trt.partC[0] = PreferenceConnector.readFloat(context, "c" + trt.tC + "i" + trt.tI + "C0", 1.0F);
        trt.partC[1] = PreferenceConnector.readFloat(context, "c" + trt.tC + "i" + trt.tI + "C1", 1.0F);
        trt.partC[2] = PreferenceConnector.readFloat(context, "c" + trt.tC + "i" + trt.tI + "C2", 1.0F);
        trt.partC[3] = PreferenceConnector.readFloat(context, "c" + trt.tC + "i" + trt.tI + "C3", 1.0F);
        trt.partC[4] = PreferenceConnector.readFloat(context, "c" + trt.tC + "i" + trt.tI + "C4", 1.0F);
        trt.partC[5] = PreferenceConnector.readFloat(context, "c" + trt.tC + "i" + trt.tI + "C5", 1.0F);
        // Only condition 4 is capped at 1.0. The other conditions keep any stored value.
        if (trt.partC[4] > 1.0F) {
            trt.partC[4] = 1.0F;
        }
        // Must follow the reads of partL and partC, which it summarises.
        CalculateTotalPartCondition();
        // A new dirt thread and executor are created on every load.
        trt.dct = new DirtCreateThread();
        trt.dct.t = trt;
        trt.dct.total = dirt_total;
        trt.dcte = Executors.newSingleThreadExecutor();
        trt.dcte.execute(trt.dct);
        // read stored dyno points until the first missing one
        int dynoIndex = 0;
        // A stored value of -100 or less ends the scan, as does a missing key. Points are appended
        // to dyno_current_y, which this method does not clear.
        while (moreDyno != 0) {
            if (PreferenceConnector.readFloat(this, "dyno[" + trt.tC + "][" + trt.tI + "][" + dynoIndex + "]", -100.0F)
                    > -100.0F) {
                dyno_current_y.add(Float.valueOf(PreferenceConnector.readFloat(this,
                        "dyno[" + trt.tC + "][" + trt.tI + "][" + dynoIndex + "]", 0.0F)));
            } else {
                moreDyno = 0;
            }
            dynoIndex++;
        }
    }
}
