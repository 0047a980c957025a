package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
	int length;


	public class GameInstance extends GLScreen {

		SpriteBatcher sb;

		float presentMainScrlAmt = 0f;
		float[] bracket_x = {10, 130, 260};
		/**
		 * Each later round's slot sits midway between the two slots feeding it, e.g. (25 + 50) / 2
		 * = 37.5 and (37.5 + 87.5) / 2 = 62.5.
		 */
		float[][] bracket_y = { {25, 50, 75, 100, 125, 150, 175, 200},
							    {37.5f, 87.5f, 137.5f, 187.5f},
							    {62.5f, 162.5f}};

		String[][] bracket_name = { {"", "", "", "", "", "", "", ""},
									{"", "", "", ""},
									{"", ""}};
		boolean firstBracketRun = true;
		/**
		 * Box height per round grows so one box spans its pair of names in that column.
		 */
		float[] bracket_height = { 42f, 66f, 120f};
		float bracket_alpha = 1f;
		boolean bracketSizePumpUp = true;
		float bracketSizePump = 1.00f;

		public void presentBracket(float deltaTime) {
			if(firstBracketRun){
				firstBracketRun = false;
				// Seeds eight pullers with ids 0..7; id 0 is the player throughout.
				this_tug = 0;
				total_pullers = 8;
				season_puller_list = new int[8];
				for(int i=0; i < 8; i++){
					season_puller_list[i] = i;
				}
				SetTugStartPosition();
			}

			// Main menu BG
			sb.beginBatch(main_new);
			toCart(presentMainScrlAmt * 0.06f, 0, 450f, 240f);
			sb.drawSprite(oo[0], oo[1], 450f, 240f, main_new_bg);
			sb.endBatch();


			if(bracketSizePumpUp){
				// Pulse is per frame, not scaled by deltaTime: it grows by 0.5% until past 1.05,
				// then shrinks until under 0.95.
				if((bracketSizePump *= 1.005f) > 1.05f){
					bracketSizePumpUp = false;
				}
			} else {
				if((bracketSizePump *= 0.995f) < 0.95f){
					bracketSizePumpUp = true;
				}
			}

			// print bracket
			for(int x=0; x < 3; x++){
				// Only the round being played is drawn fully opaque; the others are drawn at half
				// alpha.
				if(x == this_tug){
					bracket_alpha = 1.0f;
				} else {
					bracket_alpha = 0.5f;
				}
				for(int y=0; y < bracket_y[x].length; y++){
					// Slots pair into matches, so slot y is in match y / 2 and y % 2 says top (0)
					// or bottom (1).
					if(y / 2 == my_tug_number && x == this_tug){
						int my_position = y%2;
						if(my_position == 0){
							sb.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, bracket_alpha); // Bracket BG
							// Subtracting half the growth keeps the box centred while it pulses,
							// e.g. a scale of 1.05 gives width 126, shifted left by 3.
							toCart(bracket_x[x] - (bracketSizePump*120f-120f)/2,
									bracket_y[x][y] + 3 - (bracket_height[x]*bracketSizePump-bracket_height[x])/2,
									bracketSizePump*120f,
									bracket_height[x]*bracketSizePump); // Bracket Up and Out
							sb.drawSprite(oo[0], oo[1], bracketSizePump*120f,
											bracket_height[x]*bracketSizePump, Assets.bgm);
							sb.endBatch();
						}

						if(bracket_name[x][y] == handle){
							sb.beginBatch(Assets.tp, 0.0f, 1.0f, 0.0f, bracket_alpha); // Name Font
						} else {
							sb.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, bracket_alpha); // Name Font
						}
						// Names longer than 10 characters use the smaller 8 size.
						if(bracket_name[x][y].length() > 10){
							if(my_position == 0) {
								// The top name moves down and the bottom name moves up by half the
								// growth, tracking the box edges.
								ShowTextBlackBG(bracket_name[x][y], 8f*bracketSizePump,
										bracket_x[x] + 57, bracket_y[x][y] + 7 -
												(bracketSizePump*bracket_height[x] - bracket_height[x])/2, 0);
							} else {
								ShowTextBlackBG(bracket_name[x][y], 8f*bracketSizePump,
										bracket_x[x] + 57, bracket_y[x][y] + 7 +
												(bracketSizePump*bracket_height[x] - bracket_height[x])/2, 0);
							}
						} else {
							if(my_position == 0) {
								ShowTextBlackBG(bracket_name[x][y], bracketSizePump*10f,
										bracket_x[x] + 57, bracket_y[x][y] + 6 -
												(bracketSizePump*bracket_height[x] - bracket_height[x])/2, 0);
							} else {
								ShowTextBlackBG(bracket_name[x][y], bracketSizePump*10f,
										bracket_x[x] + 57, bracket_y[x][y] + 6 +
												(bracketSizePump*bracket_height[x] - bracket_height[x])/2, 0);
							}
						}
						sb.endBatch();

					}
					else {
						// One background is drawn per pair, on the even slot.
						if(y%2 == 0) {
							sb.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, bracket_alpha); // Bracket BG
							toCart(bracket_x[x], bracket_y[x][y] + 3, 120f, bracket_height[x]);
							sb.drawSprite(oo[0], oo[1], 120f, bracket_height[x], Assets.bgm);
							sb.endBatch();
						}

						if(bracket_name[x][y] == handle){
							sb.beginBatch(Assets.tp, 0.0f, 1.0f, 0.0f, bracket_alpha); // Name Font
						} else {
							sb.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, bracket_alpha); // Name Font
						}
						if(bracket_name[x][y].length() > 10){
							ShowTextBlackBG(bracket_name[x][y], 8f, bracket_x[x] + 57, bracket_y[x][y]+7, 0);
						} else {
							ShowTextBlackBG(bracket_name[x][y], 10f, bracket_x[x] + 57, bracket_y[x][y]+6, 0);
						}
						sb.endBatch();
					}
				}
			}

			// TP BATCH
			sb.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.75f);
			for(int x=0; x < 3; x++){
				for(int y=0; y < bracket_y[x].length; y++){
					if(y % 2 == 0) {
						if (x == 0) {
							ShowTextBlackBG(QUARTERFINAL, 8f, bracket_x[x]+57, bracket_y[0][0]-10, 0);
							ShowTextBlackBG(VS, 8f, bracket_x[x]+55, bracket_y[x][y]+20, 0);
						} else if (x == 1 && this_tug > 0) {
							ShowTextBlackBG(SEMIFINAL, 8f, bracket_x[x]+57, bracket_y[1][0]-10, 0);
							ShowTextBlackBG(VS, 16f, bracket_x[x]+40, bracket_y[x][y]+27, 1);
						} else if (this_tug > 1) {
							ShowTextBlackBG(FINAL, 8f, bracket_x[x]+57, bracket_y[2][0]-10, 0);
							ShowTextBlackBG(VS, 20f, bracket_x[x]+36, bracket_y[x][y]+50, 1);
						}
					}
				}
			}
			sb.endBatch();


			// TRACTOR FONT BATCH
			sb.beginBatch(Assets.tp);

			ShowTextBlackBG(GO, 16, -4, 220, -1);

			// Money
			ShowTextBlackBG("$" +Long.toString(money), 18, -1, 2, -1);
			sb.endBatch();
		}

		void SetTugStartPosition() {
			tug_tournament_complete = false;

			race_position = RandomizeRaceOrder(season_puller_list);

			for (int i = 0; i < race_position.length; i++) {
				if (race_position[i] == 0) {
					// Positions i and i+1 (i even) form a match, e.g. the player at i=5 gives
					// match 2, me=1 and the opponent at position 4.
					my_tug_number = i / 2;

					if (i % 2 == 0) {
						me = 0;
						my_opponent = race_position[i+1];
					} else {
						me = 1;
						my_opponent = race_position[i-1];
					}
				}
			}

			if(me == 0) {
				them = 1;
			} else {
				them = 0;
			}

			for(int x=0; x < bracket_y.length; x++){
				for(int y=0; y < bracket_y[x].length; y++){
					if(x == 0){
						// Only the first round gets names; later rounds are cleared until winners
						// are known.
						bracket_name[x][y] = season_team_name[race_position[y]];
					} else {
						bracket_name[x][y] = "";
					}
				}
			}
		}

		void SetTugBracket() {
			if(this_tug < 2){
				for (int i = 0; i < tug_winner[this_tug].length; i++) {
					if(i == my_tug_number){
						if(tug_won == me){
							tug_winner[this_tug][i] = 0;
							// The winner of match i moves to match i / 2 in the next round.
							my_tug_number = i / 2;
							if(this_tug == 0){
								// Losers fill places from the back: first round from 7 down,
								// semifinal from 3 down, the final takes 1 and 0.
								tug_result_order[7-i] = my_opponent;
							} else if (this_tug == 1){
								tug_result_order[3-i] = my_opponent;
							}
						} else {
							tug_lost = true;
							tug_winner[this_tug][i] = my_opponent;
							// -1 matches no later match index, so the player's pairing is never
							// drawn or decided again.
							my_tug_number = -1;
							if(this_tug == 0){
								tug_result_order[7-i] = 0;
							} else if (this_tug == 1){
								tug_result_order[3-i] = 0;
							}
						}
						if(this_tug == 0){

						} else if (this_tug == 1){

						}
					} else {
						// Matches without the player are decided by a coin flip.
						if(rando.nextInt(2) == 0) {
							tug_winner[this_tug][i] = race_position[i * 2];
							if(this_tug == 0){
								tug_result_order[7-i] = race_position[i * 2 +1];
							} else if (this_tug == 1){
								tug_result_order[3-i] = race_position[i * 2 +1];
							}
						} else {
							tug_winner[this_tug][i] = race_position[i * 2 +1];
							if(this_tug == 0){
								tug_result_order[7-i] = race_position[i * 2];
							} else if (this_tug == 1){
								tug_result_order[3-i] = race_position[i * 2];
							}
						}
					}
				}

				// The winners become the next round's positions, so i * 2 and i * 2 + 1 pair them
				// up.
				race_position = tug_winner[this_tug];

				if(!tug_lost) {
					// Skipped after a loss, because my_tug_number is -1 and would give index -2.
					if (race_position[my_tug_number * 2] == 0) {
						my_opponent = race_position[my_tug_number * 2 + 1];
					} else {
						my_opponent = race_position[my_tug_number * 2];
					}
				}

				for(int i=0; i < bracket_y[this_tug+1].length; i++) {
					bracket_name[this_tug+1][i] = season_team_name[tug_winner[this_tug][i]];
				}

				this_tug++;
			} else {
				if(!tug_lost){
					if(tug_won == me){
						youWon = true;
						youWonAmt = GetSeasonPurse(this_event, 0);
						tug_final_winner = 0;

						tug_result_order[1] = my_opponent;
						tug_result_order[0] = 0;
					} else {
						tug_final_winner = my_opponent;
						tug_result_order[1] = 0;
						tug_result_order[0] = my_opponent;
					}
				} else {
					if(rando.nextInt(2) == 0) {
						tug_final_winner = tug_winner[this_tug][0];
						tug_result_order[1] = tug_winner[this_tug-1][1];
						tug_result_order[0] = tug_winner[this_tug-1][0];
					} else {
						tug_final_winner = tug_winner[this_tug][1];
						tug_result_order[1] = tug_winner[this_tug-1][0];
						tug_result_order[0] = tug_winner[this_tug-1][1];
					}
				}


				tug_tournament_complete = true;
				FinishSeasonTug(tug_result_order);


				for (int i = 0; i < 8; i++) {

				}
			}

		}

		/**
		 * Places get 10, 8, 4, 4, then 1 each for places 4 to 7; pull_order needs at least 8
		 * entries.
		 */
		public void FinishSeasonTug(int[] pull_order) {
			int points;
			// Set points for place
			for (int i = 0; i < 8; i++) {

				if(i == 0){
					points = 10;
				} else if (i == 1){
					points = 8;
				} else if (i >= 4){
					points = 1;
				} else {
					points = 4;
				}

				season_team_points[pull_order[i]] += points;

				season_team_race_points[pull_order[i]][season_this_event] = points;

				ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_points[" + pull_order[i]+"]", season_team_points[pull_order[i]]);
				ObscuredSharedPreferences.putInt(TractorGame.this, "season_team_race_points[" + pull_order[i]+"]["+season_this_event+"]", season_team_race_points[pull_order[i]][season_this_event]);

				// Id 0 is the player, so this stores the player's 0-based place.
				if(pull_order[i] == 0){
					season_race_placed[season_this_event]  = i;
					ObscuredSharedPreferences.putInt(TractorGame.this, "season_race_placed["+season_this_event+"]",
							season_race_placed[season_this_event]);
					ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_first[0]["+season_this_event+"]",
							season_team_first[0][season_this_event]);
					ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_pulloff[0]["+season_this_event+"]",
							-1f);
				}
			}

			// The next event is saved only after all eight results are stored.
			ObscuredSharedPreferences.putInt(TractorGame.this, "season_next_event",season_this_event+1);

		}
	}
}
