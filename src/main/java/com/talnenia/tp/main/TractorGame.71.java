package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Music;
import com.talnenia.tp.Sound;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;

public class TractorGame extends GLGame {

	public class GameInstance extends GLScreen {
		public Texture sMotorT;

		public TextureRegion sBlock[];
		public TextureRegion sHead;
		public TextureRegion sSP[][],plugspark;
		public Texture partTrackT;
		public TextureRegion partTrack;
		float engineDownAmt;
		boolean engineDown;
		public void presentBlockSetup(float x, float y, float ms) {
			
			// a freshly bought part drops the engine for one frame
			if (this.engineDown) {
				// The 5-unit offset is added to every y below, so block, rods and pistons drop
				// together. The next frame resets it to 0.
				this.playSound(Assets.partbuy);
				this.engineDownAmt = 5;
				this.engineDown=false;
			} else if (this.engineDownAmt>0) {
				this.engineDownAmt =0;
			}
			
			sb.beginBatch(this.sMotorT);
			
			toCart(x,  y + this.engineDownAmt, sBlockW * ms, sBlockH * ms);
			sb.drawSprite(oo[0], oo[1], sBlockW * ms, sBlockH * ms,
					this.sBlock[trt.bore]);
			sb.endBatch();
			sb.beginBatch(this.sMotorT);
			
			toCart(x + 0 * ms, y + 124 * ms + this.engineDownAmt,
					438 * ms, 117 * ms);
			sb.drawSprite(oo[0], oo[1], 438 * ms, 117 * ms,
					this.sSP[2][trt.motorPart[2]]);
			sb.endBatch();
			// Rods are drawn after the block and the sSP[2] strip and before the pistons, so
			// pistons overlap them.
			for (int p = 0; p < 4; p++) {
				sb.beginBatch(this.sMotorT);
			
				toCart(x + (sRodX[p]) * ms, y + sRodY[p] * ms + this.engineDownAmt, 24 * ms,
						154 * ms);
				sb.drawSprite(oo[0], oo[1], 24 * ms, 154 * ms,
						this.sSP[7][trt.motorPart[7]]);
				this.sb.endBatch();
			}
			for (int p = 0; p < 4; p++) {
				sb.beginBatch(this.sMotorT);
				// Row trt.bore of sSP holds the pistons for that bore, and sPistonX/Y/W/H are
				// indexed the same way. trt.bore must be 0 or 1, matching the two sBlock regions
				// loaded.
				toCart(x + (sPistonX[trt.bore][p]) * ms, y + sPistonY[trt.bore][p] * ms + this.engineDownAmt,
						sPistonW[trt.bore] * ms, sPistonH[trt.bore] * ms);
				sb.drawSprite(oo[0], oo[1], sPistonW[trt.bore] * ms,
						sPistonH[trt.bore] * ms, this.sSP[trt.bore][trt.motorPart[trt.bore]]);
				this.sb.endBatch();
			}
			
			
		}

		/**
		 * Draws the same layers in the same order as presentBlockSetup, but with no drop offset
		 * and no sound.
		 */
		public void presentBlock(float x, float y, float ms) {
			
			sb.beginBatch(this.sMotorT);
			toCart(x , y, sBlockW * ms, sBlockH * ms);
			sb.drawSprite(oo[0], oo[1], sBlockW * ms, sBlockH * ms,
					this.sBlock[trt.bore]);
			sb.endBatch();
			sb.beginBatch(this.sMotorT);
			toCart(x + 0 * ms, y + 124 * ms, 438 * ms, 117 * ms);
			sb.drawSprite(oo[0], oo[1], 438 * ms, 117 * ms,
					this.sSP[2][trt.motorPart[2]]);
			sb.endBatch();
			for (int p = 0; p < 4; p++) {
				sb.beginBatch(this.sMotorT);
				toCart(x + (sRodX[p]) * ms, y + sRodY[p] * ms, 24 * ms,
						154 * ms);
				sb.drawSprite(oo[0], oo[1], 24 * ms, 154 * ms,
						this.sSP[7][trt.motorPart[7]]);
				this.sb.endBatch();
			}
			for (int p = 0; p < 4; p++) {
				sb.beginBatch(this.sMotorT);
				toCart(x + (sPistonX[trt.bore][p]) * ms, y + sPistonY[trt.bore][p] * ms,
						sPistonW[trt.bore] * ms, sPistonH[trt.bore] * ms);
				sb.drawSprite(oo[0], oo[1], sPistonW[trt.bore] * ms,
						sPistonH[trt.bore] * ms, this.sSP[trt.bore][trt.motorPart[trt.bore]]);
				this.sb.endBatch();
			}
			
		}

