package com.talnenia.tp.main;

import com.talnenia.tp.GLGame;
import com.talnenia.tp.GLScreen;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class TractorGame extends GLGame {

	int length;
	UDPClient playnet;
	String[] playnet_in;
	boolean show_money_fade;
	float show_money_fade_x;
	float show_money_fade_y;
	String show_money_fade_text;
	float show_money_fade_alpha;
	boolean playMoneyFromGLGame;
	int net_id;
	float net_vsstart_timer;

	public class GameInstance extends GLScreen {

		public void GetLeaderInfoHTTP() {

		}

		public void RemoveGameHTTP() {

		}

		/**
		 * The result is not clamped, so t outside 0..1 extrapolates. For example, lerp(10, 20,
		 * 0.25) is 12.5.
		 */
		float lerp(float start, float end, float t) {
			return start + (end - start) * t;
		}

		public class GetLeaders implements Runnable {
			@Override
			public void run() {
				GetLeaderInfoHTTP();
			}
		}
	}

	public class MoneyAd implements Runnable{
		boolean add = false;
		volatile long moneyAdded = 0;
		long moneyAdStart = 0;
		long moneyAdFinal;
		
		
		public MoneyAd(long ma) {
			moneyAdded = ma; 

		}

		@Override
		public void run() {	
			

				// The fade text is set up before the pause, so it shows at full alpha as soon as
				// the runner starts.
				show_money_fade=true;
				show_money_fade_text = "+$"+moneyAdded;
				show_money_fade_alpha = 1.f;
				show_money_fade_x = 200.f; ;
				show_money_fade_y = 120.f;
				
				
						
				addingFunds = true;
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				
				}
				// Take the snapshot before the loop, because AddMoney drains moneyAdded to zero.
				moneyAdStart=money; moneyAdFinal = moneyAdded;
			
			
				
				add = true;
				while (add){
					AddMoney();
	
					try {
						Thread.sleep(10);
					} catch (Exception e) {
					
					}
				}

				addATMMoneyAmt=0;
				// Recomputed from the snapshots, so the float rounding of the per-step increments
				// is discarded.
				money = moneyAdStart+moneyAdFinal;
				
				// Saved only after the exact total is set, so the stored value is never a partly
				// animated amount.
				ObscuredSharedPreferences.putLong(TractorGame.this, "license", money);
				
				addingFunds = false;
			

		}
		public void AddMoney(){
			// Set on every step so that each tick marks the change as an addition. RmMoney clears
			// it.
			addingMoney=true;
			float temp_mon_mo;

			temp_mon_mo = 0.25f;
			// Each step moves a quarter of what is left. Assigning back to the long truncates, so
			// 100 goes 75, 56, 42, 31 and reaches 0 after 14 steps.
			temp_mon_mo = moneyAdded*temp_mon_mo;
			
			money +=temp_mon_mo;
			moneyAdded -=temp_mon_mo;
			
			//play money add music
			playMoneyFromGLGame = true;
			
			if(moneyAdded<1){
				add=false;
			}
		}

	}	
	public class MoneyRm implements Runnable{
		boolean add = false;
		volatile long moneyRemoved = 0;
		long moneyRmFinal = 0;
		long moneyStart =0;
		
		
		public MoneyRm() {
			

		}
		public MoneyRm(long mr) {
			moneyRemoved = mr; 

		}
		
	

		@Override
		public void run() {	
			

				show_money_fade=true;
				show_money_fade_text = "-$"+moneyRemoved;
				show_money_fade_alpha = 1.f;
				show_money_fade_x = 200.f; ;
				show_money_fade_y = 120.f;
				
				
						
				removingFunds = true;
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
				// Same snapshot rule as MoneyAd: RmMoney drains moneyRemoved to zero.
				moneyStart=money; moneyRmFinal = moneyRemoved;
				
				add = true;
				while (add){
					RmMoney();
	
					try {
						Thread.sleep(10);
					} catch (Exception e) {
				
					}
				}

				money = moneyStart-moneyRmFinal;
				// Removing more than is held leaves 0 rather than a negative balance.
				if(money<0)money=0;
				ObscuredSharedPreferences.putLong(TractorGame.this, "license", money);

				removingFunds = false;
			

		}
		public void RmMoney(){
			addingMoney=false;
			float temp_mon_mo;

			temp_mon_mo = 0.25f;
			temp_mon_mo = moneyRemoved*temp_mon_mo;
			
			money -=temp_mon_mo;
			moneyRemoved -=temp_mon_mo;
			
			//play money remove music
			playMoneyFromGLGame = true;
			
			if(moneyRemoved<1){
				add=false;
			}
		}

	}
	
	//UDP client:
	
	
	public class UDPClient implements Runnable {

    	String hostname = "net.pullserver.example";
    	public int port = 8090;
    	public boolean keep_running = true;
    	
        String sentence;
        String modifiedSentence;
        int tcp_event_id = -1;
        
        boolean socketReady = false;         
        boolean is_playnet = false;
        
        String connect_id = "";
        String net_in = "";
        String net_out = "";        
        DatagramSocket socket; 
        Thread rxt;
        public Receiver rx = new Receiver();
        
        int give_up_timer = 1000;
        
        InetAddress address;
                
        public String to_send = "";
        public boolean do_send = false;
        
        String done = "done";
    	

   
        @Override
        public void run() {
        	
        	create();
            while(keep_running){
            		// stream the local tractor state to the server every 20 ms
            		try {  
	               		// Fields are joined with "<~>" and end with "<!!>". The outer playnet's
	               		// connect_id is sent both as the prefix and as a field.
	               		send( playnet.connect_id+"<~>"+net_id+"<#>"+"1"+"<~>"+ "STREAM"+"<~>"+ trt.v.x+"<~>"+trt.tXDelta+ "<~>"+ s.x+ "<~>"+ distDisplay+ "<~>"+ trt.swA+ "<~>"+ trt.bwA+ "<~>"+ trt.angle+ "<~>"+ playnet.connect_id+ "<~>"+ net_id+ "<~>"+ (ok_to_reset_net_game)+ "<~>"+ trt.damage+ 
	                			"<~>"+ (pull_finished) +"<~>"+ (trt.exploded)+ "<~>"+ (blew_up)+ "<~>"+ trt.no_gas+ "<~>"+ trt.force + "<~>"+ trt.tractorOff+ "<~>"+ trt.rpm+ "<~>"+ trt.clutch + "<~>"+ gasTouchY+  
	                			"<~>"+ (turbo) +"<~>"+net_pull_racenumber_current+ "<~>"+early +"<~>" +vsstart_timer 
	                			+"<~>"+trt.driftAmt+"<~>"+trt.driftAngle+"<~>"+sled_driftAmt+"<~>"+s.angle+"<~>"+trt.hop_y+"<~>"+trt.hop_squeeze+"<~>"+trt.hop_angle+"<~>"+trt.tire_hop_y+"<~>"+trt.front_hop_y
	                			+"<~>"+"<!!>");
            		} catch (Exception e) {}
	                			
        			try {
	        				Thread.sleep(20);		
        	    		} catch (Exception e) {}
        		}
        }
        

        public void create() {
			try {
				address = InetAddress.getByName(hostname);
				socket = new DatagramSocket();
				// The 1 s timeout makes receive() return regularly, so the receiver can see that
				// receiving was cleared.
				socket.setSoTimeout(1000);
	
		 		rxt = new Thread (rx);
		 		rxt.setName("rx tcp thread");
		 		rxt.start();
		 		
	        
			} catch (IOException e) { e.printStackTrace(); } catch (Exception e){ e.printStackTrace(); }
        }
        public void send(String s){
        	try { 

				byte[] msg = s.getBytes();
				DatagramPacket p = new DatagramPacket(msg,msg.length,address,port);
				socket.send(p);
				// Any successful send refills the countdown, so only an unbroken run of failures
				// gives up.
				give_up_timer = 1005;
				
        	} catch (NullPointerException e){
        		// not connected: count down and give up once the timer runs out
        		if(give_up_timer>0){
        			give_up_timer--;
        			// Reached after 1000 failed sends in a row; at one send per 20 ms loop that is
        			// about 20 s without a socket.
        			if(give_up_timer<=0){
        				try {
        					close();
        				} catch (Exception e2){}
           				// With no connect_id set, the local net_id is used in its place.
           				if(connect_id.length()<1){
            				connect_id = Integer.toString(net_id);
        				}
        			}
        		}
        	} catch (Exception e)
        	{
        		
        	}
        }
        
        /**
         * The order matters: "done" goes out while the socket is still open, and the receiver is
         * told to stop before the socket closes.
         */
        public void close(){
        	try {
        		// The timer is already 0 when the give-up path calls close(), so this send's
        		// NullPointerException branch can't call close() again.
        		send(done); 
        		rx.receiving=false;
        		rxt.interrupt();
        		keep_running=false;
        		socket.close();
        	} catch (Exception e2){}
        }
        
    	public class Receiver implements Runnable {
    	
    		public boolean receiving = true;
    		public int did_receive = 0;
    		public int thread_rx_null_count = 10;
    		
    		public void run(){
    			while(receiving){
    				try {

    					byte[] buf = new byte[512];
    					DatagramPacket p = new DatagramPacket(buf,buf.length);
    		            socket.receive(p);
    		            // Datagrams from any address or port other than the resolved server are
    		            // ignored.
    		            if(!isFromServer(p)){
    		            	continue;
    		            }
    		            buf = p.getData();
    		            
    		            // Only the received length is decoded. A datagram longer than the 512-byte
    		            // buffer arrives cut off.
    		            modifiedSentence = new String(buf,0,p.getLength());//only the received bytes
	    				if(modifiedSentence!=null){
	    					
	    					if(modifiedSentence.startsWith("1<~>STREAM")){
	    						net_in = "ok";
	    						
	    						// After the "1<~>STREAM" prefix, index 2 onward follows the order
	    						// in which this client sends its fields after "STREAM".
	    						playnet_in = modifiedSentence.split("<~>");
	    						// Index 34 is the highest one read, so a packet with fewer than 35
	    						// fields is dropped instead of throwing.
	    						if(playnet_in.length<35){
	    							continue;
	    						}
	    						checker = Float.parseFloat(playnet_in[4]);
	    						// This is float division, so a zero count gives Infinity instead
	    						// of throwing.
	    						in_to_fps_ratio = 1.0f/times_through;
	    						times_through=0;
	    						vrt.v.x = Float.parseFloat(playnet_in[2]);
	    						rx_tXDelta = Float.parseFloat(playnet_in[3]);
	    						// Parsed as a float and then truncated, so "12" and "12.0" are
	    						// both accepted.
	    						vsDistDisplay = (int) Float.parseFloat(playnet_in[5]);
	    						vrt.swA=Float.parseFloat(playnet_in[6]);
	    						vrt.bwA=Float.parseFloat(playnet_in[7]);
	    						vrt.angle=Float.parseFloat(playnet_in[8]);
	    						// Once this is true it stays true, and a later false from the peer
	    						// doesn't clear it.
	    						if(!rx_ok_to_reset_net_game)
	    						rx_ok_to_reset_net_game = Boolean.parseBoolean(playnet_in[11]);
	    						vrt.damage = Float.parseFloat(playnet_in[12]);
	    						// Once the peer's damage reaches 100, exploded keeps its last
	    						// value.
	    						if (vrt.damage<100)  {
	    							vrt.exploded = Boolean.parseBoolean(playnet_in[14]);
	    							}
	    						rx_blew_up = Boolean.parseBoolean(playnet_in[15]);
	    						vrt.no_gas = Boolean.parseBoolean(playnet_in[16]);
	    						vsforce = Float.parseFloat(playnet_in[17]);    
	    						VstractorOff = Boolean.parseBoolean(playnet_in[18]);
	    						vrt.rpm = Float.parseFloat(playnet_in[19]);
	    						vrt.clutch = Float.parseFloat(playnet_in[20]);
	    						vsgastouch = Float.parseFloat(playnet_in[21]);
	    						vsturbo = Boolean.parseBoolean(playnet_in[22]);
	    						if(vrt.no_gas){vrt.idle = true;} else vrt.idle = false; 
	    						rx_pull_finished = Boolean.parseBoolean(playnet_in[13]);
	    						rx_net_pull_racenumber_current = Integer.parseInt(playnet_in[23]);
	    						vsearly = Integer.parseInt(playnet_in[24]);
	    						net_vsstart_timer = Float.parseFloat(playnet_in[25]);
	    						
	    						vdriftAmt = Float.parseFloat(playnet_in[26]);
	    						vsdriftAngle=Float.parseFloat(playnet_in[27]);
	    						vssled_driftAmt=Float.parseFloat(playnet_in[28]);;
	    						vssled_driftAngle=Float.parseFloat(playnet_in[29]);;		
	    						vshop_y=Float.parseFloat(playnet_in[30]);;
	    						vshop_squeeze=Float.parseFloat(playnet_in[31]);;
	    						vshop_angle=Float.parseFloat(playnet_in[32]);;
	    						vstire_hop_y=Float.parseFloat(playnet_in[33]);			
	    						vshop_y=Float.parseFloat(playnet_in[34]);

						
	    						// The peer's start timer is adopted unless this side is the one
	    						// sending it.
	    						if(!send_vsstart_timer)vsstart_timer = net_vsstart_timer;
	    						
	    						playnet_not_received_holddown = 10;		
	    					}
						
	    					did_receive=1;
	    					
							if(socket.isClosed()){
								receiving=false;
							}
	    				}
		    				
    				}  catch (SocketException e){  
    					 
    				} catch (Exception e){ e.printStackTrace();  }
    			}
    		}

    		private boolean isFromServer(DatagramPacket p){
    			return address != null && address.equals(p.getAddress()) && p.getPort() == port;
    		}
    	}

       
	}
	public class TCPClient implements Runnable {
    	    
        public boolean keep_running = true;

        int tcp_event_id = -1;
        boolean socketReady = false;         
        boolean is_playnet = false;

        String connect_id = "";
        
        BufferedReader inFromUser =
                new BufferedReader(new InputStreamReader(System.in));
        
        DataOutputStream outToServer;
        
        
        Socket sk;
        Thread rxt;
        
        String sentence;
        String modifiedSentence;
        public Receiver rx = new Receiver();
    	
		String net_out = "";
        String net_in = "";// coming in

   
        @Override
        public void run() {
        	
        	create();
            while(keep_running){
        		
        		// Nothing is streamed until is_playnet is set, whereas the UDP client always
        		// streams.
        		if(is_playnet){
        			try {
	               		send("STREAM"+"<~>"+ trt.v.x+"<~>"+trt.tXDelta+ "<~>"+ s.x+ "<~>"+ distDisplay+ "<~>"+ trt.swA+ "<~>"+ trt.bwA+ "<~>"+ trt.angle+ "<~>"+ playnet.connect_id+ "<~>"+ net_id+ "<~>"+ (ok_to_reset_net_game)+ "<~>"+ trt.damage+ 
	                			"<~>"+ (pull_finished) +"<~>"+ (trt.exploded)+ "<~>"+ (blew_up)+ "<~>"+ trt.no_gas+ "<~>"+ trt.force + "<~>"+ trt.tractorOff+ "<~>"+ trt.rpm+ "<~>"+ trt.clutch + "<~>"+ gasTouchY+ "<~>"+ (turbo) +"<~>"+net_pull_racenumber_current+"<~>"+"<!!>");
        			} catch (Exception e) {}
        		}
	                			
        			try {
	        				Thread.sleep(20);		
        	    		} catch (Exception e) {}
        		}
        }
        
        public void create() {
			try {
				// A failed connect leaves both null. send() then meets a NullPointerException and
				// responds by closing.
				sk = null;rxt = null;
					
				// Same host and port as UDPClient's defaults, but written out here, so changing
				// one doesn't change the other.
				sk = new Socket("net.pullserver.example", 8090);
				sk.setTcpNoDelay(true);//faster updates
				sk.setSoTimeout(1000);
				
		 		rxt = new Thread (rx);
		 		rxt.setName("rx tcp thread");
		 		rxt.start();
		 		

                 socketReady = true;
			
                 connect(connect_id);
	        
			} catch (IOException e) { e.printStackTrace(); } catch (Exception e){ e.printStackTrace(); }
        }
        public void connect (String tcp_event_id){
	    	// The handshake is skipped when create() didn't get a socket.
	    	if(!socketReady)return;
	        String sentence = "event_id<~>"+tcp_event_id+"<~>0<~>"+ net_id+"<~>"+0+"<~>";
	        try {
				DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
				// Each message is one CRLF-terminated line. writeBytes keeps only the low byte of
				// each char.
				outToServer.writeBytes( sentence + "\r\n");
				outToServer.flush();
	        } catch (Exception e){}
        }
        public void send(String s){
        	
        		try {  	
        			DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
					 outToServer.writeBytes(s+"\r\n");
					 outToServer.flush();
				} catch ( NullPointerException e){
        				try {
        						close();

        					} catch (Exception e2){}
                	   
                		if(connect_id.length()<1){
                    		connect_id = Integer.toString(net_id);
                    		
                		}
					 
				} catch (Exception e1) {}
    				} 
        	
        			public void close(){
	        			try {
	        				new DataOutputStream(sk.getOutputStream()).writeBytes("done"+"\r\n");//notify server to stop the TCP service
	        				rx.receiving=false;
	        				rxt.interrupt();
	        				keep_running=false;
	        				sk.close();
	        			} catch (Exception e2){}
	        			
        			}
 
        
    	public class Receiver implements Runnable {
 		        	
    		public boolean receiving = true;
    		public int did_receive = 0;
    		
    		public void run(){
    			int thread_rx_null_count = 10;
        				while(receiving){
    				try {
    	    			BufferedReader inFromServer = new BufferedReader(new InputStreamReader(
    	                												sk.getInputStream()));
	    				modifiedSentence = inFromServer.readLine();
	    				if(modifiedSentence!=null){
	    					
	    					if(is_playnet){

	    						if(modifiedSentence.startsWith("1<~>STREAM")){
	    						net_in = "ok";
	    						playnet_in = modifiedSentence.split("<~>");
	    						// Only a stream line with exactly 25 fields is applied; a line of
	    						// any other length is ignored.
	    						if(playnet_in.length==25){
	    							checker = Float.parseFloat(playnet_in[4]);
	    						in_to_fps_ratio = 1.0f/times_through;
	    						times_through=0;
	    						vrt.v.x = Float.parseFloat(playnet_in[2]);
	    						rx_tXDelta = Float.parseFloat(playnet_in[3]);
	    						vsDistDisplay = Integer.parseInt(playnet_in[5]);
	    						vrt.swA=Float.parseFloat(playnet_in[6]);
	    						vrt.bwA=Float.parseFloat(playnet_in[7]);
	    						vrt.angle=Float.parseFloat(playnet_in[8]);
	    						if(!rx_ok_to_reset_net_game)
	    						rx_ok_to_reset_net_game = Boolean.parseBoolean(playnet_in[11]);
	    						vrt.damage = Float.parseFloat(playnet_in[12]);
	    						if (vrt.damage<100)  {
	    							vrt.exploded = Boolean.parseBoolean(playnet_in[14]);
	    							}
	    						rx_blew_up = Boolean.parseBoolean(playnet_in[15]);
	    						vrt.no_gas = Boolean.parseBoolean(playnet_in[16]);
	    						vsforce = Float.parseFloat(playnet_in[17]);    
	    						VstractorOff = Boolean.parseBoolean(playnet_in[18]);
	    						vrt.rpm = Float.parseFloat(playnet_in[19]);
	    						vrt.clutch = Float.parseFloat(playnet_in[20]);
	    						vsgastouch = Float.parseFloat(playnet_in[21]);
	    						vsturbo = Boolean.parseBoolean(playnet_in[22]);
	    						if(vrt.no_gas){vrt.idle = true; vrt.engine_sound_hold = 0;} else vrt.idle = false; 
	    						rx_pull_finished = Boolean.parseBoolean(playnet_in[13]);
	    						rx_net_pull_racenumber_current = Integer.parseInt(playnet_in[23]);
	    						playnet_not_received_holddown = 10;
	    							}
	    						}
	    					} else net_in = modifiedSentence;
						
						did_receive=1;
						if(sk.isClosed()){
							receiving=false;
						}
	    				}else {
	    					net_in = "null";
	    					did_receive =0;
	    					thread_rx_null_count--;
	    					// The count starts at 10 and good lines never reset it, so the
	    					// receiver ends on the 11th null read.
	    					if(thread_rx_null_count<0){
	    						receiving=false;
	    					}
	    				}
		    				
    				}  catch (SocketException e){  
    					// Unlike the UDP receiver, a socket error stops this receiver.
    					receiving = false;
    				} catch (Exception e){}
    			}
    		}
    	}
    
	}
   
}
