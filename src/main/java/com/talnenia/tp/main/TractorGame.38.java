package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
    public class GameInstance extends GLScreen {
        SpriteBatcher sb;
        
        void popSomeStars(float deltaTime) {
            run_stars = false;
            if (stars_to_add > 0) {
                run_stars = true;
                if (star_interval > 0f)
                    star_interval -= deltaTime;
                else {
                    star_interval = FINAL_STAR_INTERVAL;
                    stars_to_add--;
                    
                    // Once max_stars entries exist, slots are reused in ring order instead of
                    // growing the lists, so no list grows past max_stars.
                    if (star_index_looped) {
                        star_position.get(next_star_index).x = star_begin.x + rando.nextInt((int)star_range.x) + star_sweep.x;
                        star_position.get(next_star_index).y = star_begin.y + rando.nextInt((int)star_range.y) + star_sweep.y;
                        
                        star_velocity.get(next_star_index).x = star_vel.x;
                        star_velocity.get(next_star_index).y = star_vel.y;
                        
                        // x is the start angle, 0 to 359, and y the spin per frame, -45 to 44 here
                        // but -20 to 19 for a newly added star.
                        star_r.set(next_star_index, new Vector2(rando.nextInt(360), rando.nextInt(90) - 45));
                        
                        // nextInt(300)/100 gives 0.00 to 2.99, so the pop timer starts between
                        // 1.00 and 3.99.
                        star_pop_timer.get(next_star_index).x = (rando.nextInt(300) / 100f) + 1f;
                        
                        next_star_index++;
                    } else {
                        star_position.add(new Vector2(star_begin.x + rando.nextInt((int)star_range.x) + star_sweep.x,
                            star_begin.y + rando.nextInt((int)star_range.y) + star_sweep.y));
                    
                        star_velocity.add(new Vector2(star_vel.x, star_vel.y));

                        star_r.add(new Vector2(rando.nextInt(360), rando.nextInt(40) - 20));
                        // The five twinkle slots stay empty until this star pops and fills them.
                        twinkle_position.add(new Vector2[5]);
                        twinkle_velocity.add(new Vector2[5]);
                        twinkle_r.add(new Float[5]);
                        twinkle_g.add(new Float[5]);
                        twinkle_b.add(new Float[5]);
                        twinkle_a.add(new Float[5]);
                        star_pop_timer.add(new Vector2((rando.nextInt(300) / 100f) + 1f,0));

                        next_star_index++;
                        if (next_star_index == max_stars) {
                            star_index_looped = true;
                        }
                    }
                    
                    // The first value ranges 0.01 to 0.10 and the second 0.80 to 1.19.
                    playSound(Assets.firework_whistle, ((float)rando.nextInt(10)) / 100f + 0.01f,
                            (float)rando.nextInt(40) / 100f + 0.8f);
                    
                    if (next_star_index == max_stars)
                        next_star_index = 0;
                }
            }
            
            for (int i=0;i<star_position.size()-1;i++) {
                
                // Only stars below y 260 are updated or drawn.
                if (star_position.get(i).y < 260f) {
                
                    // A star still in flight whose vertical velocity has turned positive is set to
                    // -1 so it pops later in this same pass.
                    if (star_pop_timer.get(i).x > 0f && star_velocity.get(i).y > 0f) {
                        star_pop_timer.get(i).x = -1f;
                    }
                    
                    star_velocity.get(i).x *= 0.98f;
                    star_velocity.get(i).y *= 0.97f;
                    star_position.get(i).add(star_velocity.get(i));
                    
                    // Timer states: positive means in flight, -10 to 0 means pop pending, and -11
                    // means popped, which keeps a star from popping twice.
                    if (star_pop_timer.get(i).x < 0f && star_pop_timer.get(i).x > -10f) {
                        
                        // pop star if condition is met
                        star_pop_timer.get(i).x = -11f;
                        for (int j=0;j<5;j++) {
                            // New vectors are made so the twinkles do not share the star's
                            // position object.
                            twinkle_position.get(i)[j] = new Vector2(star_position.get(i).x, star_position.get(i).y);
                            twinkle_velocity.get(i)[j] = new Vector2(rando.nextInt(11) - 5, rando.nextInt(11)-5);
                            twinkle_r.get(i)[j] = (float) rando.nextInt(100) / 100f;
                            twinkle_g.get(i)[j] = (float) rando.nextInt(100) / 100f;
                            twinkle_b.get(i)[j] = (float) rando.nextInt(100) / 100f;
                            // twinkle_a is used as the sprite size, 5 to 24.
                            twinkle_a.get(i)[j] = (float) rando.nextInt(20) + 5f;
                        }
                        
                        // About one pop in five flashes a screen-sized white sprite at alpha 0 to
                        // 0.59.
                        if (rando.nextInt(5) == 0) {
                            sb.beginBatch(Assets.tp,1f,1f,1f,(float)rando.nextInt(60)/100f);
                            toCart(cx-600f,-600f,1600f,1440f);
                            sb.drawSprite(oo[0], oo[1], 1600f, 1440f, Assets.white);
                            sb.endBatch();
                        }
                        
                        // After the pop, star_r holds the red and green tint instead of angle and
                        // spin.
                        star_r.get(i).x = (float)rando.nextInt(100) / 100f;
                        star_r.get(i).y = (float)rando.nextInt(100) / 100f;
                        
                        playSound(Assets.firework_boom, ((float)rando.nextInt(50)) / 100f + 0.1f, ((float)rando.nextInt(40)) / 100f + 0.8f);
                        
                        run_stars = true;
                        
                    } else if (star_pop_timer.get(i).x > 0f) {
                        
                        // star is in flight
                        star_velocity.get(i).y += 0.6f*deltaTime;
                        
                        star_r.get(i).x += star_r.get(i).y;

                        // draw star in flight
                        star_flicker = (float)rando.nextInt(100) / 100f;
                        sb.beginBatch(Assets.tp,star_flicker,star_flicker,star_flicker,1f);
                        toCart(cx + star_position.get(i).x, star_position.get(i).y, 7f, 7f);
                        sb.drawSprite(oo[0], oo[1], 7f, 7f, star_r.get(i).x, 0, Assets.stars[0]);
                        sb.endBatch();
                        
                        run_stars = true;
                    } else {
                        
                        // star is not in flight
                        
                        // draw twinkles
                        star_flicker = (float)rando.nextInt(100) / 100f;
                        sb.beginBatch(Assets.tp,star_r.get(i).x * star_flicker,star_r.get(i).y * star_flicker,(float)rando.nextInt(100) / 100f,1f);
                        for (int j=0;j<5;j++) {
                            // Size shrinks by a factor of 0.90 to 0.98 each frame, so 20 becomes
                            // 18.0 to 19.6.
                            twinkle_a.get(i)[j] *= (float) (0.90f + (float)rando.nextInt(9) / 100f);
                            
                            twinkle_velocity.get(i)[j].x *= 0.97f;
                            twinkle_velocity.get(i)[j].y *= 0.97f;

                            twinkle_position.get(i)[j].x += twinkle_velocity.get(i)[j].x;
                            twinkle_position.get(i)[j].y += twinkle_velocity.get(i)[j].y;

                            toCart(cx + twinkle_position.get(i)[j].x, twinkle_position.get(i)[j].y, twinkle_a.get(i)[j], twinkle_a.get(i)[j]);
                            sb.drawSprite(oo[0], oo[1], 
                                    twinkle_a.get(i)[j], twinkle_a.get(i)[j], rando.nextInt(360), 0, Assets.stars[1]);
                            // run_stars stays true while any twinkle is still larger than 0.01.
                            if (twinkle_a.get(i)[j] > 0.01f)
                                run_stars = true;
                        }
                        sb.endBatch();
                    }
                }
            }
        }
    }
}
