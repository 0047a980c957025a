package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.PLib;

public class TractorGame extends GLGame {

	int length;

	public int uS_tSC, uS_tSI;
	public int uS_hTC, uS_hTI;
	public class GameInstance extends GLScreen {

		int snappedToLast = 0;
		String motorPartTitle[] = { "bore", "piston", "crank", "cam",
				"valve", "injector", "port", "rod" };
		/**
		 * Each row follows motorPartTitle order, with one cost per tier.
		 */
		int motorPartCost[][] = { { 6000, 7000, 5000, 5000 },
				{ 6000, 7000, 5000, 5000 }, { 8000, 10000, 7500, 12000 },
				{ 7000, 8000, 5000, 4000 }, { 800, 1000, 750, 200 },
				{ 200, 300, 400, 500 }, { 0, 0, 0, 0 },
				{ 3000, 1200, 2000, 1400 } };
		boolean scrollDir = false, loadPart = false;
		float presentMainScrlAmt = 0;
		boolean snapToCont = true;
		
		public void setupPartBuy(boolean pBuy, int partTotalCost, boolean gotAllAll){
			if (pBuy) {
				// Without enough money the ATM is shown instead of buying.
				if (money >= partCost[snappingTo]) {
					startMoneyRmTask(partTotalCost);
					loadPart = true;
					loadPartX = presentSetupScrlAmt + partX[snappingTo]
							+ partXAddtl[snappingTo];
					loadPartY = motorsetupPartY - slideInPartTrackY;
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				} else {
					show_atm = true;
					playSound(Assets.click, 1, 1);
				}
			} else {
				if (gotAllAll){
					playSound(Assets.click, 1, 1);
				}
				else {
					loadPart = true;
					loadPartX = presentSetupScrlAmt + partX[snappingTo]
							+ partXAddtl[snappingTo];
					loadPartY = motorsetupPartY - slideInPartTrackY;
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;	
				}
			}

			// This is set on every path so the view re-centres on the selected part.
			snapToPart = true;
		}

		public void setupSubPartBuy(boolean pBuy){
			// A stored -1 means this sub-part tier is not owned yet, so the purchase path runs
			// whatever pBuy says. The key must match the "mspB" key built in SelectSetupCategory.
			if (ObscuredSharedPreferences.getInt(TractorGame.this,
					"mspB[" + trt.tC + "][" + trt.tI + "][" + sP
							+ "][" + snappingTo + "]", -1) == -1) {
				if (money >= partCost[snappingTo]) {
					startMoneyRmTask(partCost[snappingTo]);
					loadPart = true;
					loadPartX = presentSubSetupScrlAmt + partX[snappingTo];
					// The part sits lower by its gap times its multiplier; for example, partH 40
					// gives a gap of 48, and with multiplier 2 the offset is 96.
					loadPartY = motorsetupPartY
							- slideInPartTrackY
							+ partYGap[snappingTo]
							* partMult[snappingTo];
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				} else {
					show_atm = true;
					playSound(Assets.click, 1, 1);
				}

			} else {
				// The tier is already owned, so a buy press only clicks, and any other press
				// slides the part in without charging.
				if (pBuy) {
					playSound(Assets.click, 1, 1);
				} else {
					loadPart = true;
					loadPartX = presentSubSetupScrlAmt
							+ partX[snappingTo];
					loadPartY = motorsetupPartY - slideInPartTrackY
							+ partYGap[snappingTo] * partMult[snappingTo];
					loadPartW = partW[snappingTo];
					loadPartH = partH[snappingTo];
					loadPartUp = true;
					loadPartRight = true;
				}
			}		
		}
		
