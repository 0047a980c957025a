package com.talnenia.tp.main;

import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLGraphics;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;
import com.talnenia.tp.Texture;
import com.talnenia.tp.TextureRegion;
import com.talnenia.tp.Vector2;
import java.util.concurrent.ExecutorService;

public class TractorGame extends GLGame {
        
    private ExecutorService executorService;
    int length;
    TCPClient loungenet;
    public int ratio;
    int pulledOver300;
	boolean loadSmall;
	boolean load_net_first;
	
	public class GameInstance extends GLScreen {
    	
    	Camera2D camera;
    	
    	GLGraphics glGraphics;
    	SpriteBatcher sb;
    	float bgAdjustY=0.0f;
		float bgAdjustX=0.0f;
		Vector2 driver_position=new Vector2(0,0);
		boolean firstFirstMenu;

    	float oot[] = new float[2];
    	
    	public void SetPullOffOpponents(){
    		
    		if(!accuracyGame){
	    		opponents=pulledOver300;
	    		
	    		oppAvg = new int[opponents];
	    		oppRun = new int[opponents];
	    		opponentName = new int[opponents];
	    		
	    		oppRunArranged = new Integer[opponents];

	    		
	    		// The arrays are sized by pulledOver300 but filled by pullOffList's length. The
	    		// slot at index position is the player and always gets name 0 and run 0.
	    		for(int i=0; i<pullOffList.size(); i++){
	    			oppAvg[i]= 0;
	    			oppRun[i]=0;
	    			
	    			if(i!=position) {
	    				oppRun[i]=pullOffDistance.get(i);
	    				opponentName[i]=pullOffList.get(i);
	    			} else {
	    				opponentName[position]=0;
	    				oppRun[position]=0;
	    			}

	    		}
	    		
	    		// The list is emptied, so a second call leaves every opponent at name 0 and run 0.
	    		pullOffList.clear();
	    		
    		} else {
    			opponents=pulledOver300;
	    		
	    		oppAvg = new int[opponents];
	    		oppRun = new int[opponents];
	    		opponentName = new int[opponents];
	    		
	    		oppRunArranged = new Integer[opponents];

	    		
	    		for(int i=0; i<pullOffList.size(); i++){
	    			oppAvg[i]= 0;
	    			oppRun[i]=0;
	    			
	    			if(i!=position) {
	    				// Accuracy-mode opponents get a random run of 250 to 299, because
	    				// nextInt(50) yields 0 to 49.
	    				oppRun[i]=rando.nextInt(50)+250;
	    				opponentName[i]=pullOffList.get(i);
	    			} else {
	    				opponentName[position]=0;
	    				oppRun[position]=0;
	    			}

	    		}
	    		
	    		pullOffList.clear();
    		}
    		
    	}
    	
    	@Override
		public void pause() {
			
    		// Pausing in state 3 drops the net game. Load_net_first is set, and any exception
    		// while closing the client is ignored.
    		if(state==3){
				ok_ill_wait=false;
				playSound(Assets.blip);
				laststate=state;
				netGame=false;
				state=11;
				load_net_first=true;
				try{
					loungenet.close();
					loungenet.keep_running=false;
				}catch(Exception e){
					
				}
			}

			
			executorService.shutdown();
			
			if(trt.pst.running){
	    		trt.pst.stop();
	    	}
	    	
	    	if(vrt.pst.running){
	    		vrt.pst.stop();
	    	}
	    	
	    	if(towt.pst.running){
	    		towt.pst.stop();
	    	}
		}
		
