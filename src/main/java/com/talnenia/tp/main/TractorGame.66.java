package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.PLib;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
	int length;
	
	public class GameInstance extends GLScreen {
		SpriteBatcher sb;
		
		boolean loadPart = false;
		
		int char_index = 0;
		int CHAR_POINT = 2;
		/**
		 * Rows of frame indices into main_new_bear. CHAR_POINT picks the row, so char_index must
		 * stay below that row's length (11 for row 2).
		 */
		int[][] char_pose = { {6,7,4}, {0,3,2,1,2,3,5}, {0,3,2,1,0,3,2,1,8,8,8} };
		
		float bgAdjustY = 0f;
		float bgAdjustX = 0f;
		
		/**
		 * Draws one frame of the setup screen for presentSetupType: -1 is repair, 0 to 3 are part
		 * carousels (3 is wheels), 5 is race records, 7 is gearing, and 10 draws nothing. The
		 * shared footer with part name, buy state and side menus is drawn after, under one
		 * Assets.tp batch.
		 */
		public void presentSetupZero() {
			if(presentSetupType == -1) {
				// REPAIR
				
				if(trt.damage > 0f) {
					sb.beginBatch(main_new);
					toCart(170f,83f,90f,75f);
					sb.drawSprite(oo[0],oo[1],90f,75f,main_new_repair);
				
					toCart(135f,111f,31f,50f);
					sb.drawSprite(oo[0],oo[1],31f,50f,main_new_bear[char_pose[CHAR_POINT][char_index]]);
				
					sb.endBatch();
					sb.beginBatch(Assets.tp);
					
					// When the repair cost can't be paid, a tenth of the money is shown instead,
					// e.g. money 500 shows 50.
					if(money >= trt.damagecost) {
						ShowMoney(trt.damagecost,textW/1.6f,-180f,172f,-1);
					} else {
						ShowMoney((long)(money*0.1f),textW/1.6f,-180f,172f,-1);
					}
					
					// BUY
					if(flagon[0] == 0) {
		    			flagDelay[0]++;
		    			toCart(220f,172f,50f,22f);
		        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[0]);
		        		if(flagDelay[0] > flagDelayTotal[0]) {
		        			flagon[0] = 1;
		        			flagDelay[0] = 0;
		        		}
		    		} else if(flagon[0] == 1) {
		    			flagDelay[0]++;
		    			toCart(220f,172f,50f,22f);
		        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[1]);
		        		if(flagDelay[0] > flagDelayTotal[0]) {
		        			flagon[0] = 2;
		        			flagDelay[0] = 0;
		        		}
		    		} else {
		    			flagDelay[0]++;
		    			toCart(220f,172f,50f,22f);
		        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[2]);
		        		if(flagDelay[0] > flagDelayTotal[0]) {
		        			flagon[0] = 0;
		        			flagDelay[0] = 0;
		        		}
		    		}
					sb.endBatch();
				}
			} else if(presentSetupType < 4) {
				// The dragster slides right 5 per frame and down 0.87 per frame until it is
				// clamped at (130, -17). Once clamped, SetUI runs on every frame.
				if(setupDragsterLocX < 130f) {
		    		setupDragsterLocX += 5f;
		    	} else {
		    		setupDragsterLocX = 130f;
		    		trt.SetUI(1f,0, 1, 70, 1);
		    	}
		    	
		    	if(setupDragsterLocY > -17f) {
		    		setupDragsterLocY -= 0.87f;
		    	} else {
		    		setupDragsterLocY = -17f;
		    	}
		    	
		    	sb.beginBatch(ptm);
		    	presentSetupScrlAmt += slideScreenAmt;
		    	
		    	// scale each part by its scrolled position
		    	for(int i=0;i<partSetupCategoryTotal;i++) {
		    		if(presentSetupScrlAmt+partX[i] < 0f) {
		    			partMult[i] = 0f;
		    		} else if(presentSetupScrlAmt+partX[i] > -50f && presentSetupScrlAmt+partX[i] < 110f) {
		    			partMult[i] = ((presentSetupScrlAmt+partX[i])/110f);
		    		} else if(presentSetupScrlAmt+partX[i] < 450f && presentSetupScrlAmt+partX[i] > 200f) {
		    			partMult[i] = 1f-(((presentSetupScrlAmt+partX[i])-200f)/150f);
		    			if(partMult[i] < 0f) {
		    				partMult[i] = 0f;
		    			}
		    		} else if(presentSetupScrlAmt+partX[i] > 50f && presentSetupScrlAmt+partX[i] < 350f) {
		    			partMult[i] = multNorm;
		    		} else {
		    			partMult[i] = 0f;
		    		}
		    	}
		    	
		    	// Steps 20 per frame toward the window [185 - w/2, 210 - w/2]. The window is 25
		    	// wide, wider than the step, so a step from either side lands inside and the snap
		    	// always ends.
		    	if(snapToPart) {
		    		if(presentSetupScrlAmt+partX[snappingTo] > 210f - (partW[snappingTo]/2f)) {
		    			presentSetupScrlAmt-=20f;
		    		} else {
		    			if(presentSetupScrlAmt+partX[snappingTo] < 185f - (partW[snappingTo]/2f)) {
		    				presentSetupScrlAmt+=20f;
		    			} else {
		    				snapToPart = false;
		    				presentSetupScrl = false;
		    				showPartName = true;
		    			}
		    		}
		    	}
		    	
		    	for(int i=0;i<partSetupCategoryTotal;i++) {
		    		// While the snapped part is loading, it is drawn only by this animation, not
		    		// at its carousel position.
		    		if(loadPart && snappingTo == i) {
		    			// Each frame moves the part 10 left and shrinks it to 0.8 of its size,
		    			// until x drops below 65. For wheels, the chosen index is stored in trt.wI
		    			// before the texture reload, so the reload uses the new wheel.
		    			if(loadPartX < 65f) {
		    				loadPart = false;
		    				tractorDown = true;
		    				if(presentSetupType == 3) {
		    					trt.wI = snappingTo;
		    					LoadTractorTexture();
		    		    	}
		    			} else {
		    				loadPartX -= 10f;
		    				loadPartY -= 4f;
		    				loadPartW *= 0.8f;
		    				loadPartH *= 0.8f;
			    			toCart(loadPartX,setupPartY,loadPartW,loadPartH);
			    	    	sb.drawSprite(oo[0],oo[1],loadPartW,loadPartH,parts[i]);
		    			}
		    		} else if(PreferenceConnector.readBoolean(context,"tractorPartBought["+trt.tC+"]["+trt.tI+"]["+presentSetupType+"]["+snappingTo+"]",false) == true) {
		    			toCart(presentSetupScrlAmt+partX[i],setupPartY,partW[i]*partMult[i],partH[i]*partMult[i]);
		    	    	sb.drawSprite(oo[0],oo[1],partW[i]*partMult[i],partH[i]*partMult[i],parts[i]);
		    		} else {
		    			toCart(presentSetupScrlAmt+partX[i],setupPartY,partW[i]*partMult[i],partH[i]*partMult[i]);
		    	    	sb.drawSprite(oo[0],oo[1],partW[i]*partMult[i],partH[i]*partMult[i],parts[i]);
		    		}
		    	}
		    	
		    	sb.endBatch();
			} else {
				if(presentSetupType == 5) {
					sb.beginBatch(main);
	    			for(int i=0;i<3;i++) {
	    				toCart(100+(i*77),121-46,57f,57f);
	    		    	sb.drawSprite(oo[0],oo[1],57f,57f,logos[presentSetupRaceCont][i]);
	    			}
	    			sb.endBatch();
						
					sb.beginBatch(ptm);
					toCart(100,135f,57f,65f);
			    	sb.drawSprite(oo[0],oo[1],57f,65f,rec1);
			    	
			    	toCart(178,135f,57f,65f);
			    	sb.drawSprite(oo[0],oo[1],57f,65f,rec2);
			    	
			    	toCart(255,135f,57f,65f);
			    	sb.drawSprite(oo[0],oo[1],57f,65f,rec3);
			    	
			    	
			    	for(int i=0;i<3;i++) {
			    		// Records are stored per cup, with three per race group, e.g.
			    		// presentSetupRaceCont 2 and i 1 give com 7.
			    		int com = presentSetupRaceCont * 3 + i;
    					for(int y=0;y<3;y++) {
    						for(int x=0;x<3;x++) {
    							
    							int k = PreferenceConnector.readInteger(context,"trrec["+trt.tC+"]["+trt.tI+"]["+com+"]["+y+"]["+x+"]",-1);
    							
    							// The stored value is a cup index. The default -1 means no record,
    							// and nothing is drawn.
    							if(k > -1) {
    								toCart(trophyXStart[i]+trophyX[x],trophyY[y]+155f-20f,15f,18f);
    								sb.drawSprite(oo[0],oo[1],15f,18f,cup[k]);
    							}
    						}
    					}
    				}
			    	
			    	sb.endBatch();
				} else if(presentSetupType == 10) {
					// nothing drawn for this type
				} else if(presentSetupType == 7) {
					if(setupDragsterLocX < 130f) {
			    		setupDragsterLocX += 5f;
			    	} else {
			    		setupDragsterLocX = 130f;
			    		trt.SetUI(1f,0, 1, 70, 1);
			    	}
			    	
			    	if(setupDragsterLocY > -17f) {
			    		setupDragsterLocY -= 0.87f;
			    	} else {
			    		setupDragsterLocY = -17f;
			    	}
					sb.beginBatch(Assets.tp);
					ShowText("ratio",10f,253f,30f,0);
					sb.endBatch();
					
					// SLIDERS
					
					for(int i=0;i<trt.gear_mult.length;i++) {
						sb.beginBatch(gearing_t);
				    	int iY = 36 * i;
				        toCart(175f, 60 + iY, 152f, 14f);
				        sb.drawSprite(oo[0], oo[1], 152f, 14f, gearing_bar);
				        // A gear_mult of 1 puts the knob at x 160, and each whole unit moves it
				        // 59.6, e.g. 3.5 gives 309.
				        toCart(160f + ((trt.gear_mult[i] - 1) * 59.6f), 52 + iY, 22f, 22f);
				        sb.drawSprite(oo[0], oo[1], 22f, 22f, gearing_slider);
				        sb.endBatch();
				        
				        sb.beginBatch(Assets.tp);
				        ShowText(gear_name[i],10f,80f,44 + iY,1);
				        ShowText(""+two_decimal_nf.format(trt.gear_mult[i]),14f,100f,56 + iY,1);
				        sb.endBatch();
					}
					
					if(trt.automatic) {
						sb.beginBatch(Assets.tp);
						ShowText("shift point",10f,253f,164f,0);
						
						toCart(84f,156f,80f,24f);
			            sb.drawSprite(oo[0], oo[1], 80f, 24f, Assets.bgslice);
						
						ShowText("auto",14f,122f,161f,0);
						// The shown shift value is shift_point times 132, e.g. 30 shows 3960.
						ShowText(""+(int)(trt.shift_point*132f),14f,100f,185f,1);
						sb.endBatch();
						
						sb.beginBatch(gearing_t);
						toCart(175f, 190f, 152f, 14f);
				        sb.drawSprite(oo[0], oo[1], 152f, 14f, gearing_bar);
				        // shift_point 25 maps to x 160 and 40 maps to x 315.
				        toCart(160f + ((trt.shift_point - 25f) / 15f) * 155f, 179f, 22f, 22f);
				        sb.drawSprite(oo[0], oo[1], 22f, 22f, gearing_slider);
				        sb.endBatch();
					} else {
						sb.beginBatch(Assets.tp);
						toCart(84f,156f,120f,24f);
			            sb.drawSprite(oo[0], oo[1], 120f, 24f, Assets.bgslice);
						
						ShowText("manual",14f,140f,161f,0);
						sb.endBatch();
					}
					
					sb.endBatch();
				}
				
			}
			
			sb.beginBatch(Assets.tp);
			if(presentSetupType > -1 && presentSetupType < 4) {
		    	if(snappingTo > -1) {
		    		// Name, arrows and price appear only once the snap has settled and cleared
		    		// presentSetupScrl.
		    		if(presentSetupScrl == false && showPartName) {
		    			// These are two separate ifs, so both arrows show for a middle index. The
		    			// back arrow is hidden on the last index, and the forward arrow on index
		    			// 0.
		    			if(snappingTo < partTitle.length-1) {
		    				toCart(100f,110f,20f,47f);
				    		sb.drawSprite(oo[0],oo[1],20f,47f,Assets.bk);
		    			} if(snappingTo > 0) {
		    				toCart(286f,110f,19f,46f);
				    		sb.drawSprite(oo[0],oo[1],20f,47f,Assets.fwd);
		    			}
		    			if(presentSetupType < 3) {
		    				ShowText(partTitle[snappingTo],textW/2.4f,0f,40f);
			    			ShowText(PLib.partDescString[presentSetupType][snappingTo],textW/3.5f,0f,173f);
			    			if(PreferenceConnector.readBoolean(context,"tractorPartBought["+trt.tC+"]["+trt.tI+"]["+presentSetupType+"]["+snappingTo+"]",false) == false) {
			    				ShowTextBlackBG("$"+partCost[snappingTo],textW/1.7f,200f,setupPartCostY,0);
			    				
			    				// For engine parts the buy button appears only when the part is
			    				// affordable. No funds message is shown otherwise.
			    				if(money >= partCost[snappingTo]) {
			    					if(flagon[0] == 0) {
						    			flagDelay[0]++;
						    			toCart(220f,137f,50f,22f);
						        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[0]);
						        		if(flagDelay[0] > flagDelayTotal[0]) {
						        			flagon[0] = 1;
						        			flagDelay[0] = 0;
						        		}
						    		} else if(flagon[0] == 1) {
						    			flagDelay[0]++;
						    			toCart(220f,137f,50f,22f);
						        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[1]);
						        		if(flagDelay[0] > flagDelayTotal[0]) {
						        			flagon[0] = 2;
						        			flagDelay[0] = 0;
						        		}
						    		} else {
						    			flagDelay[0]++;
						    			toCart(220f,137f,50f,22f);
						        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[2]);
						        		if(flagDelay[0] > flagDelayTotal[0]) {
						        			flagon[0] = 0;
						        			flagDelay[0] = 0;
						        		}
						    		}
			    				}
			    			} else {
			    				// IF INSTALLED
			    				toCart(155f,134f,97f,20f);
			    				sb.drawSprite(oo[0],oo[1],145f,30f,Assets.installed);
			    			}
		    			} else if(presentSetupType == 3) {
		    				// The wheel key holds trt.tC but not trt.tI, so a bought wheel counts
		    				// for every tractor sharing that tC.
		    				if(PreferenceConnector.readBoolean(context,"wheelBought["+trt.tC+"]["+snappingTo+"]",false) == false) {
		    					ShowText(partTitle[snappingTo],textW/1.5f,0f,40f);
		        				if(money >= partCost[snappingTo]) {
		        					ShowMoney(partCost[snappingTo],textW/1.7f,0f,setupPartCostY,1);
		        					if(flagon[0] == 0) {
						    			flagDelay[0]++;
						    			toCart(220f,127f,50f,22f);
						        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[0]);
						        		if(flagDelay[0] > flagDelayTotal[0]) {
						        			flagon[0] = 1;
						        			flagDelay[0] = 0;
						        		}
						    		} else if(flagon[0] == 1) {
						    			flagDelay[0]++;
						    			toCart(220f,127f,50f,22f);
						        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[1]);
						        		if(flagDelay[0] > flagDelayTotal[0]) {
						        			flagon[0] = 2;
						        			flagDelay[0] = 0;
						        		}
						    		} else {
						    			flagDelay[0]++;
						    			toCart(220f,127f,50f,22f);
						        		sb.drawSprite(oo[0],oo[1],50f,22f,Assets.buy[2]);
						        		if(flagDelay[0] > flagDelayTotal[0]) {
						        			flagon[0] = 0;
						        			flagDelay[0] = 0;
						        		}
						    		}
								} else {
									ShowTextBlackBG(NO_FUNDS,textW/1.5f,200f,setupPartCostY,0);
								}
		    				} else {
		    					// An owned wheel shows as installed only if it is the current
		    					// trt.wI. Otherwise the player is asked to install it.
		    					if(trt.wI == snappingTo) {
		    						toCart(145f,134f,127f,20f);
				    				sb.drawSprite(oo[0],oo[1],145f,30f,Assets.installed);
		    					} else {
		    						ShowTextBlackBG(INSTALL_QUESTION,12f,200f,setupPartNameY,0);
		    					}
		    				}
		    			}
		    		}
		    	}
			}
	    	
	    	if(doingSetupOption == false) {
	    		toCart(648f,74f,-328f,42f);
	        	sb.drawSprite(oo[0],oo[1],-328f,42f,Assets.bgm);
	        	
	        	toCart(648f,118f,-328f,42f);
	        	sb.drawSprite(oo[0],oo[1],-328f,42f,Assets.bgm);
	        	
	        	toCart(648f,162f,-328f,42f);
	        	sb.drawSprite(oo[0],oo[1],-328f,42f,Assets.bgm);
	        	
	        	toCart(-240f,74f,328f,42f);
	        	sb.drawSprite(oo[0],oo[1],328f,42f,Assets.bgm);
	        	
	        	toCart(-240f,118f,328f,42f);
	        	sb.drawSprite(oo[0],oo[1],328f,42f,Assets.bgm);
	        	
	        	toCart(-240f,162f,328f,42f);
	        	sb.drawSprite(oo[0],oo[1],328f,42f,Assets.bgm);
	    	}
	        
	        if(doingSetupOption) {
	        	ShowTextBlackBG(PIT,16f,66f,220f,0);
	        	ShowTextBlackBG(OK,16f,333f,220f,0);
	        } else {
	        	ShowTextBlackBG(TURBO,10f,35f,86f,0);
	        	// Five lights per category, lit when the part with the same bought key as the
	        	// carousel is owned. All three rows use indXLoc[0] and differ only in indYLoc.
	        	for(int g=0;g<5;g++) {
	            	if(PreferenceConnector.readBoolean(context,"tractorPartBought["+trt.tC+"]["+trt.tI+"][0]["+g+"]",false) == false) {
	            		toCart(indXLoc[0]+(g*10),indYLoc[0],9f,5f);
	                	sb.drawSprite(oo[0],oo[1],9f,5f,Assets.partindoff);
	            	} else {
	            		toCart(indXLoc[0]+(g*10),indYLoc[0],9f,5f);
	                	sb.drawSprite(oo[0],oo[1],9f,5f,Assets.partindon);
	            	}
	            }
	            
	            ShowTextBlackBG(MOTOR,10f,35f,130f,0);
	            for(int g=0;g<5;g++) {
	            	if(PreferenceConnector.readBoolean(context,"tractorPartBought["+trt.tC+"]["+trt.tI+"][1]["+g+"]",false) == false) {
	            		toCart(indXLoc[0]+(g*10),indYLoc[1],9f,5f);
	                	sb.drawSprite(oo[0],oo[1],9f,5f,Assets.partindoff);
	            	} else {
	            		toCart(indXLoc[0]+(g*10),indYLoc[1],9f,5f);
	                	sb.drawSprite(oo[0],oo[1],9f,5f,Assets.partindon);
	            	}
	            }
	            
	            ShowTextBlackBG(BOLT,10f,35f,166f,0);
	            ShowTextBlackBG(ON,10f,35f,178f,0);
	            for(int g=0;g<5;g++) {
	            	if(PreferenceConnector.readBoolean(context,"tractorPartBought["+trt.tC+"]["+trt.tI+"][2]["+g+"]",false) == false) {
	            		toCart(indXLoc[0]+(g*10),indYLoc[2],9f,5f);
	                	sb.drawSprite(oo[0],oo[1],9f,5f,Assets.partindoff);
	            	} else {
	            		toCart(indXLoc[0]+(g*10),indYLoc[2],9f,5f);
	                	sb.drawSprite(oo[0],oo[1],9f,5f,Assets.partindon);
	            	}
	            }
	            
	        	ShowTextBlackBG(WHEEL,setupTextSize,370f,134f,0);
	        	ShowTextBlackBG(RECORD,setupTextSize,370f,88f,0);
	        	if(!(doingSetupOption)) {
	        		ShowTextBlackBG(MORE,setupTextSize,370f,176f,0);
	        	} else {
	            	if(trt.nos) {
	            		toCart(cx+(zoomAmt*345f)-bgAdjustX,(zoomAmt*165f)-bgAdjustY,zoomAmt*50f,zoomAmt*33f);
	    	        	sb.drawSprite(oo[0],oo[1],zoomAmt*50f,zoomAmt*33f,Assets.nos);
	            	}
	        	}
	        }
	        
	        sb.endBatch();

		}
	}
}
