package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {

	/**
	 * The gameplay screen.
	 */
	public class GameInstance extends GLScreen {

		SpriteBatcher sb;
		String text;
		/**
		 * These offsets are subtracted from every placed coordinate so the info moves with the
		 * background; both start at 0.
		 */
		float bgAdjustY = 0.0F;
		float bgAdjustX = 0.0F;

		/**
		 * Places game information (differs by game state).
		 */
		public void PlaceInfoNew(float deltaTime) {
            if (netGame) {
                placeNetInfo();
                ShowMoney(money, zoomAmt * 12, -10, zoomAmt * 55 - bgAdjustY, -1);
            } else if (!practice) // game mode
			{
                // The cast drops the fraction, so a distDisplay of 123.9 reads 123, and
                // SubFootDisplay is shown on the next row.
                ShowPull((int) distDisplay, zoomAmt * 21, 6, zoomAmt * 2 - bgAdjustY, 1);
                ShowText(SubFootDisplay(distDisplay), 8 * zoomAmt, 70, zoomAmt * 12 - bgAdjustY, 1);
                if (!accuracyGame) {
                    if (showPullOff) {
                        ShowTextBlackBG(PULLOFF, zoomAmt * 10, 6, zoomAmt * 40 - bgAdjustY, 1);
                    }
                    ShowMoney(money, zoomAmt * 12, 6, zoomAmt * 26 - bgAdjustY, 1);
                } else if (!accuracyNoteOn) {
                    // The target number and its two 10-unit labels share row 21, stacked at 21 and
                    // 31 beside it.
                    ShowPull(accuracyTarget, zoomAmt * 21, 6, zoomAmt * 21 - bgAdjustY, 1);
                    // toCart writes the screen position into oo, so each drawSprite must come
                    // right after its own toCart call.
                    toCart(zoomAmt * 75 - bgAdjustX + cx, zoomAmt * 21 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][5]);
                    toCart(zoomAmt * 75 - bgAdjustX + cx, zoomAmt * 31 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][19]);
                }
            } else // practice mode
            {
                ShowPull((int) distDisplay, zoomAmt * 21, 6, zoomAmt * 2 - bgAdjustY, 1);
                toCart(zoomAmt * 75 - bgAdjustX + cx, zoomAmt * 2 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][5]);
                toCart(zoomAmt * 75 - bgAdjustX + cx, zoomAmt * 12 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][19]);
                if (!accuracyGame) {
                    ShowMoney(money, zoomAmt * 12, 6, zoomAmt * 25 - bgAdjustY, 1);
                } else if (!accuracyNoteOn) {
                    ShowPull(accuracyTarget, zoomAmt * 21, 6, zoomAmt * 21 - bgAdjustY, 1);
                    toCart(zoomAmt * 75 - bgAdjustX + cx, zoomAmt * 21 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][5]);
                    toCart(zoomAmt * 75 - bgAdjustX + cx, zoomAmt * 31 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][19]);
                }
            }
        }

		/**
		 * Places the distance and money info, shifted by the ad gap.
		 */
		public void PlaceTOWInfoNew() {
            // Every row here is pushed down by adGap, and the labels are sized by adS times
            // zoomAmt instead of a fixed 10.
            ShowPull((int) distDisplay, zoomAmt * 21, 2, zoomAmt * 25 - bgAdjustY + adGap, 1); // distance
            // The extra 3 units nudge the labels right of the distance digits.
            toCart(zoomAmt * 68 - bgAdjustX + cx + 3, zoomAmt * 26 - bgAdjustY + adGap, adS * zoomAmt, adS
                    * zoomAmt);
            sb.drawSprite(oo[0], oo[1], adS * zoomAmt, adS * zoomAmt, Assets.text[0][5]); // feet
            toCart(zoomAmt * 68 - bgAdjustX + cx + 3, zoomAmt * 36 - bgAdjustY + adGap, adS * zoomAmt, adS
                    * zoomAmt);
            sb.drawSprite(oo[0], oo[1], adS * zoomAmt, adS * zoomAmt, Assets.text[0][19]); // pull
            if (!practice) {
                ShowMoney(money, zoomAmt * 18, -3, zoomAmt * 48 - bgAdjustY + adGap, -1);
            } else {
                ShowMoney(money, zoomAmt * 18, -2, zoomAmt * 4 - bgAdjustY + adGap, -1);
            }
        }

		/**
		 * Places the distance, accuracy target, pull-off and money info.
		 */
		public void PlaceInfo(float deltaTime) {
            if (netGame) {
                placeNetInfo();
            }
            // Net games draw their distances in placeNetInfo, so the plain distance and target
            // rows are skipped for them.
            if (!showResults && !netGame) {
                if (accuracyGame && !accuracyNoteOn) {
                    ShowTextBlackBG(TARGET, 8, 16, zoomAmt * 2 - bgAdjustY, 1);
                    ShowPull(accuracyTarget, zoomAmt * 21, 2, zoomAmt * 12 - bgAdjustY, 1); // distance
                    toCart(zoomAmt * 65 - bgAdjustX + cx, zoomAmt * 12 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][5]); // feet
                    toCart(zoomAmt * 65 - bgAdjustX + cx, zoomAmt * 22 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
                    sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][19]); // pull
                }
                // puller info
                ShowText("" + (int) distDisplay, zoomAmt * 32, -190 - bgAdjustX, zoomAmt * 10 - bgAdjustY, -1);

                ShowText(SubFootDisplay(distDisplay), zoomAmt * 12, 206, zoomAmt * 27 - bgAdjustY, 1);
            }

			if (!practice) // game mode
			{
				// An exception from the pull-off drawing is only printed, so the money display
				// below is still drawn.
				try {
                    if (!netGame) {
                        if (showPullOff) // pulloff
                        {
                            if (!showResults) {
                                ShowTextBlackBG(PULLOFF, zoomAmt * 10, 2, zoomAmt * 2 - bgAdjustY, 1);
                            } else {
                                ShowTextBlackBG(PULLOFF, zoomAmt * 10, 2, zoomAmt * 2 - bgAdjustY, 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Money display...
            ShowMoney(money, zoomAmt * 18, -10, zoomAmt * 2 - bgAdjustY, -1);
        }

		/**
		 * Places both distances and the win trophies for a network game.
		 */
		public void placeNetInfo() {
            if (!showingAd) {
                // The backdrop grows from 56 to 71 units tall while showingAd is set, so the rows
                // below stay covered.
                toCart(cx + zoomAmt * 1 - bgAdjustX, zoomAmt * 1 - bgAdjustY, zoomAmt * 131, zoomAmt * 56);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 131, zoomAmt * 56, Assets.bg_pick);
            } else {
                toCart(cx + zoomAmt * 1 - bgAdjustX, zoomAmt * 1 - bgAdjustY, zoomAmt * 131, zoomAmt * 71);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 131, zoomAmt * 71, Assets.bg_pick);
            }
            toCart(cx + zoomAmt * 5 - bgAdjustX, zoomAmt * 17 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][21]);
            toCart(cx + zoomAmt * 5 - bgAdjustX, zoomAmt * 27 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][18]);
            // The batch is closed here because each following section draws from a different
            // texture or tint, so the caller must have a batch open on entry.
            sb.endBatch();
            if (rx_blew_up) {
                // The vsDistDisplay row is tinted with the extra beginBatch arguments only while
                // rx_blew_up is set.
                sb.beginBatch(Assets.tp, 1, 0, 0, 1);
            } else {
                sb.beginBatch(Assets.tp);
            }
            ShowPull(vsDistDisplay, zoomAmt * 26, 15, zoomAmt * 2 - bgAdjustY, 1); // distance
            toCart(cx + zoomAmt * 97 - bgAdjustX, zoomAmt * 5 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][5]); // feet
            toCart(cx + zoomAmt * 97 - bgAdjustX, zoomAmt * 15 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][19]); // pull
            sb.endBatch();
            // The own-distance row takes its tint from blew_up, independently of the row above.
            if (blew_up) {
                sb.beginBatch(Assets.tp, 1, 0, 0, 1);
            } else {
                sb.beginBatch(Assets.tp);
            }
            ShowPull((int) distDisplay, zoomAmt * 26, 15, zoomAmt * 27 - bgAdjustY, 1); // distance
            toCart(cx + zoomAmt * 97 - bgAdjustX, zoomAmt * 30 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][5]); // feet
            toCart(cx + zoomAmt * 97 - bgAdjustX, zoomAmt * 40 - bgAdjustY, zoomAmt * 10, zoomAmt * 10);
            sb.drawSprite(oo[0], oo[1], zoomAmt * 10, zoomAmt * 10, Assets.text[0][19]); // pull
            sb.endBatch();
            // The trophies come from texzrecord, so they need their own batch between the two
            // Assets.tp batches.
            sb.beginBatch(texzrecord);
            // u_win trophies sit at y 5, level with the upper distance row; i_win trophies sit at
            // y 31, level with the lower one.
            if (u_win > 0) {
                toCart(cx + zoomAmt * 112 - bgAdjustX, zoomAmt * 5 - bgAdjustY, zoomAmt * 15, zoomAmt * 18);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 15, zoomAmt * 18, texzrecord_trophy[0]); // trophy 1
            }

            if (u_win > 1) {
                toCart(cx + zoomAmt * 112 - bgAdjustX, zoomAmt * 5 - bgAdjustY, zoomAmt * 15, zoomAmt * 18);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 15, zoomAmt * 18, texzrecord_trophy[0]); // trophy 2
            }

            if (i_win > 0) {
                toCart(cx + zoomAmt * 112 - bgAdjustX, zoomAmt * 31 - bgAdjustY, zoomAmt * 15, zoomAmt * 18);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 15, zoomAmt * 18, texzrecord_trophy[0]); // trophy 1
            }

            if (i_win > 1) {
                toCart(cx + zoomAmt * 112 - bgAdjustX, zoomAmt * 31 - bgAdjustY, zoomAmt * 15, zoomAmt * 18);
                sb.drawSprite(oo[0], oo[1], zoomAmt * 15, zoomAmt * 18, texzrecord_trophy[0]); // trophy 2
            }
            sb.endBatch();
            // Reopens a plain Assets.tp batch so the caller can keep drawing from that texture
            // after return.
            sb.beginBatch(Assets.tp);
        }

		/**
		 * Places the money display.
		 */
		public void PlaceTOWInfo() {
            for (int tonk = 0; tonk < trackWetness; tonk++) {
            }
            // After the results appear, money is shown as plain "$" text rather than through
            // ShowMoney.
            if (!showResults) {
                ShowMoney(money, zoomAmt * 18, -2, zoomAmt * 2 - bgAdjustY, -1);
            } else {
                ShowText("$" + money, zoomAmt * 18, -2, zoomAmt * 2 - bgAdjustY);
            }
        }
    }
}
