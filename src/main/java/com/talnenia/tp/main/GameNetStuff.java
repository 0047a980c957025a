package com.talnenia.tp.main;

import android.os.AsyncTask;

/**
 * Runs one server call of the game off the game loop: set t and directive, then execute().
 * The calls only queue their requests; the answers arrive on the main thread.
 */
public class GameNetStuff extends AsyncTask<Void, Void, Void> {
	static final int GNS_ADDMENURECORD = 0;
	static final int GNS_AUTOGEN = 1;
	static final int GNS_AddNotification = 2;
	static final int GNS_GOVSCHECK = 3;
	static final int GNS_GetTractorRank = 4;
	static final int GNS_NetAddSeason = 5;
	static final int GNS_NetGetEntryPayout = 6;
	static final int GNS_NetGetSeasonTeams = 7;
	static final int GNS_UpdateMoney = 8;
	static final int GNS_UpdateTractorRank = 9;
	static final int GNS_UpdateVsRecord = 10;

	TractorGame t;
	int directive;

	@Override
	protected Void doInBackground(Void... params) {
		switch (directive) {
		case GNS_ADDMENURECORD:
			t.AddMenuRecord();
			break;
		case GNS_AUTOGEN:
			t.AutoGenSeason();
			break;
		case GNS_AddNotification:
			t.AddNotification();
			break;
		case GNS_GOVSCHECK:
			t.GetVsActive();
			break;
		case GNS_GetTractorRank:
			t.GetTractorRank();
			break;
		case GNS_NetAddSeason:
			t.NetAddSeason();
			break;
		case GNS_NetGetEntryPayout:
			t.NetGetEntryPayout();
			break;
		case GNS_NetGetSeasonTeams:
			t.NetGetSeasonTeams(t.season_cont, t.season_league);
			break;
		case GNS_UpdateMoney:
			t.NetUpdateMoney();
			break;
		case GNS_UpdateTractorRank:
			t.UpdateTractorRank();
			break;
		case GNS_UpdateVsRecord:
			t.NetUpdateVsRecord(t.net_wins, t.net_loses);
			break;
		}
		return null;
	}
}