		@Override
		public void resume() {
			
			showTime(1000);
			driver_position = new Vector2(0,0);
			glGraphics = null;
			glGraphics = ((GLGame)game).getGLGraphics();
	    	
	    	// Assets are fully loaded only on the first resume and are reloaded afterwards.
	    	if(!assets_loaded){
	    		assets_loaded=true;
	    		Assets.load(((GLGame)game).am,ratio, (GLGame)game,loadSmall);
	    	} else {
	    		Assets.reload();
	    	}
	    	
			if(race_logo_t!=null){
				race_logo_t.dispose();
				race_logo_t=null;
			}
			
			LoadFirstTexture();
    		
    		showTime(1100);
    		if(lang==HINDI){
    			LoadHindiTexture();
    		} else if(lang==RUSSIAN){
    			LoadRussianTexture();
    		} else if(lang==THAI){
    			LoadThaiTexture();
    		}
    		

    		showTime(1200);
	    	    		
    		LoadLight();
    		
    		showTime(1300);
    		
    		dyno_t=new Texture((GLGame)game, "dyno_chart.png",am);
			dyno_tr=new TextureRegion(dyno_t,0,0,256,128);
			
			fullpullsT=new Texture((GLGame)game, "fullpulls_wide.png",am);
			chainlink = new TextureRegion(fullpullsT,304,8,17,200);
			
			// The nine frames are 57 pixels tall, and their start rows step by 56.
			float[] fp_y = {1,57,113,169,225,281,337,393,449};

			for(int i=0; i<9; i++){
				fullpull[i] = new TextureRegion(fullpullsT,1,fp_y[i],249,57);
			}
			
			driver_t = new Texture[Lib2.driver_img_s.length];
			driver_tr = new TextureRegion[Lib2.driver_img_s.length];
			driver_t_flex = new Texture[Lib2.driver_img_s.length];
			driver_tr_flex = new TextureRegion[Lib2.driver_img_s.length];
			// These three-entry arrays are indexed by driver, so Lib2.driver_img_s must not have
			// more than three images.
			float[] o_y = {2,3,2};
			float[] o_x = {0,2,0};
			float[] o_width = {132,233,132};
			float[] o_height = {228,188,228};
			CreateTireTrack();
			showTime(1400);
			for(int i=0; i<Lib2.driver_img_s.length; i++){
				driver_t[i]=new Texture((GLGame)game, Lib2.driver_img_s[i],am);
				driver_tr[i]=new TextureRegion(driver_t[i],o_y[i],o_x[i],o_width[i],o_height[i]);
				
				driver_t_flex[i]=new Texture((GLGame)game, Lib2.driver_img_s_flex[i],am);
				driver_tr_flex[i]=new TextureRegion(driver_t[i],o_y[i],o_x[i],o_width[i],o_height[i]);
			}
			
			driver_tow_t=new Texture((GLGame)game, "driver_danny_burn.png",am);
			// A failure loading the tractor texture is ignored, so resume carries on.
			try{
				LoadTractorTexture();
			}catch(Exception e){}
			
    		showTime(1500);
    		
    		// 400x240 matches the space used by toCart and sw/sh.
    		camera = new Camera2D(glGraphics, 400, 240);
    		camera.zoom=1;
    		
    		sb = new SpriteBatcher(glGraphics, 3000);
    		
    		gearing_t=new Texture((GLGame)game, "gearing.png",am);
			gearing_bar=new TextureRegion(gearing_t,14,22,485,41);
			gearing_slider = new TextureRegion(gearing_t,11,74,77,77);
			
			firstFirstMenu=true;
			LoadMainTexture();
			
			trophy_sheet_t=new Texture((GLGame)game, "trophy_sprite.png", am);

			for(int x=0; x<9; x++){
				for(int y=0; y<9; y++){
					// The sheet is a 9x9 grid of 110-pixel cells offset by (5,6). For example,
					// cell [2][3] starts at (225,336).
					trophy_sheet_tr[x][y] = new TextureRegion(trophy_sheet_t, x*110+5, y*110+6, 110,110);
				}
			}
			
			if(state==2||doingSetupOption){
				LoadSledTexture();
				if(trt.tC==17){
					LoadVenueTextureSpecial(9);
				} else {
					LoadVenueTexture(resume_venue_0,resume_venue_1);
				}
				if(practice){
					LoadFarm();
				}
			} else {
				// Resuming from state 12 goes back to state 3 and reloads both tractors and sleds.
				if(state==12){
					state=3;
					LoadVsTractorTexture();
					LoadSledTexture();
					LoadVsSledTexture();
					LoadVenueTexture(resume_venue_0,resume_venue_1);
				} else if(state==9){
					LoadTOWTractorTexture();
					LoadVenueTexture(resume_venue_0,resume_venue_1);
				}
			}
						
			showTime(1600);
						
			if(showStoreAccess){
				
    		} else if(showATMBuy){ 
    			
    		} else if(shownoAdBuy){
    			
    		}
				
			if(state!=state){
				
			}
			
			sponsor_t=new Texture((GLGame)game, "sponsor.png",am);
			sponsor_tr[0]=new TextureRegion(sponsor_t,939,229,57,57);
			sponsor_tr[1]=new TextureRegion(sponsor_t,932,289,70,70);
			sponsor_tr[2]=new TextureRegion(sponsor_t,936,364,70,70);
			sponsor_tr[3]=new TextureRegion(sponsor_t,935,510,69,53);
			sponsor_tr[4]=new TextureRegion(sponsor_t,945,440,55,64);
			LoadWheelTexture();
			
			showTime(1700);
			
			texzrecord = new Texture((GLGame)game,"texzrecord.png",am);
			texzrecord_trophy[2] = new TextureRegion(texzrecord,215,68,39,66);
			texzrecord_trophy[0] = new TextureRegion(texzrecord,138,68,39,66);
			texzrecord_trophy[1] = new TextureRegion(texzrecord,177,68,39,66);
			
			if(showingHandleEdit){
				GoHideHandle();
			}
			
			if(showingChallenge){
				GoHideChallenge();
			}
			
			CheckOnAddMoney();
			
    		showTime(1800);
    		
    		if(show_mashslide_select){
				mashslide_t=new Texture((GLGame)game, "mash_slide.png",am);
				mashslide_tr_mash=new TextureRegion(mashslide_t,20,62,600,388);
				mashslide_tr_slide=new TextureRegion(mashslide_t,20,448,600,388);
			} else {
				// When the selector is hidden, its texture is released.
				if(mashslide_t!=null){
					mashslide_t.dispose();
					mashslide_t=null;
				}
			}
		}

