package com.talnenia.tp.main;

import android.graphics.Color;
import com.talnenia.tp.Cml;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.VLib;
import com.talnenia.tp.Vml;

public class TractorGame extends GLGame {
    int length;

    public class GameInstance extends GLScreen {
        float sled_red, sled_green, sled_blue;

        /* 
         * Common Functions
         */
        public void LoadLight() {
            nighttime_t = new Texture(((GLGame) game), "nightime_overlay.png", am);
            nighttime_tr = new TextureRegion(nighttime_t, 1, 1, 1024, 512);
            nighttime_black_tr = new TextureRegion(nighttime_t, 1, 730, 1024, 286);
            light_tower_t = new Texture(((GLGame) game), "light_pole_0.png", am);
            light_tower_tr = new TextureRegion(light_tower_t, 1, 1, 232, 512);
            nighttime_flash_t = new Texture(((GLGame) game), "nighttime_flash.png", am);
            nighttime_flash_tr = new TextureRegion(nighttime_flash_t, 0, 0, 512, 512);
        }

        public void LoadVenueTexture(int venueRandom, int dayRandom) {
            // The venue and day pick one image index per layer; those indices then select rows in
            // the Vml and Lib2 tables.
            bgI = Vml.raceBg[venueRandom][dayRandom];
            mgI = Vml.raceMg[venueRandom][dayRandom];
            fgI = Vml.raceFg[venueRandom][dayRandom];
            // Out-of-bounds limits follow the foreground index.
            oob_min = Lib2.oob_min[fgI];
            oob_max = Lib2.oob_max[fgI];
            bgTexture = new Texture(((GLGame) this.game), Vml.venuePNG[bgI], am);
            mgTexture = new Texture(((GLGame) this.game), Vml.venuePNG[mgI], am);
            // The two extra arguments are the same point used as the dirt region's top-left corner
            // below; keep them in step.
            fgTexture = new Texture(((GLGame) this.game), Vml.venuePNG[fgI], (int) (Vml.vfX[fgI] + Vml.dirtX[fgI]), (int) (Vml.vfY[fgI] + Vml.dirtY[fgI]), am);
            // Channels are 0..255, so dividing by 256 gives 0 to about 0.996 (255 / 256), never
            // exactly 1.0.
            sled_red = Color.red(fgTexture.color) / 256f;
            sled_green = Color.green(fgTexture.color) / 256f;
            sled_blue = Color.blue(fgTexture.color) / 256f;
            bg = new TextureRegion(bgTexture, Vml.vbX[bgI], Vml.vbY[bgI], Vml.vbW[bgI], Vml.vbH[bgI]);
            mg = new TextureRegion(mgTexture, Vml.vmX[mgI], Vml.vmY[mgI], Vml.vmW[mgI], Vml.vmH[mgI]);
            fg = new TextureRegion(fgTexture, Vml.vfX[fgI], Vml.vfY[fgI], Vml.vfW[fgI], Vml.vfH[fgI]);
            dirt = new TextureRegion(fgTexture, Vml.vfX[fgI] + Vml.dirtX[fgI], Vml.vfY[fgI] + Vml.dirtY[fgI], 15, 15);
            dirt_color = fgTexture.color;
            BuildCrowd();
        }

