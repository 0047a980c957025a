package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;

public class TractorGame extends GLGame {
	public class GameInstance extends GLScreen {

	    public void presentSetupPartScroll() {
            // Steps of 8 reach exactly 112 from 0 in 14 frames; any other start can pass it by up
            // to 7.
            if (slideInPartTrackY < 112)
                slideInPartTrackY += 8;
            for (int i = 0; i < partSetupCategoryTotal; i++) {
                if (loadPart && snappingTo == i) {
                	// The load ends on the first frame the falling part passes setupDragsterLocY
                	// after its rise.
                	if (!loadPartUp && loadPartY > setupDragsterLocY) {
                		loadPart = false;
                		tractorDown = true;
                		int storeTractor;
                		if (presentSetupType == 0) {
                			storeTractor = trt.tI;
                			LoadTractorOnEquip(trt.tC, storeTractor, 0);
                		} else if (presentSetupType == 1) {
                			storeTractor = trt.tI;
                			LoadTractorOnEquip(trt.tC, storeTractor, 0);
                		} else if (presentSetupType == 2) {
                			storeTractor = trt.tI;
                			LoadTractorOnEquip(trt.tC, storeTractor, 0);
                		}
                		// Marked bought only once the load animation has finished.
                		partBought[snappingTo] = true;
                	} else {
                		if (loadPartUp) {
                			// Rises 25 per frame until under 50, then falls 5 per frame.
                			loadPartY -= 25;
                			if (loadPartY < 50)
                				loadPartUp = false;
                		} else
                			loadPartY += 5;
                		if (loadPartRight) {
                			loadPartX += 5;
                			// Drifts right 5 per frame past 450, then left 5 per frame.
                			if (loadPartX > 450)
                				loadPartRight = false;
                		} else
                			loadPartX -= 5;
                		// Shrinks 15% per frame; after 10 frames it is about 0.2 of its size.
                		loadPartW = loadPartW * 0.85f;
                		loadPartH = loadPartH * 0.85f;
    		            sb.beginBatch(ptm);
    		            toCart(loadPartX, loadPartY, loadPartW, loadPartH);
    		            sb.drawSprite(oo[0], oo[1], loadPartW, loadPartH, parts[i]);
    		            sb.endBatch();
                	}
                } else {
	                sb.beginBatch(ptm);
	                toCart(presentSetupScrlAmt + partX[i] + partXAddtl[i], motorsetupPartY - slideInPartTrackY, partW[i] * partMult[i], partH[i] * partMult[i]);
                   	sb.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i], parts[i]);
                	sb.endBatch();
                	sb.beginBatch(ptm, 1, 1, 1, 0.4f);
	                // Reflection: the same sprite with a negative half height at 0.4 alpha, placed
	                // 1.5 scaled heights from the part. For height 100 at scale 1 the offset is
	                // 150 and the drawn height is -50.
	                toCart(presentSetupScrlAmt + partX[i] + partXAddtl[i], motorsetupPartY - slideInPartTrackY + partH[i] * partMult[i] + partH[i] * partMult[i] * 0.5f, partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f);
	                sb.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f, parts[i]);
	                sb.endBatch();
                    if (presentSetupType != 0 && presentSetupType != 1) {
                    	int setupType = presentSetupType;
                    }
                }
            }
            // Labels show only after the snap has settled and isDown is clear.
            if ((!snapToPart && !isDown)) {
                sb.beginBatch(Assets.tp);
                // Text starts 1 unit past the scaled right edge of the selected part.
                ShowTextBlackBG(partTitle[snappingTo], 10, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 1, 153, 1);
                // For types 8 and 9, entry 3 shows a price until trt.bore or trt.port is nonzero,
                // then DONE; all other entries show SELECT.
                if (presentSetupType == 8 || presentSetupType == 9) {
                	if (presentSetupType == 9 && snappingTo == 3) {
                    	if (trt.bore == 0)
                    		ShowTextBlackBG("$8000", 8, 250, 167, 1);
                    	else
    						ShowTextBlackBG(DONE, 8, 250, 167, 1);
                    } else if (presentSetupType == 8 && snappingTo == 3) {
                    	if (trt.port == 0)
                    		ShowTextBlackBG("$8000", 8, 250, 167, 1);
                    	else
    						ShowTextBlackBG(DONE, 8, 250, 167, 1);
                }
                	else
						ShowTextBlackBG(SELECT, 8, 250, 167, 1);
                } else {
                        // Bought parts show EQUIPPED or LOAD; unbought ones show their cost.
                        if (partBought[snappingTo]) {
                                if (partEquipped[snappingTo])
                                	ShowTextBlackBG(EQUIPPED, 8, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 1, 167, 1);
                                else
            						ShowTextBlackBG(LOAD, 8, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 1, 167, 1);
                        } else
        					ShowTextBlackBG("$" + partCost[snappingTo], 8, presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 1, 167, 1);
                }
                sb.endBatch();
            }
	    }
	    
	    public void presentSubSetupPartScroll() {
            if (slideInPartTrackY < 112)
                slideInPartTrackY += 8;
            for (int i = 0; i < partSetupCategoryTotal; i++) {
                if (loadPart && snappingTo == i) {
                	if (!loadPartUp && loadPartY > setupDragsterLocY) {
                		loadPart = false;
                		engineDown = true;
                		showDyno = true;
                		// Slots 0 and 1 always receive the same part and both purchase keys are
                		// written.
                		if (sP == 0 || sP == 1) {
			        		trt.motorPart[0] = snappingTo;
			        		trt.motorPart[1] = snappingTo;
			        		ObscuredSharedPreferences.putInt(TractorGame.this, "mspB[" + trt.tC + "][" + trt.tI + "][0][" + snappingTo + "]", snappingTo + 45600);
			        		ObscuredSharedPreferences.putInt(TractorGame.this, "mspB[" + trt.tC + "][" + trt.tI + "][1][" + snappingTo + "]", snappingTo + 45610);
                		} else {
			        		trt.motorPart[sP] = snappingTo;
			        		// The stored value is sP * 10 + snappingTo + 45600, so sP 2 with part
			        		// 3 stores 45623; sP 1 matches the 45610 base above.
			        		ObscuredSharedPreferences.putInt(TractorGame.this, "mspB[" + trt.tC + "][" + trt.tI + "][" + sP + "][" + snappingTo + "]", sP * 10 + snappingTo + 45600);
                		}
		        		ObscuredSharedPreferences.putInt(TractorGame.this, "mspL[" + trt.tC + "][" + trt.tI + "][" + sP + "]", snappingTo + 45600);
		        		partBought[snappingTo] = true;
		        		// Only entries 0 to 3 are cleared, so after this exactly one of them is
		        		// marked equipped.
		        		for (int p = 0; p < 4; p++)
		        			partEquipped[p] = false;
		        		partEquipped[snappingTo] = true;
		                LoadTractorOnEquip(trt.tC, trt.tI, 0);
                		// Leaves the sub-setup and reopens category 8 or 9 at entry 4; other types
                		// stay where they are.
                		presentSubSetupType = -1;
    					if (presentSetupType == 8)
    						SelectSetupCategory(8, 4);
    					else if (presentSetupType == 9)
    						SelectSetupCategory(9, 4);
                	} else {
                		if (loadPartUp) {
                			loadPartY -= 25;
                			if (loadPartY < 50)
                				loadPartUp = false;
                		} else
                			loadPartY += 5;
                		if (loadPartRight) {
                			loadPartX += 5;
                			if (loadPartX > 450)
                				loadPartRight = false;
                		} else
                			loadPartX -= 5;
                		loadPartW = loadPartW * 0.85f;
                		loadPartH = loadPartH * 0.85f;
    		            sb.beginBatch(sMotorT);
    		            toCart(loadPartX, loadPartY, loadPartW, loadPartH);
    		            sb.drawSprite(oo[0], oo[1], loadPartW, loadPartH, sSP[sP][i]);
    		            sb.endBatch();
                	}
                } else if (ObscuredSharedPreferences.getBoolean(TractorGame.this, "tractorPartBought[" + trt.tC + "][" + trt.tI + "][" + presentSetupType + "][" + snappingTo + "]", false)) {
                		sb.beginBatch(sMotorT);
		                toCart(presentSubSetupScrlAmt + partX[i] + partXAddtl[i], motorsetupPartY - slideInPartTrackY, partW[i] * partMult[i], partH[i] * partMult[i]);
		                sb.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i], sSP[sP][i]);
		                sb.endBatch();
	                	sb.beginBatch(sMotorT, 1, 1, 1, 0.4f);
		                toCart(presentSubSetupScrlAmt + partX[i] + partXAddtl[i], motorsetupPartY - slideInPartTrackY + partH[i] * partMult[i] + partH[i] * partMult[i] * 0.5f + (partYGap[i] * partMult[i]), partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f);
		                sb.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f, sSP[sP][i]);
		                sb.endBatch();
                } else {
	                sb.beginBatch(sMotorT);
	                toCart(presentSubSetupScrlAmt + partX[i] + partXAddtl[i], motorsetupPartY - slideInPartTrackY + (partYGap[i] * partMult[i]), partW[i] * partMult[i], partH[i] * partMult[i]);
	                sb.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i], sSP[sP][i]);
	                sb.endBatch();
	                sb.beginBatch(sMotorT, 1, 1, 1, 0.4f);
	                toCart(presentSubSetupScrlAmt + partX[i] + partXAddtl[i], motorsetupPartY - slideInPartTrackY + partH[i] * partMult[i] + partH[i] * partMult[i] * 0.5f + (partYGap[i] * partMult[i]), partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f);
	                sb.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f, sSP[sP][i]);
	                sb.endBatch();
                }
            }
            if ((!snapToPart && !isDown)) {
                sb.beginBatch(Assets.tp);
                ShowTextBlackBG(partTitle[snappingTo], 10, presentSubSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 5, 153, 1);
                if (partBought[snappingTo]) {
                        if (partEquipped[snappingTo])
                                ShowTextBlackBG(EQUIPPED, 8, presentSubSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 5, 167, 1);
                        else
    						ShowTextBlackBG(LOAD, 8, presentSubSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 5, 167, 1);
                } else
					ShowTextBlackBG("$" + partCost[snappingTo], 8, presentSubSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo] + partW[snappingTo] * partMult[snappingTo] + 5, 167, 1);
                sb.endBatch();
            }
	    }
	
	    public void updateSetupScroll() {
	            // A negative index is clamped before any array read.
	            if (snappingTo < 0)
	                    snappingTo = 0;
	            presentSetupScrlAmt += slideScreenAmt;
	            slideScreenAmtLast += slideScreenAmt;
	            // An out-of-range snappingTo throws out of the array reads here and is reset to 0
	            // instead of ending the frame.
	            try {
	                    if (snapToPart) {
	                            // Drag speed decays by 0.8 per frame while its magnitude exceeds
	                            // 5.
	                            if (slideScreenAmt > 5 || slideScreenAmt < -5)
	                                    slideScreenAmt *= 0.8f;
	                            // Snap window is 10 wide, [190 - w/2, 200 - w/2], and each step is
	                            // 10, so the step can't jump over it; for partW 100 the part's x
	                            // settles between 140 and 150.
	                            if (presentSetupScrlAmt + partX[snappingTo] > 200 - (partW[snappingTo] / 2))
	                                    presentSetupScrlAmt -= 10;
	                            else if (presentSetupScrlAmt + partX[snappingTo] < 190 - (partW[snappingTo] / 2))
	                                    presentSetupScrlAmt += 10;
	                            else {
	                                    slideScreenAmt = 0;
	                                    slideScreenAmtLast = 0;
	                                    snapToPart = false;
	                                    presentSetupScrl = false;
	                                    showPartName = true;
	                            }
	                    }
	            } catch(Exception e) {
	                    snappingTo = 0;
	            }
	
	            for (int i = 0; i < partSetupCategoryTotal; i++) {
	                    // A part whose right edge is left of 0 is hidden with scale 0.
	                    if (presentSetupScrlAmt + partX[i] + partW[i] < 0) {
	                            partMult[i] = 0;
	                    } else if (presentSetupScrlAmt + partX[i] + partW[i] > 0 && presentSetupScrlAmt + partX[i] + partW[i] < (partW[i] / 2 + 200)) {
	                            // Growing band: the scale is the right edge over (w/2 + 200); for
	                            // w 100 and right edge 125 that is 0.5. partXAddtl = w - w*scale
	                            // keeps the right edge fixed while the left edge moves.
	                            partMult[i] = (presentSetupScrlAmt + partX[i] + partW[i]) / (float) (partW[i] / 2 + 200);
	                            partXAddtl[i] = partW[i] - (partW[i]) * partMult[i];
	                    } else if (presentSetupScrlAmt + partX[i] >= 200 - (partW[i] / 2) && presentSetupScrlAmt + partX[i] < 400) {
	                            // Shrinking band: the scale is 1 when x is at 200 - w/2 and
	                            // reaches 0 at 400; for w 100, x 275 gives 1 - 125/250 = 0.5.
	                            partMult[i] = 1 - (float) (presentSetupScrlAmt + partX[i] - (200 - partW[i] / 2)) / ((400) - (200 - partW[i] / 2));
	                            if (partMult[i] < 0)
	                                    partMult[i] = 0;
	                            partXAddtl[i] = 0;
	                    } else {
	                            partMult[i] = 0;
	                    }
	            }
	    }

	    public TextureRegion sSP[][];
	    public Texture sMotorT;
        boolean loadPart = false;
        SpriteBatcher sb;
        boolean engineDown;
	}
}
