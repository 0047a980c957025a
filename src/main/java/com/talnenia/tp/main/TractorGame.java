package com.talnenia.tp.main;

import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import com.talnenia.tp.GLGame;
import com.talnenia.tp.Vector2;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TractorGame extends GLGame {

	
	///billing setup
	private TextView mLogTextView;
	private Button mBuyButton;
	private Button mEditPayloadButton;
	protected static final int ADDMONEY = 0x211;
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
	private Handler mHandler;
	
	private ExecutorService executorService;
	
	boolean notifyNetGame=false;
	long moneyDiff,moneyHold;	long[] mhld;
	long[] mdigits;
	int moneyAddedAmt;
	
	//// tractor / wheel selection
	int tractorClass;
	int tractorIndex;
	int bigWheelClass;
	int bigWheelIndex;
	int smallWheelClass;
	int smallWheelIndex;
	
	//// number display
	String numberStr;
	int length;
	int pos;
	
	//// ticket display
	float ticket_alpha;
	Vector2 ticket_pos;
	Vector2 ticket_size;
	
	//// message scrolling
	float scrollMessageX;
	float scrollMessageMax;
	
	//// network
	GameNetStuff gmns;
	TCPClient loungenet;
	UDPClient playnet;
	String[] playnet_in;
	int net_wins;
	int net_loses;


	//// trophy system
	float idleCount=0;	///idle counter
	
	
	
	boolean setNetShow = false;	///flag to open net challenge message
	boolean hideGettingGamesIndicator=false;

	
	
	////Rank grab items
	
	int gettingRankItem =0;
	
	
    ///top scores

	int[] distanceTopScore = { 0,0,0,0,0,0,0,0,0,0 };
	String[] distanceTopName = { "","","","","","","","","","" };
	int[] streakTopScore = {  0,0,0,0,0,0,0,0,0,0 };
	String[] streakTopName = { "","","","","","","","","","" };
	int[] total300TopScore = {  0,0,0,0,0,0,0,0,0,0 };
	String[] total300TopName = { "","","","","","","","","","" };
	int[] totalWinsTopScore = {  0,0,0,0,0,0,0,0,0,0 };
	String[] totalWinsTopName = { "","","","","","","","","","" };
	int[] longestPullTopScore = {   0,0,0,0,0,0,0,0,0,0 };
	String[] longestPullTopName = { "","","","","","","","","","" };
	
    /**
     * Money totals use long, unlike the int tables, which is why they stay out of statScore.
     */
    long[] moneyTopScore = { 0,0,0,0,0,0,0,0,0,0 };
    String[] moneyTopName = { "","","","","","","","","","" };
	
    /// the top score tables grouped together (money is kept apart)
    int[][] statScore = { distanceTopScore, streakTopScore, total300TopScore, totalWinsTopScore, longestPullTopScore };
    /**
     * These rows are the same array objects as the named fields above, so writing statScore[0][i]
     * also changes distanceTopScore[i]. statName keeps the same order as statScore.
     */
    String[][] statName = { distanceTopName, streakTopName, total300TopName, totalWinsTopName, longestPullTopName };
    
    String[] recordScore = { "","","","","","","","","","" };
    String[] distanceScore = { "","","","","","","","","","" };
    String[] distanceScoreDesc = { "","","","","","","","","","" };
    int[] myRank = { 0,0,0,0,0,0 };
    
    boolean loadingRecords=false;
    int sledMassAmt=0;
    int setNetStart=0;
    boolean firstPresentNet=true;
    
	boolean recordPullSet=false;	/// find the longest pull
	boolean got_record=false;
	
	int rank=-1;
	boolean rank_change=false;
	int send_rank=0;
	
	float autogen_distance=0;
	float autogen_pulloff=0;
	int autogen_first=0;
	
	//// message / best banner
	boolean firstMessageHasUrl=false;
	float scrollBestX=140;
	float scrollBestX_limit=140;
	boolean bestShown=true;
	boolean hasMessage=false;
	String firstMessage="";
	String firstUrl="";
	
	boolean okNet=true;	//net on flag
		
	//OPEN WORLD STUFF
    int gamePicked=0;
	
    public int ratio=1;
    
    public int world_ratio=2;
	

	/////////////////////////////////// TOURNAMENT STUFF
	
	int[][] w0= {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
	int[][] w1= {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
	int[][] w2= {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
	int[][] w3= {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
	int[][] w4= {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
	
	/**
	 * Rows are the same arrays as w0 to w4. Every entry starts at -1.
	 */
	int[][][] won= {w0,w1,w2,w3,w4};
	
	int tournamentCost = 0;
	

	////////////// billing stuff
	private String mPayloadContents = null;
	
    ///////floating $ text
	
	boolean show_money_fade=false;
	float show_money_fade_x=0;
	float show_money_fade_y=0;
	String show_money_fade_text="";
	float show_money_fade_alpha=1.0f;
	float show_money_fade_angle=0;
	float show_money_fade_sin=0;
	
	boolean playMoneyFromGLGame=false;
	int moneyToAdd=0;
	
	int moneyToAddFromLegacyGame=0;
	
	float comparer=300;
	
	boolean show25KOffer=false;
	
	boolean restoredAgain=false;
	
	
	//////////////// tractor slots	
	public int uS_hTC=10;
	public int uS_hTI=0;
	public int uS_tSC=0;
    public int uS_tSI=0;
    
    int lastBoughtTC =0;
    int lastBoughtTI =0;
    

	
	//// trophy clip
	int last_active_trophy_checks=0;
	

	
	///tow icon motion
	float tst=0;
	float towOff = -50;
	
	
	
	boolean inStoreToSetTractor=false;	//set tractor 
	
	
	
	boolean noConnectivity=false;
	
	
	///gameplay
		boolean[] alreadyWonClass={false,false,false,false,false};
	

	float tB=16;
	
	
	
	float tS=12;
	

    ////////////////////////
	boolean openSave=true;
	
	int pulledOver300=0;
	boolean doFileCopy=false;
	boolean didLegacyOpen=false;
	
	
	/////MULTIPLAYER
	ArrayList<NetGame> ng=new ArrayList<NetGame>();
	ArrayList<Integer> mygames=new ArrayList<Integer>();
	boolean openedGames=false;

	//////////// Multiplayer fields
	
	long myfbid=-1;
	long myprofileid=-1;
	String myfbname="";
	boolean fbset=false;
	boolean isProfile=false;
    boolean didAddProfile=false;
    
    
    boolean didGetStartScreen=false;

	
	
	
	boolean gotContacts=false;
	
	
	
	boolean hasasv=false;
	boolean isFirstRun=false;
	boolean isSecondRun=false;
	
	
	
	
	boolean loadSmall=false;
	
	
	
	boolean exclusionsExist=false;
	
	
	///lounge stuff
	String myname="you";
	
    
    ///gameNet
    boolean gameNetEnabled=true;
	

	
	int highestClass=4;
	
	
	boolean checkForFriends=false;
	boolean writeLastScan=false;
	boolean doGetContactsOnExit=false;
	
	
	
	///challenge system vars
	int showIntCount=0;
	boolean showing_challenge=false;
	
	float going_to_world_timer=3;
	boolean going_to_world_first=true;
	

	//////trophy button 
    int[] trophy_pos_x={316,299,282};
    int[] trophy_pos_y={52,52,52};
    
    
    /////// trophy class arrow qualifier graphic x position
	int[] classpointerX={0,45,90,135,180};
	
	
	
	/**
	 * Powers of ten from 1 to 10^9. 10^9 is the largest that fits in an int, so ten entries cover
	 * every digit of an int; for example (4567 / 100) % 10 gives 5.
	 */
	int[] divisors={1,10,100,1000,10000,100000,1000000,10000000,100000000,1000000000};

	/**
	 * The request methods below write out the full address instead of building it from destUrl, so
	 * changing this alone does not change where they send.
	 */
	String destUrl="https://www.game-server.example:8443/tp/svlt/";	
	
	
	private String VOWELS="aeiouAEIOU";
			
	////LOUNGE stuff
	
	boolean connect_for_count=false;
	
	
	/**
	 * A single thread means lounge tasks run one at a time, in the order they were submitted.
	 */
	ExecutorService loungenete = Executors.newSingleThreadExecutor();	/// executor for asynchronous lounge comm

	
	//////// friend game setup
	
	ExecutorService playnete = Executors.newSingleThreadExecutor();	/// executor for asynchronous play comm

	int net_id=0;
	int event_id=11223345;
	
	
	boolean load_net_first=true;
	
	//// net games
	
	int net_game_custom_wager=20000;
	int net_wager=0;
	
	float net_game_custom_et=4.44f;
	
	
	/////// dealing with incoming / New box opponent
	
	boolean[] net_game_rx = {false,false,false,false};
	
	/**
	 * These four entries are index-matched with the other net_game_rx arrays; slot i of each
	 * describes the same poster.
	 */
	String[] net_game_rx_handle = {"joe","bob","terrance","billy"}; /// poster name
	String[] net_game_rx_rank = {"","","",""}; ///poster rank
	int[] net_game_rx_tC = {0,0,0,0}; ///poster tractor
	int[] net_game_rx_tI = {0,0,0,0}; ///poster tractor wheels
	float[] net_game_rx_best = {123,456,789,123}; ///poster best for same distance
	int[] net_game_rx_wager = {1000,1000,1000,1000}; ///poster wager
	int[] net_game_rx_net_id = {0,0,0,0}; ///poster net_id
	
	
	int net_game_op_dC=0; 
	int net_game_op_dI=0;

    boolean accepting_challenge=false;
    int accepted_challenge=-1;
    int accepting_challenge_number=-1;
    
    boolean recieved_accepted_challenge_accept=false; //// game accept call has been answered
    
    
    boolean ok_to_change_net_game_img_panel_to_set=true;
    int net_game_img_panel_to_set=-1;

    
    ///// game_offer values
    
    
    float[] net_game_offer_timer = {4.2f,4.2f,4.2f,4.2f};
    float received_challenge_accept_timer=4.2f;
    
    boolean recieved_challenge_accept=false;
    

    
    float sending_game_wait=2f;
    float accepting_challenge_wait=2f;
    boolean accepting_accepted_challenge=false;
    float accepting_accepted_challenge_wait=2;
    
    boolean waiting_for_challenger=true;
    
    
    //// net response vars
    
    ArrayList challenge_autodeny_list = new ArrayList();
    ArrayList accept_autodeny_list = new ArrayList();
    
    
    float net_game_red=0, net_game_green=0, net_game_blue=0;
    
    int net_race_id=0;
    int net_final_wager=0;
	
	
	int max_wager=1000;
	
	
	String[] net_game_message={"opponent","opponent","opponent","challenged"};
	String[] net_game_name=new String[4];
	String[] net_game_distance=new String[4];
	String[] net_game_wager=new String[4];
	String[] net_game_go=new String[4];
	String[] net_game_no=new String[4];
	
	int net_game_wI=0;
	
	
	//// net timer
	float net_out_timer=.1f;
	float NET_OUT_TIMER=.1f;


    float net_vsstart_timer=0;


	public void UpdateTractorRank() {
		StringRequest sendUp = new StringRequest(Request.Method.POST, "https://www.game-server.example:8443/tp/svlt/UpdateTractorRank",
		        new Response.Listener<String>() {
		    @Override
		    public void onResponse(String response) {
				// Ranks are fetched again only after the server has accepted the new stats, so the
				// fetched ranks already include this upload.
				GetTractorRank();
		    }
		}, 
		new Response.ErrorListener() {
		    // A failed upload does nothing more, and the ranks keep their last fetched values.
		    @Override
		    public void onErrorResponse(VolleyError error) {
				
		    }
		}) {
		    @Override
		    protected Map<String, String> getParams() {  
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("id", myid);
				params.put("handle", handle);
				params.put("weight", Integer.toString(sledMassAmt));
				params.put("best", Float.toString(trt.best_run));
				params.put("tC", Integer.toString(trt.tC));
				params.put("tI", Integer.toString(trt.tI));
				params.put("wins", Integer.toString(trt.wins));
				params.put("losses", Integer.toString(trt.losses));
				params.put("fullpull", Integer.toString(trt.fullpull));
				params.put("earned", Integer.toString(trt.earned));
				params.put("distance", Integer.toString(trt.distance));
				return params;
		    }
		};
		// Set before queueing, so the first attempt already uses this retry setting.
		SetStringRetry(sendUp);
		// Each call builds its own queue instead of sharing one between requests.
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(sendUp);
	}
	public void GetTractorRank() {
		StringRequest sendUp = new StringRequest(Request.Method.POST, "https://www.game-server.example:8443/tp/svlt/GetTractorRank",
		        new Response.Listener<String>() {
		    @Override
		    public void onResponse(String response) {
				// The reply must hold at least seven fields split by "<~>": five numeric ranks,
				// then today's best and the all-time best.
				String[] data = response.split("<~>");
				// The server's ranks count from zero and are shown counting from one, so a reply
				// of 0 becomes rank 1.
				trt.win_loss_rank = (Integer.parseInt(data[0])+1);
				trt.best_run_rank = (Integer.parseInt(data[1])+1);
				trt.fullpull_rank = (Integer.parseInt(data[2])+1);
				trt.earned_rank = (Integer.parseInt(data[3])+1);
				trt.distance_rank = (Integer.parseInt(data[4])+1);
				// "-1" means no best run is recorded; anything else must hold team, feet and inch
				// joined by "<!>", and all three are shown as text.
				if (!data[5].equals("-1")) {
					String[] split = data[5].split("<!>");
					trt.today_best_team = split[0];
					trt.today_best_feet = split[1];
					trt.today_best_inch = split[2];
				}
				else { trt.today_best_team = "---"; trt.today_best_feet = "---"; trt.today_best_inch = "---"; }
				if (!data[6].equals("-1")) {
					String[] split = data[6].split("<!>");
					trt.all_best_team = split[0];
					trt.all_best_feet = split[1];
					trt.all_best_inch = split[2];
				}
				else { trt.all_best_team = "---"; trt.all_best_feet = "---"; trt.all_best_inch = "---"; }
		    }
		}, 
		new Response.ErrorListener() {
		    @Override
		    public void onErrorResponse(VolleyError error) {
				
		    }
		}) {
		    @Override
		    protected Map<String, String> getParams() {  
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("id", myid);
				params.put("tC", Integer.toString(trt.tC));
				params.put("tI", Integer.toString(trt.tI));
				return params;
		    }
		};
		SetStringRetry(sendUp);
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(sendUp);
	}
	
	public void NetUpdateVsRecord(int w, int l) {
		// Copied into finals so the anonymous request class can read them. Points are 2*w - l, so
		// 3 wins and 2 losses send 4.
		final int w_t = w;
		final int l_t = l;
		StringRequest stringPost = new StringRequest(Request.Method.POST, "https://www.game-server.example:8443/tp/svlt/UpdateVsRecord",
		        new Response.Listener<String>() {
		    @Override
		    public void onResponse(String response) {
		    	// Only a reply containing "<~>" changes the rank; its second field is the new
		    	// rank.
		    	if (response.contains("<~>")) {
		    		int srv_rnk = Integer.parseInt(response.split("<~>")[1]);
		    		// A lower number is a better rank. An equal rank leaves better_rank as it was.
		    		if (srv_rnk < current_rank) { better_rank = 1; }
		    		else if (srv_rnk > current_rank) { better_rank = -1; }
		    		current_rank = srv_rnk;
		    		// The rank is saved before formatting, so it is kept across runs even if
		    		// SetNumberSuffix is changed.
		    		ObscuredSharedPreferences.putInt(TractorGame.this, "myranking", srv_rnk);
		    		myranking = SetNumberSuffix(srv_rnk);
		    	}
		    }
		}, 
		new Response.ErrorListener() {
		    @Override
		    public void onErrorResponse(VolleyError error) {
		    }
		}) {
		    @Override
		    protected Map<String, String> getParams() {  
				HashMap<String, String> params = new HashMap<String, String>();
				int go_back = w_t*2 - l_t;	/// points: two per win, minus one per loss
				params.put("id", myid);
				params.put("handle", handle);
				params.put("pts", Integer.toString(go_back));
				return params;
		    }
		};
		SetStringRetry(stringPost);
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(stringPost);
	}
	
}
