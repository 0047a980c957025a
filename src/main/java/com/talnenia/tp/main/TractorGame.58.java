package com.talnenia.tp.main;

import com.talnenia.tp.Camera2D;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.Lib;
import com.talnenia.tp.SLib;
import com.talnenia.tp.SpriteBatcher;
import java.util.concurrent.ExecutorService;

public class TractorGame extends GLGame {
    int showIntCount;
    boolean firstPresentNet;
    String[] net_game_message;  // incoming messages from opponent


    UDPClient playnet;
    ExecutorService playnete;
    boolean[] net_game_rx; // incoming message flag from opponent
    boolean load_net_first;
    boolean accepting_challenge; // Am i accepting a challenge?
    int accepting_challenge_number;

    int length;


    public class GameInstance extends GLScreen {
        Camera2D camera;
        SpriteBatcher sb;
        int[] ret;
        float bgAdjustX = 0;
        float spacer;
        int suffix = 0;
        String text;
        String cstr;
        long[] mny;
        float startAt;
        float moneyStartLoc = 0;
        float numberStartLoc = 0;

        public void ResetNetPull()
        {

            cx = 0;
            pull_finished_timer = 1.5f;
            trt.rpm = 0;
            blew_up = false;
            pull_finished = false;
            // Counts races within one network session; it is never reset here, only advanced.
            net_pull_racenumber_current++;
            vrtexplosioncomplete = true;
            playnet_not_received_holddown = 10;
            netGame = true;
            vrt.exploded = false;

            // The sled index is drawn from the size of SLib.sledfrontH, so it is always a valid
            // index into that table.
            sledNumber = rando.nextInt(SLib.sledfrontH.length);
            while(vsledNumber != sledNumber)vsledNumber = rando.nextInt(SLib.sledfrontH.length);
            venueType = rando.nextInt();
            venueLevel = 0;

            practice = false;
            accuracyGame = false;
            firstTimeThroughStart = true;

            // This must come before state is assigned below, or laststate would just hold the new
            // state.
            laststate = state;

            // Textures and sled mass are loaded before the state change, so the first frame in the
            // new state already has them.
            LoadSledTexture();
            LoadVsSledTexture();
            LoadVenueTexture(net_pull_src, net_pull_srl);
            SetSledMassVs(0);
            GoHideChallenge();

            state = 12;

            // The opponent position and all delta trackers are cleared after loading, so nothing
            // set during loading survives into the race.
            vrt.v.x = 0; // reset location once again
            vrt.tXDelta = 0;
            playnet_location_fixer = 0;
            rx_tXDelta = 0;

        }

        /**
         * Leaves a network pull and returns to state 3. playnet must be non-null on entry, because
         * it is closed here and then set to null; a second call before it is recreated would
         * throw.
         */
        public void GoToLeaveNetPull()
        {
            oob_enabled = PreferenceConnector.readBoolean(context, "oob_enabled", false);

            GoHideAd();

            // net_game_rx and net_game_message must each hold at least four entries. Slots 0 to 2
            // go back to "opponent" and slot 3 goes back to "challenge".
            for(int i=0;i<4;i++)
            {
                net_game_rx[i] = false;
                if(i<3)net_game_message[i] = "opponent";
                else net_game_message[i] = "challenge";
            }

            if(accepting_challenge)
            {
                // -1 marks that no challenge is being accepted.
                accepting_challenge = false;
                accepting_challenge_number = -1;
            }
            // The client is closed and marked as not running before it is handed to the executor
            // one last time. The field is cleared only after that hand-off.
            playnet.close();
            playnet.keep_running=false;
            playnete.execute(playnet);
            playnet = null;

            cx = 0;
            load_net_first = true;
            zoomAmt = 1.0f;
            camera.zoom = zoomAmt;
            showSetupOption = false;
            doingSetupOption = false;
            disqualifiedTimes = 0;

            // Counts how many times the player has left a network pull.
            showIntCount++;

            // Damage is stored per tractor under keys built from tC and tI. The cost is damage
            // times ten, truncated; for example, 2.57 becomes 25.
            PreferenceConnector.writeFloat(context, "damage["+trt.tC+"]["+trt.tI+"]", trt.damage);
            trt.damagecost = (int)(trt.damage*10);
            PreferenceConnector.writeInteger(context, "damagecost["+trt.tC+"]["+trt.tI+"]", trt.damagecost);

            if(time_to_show_int_ad) {
                        GoHideChallenge();
                GoShowIntAd();
                        int_ad_timer = 300f;
            }

            firstPresentNet = true;
            state = 3;
        }

