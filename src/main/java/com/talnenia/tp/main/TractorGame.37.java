package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;
import java.util.ArrayList;

public class TractorGame extends GLGame {
	Vector2 ticket_pos;
	Vector2 ticket_size;
	int pos;
	float ticket_alpha;
	float going_to_world_timer;
	boolean going_to_world_first;
	public class GameInstance extends GLScreen {	
		SpriteBatcher sb;

		final float[][] logoW = { logoW0, logoW1, logoW2 };
		final float[][] logoH = { logoH0, logoH1, logoH2 };
		
		float presentMainScrlAmt = 0;

		float[][] world_logo_loc_x = {
			{30.0f,70.0f,110.0f}, 
			{140.0f,180.0f,220.0f},
			{250.0f,290.0f,330.0f}
		};
		float[][] world_logo_loc_y = {
				{10f,50f,90f}, 
				{20f,55f,100f},
				{30f,65f,110f}
		};
		
		boolean logoSizePumpUp = true;
		float logoSizePump = 0.7f;

		float world_logoSizeMult = 0.4f;
		ArrayList<spark> spark = new ArrayList<spark>();
		public boolean firstSeasonRun = true;
		float arrow_vel;
		float arrow_pos;
		float arrow_ground;
		
		public void presentWorld(float deltaTime) {
			sb.beginBatch(main);						
				toCart(presentMainScrlAmt * 0.06f, 0, 400, 240);
				sb.drawSprite(oo[0], oo[1], 400, 240, mainbg);
			sb.endBatch();			
			
			sb.beginBatch(Assets.tp);					
			
			if (show_mashslide_select)
				presentMashSlideSelect(deltaTime);
			else
			if (show_practice_type_select)
				presentPracticeTypeSelect(deltaTime);
			else
			if (!first_practice_complete) {
				// bouncing arrow pointing at the practice button
				arrow_vel += deltaTime;
				arrow_pos += arrow_vel;
				// arrow_vel grows by deltaTime each frame, like gravity. On landing it resets to
				// -1, so every bounce starts at the same speed whatever the fall speed.
				if (arrow_pos > arrow_ground) { arrow_pos = arrow_ground;
												arrow_vel = -1; }
				toCart(189, arrow_pos, 21, 21);						
				sb.drawSprite(oo[0], oo[1], 21, 21, 90, Assets.aleft);																
				
					ShowTextBlackBG(PRACTICE, 14, 200, 220, 0);				
			} 
			else
				if (showing_season_reset_warning) {
												
					toCart(33, 90, 350, 20);					
					sb.drawSprite(oo[0], oo[1], 350, 20, Assets.bgm);
					
					ShowTextBlackBG(RESET_THE_CURRENT_SEASON, 12, 200, 94, 0);					
					ShowTextBlackBG(EXIT, 16, 10, 220, 1);
					ShowTextBlackBG(OK, 16, -10, 220, -1);					
					
					
				} else {
			
				toCart(40, 155, 350, 40);					
				sb.drawSprite(oo[0], oo[1], 350, 40, Assets.bgm);
			
			// show sides
				toCart(2, 60, 25, 46);					
				sb.drawSprite(oo[0], oo[1], 25, 46, Assets.bk); toCart(375-2, 60, 25, 46);					
				sb.drawSprite(oo[0], oo[1], 25, 46, Assets.fwd);
		
					sb.endBatch();
					
					// pulse the size of the selected logo
					if (!going_to_world) {	
						// The pump grows 1% per frame past 0.75, then shrinks 1% per frame below
						// 0.65, so it swings between about 0.65 and 0.76.
						if (logoSizePumpUp) {
							logoSizePump *= 1.01f;
							if (logoSizePump > 0.75f)
								logoSizePumpUp = false;
						} else {
							logoSizePump *= 0.99f;
							if (logoSizePump < 0.65f)
								logoSizePumpUp = true;
						}
					}					

					for (int r = 0; r < 3; r++) {
						for (int c = 0; c < 3; c++) {
							
							sb.beginBatch(Assets.tp);
							
								toCart(world_logo_loc_x[r][c] + logoW[r][c] * world_logoSizeMult / 2 - 15.0f, world_logo_loc_y[r][c] + 3 + logoH[r][c] * world_logoSizeMult, 10,10);
								// The three stars use thresholds 3, 2 and 1: a result of 0 fills
								// three stars, 1 fills two, 2 fills one, and 3 or more fills none.
								if (season_final_result[r][c] < 3)
								sb.drawSprite(oo[0], oo[1], 10, 10, Assets.stars[0]);
								else
								sb.drawSprite(oo[0], oo[1], 10, 10, Assets.nostar);
														
								toCart(world_logo_loc_x[r][c] + logoW[r][c] * world_logoSizeMult / 2 - 5.0f, world_logo_loc_y[r][c] + 3 + logoH[r][c] * world_logoSizeMult, 10,10);
								if (season_final_result[r][c] < 2)
								sb.drawSprite(oo[0], oo[1], 10, 10, Assets.stars[0]);
								else
								sb.drawSprite(oo[0], oo[1], 10, 10, Assets.nostar);
							
								toCart(world_logo_loc_x[r][c] + logoW[r][c] * world_logoSizeMult / 2 + 5.0f, world_logo_loc_y[r][c] + 3 + logoH[r][c] * world_logoSizeMult, 10,10);
								if (season_final_result[r][c] < 1)
								sb.drawSprite(oo[0], oo[1], 10, 10, Assets.stars[0]);
								else
								sb.drawSprite(oo[0], oo[1], 10, 10, Assets.nostar);
							
							sb.endBatch();
							
							
							if (r == season_cont && c == season_league) {
								sb.beginBatch(main);
									// This centres the pulsing logo on its 36-unit slot (0.4 *
									// 90). At a pump of 0.7 the side is 63, so the offset is (36 -
									// 63) / 2 = -13.5.
									toCart(world_logo_loc_x[r][c] + (world_logoSizeMult * 90 - ( logoSizePump * 90)) / 2,
										   world_logo_loc_y[r][c] + (world_logoSizeMult * 90 - ( logoSizePump * 90)) / 2,
										   ( logoSizePump * 90), ( logoSizePump * 90));
									sb.drawSprite(oo[0], oo[1], (logoSizePump * 90), ( logoSizePump * 90), logos[r][c]);
								sb.endBatch();
							} else {							
								// Unlocking compares (row, column) in row-major order, so every
								// league in an earlier row is open, plus this row up to
								// highest_season_league.
								if (r < highest_season_cont || ( r == highest_season_cont && c <= highest_season_league)) {
									
									sb.beginBatch(main);			
										toCart(world_logo_loc_x[r][c], world_logo_loc_y[r][c],
											   ( world_logoSizeMult * 90), ( world_logoSizeMult * 90));
										sb.drawSprite(oo[0], oo[1], (world_logoSizeMult * 90), ( world_logoSizeMult * 90), logos[r][c]);
									sb.endBatch();
								} else {
									// locked league: faded logo with a lock on top
									sb.beginBatch(main, 1,1,1, 0.5f);			
										toCart(world_logo_loc_x[r][c], world_logo_loc_y[r][c],
											   ( world_logoSizeMult * 90), ( world_logoSizeMult * 90));
										sb.drawSprite(oo[0], oo[1], (world_logoSizeMult * 90), ( world_logoSizeMult * 90), logos[r][c]);
										
										toCart(world_logo_loc_x[r][c] + logoW[r][c] * world_logoSizeMult * 0.5f - 6.0f, world_logo_loc_y[r][c] + logoH[r][c] * world_logoSizeMult * 0.5f - 8.5f, 12, 17);
										sb.drawSprite(oo[0], oo[1], 12, 17, main_lock);
									sb.endBatch();
								}
							}
						}
					}
						
					sb.beginBatch(main);			
						toCart(10, 140, 75, 75);						
						sb.drawSprite(oo[0], oo[1], 75, 75, logos[season_cont][season_league]);
					sb.endBatch();
										
					sb.beginBatch(Assets.tp);
						ShowTextBlackBG(raceClassName[season_cont][season_league], 14, 100, 161, 1);	
						ShowTextBlackBG(raceClassName2[season_cont][season_league], 11, 100, 177, 1);	
						
						if (!noads) {
							toCart(356, 22, 25, 16);					
							sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[0]);	
							// Only one digit fits here, so any count above 9 shows as "9".
							if (tickets > 9)
								ShowTextBlackBG("9", 16, 381, 22, 1);						
							else
								ShowTextBlackBG(""+tickets, 16, 381, 22, 1);						
							
						} else {
							toCart(373, 22, 25, 16);					
							sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[1]);					
						}
						ShowTextBlackBG("$"+Long.toString(money), textW / 1.7f, -1, 3, -1);			
												
