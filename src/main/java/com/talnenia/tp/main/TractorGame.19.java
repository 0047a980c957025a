package com.talnenia.tp.main;

import com.talnenia.tp.Cml;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.Sml;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Tml;

public class TractorGame extends GLGame {
	
	/**
	 * Screen that loads and holds the texture regions for the language sheets, garage store,
	 * versus tractors, crowd and sled.
	 */
	public class GameInstance extends GLScreen{
		public Texture garageTireTexture;	

		public Texture[] garageTractorTextures = new Texture[3];
		public TextureRegion[] garageTractors = new TextureRegion[3];
		public TextureRegion[] garageTractorTrim = new TextureRegion[3];
		public TextureRegion[] garageBigTires = new TextureRegion[3];
		public TextureRegion[] garageSmallTires = new TextureRegion[3];
		public TextureRegion[] garageBackSmallTires = new TextureRegion[3];
		int[] hsc = new int[3];
		int[] hsl = new int[3];
		int[] hss = new int[3];
		
		public void LoadRussianTexture() {
			lang_t = new Texture((GLGame)game, "russian.png", am);
			int j = 0;
			for (int i = 0; i < total_words; i++) {
				int ii = i/10;
				// Word i sits in column i/10 and row i%10, rows 43 px apart and 35 px tall. For
				// example, word 23 is at x = russian_x[2], y = 3*43 + russian_row_start[0] = 129 +
				// russian_row_start[0]. The row offset changes after words 80 and 140 are built,
				// so words 0–80 use start 0, 81–140 use start 1, and the rest use start 2.
				lang_tr[i] = new TextureRegion(lang_t, russian_x[ii], (i - 10 * ii) * 43 + russian_row_start[j], lang_w[RUSSIAN][i], 35);
				if (i > 0 && j == 0 && i > 79)
					j = 1;
				else if (i > 0 && j == 1 && i > 139)
					j = 2;
			}
		}

		public void LoadThaiTexture() {
			lang_t = new Texture((GLGame)game, "thai.png", am);
			int j = 0;
			for (int i = 0; i < total_words; i++) {
				int ii = i/10;
				// Uses the same grid and row-start switch points as the Russian sheet: column
				// i/10, row i%10, 43 px apart, with the start offset changing after words 80 and
				// 140.
				lang_tr[i] = new TextureRegion(lang_t, thai_x[ii], (i - 10 * ii) * 43 + thai_row_start[j], lang_w[THAI][i], 35);
				if (i > 0 && j == 0 && i > 79)
					j = 1;
				else if (i > 0 && j == 1 && i > 139)
					j = 2;
			}
		}

