package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Input;
import com.talnenia.tp.PLib;
import com.talnenia.tp.Vector2;
import java.util.List;

public class TractorGame extends GLGame
{
	public class GameInstance extends GLScreen
	{
		Vector2 touchPos = new Vector2();
		boolean filling_nitro = false;
		int wrench_type = 0;
		float wrench_timer = 0;
		float[] wrench_time = {.6f};
		Input.TouchEvent event;
		GLGraphics glGraphics;
		List<Input.TouchEvent> touchEvents;
		int len;
		float cspg=0;
		
		public void updatePit(float delta)
		{
			touchEvents = game.getInput().getTouchEvents();

			len = touchEvents.size();

			for (int i = 0; i < len; i++)
			{
				Input.TouchEvent event = touchEvents.get(i);
				// Screen pixels map to a 400x240 space with y flipped so 0 is the bottom; on an
				// 800x480 screen a touch at (400,120) becomes (200,180).
				touchPos.x = event.x / (float) glGraphics.getWidth() * 400;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * 240;
				if (event.type == 0)
				{
					// The strip below y 40 holds the buttons handled on type 1 events. Rows 40 to
					// 120 hold parts 3 to 5 and higher rows parts 0 to 2, split at x 140 and 270.
					if (touchPos.y > 40)
					{
						if (touchPos.y < 120)
						{
							if (touchPos.x < 140)
							{
								// The first tap on a part selects it, and a second tap on the same
								// part arms okToUpgrade.
								if (selectedPitPart == 3)
								{
									okToUpgrade = true;
								}
								else
								{
									okToUpgrade = false;
									selectedPitPart = 3;
								}
							}
							else if (touchPos.x < 270)
							{
								if (selectedPitPart == 4)
								{
									okToUpgrade = true;
								}
								else
								{
									okToUpgrade = false;
									selectedPitPart = PIT_PART_NITRO;
									filling_nitro = true;
								}
							}
							else
							{
								if (selectedPitPart == 5)
								{
									okToUpgrade = true;
								}
								else
								{
									okToUpgrade = false;
									selectedPitPart = 5;
								}
							}
							if (partFailed == true && partThatFailed == selectedPitPart)
							{
								fixingBrokenPart = true;
							}
							else
							{
								fixingBrokenPart = false;
							}
							// partL runs 0 to 5, and the cost table is only read below 5.
							if (trt.partL[selectedPitPart] < 5)
							{
								upgradeCost = PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]];
								maxUpgrade = false;
							}
							else
							{
								maxUpgrade = true;
							}
						}
						else
						{
							if (touchPos.x < 140)
							{
								if (selectedPitPart == 0)
								{
									okToUpgrade = true;
								}
								else
								{
									okToUpgrade = false;
									selectedPitPart = 0;
								}
							}
							else if (touchPos.x < 270)
							{
								if (selectedPitPart == 1)
								{
									okToUpgrade = true;
								}
								else
								{
									okToUpgrade = false;
									selectedPitPart = 1;
								}
							}
							else
							{
								if (selectedPitPart == 2)
								{
									okToUpgrade = true;
								}
								else
								{
									okToUpgrade = false;
									selectedPitPart = 2;
								}
							}
							if (trt.partL[selectedPitPart] < 5)
							{
								upgradeCost = PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]];
								maxUpgrade = false;
							}
							else
							{
								maxUpgrade = true;
							}
						}
						// pitItemY is measured from the top, hence 240 - y. Within a part's tile,
						// x offsets below 60 start a repair or nitro fill here, and offsets above
						// 60 buy an upgrade on a type 1 event.
						if ((touchPos.x - pitItemX[selectedPitPart] < 120 && (240 - touchPos.y - pitItemY[selectedPitPart] < 80)))
						{
							if (touchPos.x - pitItemX[selectedPitPart] < 60)
							{
								if (selectedPitPart == 4)
								{
									if (trt.partC[selectedPitPart] < 1)
									{
										filling_nitro =true;
										playSound(Assets.fill);
									}
									else
									{
									playSound(Assets.click,1,1);
									}
								}
								else
								{
									fixingPart = true;
								}
							}
						}
					}
				}
				else if (event.type == 1)
				{
					if (touchPos.y < 40)
					{
						// The left half of the button strip sets state 6. The right half returns
						// to laststate and restores cx.
						CalculateTotalPartCondition();
						if(touchPos.x<200){
							state = 6;
						}
						else{

							playSound(Assets.blip);
							if(laststate == 2)
							{
								// The ad is shown only when returning to state 2.
								GoShowAd();
							}
							doingSetupOption = false;
							presentSetupScreen = 0;
							cx = last_cx; 
							state = laststate;
						}
					}
					else
					{
						fixingPart = false;
						if (okToUpgrade == true && removingFunds == false)
						{
							if ((touchPos.x - pitItemX[selectedPitPart] < 120 && (240 - touchPos.y - pitItemY[selectedPitPart] < 80)))
							{
								if (touchPos.x - pitItemX[selectedPitPart] > 60)
								{
									if ((selectedPitPart > -1 && selectedPitPart < 6))
									{
										if (trt.partL[selectedPitPart] < 6)
										{
											if (trt.partL[selectedPitPart] >= 6)
											{
												playSound(Assets.click,1,1);
											}
											else
											{
												// Part 4 passes only when it equals PIT_PART_NITRO
												// and the tractor has nos.
												if ((!(selectedPitPart == 4) || (selectedPitPart == PIT_PART_NITRO && trt.nos == true)))
												{
													if (money >= PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]])
													{
														playSound(Assets.wrench_1);
														startMoneyRmTask(PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]]);

														if (trt.partL[selectedPitPart] < 5)
														{
															trt.partL[selectedPitPart]++;
														}
														trt.partC[selectedPitPart] = 1;
														// The level goes to ObscuredSharedPreferences and
														// the condition to PreferenceConnector, keyed per
														// tractor (tC, tI) and part. Reads must use the same
														// store and key.
														ObscuredSharedPreferences.putInt(context,"c" + trt.tC + "i" + trt.tI + "L" + selectedPitPart, trt.partL[selectedPitPart]);
														PreferenceConnector.writeFloat(context,"c" + trt.tC + "i" + trt.tI + "C" + selectedPitPart, trt.partC[selectedPitPart]);
														if (selectedPitPart == 4)
														{
															// Level 3 gives 0.1 - 0.018 = 0.082, and level 5
															// gives 0.07.
															trt.nos_rate = (float) (0.1f - (0.006f * trt.partL[4]));
															PreferenceConnector.writeBoolean(context,"nos[" + trt.tC + "][" + trt.tI+ "]", true);
														}
														if (trt.partL[selectedPitPart] < 5)
														{
															upgradeCost = PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]];
															maxUpgrade = false;
														}
														else
														{
															maxUpgrade = true;
														}
													}
												}
											}
										}
									}
									else
									{
										// Step to the next bought tractor level, wrapping around to level 0
										boolean done = false;
										int tval = trt.tlevel;
										boolean failedLoop = false;
										while (done == false&&failedLoop==false)
										{
											if(tval<2){
											tval++;
											}
											else{
												failedLoop=true;
												done=true;
												tval=0;
											}
											
											if (ObscuredSharedPreferences.getBoolean(context,"tractorPartBought[" + 4 + "][" + tval+ "]", false) == true)
											{
												done = true;
											}
										}
										
										// Stores the outgoing level's condition as a fraction of
										// its start value. The incoming level's fraction, default
										// 1 (full), is then scaled by its own start value.
										ObscuredSharedPreferences.putFloat(context,"tcond[" + trt.tlevel + "]",trt.tl / trt.tlStart);
										ObscuredSharedPreferences.putInt(context,"tlevel[" + trt.tC + "][" + trt.tI + "]",tval);
										trt.tlevel = tval;
										trt.tlStart = PLib.tVal[tval];
										trt.tl = ObscuredSharedPreferences.getFloat(context,"tcond[" + trt.tlevel + "]", 1) * trt.tlStart;

									}
								}
							}

						}

					}
				}
			}
			// Each call adds 0.1, so a fill takes about ten calls. At least 20 must be held at
			// every step, but the 20 is only charged once the tank reaches 1.
			if (filling_nitro == true)
			{
				if (trt.partC[PIT_PART_NITRO] < 1)
				{
					if(money>=20){
						trt.partC[PIT_PART_NITRO] += 0.1f;
						PreferenceConnector.writeFloat(context,"c" + trt.tC + "i" + trt.tI + "C" + PIT_PART_NITRO,trt.partC[PIT_PART_NITRO]);
						if (trt.partC[PIT_PART_NITRO] >= 1)
						{
							startMoneyRmTask(20);
							trt.partC[PIT_PART_NITRO] = 1;
							filling_nitro = false;
						}
					}else{
						filling_nitro = false;
					}
				}
				else
				{
					trt.partC[PIT_PART_NITRO] = 1;
					filling_nitro = false;
				}
			}
			if (fixingPart == true && removingFunds == false && selectedPitPart > -1 && selectedPitPart < 6)
			{
				if (wrench_timer <= 0)
				{
					if (trt.partC[selectedPitPart] < 1)
					{
						playSound(Assets.wrench);
					}
					else
					{
						if(selectedPitPart!=5){
						playSound(Assets.click,1,1);
						}
					}
					wrench_timer = wrench_time[wrench_type];

				}
				if (selectedPitPart >= 6 || selectedPitPart <= -1)
				{
					if (trt.tl < trt.tlStart)
					{
						if(money>=PLib.tCost[trt.tlevel]){
							startMoneyRmTask(PLib.tCost[trt.tlevel]);
							trt.tl = trt.tlStart;
							fixingPart = false;
							ObscuredSharedPreferences.putFloat(context,"tcond[" + trt.tlevel + "]", 1);
						}else{
							
							startMoneyRmTask((int)(money*.5));
							trt.tl = trt.tlStart;
							fixingPart = false;
							ObscuredSharedPreferences.putFloat(context,"tcond[" + trt.tlevel + "]", 1);
							fixingPart = false;
							
						}
					}
				}
				else if ((!(selectedPitPart == 4) || (selectedPitPart == PIT_PART_NITRO && trt.nos == true)))
				{

					if (trt.partC[selectedPitPart] < 1)
					{
						if (money >= PLib.pitPartCost[selectedPitPart][trt.partL[selectedPitPart]] / 100)
						{
							// Each repair step charges 25 and adds 0.1 condition. It also takes
							// 2.5 damage and 25 damagecost, and damage under 2.5 drops both to
							// zero.
							startMoneyRmTask(25);
							trt.partC[selectedPitPart] += .1f;

							PreferenceConnector.writeFloat(context,"c" + trt.tC + "i" + trt.tI + "C" + selectedPitPart,trt.partC[selectedPitPart]);
							if (trt.damage < 2.5f)
							{
								trt.damage = 0;
								trt.damagecost = 0;
							}
							else
							{
								trt.damage -= 2.5f;
								trt.damagecost -= 25;
							}
							PreferenceConnector.writeFloat(context,"damage[" + trt.tC + "][" + trt.tI + "]",trt.damage);
							PreferenceConnector.writeInteger(context,"damagecost[" + trt.tC + "][" + trt.tI+ "]", trt.damagecost);

							if (trt.partC[selectedPitPart] >= 1)
							{
								trt.partC[selectedPitPart] = 1;
								fixingPart = false;
							}
							CalculateTotalPartCondition();
						}
						else
						{
							fixingPart = false;
						}

					}
					else
					{
						trt.partC[selectedPitPart] = 1;
						fixingPart = false;
					}
				}
			}
			else
			{
				// Clearing the timer lets the next repair play its sound at once.
				if (wrench_timer > 0)
				{
					wrench_timer = 0;
				}
			}

		}
		
		public float CalculateSetupPowerGauge()
		{
			float pr = 1200;
			// For example, hp 300 gives 600 / 1200 * 120 + 20 = 80, and hp 600 or more hits the
			// cap of 120.
			cspg = (((float)(2f * trt.hp) / pr) * 120) + 20;
			if (cspg > 120)
			{
				cspg = 120;
			}
			return cspg;
		}

	}

}