        /**
         * Clears all damage on the given tractor, both in memory and in the stored preferences.
         * The four part conditions are set back to 1, and the axle is marked unbroken.
         */
        public void RepairTractor(Tractor trt)
        {
            trt.damage=0.0f;
            trt.damagecost=0;
            PreferenceConnector.writeFloat(TractorGame.this, "damage["+trt.tC+"]["+trt.tI+"]", 0.0f);
            PreferenceConnector.writeInteger(TractorGame.this, "damagecost["+trt.tC+"]["+trt.tI+"]", 0);

            for(int x = 0; x < 4; x++)
            {
                trt.partC[x]=1f;
                // Stored under keys of the form "c{tC}i{tI}C{x}", one for each of parts 0 to 3.
                PreferenceConnector.writeFloat(context, "c"+trt.tC+"i"+trt.tI+"C"+x, trt.partC[x]);
            }
            trt.axelbroken = false;
            trt.axelbroken_angle = 0;
        }

        public void SellTractor(int tL, int tT)
        {
            // the outer selection is compared, not the tractor being sold
            if(TractorGame.this.tL != trt.tC || TractorGame.this.tT != trt.tI)
            {
                // The price is computed before any keys are deleted, in case the calculation reads
                // the stored upgrades.
                float sale_price = CalculateSalePrice(tL,tT,.8f,.6f);
                PreferenceConnector.deleteKey(context, "bought["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "weightpos["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "extrahp["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "extraweight["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "damage["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "damagecost["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "height["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "baseangle["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "hp["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "dr["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "tq["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "rl["+tL+"]["+tT+"]");

                PreferenceConnector.deleteKey(context, "turbo["+tL+"]["+tT+"]");

                PreferenceConnector.deleteKey(context, "bWExtra["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "wheelClass["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "wheelIndex["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "bWExtra["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "sWExtra["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "ssWExtra["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "height["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "baseangle["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "hp["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "dr["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "tq["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "rl["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "turbo["+tL+"]["+tT+"]");

                // Part purchases are cleared for a 3 by 5 grid of slots.
                for(int i=0;i<3;i++)
                {
                    for(int j=0;j<5;j++)
                    {
                        PreferenceConnector.deleteKey(context, "tractorPartBought["+tL+"]["+tT+"]["+i+"]["+j+"]");
                    }
                }

                PreferenceConnector.deleteKey(context, "damage["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "damagecost["+tL+"]["+tT+"]");

                PreferenceConnector.deleteKey(context, "tP["+tL+"]["+tT+"][0]");
                PreferenceConnector.deleteKey(context, "tP["+tL+"]["+tT+"][1]");
                PreferenceConnector.deleteKey(context, "tP["+tL+"]["+tT+"][2]");

                PreferenceConnector.deleteKey(context, "tunB["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "tunE["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "tunED["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "tunC["+tL+"]["+tT+"]");
                PreferenceConnector.deleteKey(context, "tunCD["+tL+"]["+tT+"]");
                // The store colours for slot tT go back to the defaults in Lib for this tractor
                // line.
                storeRed[tT] = Lib.DR[tL][tT];
                storeGreen[tT] = Lib.DG[tL][tT];
                storeBlue[tT] = Lib.DB[tL][tT];
                bought[tT] = false;

                // The money is credited only after every stored key for the tractor has been
                // removed.
                startMoneyAdTask((int)sale_price);
            }
        }

