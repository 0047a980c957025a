package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.VLib;

public class TractorGame extends GLGame {
	public class GameInstance extends GLScreen {
		SpriteBatcher sb;
		public void presentFarm(float deltaTime) {
			presentVenue(false,false);
			
			sb.beginBatch(farm_dirt_t);
			toCart(0,150,400,176);
			sb.drawSprite(oo[0],oo[1],400,176,farm_dirt_tr);
			sb.endBatch();
			for (int T=0; T<8; T++) {
				if (do_farm_built == T) {
					// The slot being built fades in: its alpha rises by 0.01 per frame, so it
					// reaches full opacity after about 100 frames. Only then is it marked built,
					// saved and given its bonus.
					sb.beginBatch(farm_tex[T],1,1,1,farm_do_built_fade);
					toCart(0,28,450,130);
					sb.drawSprite(oo[0],oo[1],450,130,farm_tr);
					sb.endBatch();
					farm_do_built_fade += 0.01f;
					if (farm_do_built_fade >= 1.0f) {
						farm_do_built_fade = 0;
						farm_built[do_farm_built] = true;
						PreferenceConnector.writeBoolean(context,"farm_built["+do_farm_built+"]",true);
						if (do_farm_built == 1) {
							damage_rate_helper = 0.9f;
						}
						if (do_farm_built == 3) {
							repair_helper = 0.66f;
						}
						if (do_farm_built == 6) {
							win_helper = 0.05f;
						}
						
						if (do_farm_built == 7) {
							luck_helper = 1.0f;
						}
						
						// Setting -1 matches no slot, so from the next frame this slot is drawn
						// through the farm_built branch.
						do_farm_built = -1;
					}
				} else {
					if (farm_built[T]) {
						sb.beginBatch(farm_tex[T]);
						toCart(0,28,450,130);
						sb.drawSprite(oo[0],oo[1],450,130,farm_tr);
						sb.endBatch();					
					}
				}
			}
			
			if (night) {
				sb.beginBatch(light_tower_t);
				for (int T=leftMostFg; T<leftMostFg+7; T++) {
					fgd = VLib.fgW[fgI]*T-3;
					// Towers more than 2700 to the right are skipped.
					if ((fgd + xfg - 400.0f) < 2700) {
						toCart(fgd+xfg-270,VLib.fgY[fgI]-100,40,110);
						sb.drawSprite(oo[0],oo[1],40,110,light_tower_tr);
					}
					
				}
				sb.endBatch();
			}
			
			// The shadow pass draws 2 px offset in half-alpha black. Slots that are built or being
			// built get no shadow and draw at 0.33 alpha. Slot 0 has no icon.
			sb.beginBatch(farm_icon_t,0f,0f,0f,0.5f);
			for (int y=1; y<8; y++) {
			if (farm_built[y] || (do_farm_built == y)) {
				
			} else {
				toCart((y-1)*53+18,162,50,50);
				sb.drawSprite(oo[0],oo[1],50,50,farm_icon_tr[y]);
			}
			}
			sb.endBatch();
			
			for (int y=1; y<8; y++) {
				if (farm_built[y] || (do_farm_built == y)) {
					sb.beginBatch(farm_icon_t,1,1,1,0.33f);
					toCart((y-1)*53+16,160,50,50);
					sb.drawSprite(oo[0],oo[1],50,50,farm_icon_tr[y]);
					sb.endBatch();	
				} else {
					sb.beginBatch(farm_icon_t);
					toCart((y-1)*53+16,160,50,50);
					sb.drawSprite(oo[0],oo[1],50,50,farm_icon_tr[y]);
					sb.endBatch();	
				}
			}
			
			sb.beginBatch(Assets.tp);
			if (farm_show_option > 0 && farm_show_option < 8) {
				toCart(10,40,380,40);
				sb.drawSprite(oo[0],oo[1],380,40,Assets.bgm);
				ShowTextBlackBG(farm_title[farm_show_option],16f,16f,44f,1);
				ShowTextBlackBG(farm_detail[farm_show_option],12f,200f,64f,0);
				
				toCart(40,90,100,28);
				sb.drawSprite(oo[0],oo[1],100,28,Assets.bgm);				
				ShowTextBlackBG(CLOSE,16f,88f,96f,0);
				
				
				if (farm_built[farm_show_option] == false) {
					if (money >= farm_cost[farm_show_option]) {
						toCart(301,90,64,28);
						sb.drawSprite(oo[0],oo[1],64,28,Assets.bgm);				
						ShowTextBlackBG(BUY,16f,332f,96f,0);
						ShowTextBlackBG("$"+farm_cost[farm_show_option],16f,-30f,44f,-1);
					} else {
						// To dim an unaffordable price, the open batch ends and a half-alpha batch
						// is used for it. A normal batch is reopened so the later money and MAIN
						// text draw at full alpha.
						sb.endBatch();
						sb.beginBatch(Assets.tp,1,1,1,0.5f);
						ShowTextBlackBG("$"+farm_cost[farm_show_option],16f,-30f,44f,-1);
						sb.endBatch();
						sb.beginBatch(Assets.tp);				
					}
				}
				
			}
			ShowTextBlackBG("$"+Long.toString(money),17f,-2f,2f,-1);
			ShowTextBlackBG(MAIN,16f,50f,220f,0);
			
			sb.endBatch();
		}
		
		public String SubFootDisplay(float foot_reading) {
			// The first three fractional digits are truncated and left-padded, e.g. 12.0456 gives
			// 45, shown as "045".
			int fraction = ((int)((foot_reading-((int)(foot_reading)))*1000));
			if (fraction < 10) {
				return "00"+fraction;
			} else {
				if (fraction < 100) {
					return "0"+fraction;
				} else {
					return ""+fraction;
				}
			}
		}
		
		public String SubFootDisplay(String display) {
			if (display.equals("---")) {
				return "---";
			} else {
				// The value is truncated and padded on the right, e.g. "5" becomes "500" and "42"
				// becomes "420". "---" is returned unchanged.
				int fraction = (int)Float.parseFloat(display);
				if (fraction < 10) {
					return fraction+"00";
				} else {
					if (fraction < 100) {
						return fraction+"0";
					} else {
						return ""+fraction;
					}
				}				
			}
		}
	}
}
