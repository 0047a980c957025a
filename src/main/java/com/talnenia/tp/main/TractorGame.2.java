package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Server requests for season teams, challenges, menu records, payouts and masses,
// plus helpers for purchases and writing a marker file.
public class TractorGame extends GLGame {

	int length;
	int send_rank;

	/**
	 * The response holds teams separated by "<!>". Each team is "stats<@>events", stats is
	 * "id<#>name<#>rank", and events are "<#>"-separated "first:pulloff" pairs. Every value is
	 * also saved to preferences under its array-style key.
	 */
	public void NetGetSeasonTeams(final int cont, final int league){
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/Get_Season_Teams_4",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						try {

							if (response.contains("<!>")) {
								String[] teams = response.split("<!>");
								for (int t = 0; t < teams.length; t++) {
									season_load_timeout = 2;
									String[] team = teams[t].split("<@>");
									String[] stats = team[0].split("<#>");
									// Slot 0 always holds the local player. It takes myid, handle
									// and current_rank rather than the server's stats for that
									// team.
									if (t > 0) {
										season_team_id[t] = stats[0];
										season_team_name[t] = stats[1];
										season_team_rank[t] = Integer.parseInt(stats[2]);
									} else {
										season_team_id[t] = myid;
										season_team_name[t] = handle;
										season_team_rank[t] = current_rank;
									}
									ObscuredSharedPreferences.putString(TractorGame.this, "season_team_name[" + t + "]", season_team_name[t]);
									ObscuredSharedPreferences.putString(TractorGame.this, "season_team_id[" + t + "]", season_team_id[t]);

									// nextInt(30) yields 0 to 29, so the stored value ranges from
									// 30 to 59.
									season_team_tug_fp[t] = rando.nextInt(30) - 10 + 40;
									ObscuredSharedPreferences.putInt(TractorGame.this,"season_team_tug_fp[" + t + "]", season_team_tug_fp[t]);

									String[] events = team[1].split("<#>");
									for (int e = 0; e < events.length; e++) {
										String[] pulls = events[e].split(":");
										// An event with no ":" part means no pull-off, which is
										// stored as -1.
										if (pulls.length < 2) {
											season_team_first[t][e] = Float.parseFloat(pulls[0]);
											season_team_pulloff[t][e] = -1;
										} else {
											season_team_first[t][e] = Float.parseFloat(pulls[0]);
											season_team_pulloff[t][e] = Float.parseFloat(pulls[1]);
										}

										// Slot 0 event results are forced to no first pull (0) and
										// no pull-off (-1), whatever the server sent.
										if (t == 0) {
											season_team_first[t][e] = 0;
											season_team_pulloff[t][e] = -1;
										}
										ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_first[" + t + "][" + e + "]", season_team_first[t][e]);
										ObscuredSharedPreferences.putFloat(TractorGame.this, "season_team_pulloff[" + t + "][" + e + "]", season_team_pulloff[t][e]);
									}

									try {
										// Pauses the thread running this listener for 100 to 199
										// ms after each team.
										Thread.sleep(rando.nextInt(100) + 100);
									} catch (Exception e2) {
									}
									// The load only counts as complete when the team at index 7 is
									// reached. A response with fewer than eight teams never sets
									// season_load_complete.
									if (t == 7) {
										season_load_complete = true;
									}
								}
							}
							// This is set even when the response has no "<!>". Any parse exception
							// above skips it.
							season_write = true;

						} catch (Exception e) { System.out.println("Exception catch " + e);}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				System.out.println("error " + volleyError);
			}
		})
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				if (trt.best_run < 300) {
					// For example, a best_run of 200 gives 132. A best_run of 400 in season 2
					// gives 264 + 10 = 274.
					send_rank = (int) (trt.best_run * 0.66f);
				} else {
					send_rank = (int) (trt.best_run * 0.66f) + (season * 5);
				}
				// The rank actually sent is the stored qualify time for trt.tC and trt.tI, or
				// best_run truncated to int when none is stored. This replaces both values
				// computed above.
				send_rank = PreferenceConnector.readInteger(context, "qualify_time[" + trt.tC + "][" + trt.tI + "]", (int) trt.best_run);

				list.put("id", myid);
				list.put("handle", handle);
				list.put("cont", Integer.toString(cont));
				list.put("league", Integer.toString(league));
				list.put("rank", Integer.toString(send_rank));
				list.put("season", Integer.toString(season));

				return list;
			}
		};
		SetStringRetry(stringRequest);
		// Each call creates its own request queue.
		Volley.newRequestQueue(TractorGame.this).add(stringRequest);
	}

	public void SendChallenge(){
		// The timer is 3 while waiting and 10 once a response arrives. An error leaves it at 3.
		chall_reset_timer=3;
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/SendChallenge",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (response.contains("~")) {
							showing_challenge_text = "Player Challenged";
							showing_challenge_color = 0xFF00FF00;
						} else {
							// A target containing "@" is treated as an email address, so a miss
							// reads as an invitation rather than a missing player.
							if (target.contains("@")) {
								showing_challenge_text = "Sent Invitation";
							}else{
								showing_challenge_text = target.toUpperCase(Locale.ROOT) + "NOT FOUND";
							}
							showing_challenge_color = 0xFFFF0000;
						}
						chall_reset_timer=10;
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		})
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				list.put("id", myid);
				list.put("handle", handle);
				list.put("email", final_email);
				list.put("target", target);

				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	public void GetVsActive(){
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/GetVsActive",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Reset first so a response without "<~>" reads as 0 active. The result is
						// capped at 9.
						vs_active = 0;
						if(response.contains("<~>")){
							String[] answer = response.split("<~>");
							if(answer.length > 1){
								vs_active = Integer.parseInt(answer[1]);
								if(answer.length > 2){
									// ads_turned_on only changes when a third field is present.
									ads_turned_on=Integer.parseInt(answer[2]);
								}
							}
						}
						if(vs_active > 9){
							vs_active = 9;
						}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		})
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				list.put("id", myid);
				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	public void GetMenuCompetition(){
		chall_reset_timer=3;
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/GetMenuCompetition",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (response.contains("<!>")) {
							String[] oppz = response.split("<!>");
							int tt=1;
							// The last "<!>" piece is never read. tt starts at 1 and advances even
							// for skipped pieces, so slot numbers follow response positions and
							// slot 0 is left alone.
							for(int i=0;i<oppz.length-1;i++){
								if(oppz[i].contains("<~>") && oppz[i].contains(":")){
									String[] personal = oppz[i].split("<~>");
									// The third "<~>" field must be "run:pulloff" with both parts
									// integers.
									String[] avg_pull = personal[2].split(":");
									oppAvg[tt]=0;
									oppRun[tt]=Integer.parseInt(avg_pull[0]);
									oppPulloff[tt]=Integer.parseInt(avg_pull[1]);
									oppNames[tt]=personal[1];
								}
								tt++;
							}
						}
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) { }
		})
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				list.put("id", myid);
				list.put("best", Float.toString(trt.best_run));
				list.put("c", Integer.toString(menu_record_cont));
				list.put("l", Integer.toString(menu_record_league));
				list.put("r", Integer.toString(menu_record_race));
				list.put("opponents", Integer.toString(opponents));
				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	public void AddMenuRecord(){
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/AddMenuRecord",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) { }
		})
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				// Sent as "first:pulloff", the same shape parsed from season events.
				final String pulls=menu_first_pull + ":" + menu_pulloff_pull;
				list.put("id", myid);
				list.put("handle", handle);
				list.put("best", Float.toString(trt.best_run));
				list.put("c", Integer.toString(season_cont));
				list.put("l", Integer.toString(season_league));
				list.put("r", Integer.toString(this_event));
				list.put("p", pulls);
				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	public void NetAddSeason(){
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/Add_Season_Four",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						response.contains("<!>");
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) { }
		})
		{
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				list.put("id", season_add_id);
				list.put("handle", season_add_handle);
				list.put("cont", Integer.toString(season_add_cont));
				list.put("league", Integer.toString(season_add_league));
				list.put("season", Integer.toString(season_add_season));
				list.put("rank", Integer.toString((int)trt.best_run));
				// season_add_string must hold at least nine entries, r0 to r8.
				list.put("r0", season_add_string[0]);
				list.put("r1", season_add_string[1]);
				list.put("r2", season_add_string[2]);
				list.put("r3", season_add_string[3]);
				list.put("r4", season_add_string[4]);
				list.put("r5", season_add_string[5]);
				list.put("r6", season_add_string[6]);
				list.put("r7", season_add_string[7]);
				list.put("r8", season_add_string[8]);

				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	/**
	 * Sections 0 to 3 fill entry, purse, season_purse and season_entry, each from nine "<#>"
	 * groups. Each group holds nine "<~>"-separated integers. The loop handles them by index, so
	 * branch order does not matter.
	 */
	public void NetGetEntryPayout() {
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/Get_Entry_Payout",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						if (response.contains("<!>")) {
							String[] high_vals = response.split("<!>");

							for (int c = 0; c < 4; c++) {
								if (c == 0) {
									String[] ent1 = high_vals[c].split("<#>");
									for (int i = 0; i < 9; i++) {
										String[] entry_values = ent1[i].split("<~>");
										int k = 0;
										for (int j = 0; j < 3; j++) {
											for (int l = 0; l < 3; l++) {
												// k runs 0 to 8 as j*3+l. For example,
												// entry_values[5] goes to [i][1][2].
												entry[i][j][l] = Integer.parseInt(entry_values[k]);
												k++;
											}
										}
									}
								} else if (c == 1) {
									String[] ent2 = high_vals[c].split("<#>");
									for (int i = 0; i < 9; i++) {
										String[] purse_values = ent2[i].split("<~>");
										int k = 0;
										for (int j = 0; j < 3; j++) {
											for (int l = 0; l < 3; l++) {
												purse[i][j][l] = Integer.parseInt(purse_values[k]);
												k++;
											}
										}
									}
								}else if (c == 3) {
									String[] ent1 = high_vals[c].split("<#>");
									for (int i = 0; i < 3; i++) {
										for (int j = 0; j < 3; j++) {
											// Group (i*3)+j holds the row. For example, group 5 is
											// i=1, j=2.
											String[] entry_vals = ent1[(i * 3) + j].split("<~>");
											for (int k = 0; k < 9; k++) {
												season_entry[i][j][k] = Integer.parseInt(entry_vals[k]);
											}
										}
									}
								} else if (c == 2) {
									String[] ent1 = high_vals[c].split("<#>");
									for (int i = 0; i < 3; i++) {
										for (int j = 0; j < 3; j++) {
											String[] purse_val = ent1[(i * 3) + j].split("<~>");
											for (int k = 0; k < 9; k++) {
												season_purse[i][j][k] = Integer.parseInt(purse_val[k]);
											}
										}
									}
								}
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Every failure multiplies the tables already held by 5, so two failed fetches
				// leave them at 25 times their values. For example, an entry of 40 becomes 1000.
				for (int i = 0; i < 9; i++) {
					for (int j = 0; j < 3; j++) {
						for (int l = 0; l < 3; l++) {
							entry[i][j][l] = entry[i][j][l] * 5;
							purse[i][j][l] = purse[i][j][l] * 5;
						}
					}
				}
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 3; j++) {
						for (int k = 0; k < 9; k++) {
							season_entry[i][j][k] = season_entry[i][j][k] * 5;
							season_purse[i][j][k] = season_purse[i][j][k] * 5;
						}
					}
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				list.put("id", season_add_id);
				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	/**
	 * This parses the same format into the same tables as NetGetEntryPayout, so whichever response
	 * arrives last sets them.
	 */
	public void NetGetMasses() {
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.tractor-server.example:8443/tp/svlt/Get_Masses",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						if (response.contains("<!>")) {
							String[] high_vals = response.split("<!>");

							for (int c = 0; c < 4; c++) {
								if (c == 0) {
									String[] ent1 = high_vals[c].split("<#>");
									for (int i = 0; i < 9; i++) {
										String[] entry_values = ent1[i].split("<~>");
										int k = 0;
										for (int j = 0; j < 3; j++) {
											for (int l = 0; l < 3; l++) {
												entry[i][j][l] = Integer.parseInt(entry_values[k]);
												k++;
											}
										}
									}
								} else if (c == 1) {
									String[] ent2 = high_vals[c].split("<#>");
									for (int i = 0; i < 9; i++) {
										String[] purse_values = ent2[i].split("<~>");
										int k = 0;
										for (int j = 0; j < 3; j++) {
											for (int l = 0; l < 3; l++) {
												purse[i][j][l] = Integer.parseInt(purse_values[k]);
												k++;
											}
										}
									}
								}else if (c == 3) {
									String[] ent1 = high_vals[c].split("<#>");
									for (int i = 0; i < 3; i++) {
										for (int j = 0; j < 3; j++) {
											String[] entry_vals = ent1[(i * 3) + j].split("<~>");
											for (int k = 0; k < 9; k++) {
												season_entry[i][j][k] = Integer.parseInt(entry_vals[k]);
											}
										}
									}
								} else if (c == 2) {
									String[] ent1 = high_vals[c].split("<#>");
									for (int i = 0; i < 3; i++) {
										for (int j = 0; j < 3; j++) {
											String[] purse_val = ent1[(i * 3) + j].split("<~>");
											for (int k = 0; k < 9; k++) {
												season_purse[i][j][k] = Integer.parseInt(purse_val[k]);
											}
										}
									}
								}
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				for (int i = 0; i < 9; i++) {
					for (int j = 0; j < 3; j++) {
						for (int l = 0; l < 3; l++) {
							entry[i][j][l] = entry[i][j][l] * 5;
							purse[i][j][l] = purse[i][j][l] * 5;
						}
					}
				}
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 3; j++) {
						for (int k = 0; k < 9; k++) {
							season_entry[i][j][k] = season_entry[i][j][k] * 5;
							season_purse[i][j][k] = season_purse[i][j][k] * 5;
						}
					}
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> list = new HashMap<>();
				list.put("id", season_add_id);
				return list;
			}
		};
		SetStringRetry(stringRequest);
		Volley.newRequestQueue(this).add(stringRequest);
	}

	public void GoBuyMoney(String what_size){
		// The number selects which task HandleAT runs.
		what_to_run=562;
		new HandleAT().execute();
	}

	public void GoToNoAds(){
		// The center ad is hidden before the task starts.
		center_ad_show=false;
		center_ad_show_timer=0;
		what_to_run=563;
		new HandleAT().execute();
	}

	public void GoGetClass(String what_class){
		class_to_get=what_class;
		what_to_run=565;
		new HandleAT().execute();
	}

	/**
	 * Writes a fixed marker text to the named app file, replacing any earlier content. Failures
	 * are swallowed, so callers cannot tell whether the file was written.
	 */
	public void CreateFile(String file_name){
		try {
			FileOutputStream fos = openFileOutput(file_name, MODE_WORLD_READABLE);
			OutputStreamWriter out_string_writer = new OutputStreamWriter(fos);
			out_string_writer.write("Do not remove this file");
			out_string_writer.flush();
			// Closing the writer also closes the underlying stream.
			out_string_writer.close();
		} catch (Exception e) { }
	}

}
