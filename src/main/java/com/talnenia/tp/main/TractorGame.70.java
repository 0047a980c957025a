package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;

public class TractorGame extends GLGame {
	public int ratio;

	public class GameInstance extends GLScreen {
		public TextureRegion plugspark;
		SpriteBatcher sb;

		public TextureRegion sHead;
		public Texture sMotorT;
		public TextureRegion[][] sSP;

		boolean engineDown = false;
		float engineDownAmt = 0f;

		/**
		 * Scrolls the part strip, snaps the chosen part into view, and sets each part's size
		 * (partMult) and shift (partXAddtl). partX, partW and partMult need at least
		 * partSetupCategoryTotal entries.
		 */
		public void updateSubSetupScroll() {
			// This guards only the low end of the range; snappingTo must still be below the array
			// length.
			if (snappingTo < 0) snappingTo = 0;
			presentSubSetupScrlAmt = presentSubSetupScrlAmt
					+ slideScreenAmt;
			slideScreenAmtLast = slideScreenAmtLast
					+ slideScreenAmt;
			if (snapToPart) {
				// The slide is damped by 0.8 per call only while it is above 5 in size.
				if (slideScreenAmt > 5f || slideScreenAmt < -5f) {
					slideScreenAmt = slideScreenAmt * 0.8f;
				}
				// The part's left edge is moved 10 px per call until it sits between 190 and 200
				// minus half its width. Once it is there, sliding stops and the part name is
				// shown.
				if (presentSubSetupScrlAmt + partX[snappingTo] > 200f - partW[snappingTo] / 2f) {
					presentSubSetupScrlAmt = presentSubSetupScrlAmt - 10f;
				} else if (presentSubSetupScrlAmt + partX[snappingTo] < 190f - partW[snappingTo] / 2f) {
					presentSubSetupScrlAmt = presentSubSetupScrlAmt + 10f;
				} else {
					slideScreenAmt = 0f;
					slideScreenAmtLast = 0f;
					snapToPart = false;
					presentSetupScrl = false;
					showPartName = true;
				}
			}
			for (int f = 0; f < partSetupCategoryTotal; f++) {
				if ((presentSubSetupScrlAmt + partX[f] + partW[f] < 0)) {
					partMult[f] = 0f;
				} else if ((presentSubSetupScrlAmt + partX[f] + partW[f] > 0)
						&& (presentSubSetupScrlAmt + partX[f] + partW[f] < 200f + partW[f] / 2f)) {
					// While it enters from the left, the size grows from 0 at right edge 0 to 1 at
					// 200 + w/2. For example, with w = 50 a right edge at 112.5 gives 0.5 and a
					// shift of 25. The two ranges meet at left edge 200 - w/2, where the size is
					// 1.
					partMult[f] = (presentSubSetupScrlAmt + partX[f] + partW[f]) / (200f + partW[f] / 2f);
					if (partMult[f] < 0) {
						partMult[f] = 0f;
					}
					partXAddtl[f] = partW[f] - partW[f] * partMult[f];
				} else if ((presentSubSetupScrlAmt + partX[f] >= 200f - partW[f] / 2f)
						&& (presentSubSetupScrlAmt + partX[f] < 400f)) {
					// While it leaves to the right, the size falls from 1 at left edge 200 - w/2
					// to 0 at 400. For example, with w = 50 a left edge at 287.5 gives 0.5.
					partMult[f] = 1 - ((presentSubSetupScrlAmt + partX[f]) - (200f - partW[f] / 2f))
							/ (400f - (200f - partW[f] / 2f));
					if (partMult[f] < 0) {
						partMult[f] = 0f;
					}
					partXAddtl[f] = 0f;
				} else {
					partMult[f] = 0f;
				}
			}
		}