		public void NextSetupTractorClassAndIndex(){
			if (tractorTransitionDirection) {
				if (nextClass) {
					nextClass = false;
					uS_tSI = 0;
					// The class index wraps from uS_hTC back to 0, and uS_hTI is reset to the last
					// index of the new class so the index stays inside Lib.tX.
					if (uS_tSC == uS_hTC)
						uS_tSC = 0;
					else
						uS_tSC++;
					uS_hTI = Lib.tX[uS_tSC].length - 1;
				} else {
					if (uS_tSI == uS_hTI) {
						uS_tSI = 0;
						if (uS_tSC == uS_hTC)
							uS_tSC = 0;
						else
							uS_tSC++;
						uS_hTI = Lib.tX[uS_tSC].length - 1;
					} else
						uS_tSI++;
				}
				// The search below is capped at 100 steps, so when nothing is bought within reach
				// the indices stay wherever the last step left them.
				if (!PreferenceConnector.readBoolean(context, "bought["
						+ uS_tSC + "][" + uS_tSI + "]",
						false)) {
					// skip ahead to the next bought tractor, with a bound on the search
					boolean found = false;
					int safFun = 100;
					while ((!found) && (safFun > 0)) {
						safFun--;
						if (uS_tSI >= uS_hTI) {
							uS_tSI = 0;
							if (uS_tSC == uS_hTC)
								uS_tSC = 0;
							else
								uS_tSC++;
							uS_hTI = Lib.tX[uS_tSC].length - 1;
						} else
							uS_tSI++;
						if (PreferenceConnector.readBoolean(context, "bought["
								+ uS_tSC + "][" + uS_tSI
								+ "]", false)) {
							found = true;
						}
					}
				}

			} else {
				if (nextClass) {
					nextClass = false;
					uS_tSI = 0;
					if (uS_tSC == 0)
						uS_tSC = uS_hTC;
					else
						uS_tSC--;
					uS_hTI = Lib.tX[uS_tSC].length - 1;
				} else {
					if (uS_tSI == 0) {
						if (uS_tSC == 0)
							uS_tSC = uS_hTC;
						else
							uS_tSC--;
						// Stepping back into the previous class lands on its last tractor, not its
						// first.
						uS_tSI = Lib.tX[uS_tSC].length - 1;
						uS_hTI = Lib.tX[uS_tSC].length - 1;
					} else
						uS_tSI--;
				}
				if (!PreferenceConnector.readBoolean(context, "bought["
						+ uS_tSC + "][" + uS_tSI + "]",
						false)) {
					// step back to the previous bought tractor, with a bound on the search
					boolean found = false;
					int safFun = 100;
					while ((!found) && (safFun > 0)) {
						safFun--;
						if (uS_tSI == 0) {
							if (uS_tSC == 0)
								uS_tSC = uS_hTC;
							else
								uS_tSC--;
							uS_tSI = Lib.tX[uS_tSC].length - 1;
							uS_hTI = Lib.tX[uS_tSC].length - 1;
						} else
							uS_tSI--;
						if (PreferenceConnector.readBoolean(context, "bought["
								+ uS_tSC + "][" + uS_tSI
								+ "]", false)) {
							found = true;
						}
					}
				}

			}
			

		}
		public void SelectSetupCategory(int pS, int sPiM) {
			int tempPST = pS;
			hld = 300f;
			if (tempPST < 10) {
				ResetSetup();
				presentSubSetupType = -1;
				partSetupCategoryTotal = sPiM;
				presentSetupType = pS;
				if (presentSetupType > -1 && presentSetupType < 3) {
					multNorm = 1.0f;
					highestsnappingTo = 4;
					partMult = new float[5];
					partX = new float[5];
					partW = new float[5];
					partH = new float[5];
					partTitle = new String[5];
					partCost = new int[5];
					for (int i = 0; i < partMult.length; i++) {
						partMult[i] = 1.0f;
						// Parts are spaced 150 apart starting at 150, so for example the positions
						// are 150, 0, -150 and so on.
						partX[i] = hld - 150;
						hld -= 150;
						partW[i] = PLib.partTmW[pS][i];
						partH[i] = PLib.partTmH[pS][i];
						partTitle[i] = PLib.partTitle[pS][i];
						partCost[i] = PLib.partCost[trt.tC][pS][i];
					}
					snappingTo = 0;
					showPartName = true;
					snapToPart = true;
					

				} else if (presentSetupType == 3) {
					multNorm = 1.0f;
					highestsnappingTo = Lib.wheel_total - 1;
					partMult = new float[Lib.wheel_total];
					partX = new float[Lib.wheel_total];
					partW = new float[Lib.wheel_total];
					partH = new float[Lib.wheel_total];
					partTitle = new String[Lib.wheel_total];
					partCost = new int[Lib.wheel_total];
					for (int i = 0; i < partMult.length; i++) {
						partMult[i] = 1.0f;
						partX[i] = hld - 150;
						hld -= 150;
						partW[i] = 80;
						partH[i] = 80;
						partTitle[i] = PLib.wheel_name[i];
						// A wheel with no cost entry falls back to a price of 1000.
						try {
							partCost[i] = PLib.wheel_cost[i];
						} catch (Exception e) {
							partCost[i] = 1000;
						}

					}
				} else if (presentSetupType == 5) {

					// The inner loop reads nine slots, so Lib.tW.length must be at least 9 or the
					// reads go past the array.
					tractorRecord = new int[5][3][Lib.tW.length];

					for (int k = 0; k < 5; k++) {
						for (int w = 0; w < 3; w++) {
							for (int i = 0; i < 9; i++) {
								tractorRecord[k][w][i] = PreferenceConnector
										.readInteger(context, "trrec[" + trt.tC
												+ "][" + trt.tI + "][" + k
												+ "][" + w + "][" + i + "]", -1);
							}
						}

					}
				} else if (presentSetupType == 6) {

				} else if (presentSetupType == 7) {

				} else if (presentSetupType == 8 || presentSetupType == 9) {
					// A saved bore entry limits this category to 3 parts; otherwise it shows 4.
					if (ObscuredSharedPreferences.getInt(TractorGame.this, "bore["+ trt.tC + "][" + trt.tI + "]", -1) > -1) {
						sPiM = 3;
					}

					else
						sPiM = 4;
					tempPST
							= presentSetupType;
					presentSetupType = tempPST;
					partSetupCategoryTotal = sPiM;
					multNorm = 1.0f;
					partMult = new float[sPiM];
					highestsnappingTo = partMult.length - 1;
					partX = new float[sPiM];
					partW = new float[sPiM];
					partH = new float[sPiM];
					partTitle = new String[sPiM];
					partCost = new int[sPiM];
					partXAddtl = new float[sPiM];
					partYGap = new float[sPiM];
					partEquipped = new boolean[sPiM];
					partBought = new boolean[sPiM];
					for (int i = 0; i < sPiM; i++) {
						partMult[i] = 2.0f;
						// Parts are spaced 300 apart starting at 0, so for example the positions
						// are 0, -300, -600 and -900.
						partX[i] = hld - 300;
						hld -= 300;
						// Types 8 and 9 map to rows 0 and 1 of the motor part tables.
						partW[i] = PLib.motorpartTmW[tempPST - 8][i];
						partH[i] = PLib.motorpartTmH[tempPST - 8][i];
						// The gap lines each part up against a height of 175; for example, a part
						// 100 high gets a gap of 75.
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.motorpartTitle[tempPST - 8][i];
						partCost[i] = PLib.motorpartCost[tempPST - 8][i];
						partEquipped[i] = false;
						partBought[i] = false;
					}
					snappedToLast = snappingTo;
					snapToPart = true;
					

				}
				multNorm = 1.0f;
				LoadPartTextureMap(presentSetupType);
			}

			else {
				// Values of 10 or more pick a motor sub-part screen, where sPiM is the sub-part
				// row and each row has four tiers.
				presentSubSetupType = tempPST;
				sP = sPiM;
				partSetupCategoryTotal = 4;
				pS = partSetupCategoryTotal;
				hld = 0;
				multNorm = 1.0f;
				partMult = new float[4];
				highestsnappingTo = 3;
				partX = new float[pS];
				partW = new float[pS];
				partH = new float[pS];
				partTitle = new String[pS];
				partCost = new int[pS];
				partXAddtl = new float[pS];
				partYGap = new float[pS];
				partEquipped = new boolean[pS];
				partBought = new boolean[pS];
				for (int i = 0; i < pS; i++) {
					partMult[i] = 2.0f;
					partX[i] = hld - 300;
					hld -= 300;
					partW[i] = sSPW[sPiM] * sSPM[sPiM];
					partH[i] = sSPH[sPiM] * sSPM[sPiM];
					partYGap[i] = 88 - partH[i];
					partTitle[i] = motorPartTitle[sP];
					partCost[i] = motorPartCost[sP][i];
					if (ObscuredSharedPreferences.getInt(TractorGame.this, "mspB["+ trt.tC + "][" + trt.tI + "]" + "[" + sP + "][" + i + "]", -1) > -1)
						partBought[i] = true;
					else
						partBought[i] = false;
					if (trt.motorPart[sP] == i)
						partEquipped[i] = true;
					else
						partEquipped[i] = false;
				}
				// The selection starts on the tier that is equipped now.
				snappingTo = trt.motorPart[sP];
				snapToPart = true;			
				presentSubSetupScrlAmt = 0f;
				slideScreenAmt = 10f;
			}
		}
		