		@Override
		public void dispose() {
			// The shared texture is freed only on exit, and the flag is cleared afterwards.
			if(exit){
				Assets.tp.dispose();
			}
			exit=false;
		}
		
		// Converts a top-left screen position (400x240) into centered coordinates, stored in oo
		public void toCart(float x, float y, float width, float height){

			// For example, x=0, y=0, width 40, height 20 gives oo = (-180, 110), the sprite's
			// centre with y pointing up.
			if(x>200){
				oo[0]=(0 + (x - 200))+width/2;
			} else if(x<200){
				oo[0]=(0 + (200 - x)*-1)+width/2;
			} else {
				oo[0]=(0+0)+width/2;
			}
			
			if(y>120){
				oo[1]=0 + (y-120)*-1 - height/2;
			} else if(y<120){
				oo[1]=(0 + (120 - y))- height/2;
			} else {
				oo[1]=0+0 - height/2;
			}

		}

		
		/**
		 * This is the same conversion using sw/sh, but it writes into oot. That way its result
		 * does not overwrite oo.
		 */
		public void toCartT(float x, float y, float width, float height){

			if(x>sw/2){
				oot[0]=(0 + (x - sw/2))+width/2;
			} else if(x<sw/2){
				oot[0]=(0 + (sw/2 - x)*-1)+width/2;
			} else {
				oot[0]=(0+0)+width/2;
			}
			
			if(y>sh/2){
				oot[1]=0 + (y-sh/2)*-1 - height/2;
			} else if(y<sh/2){
				oot[1]=(0 + ((sh/2) - y))- height/2;
			} else {
				oot[1]=0+0 - height/2;
			}

		}
		float towoot[] = new float[2];
		
		/**
		 * This is a third copy with its own buffer, towoot.
		 */
		public void toCartTOW(float x, float y, float width, float height){

			if(x>sw/2){
				towoot[0]=(0 + (x - sw/2))+width/2;
			} else if(x<sw/2){
				towoot[0]=(0 + (sw/2 - x)*-1)+width/2;
			} else {
				towoot[0]=(0+0)+width/2;
			}
			
			if(y>sh/2){
				towoot[1]=0 + (y-sh/2)*-1 - height/2;
			} else if(y<sh/2){
				towoot[1]=(0 + (sh/2 - y))- height/2;
			} else {
				towoot[1]=0+0 - height/2;
			}

		}
		
