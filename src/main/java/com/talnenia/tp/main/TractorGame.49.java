package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SpriteBatcher;

public class TractorGame extends GLGame {
    
    public class GameInstance extends GLScreen {

        SpriteBatcher sb;
        float bgAdjustY = 0;
		float bgAdjustX = 0;
            
		public void presentTutorial(float deltaTime) {
            
		   if( RunTutorial)
			{					
				sb.beginBatch( Assets.tp);
				
    			   // toCart writes its result to oo, so each drawSprite must follow its own
    			   // toCart.
    			   toCart(cx+zoomAmt*2 - bgAdjustX, 2 - bgAdjustY, zoomAmt*125, zoomAmt*30);
    			sb.drawSprite(oo[0], oo[1], zoomAmt*125, zoomAmt*30, Assets.result);
    			
    			ShowTextBlackBG(STOP, 12, 62, 4 - bgAdjustY, 0);
    			
    			ShowTextBlackBG(TUTORIAL, 12, 62, 18 - bgAdjustY, 0);
    			
	  			sb.endBatch();

	  			// Stages run in order: gas, clutch, full pull. TutorialPositive holds each stage
	  			// until its Great fade is over.
	  			if( TutorialGasDone==false && accuracyGame==false )
	  			{
	  				if( TutorialPositive == false )
	  				{
		  				if( gasTouchY > (1*180))
		  				{
		  					TutorialPositive = true;
		  					TutorialGreatFade = true;
		  					TutorialPositiveAlpha = 1;
		  				}else{
			  				sb.beginBatch( Assets.tp);
			  				
			    			toCart(cx+zoomAmt*200 + bgAdjustX, zoomAmt*130 - bgAdjustY, zoomAmt*180, zoomAmt*40);
			    			sb.drawSprite(oo[0], oo[1], zoomAmt*180, zoomAmt*40, Assets.result);
			    			
			  				sb.endBatch();
			  			
				  			if( mashslide == 1 )
				  			{
				  				sb.beginBatch( Assets.tp);
				  				
				  				ShowTextBlackBG("slide down ", 12, 210, gasTouchY + 4, 1);
					  			
						  		ShowTextBlackBG("hold down", 12, 210, gasTouchY + 23, 1);
				  			
					  			sb.endBatch();
					  			
					  			
					  			sb.beginBatch( Assets.tp, 1f, 1f, 1f, 0.66f );
					  			
					  			toCart(cx+400 - zoomAmt*45 + bgAdjustX, gasTouchY*zoomAmt - bgAdjustY + TutorialArrowBounce, zoomAmt*45, zoomAmt*58);
					  			
				    			sb.drawSprite(oo[0], oo[1], zoomAmt*45, zoomAmt*58, Assets.accel);
					  			
			    				sb.endBatch();
				  			}else{
				  				sb.beginBatch( Assets.tp);
				  				
				  				ShowTextBlackBG(SLIDE_DOWN_100, 12, 210, 130+4, 1);
					  			
						  		ShowTextBlackBG(HOLD_IT_DOWN, 12, 210, 153, 1);
				  			
					  			sb.endBatch();
				  			}
					  			
				  			// arrow bounce animation, restarts once it runs past 140
				  			TutorialArrowBounce += TutorialArrowBounce*0.1f;
				  			if( TutorialArrowBounce > 140)
				  			{
				  				TutorialArrowBounce = 1;
				  			}
			  			}
	  				}else{
  						// Gas stage advances once alpha is under 0.05, about 36 frames, and cuts
  						// the Great fade short.
  						if( TutorialPositiveAlpha < 0.05f )
	  					{
  							TutorialPositive = false;
	  						TutorialGreatFade = false;
  							TutorialGasDone = true;
	  					}
  					}
  				}else if( TutorialClutchDone == false )
	  			{
	  				if( TutorialPositive == false )
	  				{
		  				if( clutchAmt < 100 )
		  				{
		  					TutorialPositive = true;
		  					// The full-pull banner then shows for 3 units of deltaTime before the
		  					// tutorial finishes.
		  					tutorial_full_pull_timer = 3;
		  					TutorialGreatFade = true;
		  					TutorialPositiveAlpha = 1;
		  				}else{
		  				
			  				if( mashslide == 0 )
				  			{
				  				sb.beginBatch( Assets.tp);
					  			
					  			toCart(cx + zoomAmt*35 + bgAdjustX, (int)(50*0.92f) - bgAdjustY, zoomAmt*250, zoomAmt*40);
					    		sb.drawSprite(oo[0], oo[1], zoomAmt*250, zoomAmt*40, Assets.result);
					  		
				  				ShowTextBlackBG("-tap to release", 12, 50, 50, 1);
				  			
				  				ShowTextBlackBG("-flick to boost", 10, 50, 50+19, 1);
				  			
					  			sb.endBatch();
				  			}else{
				  				sb.beginBatch( Assets.tp);
				  				
				  				toCart(cx + zoomAmt*35 + bgAdjustX, clutchTouchY*zoomAmt - bgAdjustY, zoomAmt*250, zoomAmt*40);
					    		sb.drawSprite(oo[0], oo[1], zoomAmt*250, zoomAmt*40, Assets.result);
					  			
					  			ShowTextBlackBG(SLIDE_UP_100, 12, 50, clutchTouchY+4, 1);
					  			
						  		ShowTextBlackBG(USE_FINESSE , 12, 50, clutchTouchY + 23, 1);
					  			
					  			sb.endBatch();
				  			}
				  			
				  			sb.beginBatch( Assets.tp, 1f, 1f, 1f, 0.5f );
				  			
				  			toCart(cx - bgAdjustX, clutchTouchY*zoomAmt - bgAdjustY - TutorialArrowBounce, zoomAmt*45, zoomAmt*58);
				    		sb.drawSprite(oo[0], oo[1], zoomAmt*45, zoomAmt*58, Assets.clutch);
				    			
			    			sb.endBatch();
				  			
				  			// arrow bounce animation, restarts once it runs past 140
				  			TutorialArrowBounce += TutorialArrowBounce*0.1f;
				  			if( TutorialArrowBounce > 140)
				  			{
				  				TutorialArrowBounce = 1;
				  			}
			  			}
	  				}else{
	  					// Clutch stage waits for the same 0.01 threshold the fade ends on.
	  					if( TutorialPositiveAlpha < 0.01f )
	  					{
	  						TutorialClutchDone = true;
	  						TutorialPositive = false;
	  					}
	  				}
  				}else if( TutorialFullPull == false )
	  			{
	  				if( TutorialPositive == false )
	  				{	  				
		  					sb.beginBatch( Assets.tp);
		  					
		  					int xx = 70;
			  				toCart(cx+zoomAmt*xx - bgAdjustX, 65, zoomAmt*275, zoomAmt*16);
			    			sb.drawSprite(oo[0], oo[1], zoomAmt*275, zoomAmt*16, Assets.result);
			    			
			    			ShowTextBlackBG(FULL_PULL_300FT, 12*zoomAmt, 200, 65+2, 0);
			    			
	  						sb.endBatch();
		  				
		  				tutorial_full_pull_timer-= deltaTime;
		  				if( tutorial_full_pull_timer <= 0 )
		  				{
		  					TutorialFullPull = true;
		  				}
	  				}
  				}else{
  					RunTutorial = false;
  				}
	  		}
		   
		   // Runs outside the RunTutorial check, so the fade keeps going on its own once a stage
		   // sets TutorialPositiveAlpha to 1.
		   if( TutorialGreatFade == true )
		   {
		   		sb.beginBatch( Assets.tp, 1f, 1f, 1f, TutorialPositiveAlpha );
				
				int xx = 145;
				toCart(cx + zoomAmt*xx, bgAdjustY + 75, zoomAmt*110, zoomAmt*30);
				
	    		sb.drawSprite(oo[0], oo[1], zoomAmt*110, zoomAmt*30, Assets.result);
	    		
	    		ShowTextBlackBG(GREAT, 20, 200, 80, 0);
	    		
				sb.endBatch();
				
				// Chime plays only on the first fade frame, since the 0.92 decay means alpha never
				// equals 1 again until a stage resets it.
				if( TutorialPositiveAlpha == 1 )
				{
					playSound(Assets.tutorialchime);
				}
			
				// Alpha drops from 1 below 0.01 after about 56 frames (0.92^56 ≈ 0.009).
				TutorialPositiveAlpha *= 0.92f;
				
				if( TutorialPositiveAlpha < 0.01f )
				{
					TutorialGreatFade = false;
				}
		   }
		}
    }
}
