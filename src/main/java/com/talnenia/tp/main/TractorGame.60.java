package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import java.util.ArrayList;

public class TractorGame extends GLGame {

	int length;
	ArrayList<NetGame> ng;

	public class GameInstance extends GLScreen {

		float bgAdjustX = 0;
		int q;
		int ngDisplayStart;
		int[] curGameIndex;
		NetGame rng;

		// align < 0: text ends at x + 400; align > 0: text starts at
		// zoomAmt * x; align == 0: text is centered on x.
		// Character codes: 0-25 letters, 26 draws nothing, 27-36 digits,
		// higher codes are symbols.

		public void ShowText(int langIndex, float size, float x, float y,
				int align) {
			// Any exception in this method, such as a langIndex outside the tables, ends it
			// silently; glyphs already queued stay drawn.
			try {
				if (lang == HINDI || lang == RUSSIAN || lang == THAI) {

					// these languages are drawn from a pre-rendered texture
					float width = size * lang_mult[lang];
					if (align < 0) {
						startAt = bgAdjustX + 400 + x
								- (lang_w[lang][langIndex] * (width / 28f));
					} else if (align > 0) {
						startAt = zoomAmt * x - bgAdjustX;
					} else {
						startAt = x
								- ((lang_w[lang][langIndex] * (width / 28f)) / 2);
					}

					// The current batch must be ended before switching to the language texture,
					// and Assets.tp is begun again afterwards so that later drawing in the same
					// frame uses the main atlas.
					sb.endBatch();
					sb.beginBatch(lang_t);
					// lang_w entries scale by width/28. For example, size 20 with lang_mult 1.5
					// gives width 30, so an entry of 140 is drawn 140 * 30 / 28 = 150 wide.
					toCart(cx + startAt, y * 0.985f, (lang_w[lang][langIndex])
							* (width / 28f), width);

					sb.drawSprite(oo[0], oo[1],
							(lang_w[lang][langIndex]) * (width / 28f), width,
							lang_tr[langIndex]);

					sb.endBatch();
					sb.beginBatch(Assets.tp);

				} else {
					String s = languages[lang][langIndex];
					text = languages[lang][langIndex];
					// A translation longer than the English entry is drawn at half size whatever
					// the length difference, so 12 characters against 10 gives the same halving as
					// 30 against 10.
					if (lang != ENGLISH)
						if (languages[lang][langIndex].length() > languages[0][langIndex]
								.length())
							size *= 0.5f;

					// This sets the shared field, so later calls to ShowTextBlackBG(String) also
					// run with no spacing.
					spacer = 0;

					if (align < 0) {
						// Each character takes spacer + size. Five characters at size 20 with x
						// and bgAdjustX at 0 start at 300 and end at 400.
						startAt = bgAdjustX + 400 + x - (s.length()) * ((spacer + size));
					} else if (align > 0) {
						startAt = zoomAmt * x - bgAdjustX;
					} else {
						startAt = x - (s.length() * (spacer + size)) / 2;
					}

					// Negative codes are skipped but still take up a slot. In this method code 52
					// draws the quote, and 50 and 51 draw nothing.
					nstr = StringToInt(text);
					for (int i = 0; i < nstr.length; i++) {
						try {
							if (nstr[i] > -1) {
								if (nstr[i] < 26) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.text[0][nstr[i]]);
								} else if (nstr[i] == 26) {

								} else if (nstr[i] < 37) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.num[nstr[i] - 27]);

								} else if (nstr[i] == 37) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.hyphen);

								} else if (nstr[i] == 38) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.at);
								} else if (nstr[i] == 39) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.dot);
								} else if (nstr[i] == 40) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.percent);
								} else if (nstr[i] == 41) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.plussign);
								} else if (nstr[i] == 42) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.questionmark);
								} else if (nstr[i] == 43) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.flamesquare);
								} else if (nstr[i] == 44) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.exclamation);
								} else if (nstr[i] == 45) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.dollar);
								} else if (nstr[i] == 46) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.of);
								} else if (nstr[i] == 47) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.apostrophe);
								} else if (nstr[i] == 48) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.aleft);
								} else if (nstr[i] == 49) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.aright);
								} else if (nstr[i] == 52) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.quote);
								}
							}
							// textEnd is the width covered through character i, measured from
							// startAt rather than from the screen. Skipped codes also advance it,
							// so five characters at size 20 give 100.
							textEnd = (i + 1) * (spacer + size);
						} catch (Exception c) {
							c.printStackTrace();
						}
					}
				}
			} catch (Exception e) {

			}
		}

		float textEnd;
		String text;
		int[] nstr;
		SpriteBatcher sb;
		float spacer;

		/**
		 * Unlike the other overloads, this one never switches batches or resets spacer, so it uses
		 * whatever spacer was last set.
		 */
		public void ShowTextBlackBG(String s, float size, float x, float y,
				int align) {
			if (align < 0) {
				startAt = bgAdjustX + 400 + x - (s.length()) * ((spacer + size));
			} else if (align > 0) {
				startAt = x * zoomAmt - bgAdjustX;
			} else {
				// Centering here uses raw x, with no zoomAmt or bgAdjustX applied.
				startAt = x - (s.length() * (spacer + size)) / 2;
			}

			nstr = StringToInt(s);

			for (int i = 0; i < nstr.length; i++) {
				try {
					if (nstr[i] > -1) {
						if (nstr[i] < 26) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.text[0][nstr[i]]);
						} else if (nstr[i] == 26) {

						} else if (nstr[i] < 37) {

							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.num[nstr[i] - 27]);
						} else if (nstr[i] == 37) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.hyphen);
						} else if (nstr[i] == 38) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.at);
						} else if (nstr[i] == 39) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.dot);
						} else if (nstr[i] == 40) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.percent);
						} else if (nstr[i] == 41) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.plussign);
						} else if (nstr[i] == 42) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.questionmark);
						} else if (nstr[i] == 43) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.flamesquare);
						} else if (nstr[i] == 44) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.exclamation);
						} else if (nstr[i] == 45) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.dollar);
						} else if (nstr[i] == 46) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.of);
						} else if (nstr[i] == 47) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.apostrophe);
						} else if (nstr[i] == 48) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.aleft);
						} else if (nstr[i] == 49) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.aright);
						} else if (nstr[i] == 50) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.colon);
						} else if (nstr[i] == 51) {
							toCart(cx + startAt + i * (spacer + size), y, size, size);
							sb.drawSprite(oo[0], oo[1], size, size,
									Assets.quote);
						}
					}
					textEnd = (i + 1) * (spacer + size);
				} catch (Exception c) {
					c.printStackTrace();
				}
			}
		}

		public void ShowTextBlackBG(int langIndex, float size, float x, float y,
				int align) {

			try {
				String s;
				if (lang == HINDI || lang == RUSSIAN || lang == THAI) {

					// these languages are drawn from a pre-rendered texture
					float width = size * lang_mult[lang];
					if (align < 0) {
						startAt = bgAdjustX + 400 + x
								- (lang_w[lang][langIndex] * (width / 28f));
					} else if (align > 0) {
						startAt = zoomAmt * x - bgAdjustX;
					} else {
						startAt = x
								- ((lang_w[lang][langIndex] * (width / 28f)) / 2);
					}

					sb.endBatch();
					sb.beginBatch(lang_t);
					toCart(cx + startAt, y * 0.985f, (lang_w[lang][langIndex])
							* (width / 28f), width);
					sb.drawSprite(oo[0], oo[1],
							(lang_w[lang][langIndex]) * (width / 28f), width,
							lang_tr[langIndex]);
					sb.endBatch();
					sb.beginBatch(Assets.tp);

				} else {
					// shrink translations longer than the English text to the same total width
					if (lang != ENGLISH)
						if (languages[lang][langIndex].length() > languages[0][langIndex]
								.length()) {

							// The size is scaled so the translation spans the same total width as
							// the English text. English with 8 characters against a 10-character
							// translation gives size * 0.8.
							size = (float) languages[0][langIndex].length()
									/ languages[lang][langIndex]
											.length() * size;
						}

					s = text = languages[lang][langIndex];

					if (align < 0) {
						startAt = bgAdjustX + 400 + x - (s.length()) * ((spacer + size));
					} else if (align > 0) {
						startAt = zoomAmt * x - bgAdjustX;
					} else {
						// Unlike ShowText, centering here applies zoomAmt and bgAdjustX to x.
						startAt = zoomAmt * x
								- (text.length() * (spacer + size)) / 2
								- bgAdjustX;
					}

					nstr = StringToInt(text);
					for (int i = 0; i < nstr.length; i++) {
						try {
							if (nstr[i] > -1) {
								if (nstr[i] < 26) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.text[0][nstr[i]]);
								} else if (nstr[i] == 26) {

								} else if (nstr[i] < 37) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.num[nstr[i] - 27]);

								} else if (nstr[i] == 37) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.hyphen);
								} else if (nstr[i] == 38) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.at);

								} else if (nstr[i] == 39) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.dot);
								} else if (nstr[i] == 40) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.percent);
								} else if (nstr[i] == 41) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.plussign);
								} else if (nstr[i] == 42) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.questionmark);
								} else if (nstr[i] == 43) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.flamesquare);
								} else if (nstr[i] == 44) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.exclamation);
								} else if (nstr[i] == 45) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.dollar);
								} else if (nstr[i] == 46) {

									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.of);
								} else if (nstr[i] == 47) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.apostrophe);
								} else if (nstr[i] == 48) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.aleft);
								} else if (nstr[i] == 49) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.aright);
								} else if (nstr[i] == 52) {
									toCart(cx + startAt + i * (spacer + size), y,
											size, size);
									sb.drawSprite(oo[0], oo[1], size, size,
											Assets.quote);
								}
							}

							textEnd = (i + 1) * (spacer + size);
						} catch (Exception c) {
							c.printStackTrace();
						}
					}
				}
			} catch (Exception e) {

			}

		}

		float startAt;

		public void MoneyDisplayTest() {
			// The step grows with the amount: 99 becomes 100, 100 becomes 200, 10000 becomes
			// 11000, and from 1000000 on each call adds 1000000.
			if (money < 100)
				money++;
			else if (money < 10000)
				money += 100;
			else if (money < 1000000)
				money += 1000;
			else
				money += 1000000;
		}

		/**
		 * The parameter hides the startAt field, so text layout state is not touched here.
		 */
		public void SetNetDisplay(int startAt) {
			ngDisplayStart = startAt;
			q = 0;
			// This fills exactly three slots of ngdisplayArray, so that array and curGameIndex
			// must hold at least three entries.
			for (int i = startAt; i < startAt + 3; i++) {
				try {
					rng = ng.get(i);
					// curGameIndex is set only when a game exists. A placeholder slot keeps the
					// index from an earlier call.
					ngdisplayArray[q] = rng;
					curGameIndex[q] = i;

				} catch (Exception e) {
					// An index past the end of ng, or a negative startAt, yields a placeholder
					// marked by gid -1, myposition -1 and gameState -2.
					ngdisplayArray[q] = new NetGame();
					ngdisplayArray[q].gid = -1;
					ngdisplayArray[q].myposition = -1;
					ngdisplayArray[q].gameState = -2;
				}
				q++;
			}
		}

		public void SetNetDisplayNull(int index) {

			// This uses the same placeholder marking as SetNetDisplay, and index must lie within
			// ngdisplayArray.
			ngdisplayArray[index] = new NetGame();
			ngdisplayArray[index].gid = -1;
			ngdisplayArray[index].myposition = -1;
			ngdisplayArray[index].gameState = -2;

		}

	}// end GameInstance

}
