package com.talnenia.tp.main;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;
import com.talnenia.tp.SLib;
import com.talnenia.tp.Vml;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class TractorGame extends GLGame {

    int length;

    ////NETWORK//////
    TCPClient loungenet;
    UDPClient playnet;
    boolean connect_for_count;
    ExecutorService loungenete;
    ExecutorService playnete;
    boolean load_net_first;
    int net_id;
    int event_id;
    boolean [] net_game_rx;
    String [] net_game_rx_handle;
    String [] net_game_rx_rank;
    int [] net_game_rx_tC;
    int [] net_game_rx_tI;
    float [] net_game_rx_best;
    int [] net_game_rx_wager;
    int [] net_game_rx_net_id;
    boolean accepting_challenge;
    int accepting_challenge_number;
    boolean recieved_accepted_challenge_accept;
    boolean ok_to_change_net_game_img_panel_to_set;
    int net_game_img_panel_to_set;
    float [] net_game_offer_timer;
    float received_challenge_accept_timer;
    boolean recieved_challenge_accept;
    float sending_game_wait;
    float accepting_challenge_wait;
    boolean accepting_accepted_challenge;
    boolean waiting_for_challenger;
    ArrayList challenge_autodeny_list;
    ArrayList accept_autodeny_list;
    float net_game_red;
    float net_game_green;
    float net_game_blue;
    int net_final_wager;
    String [] net_game_message;
    String [] net_game_distance;
    String [] net_game_wager;
    String [] net_game_go;
    int net_game_wI;

    ///////////NETWORK/////////////

    public class GameInstance extends GLScreen {
        int challenge_slot = 0;

        void updateNetInfo(float deltaTime) {

            if (load_net_first) {

                load_net_first = false;
                net_id = 32767 + rando.nextInt(32768);

                loungenet = null;
                loungenet = new TCPClient();
                connect_for_count = false;
                loungenet.connect_id = "11223345";
                loungenete.execute(loungenet);
                for (int i = 0; i < 4; i++) {
                    net_game_rx[i] = false;
                    net_game_rx_rank[i] = "";
                    net_game_rx_net_id[i] = -1;
                    if (i < 3) {
                        net_game_message[i] = "opponent";
                    } else {
                        net_game_message[i]  = "challenged";
                    }
                }
                accepting_accepted_challenge = false;

                challenge_autodeny_list.clear();
            }

            try {
                if (waiting_for_challenger) {
                    if (!accepting_challenge) {
                        sending_game_wait -= deltaTime;

                        if (sending_game_wait < 0) {
                            loungenet.net_out = "FEED<~>0<~>" + myid + "<~>" + handle + "<~>"
                                    + trt.tC + "<~>" + trt.tI
                                    + "<~>" + trt.best_run + "<~>0<~>-1<~>" + net_id + "<~>" + net_game_rx_wager[challenge_slot] + "<~>"
                                    + trt.wI + "<~>" + trt.red + "<~>" + trt.green
                                    + "<~>" + trt.blue + "<~>0<~>0<~>" + myranking + "<~>2";

                            try {
                                loungenet.send(loungenet.net_out);
                            } catch (Exception e) {
                                e.printStackTrace();
                                netGame = false;
                                state = 11;
                            }

                            sending_game_wait = .2f;
                        }
                    }
                }


                if (accepting_challenge) {
                    accepting_challenge_wait -= deltaTime;

                    if (accepting_challenge_wait < 0) {

                        loungenet.net_out = "FEED<~>1<~>" + myid + "<~>" + handle + "<~>"
                                + trt.tC + "<~>" + trt.tI
                                + "<~>" + trt.best_run + "<~>" + net_game_rx_net_id[accepting_challenge_number] + "<~>" + event_id
                                +"<~>" + net_game_rx_wager[accepting_challenge_number]
                                + "<~>" + net_id + "<~>" + trt.wI + "<~>" + trt.red + "<~>" + trt.green
                                + "<~>" + trt.blue + "<~>0<~>" + myranking + "<~>2";

                        loungenet.send(loungenet.net_out);

                        accepting_challenge_wait = .2f;
                    }
                }

                if (loungenet.rx.did_receive == 1) {

                    ObscuredSharedPreferences.deleteKey(TractorGame.this, "challengers");
                    loungenet.rx.did_receive = 0;
                    if (loungenet.net_in.contains("FEED")) {
                        String[] net_game_parse = loungenet.net_in.split("<~>");
                        if (net_game_parse[2].equals("0") && net_game_parse.length == 20) {

                            boolean breakup = false;

                            //do autoDeny
                            if (!challenge_autodeny_list.contains(Integer.parseInt(net_game_parse[10]))) {
                                for (int wtemp = 0; wtemp < 3; wtemp++) {
                                    if (Integer.parseInt(net_game_parse[10]) == net_game_rx_net_id[wtemp]) {
                                        net_game_offer_timer[wtemp] = 2.0f;
                                        breakup = true;
                                        wtemp = 30;
                                    }
                                }
                                if (Integer.parseInt(net_game_parse[11]) > money) {
                                    challenge_autodeny_list.add(Integer.parseInt(net_game_parse[10]));
                                    breakup = true;
                                }

                                if (!breakup) {
                                    //FILL IN A SPOT
                                    for (int w = 0; w < 3; w++) {//index slots
                                        if (!net_game_rx[w]) {//empty slot?

                                            net_game_rx[w] = true;
                                            net_game_offer_timer[w] = 2.0f;
                                            net_game_rx_net_id[w] = Integer.parseInt(net_game_parse[10]);
                                            net_game_rx_handle[w] = net_game_parse[4];
                                            net_game_message[w] = net_game_rx_handle[w];

                                            net_game_rx_tC[w] = Integer.parseInt(net_game_parse[5]);
                                            net_game_rx_tI[w] = Integer.parseInt(net_game_parse[6]);
                                            net_game_rx_best[w] = Float.parseFloat(net_game_parse[7]);
                                            net_game_rx_wager[3] = Integer.parseInt(net_game_parse[11]);
                                            int vs_wI = Integer.parseInt(net_game_parse[12]);
                                            float vs_red = Float.parseFloat(net_game_parse[13]);
                                            float vs_green = Float.parseFloat(net_game_parse[14]);
                                            float vs_blue = Float.parseFloat(net_game_parse[15]);

                                            //load vs trt and weather
                                            LoadVsTexture(w, vs_wI, net_game_rx_tC[w], net_game_rx_tI[w], vs_red, vs_green, vs_blue);

                                            if (ok_to_change_net_game_img_panel_to_set) {
                                                net_game_img_panel_to_set = w;
                                                ok_to_change_net_game_img_panel_to_set = false;
                                            }

                                            //do not allow challenge list slots to have same player
                                            if (net_game_rx[3]) {
                                                if (net_game_rx_net_id[3] == net_game_rx_net_id[w]) {
                                                    net_game_rx[3] = false;
                                                    net_game_offer_timer[3] = -1.0f;
                                                }
                                            }

                                            net_game_go[w] = "RACE";
                                            net_game_distance[w] = net_game_parse[3] + "ft.";
                                            net_game_wager[w] = "WAGER: $" + net_game_parse[4];

                                            try {
                                                net_game_rx_rank[w] = net_game_parse[18];
                                            } catch (Exception e) {
                                                net_game_rx_rank[w] = "nr";
                                            }

                                            w = 30;
                                        }
                                    }
                                }


                            }

                            loungenet.net_in = "";

                        } else if (net_game_parse[2].equals("1") && net_game_parse.length == 19) {

                            //my id, accept version
                            if (Integer.parseInt(net_game_parse[8]) == net_id && !accept_autodeny_list.contains(Integer.parseInt(net_game_parse[11]))) {
                                if (!net_game_rx[3]) {//do first
                                    net_game_rx[3] = true;
                                    net_game_message[3] = net_game_parse[4];

                                    recieved_challenge_accept = true;

                                    net_game_rx_net_id[3] = Integer.parseInt(net_game_parse[11]);
                                    net_game_rx_best[3] = Float.parseFloat(net_game_parse[7]);
                                    net_game_rx_wager[3] = Integer.parseInt(net_game_parse[10]);
                                    net_game_rx_tC[3] = Integer.parseInt(net_game_parse[5]);
                                    net_game_rx_tI[3] = Integer.parseInt(net_game_parse[6]);
                                    net_game_rx_handle[3] = net_game_parse[4];
                                    net_game_wI = Integer.parseInt(net_game_parse[12]);
                                    net_game_red = Float.parseFloat(net_game_parse[13]);
                                    net_game_green = Float.parseFloat(net_game_parse[14]);
                                    net_game_blue = Float.parseFloat(net_game_parse[15]);
                                    LoadVsTexture(3, Integer.parseInt(net_game_parse[12]), net_game_rx_tC[3], net_game_rx_tI[3], net_game_red, net_game_green, net_game_blue);

                                    if (ok_to_change_net_game_img_panel_to_set) {
                                        net_game_img_panel_to_set = 3;
                                        ok_to_change_net_game_img_panel_to_set = false;
                                    }

                                    //remove from challenger list
                                    for (int w = 0; w < 3; w++) {
                                        if (net_game_rx[w]) {
                                            if (net_game_rx_net_id[w] == net_game_rx_net_id[3]) {
                                                net_game_rx_net_id[w] = -1;
                                                net_game_rx[w] = false;
                                                net_game_offer_timer[w] = -1.0f;
                                            }
                                        }
                                    }

                                    net_game_wager[3] = "WAGER $" + net_game_parse[4];
                                    net_game_go[3] = "RACE";
                                    received_challenge_accept_timer = 2.0f;

                                    try {
                                        net_game_rx_rank[3] = net_game_parse[18];
                                    } catch (Exception e) {
                                        net_game_rx_rank[3] = "nr";
                                    }

                                    //both sides accepting each other: the higher net_id keeps the slot
                                    if (accepting_challenge) {
                                        if (net_game_rx_net_id[accepting_challenge_number] ==
                                                net_game_rx_net_id[3]) {
                                            if (net_id > net_game_rx_net_id[3]) {
                                                net_game_rx[3] = true;
                                            } else {
                                                net_game_rx[3] = false;
                                            }
                                        }
                                    }

                                    net_game_offer_timer[3] = 2.0f;
                                } else {
                                    if (Integer.parseInt(net_game_parse[11]) == net_game_rx_net_id[3]) {
                                        net_game_rx_wager[3] = Integer.parseInt(net_game_parse[10]);
                                        received_challenge_accept_timer = 2.0f;
                                        net_game_offer_timer[3] = 2.0f;
                                    }
                                }
                            }
                            loungenet.net_in = "";

                        } else if (net_game_parse[2].equals("2") && net_game_parse.length == 18) {
                            if (Integer.parseInt(net_game_parse[8]) == net_id && accepting_challenge) {

                                if (net_game_rx_net_id[accepting_challenge_number] > net_id) {
                                    send_vsstart_timer = true;
                                } else {
                                    send_vsstart_timer = false;
                                }

                                net_game_rx_tC[3] = Integer.parseInt(net_game_parse[5]);
                                net_game_rx_tI[3] = Integer.parseInt(net_game_parse[6]);
                                net_game_rx_handle[3] = net_game_parse[4];
                                net_game_wI = Integer.parseInt(net_game_parse[12]);
                                net_game_red = Float.parseFloat(net_game_parse[13]);
                                net_game_green = Float.parseFloat(net_game_parse[14]);
                                net_game_blue = Float.parseFloat(net_game_parse[15]);
                                net_final_wager = Integer.parseInt(net_game_parse[10]);

                                LoadVsTexture(3, Integer.parseInt(net_game_parse[12]), net_game_rx_tC[3], net_game_rx_tI[3], net_game_red, net_game_green, net_game_blue);
                                loungenet.keep_running = false;
                                loungenet.close();
                                loungenet = null;

                                LoadVsTractorOnEquip(net_game_rx_tC[accepting_challenge_number], net_game_rx_tI[accepting_challenge_number], 0);
                                vsstart_timer_run = true;

                                playnet = new UDPClient();
                                playnet.is_playnet = true;
                                playnet.connect_id = Integer.toString(net_game_rx_net_id[accepting_challenge_number]);
                                playnete.execute(playnet);

                                recieved_accepted_challenge_accept = true;
                                GoToNetPull();
                            }
                        }
                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                load_net_first = true;
            }

            for (int w = 0; w < 3; w++) {

                if (net_game_offer_timer[w] > 0.0f) {
                    net_game_offer_timer[w] -= deltaTime;

                    if (net_game_offer_timer[w] <= 0.0f) {

                        net_game_rx[w] = false;
                        net_game_message[w] = "opponent";
                        net_game_rx_rank[w] = "";
                        net_game_rx_net_id[w] = -1;
                        if (accepting_challenge) {
                            if (accepting_challenge_number == w) {
                                accepting_challenge = false;
                                accepting_challenge_number = -1;
                            }
                        }
                    }
                }
            }

            if (recieved_challenge_accept) {
                received_challenge_accept_timer -= deltaTime;
                if (received_challenge_accept_timer <= 0.0f) {
                    recieved_challenge_accept = false;
                    net_game_rx[3] = false;
                    net_game_message[3] = "challenge";
                }
            }
        }

        public void AdjustBidAmt(int i){
            if(ngdisplayArray[i].wager > 49000){
                nextBidAmt[i] = 5000;
            }
            if(ngdisplayArray[i].wager > 99000){
                nextBidAmt[i] = 25000;
            }
            if(ngdisplayArray[i].wager > 999000){
                nextBidAmt[i] = 100000;
            }
        }

        public void GoToNetPull(){
            GoHideChallenge();

            oob_enabled = true;
            countdown_timer = 3.0f;
            i_win = 0;
            u_win = 0;
            pull_finished_timer = 1.5f;
            blew_up = false;
            vrtexplosioncomplete = true;
            pull_finished = false;
            net_pull_done = false;
            net_pull_racenumber_current = 0;
            net_pull_racenumber_first_to = 2;
            playnet_not_received_holddown = 10;


            practice = false;
            netGame = true;

            sledNumber = rando.nextInt(SLib.sledfrontH.length);
            vsledNumber = rando.nextInt(SLib.sledfrontH.length);
            venueType = rando.nextInt();
            venueLevel = 0;
            if (season_next_event >= 0 && season_next_event <= 8) {
                this_event = season_next_event;
            } else {
                this_event = 0;
            }
            accuracyGame = false;
            firstTimeThroughStart = true;
            laststate = state;
            LoadSledTexture();
            LoadVsSledTexture();
            resume_venue_0 = net_pull_src = rando.nextInt(Vml.raceBg.length);
            resume_venue_1 = net_pull_srl = rando.nextInt(Vml.raceBg[net_pull_src].length);
            net_pull_rn = rando.nextInt(9);
            LoadVenueTexture(net_pull_src, net_pull_srl);



            if (in_season) {
                trt.tire_pressure_impact = (float) ((2.0f - Math.abs(trt.tire_inflation - season_track_condition[season_cont][season_league][season_next_event])) * 0.15 + 0.85);
            } else {
                trt.tire_pressure_impact = (float) ((2.0f - Math.abs(trt.tire_inflation - season_track_condition[season_cont][season_league][rando.nextInt(8)])) * 0.15 + 0.85);
            }

            SetSledMassVs(0);
            state = 12;
            vrt.v.x = 0;
            vrt.tXDelta = 0;
            playnet_location_fixer = 0;

            rx_tXDelta = 0;

            startMoneyRmTask(net_final_wager);
        }

    }
}
