package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int length;

	public int world_ratio;

	int[] trophy_pos_x;
	int[] trophy_pos_y;

	/**
	 * Menu screen state: the animated character, the bouncing arrow, and per-frame scratch
	 * counters for the trophy layout.
	 */
	public class GameInstance extends GLScreen 
	{
		SpriteBatcher sb;

		float char_timer = 0;
		int char_index = 0;
		Vector2 char_pos = new Vector2(75,3);
		int char_current_pose = 2;
		int CHAR_WALK = 0, CHAR_IDLE = 1;
		/**
		 * Each row is the frame sequence for one pose, holding indexes into main_new_bear.
		 * char_current_pose starts at 2, the third sequence, which is neither CHAR_WALK nor
		 * CHAR_IDLE.
		 */
		int[][] char_pose = new int[][]{ {6,7,4},{0,3,2,1,2,3,5},{0,3,2,1,0,3,2,1,8,8,8} };

		int sponsor_level_bonus = 1000;

		float raceClassIndicatorX[];

		boolean nostars;
		
		boolean keepon;
        int chk;
        int dd;
        int ee;
        int lst;

        boolean show_ticket;
        int sRL_win;
        
        float arrow_vel;
        float arrow_pos;
        float arrow_ground;

		/**
		 * Draws one frame of the main menu or, when flagged, the mash-slide or practice type
		 * picker instead. It is called every frame, so all animation counters advance here.
		 */
		public void presentMenu(float deltaTime) 
		{
			// cx offsets the OK button drawn further down, and the menu always draws it from 0.
			if(cx!=0)
			{
				cx=0;
			}
			// The indexing below assumes sRC 0 to 8 and sRL 0 to 2. Anything outside those ranges
			// falls back to 0.
			if(sRC<0 || sRC>8)
			{
				sRC=0;
			}
			if(sRL<0 || sRL>2)
			{
				sRL=0;
			}
			if(show_mashslide_select)
			{
				presentMashSlideSelect(deltaTime);
			}
			else
			if(show_practice_type_select)
			{
				presentPracticeTypeSelect(deltaTime);
			}
			else
			{
					int i;

					sb.beginBatch(main_new);

					toCart(-500, -500, 1400, 1240);
					sb.drawSprite(oo[0], oo[1], 1400, 1240, main_new_bg);

					sb.endBatch();

					sb.beginBatch(Assets.tp);
						// Only one overlay shows per frame, in this priority: damage warning,
						// first menu message, ticket award, first practice prompt, ticket
						// received, then the race list.
						if(damage_warning)
						{
							toCart(7.5f, 85, 405, 50);
							sb.drawSprite(oo[0], oo[1], 405, 50, Assets.bgm);

							ShowTextBlackBG(VISIT_THE_GARAGE_TO_REPAIR, 12, 50, 97, 1);
							ShowTextBlackBG(DAMAGE_BEORE_COMPETITION, 12, 50, 97+16, 1);

							// Each texture needs its own batch, so the current batch is ended
							// before switching textures and reopened afterwards.
							sb.endBatch();
							sb.beginBatch(main_new);

							// The idle pose picks a random frame and holds it for a random 0 to 1
							// second. Other poses step every 0.2 seconds and wrap. The wrap of
							// char_pos.x back to 70 is only checked when the timer expires.
							char_timer-=deltaTime;
							if(char_timer<=0)
							{
								if(char_current_pose == CHAR_IDLE)
								{
									char_index = rando.nextInt(char_pose[char_current_pose].length);
									char_timer = rando.nextFloat();
								}
								else
								{
									char_timer = 0.2f;
									++char_index;
									if(char_index>=char_pose[char_current_pose].length)
									{
										char_index = 0;
									}
								}
								if(char_pos.x > 370)
								{
									char_pos.x = 70;
								}
							}

							if(char_current_pose == CHAR_WALK)
							{
								char_pos.x+=0.6f;
							}

							toCart(15, 80, 31, 50);
							sb.drawSprite(oo[0], oo[1], 31, 50, main_new_bear[char_pose[char_current_pose][char_index]]);

							sb.endBatch();
							sb.beginBatch(Assets.tp);

							toCart(cx+307, 150, 43*1.2f, 28);

							ShowTextBlackBG(OK, textW/2, 331, 156, 0);
							ShowTextBlackBG(CLOSE, 14, 50, 220, 1);
							ShowTextBlackBG(OK, 14, 0-50, 220, -1);
						}
						else
						if(show_first_menu_message)
						{
							//win 3 for a season invitation

							toCart(100, 58, 220, 90);
							sb.drawSprite(oo[0], oo[1], 220, 90, Assets.bgm);

							ShowTextBlackBG(WIN, 10, 0-255, 64, -1);
							ShowTextBlackBG("3 for a", 10, 185, 64, 0);
							ShowTextBlackBG(SEASON, 10, 235, 64, 1);
							ShowTextBlackBG(INVITATION, 12, 209, 130, 0);

							toCart(170, 82, 72, 41);
							sb.drawSprite(oo[0], oo[1], 72, 41, Assets.ticket[0]);

							ShowTextBlackBG(OK, 16, 220+120, 220, 0);
						}
						else
						if(give_ticket)
						{
							//you got a season invitation

							toCart(100, 58, 220, 90);
							sb.drawSprite(oo[0], oo[1], 220, 90, Assets.bgm);

							ShowText(YOU_GOT, 12, 0-202, 64, -1);
							ShowText("a", 12, 208+4, 64, 0);
							ShowText(SEASON, 12, 233-8, 64, 1);
							ShowText(INVITATION, 12, 204, 64+66, 0);

							toCart(170,82, 72, 41);
							sb.drawSprite(oo[0], oo[1], 72, 41, Assets.ticket[0]);

							ShowTextBlackBG(BEGIN, 8, 100+0, 220, 0);
							ShowTextBlackBG(SEASON, 8, 100+0, 220+8, 0);
							ShowTextBlackBG(OK, 16, 220+120, 220, 0);
						}
						else
						if(!first_practice_complete)
						{
							// Velocity grows by deltaTime each frame and moves the arrow. On
							// reaching arrow_ground the arrow is clamped and velocity set to -1,
							// so it rises and falls back. Because the steps are per frame, the
							// bounce height depends on the frame rate.
							arrow_vel+=deltaTime;
							arrow_pos+=arrow_vel;
							if(arrow_pos>arrow_ground)
							{
								arrow_pos=arrow_ground;
								arrow_vel=-1;
							}

							toCart(189, arrow_pos, 21, 21);
							sb.drawSprite(oo[0], oo[1], 21, 21, 90, Assets.aleft);

							ShowTextBlackBG(PRACTICE, 12, 200, 220, 0);
						}
						else
						if(show_ticket_received)
						{
							arrow_vel+=deltaTime;
							arrow_pos+=arrow_vel;
							if(arrow_pos>arrow_ground)
							{
								arrow_pos=arrow_ground;
								arrow_vel=-1;
							}

							toCart(189, arrow_pos+10, 21, 21);
							sb.drawSprite(oo[0], oo[1], 21, 21, 90, Assets.larrow);

							ShowTextBlackBG(SEASON, 12, 200, 210, 0);
						}
						else
						{
							if(sRL<2)
							{
								// This is integer division. world_ratio 1 puts the arrow at 346
								// and 2 puts it at 371; a world_ratio of 0 throws
								// ArithmeticException.
								toCart(400-(50/world_ratio)-4, 75, 25, 45);
								sb.drawSprite(oo[0], oo[1], 25, 45, Assets.fwd);
							}
							if(sRL>0)
							{
								// 4/world_ratio is integer division, so any ratio above 4 puts the
								// arrow at 0.
								toCart(0+(4/world_ratio), 75, 25, 45);
								sb.drawSprite(oo[0], oo[1], 25, 45, Assets.bk);
							}


							for(i=0;i<3;i++)
							{
								if(sRL==i)
								{
									toCart(raceClassIndicatorX[i], 194, 16, 16);
									sb.drawSprite(oo[0], oo[1], 16, 16, Assets.raceclassindicator[0]);
								}
								else
								{
									toCart(raceClassIndicatorX[i], 194, 16, 16);
									sb.drawSprite(oo[0], oo[1], 16, 16, Assets.raceclassindicator[1]);
								}
							}

							for(i=0;i<3;i++)
							{
								// sRL_win counts the stored wins for race i. show_ticket can only
								// become true when exactly two are stored.
								sRL_win = 0;
								for(int w=0;w<3;w++)
								{
									if(PreferenceConnector.readBoolean(context, "trwon["+trt.tC+"]["+trt.tI+"]["+sRC+"]["+i+"]["+w+"]",false))
									{
										++sRL_win;
									}
								}

								show_ticket = false;
								if(sRL_win==2)
								{
									if(!(PreferenceConnector.readBoolean(context, "trwon["+trt.tC+"]["+trt.tI+"]["+sRC+"]["+i+"]["+y+"]",false)))
									{
										show_ticket = true;
									}
								}

								
								if(sRC<0 || sRC>8)
								{
									sRC=0;
								}
								if(sRL<0 || sRL>2)
								{
									sRL=0;
								}
								
								toCart(47, 50+(i*50), 320, 42);
								sb.drawSprite(oo[0], oo[1], 320, 42, Assets.bgm);

								try
								{
									if(money < entry[sRC][sRL][0]) // get minimum race entry fee
									{
										toCart(92, 30, 200, 15);
										sb.drawSprite(oo[0], oo[1], 150, 15, Assets.practiceforcash);
										nostars = true;
									}
								}
								catch(Exception qc)
								{}

								ShowTextBlackBG(raceNames[season_cont][season_league][sRL][i], 12, 170, 52+(i*50), 0);

								sb.endBatch();
								// Half-alpha batch for the game type subtitle.
								sb.beginBatch(Assets.tp,1,1,1,0.5f);

								if(gameType[sRC][sRL][i] == 1)
								{
									ShowTextBlackBG(ACCURACY_PULL, 8, 170, 67+(i*50), 0);
								}
								else
								if(gameType[sRC][sRL][i] == 2)
								{
									ShowTextBlackBG(TUG_O_WAR, 8, 170, 67+(i*50), 0);
								}
								else
								{
									ShowTextBlackBG(SLED_PULL, 8, 170, 67+(i*50), 0);
								}

								sb.endBatch();

								// -1 means no stored trophy. Otherwise plc indexes trophy_tr.
								int plc = PreferenceConnector.readInteger(context,"trrec["+trt.tC+"]["+trt.tI+"]["+sRC+"]["+sRL+"]["+i+"]",-1);
								if(plc>-1)
								{
									sb.beginBatch(trophy_t);
									toCart(333, 52+(i*50), 15, 17);
									sb.drawSprite(oo[0], oo[1], 15, 17, trophy_tr[plc]);
									sb.endBatch();
								}

								if(show_ticket)
								{
									if(plc>-1)
									{
										sb.beginBatch(trophy_t);
										if(!(PreferenceConnector.readBoolean(context,"trwon["+trt.tC+"]["+trt.tI+"]["+sRC+"]["+sRL+"]["+i+"]",false)))
										{
											toCart(333, 52+(i*50), 15, 17);
											sb.drawSprite(oo[0], oo[1], 15, 17, trophy_tr[plc]);
										}
										sb.endBatch();
									}
								}

								// A missing key reads as -1, which counts as no wait, so the entry
								// fee and prize are shown.
								float replay_wait = PreferenceConnector.readFloat(context, "replay["+sRC+"]["+sRL+"]["+i+"]", -1);

								if(replay_wait <=0)
								{
									sb.beginBatch(Assets.tp,1,1,1,0.5f);
									ShowTextBlackBG(ENTRY, 6, 90, 70+(i*50), 0);
									ShowTextBlackBG(PRIZE, 6, 260, 70+(i*50), 0);
									sb.endBatch();
									sb.beginBatch(Assets.tp);

									// The shown fee adds half of sponsor_level_bonus for each
									// sponsor level plus one. Entry 200 at sponsorLevel 0 shows
									// $700.
									ShowTextBlackBG("$"+(entry[sRC][sRL][i]+((sponsorLevel+1)*(sponsor_level_bonus/2))), 12, 90, 77+(i*50), 0);
									ShowTextBlackBG("$"+GetTournamentPurse(i), 12, 260, 77+(i*50), 0);

									if(money <entry[sRC][sRL][i])
									{
									}
									else
									{
										// Cycles the money flag through frames 0, 1, 2 and back,
										// holding each until flagDelay exceeds flagDelayTotal. It
										// counts frames, not time, so the speed follows the frame
										// rate. It only runs when money covers the entry.
										if(flagon[i]==0)
										{
											++flagDelay[i];
											toCart(316, 73+(i*50), 25*2, 11*2);
											sb.drawSprite(oo[0], oo[1], 25*2, 11*2, Assets.money_flags[0]);

											if(flagDelay[i]>flagDelayTotal[i])
											{
												flagon[i] = 1;
												flagDelay[i] = 0;
											}
										}
										else
										if(flagon[i]==1)
										{
											++flagDelay[i];
											toCart(316, 73+(i*50), 25*2, 11*2);
											sb.drawSprite(oo[0], oo[1], 25*2, 11*2, Assets.money_flags[1]);

											if(flagDelay[i]>flagDelayTotal[i])
											{
												flagon[i] = 2;
												flagDelay[i] = 0;
											}
										}
										else
										{
											++flagDelay[i];
											toCart(316, 73+(i*50), 25*2, 11*2);
											sb.drawSprite(oo[0], oo[1], 25*2, 11*2, Assets.money_flags[2]);

											if(flagDelay[i]>flagDelayTotal[i])
											{
												flagon[i] = 0;
												flagDelay[i] = 0;
											}
										}
									}

								}
								else
								{

									// Splits seconds into m:ss. For example, 125 seconds gives
									// minute_count 2.08 and replay_wait 5, shown as "2:05".
									float minute_count = replay_wait / 60;
									replay_wait -= ((int)minute_count)*60;
									String seconds_with_leading_zero = ((int)minute_count)+":";
									if(replay_wait<10)
									{
										seconds_with_leading_zero+="0"+(int)replay_wait;
									}
									else
									{
										seconds_with_leading_zero+=""+(int)replay_wait;
									}

									sb.beginBatch(Assets.tp);
									ShowTextBlackBG("starts in "+seconds_with_leading_zero, 9, 170, 79+(i*50), 0);

								}


								sb.endBatch();


								keepon = true;
								int t;
								chk = 0;
								dd = 0;
								ee = 0;
								lst = 0;

								// Reads this race's trophy records by chk from 0 and stops at the
								// first missing key, so records must be stored without gaps. The
								// first trophy_pos_x.length records use the fixed positions, later
								// ones become small icons, and the band chain ends the loop at chk
								// 150.
								while(keepon)
								{
									int trophyPlace = PreferenceConnector.readInteger(context,"trrec["+trt.tC+"]["+trt.tI+"]["+sRC+"]["+sRL+"]["+i+"]["+chk+"]",-1);
									// t picks the race's column in trophy_sheet_tr[sRC]. There are
									// three races per league, so sRL 2 with race 1 gives 7, and
									// the range is 0 to 8.
									t = (sRL*3)+i;

									if(trophyPlace>-1)
									{
										if(chk<trophy_pos_x.length) // in order positions
										{
											sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
											toCart(trophy_pos_x[chk], trophy_pos_y[chk]+(i*50), 15, 17);
											sb.drawSprite(oo[0], oo[1], 15, 17, trophy_sheet_tr[sRC][t]);
											sb.endBatch();
										}
										else //beyond the fixed positions, small icons in rows at the left and right edges
										{
											// Later records draw as 5x6 icons 7 units apart, in
											// rows at the left edge (x 2) and then the right edge
											// (x 350). dd and ee are the column counters, and the
											// bands zero them in turn.
											if(chk<45)
											{
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(57+(dd*7), 50-6+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
												++lst;
											}
											else
											if(chk<45+8)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(ee*7), 50-6+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+16)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(dd*7), 51+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											if(chk<45+24)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(dd*7), 51+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+32)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(dd*7), 65+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											if(chk<45+40)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(ee*7), 72+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+48)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(dd*7), 79+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											if(chk<45+56)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(2+(ee*7), 86+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+63)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(dd*7), 44+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											if(chk<45+70)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(ee*7), 51+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+77)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(dd*7), 58+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											if(chk<45+77+7)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(ee*7), 65+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+77+7+7)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(dd*7), 72+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											if(chk<45+77+7+7+7)
											{
												dd = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(ee*7), 79+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++ee;
											}
											else
											if(chk<45+77+7+7+7+7)
											{
												ee = 0;
												sb.beginBatch(trophy_sheet_t, trophy_tint[trophyPlace][0],trophy_tint[trophyPlace][1],trophy_tint[trophyPlace][2],1);
												toCart(350+(dd*7), 86+(i*50), 5, 6);
												sb.drawSprite(oo[0], oo[1], 5, 6, trophy_sheet_tr[sRC][t]);
												sb.endBatch();
												++dd;
											}
											else
											{
												keepon = false;
											}
										}
									}
									else
									{
										keepon = false;
									}

									++chk;
								}

								sb.endBatch();
								sb.beginBatch(Assets.tp);
							}


							ShowTextBlackBG(MAIN, 14, 50, 220, 0);
							ShowTextBlackBG(SEASON, 14, 340, 220, 0);
							ShowTextBlackBG(PRACTICE, 14, 200, 220, 0);
						}

						sb.endBatch();

						if(!noads) //show trophy checks in corner of screen
						{
							if(active_check_fade_in)
							{
								for(i=0;i<3;i++)
								{
									if(active_trophy_checks>i)
									{
										if(active_trophy_checks-i == 1) // last check mark to activate
										{
											// The newest check fades in by 0.01 alpha per frame,
											// about 100 frames. When it completes with three
											// checks, give_ticket is set and that overlay shows
											// from the next frame.
											sb.beginBatch(trophy_t,active_check_fade_a,active_check_fade_a,active_check_fade_a,1);
											active_check_fade_a+=0.01f;
											if(active_check_fade_a>=1)
											{
												active_check_fade_a=0;
												active_check_fade_in=false;

												if(active_trophy_checks==3)
												{
													give_ticket = true;
												}
											}
										}
										else
										{
											sb.beginBatch(trophy_t);
										}

										toCart(300+(i*17), 22, 15, 17);
										sb.drawSprite(oo[0], oo[1], 15, 17, trophy_tr[0]);

										sb.endBatch();
									}
									else
									{
										sb.beginBatch(trophy_t,0,0,0,0.66f);
										toCart(300+(i*17), 22, 15, 17);
										sb.drawSprite(oo[0], oo[1], 15, 17, trophy_tr[0]);
										sb.endBatch();
									}
								}
							}
							else // not fading in
							{
								for(i=0;i<3;i++)
								{
									if(active_trophy_checks>i)
									{
										sb.beginBatch(trophy_t);
										toCart(300+(i*17), 22, 15, 17);
										sb.drawSprite(oo[0], oo[1], 15, 17, trophy_tr[0]);
										sb.endBatch();
									}
									else
									{
										sb.beginBatch(trophy_t,0,0,0,0.66f);
										toCart(300+(i*17), 22, 15, 17);
										sb.drawSprite(oo[0], oo[1], 15, 17, trophy_tr[0]);
										sb.endBatch();
									}
								}
							}
						}
						
						sb.beginBatch(Assets.tp);
						if(!noads)
						{
							toCart(356, 22, 25, 16);
							sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[0]);

							// Only one digit fits, so counts above 9 show as 9.
							if(tickets > 9)
							{
								ShowTextBlackBG("9", 16, 357+24, 22, 1);
							}
							else
							{
								ShowTextBlackBG(""+tickets, 16, 357+24, 22, 1);
							}
						}
						else
						{
							toCart(373, 22, 25, 16);
							sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[1]);
						}

						ShowTextBlackBG("$"+Long.toString(money), 17, 0-2, 2, -1);

						ShowText(raceClassName[season_cont][season_league], 8, 60, 10);
						ShowText(raceClassName2[season_cont][season_league], 8, 60, 20);

					sb.endBatch();

					sb.beginBatch(main);
					toCart(2, 0-6, 55, 55);
					sb.drawSprite(oo[0], oo[1], 55, 55, logos[season_cont][season_league]);
					sb.endBatch();
			}
		}
	}
}
