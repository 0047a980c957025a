package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	int length;

	public class GameInstance extends GLScreen
	{
		SpriteBatcher sb;
		float presentMainScrlAmt = 0;

		float char_timer = 0;
		int char_index = 0;
		Vector2 char_pos = new Vector2(75,3);
		int char_current_pose = 2;
		int CHAR_IDLE = 1;
		int CHAR_POINT = 2;

		/**
		 * Each row is one pose, selected by CHAR_IDLE or CHAR_POINT. Its values are frame indices
		 * into main_new_bear.
		 */
		int char_pose[][] = {
			{6, 7, 4},
			{0, 3, 2, 1, 2, 3, 5},
			{0, 3, 2, 1, 0, 3, 2, 1, 8, 8, 8},
		};

		boolean confirm_season_quit = false;

		boolean failed_to_qualify = false;

		String[] number_to_word = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh", "last"};

	//Season
	public void presentSeason(float deltaTime)
	{
		//init
		if (race_logo_t == null)
		{
			race_logo_t = new Texture((GLGame)game, "race_logos_small.png", am);
			// The sheet is a 9x9 grid of 56 px cells. The row is season_cont*3+season_league and
			// the column is the event index, so both must stay under 9.
			for (int row = 0; row< 9; row++)
			{
				for (int col = 0; col< 9; col++)
				{
					race_logo_tr[row][col] = new TextureRegion(race_logo_t, col*56, row*56, 56, 56);
				}
			}
		}

		// The mash/slide and practice type selectors replace the whole season screen, including
		// the money and class header.
		if (show_mashslide_select)
		{
			presentMashSlideSelect(deltaTime);
		}else if (show_practice_type_select)
		{
			presentPracticeTypeSelect(deltaTime);
		}else
		{
			//background
			sb.beginBatch(main_new);
			// The background scrolls at 0.06 of the main scroll amount.
			toCart(presentMainScrlAmt*0.06f, 0, 450, 240);
			sb.drawSprite(oo[0], oo[1], 450, 240, main_new_bg);
			sb.endBatch();

			// The damage warning takes precedence over the quit confirmation and over every season
			// view.
			if (damage_warning)
			{
				sb.beginBatch(Assets.tp);
				toCart(7.5f, 85, 405, 50);
				sb.drawSprite(oo[0], oo[1], 405, 50, Assets.bgm);
				ShowTextBlackBG(VISIT_THE_GARAGE_TO_REPAIR, 12, 200, 97, 0);
				ShowTextBlackBG(DAMAGE_BEORE_COMPETITION, 12, 200, 111, 0);
				sb.endBatch();
				//start animation
				sb.beginBatch(main_new);
				char_current_pose = CHAR_POINT;
				// The frame advances once every 0.2 s of accumulated deltaTime. Pose 2 has 11
				// frames, so one full cycle lasts 2.2 s.
				char_timer -= deltaTime;
				if (char_timer <= 0)
				{
					int idlePose = CHAR_IDLE;
					char_index++;
					char_timer = 0.2f;
					if (char_pos.x>370)
					{
						char_pos.x = 70;
					}
				}
				// Wrapping is checked on every frame, not only on a tick, so a switch to a pose
				// with fewer frames never reads past the end of its row.
				if (char_index >= char_pose[char_current_pose].length)
				{
					char_index = 0;
				}
				toCart(15,80, 31, 50);
				sb.drawSprite(oo[0], oo[1], 31, 50, main_new_bear[char_pose[char_current_pose][char_index]]);
				sb.endBatch();

				sb.beginBatch(Assets.tp);
				ShowTextBlackBG(CLOSE, 14, 66, 220, 0);
				ShowTextBlackBG(OK, 14, 344, 220, 0);
				sb.endBatch();
			}else if (confirm_season_quit)
			{
				sb.beginBatch(Assets.tp);
				toCart(7.5f, 85, 405, 50);
				sb.drawSprite(oo[0], oo[1], 405, 50, Assets.bgm);
				ShowTextBlackBG(QUIT, 24, -230, 100, -1);
				ShowTextBlackBG(SEASON, 24, 195, 100, 1);
				ShowTextBlackBG(CLOSE, 16, 300, 220, 0);
				ShowTextBlackBG(OK, 16, 100, 220, 0);
				sb.endBatch();
			}else
			{
				// Only one view is drawn per frame, checked in this order: opponents, standings,
				// winners, failed to qualify, then the event card.
				if (season_start)
				{
					sb.beginBatch(Assets.tp);
					ShowTextBlackBG(OPPONENTS, 16, 200, 32, 0);
					for (int row = 0; row<8; row++)
					{
						toCart(50, 50+row*21, 300, 20);
						sb.drawSprite(oo[0], oo[1], 300, 20, Assets.bgm);
						ShowTextBlackBG((row+1)+".", 12, 56, 54+row*21, 1);
						ShowTextBlackBG(season_team_name[row], 12, 95, 54+row*21, 1);
						// A rank of -1 is shown as "--".
						if (season_team_rank[row] == -1)
						{
							ShowTextBlackBG("--", 12, -70, 54+row*21, -1);
						}else{
							ShowTextBlackBG(""+season_team_rank[row], 12, -70, 54+row*21, -1);
						}
					}
					if (season_loaded)
					{
						ShowTextBlackBG(OK, 16, -10, 220, -1);
					}
					sb.endBatch();
				}else if (season_standings)
				{
					sb.beginBatch(Assets.tp);
					// Results show points from event season_this_event only. The season view shows
					// cumulative points.
					if (season_result)
					{
						ShowTextBlackBG(RESULTS, 16, 200, 32, 0);
						for (int row = 0; row<8; row++)
						{
							toCart(50, 50+row*21, 300, 20);
							sb.drawSprite(oo[0], oo[1], 300, 20, Assets.bgm);
							// The tint is fixed when a batch begins, so each row closes the plain
							// batch, opens a tinted one for its text, then reopens a plain batch
							// for the next strip. The endBatch after the loop closes the last one.
							sb.endBatch();
							// order[row] maps a display position to a team index. The row whose
							// name equals handle is drawn green.
							if (handle.equals(season_team_name[order[row]]))
							{
								sb.beginBatch(Assets.tp, 0f, 1f, 0f, 1f);
							}else{
								sb.beginBatch(Assets.tp, 1, 1, 1, 1f);
							}
							ShowTextBlackBG((row+1)+".", 12, 56, 54+row*21, 1);
							ShowTextBlackBG(season_team_name[order[row]], 12, 95, 54+row*21, 1);
							ShowTextBlackBG(""+season_team_race_points[order[row]][season_this_event], 16, -70, 52+row*21, -1);
							sb.endBatch();
							sb.beginBatch(Assets.tp);
						}
					}else{
						ShowTextBlackBG(SEASON, 16, 200, 32, 0);
						for (int row = 0; row<8; row++)
						{
							toCart(50, 50+row*21, 300, 20);
							sb.drawSprite(oo[0], oo[1], 300, 20, Assets.bgm);
							sb.endBatch();
							if (handle.equals(season_team_name[order[row]]))
							{
								sb.beginBatch(Assets.tp, 0f, 1f, 0f, 1f);
							}else{
								sb.beginBatch(Assets.tp, 1, 1, 1, 1f);
							}
							ShowTextBlackBG((row+1)+".", 12, 56, 54+row*21, 1);
							ShowTextBlackBG(season_team_name[order[row]], 12, 95, 54+row*21, 1);
							ShowTextBlackBG(""+season_team_points[order[row]], 16, -70, 52+row*21, -1);
							sb.endBatch();
							sb.beginBatch(Assets.tp);
						}
					}
					ShowTextBlackBG(OK, 16, -10, 220, -1);

					sb.endBatch();
				}else if (season_final)
				{
					sb.beginBatch(Assets.tp);
					ShowTextBlackBG(SEASON_WINNERS, 16, 200, 32, 0);
					for (int row = 0; row<3; row++)
					{
						toCart(50, 50+row*60, 300, 40);
						sb.drawSprite(oo[0], oo[1], 300, 40, Assets.bgm);
						sb.endBatch();
						if (handle.equals(season_team_name[season_winners[row]]))
						{
							sb.beginBatch(Assets.tp, 0f, 1f, 0f, 1f);
						}else{
							sb.beginBatch(Assets.tp, 1, 1, 1, 1f);
						}
						ShowTextBlackBG((row+1)+". "+season_team_name[season_winners[row]], 12, 56, 52+row*60, 1);
						ShowTextBlackBG("$"+season_winners_amount[row], 18, -68, 70+row*60, -1);
						sb.endBatch();
						sb.beginBatch(Assets.tp);
					}

					if (addseasonprize)
					{
						// The flag is cleared before the task starts, so the prize is granted once
						// even though this screen is redrawn every frame.
						addseasonprize = false;
						startMoneyAdTask(seasonprizeamount);
					}

					ShowTextBlackBG(OK, 16, -10, 220, -1);

					sb.endBatch();
				}else if (failed_to_qualify)
				{
					sb.beginBatch(Assets.tp);
					toCart(76, 50, 260, 140);
					sb.drawSprite(oo[0], oo[1], 260, 140, Assets.bgm);

					ShowTextBlackBG(YOURE_OUT, 20, 200, 60, 0);
					// Team index 0 holds the player's own totals, as on the event cards below.
					ShowTextBlackBG(""+season_team_points[0], 30, -210, 86, -1);
					ShowTextBlackBG(PTS, 8, 210, 100, 1);
					ShowTextBlackBG(NEEDED, 20, 200, 126, 0);
					// Events are grouped in threes for the cut, so event index 4 reads cut entry
					// 1.
					ShowTextBlackBG(""+season_cut[season_cont][season_league][season_next_event/3], 30, -210, 150, -1);
					ShowTextBlackBG(PTS, 8, 210, 164, 1);
					ShowTextBlackBG(OK, 16, -10, 220, -1);
					sb.endBatch();
				}else
				{
					sb.beginBatch(Assets.tp, 0.8f, 0.8f, 0.2f,0.8f);
					toCart(20,36, 360, 80);
					sb.drawSprite(oo[0], oo[1], 360, 80, Assets.white);
					sb.endBatch();

					//logo
					for (int i = 0; i<9; i++)
					{
						//logo
						if (i< season_next_event)
						{
							int q = season_cont*3+season_league;
							sb.beginBatch(race_logo_t);
							toCart(season_scroll+season_scroll_width*i+53, 64, 39, 42);
							sb.drawSprite(oo[0], oo[1], 39, 42, race_logo_tr[q][i]);
							sb.endBatch();
						}else{
							if (i == season_next_event)
							{
								int q = season_cont*3+season_league;
								sb.beginBatch(race_logo_t);
								toCart(season_scroll+season_scroll_width*i+53, 64, 39, 42);
								sb.drawSprite(oo[0], oo[1], 39, 42, race_logo_tr[q][i]);
								sb.endBatch();

							}else{
								int q = season_cont*3+season_league;
								sb.beginBatch(race_logo_t, 0.33f, 0.33f, 0.33f, 1);
								toCart(season_scroll+season_scroll_width*i+53, 64, 39, 42);
								sb.drawSprite(oo[0], oo[1], 39, 42, race_logo_tr[q][i]);
								sb.endBatch();
							}
						}

						//text
						if (i>season_next_event)
							sb.beginBatch(Assets.tp,1f, 1f, 1f, 0.5f);
						else
							sb.beginBatch(Assets.tp);
						strbld.setLength(0);
						strbld.append(i+1);
						strbld.append(" ");
						strbld.append(seasonRaceLocation[season_cont][season_league][i]);
						ShowTextBlackBG(strbld.toString(), 11, 115+(season_scroll+season_scroll_width*i), 44, 0);
						sb.endBatch();

						if (i<season_next_event)
						{
							strbld.setLength(0);
							strbld.append(season_team_race_points[0][i]);
							// Only placings 0 to 2 get a trophy, tinted by trophy_tint for that
							// place. glimmer_amt is added to the tint only when glimmer_cont
							// equals sRC.
							if (season_race_placed[i]<3)
							{
								if (glimmer_cont == sRC)
								{
									sb.beginBatch(trophy_sheet_t, trophy_tint[season_race_placed[i]][0]+glimmer_amt, trophy_tint[season_race_placed[i]][1]+glimmer_amt, trophy_tint[season_race_placed[i]][2]+glimmer_amt, 1);

								}else{
									sb.beginBatch(trophy_sheet_t, trophy_tint[season_race_placed[i]][0], trophy_tint[season_race_placed[i]][1], trophy_tint[season_race_placed[i]][2], 1);
								}
								//trophy
								toCart(96+(season_scroll+season_scroll_width*i), 62, 42, 42);
								sb.drawSprite(oo[0], oo[1], 42, 42, trophy_sheet_tr[sRC][i]);
								sb.endBatch();

								sb.beginBatch(Assets.tp);
								strbld.setLength(0);
								strbld.append(season_team_race_points[0][i]);
								ShowTextBlackBG(strbld.toString(), 22, 160+(season_scroll+season_scroll_width*i), 64, 0);
								ShowTextBlackBG(PTS, 10, 160+(season_scroll+i*season_scroll_width), 92, 0);
								sb.endBatch();
							}else{
								sb.beginBatch(Assets.tp);
								ShowTextBlackBG(strbld.toString(), 30, 160+(season_scroll+season_scroll_width*i), 64, 0);
								// Exactly one point uses the singular label.
								if (season_team_race_points[0][i] == 1){
									ShowTextBlackBG(PT_, 8, 160+(season_scroll+i*season_scroll_width), 96, 0);
								}else{
									ShowTextBlackBG(PTS, 10, 160+(season_scroll+i*season_scroll_width), 92, 0);
								}
								sb.endBatch();
							}
						}else{
							sb.beginBatch(Assets.tp);
							//sled pull
							if (season_game_type[season_cont][season_league][i] == 0)
							{
								toCart(season_scroll+season_scroll_width*i+125, 62, 34, 37);
								sb.drawSprite(oo[0], oo[1], 34, 37, Assets.threehundred);
								ShowTextBlackBG(SLED_PULL, 8, 143+(season_scroll+i*season_scroll_width), 99, 0);
							}else
							//accuracy pull
							if (season_game_type[season_cont][season_league][i] == 1)
							{
								toCart(season_scroll+season_scroll_width*i+122, 62, 40, 40);
								sb.drawSprite(oo[0], oo[1], 40, 40, Assets.target);
								ShowTextBlackBG(ACCURACY_PULL, 6, 143+(season_scroll+i*season_scroll_width), 100, 0);
							}else
							//tug o war
							if (season_game_type[season_cont][season_league][i] == 2)
							{
								toCart(season_scroll+season_scroll_width*i+122, 62, 40, 40);
								sb.drawSprite(oo[0], oo[1], 40, 40, Assets.tow);
								ShowTextBlackBG(TUG_O_WAR, 8, 143+(season_scroll+i*season_scroll_width), 98, 0);
							}
							sb.endBatch();
						}
					}

					//qualify amount
					if (season_next_event<6)
					{
						if (season_next_event+1 == 0 && season_team_points[0] < season_cut[season_cont][season_league][(season_next_event/3)+1])
						{
							sb.beginBatch(Assets.tp, 1.0f, 0, 0, 1f);
						}else{
							sb.beginBatch(Assets.tp);
						}
						ShowTextBlackBG(PTS, 8, 20, 118, 1);
						strbld.setLength(0);
						strbld.append(season_team_points[0]);
						strbld.append("/");
						// This shows the cut that closes the current group of three, at index
						// season_next_event/3+1. Only events 0 to 5 reach here, so the index is 1
						// or 2.
						strbld.append(season_cut[season_cont][season_league][(season_next_event/3)+1]);
						ShowTextBlackBG(strbld.toString(), 10, 52, 118, 1);

					}else
					{
						sb.beginBatch(Assets.tp);
						ShowTextBlackBG(PTS, 8, 20, 118, 1);
						strbld.setLength(0);
						strbld.append(season_team_points[0]);
						ShowTextBlackBG(strbld.toString(), 10, 52, 118, 1);
					}
					sb.endBatch();

					sb.beginBatch(main_new);

					toCart(20,140,10,16);
					sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[0]);
					toCart(370,140,10,16);
					sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[1]);

					toCart(20,190,10,16);
					sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[2]);
					toCart(370,190,10,16);
					sb.drawSprite(oo[0], oo[1], 10, 16, main_new_corner[3]);

					toCart(25,141,350,2);
					sb.drawSprite(oo[0], oo[1], 350, 2, main_new_hor_box);

					toCart(21,150,2,40);
					sb.drawSprite(oo[0], oo[1], 2, 50, main_new_vert_box);

					toCart(25,203,350,2);
					sb.drawSprite(oo[0], oo[1], 350, 2, main_new_hor_box);

					toCart(377,150,2,40);
					sb.drawSprite(oo[0], oo[1], 2, 50, main_new_vert_box);

					sb.endBatch();

					// Any exception while reading the next event's entries from the season tables
					// ends the season and sets state 11, instead of letting the frame fail.
					try{
					if (season_game_type[season_cont][season_league][season_next_event] == 0 && !did_a_pull)
					{
						sb.beginBatch(Assets.tp);
						ShowTextBlackBG(SLED_PULL, 14, 200, 158, 0);
						ShowTextBlackBG(PULL_THE_SLED_AS_FAR_AS_YOU_CAN, 8, 200, 180, 0);
						sb.endBatch();
					}else
					if (season_game_type[season_cont][season_league][season_next_event] == 1 && !did_a_target)
					{
						sb.beginBatch(Assets.tp);
						ShowTextBlackBG(ACCURACY_PULL, 14, 200, 158, 0);
						ShowTextBlackBG(PULL_THE_SLED_TO_THE_TARGET_DISTANCE, 8, 200, 180, 0);
						sb.endBatch();

					}else if (season_game_type[season_cont][season_league][season_next_event] == 2 && !did_a_tug)
					{
						sb.beginBatch(Assets.tp);
						ShowTextBlackBG(TUG_O_WAR, 14, 200, 158, 0);
						ShowTextBlackBG(PULL_THE_FLAG_OVER_THE_LINE, 8, 200, 180, 0);
						sb.endBatch();
					}else
					{
						sb.beginBatch(Assets.tp,1f, 1f, 1f, 0.5f);
						ShowTextBlackBG(ENTRY, 6, 35, 174, 1);
						// Prize, track condition and GO appear only when the entry fee is
						// affordable. Otherwise the card points to practice and the ATM.
						if (money >= season_entry[season_cont][season_league][season_next_event])
						{
							ShowTextBlackBG(PRIZE, 6, 35, 147, 1);
							ShowTextBlackBG(TRACK_CONDITION, 6, 120, 174, 1);
						}
						if (season_game_type[season_cont][season_league][season_next_event] == 0)
						{
							ShowText(SLED_PULL, 6, 120, 147, 1);
						}else if (season_game_type[season_cont][season_league][season_next_event] == 1)
						{
							ShowText(ACCURACY_PULL, 6, 120, 147, 1);
						}else if (season_game_type[season_cont][season_league][season_next_event] == 2)
						{
							ShowText(TUG_O_WAR, 6, 120, 147, 1);
						}
						sb.endBatch();

						if (money >= season_entry[season_cont][season_league][season_next_event])
						{
							// This draws 20 cells 6 px apart from x 150: ten blue ones, then ten
							// brown ones.
							for(int i = 0; i< 20; i++)
							{
								if (i < 10)
								{
									sb.beginBatch(Assets.tp, 78f/256f, 136f/256f, 255f/256f, 0.6f);
									toCart(150+(i*6),186,5,8);
									sb.drawSprite(oo[0], oo[1], 5, 8, Assets.white);
									sb.endBatch();
								}else{
									sb.beginBatch(Assets.tp, 169f/256f, 109f/256f, 43f/256f, 0.6f);
									toCart(150+(i*6),186,5,8);
									sb.drawSprite(oo[0], oo[1], 5, 8, Assets.white);
									sb.endBatch();
								}

								// Below 1 the condition bar fills leftward from x 210 toward WET,
								// and above 1 it fills rightward toward DRY. Exactly 1 draws
								// nothing. For example, 1.5 gives (0.5*10) = 5 cells at x 210,
								// 216, 222, 228 and 234.
								if (season_track_condition[season_cont][season_league][season_next_event] < 1f)
								{
									sb.beginBatch(Assets.tp, 118f/256f, 235f/256f, 234f/256f, 1.0f);
									for (int q = 0; q<season_track_condition[season_cont][season_league][season_next_event] * 10f; q++)
									{
										toCart(210-q*6,186, 5,8);
										sb.drawSprite(oo[0], oo[1], 5, 8, Assets.white);
									}
									sb.endBatch();
								}else
								if (season_track_condition[season_cont][season_league][season_next_event] > 1f)
								{
									sb.beginBatch(Assets.tp, 178/256f, 128/256f, 62/256f,1.0f);
									for (int q = 0; q<(season_track_condition[season_cont][season_league][season_next_event]-1f) * 10f; q++)
									{
										toCart(210+q*6,186, 5,8);
										sb.drawSprite(oo[0], oo[1], 5, 8, Assets.white);
									}
									sb.endBatch();
								}
							}
						}
						//text
						sb.beginBatch(Assets.tp);
						if (money >= season_entry[season_cont][season_league][season_next_event])
						{
							ShowTextBlackBG(DRY, 8, 274, 186, 1);
							ShowTextBlackBG(WET, 8, 120, 186, 1);

							// A purse of 0 or less shows NONE instead of an amount.
							if (GetSeasonPurse(season_next_event, 0) > 0)
							{
								strbld.setLength(0);
								strbld.append("$");
								strbld.append(GetSeasonPurse(season_next_event, 0));
								ShowTextBlackBG(strbld.toString(), 14, 68, 156, 0);
							}else{
								ShowTextBlackBG(NONE, 12, 350, 159, 0);
							}
						}else{
							ShowTextBlackBG(PRACTICE_FOR_CASH, 8, 200, 188, 0);
							ShowTextBlackBG(ATM, 6, 350, 151, 0);
							toCart(337,160,25,36);
							sb.drawSprite(oo[0], oo[1], 25, 36, Assets.atm);
						}

						// A fee of 0 shows FREE.
						if (season_entry[season_cont][season_league][season_next_event] > 0)
						{
							strbld.setLength(0);
							strbld.append("$");
							strbld.append(season_entry[season_cont][season_league][season_next_event]);
							ShowTextBlackBG(strbld.toString(), 14, 68, 182, 0);
						}else{
							ShowTextBlackBG(FREE, 12, 50, 159, 0);
						}
						sb.endBatch();

						if (money >= season_entry[season_cont][season_league][season_next_event])
						{
							if (season_game_type[season_cont][season_league][season_next_event]<2)
							{
								ShowTextBlackBG(YOU_PULL_, 12, 120, 156, 1);
								strbld.setLength(0);
								// number_to_word has eight entries, so current_run must be 0 to 7.
								// Index 7 reads "last".
								strbld.append(number_to_word[current_run]);
								ShowTextBlackBG(strbld.toString(), 14, 222, 155, 1);
							}else{
								ShowTextBlackBG(BRACKET_TOURNAMENT, 10, 120, 156, 1);
							}
							ShowTextBlackBG(GO, 22, 318, 176, 1);
							sb.endBatch();

							sb.beginBatch(main_new);
							// This maps next_flag, which runs 0 to 4, to a flag frame. Because
							// next_flag wraps after 4, it always stays inside this array.
							int[] flagOrder = {4,3,0,1,2};
							toCart(320,148,40,26);
							sb.drawSprite(oo[0], oo[1], 40, 26, main_new_flags[flagOrder[next_flag]]);
							sb.endBatch();

							// The delay counts rendered frames, not seconds, so the flag speed
							// depends on frame rate.
							flagDelay[0]++;
							if (flagDelay[0]>flagDelayTotal[0])
							{
								flagon[0]=1;
								flagDelay[0]=0;
								next_flag++;
								if (next_flag > 4)
									next_flag = 0;
							}

						}
					}

					}catch(Exception e)
					{
						in_season = false;
						state = 11;
					}

					sb.beginBatch(Assets.tp);

					ShowTextBlackBG(STANDINGS, 10, -20, 118, -1);

					ShowTextBlackBG(MAIN, 14, 50, 220, 0);

					// When ads are enabled and a center ad is set to show, the right button
					// carries the ad label in place of GARAGE.
					if (!noads && center_ad_show)
					{
						ShowTextBlackBG("full", 8, 350, 220, 0);
						ShowTextBlackBG("game", 8, 350, 228, 0);
					}else{
						ShowTextBlackBG(GARAGE, 14, 350, 220, 0);
					}
					ShowTextBlackBG(PRACTICE, 14, 200, 220, 0);

					ShowTextBlackBG(QUIT, 10, 200, 118, 0);

					//flag to do shiny animation
					if (shiny_on)
					{
						// The highlight sweeps 20 px per frame across the event box, and 30 per
						// frame across the logos relative to x 400. At each end it stops, reverses
						// direction and waits 5 s of deltaTime before the next sweep.
						if (shiny_dir > 0)
						{
							shiny_pos -= 20;
							shiny_race_amt -= 30;
							if (shiny_pos < 15)
							{
								shiny_on = false;
								shiny_delay = 5;
								shiny_dir = -1;
							}
						}else{
							shiny_pos += 20;
							shiny_race_amt += 30;
							if (shiny_pos > 350)
							{
								shiny_on = false;
								shiny_delay = 5;
								shiny_dir = 1;
							}
						}

						toCart(400+shiny_race_amt, 40, 18, 80);
						sb.drawSprite(oo[0], oo[1], 18, 80, Assets.shiny);

						toCart(shiny_pos, 148, 18, 58);
						sb.drawSprite(oo[0], oo[1], 18, 58, Assets.shiny);

					}else{
						shiny_delay -= deltaTime;
						if (shiny_delay<=0)
						{
							shiny_on = true;
						}
					}

					sb.endBatch();
				}

				// The blue side bars are drawn over every season view, but not over the damage
				// warning or the quit confirmation.
				sb.beginBatch(Assets.tp, 0.128f, 0.480f, 0.761f, 1);
				toCart(0,30, 20, 90);
				sb.drawSprite(oo[0], oo[1], 20, 90, Assets.white);
				sb.endBatch();

				sb.beginBatch(Assets.tp, 0.128f, 0.480f, 0.761f, 1);
				toCart(380,30, 20, 90);
				sb.drawSprite(oo[0], oo[1], 20, 90, Assets.white);
				sb.endBatch();
			}

			//current money
			sb.beginBatch(Assets.tp);
			// Amounts above 9999 show whole thousands, truncated: 12345 becomes "$12k".
			if (money > 9999){

				int thousands = (int)(money/1000);

				strbld.setLength(0);
				strbld.append("$");
				strbld.append((int)thousands);
				strbld.append("k");

				ShowTextBlackBG(strbld.toString(), textW/2f, -2, 2, -1);
			}else{
				strbld.setLength(0);
				strbld.append("$");
				strbld.append(money);

				ShowTextBlackBG(strbld.toString(), textW/2f, -2, 2, -1);
			}
			sb.endBatch();

			sb.beginBatch(main);
			toCart(16, -6, 55, 55);
			// Logos are indexed by [season_cont][season_league], like the class names below.
			sb.drawSprite(oo[0], oo[1], 55, 55, logos[season_cont][season_league]);
			sb.endBatch();
			sb.beginBatch(Assets.tp);

			ShowTextBlackBG(raceClassName[season_cont][season_league], 11, 94, 6, 1);
			ShowTextBlackBG(raceClassName2[season_cont][season_league], 8, 94, 17, 1);

			sb.endBatch();
		}
	}

	}
}