		public void SetContSnap(){
			snapToCont = true;
			if (presentMainScrlAmt < 200)
				snappingTo = 0;
			else if (presentMainScrlAmt > 200 && presentMainScrlAmt < 600)
				snappingTo = 1;
			else
				snappingTo = 2;
		}
		
		public void SetPartSnapOld(){
			// Only setup types 0 to 3 use this scrolling snap.
			if (presentSetupType < 4 && presentSetupType > -1) {
				if (lastDrag > lastDown)
					scrollDir = false;
				else
					scrollDir = true;
				if (scrollDir) {
					for (int i = 0; i < partSetupCategoryTotal; i++) {
						if (presentSetupScrlAmt + partX[i] > 100
								&& presentSetupScrlAmt + partX[i] < 300) {
							snappingTo = i;
							snapToPart = true;
							slideScreenAmt = 0;
							break;
						}
					}
				} else {
					for (int i = partSetupCategoryTotal - 1; i > -1; i--) {
						if (presentSetupScrlAmt + partX[i] > 0
								&& presentSetupScrlAmt + partX[i] < 300) {
							snappingTo = i;
							snapToPart = true;
							slideScreenAmt = 0;
							break;
						}
					}
				}
				// This fallback runs only when no part fell inside the window and snapToPart was
				// not already set.
				if (!snapToPart) {
					if (presentSetupScrlAmt < 0){
						snappingTo = 0;
						snapToPart = true;
						slideScreenAmt = 0;
					}
					else{
						snappingTo = partSetupCategoryTotal - 1;
						snapToPart = true;
						slideScreenAmt = 0;
					}
				}
			}
		}
		