		/**
		 * sBlock and sSP must already be allocated, with at least 2 and 8×4 slots, and
		 * sPistonW/sPistonH must be set first. Regions are pixel rectangles (x, y, w, h) in
		 * smotor.png. Each motorPart value picks column 0..3.
		 */
		public void LoadSetupMotor() {
			sMotorT = new Texture((GLGame) game, "smotor.png",
					am);
			this.sBlock[0] = new TextureRegion(this.sMotorT, 8, 7, 438, 317);
			this.sBlock[1] = new TextureRegion(this.sMotorT, 450, 7, 438, 317);
			this.sHead = new TextureRegion(this.sMotorT, 8, 330, 438, 186);
			this.sSP[0][0] = new TextureRegion(this.sMotorT, 452, 862,
					sPistonW[0], sPistonH[0]);
			this.sSP[0][1] = new TextureRegion(this.sMotorT, 638, 862,
					sPistonW[0], sPistonH[0]);
			this.sSP[0][2] = new TextureRegion(this.sMotorT, 452, 942,
					sPistonW[0], sPistonH[0]);
			this.sSP[0][3] = new TextureRegion(this.sMotorT, 638, 942,
					sPistonW[0], sPistonH[0]);
			this.sSP[1][0] = new TextureRegion(this.sMotorT, 542, 862,
					sPistonW[1], sPistonH[1]);
			this.sSP[1][1] = new TextureRegion(this.sMotorT, 728, 862,
					sPistonW[1], sPistonH[1]);
			this.sSP[1][2] = new TextureRegion(this.sMotorT, 542, 942,
					sPistonW[1], sPistonH[1]);
			this.sSP[1][3] = new TextureRegion(this.sMotorT, 728, 942,
					sPistonW[1], sPistonH[1]);
			this.sSP[2][0] = new TextureRegion(this.sMotorT, 5, 548, 438,
					117);
			this.sSP[2][1] = new TextureRegion(this.sMotorT, 5, 666, 438,
					117);
			this.sSP[2][2] = new TextureRegion(this.sMotorT, 5, 784, 438,
					117);
			this.sSP[2][3] = new TextureRegion(this.sMotorT, 5, 902, 438,
					117);
			this.sSP[3][0] = new TextureRegion(this.sMotorT, 547, 331,
					438, 43);
			this.sSP[3][1] = new TextureRegion(this.sMotorT, 547, 378,
					438, 43);
			this.sSP[3][2] = new TextureRegion(this.sMotorT, 547, 473,
					438, 43);
			this.sSP[3][3] = new TextureRegion(this.sMotorT, 547, 520,
					438, 43);
			this.sSP[4][0] = new TextureRegion(this.sMotorT, 830, 567, 46,
					112);
			this.sSP[4][1] = new TextureRegion(this.sMotorT, 877, 567, 46,
					112);
			this.sSP[4][2] = new TextureRegion(this.sMotorT, 925, 567, 46,
					112);
			this.sSP[4][3] = new TextureRegion(this.sMotorT, 972, 567, 46,
					112);
			this.sSP[6][0] = new TextureRegion(this.sMotorT, 901, 744, 26,
					84);
			this.sSP[6][1] = new TextureRegion(this.sMotorT, 928, 744, 26,
					84);
			this.sSP[6][2] = new TextureRegion(this.sMotorT, 954, 744, 26,
					84);
			this.sSP[6][3] = new TextureRegion(this.sMotorT, 981, 744, 26,
					84);
			this.sSP[5][0] = new TextureRegion(this.sMotorT, 895, 684, 25,
					50);
			this.sSP[5][1] = new TextureRegion(this.sMotorT, 922, 684, 25,
					50);
			this.sSP[5][2] = new TextureRegion(this.sMotorT, 950, 684, 25,
					50);
			this.sSP[5][3] = new TextureRegion(this.sMotorT, 979, 684, 25,
					50);
			this.sSP[7][0] = new TextureRegion(this.sMotorT, 906, 835, 24,
					154);
			this.sSP[7][1] = new TextureRegion(this.sMotorT, 932, 835, 24,
					154);
			this.sSP[7][2] = new TextureRegion(this.sMotorT, 957, 835, 24,
					154);
			this.sSP[7][3] = new TextureRegion(this.sMotorT, 982, 835, 24,
					154);
			this.plugspark = new TextureRegion(this.sMotorT, 724, 572, 90, 66);
			this.partTrackT = new Texture((GLGame) game,
					"parttrack.png", am);
			this.partTrack = new TextureRegion(this.partTrackT, 1, 1, 800, 205);
		}

		
		SpriteBatcher sb;
		