		/**
		 * Builds all three store slots for one tractor from saved preferences, with the Lib and
		 * Tml tables as defaults.
		 */
		public void LoadStoreTexture(int tractorNum) {			
			// Every per-slot array is reallocated, so nothing from the previously shown tractor
			// carries over. storeTPB is not reallocated here.
			garageTractorTextures = new Texture[3];
			garageTractors = new TextureRegion[3];
			garageTractorTrim = new TextureRegion[3];
			garageBigTires = new TextureRegion[3];
			garageSmallTires = new TextureRegion[3];
			garageBackSmallTires = new TextureRegion[3];
			garageTire = new int[3];
			garageTireFront = new int[3];
			garageTireRear = new int[3];
			garageTractorShowFront = new boolean[3];
			storePaintable = new boolean[3];
			storeRed = new float[3];
			storeGreen = new float[3];
			storeBlue = new float[3];
			tISX = new float[3];
			tISY = new float[3];
			tISW = new float[3];
			tISH = new float[3];
			rWISX = new float[3];
			rWISY = new float[3];
			rWISW = new float[3];
			rWISH = new float[3];
			fWISX = new float[3];
			fWISY = new float[3];
			fWISW = new float[3];
			fWISH = new float[3];
			rrWISX = new float[3];
			rrWISY = new float[3];
			rrWISW = new float[3];
			rrWISH = new float[3];
			storeBaseAngle = new float[3];
			rearWheel = new int[3];	
			bought = new boolean[3];
			wheelIndex = new int[3]; 
			hsc = new int[3];
			hsl = new int[3];
			hss = new int[3];
			// An out-of-range index, or a failed tire-texture load, falls back to tractor 0. Every
			// key and table lookup after this point then uses 0, not the requested value.
			if (tractorNum > -1 && tractorNum < Lib.tW.length) {
				try {
					garageTireTexture = new Texture((GLGame)game, 	Tml.tws[tractorNum], am);
				} catch (Exception e) {
					garageTireTexture = new Texture((GLGame)game, 	Tml.tws[0], am);
					tractorNum = 0;
				}
			} else {
				garageTireTexture = new Texture((GLGame)game, 	Tml.tws[0], am);
				tractorNum = 0;
			}
			for (int i = 0; i < 3; i++) {		
				bought[i] = PreferenceConnector.readBoolean(TractorGame.this, "bought[" + tractorNum + "][" + i + "]",
						false);

				wheelIndex[i] = PreferenceConnector.readInteger(TractorGame.this, "wheelIndex[" + tractorNum + "][" + i + "]",
						Lib.dW[tractorNum][i]);
				// These two keys are indexed by showingTractorLevel, not tractorNum.
				hsc[i] = ObscuredSharedPreferences.getInt(TractorGame.this,
						"highest_season_cont[" + showingTractorLevel + "][" + i + "]", 0);
				hsl[i] = ObscuredSharedPreferences.getInt(TractorGame.this,
						"highest_season_league[" + showingTractorLevel + "][" + i + "]", 0);
				// Combined season score. For example, hsc 2 and hsl 1 give 2*3 + 1 = 7.
				hss[i] = hsc[i] * 3 + hsl[i];
				// Part purchases are read only for bought slots. For unbought slots, storeTPB
				// keeps whatever it already held.
				if (bought[i]) 
					for (int j = 0; j < 3; j++) 
						for (int k = 0; k < 5; k++) 
							storeTPB[i][j][k] = PreferenceConnector.readBoolean(context, "tractorPartBought[" + tractorNum + "][" + i + "][" + j + "][" + k + "]", false);						
				// Redrawn on each pass, so only the last slot's draw (0–359) remains.
				storeRote1 = rando.nextInt(360);
				storeRote2 = rando.nextInt(360);
				garageTractorTextures[i] = new Texture((GLGame)game, 	Tml.tts[tractorNum][i], am);
				garageTractors[i] = new TextureRegion(garageTractorTextures[i], Tml.tX[tractorNum][i], 	Tml.tY[tractorNum][i], Tml.tW[tractorNum][i], Tml.tH[tractorNum][i]);
				garageTractorTrim[i] = new TextureRegion(garageTractorTextures[i], Tml.thX[tractorNum][i], 	Tml.thY[tractorNum][i], Tml.thW[tractorNum][i], Tml.thH[tractorNum][i]);
				// Reads the same key and default as wheelIndex above.
				garageTire[i] = PreferenceConnector.readInteger(context, "wheelIndex[" + tractorNum + "][" + i + "]", Lib.dW[tractorNum][i]);
				garageTireRear[i] = 0;
				
				// Tractor 15 is the only one whose front tire uses index 0.
				if (tractorNum == 15) 
					garageTireFront[i] = 0;
				else
					garageTireFront[i] = 1;
				
				// A wheelIndex outside the Tml tables lands in the catch, which cuts all three
				// tire regions from wheel entry 0.
				try {
					garageBigTires[i] = new TextureRegion(garageTireTexture, Tml.bX[tractorNum][wheelIndex[i]], Tml.bY[tractorNum][wheelIndex[i]], Tml.bW[tractorNum][wheelIndex[i]], Tml.bH[tractorNum][wheelIndex[i]]);				
					garageSmallTires[i] = new TextureRegion(garageTireTexture, Tml.sX[tractorNum][wheelIndex[i]], Tml.sY[tractorNum][wheelIndex[i]], Tml.sW[tractorNum][wheelIndex[i]], Tml.sH[tractorNum][wheelIndex[i]]);
					garageBackSmallTires[i] = new TextureRegion(garageTireTexture, Tml.sX[tractorNum][wheelIndex[i]], Tml.sY[tractorNum][wheelIndex[i]], Tml.sW[tractorNum][wheelIndex[i]], Tml.sH[tractorNum][wheelIndex[i]]);										
				} catch (ArrayIndexOutOfBoundsException e) {
					//check the index vals. 
					if (tractorNum < 0) 
						tractorNum = 0;
					else if (tractorNum > Tml.bX.length - 1)
						tractorNum = Tml.bX.length - 1;
					if (wheelIndex[i] < 0)
						wheelIndex[i] = 0;
					else if (wheelIndex[i] > Tml.bX[tractorNum].length)
						wheelIndex[i] = Lib.dW[tractorNum][Lib.dW[tractorNum].length-1];					
					//fall back to the first wheel entry
					garageBigTires[i] = new TextureRegion(garageTireTexture, Tml.bX[tractorNum][0], Tml.bY[tractorNum][0], Tml.bW[tractorNum][0], Tml.bH[tractorNum][0]);				
					garageSmallTires[i] = new TextureRegion(garageTireTexture, Tml.sX[tractorNum][0], Tml.sY[tractorNum][0], Tml.sW[tractorNum][0], Tml.sH[tractorNum][0]);
					garageBackSmallTires[i] = new TextureRegion(garageTireTexture, Tml.sX[tractorNum][0], Tml.sY[tractorNum][0], Tml.sW[tractorNum][0], Tml.sH[tractorNum][0]);					
				}
				garageTractorShowFront[i] = Lib.showFrontWheel[tractorNum][i];
				storePaintable[i] = Lib.paintable[tractorNum][i];
				storeRed[i] = PreferenceConnector.readFloat(context, "tP[" + tractorNum + "][" + i + "][0]",
						Lib.DR[tractorNum][i]);
				storeGreen[i] = PreferenceConnector.readFloat(context, "tP[" + tractorNum + "][" + i + "][1]",
						Lib.DG[tractorNum][i]);
				storeBlue[i] = PreferenceConnector.readFloat(context, "tP[" + tractorNum + "][" + i + "][2]",
						Lib.DB[tractorNum][i]);		
				
				storeTractors[i] = new Tractor(tractorNum, i);
				storeTractors[i].tC = tractorNum;
				storeTractors[i].tI = i;
				CalculateHorsepower(storeTractors[i]);
				// The first argument is 1.66.
				storeTractors[i].SetUI(0.83f + 0.83f, 200, 0, 100, 0);
				storeTractors[i].baseangle = Lib.tractorbaseangle[tractorNum][i];
			}
			tractorlockt = new Texture((GLGame)game,"tractorlock.png", am);
			tractorlock = new TextureRegion(tractorlockt, 1,1,221,141);
		}			