		/**
		 * A positive slide moves forward. Small or weak drags leave the selection where it is, and
		 * it is held between 0 and highestsnappingTo.
		 */
		public void SetPartSnap(){
			dragged = false;
			snapToPart = true;
			
			if (slideScreenAmt > 0)
				scrollDir = true;
			else
				scrollDir = false;

			if (scrollDir) {
				if (snappingTo < highestsnappingTo
						&& ((slideScreenAmt > 5) || (slideScreenAmtLast > 100)))
					snappingTo++;

			} else {
				if (snappingTo > 0
						&& ((slideScreenAmt < -5) || (slideScreenAmtLast < 100)))
					snappingTo--;

			}
		}
		
		void CheckTrophy(int Tc, int ti, int i, int j, int k, int eval) {
			// store the value in the first free record slot
			boolean exit = true;
			int startI = 0;
			while (exit) {
				// A stored -1 marks an empty slot, so slots are probed from 0 until the first
				// empty one. A stored eval of -1 would leave its slot looking empty.
				if (PreferenceConnector
						.readInteger(context, "trrec[" + Tc + "][" + ti + "]["
								+ i + "][" + j + "][" + k + "][" + startI + "]",
								-1) == -1) {
					exit = false;
					PreferenceConnector
							.writeInteger(context, "trrec[" + Tc + "][" + ti
									+ "][" + i + "][" + j + "][" + k + "]["
									+ startI + "]", eval);
				} else
					startI++;
			}
		}
	}
	

}