		float money_sound_wait;
		/**
		 * money_sound_wait is shared with playMoneyRm and only counts down while positive. A
		 * caller must seed it above zero to start the ticks, and a value of exactly zero keeps the
		 * ticks silent. Once started, a tick plays every 0.075 s. At a deltaTime of 0.016 that is
		 * every fifth frame, since 0.075 / 0.016 is about 4.7.
		 */
		public void playMoneyAd(float deltaTime) {
			if (this.soundOn) {
				if (this.money_sound_wait>0) {
					this.money_sound_wait -= deltaTime;
					if (this.money_sound_wait<=0) {
						// A failed playback is swallowed and the timer is still reset, so the
						// ticks keep their pace.
						try {
						Assets.count.play(0.75f);
						} catch (Exception e) {
							
						}
						this.money_sound_wait=0.075f;
					}
				}
			}
		}
		public void playMoneyRm(float deltaTime) {
			
			if (this.soundOn) {
				if (this.money_sound_wait>0) {
					this.money_sound_wait -= deltaTime;
					if (this.money_sound_wait<=0) {
						try {
							Assets.decount.play(0.75f);
						} catch (Exception e) {
							
						}
						this.money_sound_wait=0.075f;
					}
				}
			}
		}
		boolean soundOn;
		
		public void playSound(Sound s) {
			if (soundOn) {
				
					try {
						s.play(1);
					} catch (Exception e) {
						
					}
				
			}
		}
		
		/**
		 * Plays once at full volume, never looping.
		 */
		public void playMusic(Music s) {
			
			if (this.soundOn) {
				
					try {
						s.setVolume(1);
						s.setLooping(false);
						s.play();
					} catch (Exception e) {
						
					}
				
			
			}
			
		}
		
		
		public void playSound(Sound s,float pitch) {
			
			if (soundOn) {
				
					try {
						s.play(1,pitch);
					} catch (Exception e) {
						
					}
				
			}
			
		}
		
		public void playSound(Sound s,float volume,float pitch) {
			if (soundOn) {
				
					try {
						s.play(volume,pitch);
					} catch (Exception e) {
					
					}
				
			}
		}
		/**
		 * Returns the stream id from play, or -1 when sound is off or playback throws.
		 */
		public int playSound(Sound s,float volume,float pitch, boolean loop) {
			
			if (soundOn) {
				try {
					return (s.play(volume, pitch));
				} catch (Exception e) {
					
				}
			}
			
			return -1;
		}
		/**
		 * Does nothing while sound is off, even for a stream started earlier.
		 */
		public void stopSound(Sound s,int stream_id) {
			if (soundOn) {
				
					try {
						s.stop(stream_id);
					} catch (Exception e) {
						
					}
				
			}
		}
		
		public void presentSettings(float deltaTime) {
			
			// The background gets its own batch so it is drawn under both the mash/slide select
			// and the settings text.
			sb.beginBatch(main);
			toCart(0, 0, 450, 240);
			sb.drawSprite(oo[0], oo[1], 450, 240, mainbg);
			sb.endBatch();
			
			if (show_mashslide_select) {
				
				this.presentMashSlideSelect(deltaTime);
			} else {
				
				sb.beginBatch(Assets.tp);
				ShowTextBlackBG("stuff",16,20,20,1);
				// Any smokeTotal other than 1 or 2 shows "+++".
				if (smokeTotal==1) {
					ShowTextBlackBG("+",20,-20,20,-1);
				} else if (smokeTotal==2){
					ShowTextBlackBG("++",20,-20,20,-1);
				} else {
					ShowTextBlackBG("+++",20,-20,20,-1);
				}
				ShowTextBlackBG(ADJUST_SMOKE_AND_DIRT,8,20,38,1);
				ShowTextBlackBG("physics",16,20,70,1);
				if(oob_enabled) {
					ShowTextBlackBG("real",20,-20,70,-1);
				} else {
					ShowTextBlackBG("fake",20,-20,70,-1);
				}
				ShowTextBlackBG("gameplay",16,20,120,1);
				        // A mashslide of -1 is turned into 0, and no gameplay value is drawn on
				        // that frame. "mash" appears on the next frame.
				        if (mashslide==-1){mashslide=0;
				}else if (mashslide==0){ShowTextBlackBG("mash",20,-20,120,-1);
				ShowTextBlackBG("-mash pedals",8,20,140,1);
				}else{ShowTextBlackBG("slide",20,-20,120,-1);
				ShowTextBlackBG("-slide pedals",8,20,140,1);}
				
				// The progress-transfer block is skipped when myid is "---".
				if (!myid.equals("---")) {
						if (money_backed_up == 0) {
								if (backing_up_money) {
									ShowText("saving progress to server",12,20,170);
								} else {
									ShowTextBlackBG(WARNING_THIS_WILL_RESET_ALL_PROGRESS,6,20,170,1);
									ShowTextBlackBG(CHANGE_DEVICE,textW/1.5f,20,180,1);
									ShowTextBlackBG(OK,20,-20,170,-1);
								}
						
						} else {
							ShowText("bankroll moved to server",12,20,170);
							ShowText("use the code below on your new device",6,20,185);
							ShowText("recover code: "+myid,12,20,194);
						}
			
				}
				ShowTextBlackBG(MAIN,14,-50,220,-1);
				
				
				if (show_fps) {
					ShowTextBlackBG("fps on",14,100,220,0);
				} else {
					ShowTextBlackBG("fps off",14,100,220,0);
				}
				sb.endBatch();
			
			}
			
		}
			

	}
}