		/**
		 * Draws the tractor with its wheels, the scrolling strip of five parts, and the background
		 * rows. tsw keeps the size returned by the last body draw, and the wheel offsets below
		 * depend on it, so the body must be drawn first.
		 */
		public void presentRecord(float xForHit) {
			float alpha = 1f;
			// Paintable bodies take two passes: the body tinted with the tractor's colour, then
			// the trim untinted over it. Other bodies take one untinted pass.
			if (trt.paintable) {
				sb.beginBatch(ttm, trt.red, trt.green, trt.blue, alpha);
				toCart(tractorSetupLeft + trt.tISX, trt.tISY - trt.height, trt.tISW, trt.tISH);
				tsw = sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1], trt.tISW, trt.tISH, trt.angle + trt.baseangle, 0f, tractorType, tractor);
				sb.endBatch();
				sb.beginBatch(ttm);
				toCart(tractorSetupLeft + trt.tISX, trt.tISY - trt.height, trt.tISW, trt.tISH);
				tsw = sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1], trt.tISW, trt.tISH, trt.angle + trt.baseangle, 0f, tractorType, tractorTrim);
				sb.endBatch();
			} else {
				sb.beginBatch(ttm);
				toCart(tractorSetupLeft + trt.tISX, trt.tISY - trt.height, trt.tISW, trt.tISH);
				tsw = sb.drawSprite(GameInstance.this, ratio, tractorLevel, oo[0], oo[1], trt.tISW, trt.tISH, trt.angle + trt.baseangle, 0f, tractorType, tractor);
				sb.endBatch();
			}
			sb.beginBatch(wtm);
			toCart(tractorSetupLeft + trt.tISX + trt.rWISX, trt.tISY + trt.rWISY, trt.rWISW, trt.rWISH);
			sb.drawSprite(oo[0], oo[1], trt.rWISW, trt.rWISH, setupBigWheel, tractorBigWheel);
			toCart(tractorSetupLeft + trt.tISX  + trt.fWISX, trt.tISY + trt.fWISY - tsw[1] * 2 + (tsw[1] / trt.tISH - .34f) - trt.height, trt.fWISW, trt.fWISH);
			sb.drawSprite(oo[0], oo[1], trt.fWISW, trt.fWISH, setupSmallWheel, tractorSmallWheel);
			// A second rear wheel is drawn only when rearWheel is 2.
			if (trt.rearWheel == 2) {
				toCart(tractorSetupLeft + trt.tISX + trt.rrWISX, trt.tISY + trt.rrWISY - (tsw[1] * 0.5f + (tsw[1] / trt.tISH - .34f)), trt.rrWISW, trt.rrWISH);
				sb.drawSprite(oo[0], oo[1], trt.rrWISW, trt.rrWISH, setupSmallWheel, tractorSSmallWheel);
			}
			sb.endBatch();
			sb.beginBatch(ptm);

			// The scroll moves before the sizes are worked out, but the snap step below only shows
			// in the next frame's sizes.
			presentSetupScrlAmt = presentSetupScrlAmt + slideScreenAmt;
			for (int f = 0; f < 5; f++) {
				// Parts grow while x runs from -50 to 150 and shrink while x runs from 250 to 450.
				// For example, x = 75 gives a size of 0.5, or a 25 px icon.
				if (presentSetupScrlAmt + partX[f] > -50f && presentSetupScrlAmt + partX[f] < 150f) {
					partMult[f] = (presentSetupScrlAmt + partX[f]) / 150f;
				} else if (presentSetupScrlAmt + partX[f] < 450f && presentSetupScrlAmt + partX[f] > 250f) {
					partMult[f] = 1f - (((presentSetupScrlAmt + partX[f]) - 250f) / (150f));
				} else {
					partMult[f] = 1f;
				}
			}
			if (snapToPart) {
				// A 5 px step cannot jump over the 10 px window from 195 to 205, so the snap
				// always ends.
				if (presentSetupScrlAmt + partX[snappingTo] > 205f) {
					presentSetupScrlAmt = presentSetupScrlAmt - 5f;
				} else if (presentSetupScrlAmt + partX[snappingTo] < 195f) {
					presentSetupScrlAmt = presentSetupScrlAmt + 5f;
				} else {
					snapToPart = false;
				}
			}
			for (int f = 0; f < 3; f++) {
				toCart(presentSetupScrlAmt + partX[0], 100f, partMult[0] * 50f, partMult[0] * 50f);
				sb.drawSprite(oo[0], oo[1], partMult[0] * 50f, partMult[0] * 50f, parts[0]);
				toCart(presentSetupScrlAmt + partX[1], 100f, partMult[1] * 50f, partMult[1] * 50f);
				sb.drawSprite(oo[0], oo[1], partMult[1] * 50f, partMult[1] * 50f, parts[1]);
				toCart(presentSetupScrlAmt + partX[2], 100f, partMult[2] * 50f, partMult[2] * 50f);
				sb.drawSprite(oo[0], oo[1], partMult[2] * 50f, partMult[2] * 50f, parts[2]);
				toCart(presentSetupScrlAmt + partX[3], 100f, partMult[3] * 50f, partMult[3] * 50f);
				sb.drawSprite(oo[0], oo[1], partMult[3] * 50f, partMult[3] * 50f, parts[3]);
				toCart(presentSetupScrlAmt + partX[4], 100f, partMult[4] * 50f, partMult[4] * 50f);
				sb.drawSprite(oo[0], oo[1], partMult[4] * 50f, partMult[4] * 50f, parts[4]);
			}
			sb.endBatch();
			sb.beginBatch(Assets.tp);
			// The rows are 44 px apart and 42 px tall, which leaves a 2 px gap. Each row is drawn
			// at x 320 and at x -240.
			toCart(320f, 74f, 328f, 42f);
			sb.drawSprite(oo[0], oo[1], 328f, 42f, Assets.bgm);
			toCart(320f, 118f, 328f, 42f);
			sb.drawSprite(oo[0], oo[1], 328f, 42f, Assets.bgm);
			toCart(320f, 162f, 328f, 42f);
			sb.drawSprite(oo[0], oo[1], 328f, 42f, Assets.bgm);
			toCart(320f - 560f, 74f, 328f, 42f);
			sb.drawSprite(oo[0], oo[1], 328f, 42f, Assets.bgm);
			toCart(320f - 560f, 118f, 328f, 42f);
			sb.drawSprite(oo[0], oo[1], 328f, 42f, Assets.bgm);
			toCart(320f - 560f, 162f, 328f, 42f);
			sb.drawSprite(oo[0], oo[1], 328f, 42f, Assets.bgm);
			sb.endBatch();
		}

		/**
		 * All offsets and sizes are scaled by sizeMultiplicationAmt around (drawX, drawY). For
		 * example, 0.5 draws the 438x43 rail as 219x21.5 at drawY + 12. Later draws cover earlier
		 * ones.
		 */
		public void presentHeadSetup(float drawX, float drawY,
				float sizeMultiplicationAmt) {

			float engineDownSpeed = 10f;

			// engineDownAmt holds the bump for a single call, 10 px here and 5 px in presentHead,
			// and the next call resets it. The field is shared by both methods.
			if (engineDown) {
				playSound(Assets.partbuy);
				engineDownAmt = engineDownSpeed;
				engineDown = false;
			} else {
				if (engineDownAmt > 0f) {
					engineDownAmt = 0f;
				}
			}

			// engine head
			sb.beginBatch(sMotorT);
			toCart(drawX, drawY + engineDownAmt, sHeadW
					* sizeMultiplicationAmt, sHeadH * sizeMultiplicationAmt);
			sb.drawSprite(oo[0], oo[1], sHeadW
					* sizeMultiplicationAmt, sHeadH * sizeMultiplicationAmt,
					sHead);
			sb.endBatch();

			// The spark is placed at sparkyX/sparkyY with no drawX offset and no bump; only its
			// size is scaled. The rail drawn after it covers it where they overlap.
			if (runDyno) {
				sb.beginBatch(sMotorT);
				float sparkX = sparkyX;
				float sparkY = sparkyY;
				float sparkWidFinal = 90f * sizeMultiplicationAmt;
				float sparkHFinal = 66f * sizeMultiplicationAmt;
				toCart(sparkX, sparkY, sparkWidFinal, sparkHFinal);
				sb.drawSprite(oo[0], oo[1], sparkWidFinal, sparkHFinal, plugspark);
				sb.endBatch();
			}

			sb.beginBatch(sMotorT);
			float drawY3 = (drawY + 24f * sizeMultiplicationAmt) + engineDownAmt;

			float smallerWidth3 = 438f;
			float smallerHeight3 = 43f;

			float widMod3 = sizeMultiplicationAmt;
			float hMod3 = sizeMultiplicationAmt;

			float widthFinal3 = smallerWidth3 * widMod3;
			float hFinal3 = smallerHeight3 * hMod3;

			float drawX3 = 0;

			drawX3 = drawX3 * sizeMultiplicationAmt;

			drawX3 = drawX + drawX3;

			toCart(drawX3, drawY3, widthFinal3, hFinal3);
			sb.drawSprite(oo[0], oo[1], widthFinal3, hFinal3,
					sSP[3][(trt.motorPart[3])]);

			sb.endBatch();

			// The loops need sPlugX/Y and sInjectorX/Y to have at least 4 entries and sValveX/Y at
			// least 8. Each motorPart value must be a valid index into its sSP row.
			for (int f = 0; f < 4; f++) {

				sb.beginBatch(sMotorT);
				float drawY2 = drawY + sPlugY[f] * sizeMultiplicationAmt + engineDownAmt;

				float smallerWidth2 = 26f;
				float smallerHeight2 = 84f;

				float widMod2 = sizeMultiplicationAmt;
				float hMod2 = sizeMultiplicationAmt;

				float widthFinal2 = smallerWidth2 * widMod2;
				float hFinal2 = smallerHeight2 * hMod2;

				float drawX2 = sPlugX[f];

				drawX2 = drawX2 * sizeMultiplicationAmt;

				drawX2 = drawX + drawX2;

				toCart(drawX2, drawY2, widthFinal2, hFinal2);

				sb.drawSprite(oo[0], oo[1], widthFinal2, hFinal2,
						sSP[6][(trt.motorPart[6])]);

				sb.endBatch();
			}

			for (int f = 0; f < 4; f++) {

				sb.beginBatch(sMotorT);
				float drawY2a = drawY + sInjectorY[f] * sizeMultiplicationAmt + engineDownAmt;

				float smallerWidth2a = 25f;
				float smallerHeight2a = 50f;

				float widMod2a = sizeMultiplicationAmt;
				float hMod2a = sizeMultiplicationAmt;

				float widthFinal2a = smallerWidth2a * widMod2a;
				float hFinal2a = smallerHeight2a * hMod2a;

				float drawX2a = sInjectorX[f];

				drawX2a = drawX2a * sizeMultiplicationAmt;

				drawX2a = drawX + drawX2a;

				toCart(drawX2a, drawY2a, widthFinal2a, hFinal2a);

				sb.drawSprite(oo[0], oo[1], widthFinal2a, hFinal2a,
						sSP[5][(trt.motorPart[5])]);

				sb.endBatch();
			}

			for (int f3 = 0; f3 < 8; f3++) {

				sb.beginBatch(sMotorT);
				float drawY1 = drawY + sValveY[f3] * sizeMultiplicationAmt + engineDownAmt;

				float smallerWidth = 46f;
				float smallerHeight = 112f;

				float widMod = sizeMultiplicationAmt;
				float hMod = sizeMultiplicationAmt;

				float widthFinal = smallerWidth * widMod;
				float hFinal = smallerHeight * hMod;

				float drawX1 = sValveX[f3];

				drawX1 = drawX1 * sizeMultiplicationAmt;

				drawX1 = drawX + drawX1;

				toCart(drawX1, drawY1, widthFinal, hFinal);
				sb.drawSprite(oo[0], oo[1], widthFinal, hFinal,
						sSP[4][(trt.motorPart[4])]);
				sb.endBatch();
			}

		}

		/**
		 * This has the same layout as presentHeadSetup, with a 5 px bump and no spark.
		 */
		public void presentHead(float drawX, float drawY, float sizeMultiplicationAmt) {

			float engineDownSpeed = 5f;

			if (engineDown) {
				playSound(Assets.partbuy);
				engineDownAmt = engineDownSpeed;
				engineDown = false;
			} else {
				if (engineDownAmt > 0f) {
					engineDownAmt = 0f;
				}
			}

			// engine head
			sb.beginBatch(sMotorT);
			toCart(drawX, drawY + engineDownAmt, sHeadW
					* sizeMultiplicationAmt, sHeadH * sizeMultiplicationAmt);
			sb.drawSprite(oo[0], oo[1], sHeadW
					* sizeMultiplicationAmt, sHeadH * sizeMultiplicationAmt,
					sHead);
			sb.endBatch();

			sb.beginBatch(sMotorT);
			float drawY3 = (drawY + 24f * sizeMultiplicationAmt) + engineDownAmt;

			float smallerWidth3 = 438f;
			float smallerHeight3 = 43f;

			float widMod3 = sizeMultiplicationAmt;
			float hMod3 = sizeMultiplicationAmt;

			float widthFinal3 = smallerWidth3 * widMod3;
			float hFinal3 = smallerHeight3 * hMod3;

			float drawX3 = 0;

			drawX3 = drawX3 * sizeMultiplicationAmt;

			drawX3 = drawX + drawX3;

			toCart(drawX3, drawY3, widthFinal3, hFinal3);
			sb.drawSprite(oo[0], oo[1], widthFinal3, hFinal3,
					sSP[3][(trt.motorPart[3])]);

			sb.endBatch();

			for (int f = 0; f < 4; f++) {

				sb.beginBatch(sMotorT);
				float drawY2 = drawY + sPlugY[f] * sizeMultiplicationAmt + engineDownAmt;

				float smallerWidth2 = 26f;
				float smallerHeight2 = 84f;

				float widMod2 = sizeMultiplicationAmt;
				float hMod2 = sizeMultiplicationAmt;

				float widthFinal2 = smallerWidth2 * widMod2;
				float hFinal2 = smallerHeight2 * hMod2;

				float drawX2 = sPlugX[f];

				drawX2 = drawX2 * sizeMultiplicationAmt;

				drawX2 = drawX + drawX2;

				toCart(drawX2, drawY2, widthFinal2, hFinal2);

				sb.drawSprite(oo[0], oo[1], widthFinal2, hFinal2,
						sSP[5][(trt.motorPart[5])]);

				sb.endBatch();
			}

			for (int f = 0; f < 4; f++) {

				sb.beginBatch(sMotorT);
				float drawY2a = drawY + sInjectorY[f] * sizeMultiplicationAmt + engineDownAmt;

				float smallerWidth2a = 25f;
				float smallerHeight2a = 50f;

				float widMod2a = sizeMultiplicationAmt;
				float hMod2a = sizeMultiplicationAmt;

				float widthFinal2a = smallerWidth2a * widMod2a;
				float hFinal2a = smallerHeight2a * hMod2a;

				float drawX2a = sInjectorX[f];

				drawX2a = drawX2a * sizeMultiplicationAmt;

				drawX2a = drawX + drawX2a;

				toCart(drawX2a, drawY2a, widthFinal2a, hFinal2a);

				sb.drawSprite(oo[0], oo[1], widthFinal2a, hFinal2a,
						sSP[6][(trt.motorPart[6])]);

				sb.endBatch();
			}

			for (int f3 = 0; f3 < 8; f3++) {

				sb.beginBatch(sMotorT);
				float drawY1 = drawY + sValveY[f3] * sizeMultiplicationAmt + engineDownAmt;

				float smallerWidth = 46f;
				float smallerHeight = 112f;

				float widMod = sizeMultiplicationAmt;
				float hMod = sizeMultiplicationAmt;

				float widthFinal = smallerWidth * widMod;
				float hFinal = smallerHeight * hMod;

				float drawX1 = sValveX[f3];

				drawX1 = drawX1 * sizeMultiplicationAmt;

				drawX1 = drawX + drawX1;

				toCart(drawX1, drawY1, widthFinal, hFinal);
				sb.drawSprite(oo[0], oo[1], widthFinal, hFinal,
						sSP[4][(trt.motorPart[4])]);
				sb.endBatch();
			}

		}

	}

}