        public void LoadVenueTextureSpecial(int venueRandom) {
            // nextInt(2) is 0 or 1, so index 10 or 11 is used for all three layers.
            int num = 10 + rando.nextInt(2);
            bgI = num;
            mgI = num;
            fgI = num;
            oob_min = Lib2.oob_min[fgI];
            oob_max = Lib2.oob_max[fgI];
            bgTexture = new Texture(((GLGame) this.game), Vml.venuePNG[bgI], am);
            mgTexture = new Texture(((GLGame) this.game), Vml.venuePNG[mgI], am);
            fgTexture = new Texture(((GLGame) this.game), Vml.venuePNG[fgI], am);
            bg = new TextureRegion(bgTexture, Vml.vbX[bgI], Vml.vbY[bgI], Vml.vbW[bgI], Vml.vbH[bgI]);
            mg = new TextureRegion(mgTexture, Vml.vmX[mgI], Vml.vmY[mgI], Vml.vmW[mgI], Vml.vmH[mgI]);
            fg = new TextureRegion(fgTexture, Vml.vfX[fgI], Vml.vfY[fgI], Vml.vfW[fgI], Vml.vfH[fgI]);
            // A fixed 20, 30 offset is used here instead of the dirtX and dirtY tables.
            dirt = new TextureRegion(fgTexture, Vml.vfX[fgI] + 20, Vml.vfY[fgI] + 30, 15, 15);
            dirt_color = fgTexture.color;
            BuildCrowd();
        }

        public void BuildCrowd() {
            // Cleared first so that reloading a venue replaces the 40 members (4 rows of 10)
            // instead of adding to them.
            crwd.clear();
            LoadCrowd();
            for (int k = 0; k < 4; k++) {
                for (int i = 0; i < 10; i++) {
                    Crowd c = new Crowd();
                    c.type = rando.nextInt(Cml.cW.length);
                    while (c.type == 2) c.type = rando.nextInt(Cml.cW.length);
                    c.state = rando.nextInt(2);
                    // Members are spaced 350 apart with 0..99 of jitter, so i = 9 lands between
                    // 3150 and 3249.
                    c.x = i * 350 + rando.nextInt(100);
                    // Back rows are smaller: k = 0 gives 0.325, k = 1 about 0.333, k = 2 0.35 and
                    // k = 3 0.4.
                    float scale = 0.3f + (0.1f / (4 - k));
                    c.w = Cml.cW[c.type] * scale;
                    c.h = Cml.cH[c.type] * scale;
                    // The bottom edge rests at fgY + 15, lifted by 0..4; yh keeps this starting
                    // height.
                    c.y = (VLib.fgY[fgI] + 15) - c.h - rando.nextInt(5);
                    c.yh = c.y;
                    c.jumps = Cml.jumps[c.type];
                    // Ranges from 50 to 149.
                    c.moviness = rando.nextInt(100) + 50;
                    crwd.add(c);
                }
            }
        }
        
