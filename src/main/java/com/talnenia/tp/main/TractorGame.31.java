package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int length;
	int pos;
	public class GameInstance extends GLScreen {
		SpriteBatcher sb;
		Vector2 gravity = new Vector2(0, -82);
		float tug_competition_fp = 40;
		public void PresentTOWDirt(float deltaTime, Tractor Me){
			for (int i=0; i<Me.dirtSquare.length; i++) {
				if (Me.dirtBitInPile[i]==false && Me.dirtBitDraw[i]==true) {
					
					Me.dirtSquare[i].w *=Me.dirtSquare[i].grow;
					Me.dirtSquare[i].h *=Me.dirtSquare[i].grow;
					Me.dirtSquare[i].a -=Me.dirtSquare[i].alpha;
					Me.dirtSquare[i].rotation+=Me.dirtSquare[i].rotation_rate;
					
					if (Me.is_me) {
						Me.dirtSquare[i].velocity.add(gravity.x*deltaTime,gravity.y*deltaTime);
						// Both axes are negated here, while the opponent branch negates only y, so
						// the two tractors throw dirt in opposite x directions; the culling at
						// -400 and at 400 matches that.
						Me.dirtSquare[i].position.add(Me.dirtSquare[i].velocity.x*deltaTime*-1, Me.dirtSquare[i].velocity.y*deltaTime*-1);
						toCart(Me.pos.x+Me.dirtSquare[i].position.x-(Me.dirtSquare[i].w/2), Me.dirtSquare[i].start.y+Me.dirtSquare[i].position.y, Me.dirtSquare[i].w, Me.dirtSquare[i].h);
						sb.drawSprite(oo[0], oo[1], Me.dirtSquare[i].w, Me.dirtSquare[i].h, Me.dirtSquare[i].rotation, dirt);
						if ((Me.dirtSquare[i].start.y+Me.dirtSquare[i].position.y+Me.dirtSquare[i].h)>Me.dirtSquare[i].ground.y || Me.dirtSquare[i].position.x<-400 || Me.dirtSquare[i].position.y < -300) {
							Me.dirtBitDraw[i] = false;
							// PresentTOWDirtLow draws position directly, without adding Me.pos, so
							// a bit that stops flying is moved here into that frame for its
							// fade-out.
							Me.dirtSquare[i].position.x = Me.dirtSquare[i].position.x+trt.tX+trt.tXDelta+trt.v.x+Lib.dirtLocX[trt.tC][trt.tI];
							Me.dirtSquare[i].position.y +=Lib.dirtLocY[trt.tC][trt.tI];
						}
						
					}
					else {
						// Wetness scales this bit's gravity; wetness 0.5 makes it 1.5 times
						// stronger.
						Me.dirtSquare[i].velocity.add(gravity.x*deltaTime,gravity.y*(trackWetness+1)*deltaTime);
						Me.dirtSquare[i].position.add(Me.dirtSquare[i].velocity.x*deltaTime, Me.dirtSquare[i].velocity.y*deltaTime*-1);
						toCart(Me.pos.x+Me.dirtSquare[i].position.x-(Me.dirtSquare[i].w/2), Me.dirtSquare[i].start.y+Me.dirtSquare[i].position.y, Me.dirtSquare[i].w, Me.dirtSquare[i].h);
						sb.drawSprite(oo[0], oo[1], Me.dirtSquare[i].w, Me.dirtSquare[i].h, Me.dirtSquare[i].rotation, dirt);
						if ((Me.dirtSquare[i].start.y+Me.dirtSquare[i].position.y)>Me.dirtSquare[i].ground.y || Me.dirtSquare[i].position.x>400 || Me.dirtSquare[i].position.y < -300) {
							Me.dirtBitDraw[i] = false;
							Me.dirtSquare[i].position.x = Me.dirtSquare[i].position.x+towt.tX+towt.tXDelta+towt.v.x-Lib.dirtLocX[towt.tC][towt.tI];
							Me.dirtSquare[i].position.y =Me.dirtSquare[i].start.y+Me.dirtSquare[i].position.y;
						}
					}
				}
			}
		}
		
		
		public void PresentTOWDirtLow(float deltaTime, Tractor Me){
				for (int i=0; i<Me.dirtSquare.length; i++) { 
					try {
						// Alpha drops by a fixed 0.01 per call, not per second, so a bit at 1.0
						// fades in about 100 frames. Each bit has its own try, so an exception
						// skips only that bit.
						if (Me.dirtBitInPile[i]==false && Me.dirtBitDraw[i]==false && Me.dirtSquare[i].a > .005f) {
							Me.dirtSquare[i].a -=.01f;
							toCart(Me.dirtSquare[i].position.x, Me.dirtSquare[i].position.y, Me.dirtSquare[i].w, Me.dirtSquare[i].h);
							sb.drawSprite(oo[0], oo[1], Me.dirtSquare[i].w, Me.dirtSquare[i].h, Me.dirtSquare[i].rotation, dirt);
						}
					} catch (Exception e) {
					}
				}
		}
		
		public void updatePower(float deltaTime){	
			
			
			if (trt.no_gas) {
				if (trt.rpm < 1.5f) {
					trt.idle = true;
					trt.rpm  = 3.0f;
					trt.boost = .03f;
				}
				else {
				if (trt.rpm < 5.0f && !trt.idle) {
					trt.engine_sound_hold = 0.0f;
					trt.idle = true;
					trt.idle_hold = -1.0f;
				}
				trt.rpm  *=  Lib.tractorgasOffSpeed[trt.tC][trt.tI];
				trt.force_provided  *= Lib.tractorgasOffSpeed[trt.tC][trt.tI];
				trt.boost *= Lib.tractorgasOffSpeed[trt.tC][trt.tI];
				}
				// Off gas, temperature below 5 rises 30% per call, above 13 it cools 0.1%, and in
				// between it holds.
				if (trt.degree < 5) {
					trt.degree*=1.3f;
				}
				else if (trt.degree >13) {
					trt.degree*=.999f;
				}
			}
			else {
				//engine speeds
				if (trt.force_provided > trt.rpm) {
					// rpm only changes by multiplication, so below 1.5 it snaps to 3.0; from zero
					// it could never climb again.
					if (trt.rpm < 1.5f) {
					trt.rpm = 3.0f;
					}
					else { trt.rpm *=Lib.tractorrevSpeed[trt.tC][trt.tI];
					}
				}
				else {
					if (trt.rpm < 1.5f) {
					trt.rpm = 3.0f;
					}
					else { trt.rpm *=.99f; }
				}
				
				//boost levels
				trt.boost_max = trt.rpm*(trt.tq*4);
				
				if (trt.turbo && (trt.boost < trt.boost_max) && trt.rpm > 10) {
				// Boost grows by multiplication, so it needs the nonzero 0.03 set when the gas is
				// off.
				trt.boost*=(trt.tq+1.01f);
				}
		
				//temperature levels
				if (trt.degree < trt.rpm) {
				// Worked example: degree 10, tempRate 0 and rpm 40 give 10*1.001 + 0.01 = 10.02.
				trt.degree = (trt.degree*(trt.tempRate+1.001f)+trt.rpm/4000);
				}
				else if (trt.degree < 5) {
					trt.degree*=1.3f;
				}
				else {
				trt.degree*=.999f;
				}
			}
			
			// hop_squeeze*rpm still counts when the clutch is 0.
			trt.force = (trt.hop_squeeze*trt.rpm)+((trt.clutch)*((((trt.rpm) + (trt.boost)+(trt.hp/2.0f)+trt.extrahp+(ThreeHundredStreak/2)-(trt.damage/4.0f) ) *trt.speedRate)+trt.boost_base+trt.engine));
		}
		
		
		public void UpdateTOWPower(float deltaTime){	
			
				// The player's power is updated first on purpose: the opponent's revving below
				// then multiplies trt.rpm, so reversing the order would let updatePower overwrite
				// that boost.
				updatePower( deltaTime);
						
				if (towt.no_gas) {
					towt.idle = true;
					if (towt.rpm < 1.5f) {
						towt.rpm  = 3.0f;
						towt.boost = .03f;
					}
					else {
					if (towt.rpm < 5.0f & towt.idle==false) {
						towt.engine_sound_hold = 0.0f;
						towt.idle = true;
					}
					towt.rpm  *=  Lib.tractorgasOffSpeed[towt.tC][towt.tI];
					towt.force_provided  *= Lib.tractorgasOffSpeed[towt.tC][towt.tI];
					towt.boost *= Lib.tractorgasOffSpeed[towt.tC][towt.tI];
					}
					if (towt.degree < 5) {
						towt.degree*=1.3f;
					}
					else if (towt.degree >13) {
						towt.degree*=.999f;
					}
				}
				else {
					towt.idle = false;
					towt.gas_pct =(towt.force_provided/totalForce);
				//engine speeds
				if (towt.force_provided > towt.rpm) {
					if (towt.rpm < 1.5f) {
					towt.rpm = 3.0f;
					}
					else { 
				          towt.rpm *= (Lib.tractorrevSpeed[towt.tC][towt.tI]+(towt.engine/50.0f));
				          
				          // Worked example: revSpeed 1.05, engine 0 and gear 1 give 0.05/4.6/2 ≈
				          // 0.0054, so trt.rpm rises about 0.54% and towt.rpm gains about 0.033.
				          rpm_increase=(Lib.tractorrevSpeed[towt.tC][towt.tI]+(towt.engine/50.0f))-1;
				          
				          rpm_increase/=4.6f;
				          
				          rpm_increase /=(trt.gear+1.0f);
				          
				          // the opponent's revving also raises the player's tractor rpm
				          trt.rpm*= (1+(rpm_increase));
				          
				          towt.rpm +=(rpm_increase)*6;
					}
				}
				else {
					if (towt.rpm < 1.5f) {
					towt.rpm = 3.0f;
					}
					else { towt.rpm *=.95f;
					}
				}
				
				//boost levels
				towt.boost_max = towt.rpm*(towt.tq);
				
				towt.gasAmt=towt.rpm/60;
				// gasAmt reaches 1 at rpm 60 and stays clamped there.
				if (towt.gasAmt >1) towt.gasAmt = 1;
				
				if (towt.turbo && (towt.boost < towt.boost_max) & (towt.rpm > 10)) {
					towt.boost+=(towt.tq+1.01f);
					}
			
				//temperature levels
				if (towt.degree < towt.rpm) {
				towt.degree = (towt.degree*(towt.tempRate+1.001f)+towt.rpm/4000);
				}
				else if (towt.degree < 5) {
					towt.degree*=1.3f;
				}
				else {
				towt.degree*=.999f;
				}
				}
				
				UpdateTOWAI( deltaTime);
				
				
				if (towt.rpm<=towt.rpm_max_output) {
					towt.force = (towt.clutch)*((towt.rpm+trt.engine+trt.boost+trt.hp/2.0f-(towt.damage/4.0f))*towt.speedRate);
				}
				else {
					// This caps the rpm term at rpm_max_output.
					towt.force	= (towt.clutch)*((towt.rpm-(towt.rpm-towt.rpm_max_output)+trt.engine+trt.boost+trt.hp/2.0f-(towt.damage/4.0f))*towt.speedRate);
				}
		}
		
		void UpdateTOWAI(float deltaTime){
			if (TOWStarted && !TOWWon) {
					if (TOWDoingDamageHold) {
						if (towt.force_provided > .01f) {
							// towregotpmax lies between 0 and 0.138, so the opponent's pull
							// collapses within a few calls and then stops shrinking below 0.01.
							towt.force_provided *=towregotpmax;
						}
						
						TOWDamageHoldOff-=deltaTime;
						if (TOWDamageHoldOff < 0 && towt.damageOn == false) {
						TOWDoingDamageHold = false;
						towt.idle = false;
						towt.no_gas =false;
						towt.engine_sound_hold = 0.0f;
						// The next target pull is 15 to 54.
						tug_competition_fp = rando.nextInt(40)+15;
						towt.clutch_rate = (rando.nextInt(100)/1000)+.010f;
						}
					}
					else {
						TOWCPUWait-=deltaTime;
						if (TOWCPUWait <= 0) {
							tugct =1;
							//clutch
							if (towt.clutch < tugct) {
								towt.clutch+=towt.clutch_rate;
							}
							
							if (towt.damageOn) {
								towt.clutch = 0;
								towt.no_gas =true;
								towt.idle = true;
								towt.engine_sound_hold = 0.0f;
								// The hold lasts 4 to 11 whole units of deltaTime.
								TOWDamageHoldOff = rando.nextInt(8)+4;
								TOWDoingDamageHold = true;
								towregotpmax = (rando.nextInt(70)/100f)*.20f;						
							}
							else {
								towt.idle = false;
								TOWDoingDamageHold = false;
								// Between -45 and -10 degrees the pull is left unchanged.
								if (towt.angle < -45) {
									towt.force_provided *=.80f;
								}
								
								else if (towt.angle > -10) {
								if (in_season) {
									if (towt.force_provided < season_team_tug_fp[my_opponent] && towt.degree < damagestart+25+towt.dr) {
										towt.force_provided*=1.2f;
									}
									else {
										towt.force_provided*=.97f;
									}	
								}
								else {
									if (towt.force_provided < tug_competition_fp && towt.degree < damagestart+25+towt.dr) {
										towt.force_provided*=1.2f;
									}
									else {
										towt.force_provided*=.97f;
									}
								}
						}
						}
					}	
				}
			}
		}
	
	}
	
	
}
