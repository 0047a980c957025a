package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.VLib;
import com.talnenia.tp.Vector2;

public class TractorGame extends GLGame {
	public class GameInstance extends GLScreen {

		float b;
		SpriteBatcher sb;
		float sled_blue;
		float sled_box_pos_x;
		float sled_box_pos_y;
		float sled_box_size_x;
		float sled_box_size_y;
		float sled_green;
		float sled_red;
		float bgAdjustY = 0;
		float sled_mud_amt = 1f;

		public void presentDoubleVenueFront() {
			sb.beginBatch(fgTexture);
			{
				doAmt = leftMostFgDbl + (int) (zoomAmt * 6f);
				// the bound is re-read each pass, so scrolling tiles off the left extends the run
				for (int i = leftMostFgDbl; i < leftMostFgDbl + 6; i++) {
					// Each tile starts one unit less than a whole width further on, so neighbours
					// overlap by one unit and leave no seam. With width 100, tile 3 sits at 297.
					fgd = VLib.fgW[fgI] * i - i;

					// Once a tile's right edge passes left of cx - bgAdjustY, the run starts one
					// tile later from then on.
					if (fgd + xfg + VLib.fgW[fgI] < cx - bgAdjustY) {
						leftMostFgDbl++;
					}

					toCart(fgd + xfg, VLib.fgY[fgI], VLib.fgW[fgI], VLib.fgH[fgI]);
					sb.drawSprite(oo[0], oo[1], VLib.fgW[fgI], VLib.fgH[fgI], fg);
				}
			}
			sb.endBatch();
		}

		public void presentTOWVenue() {
			// This scales the tractor's x delta and caps it at 20. A delta of 5000 gives 30, which
			// is clamped to 20.
			b = trt.tXDelta * 0.006f;
			if (b > 20) {
				b = 20;
			}
			{
				sb.beginBatch(bgTexture);
				{
					toCart(0 + 1000, 0, 420f, 90f);
					sb.drawSprite(oo[0], oo[1], 420f, 90f, bg);
				}
				sb.endBatch();
				sb.beginBatch(mgTexture);
				{
					doAmt = leftMostMg + (int) (zoomAmt * 6f);
					// doAmt is computed once before the loop, so advancing leftMostMg inside it
					// only moves the start of the next frame's run. The run stays (int)(zoomAmt *
					// 6) tiles; zoomAmt 1.5 gives 9.
					for (int i = leftMostMg; i < doAmt; i++) {
						mgd = VLib.mgW[mgI] * i - i;

						// Adding cx / 2 makes this strip follow only half of cx, while the
						// foreground uses xfg.
						if (mgd + cx / 2f + VLib.mgW[mgI] < cx) {
							leftMostMg++;
						}

						toCart(mgd + cx / 2f, VLib.mgY[mgI], VLib.mgW[mgI], VLib.mgH[mgI]);
						sb.drawSprite(oo[0], oo[1], VLib.mgW[mgI], VLib.mgH[mgI], mg);
					}
				}
				sb.endBatch();
				sb.beginBatch(fgTexture);
				{
					doAmt = leftMostFg + (int) (zoomAmt * 6f);
					for (int i = leftMostFg; i < doAmt; i++) {
						fgd = VLib.fgW[fgI] * i - i;

						if (fgd + xfg + VLib.fgW[fgI] < cx) {
							leftMostFg++;
						}

						toCart(fgd + xfg, VLib.fgY[fgI], VLib.fgW[fgI], VLib.fgH[fgI]);
						sb.drawSprite(oo[0], oo[1], VLib.fgW[fgI], VLib.fgH[fgI], fg);
					}
				}
				sb.endBatch();
				if (practice) {
					int i = 0;
					// farm_built and farm_tex must hold at least 8 entries.
					while (i < 8) {
						if (farm_built[i]) {
							sb.beginBatch(farm_tex[i]);
							{
								toCart(0 + 1000, 0, 450f, 130f);
								sb.drawSprite(oo[0], oo[1], 450f, 130f, farm_tr);
							}
							sb.endBatch();
						}
						i++;
					}
					// The night layer comes after the farms and the scenery, so its 0.3 black tint
					// darkens all of them.
					if (night) {
						sb.beginBatch(nighttime_t, 0, 0, 0, 0.3f);
						{
							toCart(0 + 1000, 0, 450f, 130f);
							sb.drawSprite(oo[0], oo[1], 450f, 130f, nighttime_black_tr);
						}
						sb.endBatch();
					}
				}
			}
		}