        /* 
         * Main Menu Functions
         */
        public void LoadMainTexture() {
            /*
             * Repair, menu bar
             */
            main_new = new Texture(((GLGame) game), "main_new.png", am);
            main_new_bg = new TextureRegion(main_new, 2, 1, 16, 16);
            main_new_button[0] = new TextureRegion(main_new, 19, 1, 10, 32);
            main_new_button[1] = new TextureRegion(main_new, 29, 1, 10, 32);
            main_new_button[2] = new TextureRegion(main_new, 39, 1, 10, 32);
            main_new_corner[0] = new TextureRegion(main_new, 19, 1, 10, 16);
            main_new_corner[1] = new TextureRegion(main_new, 39, 1, 10, 16);
            main_new_corner[2] = new TextureRegion(main_new, 19, 17, 10, 16);
            main_new_corner[3] = new TextureRegion(main_new, 39, 17, 10, 16);
            main_new_hor_box = new TextureRegion(main_new, 26, 2, 16, 2);
            main_new_vert_box = new TextureRegion(main_new, 20, 9, 2, 16);
            main_new_repair = new TextureRegion(main_new, 3, 55, 255, 230);
            /*
             * New main menu
             */
            main_new_flags[0] = new TextureRegion(main_new, 10, 293, 69, 75);
            main_new_flags[1] = new TextureRegion(main_new, 110, 293, 69, 75);
            main_new_flags[2] = new TextureRegion(main_new, 197, 293, 69, 75);
            main_new_flags[3] = new TextureRegion(main_new, 294, 293, 69, 75);
            main_new_flags[4] = new TextureRegion(main_new, 397, 293, 69, 75);
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 5; x++) {
                    // Cells are 124 by 200 in a 5 by 2 grid starting at y 624; index y * 5 + x, so
                    // index 7 is at (248, 824).
                    main_new_bear[y * 5 + x] = new TextureRegion(main_new, 124 * x, 624 + y * 200, 124, 200);
                }
            }
            /*
             * Main menu
             */
            main = new Texture(((GLGame) game), "main_new.png", am);
            mainbg = new TextureRegion(main, 328, 501, 173, 86);
            /*
             * Stars
             */
            main_star[0] = new TextureRegion(main, 273, 91, 50, 50);
            main_star[1] = new TextureRegion(main, 273, 144, 50, 50);
            main_star[2] = new TextureRegion(main, 273, 194, 50, 50);
            main_star[3] = new TextureRegion(main, 326, 91, 50, 50);
            /*
             * Logos
             */
            logos[0][0] = new TextureRegion(main, 1, 387, 106, 106);
            logos[0][1] = new TextureRegion(main, 107, 387, 106, 106);
            logos[0][2] = new TextureRegion(main, 213, 387, 106, 106);
            logos[1][0] = new TextureRegion(main, 319, 387, 106, 106);
            logos[1][1] = new TextureRegion(main, 425, 387, 106, 106);
            logos[1][2] = new TextureRegion(main, 531, 387, 106, 106);
            logos[2][0] = new TextureRegion(main, 1, 493, 106, 106);
            logos[2][1] = new TextureRegion(main, 107, 493, 106, 106);
            logos[2][2] = new TextureRegion(main, 213, 493, 106, 106);
            /*
             * Misc
             */
            main_lock = new TextureRegion(main, 272, 13, 49, 69);
            main_highlight = new TextureRegion(main, 334, 39, 19, 11);
            /*
             * Trophy
             */
            LoadTrophy();
            /*
             * Nitrous button
             */
            nitrous_highlight_t = new Texture(((GLGame) game), "nitrous_highlight.png", am);
            nitrous_highlight_tr = new TextureRegion(nitrous_highlight_t, 0, 0, 512, 512);
        }

        void LoadTrophy() {
            trophy_t = new Texture(((GLGame) game), "trophy.png", am);
            // Indices run right to left across the sheet: index 2 is the leftmost trophy.
            trophy_tr[2] = new TextureRegion(trophy_t, 10, 13, 117, 127);
            trophy_tr[1] = new TextureRegion(trophy_t, 129, 12, 117, 127);
            trophy_tr[0] = new TextureRegion(trophy_t, 249, 11, 117, 127);
            trophy_check_tr = new TextureRegion(trophy_t, 370, 11, 117, 127);
            trophy_check_empty = new TextureRegion(trophy_t, 370, 141, 117, 127);
        }

        /*
         * Shifter
         */
        void LoadShifter() {
            shifter_t = new Texture(((GLGame) game), "shifter.png", am);
            shifter_tr = new TextureRegion(shifter_t, 422, 17, 171, 339);
            shifter_plate_tr = new TextureRegion(shifter_t, 44, 69, 285, 209);
            shifter_text_tr = new TextureRegion(shifter_t, 28, 821, 400, 161);
            shifter_bg_tr = new TextureRegion(shifter_t, 13, 559, 602, 227);
            shifter_success_tr[0] = new TextureRegion(shifter_t, 637, 66, 365, 190);
            shifter_success_tr[1] = new TextureRegion(shifter_t, 659, 538, 320, 244);
            shifter_success_tr[2] = new TextureRegion(shifter_t, 563, 292, 397, 212);
            shifter_status_tr[0] = new TextureRegion(shifter_t, 39, 942, 258, 56);
            shifter_status_tr[1] = new TextureRegion(shifter_t, 39, 868, 258, 56);
            shifter_status_tr[2] = new TextureRegion(shifter_t, 39, 794, 258, 56);
        }
        
        /*
         * Pit
         */
        public void LoadPit() {
            try {
                // On the first load pit is still null, so this throws and the catch swallows it;
                // on later loads the previous pit texture is released before being replaced.
                pit.dispose();
            } catch (Exception e) {
            }
            /*
             * Base
             */
            pit = new Texture(((GLGame) game), "pit.png", am);
            pitbg = new TextureRegion(pit, 2, 280, 305, 201);
            timeind = new TextureRegion(pit, 1, 483, 46, 20);
            pitind = new TextureRegion(pit, 210, 142, 120, 80);
            pitbutton = new TextureRegion(pit, 80, 160, 37, 37);
            pittick = new TextureRegion(pit, 227, 242, 36, 35);
            pitfix = new TextureRegion(pit, 54, 136, 114, 61);
            pitupgrade = new TextureRegion(pit, 380, 1, 114, 61);
            /*
             * Indicators
             */
            for (int k = 0; k < 5; k++) {
                pitLevelInd[k] = new TextureRegion(pit, pitLevelIndX[k], pitLevelIndY[k], 72, 11);
                pitCondInd[k] = new TextureRegion(pit, pitCondIndX[k], pitCondIndY[k], 72, 11);
            }
            /*
             * Icons
             */
            for (int k = 0; k < 6; k++) {
                pitIcon[k] = new TextureRegion(pit, pitIconX[k], pitIconY[k], pitIconW[k], pitIconH[k]);
            }
        }

        /*
         * First menu
         */   
        public void LoadFirstTexture() {
            /*
             * Blank
             */
            first_t = new Texture(((GLGame) game), "firstmenu_blank.png", am);
            firstmenuTextureRegion[0] = new TextureRegion(first_t, 1, 1, 346, 87);
            firstmenuTextureRegion[1] = new TextureRegion(first_t, 297, 371, 213, 136);
            firstmenuTextureRegion[2] = new TextureRegion(first_t, 225, 98, 264, 68);
            firstmenuTextureRegion[3] = new TextureRegion(first_t, 1, 95, 178, 95);
            firstmenuTextureRegion[4] = new TextureRegion(first_t, 3, 267, 342, 99);
            // Uses the same rectangle as index 4.
            firstmenuTextureRegion[5] = new TextureRegion(first_t, 3, 267, 342, 99);
            firstmenuTextureRegion[6] = new TextureRegion(first_t, 348, 170, 162, 109);
            firstmenuTextureRegion[7] = new TextureRegion(first_t, 3, 197, 298, 65);
            firstmenuTextureRegion[9] = new TextureRegion(first_t, 352, 4, 84, 84);
            firstmenuTextureRegion[8] = new TextureRegion(first_t, 520, 370, 116, 136);


            vsfirstmenuTextureRegion = new TextureRegion(first_t, 187, 146, 66, 27);
            firstmenuSponsorShadow = new TextureRegion(first_t, 522, 5, 333, 78);
        }
        
        public void UnloadMainTexture() {
            // Only this reference is cleared; main_new stays loaded.
            main = null;
        }
        
        /*
         * Language
         */
        public void LoadHindiTexture() {
            int shelf = 0;
            lang_t = new Texture(((GLGame) game), "hindi.png", am);
            for (int i = 0; i < total_words; i++) {
                // Ten words per column, each 43 pixels tall; c picks the column x and i - 10 * c
                // is the row within it.
                int c = i / 10;
                // The shelf switch takes effect from the next word, so words 0 to 80 use row start
                // 0, 81 to 140 use row start 1 and 141 onward use row start 2. For example, word
                // 85 sits in column 8 at hindi_row_start[1] + 5 * 43 = start + 215.
                lang_tr[i] = new TextureRegion(lang_t, hindi_x[c], hindi_row_start[shelf] + (i - 10 * c) * 43, lang_w[HINDI][i], 43);
                if (i > 0 && shelf == 0 && i > 79) {
                    shelf = 1;
                } else if (i > 0 && shelf == 1 && i > 139) {
                    shelf = 2;
                }
            }
        }


    }

}
