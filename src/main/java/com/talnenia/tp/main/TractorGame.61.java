package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;

public class TractorGame extends GLGame {
	boolean showing_challenge;
	
	public class GameInstance extends GLScreen {
		SpriteBatcher sb;
		
		float fbnameY[];
		float fbnameX[];
		
		public void presentNet(float deltaTime) {
			sb.beginBatch(Assets.tp);
			didNetMoney = false;
			wroteNetScore = false;
			// Runs once on first entry and again whenever the previous screen state was not 3.
			// Setting laststate to 3 stops it repeating every frame while this screen stays up.
			if (firstPresentNet || laststate != 3) {
				practice = false;
				if (!handle.equals("---")) {
					GoShowChallenge();
				}
				laststate = 3;
				firstPresentNet = false;
			}
			if (setNetShow) {
				SetNetDisplay(setNetStart);
				setNetShow = false;
			}

			// toCart fills oo with the converted position, which drawSprite then reads.
			toCart(0, 0, 400, 240);
			sb.drawSprite(oo[0], oo[1], 400, 240, Assets.garagem);
			ShowTextBlackBG("" + net_wins + "-" + net_loses, 12, 200, 1, 0);
			if (better_rank == 0)
				ShowTextBlackBG(languages[0][RANK] + " " + myranking, 12, 1, 1, 1);
			else if (better_rank == 1) {
				// Tinted text needs its own batch. The current batch is ended, the text is drawn
				// with a green (or red) tint, and a plain batch is reopened so later untinted
				// drawing still works.
				sb.endBatch();
				sb.beginBatch(Assets.tp, 0, 1, 0, 1);
				ShowTextBlackBG(languages[0][RANK] + " " + myranking, 12, 1, 1, 1);
				sb.endBatch();
				sb.beginBatch(Assets.tp);
			} else if (better_rank == -1) {
				sb.endBatch();
				sb.beginBatch(Assets.tp, 1, 0, 0, 1);
				ShowTextBlackBG(languages[0][RANK] + " " + myranking, 8, 1, 1, 1);
				sb.endBatch();
				sb.beginBatch(Assets.tp);
			}

			if (handle.equals("---")) {
				ShowTextBlackBG(CREATE_A_TEAM, 16, 200, 120, 0);
			} else {
				net_game_available = false;
				if (accepting_challenge) {
					// While accepting a challenge, if the chosen slot and slot 3 hold the same net
					// id, slot 3 stays visible only when our own net_id is the larger one.
					if (net_game_rx_net_id[accepting_challenge_number] == net_game_rx_net_id[3]) {
						if (net_id > net_game_rx_net_id[3])
							net_game_rx[3] = true;
						else
							net_game_rx[3] = false;
					}
				}
				// Every path through one slot, including the catch, ends the batch and reopens it.
				// That leaves an open plain batch for the next slot and for the footer text after
				// the loop.
				for (int a = 0; a < 4; a++) {
					try {
						if (net_game_rx[a]) {
							net_game_available_timer = 5;
							net_game_available = true;
							toCart(8, 18 + (a*52), 200, 48);
							sb.drawSprite(oo[0], oo[1], 200, 48, Assets.bgm);
							ShowTextBlackBG("x", 11, 8, 18 + (a*50), 1);
							ShowTextBlackBG("-$" + net_game_rx_wager[a] + "+", 10, fbnameX[0] + 20, fbnameY[a], 1);
							
							// presentNetTractor is called with no batch open, so the current batch
							// must be closed first and reopened after it returns.
							sb.endBatch();
							presentNetTractor(a);
					        sb.beginBatch(Assets.tp);
					        
							if (accepting_challenge_number == a) {
								toCart(fbnameX[0] + 120, fbnameY[a] - 4, 50, 22);
								sb.drawSprite(oo[0], oo[1], 50, 22, Assets.wait);
							} else {
								toCart(fbnameX[0] + 120, fbnameY[a] - 4, 50, 22);
								// The flag cycles through race, raceb and racea, in that order.
								// Each image is held for flagDelayTotal[a] + 1 frames. For
								// example, with a total of 3 the counter reaches 4 before the
								// image switches.
								if (flagon[a] == 0) {
									flagDelay[a]=flagDelay[a]+1;
									sb.drawSprite(oo[0], oo[1], 50, 22, Assets.race);
									if (flagDelay[a]>flagDelayTotal[a]) {
										flagon[a]=1;
										flagDelay[a]=0;
									}
								} else if (flagon[a] == 1) {
									flagDelay[a]=flagDelay[a]+1;
									sb.drawSprite(oo[0], oo[1], 50, 22, Assets.raceb);
									if (flagDelay[a]>flagDelayTotal[a]) {
										flagon[a]=2;
										flagDelay[a]=0;
									}
								} else {
									flagDelay[a]=flagDelay[a]+1;
									sb.drawSprite(oo[0], oo[1], 50, 22, Assets.racea);
									if (flagDelay[a]>flagDelayTotal[a]) {
										flagon[a]=0;
										flagDelay[a]=0;
									}
								}
							}
							sb.endBatch();
						} else {
							sb.endBatch();
							sb.beginBatch(Assets.tp, 1, 1, 1, .5f);
							toCart(8, 25+(a*50), 200, 42);
							sb.drawSprite(oo[0], oo[1], 200, 42, Assets.bgm);
							sb.endBatch();
							sb.beginBatch(Assets.tp);
					
							if (hideGettingGamesIndicator) {
								toCart(300, 45+(a*50), 74, 94/3.0f);
								sb.drawSprite(oo[0], oo[1], 50, 22, Assets.plus);
							}
							sb.endBatch();
						}
						sb.beginBatch(Assets.tp);
						if (a < 3) {
							if (net_game_rx[a]) {
								ShowTextBlackBG(net_game_message[a], 9, 25, 25-4+(a*50), 1);
								ShowTextBlackBG(languages[0][RANK] + " " + net_game_rx_rank[a] + " best "
										+ ((int) net_game_rx_best[a]) + "ft.", 6, 30, 36-2 + (a*50), 1);
							} else {
								ShowTextBlackBG(net_game_message[a], 9, 100, 25-4+(a*50), 0);
							}
						} else {
							if (net_game_rx[a]) {
								ShowTextBlackBG(net_game_message[a], 9, 25, 25-4+(a*50), 1);
								ShowTextBlackBG(languages[0][RANK] + " " + net_game_rx_rank[a] + " best "
										+ ((int) net_game_rx_best[a]) + "ft.", 6, 30, 36-2 + (a*50), 1);
							} else {
								ShowTextBlackBG(net_game_message[a], 9, 100, 25-4+(a*50), 0);
							}
						}
						sb.endBatch();
					} catch (Exception e) {
						sb.endBatch();
						
						sb.beginBatch(Assets.tp, 1, 1, 1, .25f);
						toCart(36, 25+(a*50), 328, 42);
						sb.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
						
						sb.endBatch();
						sb.beginBatch(Assets.tp);
						e.printStackTrace();
					}
				}

				// The timer is reset to 5 on any frame where some slot has a game, then reduced by
				// the frame time here.
				net_game_available_timer -= deltaTime;
				if (!net_game_available) {
					ShowTextBlackBG("notify", 16, -5, 220, -1);
				}
				if (noads) {
					ShowTextBlackBG(GARAGE, 16, 200, 220, 0);
				} else {
					ShowTextBlackBG("get the", 8, 200, 220, 0);
					ShowTextBlackBG("full game!", 8, 200, 220+8, 0);
				}
			}

			ShowTextBlackBG("$" + Long.toString(money), 16, -1, 1, -1);
			ShowTextBlackBG(MAIN, 16, 50, 220, 0);
			if (showing_challenge) {
				ShowTextBlackBG("invite to pull", 10, 300, 24, 0);
				ShowTextBlackBG("or", 10, 300, 24+12, 0);
				ShowTextBlackBG("invite to join", 10, 300, 24+24, 0);
			}

			sb.endBatch();
		}
		
