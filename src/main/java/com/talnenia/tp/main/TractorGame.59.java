package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {

    int length;
    /**
     * Draws short strings as rows of square sprites from a fixed code table. The layout is shared
     * through the startAt, spacer, nstr and textEnd fields, so calls must not overlap.
     */
    public class GameInstance extends GLScreen {

        int[] nstr;
        SpriteBatcher sb;
        float startAt;
        String text;
        float bgAdjustX = 0;
        float spacer;
        float textEnd;

        public void ShowText(String chars, float height, float startEnd, float h) {
            try {
                // The spacer is reset on every call, so each glyph's pitch equals its height.
                spacer = 0;
                if (startEnd < 0) {
                    // A negative startEnd right-aligns the text so it ends at 400 + bgAdjustX +
                    // startEnd. "ABC" at height 20 with startEnd -10 and no adjustment starts at
                    // 400 - 10 - 60 = 330.
                    startAt = 400 + bgAdjustX + startEnd - ((chars.length() * (spacer + height)));
                } else if (startEnd > 0) {
                    // A positive startEnd is a left edge in unzoomed units, scaled by zoomAmt and
                    // shifted against bgAdjustX.
                    startAt = startEnd * zoomAmt - bgAdjustX;

                } else {

                    // Zero centres the text on 200. "ABC" at height 20 starts at 200 - 30 = 170.
                    startAt = (200) - ((chars.length() * (spacer + height)) / 2);
                }
                // nstr is a shared field that each call overwrites with the codes for this string.
                nstr = StringToInt(chars);
                for (int i = 0; i < nstr.length; i++) {
                    try {
                        // Every code keeps its slot in the row, because positions come from i.
                        // Negative codes, 26, 50, 51 and anything above 52 draw nothing but still
                        // leave a gap of one glyph.
                        if (nstr[i] > -1) {
                            // Codes 0 to 25 index Assets.text[0], whatever the current language.
                            if (nstr[i] < 26) {

                                // drawSprite reads oo right after toCart for each glyph, so the
                                // two calls must stay paired and in this order.
                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.text[0][nstr[i]]);
                            } else if (nstr[i] == 26) {

                            } else if (nstr[i] < 37) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                // Codes 27 to 36 map onto Assets.num from index 0, so 27 draws
                                // num[0] and 36 draws num[9].
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.num[nstr[i] - 27]);
                            } else if (nstr[i] == 37) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.hyphen);
                            } else if (nstr[i] == 38) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.at);
                            } else if (nstr[i] == 39) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.dot);
                            } else if (nstr[i] == 40) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.percent);
                            } else if (nstr[i] == 41) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.plussign);
                            } else if (nstr[i] == 42) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.questionmark);
                            } else if (nstr[i] == 43) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.flamesquare);
                            } else if (nstr[i] == 44) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.exclamation);
                            } else if (nstr[i] == 45) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.dollar);
                            } else if (nstr[i] == 46) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.of);
                            } else if (nstr[i] == 47) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.apostrophe);
                            } else if (nstr[i] == 48) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.aleft);
                            } else if (nstr[i] == 49) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.aright);
                            } else if (nstr[i] == 52) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.quote);
                            }
                        }
                        // textEnd is the width drawn so far, measured from startAt. After n glyphs
                        // it is n * height. It keeps its previous value when the string is empty.
                        textEnd = (i + 1) * (spacer + height);
                    } catch (Exception e) {
                        // A failure on one glyph is printed and the loop goes on with the next
                        // glyph. Anything thrown outside the loop ends the call without output.
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
            }
        }

        /**
         * Draws string he of the current language. Some languages are drawn as one prerendered
         * sprite from lang_t and the rest glyph by glyph.
         */
        public void ShowText(int he, float height, float startEnd, float h) {
            try {

            // These languages are drawn as one prerendered sprite from lang_t instead of glyph by glyph
            if (lang == HINDI || lang == RUSSIAN || lang == THAI) {
                // In this branch the height argument is ignored and textEnd is left unchanged.
                float HEIGHT = lang_mult[lang];
                if (startEnd < 0) {
                    // Every width in this branch is lang_w[lang][he] scaled by HEIGHT/28, with
                    // HEIGHT taken from lang_mult rather than the height argument. With a width of
                    // 140 and HEIGHT 14, the strip is 70 wide and, right-aligned with startEnd
                    // -10, starts at 400 + bgAdjustX - 80.
                    startAt = 400 + bgAdjustX + startEnd - ((lang_w[lang][he] * (HEIGHT / 28)));
                } else if (startEnd > 0) {
                    startAt = startEnd * zoomAmt - bgAdjustX;

                } else {

                    startAt = (200) - ((lang_w[lang][he] * (HEIGHT / 28)) / 2);
                }
                // The caller must already be inside a batch on Assets.tp. That batch is closed so
                // the prerendered strip can be drawn from lang_t in its own batch, and then
                // reopened on Assets.tp so later glyph draws still work.
                sb.endBatch();
                sb.beginBatch(lang_t);
                // The strip is placed slightly lower, at 0.985 of h, to match where glyph rows
                // sit.
                toCart(cx + startAt, h * 0.985f, lang_w[lang][he] * (HEIGHT / 28), HEIGHT);
                sb.drawSprite(oo[0], oo[1], lang_w[lang][he] * (HEIGHT / 28), HEIGHT, lang_tr[he]);
                sb.endBatch();
                sb.beginBatch(Assets.tp);
            } else {

                if (lang != ENGLISH) {

                    // A translation longer than the row-0 string is drawn at half height, and so
                    // at half pitch. A 12-character string at height 20 then spans 120 instead of
                    // 240.
                    if (languages[lang][he].length() > languages[0][he].length()) {

                        height *= .5f;

                    }
                }
                    // The glyph path draws languages[lang][he] with the same codes and layout as
                    // the string overload.
                    text = languages[lang][he];
                    spacer = 0;
                    if (startEnd < 0) {
                        startAt = 400 + bgAdjustX + startEnd - ((text.length() * (spacer + height)));
                    } else if (startEnd > 0) {
                        startAt = startEnd * zoomAmt - bgAdjustX;

                    } else {

                        startAt = (200) - ((text.length() * (spacer + height)) / 2);
                    }
                    nstr = StringToInt(text);
                    for (int i = 0; i < nstr.length; i++) {
                        try {
                            if (nstr[i] > -1) {
                                if (nstr[i] < 26) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.text[0][nstr[i]]);
                                } else if (nstr[i] == 26) {

                                } else if (nstr[i] < 37) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.num[nstr[i] - 27]);
                                } else if (nstr[i] == 37) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.hyphen);
                                } else if (nstr[i] == 38) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.at);
                                } else if (nstr[i] == 39) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.dot);
                                } else if (nstr[i] == 40) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.percent);
                                } else if (nstr[i] == 41) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.plussign);
                                } else if (nstr[i] == 42) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.questionmark);
                                } else if (nstr[i] == 43) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.flamesquare);
                                } else if (nstr[i] == 44) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.exclamation);
                                } else if (nstr[i]== 45) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.dollar);
                                } else if (nstr[i] == 46) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.of);
                                } else if (nstr[i] == 47) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.apostrophe);
                                } else if (nstr[i] == 48) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.aleft);
                                } else if (nstr[i] == 49) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.aright);
                                } else if (nstr[i] == 52) {

                                    toCart(cx + startAt + i * (spacer + height), h, height, height);
                                    sb.drawSprite(oo[0], oo[1], height, height, Assets.quote);
                                }
                            }
                            // As in the string overload, this is the pitch times the glyphs
                            // processed. Here the pitch is the possibly halved height.
                            textEnd = (i + 1) * (spacer + height);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


            } catch (Exception e) {
            }

        }

        /**
         * Same glyph drawing as the first overload, but alignment is chosen by space and centring
         * uses startEnd.
         */
        public void ShowText(String chars, float height, float startEnd, float h, int space) {
            try {
                spacer = 0;
                // Unlike the other overloads, the sign of space picks the alignment. startEnd is
                // still used as the offset, or as the centre when space is 0.
                if (space < 0) {
                    startAt = 400 + bgAdjustX + startEnd - ((chars.length() * (spacer + height)));
                } else if (space > 0) {
                    startAt = startEnd * zoomAmt - bgAdjustX;

                } else {

                    // Centres on startEnd instead of the fixed 200. "AB" at height 10 with
                    // startEnd 300 starts at 290.
                    startAt = startEnd - ((chars.length() * (spacer + height)) / 2);
                }
                nstr = StringToInt(chars);
                for (int i = 0; i < nstr.length; i++) {
                    try {
                        if (nstr[i] > -1) {
                            if (nstr[i] < 26) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.text[0][nstr[i]]);
                            } else if (nstr[i] == 26) {

                            } else if (nstr[i] < 37) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.num[nstr[i] - 27]);
                            } else if (nstr[i] == 37) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.hyphen);
                            } else if (nstr[i] == 38) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.at);
                            } else if (nstr[i] == 39) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.dot);
                            } else if (nstr[i] == 40) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.percent);
                            } else if (nstr[i] == 41) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.plussign);
                            } else if (nstr[i] == 42) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.questionmark);
                            } else if (nstr[i] == 43) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.flamesquare);
                            } else if (nstr[i] == 44) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.exclamation);
                            } else if (nstr[i] == 45) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.dollar);
                            } else if (nstr[i] == 46) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.of);
                            } else if (nstr[i] == 47) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.apostrophe);
                            } else if (nstr[i] == 48) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.aleft);
                            } else if (nstr[i] == 49) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.aright);
                            } else if (nstr[i] == 52) {

                                toCart(cx + startAt + i * (spacer + height), h, height, height);
                                sb.drawSprite(oo[0], oo[1], height, height, Assets.quote);
                            }
                        }
                        textEnd = (i + 1) * (spacer + height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
            }
        }
    }
}