		/**
		 * Fills one versus slot from tractor tC and variant tI, using the given colour.
		 */
		public void LoadVsTexture(int slot, int version, int tC, int tI, float r,
									float g, float b) {
				vsTractorTextures[slot] = new Texture(
						(GLGame)game, 
						Tml.tts[tC][tI], 
						am);
				vsTractors[slot] = new TextureRegion(
						vsTractorTextures[slot], 
						Tml.tX[tC][tI], 
						Tml.tY[tC][tI], 
						Tml.tW[tC][tI], 
						Tml.tH[tC][tI]);
				vsTractorTrim[slot] = new TextureRegion(
						vsTractorTextures[slot], 
						Tml.thX[tC][tI], 
						Tml.thY[tC][tI], 
						Tml.thW[tC][tI], 
						Tml.thH[tC][tI]);
				vttC[slot] = tC;
				vttI[slot] = tI;
				vsTractorShowFront[slot] = Lib.showFrontWheel[tC][tI];
				vsPaintable[slot] = Lib.paintable[tC][tI];			
				vsRed[slot] = r;
				vsGreen[slot] = g;
				vsBlue[slot] = b;
				vtISX[slot] = vsTractorX[slot];
				vtISY[slot] = vsTractorY[slot];					
				// Drawn size is the source size times the store multiplier times 0.6. For example,
				// tW 200 with multiplier 1.5 gives 180.
				vtISW[slot] = Lib.tW[tC][tI]*Lib.storeTractorMult[tC][tI]*0.6f;
				vtISH[slot] = Lib.tH[tC][tI]*Lib.storeTractorMult[tC][tI]*0.6f;
				// Each wheel's Lib value is divided by the tractor's Lib width or height and
				// multiplied by the drawn size, so wheels keep their place as the scale changes.
				vrWISX[slot] =  vtISW[slot]*(Lib.rWX[tC][tI]/Lib.tW[tC][tI]);
				vrWISY[slot] =  vtISH[slot]*(Lib.rWY[tC][tI]/Lib.tH[tC][tI]);
				vrWISW[slot] = vtISW[slot]*(Lib.rWW[tC][tI]/Lib.tW[tC][tI]);
				vrWISH[slot] = vtISH[slot]*(Lib.rWH[tC][tI]/Lib.tH[tC][tI]);
				vfWISX[slot] =  vtISW[slot]*(Lib.fWX[tC][tI]/Lib.tW[tC][tI]);
				vfWISY[slot] =  vtISH[slot]*(Lib.fWY[tC][tI]/Lib.tH[tC][tI]);
				vfWISW[slot] = vtISW[slot]*(Lib.fWW[tC][tI]/Lib.tW[tC][tI]);
				vfWISH[slot] = vtISH[slot]*(Lib.fWH[tC][tI]/Lib.tH[tC][tI]);
				vrrWISX[slot] =  vtISW[slot]*(Lib.rrWX[tC][tI]/Lib.tW[tC][tI]);
				vrrWISY[slot] =  vtISH[slot]*(Lib.rrWY[tC][tI]/Lib.tH[tC][tI]);
				vrrWISW[slot] = vtISW[slot]*(Lib.rrWW[tC][tI]/Lib.tW[tC][tI]);
				vrrWISH[slot] = vtISH[slot]*(Lib.rrWH[tC][tI]/Lib.tH[tC][tI]);
				vsBaseAngle[slot] = Lib.tractorbaseangle[tC][tI];
				vsrearWheel[slot] = Lib.rearWheel[tC][tI];
				vsTractorShowFront[slot] = Lib.showFrontWheel[tC][tI];
		}		

