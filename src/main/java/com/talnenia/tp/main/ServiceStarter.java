/*
 * Broadcast receiver that starts GCMIntentService for every intent it receives.
 */
package com.talnenia.tp.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceStarter extends BroadcastReceiver {
 
    public static String TAG = "ServiceStarter";
 
    @Override
    public void onReceive(Context context, Intent intent) {
          Log.v(TAG, "Starting GCM Intent Service...");
          Intent i = new Intent("com.talnenia.tp.GCMIntentService"); 
          // setClass makes the intent explicit, so the service is found by class and not by the
          // action string.
          i.setClass(context, GCMIntentService.class);
          context.startService(i);
    }
}