		void presentMashSlideSelect(float deltaTime) {
			// The mash/slide texture is created on first use only. Both regions are 600x388 and
			// sit at y 62 and y 448 in the image.
			if (mashslide_t==null) {
				mashslide_t = new Texture((GLGame) game, "mash_slide.png", am);
				mashslide_tr_mash = new TextureRegion(mashslide_t,  20, 62, 600, 388);
				mashslide_tr_slide= new TextureRegion(mashslide_t,  20, 448, 600, 388);
			}
			sb.beginBatch(mashslide_t);
			toCart(0,42,200,150);
			sb.drawSprite(oo[0], oo[1], 200, 150, mashslide_tr_mash);
			toCart(200,47,200,150);
			sb.drawSprite(oo[0], oo[1], 200, 150, mashslide_tr_slide);
			sb.endBatch();
			sb.beginBatch(Assets.tp);
			ShowTextBlackBG("select play style", 16, 200, 10, 0);
			if (state!=10)
				ShowTextBlackBG("change anytime in setup", 10, 200, 30, 0);
			ShowTextBlackBG("mash", 26, 100, 190, 0);
			ShowTextBlackBG("slide", 26, 300, 190, 0);
			sb.endBatch();
		}
		
		void presentPracticeTypeSelect(float deltaTime) {
			// The garage background is dimmed to 30% brightness behind the choices.
			sb.beginBatch(Assets.tp, .3f, .3f, .3f, 1);
			toCart(0, 0, 400, 240);
			sb.drawSprite(oo[0], oo[1], 400, 240, Assets.garagem);
			sb.endBatch();
			// A negative option draws all three choices at full opacity. Otherwise the selected
			// choice (1 accuracy, 0 sled, 2 tug) is drawn normally and the others at half alpha.
			if (show_practice_select_option < 0) {
				sb.beginBatch(Assets.tp);
			    toCart(12, 80, 130, 130);
			    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
			    toCart(60, 90, 50, 50);
			    sb.drawSprite(oo[0], oo[1], 50, 50, Assets.target);
			    ShowTextBlackBG(ACCURACY_PULL, 7, 12+70, 140, 0);
			    toCart(140, 70, 120, 120);
			    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
			    toCart(180, 80, 50, 50);
			    sb.drawSprite(oo[0], oo[1], 50, 50, Assets.threehundred);
			    ShowTextBlackBG(SLED_PULL, 7, 140+65, 140, 0);
	
			    toCart(260, 80, 120, 120);
			    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
			    toCart(303, 92, 50, 50);
			    sb.drawSprite(oo[0], oo[1], 50, 50, Assets.tow);
			    ShowTextBlackBG(TUG_O_WAR, 7, 260+67, 140, 0);
			    
			    sb.endBatch();
			} else {
				if (show_practice_select_option == 1) {
					sb.beginBatch(Assets.tp);
				    toCart(12, 80, 130, 130);
				    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
				    toCart(60+10, 90, 30, 30);
				    sb.drawSprite(oo[0], oo[1], 30, 30, Assets.target);
				    ShowTextBlackBG(ACCURACY_PULL, 7, 12+70, 140, 0);
				    sb.endBatch();
				} else {
					sb.beginBatch(Assets.tp, 1, 1, 1, .5f);
				    toCart(12, 80, 130, 130);
				    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
				    toCart(60+10, 90, 30, 30);
				    sb.drawSprite(oo[0], oo[1], 30, 30, Assets.target);
				    ShowTextBlackBG(ACCURACY_PULL, 7, 12+70, 140, 0);
				    sb.endBatch();
				}
				if (show_practice_select_option == 0) {
					sb.beginBatch(Assets.tp);
				    toCart(140, 70, 120, 120);
				    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
				    toCart(180, 80, 50, 50);
				    sb.drawSprite(oo[0], oo[1], 50, 50, Assets.threehundred);
				    ShowTextBlackBG(SLED_PULL, 7, 140+65, 140, 0);
				    sb.endBatch();
				} else {
					sb.beginBatch(Assets.tp, 1, 1, 1, .5f);
				    toCart(140, 70, 120, 120);
				    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
				    toCart(180, 80, 50, 50);
				    sb.drawSprite(oo[0], oo[1], 50, 50, Assets.threehundred);
				    ShowTextBlackBG(SLED_PULL, 7, 140+65, 140, 0);
				    sb.endBatch();
				}
				if (show_practice_select_option == 2) {
					sb.beginBatch(Assets.tp);
				    toCart(260, 80, 120, 120);
				    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
				    toCart(313, 92, 30, 20);
				    sb.drawSprite(oo[0], oo[1], 30, 20, Assets.tow);
				    ShowTextBlackBG(TUG_O_WAR, 7, 260+67, 140, 0);
				    sb.endBatch();
				} else {
					sb.beginBatch(Assets.tp, 1, 1, 1, .5f);
				    toCart(260, 80, 120, 120);
				    sb.drawSprite(oo[0], oo[1], 120, 120, Assets.bg_best);
				    toCart(313, 92, 30, 20);
				    sb.drawSprite(oo[0], oo[1], 30, 20, Assets.tow);
				    ShowTextBlackBG(TUG_O_WAR, 7, 260+67, 140, 0);
				    sb.endBatch();
				}
			}
			sb.beginBatch(Assets.tp);
		    ShowTextBlackBG(CLOSE, 12, 333, 220, 0);

			sb.endBatch();
		}
	}
	
	boolean firstPresentNet;
	boolean setNetShow = false;
	int setNetStart;
	boolean[] net_game_rx;
	String[] net_game_rx_rank;
	float[] net_game_rx_best;
	int[] net_game_rx_wager;
	int[] net_game_rx_net_id;
	boolean accepting_challenge;
	boolean hideGettingGamesIndicator = false;
	int net_wins;
	int net_loses;
	int accepting_challenge_number;
	int net_id;
	String[] net_game_message;
}