        /**
         * Sets and returns the field startAt. With centred or right-justified text, one extra
         * glyph width is reserved when suffix is non-zero. Because of that, suffix must be set
         * before this is called. For example, with align 0, startAt 200, size 10, three glyphs and
         * suffix 1, the result is 200 - 40/2 = 180. With left justification, arraySize is ignored.
         */
        public float moneyStartX(int arraySize, float size, float startAt, int align)
        {
//      align zero - centered
//      align less than zero - right justified
//      align more than zero - left justified
            if(align == 0)
            {
                if(suffix==0)this.startAt = startAt-(((size*arraySize))/2);
                else  this.startAt = startAt-(((size*(arraySize+1)))/2);
            }
            else if(align < 0)
            {
                if(suffix==0)this.startAt = bgAdjustX+400+startAt-((size*arraySize));
                else this.startAt = bgAdjustX+400+startAt-((size*(arraySize+1)));
            }
            else
            {
                this.startAt = startAt- bgAdjustX;
            }

            return this.startAt;
        }

        /**
         * Negative amounts are drawn as 0. Any exception while drawing is swallowed, so the amount
         * may be partly drawn or not drawn at all.
         */
        public void ShowMoney(long money, float size, float startAt, float height, int offset)
        {
            long m = 0;
            if(money>=0)m = money;

            try
            {
                spacer = 0.0f;
                // Each band scales the amount down and picks a suffix glyph. For example, 25,300
                // becomes the digits 2 and 5 with suffix 1. In this method, the third band reaches
                // up to 9,999,999,999, so it can show up to four digits.
                if(m<10000)
                {
                    mny=MoneyToInt(m);
                    suffix = 0;
                }
                else if(m<1000000)
                {
                    mny = MoneyToInt(m/1000);
                    suffix = 1;
                }
                else if(m<10000000000L)
                {
                    mny = MoneyToInt(m/1000000);
                    suffix = 2;
                }
                else
                {
                    mny = MoneyToInt(m/1000000000);
                    suffix = 3;
                }

                // The +1 makes room for the dollar sign drawn before the digits.
                moneyStartLoc = moneyStartX(mny.length+1,size,startAt,offset);
                startAt = moneyStartLoc;

                toCart(cx+startAt,height,size,size);
                sb.drawSprite(oo[0], oo[1], size, size, Assets.dollar);

                if(suffix<1)
                {
                    for(int i=0;i<mny.length;i++)
                    {
                        toCart(cx+startAt+size+(i*(spacer+size)),height,size,size);
                        sb.drawSprite(oo[0], oo[1], size, size, Assets.num[(int)mny[i]]);
                    }
                }
                else
                {
                    for(int i=0;i<mny.length;i++)
                    {
                        toCart(cx+startAt+size+(i*(spacer+size)),height,size,size);
                        sb.drawSprite(oo[0], oo[1], size, size, Assets.num[(int)mny[i]]);
                    }

                    if(suffix == 1)
                    {
                        toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)),height,size,size);
                        sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][10]);
                    }
                    else if(suffix == 2)
                    {
                        toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)),height,size,size);
                        sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][12]);
                    }
                    else
                    {
                        toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)),height,size,size);
                        sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][1]);
                    }
                }
            }
            catch(Exception e){}

        }

        /**
         * Draws the amount twice: first as background glyphs two units higher, then the real
         * glyphs on top. The background pass has to come first so that the digits are drawn over
         * it.
         */
        public void ShowMoneyBlackBG(long money, float size, float startAt, float height)
        {
            long m = 0;
            spacer = 0.0f;
            if(money>=0)m = money;

            if(m<10000)
            {
                mny=MoneyToInt(m);
                suffix = 0;
            }
            else if(m<1000000)
            {
                mny = MoneyToInt(m/1000);
                suffix = 1;
            }
            else if(m<1000000000)
            {
                mny = MoneyToInt(m/1000000);
                suffix = 2;
            }
            else
            {
                mny = MoneyToInt(m/1000000000);
                suffix = 3;
            }

            // The alignment is fixed at left-justified, so the glyph count passed here does not
            // affect the position.
            moneyStartLoc = moneyStartX(mny.length,size,startAt,1);
            startAt = moneyStartLoc;

            toCart(cx+startAt-1, height+2, size, size);
            sb.drawSprite(oo[0], oo[1], size, size, Assets.blacktext);

            if(suffix<1)
            {
                for(int i=0;i<mny.length;i++)
                {
                    toCart(cx+startAt+size+(i*(spacer+size)), height+2, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.blacktext);
                }
            }
            else
            {
                for(int i=0;i<mny.length;i++)
                {
                    toCart(cx+startAt+size+(i*(spacer+size)), height+2, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.blacktext);
                }

                if(suffix == 1)
                {
                    toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)), height+2, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.blacktext);
                }
                else if(suffix == 2)
                {
                    toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)), height+2, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.blacktext);
                }
                else
                {
                    toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)), height+2, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.blacktext);
                }
            }

            toCart(cx+startAt-1+2, height, size, size);
            sb.drawSprite(oo[0], oo[1], size, size, Assets.dollar);

            if(suffix<1)
            {
                for(int i=0;i<mny.length;i++)
                {
                    toCart(cx+startAt+size+(i*(spacer+size)), height, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.num[(int)mny[i]]);
                }
            }
            else
            {
                for(int i=0;i<mny.length;i++)
                {
                    toCart(cx+startAt+size+(i*(spacer+size)), height, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.num[(int)mny[i]]);
                }

                if(suffix == 1)
                {
                    toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)), height, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][10]);
                }
                else if(suffix == 2)
                {
                    toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)), height, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][12]);
                }
                else
                {
                    toCart(cx+startAt+size+spacer+(mny.length*(spacer+size)), height, size, size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][1]);
                }
            }
        }

        /**
         * A startAt of 0 centres the number around x = 200. A negative startAt right-justifies it
         * against 400 + startAt. Any other value is used as it is. Like moneyStartX, this reads
         * suffix, so suffix must already be set.
         */
        public float numberStartX(long m[], float size, float startAt)
        {
            if(startAt==0)
            {
                this.startAt = 200-(((size+2+((size+2)*(m.length))))/2);
            }
            else if(startAt<0)
            {
                if(suffix==0)this.startAt = 400+startAt-(((size+2)*(m.length)));
                else this.startAt = 400+startAt-(((size+2)*(m.length+1)));
            }
            else
            {
                this.startAt = startAt;
            }

            return this.startAt;
        }

        /**
         * Has the same banding and clamping of negatives as ShowMoney, but draws no dollar sign,
         * and the digits are one unit apart.
         */
        public void ShowNumber(long number, float size, float startAt, float height)
        {
            long m = 0;
            if(number>=0)m = number;

            if(m<10000)
            {
                mny=MoneyToInt(m);
                suffix = 0;
            }
            else if(m<1000000)
            {
                mny = MoneyToInt(m/1000);
                suffix = 1;
            }
            else if(m<1000000000)
            {
                mny = MoneyToInt(m/1000000);
                suffix = 2;
            }
            else
            {
                mny = MoneyToInt(m/1000000000);
                suffix = 3;
            }

            numberStartLoc = numberStartX(mny, size, startAt);
            startAt = numberStartLoc;

            if(suffix<1)
            {
                for(int i=0;i<mny.length;i++)
                {
                    toCart(cx+startAt+size+(i*(size+1)),height,size,size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.num[(int)mny[i]]);
                }
            }
            else
            {
                for(int i=0;i<mny.length;i++)
                {
                    toCart(cx+startAt+size+(i*(size+1)),height,size,size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.num[(int)mny[i]]);
                }

                if(suffix == 1)
                {
                    toCart(cx+startAt+size+1+(mny.length*(size+1)),height,size,size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][10]);
                }
                else if(suffix == 2)
                {
                    toCart(cx+startAt+size+1+(mny.length*(size+1)),height,size,size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][12]);
                }
                else
                {
                    toCart(cx+startAt+size+1+(mny.length*(size+1)),height,size,size);
                    sb.drawSprite(oo[0], oo[1], size, size, Assets.text[0][1]);
                }
            }
        }

        /**
         * Maps each character to its index in the character table below. A character that is not
         * in the table gives -1. Each call allocates a new array and stores it in ret.
         */
        public int[] StringToInt(String s)
        {
            ret = new int[s.length()];
            for(int i=0;i<s.length();i++)
            {
                ret[i]=0;
                try
                {
                    cstr = s.substring(i, i+1);
                    ret[i] = "abcdefghijklmnopqrstuvwxyz_0123456789-@.%+?#!$/'<>:\"".indexOf(cstr);
                }
                catch(Exception e){}
            }
            return ret;
        }

    }
}