		/**
		 * Every SLib table is indexed by sledNumber, which must be in range for all of them.
		 */
		public void presentSled(float bottomTX, float bottomTY) {
			sled_box_pos_x = sled_pos_x + SLib.sledbackX[sledNumber];
			sled_box_pos_y = SLib.sledfrontY[sledNumber];
			sled_box_size_x = SLib.sledbackW[sledNumber];
			sled_box_size_y = SLib.sledfrontH[sledNumber];

			if (trt.v.x > tracer_start) {
				// fading motion trail behind the sled
				for (float i = 0; i < tracer_v / tracer_mult; i++) {
					// The alpha is given when the batch begins, so each trail pass needs its own
					// batch. With tracer_v 10, tracer_mult 2 and tracer_alpha 1, five passes fade
					// from 1.0 to 0.6.
					sb.beginBatch(sltm, 1f, 1f, 1f, 1f - i / ((float) (tracer_v / tracer_alpha)));
					{
						toCart(sled_pos_x + SLib.sledbackX[sledNumber], SLib.sledbackY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledbackW[sledNumber], SLib.sledbackH[sledNumber]);
						sb.drawSprite(oo[0], oo[1], SLib.sledbackW[sledNumber], SLib.sledbackH[sledNumber], s.angle, sledback);
						toCart(sled_pos_x + SLib.wheelX[sledNumber], SLib.wheelY[sledNumber] + sled_driftAmt + bottomTX, SLib.wheelW[sledNumber], SLib.wheelH[sledNumber]);
						sb.drawSprite(oo[0], oo[1], SLib.wheelW[sledNumber], SLib.wheelH[sledNumber], sledgesmallwheelangle, sledwheel);
						toCart(sled_pos_x + SLib.wheelX[sledNumber] + SLib.wheelW[sledNumber], SLib.wheelY[sledNumber] + sled_driftAmt + bottomTX, SLib.wheelW[sledNumber], SLib.wheelH[sledNumber]);
						sb.drawSprite(oo[0], oo[1], SLib.wheelW[sledNumber], SLib.wheelH[sledNumber], sledgesmallwheelangle, sledwheel);
						toCart(sled_pos_x + w + SLib.weightX[sledNumber], SLib.weightY[sledNumber] + wy + sled_driftAmt + bottomTX, SLib.weightW[sledNumber], SLib.weightH[sledNumber]);
						sb.drawSprite(oo[0], oo[1], SLib.weightW[sledNumber], SLib.weightH[sledNumber], SLib.weightAngle[sledNumber], sledweight);
						toCart(sled_pos_x + SLib.sledfrontX[sledNumber], SLib.sledfrontY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledfrontW[sledNumber], SLib.sledfrontH[sledNumber]);
						sb.drawSprite(oo[0], oo[1], SLib.sledfrontW[sledNumber], SLib.sledfrontH[sledNumber], sledfront);
					}
					sb.endBatch();
				}
			}
			// Sprites are drawn back to front. The shadow, far flap and far wheels go first so the
			// body covers them. The far wheels are nudged right and 3 units down.
			sb.beginBatch(sltm);
			{
				toCart(sled_pos_x + SLib.sledshadowX[sledNumber], SLib.sledshadowY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledshadowW[sledNumber], SLib.sledshadowH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.sledshadowW[sledNumber], SLib.sledshadowH[sledNumber], s.angle, sledshadow);
				toCart(sled_pos_x + SLib.flapfarX[sledNumber], SLib.flapfarY[sledNumber] + sled_driftAmt + bottomTX, SLib.flapfarW[sledNumber], SLib.flapfarH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.flapfarW[sledNumber], SLib.flapfarH[sledNumber], flapangle, sledflapfar);
				toCart(sled_pos_x + SLib.wheelX[sledNumber] + 5, SLib.wheelY[sledNumber] - 3 + sled_driftAmt + bottomTX, SLib.wheelW[sledNumber], SLib.wheelH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.wheelW[sledNumber], SLib.wheelH[sledNumber], sledgesmallwheelangle, sledwheel);
				toCart(sled_pos_x + SLib.wheelX[sledNumber] + SLib.wheelW[sledNumber] + 7, SLib.wheelY[sledNumber] - 3 + sled_driftAmt + bottomTX, SLib.wheelW[sledNumber], SLib.wheelH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.wheelW[sledNumber], SLib.wheelH[sledNumber], sledgesmallwheelangle, sledwheel);
				toCart(sled_pos_x + SLib.sledbackX[sledNumber], SLib.sledbackY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledbackW[sledNumber], SLib.sledbackH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.sledbackW[sledNumber], SLib.sledbackH[sledNumber], s.angle, sledback);
				toCart(sled_pos_x + SLib.wheelX[sledNumber], SLib.wheelY[sledNumber] + sled_driftAmt + bottomTX, SLib.wheelW[sledNumber], SLib.wheelH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.wheelW[sledNumber], SLib.wheelH[sledNumber], sledgesmallwheelangle, sledwheel);
				toCart(sled_pos_x + SLib.wheelX[sledNumber] + SLib.wheelW[sledNumber], SLib.wheelY[sledNumber] + sled_driftAmt + bottomTX, SLib.wheelW[sledNumber], SLib.wheelH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.wheelW[sledNumber], SLib.wheelH[sledNumber], sledgesmallwheelangle, sledwheel);
				toCart(sled_pos_x + w + SLib.weightX[sledNumber], SLib.weightY[sledNumber] + wy + sled_driftAmt + bottomTX, SLib.weightW[sledNumber], SLib.weightH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.weightW[sledNumber], SLib.weightH[sledNumber], SLib.weightAngle[sledNumber], sledweight);
				toCart(sled_pos_x + SLib.sledfrontX[sledNumber], SLib.sledfrontY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledfrontW[sledNumber], SLib.sledfrontH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.sledfrontW[sledNumber], SLib.sledfrontH[sledNumber], sledfront);
			}
			sb.endBatch();
			// The back and front are drawn again in the mud tint. sled_mud_amt sets its alpha,
			// which starts at 1.
			sb.beginBatch(sled_mud_t, sled_red, sled_green, sled_blue, sled_mud_amt);
			{
				toCart(sled_pos_x + SLib.sledbackX[sledNumber], SLib.sledbackY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledbackW[sledNumber], SLib.sledbackH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.sledbackW[sledNumber], SLib.sledbackH[sledNumber], s.angle, sledback);
				toCart(sled_pos_x + SLib.sledfrontX[sledNumber], SLib.sledfrontY[sledNumber] + sled_driftAmt + bottomTX, SLib.sledfrontW[sledNumber], SLib.sledfrontH[sledNumber]);
				sb.drawSprite(oo[0], oo[1], SLib.sledfrontW[sledNumber], SLib.sledfrontH[sledNumber], s.angle, sledfront);
			}
			sb.endBatch();
			// A track point is added only until done is set. It sits at the shadow's right edge
			// less sledmuddif.
			if (!done) {
				SetSledTrack(trt, new Vector2(sled_pos_x + SLib.sledshadowX[sledNumber] + SLib.sledshadowW[sledNumber] - SLib.sledmuddif[sledNumber], SLib.sledshadowY[sledNumber] + sled_driftAmt + bottomTX), bottomTY);
			}
		}
	}
}