		public void LoadCrowd(){
			// Two frames per crowd entry. Both frames share one width and height and differ only
			// in position.
			crowd_a = new TextureRegion[Cml.cX.length][2];
			crowdTexture = new Texture((GLGame)game, "crowd.png", am); 		
			for (int i = 0; i < Cml.cX.length; i++){
				crowd_a[i][0] = new TextureRegion(
						crowdTexture,
						Cml.cX[i][0], Cml.cY[i][0], Cml.cW[i], Cml.cH[i]);			
				crowd_a[i][1] = new TextureRegion(
						crowdTexture,
						Cml.cX[i][1], Cml.cY[i][1], Cml.cW[i], Cml.cH[i]);						
			}
			crowdshadow = new TextureRegion(
					crowdTexture,
					482, 1, 29, 13);		
		}		

		public void LoadSledTexture(){
			sled_mud_t = new Texture((GLGame)game, "sled_mud.png", am);
			sltm = new Texture((GLGame)game, "sled.png", am);
			// All regions are indexed by sledNumber, which must be within the Sml tables.
			sledfront = new TextureRegion(
								sltm,
								Sml.sledfrontX[sledNumber], Sml.sledfrontY[sledNumber], 
								Sml.sledfrontW[sledNumber], Sml.sledfrontH[sledNumber]);		
			sledback = new TextureRegion(
								sltm,
								Sml.sledbackX[sledNumber], Sml.sledbackY[sledNumber], 
								Sml.sledbackW[sledNumber], Sml.sledbackH[sledNumber]);		
			sledshadow = new TextureRegion(
								sltm,
								Sml.sledshadowX[sledNumber], Sml.sledshadowY[sledNumber], 
								Sml.sledshadowW[sledNumber], Sml.sledshadowH[sledNumber]);
			sledwheel = new TextureRegion(
								sltm,
								Sml.wheelX[sledNumber], Sml.wheelY[sledNumber], 
								Sml.wheelW[sledNumber], Sml.wheelH[sledNumber]);
			sledweight = new TextureRegion(
								sltm, 
								Sml.weightX[sledNumber], Sml.weightY[sledNumber], 
								Sml.weightW[sledNumber], Sml.weightH[sledNumber]);
			sledflapfar = new TextureRegion(
								sltm,
								Sml.flapfarX[sledNumber], Sml.flapfarY[sledNumber], 
								Sml.flapfarW[sledNumber], Sml.flapfarH[sledNumber]);	
		}
		
		public void LoadVsSledTexture(){
			vsltm = new Texture((GLGame)game,"sled.png", am);
			// Regions are indexed by vsledNumber, which must be within the Sml tables.
			vsledfront = new TextureRegion(
								sltm,
								Sml.sledfrontX[vsledNumber], Sml.sledfrontY[vsledNumber], 
								Sml.sledfrontW[vsledNumber], Sml.sledfrontH[vsledNumber]);		
			vsledback = new TextureRegion(
								sltm,
								Sml.sledbackX[vsledNumber], Sml.sledbackY[vsledNumber], 
								Sml.sledbackW[vsledNumber], Sml.sledbackH[vsledNumber]);		
			vsledshadow = new TextureRegion(
								sltm,
								Sml.sledshadowX[vsledNumber], Sml.sledshadowY[vsledNumber], 
								Sml.sledshadowW[vsledNumber], Sml.sledshadowH[vsledNumber]);
			vsledwheel = new TextureRegion(
								sltm,
								Sml.wheelX[vsledNumber], Sml.wheelY[vsledNumber], 
								Sml.wheelW[vsledNumber], Sml.wheelH[vsledNumber]);
			vsledweight = new TextureRegion(
								sltm, 
								Sml.weightX[vsledNumber], Sml.weightY[vsledNumber], 
								Sml.weightW[vsledNumber], Sml.weightH[vsledNumber]);
			vsledflapfar = new TextureRegion(
								sltm,
								Sml.flapfarX[vsledNumber], Sml.flapfarY[vsledNumber], 
								Sml.flapfarW[vsledNumber], Sml.flapfarH[vsledNumber]);				
		}

		
		public void ResetSetup(){
			// Setup type 5 survives a reset; any other type returns to -1.
			if (presentSetupType != 5)
				presentSetupType = -1;		
			presentSetupScrlAmt = 0;		
			snappingTo = 0;
			snapToPart = false;
		}

	}
	int length;

}