		float sw=400;
		float sh=240;
		

		public void presentPedal(){

			// For example, clutch 0.25 shows 75.
			clutchAmt=100-(int)(trt.clutch*100);
			
			trt.gas_pct=(trt.force_provided/totalForce);
			trt.gasAmt=(int)(trt.gas_pct*100);
			
			if(mashslide==0){
				if(trt.no_gas){
					trt.ui_gas_pos=175.0f;
				}
			} else {
				trt.ui_gas_pos=gasTouchY;
			}
			
			// 175 is the lowest pedal position, and the handle is never drawn below it.
			if(trt.ui_gas_pos>175){
				trt.ui_gas_pos=175.0f;
			}
			
			// Readings above 95 snap to 100, so a nearly full pedal shows as full.
			if(trt.gasAmt>95){
				trt.gasAmt=100;
			}
			
			if(!showResults){

				for(int i=0; i<50; i++){
					// Each 1-pixel tick stands for 2 damage points, up to 50 ticks. For example,
					// damage 31 draws ticks 0 to 15, which is 16 ticks.
					if(trt.damage>(i*2)){
	    				toCart(cx+((damagemeterX+1+i)*zoomAmt)-bgAdjustX,187*zoomAmt-bgAdjustY,1*zoomAmt,12*zoomAmt);
	    				sb.drawSprite(oo[0], oo[1], 1*zoomAmt,12*zoomAmt, Assets.damagetick);
	    			} else {
	    				break;
	    			}
				}
				
				if(trt.damageOn){
					toCart(cx+(damagemeterX*zoomAmt)-bgAdjustX, (187*zoomAmt)-bgAdjustY, 52*zoomAmt, 12*zoomAmt);
					sb.drawSprite(oo[0],oo[1],52*zoomAmt, 12*zoomAmt, Assets.damageindicator);
				} else {
					toCart(cx+(damagemeterX*zoomAmt)-bgAdjustX, (187*zoomAmt)-bgAdjustY, 52*zoomAmt, 12*zoomAmt);
					sb.drawSprite(oo[0],oo[1],52*zoomAmt, 12*zoomAmt, Assets.damagemeter);
				}

				
				if(!trt.no_gas){
					ShowText("%"+(int)(trt.gasAmt),8*zoomAmt,-50,(trt.ui_gas_pos*zoomAmt)-bgAdjustY-10);
					ShowTextBlackBG(ACCEL,6*zoomAmt,-50,(trt.ui_gas_pos*zoomAmt)-bgAdjustY-0, -1);
				}
				
				// When the touch is at or above 50, the brake pedal stays pinned at 50.
				if(clutchTouchY>50){
					ShowText("%"+clutchAmt,8*zoomAmt,2,(clutchTouchY*zoomAmt)-bgAdjustY-30);
					ShowText("brake",6*zoomAmt,2,(clutchTouchY*zoomAmt)-bgAdjustY-20);
					
					toCart(cx-bgAdjustX, clutchTouchY*zoomAmt-bgAdjustY, 45*zoomAmt, 58*zoomAmt);
					sb.drawSprite(oo[0],oo[1], 45*zoomAmt, 58*zoomAmt, Assets.clutch);
				} else {
					ShowText("%"+clutchAmt,8*zoomAmt,2,174*zoomAmt-bgAdjustY);
					ShowText("brake",6*zoomAmt,2,184*zoomAmt-bgAdjustY);
					
					toCart(cx-bgAdjustX, 50*zoomAmt-bgAdjustY, 45*zoomAmt, 58*zoomAmt);
					sb.drawSprite(oo[0],oo[1], 45*zoomAmt, 58*zoomAmt, Assets.clutch);
				}
				// The accelerator is anchored to the right edge of the 400-wide view.
				toCart(cx+400-(45*zoomAmt)+bgAdjustX, (trt.ui_gas_pos*zoomAmt)-bgAdjustY, 45*zoomAmt, 58*zoomAmt);
				sb.drawSprite(oo[0],oo[1],45*zoomAmt, 58*zoomAmt, Assets.accel);

			}
			
		}
	}
	
}