					// show back
						ShowTextBlackBG(MAIN, 14, 50, 220, 0);			
						if ( (noads || tickets > 0) && !going_to_world) {							
							if (!noads) {
								toCart(304, 220, 25, 16);					
								sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[0]);					
							} else {
								toCart(304, 220, 25, 16);					
								sb.drawSprite(oo[0], oo[1], 25, 16, Assets.ticket[1]);																
							}
							
							ShowTextBlackBG(BEGIN, 8, 330, 220, 1);					
							ShowTextBlackBG(SEASON, 8, 330, 228, 1);					
						}
						ShowTextBlackBG(PRACTICE, 14, 200, 220, 0);			
					sb.endBatch();
				}
			sb.beginBatch(Assets.tp);
			if (going_to_world) {
				
				if (going_to_world_first) {					
					going_to_world_first = false; 
					ticket_alpha = 1.0f;
					ticket_pos = new Vector2(356,22);
					ticket_size = new Vector2(logoW[season_cont][season_league] * 0.3f, logoH[season_cont][season_league] * 0.3f);
					playSound(Assets.season_start, 1, 1);
					
					// set up the stars
						star_begin.x = 0; star_begin.y = 240;
						star_range.x = 200;
						star_range.y = 40;
						// This gives an x drift from -3 to 3 and an upward speed from -3.2 to
						// -8.19.
						star_vel.x = rando.nextInt(7) - 3; // random left or right
						star_vel.y = -3.2f + (-1.0f * (rando.nextInt(500)/100.0f) ); // up
						run_stars = true;										

				}
								
				// The ticket starts at y 22 and climbs 1.64 per frame, so it reaches 80 after 36
				// frames (22 + 36 * 1.64 = 81.04). Movement and growth are per frame, not scaled
				// by deltaTime.
				if (ticket_pos.y < 80) {					
					ticket_pos.x -= 5.3f;
					ticket_pos.y += 1.64f;
					ticket_size.x *= 1.025f;
					ticket_size.y *= 1.03f;
					
					if (!noads) {
						toCart(ticket_pos.x, ticket_pos.y, ticket_size.x, ticket_size.y);					
						sb.drawSprite(oo[0], oo[1], ticket_size.x, ticket_size.y, Assets.ticket[0]);
					} else {
						toCart(ticket_pos.x, ticket_pos.y, ticket_size.x, ticket_size.y);					
						sb.drawSprite(oo[0], oo[1], ticket_size.x, ticket_size.y, Assets.ticket[1]);						
					}						
					
					// This test sits inside the y < 80 branch, so the five sparks are cleared and
					// respawned on every flight frame; only the set from the last frame that ends
					// at or below 80 survives into the fade. nextInt needs a positive bound, so
					// both ticket sizes must stay at least 1.
					if (ticket_pos.y <= 80) {
						spark.clear();
						for (int i = 0; i < 5; i++)
							spark.add(new spark(	new Vector2(ticket_pos.x + rando.nextInt((int)ticket_size.x), 
														ticket_pos.y + rando.nextInt((int)ticket_size.y) )
													,(rando.nextInt(20) + 10), (rando.nextInt(20) + 20), (rando.nextInt(4) + 1)));						
					}											
				} else {
					// Alpha drops 2% per frame, independent of deltaTime.
					ticket_alpha *= 0.98f;	
					going_to_world_timer -= deltaTime;				

					// The ticket and sparks are drawn only while more than one second is left, so
					// the last second shows neither.
					if (going_to_world_timer > 1) {						
						// A tinted batch needs its own begin, so the open batch is ended first.
						// The plain batch is reopened afterwards so the endBatch at the bottom
						// stays paired.
						sb.endBatch();
						sb.beginBatch(Assets.tp, 1, 1, 1, ticket_alpha);
							if (!noads) {
								toCart(ticket_pos.x, ticket_pos.y, ticket_size.x, ticket_size.y);					
								sb.drawSprite(oo[0], oo[1], ticket_size.x, ticket_size.y, Assets.ticket[0]);
							} else {
								toCart(ticket_pos.x, ticket_pos.y, ticket_size.x, ticket_size.y);					
								sb.drawSprite(oo[0], oo[1], ticket_size.x, ticket_size.y, Assets.ticket[1]);						
							}
						sb.endBatch();
						
						sb.beginBatch(Assets.tp);
						for (int i = 0; i < spark.size(); i++) {						
							if (spark.get(i).grow) {
								spark.get(i).size += spark.get(i).rate;
								if (spark.get(i).size > spark.get(i).target)
									spark.get(i).grow = false;
							} else {
								spark.get(i).size -= spark.get(i).rate;
								if (spark.get(i).size < 0) {
									// respawn the spark somewhere on the ticket
										spark.get(i).pos = new Vector2(ticket_pos.x + rando.nextInt((int)ticket_size.x), 
																		 ticket_pos.y + rando.nextInt((int)ticket_size.y));									
									spark.get(i).target = rando.nextInt(20) + 20;
									spark.get(i).grow = true;
									spark.get(i).rate = rando.nextInt(7) + 3;
								}						
							}
							
							toCart(spark.get(i).pos.x - spark.get(i).size/2, spark.get(i).pos.y - spark.get(i).size/2, spark.get(i).size, spark.get(i).size);					
							sb.drawSprite(oo[0], oo[1], spark.get(i).size, spark.get(i).size, Assets.spark);						
						}						
					} 
					
					// Setting going_to_world_first back to true and the timer back to 2 lets the
					// next transition run its setup again. ResetSeason runs only when
					// season_next_event is above -1, and always before BuildSeason.
					if (going_to_world_timer <= 0) {
						going_to_world = false;					
						going_to_world_first = true;
						going_to_world_timer = 2;
	
						if (season_next_event > -1) 
							ResetSeason(); 
						
						season_loaded = false;
						season_load_complete = false;
						season_load_timeout = 3;
						season_start = true;
						
						BuildSeason();					
						firstSeasonRun = true;						
						
						state = 13;

					}
				}											
			}			

			sb.endBatch();
		}
	}

}
