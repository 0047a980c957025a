/*
 * Handles Google Cloud Messaging callbacks for the game. An incoming message stores the current
 * time under "notification_time" in preferences and posts a notification that opens TractorGame.
 * On registration, if the private file "fb" is readable, its second "~"-separated field is sent as
 * "fbid" together with the current registration ID in a UTF-8 form POST, and up to 300 lines of
 * the reply are read and discarded. Errors and unregistration are ignored.
 */
package com.talnenia.tp.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class GCMIntentService extends GCMBaseIntentService {
	String SENDER_ID = "";
	
	@Override
	protected void onError(Context context, String errorId) {
	}


	@Override
	protected void onMessage(Context context, Intent intent) {
		// the first menu opens the lounge when the game is opened within 20 s of this
		PreferenceConnector.writeLong(context, "notification_time", System.currentTimeMillis());
		generateNotification(context, "Tractor Pull: You have been challenged");
	}

	/**
	 * Returns true only when the file opens and a first read of up to 15000 characters succeeds;
	 * any exception, such as a missing file, gives false, and the characters read are thrown away.
	 */
	public Boolean CheckForFile(String file){
		FileInputStream fis = null;
		try {
			fis = openFileInput(file);
			InputStreamReader isr = new InputStreamReader ( fis ) ;
			char [] inputBuffer = new char [ 15000 ] ;
			isr.read ( inputBuffer ) ;
		} catch (Exception e) {
			return false;
		} finally {
			if (fis != null) {
				try { fis.close(); } catch (IOException e) { }
			}
		}
		return true;
	}
	
	@Override
	protected void onRegistered(Context context, String registrationId) {
		if(CheckForFile("fb")){
			FileInputStream fis = null;
			try{
				fis = openFileInput("fb");
				InputStreamReader isr = new InputStreamReader ( fis ) ;
				char [] inputBuffer = new char [ 40000 ] ;
				isr.read ( inputBuffer ) ;
				String fbid = new String ( inputBuffer ).trim() ;
				// For content "abc~123" the split yields fbids[1] = "123"; content without "~"
				// throws here, so no request is sent.
				String[] fbids = fbid.split("~");
				fbid = fbids[1];
				// Taken from GCMRegistrar rather than from the registrationId parameter.
				String gcmid = GCMRegistrar.getRegistrationId(getApplicationContext());
				DefaultHttpClient client = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("https://www.pullgame.example:8889/examples/servlets/servlet/UpdateGCM");
				
				
		        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		        nvps.add(new BasicNameValuePair("fbid", fbid ));
		        nvps.add(new BasicNameValuePair("gcmid", gcmid ));
		        
		        
		        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvps, HTTP.UTF_8);
		        httppost.setEntity(entity);
		        
		        
				HttpResponse response = client.execute(httppost);
		        HttpEntity entity2 = response.getEntity();
		        
		        InputStream instream = entity2.getContent();
		        // Reading the reply consumes and closes the response stream; the text is not used.
		        convertStreamToString(instream);
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if (fis != null) {
					try { fis.close(); } catch (IOException e) { }
				}
				
			}
		}
	}


	@Override
	protected void onUnregistered(Context context, String registrationId) {
	
	}

	private void generateNotification(Context context, String message){
		long when = System.currentTimeMillis();
		// FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces its extras instead of
		// creating another.
		PendingIntent contentIntent = PendingIntent.getActivity(context, -1, new Intent(context,TractorGame.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification(R.drawable.notification, message, when);
		notification.setLatestEventInfo(context, "Pull Notification", message, contentIntent);
        // Removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_VIBRATE;
 
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
        // Using a fixed ID means each new notification replaces the one already shown.
        int id = 0;
        mNotificationManager.notify(id, notification);
	}

	// Reads at most 300 lines, then closes the stream
	public String convertStreamToString(InputStream is) {
    	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        int stop = 300;
        try {
            while ((line = reader.readLine()) != null) {
        		if(stop-- > 0){
        			sb.append(line + "\n");
        		}else{
        			break;
        		}
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
	
	@Override 
	protected String[] getSenderIds(Context context){
		String[] sendIDArray = new String[1];
		sendIDArray[0] = SENDER_ID;
		return sendIDArray;
	}
}
