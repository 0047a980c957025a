package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Vector2;
import java.util.concurrent.Executors;

public class TractorGame extends GLGame {
    float net_game_red;
        float net_game_green;
        float net_game_blue;
        int net_game_wI;

    /**
     * Replaces vrt with a new Tractor built from the Lib tables at [tC][tI], with colour and wI
     * taken from the net_game fields. tC and tI must be valid indices into every table used here.
     */
    public void LoadVsTractorOnEquip(int tC, int tI, int i) {
		// Stops the previous tractor's sound thread before vrt is replaced, so it does not keep
		// playing for a tractor that is no longer in use.
		if ( vrt != null && vrt.pst != null ) {
			vrt.pst.running = false;
			vrt.pst.purpose = -1;
			vrt.pst.requestInterrupt();
		}

		vrt = new Tractor();
		vrt.pos = new Vector2();
		vrt.is_me = false;

		vrt.tC = tC;
		vrt.tI = tI;
		vrt.wC = tC;
		vrt.wI = this.net_game_wI;

		vrt.tX = Lib.tX[vrt.tC][vrt.tI];
		// i moves the body up: a table tY of 100 with i of 10 gives 90.
		vrt.tY = Lib.tY[vrt.tC][vrt.tI] - i;
		vrt.tW = Lib.tW[vrt.tC][vrt.tI];
		vrt.tH = Lib.tH[vrt.tC][vrt.tI];
		vrt.tSX = Lib.tSX[vrt.tC][vrt.tI];
		vrt.tSY = Lib.tSY[vrt.tC][vrt.tI];
		vrt.tSW = Lib.tSW[vrt.tC][vrt.tI];
		vrt.tSH = Lib.tSH[vrt.tC][vrt.tI];

                vrt.rWExtra = 0.f;
		vrt.sWExtra = 0.f;
		vrt.ssWExtra = 0.f;
                // With rWExtra at 4, X moves left 2 and width grows 4, so the wheel stays centred
                // horizontally, while Y moves up 4 and height grows 4, so it grows upward only.
                vrt.rWX = Lib.rWX[vrt.tC][vrt.tI] - vrt.rWExtra/2;
                vrt.rWY = Lib.rWY[vrt.tC][vrt.tI] - vrt.rWExtra;
                vrt.rWW = Lib.rWW[vrt.tC][vrt.tI] + vrt.rWExtra;
                vrt.rWH = Lib.rWH[vrt.tC][vrt.tI] + vrt.rWExtra;

		vrt.inflateAll = Lib.inflateAll[vrt.tC][vrt.tI];
		// Only inflateAll decides whether front wheels get the extra. rr wheels get it in both
		// branches.
		if ( vrt.inflateAll ) {
			vrt.fWX = Lib.fWX[vrt.tC][vrt.tI] - vrt.rWExtra/2;
			vrt.fWY = Lib.fWY[vrt.tC][vrt.tI] - vrt.rWExtra;
			vrt.fWW = Lib.fWW[vrt.tC][vrt.tI] + vrt.rWExtra;
			vrt.fWH = Lib.fWH[vrt.tC][vrt.tI] + vrt.rWExtra;	
			vrt.rrWX = Lib.rrWX[vrt.tC][vrt.tI] - vrt.rWExtra/2;
                	vrt.rrWY = Lib.rrWY[vrt.tC][vrt.tI] - vrt.rWExtra;
                	vrt.rrWW = Lib.rrWW[vrt.tC][vrt.tI] + vrt.rWExtra;
                	vrt.rrWH = Lib.rrWH[vrt.tC][vrt.tI] + vrt.rWExtra;	
		} else {
			vrt.fWX = Lib.fWX[vrt.tC][vrt.tI];
			vrt.fWY = Lib.fWY[vrt.tC][vrt.tI];
			vrt.fWW = Lib.fWW[vrt.tC][vrt.tI];
			vrt.fWH = Lib.fWH[vrt.tC][vrt.tI];
			vrt.rrWX = Lib.rrWX[vrt.tC][vrt.tI] - vrt.rWExtra/2;
                	vrt.rrWY = Lib.rrWY[vrt.tC][vrt.tI] - vrt.rWExtra;
                	vrt.rrWW = Lib.rrWW[vrt.tC][vrt.tI] + vrt.rWExtra;
                	vrt.rrWH = Lib.rrWH[vrt.tC][vrt.tI] + vrt.rWExtra;	
		}

		vrt.showFrontWheels = true; // Front wheels start out shown
		vrt.paintable = Lib.paintable[vrt.tC][vrt.tI];
		vrt.red = this.net_game_red;
		vrt.green = this.net_game_green;
		vrt.blue = this.net_game_blue;
		vrt.tractorSmoke = Lib.tractorSmoke[vrt.tC][vrt.tI];
		vrt.smokeLocX = Lib.smokeLocX[vrt.tC][vrt.tI];
		vrt.smokeLocY = Lib.smokeLocY[vrt.tC][vrt.tI];

		try {
    			screen.LoadVsTractorTexture();
   		} catch (Exception e) {
   		}

		vrt.basicSound = Lib2.basicSound[vrt.tC];

		vrt.engine_idle_time = Lib.tractorSndIdleWait[vrt.tC][vrt.tI];
		vrt.engine_gas_time = Lib.tractorSndWait[vrt.tC][vrt.tI];
		vrt.engineGasString = Lib.tractorSoundGas[vrt.tC][vrt.tI]; 
		vrt.engineIdleString = Lib.tractorSoundIdle[vrt.tC][vrt.tI];
		vrt.idle_rate = Lib.tractorSndIdleWait[vrt.tC][vrt.tI];
		vrt.sound_wait = Lib.tractorSndWait[vrt.tC][vrt.tI];
		vrt.sound_rate_mult = Lib2.tractorRateMult[vrt.tC][vrt.tI];

		if ( vrt.basicSound == false ) {
			vrt.SetSounds(getAudio()); // Initialize sounds
		} else {
			vrt.engineGas = getAudio().newSound(vrt.engineGasString);
			vrt.engineIdle = getAudio().newSound(vrt.engineIdleString);	

			vrt.engineUp = getAudio().newSound("afostop.ogg");
		}

		if ( vrt.pst == null ) {
			vrt.pst = new PlaySoundThread();
			vrt.pst.t = vrt;
			vrt.pste = Executors.newSingleThreadExecutor();
			vrt.pstf = vrt.pste.submit(vrt.pst);
			vrt.pste.execute(vrt.pst);
		}

		vrt.rearWheel = Lib.rearWheel[vrt.tC][vrt.tI];
        }
	
}
